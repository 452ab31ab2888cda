package app.makers.mine.bank;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;
import android.widget.TextView;

import app.valrelin.R;
import app.makers.model.MakersBank;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.u1city.androidframe.Component.imageLoader.ImageLoaderManager;
import com.u1city.androidframe.common.text.TextUtil;

/**
 * Binds one bank row: logo, name and phone. A field whose value is empty is cleared (the logo to
 * the default bank image), so a recycled row shows nothing of the bank it showed before.
 */
public class BankPhoneItemAdapter extends BaseQuickAdapter<MakersBank.ListBean, BaseViewHolder> {

    private int mType;

    BankPhoneItemAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MakersBank.ListBean item) {
        ImageView bankPicIv = helper.getView(R.id.bank_pic_iv);
        TextView bankNameTv = helper.getView(R.id.bank_name_tv);
        TextView bankPhoneTv = helper.getView(R.id.bank_phone_tv);
        if (!TextUtil.isEmpty(item.getBankPic())) {
            // The drawable argument goes to the image loader as the default bank image for this
            // view.
            ImageLoaderManager.getInstance().displayImage(item.getBankPic(), R.drawable.img_default_bank, bankPicIv);
        } else {
            // No url: the default image, and a load still out for the row's last bank is not shown.
            ImageLoaderManager.getInstance().displayImage(null, R.drawable.img_default_bank, bankPicIv);
        }
        if (!TextUtil.isEmpty(item.getBankName())) {
            TextUtil.setText(bankNameTv, item.getBankName());
        } else {
            bankNameTv.setText("");
        }
        if (!TextUtil.isEmpty(item.getPhone())) {
            TextUtil.setText(bankPhoneTv, item.getPhone());
        } else {
            bankPhoneTv.setText("");
        }
    }
}
