/*
 * Shows and edits the user's body profile (gender, age, height, weight and daily step target) and
 * displays BMI text from the server as received. getUserInfo fetches "memberinfo" and writes each
 * value into its TextView with a unit suffix, and from then on those TextViews hold the form's
 * state. Each row click opens a picker preselected from its TextView. A selection calls
 * updateUserInfo with all five displayed strings; it strips the suffixes, sends "memberupdate"
 * and, on success, runs getUserInfo again to redraw the screen. The network callbacks write to the
 * bound views, so they rely on ButterKnife.bind in initView having run first.
 */
package com.talvinex.bumanman.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.OptionsPickerView;
import infoc.log.AppUtils;

import com.google.protobuf.ByteString;
import com.talvinex.bumanman.R;
import com.talvinex.bumanman.base.BaseActivity;
import com.talvinex.bumanman.utils.RequestNetData;

import dataclass.MemberInfoResDataOuterClass;
import dataclass.MemberUpdateReqDataOuterClass;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @description : 身体运动数据
 */
public class BodyDataActivity extends BaseActivity {
    public static final String TAG = BodyDataActivity.class.getSimpleName();
    @BindView(R.id.body_data_back)
    public ImageView bodyDataBack;
    @BindView(R.id.body_data_tv_sex)
    public TextView bodyDataTvSex;
    @BindView(R.id.body_data_rel_sex)
    public RelativeLayout bodyDataRelSex;
    @BindView(R.id.body_data_tv_age)
    public TextView bodyDataTvAge;
    @BindView(R.id.body_data_rel_age)
    public RelativeLayout bodyDataRelAge;
    @BindView(R.id.body_data_tv_height)
    public TextView bodyDataTvHeight;
    @BindView(R.id.body_data_rel_height)
    public RelativeLayout bodyDataRelHeight;
    @BindView(R.id.body_data_tv_weight)
    public TextView bodyDataTvWeight;
    @BindView(R.id.body_data_rel_weight)
    public RelativeLayout bodyDataRelWeight;
    @BindView(R.id.body_data_tv_target_step)
    public TextView bodyDataTvTargetStep;
    @BindView(R.id.body_data_rel_target_step)
    public RelativeLayout bodyDataRelTargetStep;
    @BindView(R.id.body_data_tv_bmi)
    public TextView bodyDataTvBmi;
    @BindView(R.id.body_data_rel_bmi)
    public RelativeLayout bodyDataRelBmi;
    @BindView(R.id.body_data_save)
    public TextView bodyDataSave;
    @BindView(R.id.body_data_tv_bmi_text)
    public TextView bodyDataTvBmiText;
    /**
     * Handle returned by ButterKnife.bind; destroy releases it, and after that the bound view
     * fields are null.
     */
    public Unbinder unbinder;
    /**
     * Set together with targetStep when the step picker fires; updateUserInfo's success callback
     * reads both and resets this flag.
     */
    public boolean isSetTargetStep = false;
    public int targetStep = 0;
    /**
     * Intent extra "target"; the value "setStep" makes the next successful fetch open the step
     * picker.
     */
    public String target = "";

    @Override
    public int initLayout() {
        return R.layout.activity_body_data;
    }

    @Override
    public void initView() {
        unbinder = ButterKnife.bind(this);
        // Read once here; getUserInfo compares it with "setStep" after every fetch, including the
        // refresh that follows each save.
        target = getIntent().getStringExtra("target");
    }

    @Override
    public void preparingData() {
        getUserInfo();
    }

    /**
     * 拉取用户信息
     */
    private void getUserInfo() {
        // Sends no payload. On failure only a toast is shown, and the previous texts stay on
        // screen.
        RequestNetData.ourInstance.request(BodyDataActivity.this, "memberinfo", null, new RequestNetData.CallResultData() {
            @Override
            public void onFile(String errr) {
                AppUtils.showToast(BodyDataActivity.this, "身体数据拉取失败");
            }

            @Override
            public void onSuccess(ByteString bytes) {
                try {
                    // A malformed payload throws here and ends up in the catch below, so no view
                    // changes.
                    MemberInfoResDataOuterClass.MemberInfoResData resData = MemberInfoResDataOuterClass.MemberInfoResData.parseFrom(bytes);
                    // Units are added only to non-empty values, so an empty age stays "" rather
                    // than a bare "岁"; updateUserInfo strips suffixes only from non-empty text.
                    // E.g. "25" shows as "25岁".
                    if (resData.getAge().isEmpty()) {
                        bodyDataTvAge.setText("" + resData.getAge());
                    } else {
                        bodyDataTvAge.setText(resData.getAge() + "岁");
                    }
                    // BMI and its description are shown as received; nothing in this class
                    // computes them.
                    bodyDataTvBmi.setText(resData.getBmi());
                    bodyDataTvBmiText.setText(resData.getBmiText());
                    if (resData.getHeight().isEmpty()) {
                        bodyDataTvHeight.setText("" + resData.getHeight());
                    } else {
                        bodyDataTvHeight.setText(resData.getHeight() + "cm");
                    }
                    if (resData.getWeight().isEmpty()) {
                        bodyDataTvWeight.setText("" + resData.getWeight());
                    } else {
                        bodyDataTvWeight.setText(resData.getWeight() + "kg");
                    }
                    // The text shown here is what setStepData later matches against its "N步"
                    // entries to preselect the wheel.
                    if (resData.getStep().isEmpty()) {
                        bodyDataTvTargetStep.setText("" + resData.getStep());
                        // The step string is passed to AppUtils.putString under "user"/"userTargetStep" in raw
                        // form without "步", or "" when empty.
                        AppUtils.putString(BodyDataActivity.this, "user", "userTargetStep", "");
                    } else {
                        bodyDataTvTargetStep.setText(resData.getStep() + "步");
                        AppUtils.putString(BodyDataActivity.this, "user", "userTargetStep", "" + resData.getStep());
                    }
                    // Gender arrives as display text; updateUserInfo and the sex picker compare it
                    // with "男" and "女".
                    bodyDataTvSex.setText(resData.getGender());

                    // Opens the step picker once for a "setStep" launch; resetting target stops
                    // the refresh after each save from opening it again.
                    if (target.equals("setStep")) {
                        setStepData();
                        target = "3";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取用户信息并保存
     */
    private void updateUserInfo(String gender, String age, String height, String weight, String step) {
        // Maps the displayed gender to a code: "男" gives 1, "女" gives 2, and anything else,
        // including empty text, gives 0.
        int userSex = gender.equals("男") ? 1 : 0;
        userSex = gender.equals("女") ? 2 : userSex;
        // Each non-empty value loses its suffix by length: one char for "岁" and "步", two for "cm"
        // and "kg". E.g. "175cm" becomes "175" and "8000步" becomes "8000"; empty text is sent as
        // "". These lengths must match the suffixes added in getUserInfo and the pickers.
        String userAge = TextUtils.isEmpty(age) ? "" : age.substring(0, age.length() - 1);
        String userHeight = TextUtils.isEmpty(height) ? "" : height.substring(0, height.length() - 2);
        String userWeight = TextUtils.isEmpty(weight) ? "" : weight.substring(0, weight.length() - 2);
        String userStep = TextUtils.isEmpty(step) ? "" : step.substring(0, step.length() - 1);
        // All five fields go out in every request, so the server gets the unchanged values
        // together with the one just picked.
        MemberUpdateReqDataOuterClass.MemberUpdateReqData userData = MemberUpdateReqDataOuterClass.MemberUpdateReqData.newBuilder().setGender(userSex).setAge(userAge).setHeight(userHeight).setWeight(userWeight).setStep(userStep).build();
        RequestNetData.ourInstance.request(BaseActivity.context, "memberupdate", userData, new RequestNetData.CallResultData() {
            @Override
            public void onFile(String errr) {
                AppUtils.showToast(BaseActivity.context, "保存失败-" + errr);
            }

            @Override
            public void onSuccess(ByteString bytes) {
                AppUtils.showToast(BaseActivity.context, "保存成功 ！");
                // Only the step picker sets this flag. The picked number is stored first, and the
                // refresh below then writes the server's step value under the same key.
                if (isSetTargetStep) {
                    AppUtils.putString(BodyDataActivity.this, "user", "userTargetStep", "" + targetStep);
                    isSetTargetStep = false;
                }
                // Re-fetching redraws every field from the server's answer, so the screen shows
                // what was saved rather than what was picked.
                getUserInfo();
            }
        });
    }

    /**
     * 修改步数
     */
    public void setStepData() {
        // 29 entries from 2000步 to 30000步 in steps of 1000; index i holds 2000 + 1000·i.
        final List<String> result = new ArrayList<>();
        for (int i = 2000; i <= 30000; i = i + 1000) {
            result.add(i + "步");
        }
        String userStep = bodyDataTvTargetStep.getText().toString();
        // Stays at index 0 (2000步) when the shown text matches no entry, e.g. when it is empty or
        // not a multiple of 1000.
        int stepIndex = 0;
        for (int i = 0; i < result.size(); i++) {
            if (result.get(i).equals(userStep)) {
                stepIndex = i;
                break;
            }
        }
        OptionsPickerView optionsPickerView = new OptionsPickerView(this);
        optionsPickerView.setPicker(result);
        optionsPickerView.setSelectOptions(stepIndex);
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                String target = result.get(options1);
                // Drops the trailing "步" to get the number, e.g. "12000步" gives 12000, which is
                // kept for the success callback.
                int step = Integer.parseInt(target.substring(0, target.length() - 1));
                targetStep = step;
                isSetTargetStep = true;
                // Passes the entry with its suffix still on; updateUserInfo strips it again.
                updateUserInfo(bodyDataTvSex.getText().toString(), bodyDataTvAge.getText().toString(), bodyDataTvHeight.getText().toString(), bodyDataTvWeight.getText().toString(), result.get(options1));
            }
        });
        optionsPickerView.show();
    }

    @Override
    public boolean isRegisterEventBus() {
        // Nothing in this class subscribes to events; it only posts "refreshCoin" and
        // "refreshHealth".
        return false;
    }

    @Override
    public void destroy() {
        // After this the bound view fields are null, and a second call throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.body_data_save, R.id.body_data_back, R.id.body_data_rel_sex, R.id.body_data_rel_age, R.id.body_data_rel_height, R.id.body_data_rel_weight, R.id.body_data_rel_target_step, R.id.body_data_rel_bmi})
    public void onViewClicked(View view) {
        // Each picker branch builds its option list, preselects the entry equal to the current
        // TextView text and, on selection, resubmits all five fields with only its own value
        // replaced.
        switch (view.getId()) {
            // The save and BMI rows have click bindings but do nothing here.
            case R.id.body_data_save:
                break;
            case R.id.body_data_back:
                // Makes the same two EventBus calls as onKeyDown before finishing.
                EventBus.getDefault().post("refreshCoin");
                EventBus.getDefault().post("refreshHealth");
                finish();
                break;
            case R.id.body_data_rel_sex:
                final List<String> result = new ArrayList<>();
                result.add("男");
                result.add("女");
                String userSex = bodyDataTvSex.getText().toString();
                // Stays at "男" (index 0) when the shown gender is empty or not in the list.
                int sexIndex = 0;
                for (int i = 0; i < result.size(); i++) {
                    if (result.get(i).equals(userSex)) {
                        sexIndex = i;
                        break;
                    }
                }
                OptionsPickerView optionsPickerView = new OptionsPickerView(this);
                optionsPickerView.setPicker(result);
                optionsPickerView.setSelectOptions(sexIndex);
                optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        updateUserInfo(result.get(options1), bodyDataTvAge.getText().toString(), bodyDataTvHeight.getText().toString(), bodyDataTvWeight.getText().toString(), bodyDataTvTargetStep.getText().toString());
                    }
                });
                optionsPickerView.show();
                break;
            case R.id.body_data_rel_age:
                final List<String> age = new ArrayList<>();
                // 91 entries, 10岁 to 100岁; index = age - 10.
                for (int i = 10; i <= 100; i++) {
                    age.add(i + "岁");
                }
                String userAge = bodyDataTvAge.getText().toString();
                int ageIndex = 0;
                for (int i = 0; i < age.size(); i++) {
                    if (age.get(i).equals(userAge)) {
                        ageIndex = i;
                        break;
                    }
                }
                // Index 0 counts as no match here, so the wheel starts at 30岁 (index 20).
                if (ageIndex == 0) {
                    for (int i = 0; i < age.size(); i++) {
                        if (age.get(i).equals("30岁")) {
                            ageIndex = i;
                            break;
                        }
                    }
                }
                OptionsPickerView optionsPickerAge = new OptionsPickerView(this);
                optionsPickerAge.setPicker(age);
                optionsPickerAge.setSelectOptions(ageIndex);
                optionsPickerAge.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        updateUserInfo(bodyDataTvSex.getText().toString(), age.get(options1), bodyDataTvHeight.getText().toString(), bodyDataTvWeight.getText().toString(), bodyDataTvTargetStep.getText().toString());
                    }
                });
                optionsPickerAge.show();
                break;
            case R.id.body_data_rel_height:
                final List<String> height = new ArrayList<>();
                // 219 entries, 54cm to 272cm; index = height - 54, so the 160cm fallback below is
                // index 106.
                for (int i = 54; i <= 272; i++) {
                    height.add(i + "cm");
                }
                String userHeight = bodyDataTvHeight.getText().toString();
                int heightIndex = 0;
                for (int i = 0; i < height.size(); i++) {
                    if (height.get(i).equals(userHeight)) {
                        heightIndex = i;
                        break;
                    }
                }
                if (heightIndex == 0) {
                    for (int i = 0; i < height.size(); i++) {
                        if (height.get(i).equals("160cm")) {
                            heightIndex = i;
                            break;
                        }
                    }
                }
                OptionsPickerView optionsPickerHeight = new OptionsPickerView(this);
                optionsPickerHeight.setPicker(height);
                optionsPickerHeight.setSelectOptions(heightIndex);
                optionsPickerHeight.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        updateUserInfo(bodyDataTvSex.getText().toString(), bodyDataTvAge.getText().toString(), height.get(options1), bodyDataTvWeight.getText().toString(), bodyDataTvTargetStep.getText().toString());
                    }
                });
                optionsPickerHeight.show();
                break;
            case R.id.body_data_rel_weight:
                final List<String> weight = new ArrayList<>();
                // 213 entries, 10kg to 222kg; index = weight - 10, so the 55kg fallback below is
                // index 45.
                for (int i = 10; i <= 222; i++) {
                    weight.add(i + "kg");
                }
                String userWeight = bodyDataTvWeight.getText().toString();
                int weightIndex = 0;
                for (int i = 0; i < weight.size(); i++) {
                    if (weight.get(i).equals(userWeight)) {
                        weightIndex = i;
                        break;
                    }
                }
                if (weightIndex == 0) {
                    for (int i = 0; i < weight.size(); i++) {
                        if (weight.get(i).equals("55kg")) {
                            weightIndex = i;
                            break;
                        }
                    }
                }
                OptionsPickerView optionsPickerWeight = new OptionsPickerView(this);
                optionsPickerWeight.setPicker(weight);
                optionsPickerWeight.setSelectOptions(weightIndex);
                optionsPickerWeight.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        updateUserInfo(bodyDataTvSex.getText().toString(), bodyDataTvAge.getText().toString(), bodyDataTvHeight.getText().toString(), weight.get(options1), bodyDataTvTargetStep.getText().toString());
                    }
                });
                optionsPickerWeight.show();
                break;
            case R.id.body_data_rel_target_step:
                // Same picker that a "setStep" launch opens after the first fetch.
                setStepData();
                break;
            case R.id.body_data_rel_bmi:

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both refresh events are posted on every key press, not only back, before the default
        // handling runs.
        EventBus.getDefault().post("refreshCoin");
        EventBus.getDefault().post("refreshHealth");
        return super.onKeyDown(keyCode, event);
    }
}
