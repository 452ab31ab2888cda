/*
 * Profile editing screen for the user stored in MakersConfig.makersBean. On creation it sets up
 * the toolbar and fills the views from the cached bean. It then fetches the private profile from
 * the server, saves it, and fills the views again. Clicks on the head image, birthday, address and
 * save views all pass through onViewClicked, which first filters fast repeats. A new head picture
 * is uploaded at once, and the returned URL is kept in logoImgUrl. Saving is refused while that
 * upload runs. A successful save stores a new bean and finishes with RESULT_OK.
 */
package app.makers.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.valrelin.R;
import app.valrelin.base.DgBaseActivity;
import app.makers.api.CheckPrefs;
import app.makers.api.GuiderApi;
import app.makers.api.MakersConfig;
import app.makers.model.MakersBean;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CustomConfig;
import com.lljjcoder.style.citycustome.CustomCityPicker;
import com.u1city.androidframe.Component.imageLoader.ImageLoaderManager;
import com.u1city.androidframe.Component.pictureTaker.PictureTakeDialog;
import com.u1city.androidframe.Component.pictureTaker.PictureTaker;
import com.u1city.androidframe.Component.wheelview.DateOrCityChooseLdy;
import com.u1city.androidframe.common.click.FastClickAvoider;
import com.u1city.androidframe.common.image.BitmapUtil;
import com.u1city.androidframe.common.number.NumberUtil;
import com.u1city.androidframe.common.text.TextUtil;
import com.u1city.androidframe.customView.loading.LoadingDialog;
import com.u1city.androidframe.utils.json.JsonUtil;
import com.u1city.module.common.HttpResult;
import com.u1city.module.common.JsonCallback;
import com.u1city.module.common.RequestCallback;

import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class MakersInfoEditActivity extends DgBaseActivity {

    /**
     * These views are assigned by the ViewBinder's bind and set to null again by its unbind.
     */
    @Bind(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.choose_birth_tv)
    TextView chooseBirthTv;
    @Bind(R.id.choose_address_tv)
    TextView chooseAddressTv;
    @Bind(R.id.iv_makers_head)
    ImageView ivMakersHead;
    @Bind(R.id.tv_maker_name)
    TextView tvMakerName;
    @Bind(R.id.tv_maker_phone)
    TextView tvMakerPhone;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_nick)
    EditText etNick;
    @Bind(R.id.rb_sex_man)
    RadioButton rbSexMan;
    @Bind(R.id.rb_sex_woman)
    RadioButton rbSexWoman;
    @Bind(R.id.et_card_no)
    EditText etCardNo;
    @LayoutRes
    private static final int PAGE_LAYOUT_RES_ID = R.layout.activity_makers_info_edit;
    /**
     * Set true when saveData starts and false in both of its callbacks. While it is true,
     * updateMakerInfo refuses to save.
     */
    private boolean isUploading = false;
    private PictureTaker pictureTaker;
    private PictureTakeDialog pictureTakeDialog;
    /**
     * Stays empty until an upload succeeds, then holds the returned "half" URL. An empty value
     * means the save and the stored bean fall back to the logo already in makersBean.
     */
    private String logoImgUrl = "";
    /**
     * A single instance checks every click that reaches onViewClicked, whichever of the four views
     * was tapped.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    /**
     * initTitle runs before initView, and initView shows the cached bean straight away.
     * getGuiderPrivateInfo calls initView again once the server replies.
     */
    @Override
    protected void onCreate() {
        initTitle();
        initView();
        getGuiderPrivateInfo();
    }

    private void initView() {
        // initView runs again after the profile fetch, so each call builds a new PictureTaker and
        // a new listener.
        pictureTaker = new PictureTaker(this, "/Makers");
        pictureTaker.setCropEnabled(true);
        pictureTaker.setOnTakePictureListener(new PictureTaker.OnTakePictureListener() {
            @Override
            public void onPictureTaked(Bitmap bitmap) {
                // A null bitmap makes the head image fall back to the stored logo, and nothing is
                // uploaded.
                if (bitmap == null) {
                    ImageLoaderManager.getInstance().displayImage(MakersConfig.makersBean.getGuiderLogo(), R.drawable.ic_makers_default_header, ivMakersHead);
                } else {
                    // The bitmap is turned into a string and sent by saveData with type
                    // "myInfoLogo".
                    String logo = BitmapUtil.bitmapToString(bitmap, 75);
                    saveData("myInfoLogo", logo);
                }
            }
        });
        // If anything here throws, for example because makersBean is null, filling stops at that
        // point and the exception is only printed.
        try {
            ImageLoaderManager.getInstance().displayImage(MakersConfig.makersBean.getGuiderLogo(), R.drawable.ic_makers_default_header, ivMakersHead);
            // The header shows the nickname, or the mobile number when the nickname is empty.
            if (!TextUtil.isEmpty(MakersConfig.makersBean.getGuiderNick())) {
                TextUtil.setText(tvMakerName, MakersConfig.makersBean.getGuiderNick());
            } else {
                TextUtil.setText(tvMakerName, MakersConfig.makersBean.getMobile());
            }
            TextUtil.setText(tvMakerPhone, MakersConfig.makersBean.getMobile());
            TextUtil.setText(chooseBirthTv, MakersConfig.makersBean.getBirthday());
            TextUtil.setText(chooseAddressTv, MakersConfig.makersBean.getAddress());
            TextUtil.setText(etName, MakersConfig.makersBean.getGuiderRealName());
            TextUtil.setText(etNick, MakersConfig.makersBean.getGuiderNick());
            TextUtil.setText(etCardNo, MakersConfig.makersBean.getCardNo());
            // Only "0" selects the woman button. Any other value, including null, selects the man
            // button, matching the "1"/"0" values that updateMakerInfo sends.
            if ("0".equals(MakersConfig.makersBean.getGuiderSex())) {
                rbSexWoman.setChecked(true);
                rbSexMan.setChecked(false);
            } else {
                rbSexWoman.setChecked(false);
                rbSexMan.setChecked(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initTitle() {
        getImmersion().setTitleBar(toolbar, false);
        toolbarIvLeft.setVisibility(View.VISIBLE);
        toolbarIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
        toolbarTitle.setText("资料设置");
        // Adjust-pan moves the window up for the keyboard instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    //——————————————————————————————————————————点击事件————————————————————————————————————————————————

    @OnClick({R.id.iv_makers_head, R.id.choose_birth_tv, R.id.choose_address_tv, R.id.tv_save})
    public void onViewClicked(View view) {
        // A fast repeat returns before the switch, so no dialog or request starts twice.
        if (fastClickAvoider.isFastClick()) {
            return;
        }
        // Ids not listed have no case, so they do nothing.
        switch (view.getId()) {
            case R.id.iv_makers_head:
                updateLogo();
                break;
            case R.id.choose_birth_tv:
                showBirthdayDialog();
                break;
            case R.id.choose_address_tv:
                showAddressDialog();
                break;

            case R.id.tv_save:
                updateMakerInfo();
                break;
        }
    }


    //——————————————————————————————————————————修改用户名，登录名，性别等——————————————————————————————————————————


    /**
     * 上传头像
     */
    public void updateLogo() {

        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Closes the keyboard before the picture dialog opens (no view may hold the focus yet).
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        showPicturePickDialog();
    }

    public void showPicturePickDialog() {
        // The dialog is built on first use and reused after that, keeping the PictureTaker it was
        // given at that time.
        if (pictureTakeDialog == null) {
            pictureTakeDialog = new PictureTakeDialog(this, pictureTaker);
            pictureTakeDialog.setCanceledOnTouchOutside(true);
        }
        pictureTakeDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach pictureTaker. A cancelled pick or crop never calls
        // onPictureTaked.
        if (resultCode == RESULT_OK) {
            pictureTaker.onResult(data, requestCode);
        }
    }


    //选择生日
    private void showBirthdayDialog() {
        // A non-empty text must have three numeric parts split by "-". For example, "1990-05-12"
        // gives year 1990, month 5 and day 12. Other text throws here, because this method has no
        // catch.
        String currentBirthday = chooseBirthTv.getText().toString().trim();
        final DateOrCityChooseLdy ldy = new DateOrCityChooseLdy(mContext, R.style.FullScreenDialog, true, true);
        if (TextUtil.isEmpty(currentBirthday)) {
            Calendar calendar = Calendar.getInstance();
            ldy.setYear(calendar.get(Calendar.YEAR));
            // Calendar.MONTH counts from zero, so May comes back as 4 and is set as 5.
            ldy.setMonth(calendar.get(Calendar.MONTH) + 1);
            ldy.setDay(calendar.get(Calendar.DATE));
        } else {
            String[] arr = currentBirthday.split("-");
            ldy.setYear(Integer.valueOf(arr[0]));
            ldy.setMonth(Integer.valueOf(arr[1]));
            ldy.setDay(Integer.valueOf(arr[2]));
        }


        ldy.setDateOrCityChooseListener(new DateOrCityChooseLdy.DateOrCityChooseListener() {

            @Override
            public void onCancel(DateOrCityChooseLdy ldy) {
                ldy.dismiss();
            }

            @Override
            public void onConfirm(String birthday, DateOrCityChooseLdy ldy) {
                // The confirmed string is shown as it is. updateMakerInfo later sends this text
                // unchanged.
                chooseBirthTv.setText(birthday);
                ldy.dismiss();

            }
        });
        ldy.setTitle("请选择生日");
        // The window is styled as a full-width panel at the bottom with the popup animation.
        Window window = ldy.getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        ldy.show();
    }

    //选择城市
    private void showAddressDialog() {

        try {
            // The region list is read from CheckPrefs as JSON and parsed into CustomCityData
            // entries for the picker.
            String address = CheckPrefs.getSpeedinessAddress();
            List<CustomCityData> addressData = JsonUtil.getInstance().listFromJson(address, CustomCityData.class);
            String text = chooseAddressTv.getText().toString();
            String provinceId = "";
            String cityId = "";
            String districtId = "";
            if (!TextUtil.isEmpty(text)) {
                // The text is split on spaces, so "A B C" gives A, B and C as the default
                // province, city and district. These are the names that onSelected writes. Fewer
                // than three parts throws, and the catch below prints it without showing the
                // picker.
                String[] arr = text.split(" ");
                provinceId = arr[0];
                cityId = arr[1];
                districtId = arr[2];
            }
            CustomConfig config = new CustomConfig.Builder()
                    .title("请选择") //标题
                    .titleTextSize(16)//标题文字大小
                    .confirTextColor("#f25d56")//确定按钮文字颜色
                    .visibleItemsCount(9)//显示item的数量
                    .setCityData(addressData)//添加自定义数据
                    .province(provinceId)//默认显示的省份
                    .city(cityId)//默认显示的城市
                    .district(districtId)//默认显示的县（区）
                    .provinceCyclic(false)//是否循环滚动
                    .cityCyclic(false)
                    .districtCyclic(false)
                    .build();

            final CustomCityPicker picker = new CustomCityPicker(this);
            picker.setCustomConfig(config);
            picker.setOnCustomCityPickerItemClickListener(new OnCustomCityPickerItemClickListener() {
                @Override
                public void onSelected(CustomCityData province, CustomCityData city, CustomCityData district) {
                    // If any of the three levels is missing, a toast is shown and the address text
                    // is left unchanged.
                    if (province == null || city == null || district == null) {
                        showToast("地址信息出错！");
                        return;
                    }
                    // The three names are joined by single spaces, which is the form the split
                    // above reads back.
                    TextUtil.setText(chooseAddressTv, province.getName() + " " + city.getName() + " " + district.getName());
                }
            });
            picker.showCityPicker();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void saveData(String type, String logo) {
        // Setting this before the request blocks saving until one of the two callbacks clears it.
        isUploading = true;
        GuiderApi.getInstance().postGuiderImage(new JsonCallback(new LoadingDialog(this)) {

            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The flag is cleared before parsing, so a JSON error cannot leave saving blocked.
                isUploading = false;
                try {
                    // A "Code" of 0 means success. "Result" holds a JSON string, which is parsed
                    // again to read "half". That value becomes logoImgUrl and is shown in the head
                    // image.
                    if (NumberUtil.toInt(jsonObject.getString("Code")) == 0) {
                        showToast("头像上传成功！");
                        JSONObject resultData = new JSONObject(jsonObject.getString("Result"));
                        String half = resultData.getString("half");
                        resultData.getString("all");
                        logoImgUrl = half;
                        ImageLoaderManager.getInstance().displayImage(logoImgUrl, R.drawable.ic_makers_default_header, ivMakersHead);

                    } else {
                        showToast("上传失败," + jsonObject.getString("Message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(VolleyError error) {
                isUploading = false;
                showToast("上传失败，请检查网络");
            }

        }, type, logo, "0");

    }


    /**
     * The pattern must match the whole string. "12345" gives true and "a1" gives false. An empty
     * string also gives true, but updateMakerInfo rejects an empty nickname before calling this.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    /**
     * 修改店员信息
     */
    public void updateMakerInfo() {
        // This stops a save that would send the old logo while a new one is still uploading.
        if (isUploading) {
            showToast("头像还在上传请稍候再保存！");
            return;
        }
        // The nickname is trimmed before each check, so a nickname of only spaces counts as empty.
        if (TextUtil.isEmpty(etNick.getText().toString().trim())) {
            showToast("请输入昵称");
            return;
        }
        if (isNumeric(etNick.getText().toString().trim())) {
            showToast("昵称不能输入纯数字，请重新输入!");
            return;
        }
        // If neither button is checked, sex stays null and is sent as null.
        String sex = null;
        if (rbSexMan.isChecked()) {
            sex = "1";
        } else if (rbSexWoman.isChecked()) {
            sex = "0";
        }
        // With no new upload, the existing logo from makersBean is sent.
        String logo = logoImgUrl;
        if (TextUtil.isEmpty(logo)) {
            logo = MakersConfig.makersBean.getGuiderLogo();
        }
        // The callback is one shared field, and its loading display is turned off before each save
        // request.
        mUpdateInfoStandardCallback.setShowLoading(false);
        // The trimmed nickname, real name and card number are sent, while the birthday and address
        // texts are sent untrimmed.
        GuiderApi.getInstance().updateGuiderInfo(String.valueOf(MakersConfig.getGuiderId()), etNick.getText().toString().trim(),
                etName.getText().toString().trim(), sex, etCardNo.getText().toString().trim(), chooseBirthTv.getText().toString(),
                chooseAddressTv.getText().toString(), logo, mUpdateInfoStandardCallback);
    }

    /**
     * One instance serves every save. onResult builds the stored bean from the current view
     * values.
     */
    RequestCallback mUpdateInfoStandardCallback = new RequestCallback(this, true,true) {

        @Override
        public void onResult(HttpResult result) throws Exception {
            try {
                // Only a non-empty result counts as success. An empty one leaves the screen open
                // with no message.
                if (!TextUtil.isEmpty(result.getResult())) {

                    showToast("保存成功!");
                    // Sex and logo are worked out again with the same rules as updateMakerInfo.
                    String sex = null;
                    if (rbSexMan.isChecked()) {
                        sex = "1";
                    } else if (rbSexWoman.isChecked()) {
                        sex = "0";
                    }
                    String logo = logoImgUrl;
                    if (TextUtil.isEmpty(logo)) {
                        logo = MakersConfig.makersBean.getGuiderLogo();
                    }
                    // A new bean gets only the edited fields. Others, such as the mobile number,
                    // keep their defaults on the object passed to saveMakersBean.
                    MakersBean makersBean = new MakersBean();
                    makersBean.setGuiderLogo(logo);
                    makersBean.setGuiderRealName(etName.getText().toString().trim());
                    makersBean.setGuiderNick(etNick.getText().toString().trim());
                    makersBean.setGuiderSex(sex);
                    makersBean.setCardNo(etCardNo.getText().toString().trim());
                    makersBean.setBirthday(chooseBirthTv.getText().toString());
                    makersBean.setAddress(chooseAddressTv.getText().toString());
                    MakersConfig.saveMakersBean(makersBean);

                    Intent intent = new Intent();
                    // An empty intent with RESULT_OK tells the calling screen that the profile
                    // changed.
                    setResult(RESULT_OK, intent);
                    finishAnimation();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // onError(1) calls the empty override below, so the printed stack trace is the
                // only effect.
                onError(1);
            }
        }

        // Both overrides have empty bodies, so this callback adds no handling of its own for
        // failures or errors.
        @Override
        public void onFailure(HttpResult result) {

        }

        @Override
        public void onError(int errorCode) {

        }
    };

    /**
     * 获取导购私密信息
     */
    public void getGuiderPrivateInfo() {

        // The guider id is made into a string by concatenation. The reply is parsed into a
        // MakersBean, saved to MakersConfig, and shown by running initView again.
        GuiderApi.getInstance().getGuiderPrivateInfo(MakersConfig.getGuiderId() + "", new RequestCallback(mContext, true,true) {

            @Override
            public void onResult(HttpResult result) {

                try {
                    MakersBean makersBean = JsonUtil.getInstance().fromJson(result.getResult(), MakersBean.class);
                    MakersConfig.saveMakersBean(makersBean);
                    initView();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // With an empty body, a failed fetch leaves the views showing the cached values.
            @Override
            public void onError(int errorCode) {

            }
        });
    }
}
