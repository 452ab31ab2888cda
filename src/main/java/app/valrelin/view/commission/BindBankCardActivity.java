/*
 * Lets a user enter or edit the bank card that commission is withdrawn to, and submits it to the
 * server. Loading starts in initData. The bank-list request fills list and the province/city
 * tables, and its success callback then fetches the saved card to prefill the form. A bottom wheel
 * dialog picks the bank, and a second dialog, rebuilt on each open, picks province and city. The
 * save button validates the fields in a fixed order before submitBindBank posts them, and a
 * successful reply shows a dialog that returns RESULT_OK and closes the screen.
 */
package app.valrelin.view.commission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.valrelin.R;
import app.valrelin.model.javabean.achievement.PerformanceAndCommissionBean;
import app.valrelin.model.javabean.commission.BankBean;
import app.valrelin.model.parser.BankInfoParser;
import app.valrelin.model.parser.ResultParser;
import app.valrelin.view.ValrelinBaseActivity;
import app.makers.api.GuiderApi;
import app.makers.api.MakersConfig;
import app.makers.mine.bank.BankPhoneListActivity;
import app.makers.model.MakersBankInfo;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.u1city.androidframe.Component.imageLoader.ImageLoaderManager;
import com.u1city.androidframe.Component.wheelview.AbstractWheelTextAdapter;
import com.u1city.androidframe.Component.wheelview.OnWheelChangedListener;
import com.u1city.androidframe.Component.wheelview.WheelView;
import com.u1city.androidframe.common.collection.CollectionUtil;
import com.u1city.androidframe.common.text.TextUtil;
import com.u1city.androidframe.common.text.TextValidator;
import com.u1city.androidframe.common.toast.ToastUtil;
import com.u1city.androidframe.utils.json.JsonUtil;
import com.u1city.module.common.HttpResult;
import com.u1city.module.common.JsonCallback;
import com.u1city.module.common.LogUtil;
import com.u1city.module.common.RequestCallback;
import com.u1city.module.widget.BaseDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BindBankCardActivity extends ValrelinBaseActivity implements View.OnClickListener {


    private static final String TAG = BindBankCardActivity.class.getSimpleName();

    /**
     * Read from the launching intent's PerformanceAndCommissionBean extra in initData.
     */
    private PerformanceAndCommissionBean model;

    /**
     * Banks from the server, in wheel order. A bank wheel position is used directly as an index
     * into this list. BankAdapter reads this field on every call, so replacing it changes what the
     * wheel shows.
     */
    private List<BankBean> list;

    private WheelView wheelView;
    private BaseDialog dialog;
    private Context mContext;

    private ImageView bankLogoView;
    private TextView bankNameView;
    private EditText bankCardNoText;
    private EditText bankCardUserNameText;
    private EditText bankAddressView;
    private TextView bankAddressTvView;

    private BaseDialog bindSuccessDialog;
    private BaseDialog addressDialog;
    private WheelView provinceView;
    private WheelView cityView;
    /**
     * Codes of the last confirmed province and city. provinceCode is set only by the address
     * dialog's confirm button, and both codes are sent as they stand by submitBindBank.
     */
    private String provinceCode;
    private String cityCode;
    /**
     * Parallel lists from BankInfoParser: the same index gives one province's code and its name.
     */
    private List<String> provinceCodeList;
    private List<String> provinceNameList;
    /**
     * City names and city codes per province, keyed by province name. For one province, both lists
     * are read with the same city index.
     */
    private Map<String, List<String>> provinceCityNameMap;
    private Map<String, List<String>> provinceCityCodeMap;

    /**
     * Region names shown in the label and submitted. They are prefilled from the saved card, and
     * on address confirm they are first reset to null and then replaced.
     */
    String provinceName = "";
    String cityName = "";

    @Bind(R.id.rl_other_bank)
    RelativeLayout rlOtherBank;
    @Bind(R.id.bank_et)
    EditText bankEt;
    /**
     * Bank id sent on submit. It stays -1 until the saved card loads or a bank is picked in the
     * dialog.
     */
    int mBankId = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        super.onCreate(savedInstanceState, R.layout.activity_bind_bank_info,
                R.layout.base_toolbar_layout_color);
        setImmersion();
    }

    @Override
    public void setImmersion() {
        super.setImmersion();
        getImmersion().setTitleBar(toolbar, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page statistics: each onResume call here is paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }

    @Override
    public void initView() {
        super.initView();

        setFirstLoading(false);

        initTitleView();
        initContentView();

        initSelectBankDialog();
        initSuccessDialog();

    }

    @Override
    public void initData() {
        super.initData();
        model = (PerformanceAndCommissionBean) getIntent().getSerializableExtra("PerformanceAndCommissionBean");
        // The guider id comes from the static MakersConfig.makersBean, and the loading chain
        // continues in bankCallback.
        GuiderApi.getInstance().getAllBankList(MakersConfig.makersBean.getGuiderId(), bankCallback);

    }

    /**
     * On success, the bank list is stored before getMakerBankInfo is called, because that
     * request's callback searches list for the 其他银行 entry. On failure or error, only a toast is
     * shown, so list and the province data stay null. The bank wheel then has no rows, and its
     * confirm does nothing.
     */
    private RequestCallback bankCallback = new RequestCallback(this) {
        @Override
        public void onResult(HttpResult response) throws Exception {

            BankInfoParser parser = new BankInfoParser(response);
            if (response.isSuccess()) {
                BindBankCardActivity.this.list = parser.getBankList();
                getMakerBankInfo();//获取 导购员 已保存的银行信息

                BindBankCardActivity.this.provinceNameList = parser.getProvinceNameList();
                BindBankCardActivity.this.provinceCodeList = parser.getProvinceCodeList();
                BindBankCardActivity.this.provinceCityNameMap = parser.getProvinceCityNameMap();
                BindBankCardActivity.this.provinceCityCodeMap = parser.getProvinceCityCodeMap();

                LogUtil.debug("省份", BindBankCardActivity.this.provinceNameList.toString() + " " + BindBankCardActivity.this.provinceNameList.size());
                LogUtil.debug("城市", BindBankCardActivity.this.provinceCityNameMap.size() + " " + BindBankCardActivity.this.provinceCityNameMap.toString());


            } else {
                ToastUtil.showRequestFailed(BindBankCardActivity.this);
            }

        }

        @Override
        public void onError(int errorCode) {
            ToastUtil.showRequestFailed(BindBankCardActivity.this);
        }
    };

    /**
     * Fetches the card saved for this guider and copies it into the form. If the saved bank id
     * equals the id of the list entry named 其他银行, the bank label shows that entry and the saved
     * bank name goes into the free-text field bankEt. Otherwise, the free-text row is hidden and
     * cleared, and the saved name becomes the bank label.
     */
    private void getMakerBankInfo() {

        GuiderApi.getInstance().getBankAddress(new RequestCallback(BindBankCardActivity.this, true) {
            @Override
            public void onResult(HttpResult response) throws Exception {
                try {
                    String bankCardJson = response.getResult();
                    MakersBankInfo mBankInfo = JsonUtil.getInstance().fromJson(bankCardJson, MakersBankInfo.class);

                    if (mBankInfo != null) {
                        mBankId = mBankInfo.getBankId();
                        // Stays -1 when list is null, is empty, or has no 其他银行 entry.
                        int otherBankId = -1;
                        if (list != null && list.size() > 0) {
                            for (BankBean bankBean : list) {
                                if ("其他银行".equals(bankBean.getBankName())) {
                                    otherBankId = bankBean.getBankId();
                                    break;
                                }
                            }
                        }
                        if (otherBankId == mBankInfo.getBankId()) {
                            bankNameView.setText("其他银行");
                            rlOtherBank.setVisibility(View.VISIBLE);
                            TextUtil.setText(bankEt, mBankInfo.getBankName());
                        } else {
                            rlOtherBank.setVisibility(View.GONE);
                            bankEt.setText("");
                            if (!TextUtil.isEmpty(mBankInfo.getBankName())) {
                                TextUtil.setText(bankNameView, mBankInfo.getBankName());
                            }


                        }
                        // provinceCode and cityCode are not filled from the saved card, so they
                        // stay null until the address dialog is confirmed.
                        TextUtil.setText(bankCardUserNameText, mBankInfo.getBankRealName());
                        TextUtil.setText(bankCardNoText, mBankInfo.getBankCardNo());
                        TextUtil.setText(bankAddressView, mBankInfo.getBankOfDeposit());
                        // The city is read only when a province is present. With province A and no
                        // city, cityName keeps its earlier value (initially empty), and the label
                        // reads A followed by a space.
                        if(!TextUtil.isEmpty(mBankInfo.getBankProvince())){
                            provinceName = mBankInfo.getBankProvince();
                            if(!TextUtil.isEmpty(mBankInfo.getBankCity())){
                                cityName = mBankInfo.getBankCity();
                            }
                            bankAddressTvView.setText(provinceName + " " + TextUtil.nullToEmpty(cityName));
                        }

                        // The logo is loaded only when a picture URL is given. Otherwise, the view
                        // keeps what it already showed.
                        if (!TextUtil.isEmpty(mBankInfo.getBankPic())) {
                            ImageLoaderManager.getInstance().displayImage(mBankInfo.getBankPic(), R.drawable.img_default_bank, bankLogoView);
                        }


                    }

                } catch (Exception e) {

                }
            }

            @Override
            public void onError(int errorCode) {

            }
        });

    }


    @Bind(R.id.toolbar_title)
    TextView tvTtitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @Bind(R.id.tv_tolook_phone)
    TextView tvTolookPhone;
    @Bind(R.id.save_btn)
    Button saveBtn;

    /**
     * 初始化 标题栏 数据
     */
    private void initTitleView() {
        // Binds every @Bind field, including rlOtherBank and bankEt declared near the top of the
        // class. All later code touching those fields depends on this call.
        ButterKnife.bind(this);

        tvTtitle.setText("提现");
        toolbarIvLeft.setVisibility(View.VISIBLE);

        toolbarIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAnimation();

            }
        });
        tvTolookPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BindBankCardActivity.this, BankPhoneListActivity.class);
                startActivity(intent);
            }
        });

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in this order and stop at the first failure, each with its own toast:
                // bank label still the placeholder, empty card number, empty holder name, region
                // label still the placeholder, empty branch, then card length. The free-text bank
                // name is required only after all of these pass, and only for 其他银行.
                String bankNo = bankCardNoText.getText().toString().trim();
                String bankRealName = bankCardUserNameText.getText().toString().trim();
                String bankAddress = bankAddressView.getText().toString().trim();

                String bankName = bankNameView.getText().toString().trim();
                if (bankName.equals("请选择所属银行")) {
                    ToastUtil.showToast(BindBankCardActivity.this, "请选择所属银行");
                } else if (TextUtil.isEmpty(bankNo)) {
                    ToastUtil.showTip(BindBankCardActivity.this, "银行卡号不能为空~");

                } else if (TextUtil.isEmpty(bankRealName)) {
                    ToastUtil.showTip(BindBankCardActivity.this, "持卡人姓名不能为空~");

                } else if (bankAddressTvView.getText().toString().trim().equals("点击选择所属地区")) {
                    ToastUtil.showToast(BindBankCardActivity.this, "请选择所属地区");
                } else if (TextUtil.isEmpty(bankAddress)) {
                    ToastUtil.showTip(BindBankCardActivity.this, "开户支行不能为空~");
                } else if (bankNo.replace(" ", "").length() < 16 || bankNo.replace(" ", "").length() > 19) {
                    ToastUtil.showTip(BindBankCardActivity.this, "请填写正确的银行卡号");
                } else {
                    // For 其他银行, the typed bank name replaces the label text as the submitted bank
                    // name. mBankId still carries that entry's id.
                    String bankNameS = bankNameView.getText().toString().trim();
                    if (bankNameS.equals("其他银行")) {
                        if (TextUtil.isEmpty(bankEt.getText().toString().trim())) {
                            ToastUtil.showTip(BindBankCardActivity.this, "请填写银行卡所属银行~");
                            return;
                        } else {
                            bankNameS = bankEt.getText().toString().trim();
                        }
                    }
                    submitBindBank(bankNo, bankRealName, bankNameS, bankAddress);

                }


            }
        });

    }

    /**
     * 初始化 银行卡 相关 信息并 设置 监听回调方法
     */
    private void initContentView() {

        // The bank row opens the bank dialog and the address label opens the region dialog, both
        // through this activity's onClick.
        findViewById(R.id.check_bank_rl).setOnClickListener(this);

        bankLogoView = (ImageView) findViewById(R.id.bank_logo_iv);
        bankNameView = (TextView) findViewById(R.id.bank_name_tv);
        bankCardNoText = (EditText) findViewById(R.id.bank_card_no_et);
        bankCardUserNameText = (EditText) findViewById(R.id.bank_card_username_et);
        bankAddressView = (EditText) findViewById(R.id.bank_card_address_tv);
        bankAddressTvView = (TextView) findViewById(R.id.bank_address_tv);
        bankAddressTvView.setOnClickListener(this);

        // Regroups the card number into blocks of four separated by spaces while typing.
        // beforeTextChanged records the old length and space count. onTextChanged copies the new
        // text into digits and decides whether to reformat. afterTextChanged rebuilds the text and
        // moves the cursor past any spaces it added.
        bankCardNoText.addTextChangedListener(new TextWatcher() {
            int lastLength = 0;              //用来存储刚修改前字符串的长度
            int currentLength = 0;           //用来存储当前修改后字符串的长度
            private char[] charBuf;          //用来存储每次修改后的字符串的所有字符
            boolean needsFormat = false;     //用来标识是否需要改变修改后的EditText的内容
            int cursor = 0;                  //用来记录光标位置
            private StringBuffer digits = new StringBuffer();     //用来存储修改后的字符串
            int spaceCount = 0;              //修改前字符串中的空格数
            @Override
            public void beforeTextChanged(final CharSequence s, int start, int count,
                                          int after) {
                lastLength = s.length();                            //修改前的长度就是修改前字符串的长度
                if (digits.length() > 0)
                    digits.delete(0, digits.length());              //每次修改前都将digits清空
                spaceCount = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        spaceCount ++;
                    }
                }
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before,
                                      int count) {
                currentLength = s.length();                         //记录修改后字符串的长度
                digits.append(s.toString());                        //将当前字符串赋值给digits，然后再对digits进行操作
                // The flag alternates so the watcher does not loop. The setText in
                // afterTextChanged re-enters these callbacks while needsFormat is still true,
                // which turns it false, so the nested afterTextChanged skips formatting. Texts of
                // three characters or fewer are left as typed.
                if (currentLength != lastLength && currentLength > 3 && !needsFormat) {
                    //字符串长度变了，并且大于3的时候，说明要重新添加空格了
                    needsFormat = true;
                } else {
                    needsFormat = false;
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
                if (needsFormat) {                                  //需要重新按每4位加空格格式化卡号
                    cursor = bankCardNoText.getSelectionEnd();                  //获取光标位置
                    int i = 0;
                    while (i < digits.length()) {
                        if (digits.charAt(i) == ' ') {              //先清空里面已存在的空格
                            digits.deleteCharAt(i);
                            continue;
                        }
                        i++;
                    }
                    // A space goes in at every index j of the growing buffer where j % 5 == 4,
                    // which is after each four characters. For example, 123456789 becomes 1234
                    // 56789 at j=4, then 1234 5678 9 at j=9.
                    int checkLength = 0;                            //记录添加了多少空格
                    for (int j = 0; j < digits.length(); j++) {
                        if (j % 5 == 4) {                           //添加空格
                            digits.insert(j, ' ');
                            checkLength++;
                        }
                    }
                    // The cursor moves right by the number of spaces gained since before the edit.
                    // For example, typing a fifth digit into 1234 gives 12345 with no old spaces.
                    // One space is added, so cursor 5 becomes 6, just after the 5 in 1234 5.
                    if(checkLength > spaceCount){
                    	cursor += (checkLength - spaceCount);
                    }

                    charBuf = new char[digits.length()];

                    digits.getChars(0, digits.length(), charBuf, 0);    //将字符串存入一个字符数组charBuf中

                    String string = digits.toString();
                    // Clamped into the new text's bounds before Selection uses it.
                    if (cursor > string.length()) {                 //容错处理
                        cursor = string.length();
                    } else if(cursor < 0) {
                    	cursor = 0;
                    }
                    bankCardNoText.setText(string);//设置字符串的显示
                    /**  需要引入android.text包 */
                    Selection.setSelection(bankCardNoText.getText(), cursor);  //设置光标

                    needsFormat = false;
                }
            }
        });

        // Rejects a disallowed character as soon as it is the last one in the trimmed name. It
        // shows a toast and writes the name back without its final character, and that setText
        // runs this callback again on the shorter text.
        bankCardUserNameText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String name = bankCardUserNameText.getText().toString().trim();
                if (!TextValidator.isValidName(s)) {
                }

                if (name.length() > 0 && !TextValidator.isValidName(name.subSequence(name.length() - 1, name.length()))) {
                    ToastUtil.showToast(BindBankCardActivity.this, "开户名不能含有其它字符");

                    bankCardUserNameText.setText(name.substring(0, name.length() - 1));

                    // The cursor goes to the end of the text as it now stands, so "ab!" becomes
                    // "ab" with the cursor at 2, and deleting the "c" of "a!c" leaves "a" with the
                    // cursor at 1.
                    bankCardUserNameText.setSelection(bankCardUserNameText.length());
                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


    }

    /**
     * Builds the bank picker once. BankAdapter reads list live, so rows appear after the bank
     * request succeeds without rebuilding the dialog.
     */
    private void initSelectBankDialog() {
        dialog = new BaseDialog(this, R.layout.dialog_bank_list_check) {

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.dialog_confirm_select_tv:
                        // The wheel position indexes list directly. With no bank list (its
                        // request failed or is still out) the dialog stays open and nothing is
                        // picked. mBankId follows the pick so submit sends the chosen bank.
                        if (CollectionUtil.isEmpty(list)) {
                            break;
                        }
                        // The same wheel position is read for id, logo and name, so all three come
                        // from one list entry.
                        mBankId = list.get(wheelView.getCurrentItem()).getBankId();
                        String bankPic = list.get(wheelView.getCurrentItem()).getBankPic();
                        ImageLoaderManager.getInstance().displayImage(bankPic, R.drawable.img_default_bank, bankLogoView);
                        bankNameView.setText(list.get(wheelView.getCurrentItem()).getBankName());
                        // Picking 其他银行 shows the free-text bank row. Any other pick hides the row
                        // and clears its text.
                        if (bankNameView.getText().equals("其他银行")) {
                            rlOtherBank.setVisibility(View.VISIBLE);
                        } else {
                            rlOtherBank.setVisibility(View.GONE);
                            bankEt.setText("");
                        }
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void initView() {
                super.initView();
                findViewById(R.id.dialog_confirm_select_tv).setOnClickListener(this);

                wheelView = (WheelView) this.findViewById(R.id.bank_wlv);
                wheelView.setBackgroundColor(getResources().getColor(R.color.white));
                wheelView.setDrawShadows(false);
                wheelView.setVisibleItems(5);

                wheelView.setCurrentItem(3);
                wheelView.setViewAdapter(new BankAdapter(BindBankCardActivity.this));

            }
        };

        dialog.init();
        // The window is configured only after init, as a full-width, wrap-height panel aligned to
        // the bottom of the screen.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }


    private void initSuccessDialog() {
        // Shown only after a successful submit. Its button sets RESULT_OK before finishing so the
        // caller can tell the card was bound. Touches outside the dialog do not close it.
        bindSuccessDialog = new BaseDialog(this, R.layout.dialog_bind_bank_success) {

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.dialog_bind_success_btn:
                        bindSuccessDialog.dismiss();
                        setResult(RESULT_OK);
                        finishAnimation();
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void initView() {
                super.initView();
                findViewById(R.id.dialog_bind_success_btn).setOnClickListener(this);
            }
        };

        bindSuccessDialog.init();
        bindSuccessDialog.setCanceledOnTouchOutside(false);

    }

    /**
     * 地址选择pop
     */
    public void showCityChoosePopWindow() {

        // A new address dialog is built on each tap of the region label, so the wheels start at
        // the first province and its first city. initView reads provinceNameList.get(0) whenever
        // provinceCityNameMap is set, so both are expected to be filled together by the bank
        // request.
        addressDialog = new BaseDialog(this, R.layout.dialog_bind_bank_address) {

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.dialog_bank_address_btn:
                        int provinceItem = provinceView.getCurrentItem();
                        int cityItem = cityView.getCurrentItem();
                        provinceName = null;
                        cityName = null;
                        cityCode = null;
                        // provinceCodeList and provinceNameList must be parallel, in the same
                        // order, since one wheel index reads both. If either is empty the dialog
                        // stays open and both names and the city code stay null.
                        if (!CollectionUtil.isEmpty(provinceCodeList) && !CollectionUtil.isEmpty(provinceNameList)) {
                            provinceCode = provinceCodeList.get(provinceItem);
                            provinceName = provinceNameList.get(provinceItem);

                            // City lists are keyed by province name, and the city index reads the
                            // code and name lists in parallel. cityCode, reset above, stays null
                            // when the map has no entry for this province.
                            if (provinceCityCodeMap != null && provinceCityCodeMap.get(provinceName) != null) {
                                cityCode = provinceCityCodeMap.get(provinceName).get(cityItem);
                            }
                            LogUtil.debug(TAG, "provinceCode == " + provinceCode + ",CityCode == " + cityCode);

                            if (provinceCityNameMap != null && provinceCityNameMap.get(provinceName) != null) {
                                cityName = provinceCityNameMap.get(provinceName).get(cityItem);
                            }

                            // The label is the province name, a space, then the city name or
                            // nothing.
                            bankAddressTvView.setText(provinceName + " " + TextUtil.nullToEmpty(cityName));
                            addressDialog.dismiss();
                        }
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void initView() {
                super.initView();
                findViewById(R.id.dialog_bank_address_btn).setOnClickListener(this);

                provinceView = (WheelView) findViewById(R.id.bank_address_province_pv);
                provinceView.setBackgroundColor(getResources().getColor(R.color.white));
                provinceView.setWheelForeground(R.color.white);
                provinceView.setWheelBackground(R.color.white);
                provinceView.setVisibleItems(5);

                cityView = (WheelView) findViewById(R.id.bank_address_city_pv);
                cityView.setBackgroundColor(getResources().getColor(R.color.white));
                cityView.setWheelBackground(R.color.white);
                cityView.setWheelForeground(R.color.white);
                cityView.setVisibleItems(5);

                provinceView.setViewAdapter(new AddressAdapter(mContext, provinceNameList));
                provinceView.setCurrentItem(0);

                if (provinceCityNameMap != null) {
                    cityView.setViewAdapter(new AddressAdapter(mContext, provinceCityNameMap.get(provinceNameList.get(0))));
                    cityView.setCurrentItem(0);
                }

                // Each province change rebuilds the city wheel from the map, using an empty list
                // when the province has no entry. It resets the wheel to the first city, so the
                // next confirm reads a city index within the new list.
                provinceView.addChangingListener(new OnWheelChangedListener() {
                    @Override
                    public void onChanged(WheelView wheel, int oldValue, int newValue) {
                        if (provinceCityNameMap != null) {
                            List<String> cityNames = provinceCityNameMap.get(provinceNameList.get(provinceView.getCurrentItem()));
                            if (cityNames == null) {
                                cityNames = new ArrayList<>();
                            }
                            cityView.setViewAdapter(new AddressAdapter(mContext, cityNames));

                            cityView.setCurrentItem(0);
                        }
                    }
                });
            }
        };

        addressDialog.init();
        Window window = addressDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

    }

    /**
     * Closes the address dialog. addressDialog is null until showCityChoosePopWindow has run once.
     */
    public void popupWinDismiss() {
        addressDialog.dismiss();
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.check_bank_rl:
                dialog.show();
                break;

            case R.id.bank_address_tv:
                // The region picker is refused while the bank label still shows the placeholder,
                // so a bank must be chosen before the region.
                if (bankNameView.getText().toString().trim().equals("请选择所属银行")) {
                    ToastUtil.showToast(BindBankCardActivity.this, "请先选择开户银行");
                } else {
                    // Builds a fresh dialog before showing it, so addressDialog always refers to
                    // the one on screen.
                    showCityChoosePopWindow();
                    addressDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交 绑定银行卡
     */
    private void submitBindBank(String no, String name, String bankName, String address) {

        // Posts the form together with mBankId and the province/city codes and names held in
        // fields, with 0 and an empty string passed as fixed values. A successful result parsed
        // from the JSON reply opens the success dialog. A failed result or a network error only
        // shows a toast and leaves the form as filled.
        GuiderApi.getInstance().submitBindBank(MakersConfig.makersBean.getGuiderId(), mBankId, no,
                name, bankName, address, provinceCode, cityCode, 0,"", provinceName, cityName, new JsonCallback(this) {
                    @Override
                    public void onSuccess(JSONObject ret) {
                        LogUtil.debug(TAG, ret.toString());

                        ResultParser resultModel = new ResultParser(ret);
                        if (resultModel.isSuccess()) {
                            bindSuccessDialog.show();
                        } else {
                            ToastUtil.showTip(BindBankCardActivity.this, "提交绑定失败,请稍后重试");
                        }

                    }

                    @Override
                    public void onError(VolleyError error) {
                        ToastUtil.showNetworkError(BindBankCardActivity.this);
                    }
                });

    }


    /**
     * Wheel adapter over a list of region names. A null list counts as zero items, and getItemText
     * returns null for an empty list.
     */
    class AddressAdapter extends AbstractWheelTextAdapter {
        private List<String> items;

        /**
         * Constructor
         *
         * @param context the current context
         */
        protected AddressAdapter(Context context) {
            super(context);
        }

        /**
         * Constructor
         *
         * @param context   the current context
         * @param provinces the names to show
         */
        public AddressAdapter(Context context, List<String> provinces) {
            super(context, R.layout.item_dialog_bank_address, 0);
            items = provinces;
            setItemTextResource(R.id.bank_address_tv);
        }

        @Override
        public int getItemsCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return items.size() != 0 ? items.get(index) : null;
        }

    }

    /**
     * Shows each bank in list by name and logo. It reads the activity's list field on every call
     * rather than keeping its own copy, so the count follows whatever list holds at that moment.
     */
    class BankAdapter extends AbstractWheelTextAdapter {

        public BankAdapter(Context context) {
            super(context, R.layout.item_dialog_bank, 0);
            setItemTextResource(R.id.bank_name_tv);
        }

        @Override
        public int getItemsCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            // The base adapter supplies the row view. The bank's logo is then loaded into that
            // row's ImageView, with the default bank drawable as placeholder.
            View itemView = super.getItem(index, convertView, parent);
            ImageView logoIv = (ImageView) itemView.findViewById(R.id.bank_logo_iv);
            String bankPic = list.get(index).getBankPic();
            ImageLoaderManager.getInstance().displayImage(bankPic, R.drawable.img_default_bank, logoIv);
            return itemView;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index).getBankName();
        }

    }

}
