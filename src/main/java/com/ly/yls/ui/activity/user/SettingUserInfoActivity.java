/*
 * Collects a new user's name, school code, grade and class, and saves them only after the school
 * code has been checked against the server. Leaving the code field, or opening either picker, asks
 * UserPresenter to look up the code, and the answer arrives in setSchoolInfo or loadSchoolError.
 * Submitting sets isSubmit and runs the same lookup, so submit is reached only once the code
 * resolves to a school. A successful save goes to the home screen, while leaving by the back
 * button or the back key clears the login.
 */
package com.ly.yls.ui.activity.user;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.ly.yls.R;
import com.ly.yls.bean.user.SchoolBean;
import com.ly.yls.bean.user.UserBean;
import com.ly.yls.common.UserContext;
import com.ly.yls.databinding.ActivitySettingUserInfoBinding;
import com.ly.yls.http.error.ErrorInfo;
import com.ly.yls.ui.basic.BaseActivity;
import com.ly.yls.ui.contract.user.UserContract;
import com.ly.yls.ui.contract.user.UserPresenter;
import com.ly.yls.ui.view.dialog.GradeSelectDialog;
import com.ly.yls.utils.UIHelper;

public class SettingUserInfoActivity extends BaseActivity<ActivitySettingUserInfoBinding> implements View.OnClickListener, View.OnFocusChangeListener, UserContract.UserInfoView, TextWatcher {

    /**
     * Grade number sent to the server. Only the grade picker sets it, so it stays null until a
     * grade is chosen.
     */
    private String grade;
    private GradeSelectDialog gradeSelectDialog, classSelectDialog;
    private UserPresenter userPresenter;
    /**
     * True only while a submit is waiting for its school lookup; setSchoolInfo reads it to decide
     * whether to save.
     */
    private boolean isSubmit;
    private UserBean userBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_setting_user_info;
    }

    @Override
    protected boolean isImmersion() {
        return true;
    }

    @Override
    protected void initView() {
        initTitleBack(this);
        binding.setClick(this);
        setStatusBarHeight(binding.activityLayout.toolbar);
        userPresenter = new UserPresenter(this);
        gradeSelectDialog = new GradeSelectDialog(mContext, mContext.getResources().getStringArray(R.array.gradeList));
        // The class picker offers the 30 entries built by UIHelper.getClassList.
        classSelectDialog = new GradeSelectDialog(mContext, UIHelper.getClassList(30));

        binding.etSchoolCode.setOnFocusChangeListener(this);
        binding.etUserName.addTextChangedListener(this);
        binding.etSchoolCode.addTextChangedListener(this);
        binding.etSchoolClass.addTextChangedListener(this);
        gradeSelectDialog.setOnGradeSelectedListener((position, str) -> {
            // Picker positions are zero-based, so choosing the first entry (position 0) stores
            // grade "1".
            grade = String.valueOf(position + 1);
            binding.etSchoolGrade.setText(str);
            // The grade field has no text watcher, so the submit button state is recomputed here
            // by hand.
            binding.tvSubmit.setEnabled(verify());
        });
        classSelectDialog.setOnGradeSelectedListener((position, str) -> {
            binding.etSchoolClass.setText(str);
            binding.tvSubmit.setEnabled(verify());
        });
        // Kept so that setUserBean can write the entered values into the bean that UserContext
        // returns.
        userBean = UserContext.getUserInfoBean();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only losing focus starts a lookup, so the code is checked once the user has finished
        // typing it rather than on every key.
        if (!hasFocus) {
            getSchoolInfo();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.et_school_grade) {
            // Clearing focus from the code field fires onFocusChange, so opening a picker also
            // checks the code typed so far.
            binding.etSchoolCode.clearFocus();
            gradeSelectDialog.show();
        } else if (v.getId() == R.id.et_school_class) {
            binding.etSchoolCode.clearFocus();
            classSelectDialog.show();
        } else if (v.getId() == R.id.tv_submit) {
            isSubmit = true;
            showLoadingDialog(R.string.dialog_submit_tips);
            // Nothing is saved here: setSchoolInfo calls submit only if this lookup returns a
            // school.
            getSchoolInfo();
        } else if (v.getId() == R.id.button_back) {
            UserContext.clearLogin(mContext);
            finish();
        }
    }

    private void getSchoolInfo() {
        userPresenter.getSchoolInfo(binding.etSchoolCode.getText().toString());
    }

    private void submit() {
        setUserBean();
        String name = binding.etUserName.getText().toString();
        String code = binding.etSchoolCode.getText().toString();
        String classNum = binding.etSchoolClass.getText().toString();
        userPresenter.saveUserInfo(name, code, grade, classNum);
    }

    /**
     * Copies the form into the user bean, including the school name shown by the last successful
     * lookup.
     */
    private void setUserBean() {
        userBean.setGrade(grade);
        userBean.setGradeName(binding.etSchoolGrade.getText().toString());
        userBean.setName(binding.etUserName.getText().toString());
        userBean.setSchool(binding.tvSchoolName.getText().toString());
        userBean.setSchoolCode(binding.etSchoolCode.getText().toString());
        userBean.setSchoolClass(binding.etSchoolClass.getText().toString());
    }

    @Override
    public void setSchoolInfo(SchoolBean schoolInfo) {
        if (schoolInfo != null) {
            binding.etSchoolCode.setSelected(false);
            binding.tvCodeErr.setVisibility(View.INVISIBLE);
            binding.tvSchoolName.setVisibility(View.VISIBLE);
            binding.tvSchoolName.setText(schoolInfo.getSchool());
            if (isSubmit) {
                submit();
            }
        }
        // Cleared whether or not a school came back, so one submit click saves at most once and
        // later lookups on focus loss never save.
        isSubmit = false;
    }

    @Override
    public void saveUserInfoOk() {
        UserContext.toHome(mContext);
    }

    @Override
    public void loadSchoolError(ErrorInfo errorInfo) {
        // Marks the code field as selected to show its error state. A failed lookup ends the
        // submit, so a later lookup on focus loss does not save.
        isSubmit = false;
        // Marks the code field as selected to show its error state, shows the error text and hides
        // the school name.
        binding.etSchoolCode.setSelected(true);
        binding.tvCodeErr.setVisibility(View.VISIBLE);
        binding.tvSchoolName.setVisibility(View.INVISIBLE);
    }

    @Override
    public void loadError(ErrorInfo errorInfo) {
        showToast(errorInfo.getErrorMsg());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        binding.tvSubmit.setEnabled(verify());
    }

    private boolean verify() {
        // Enables submit only when all four fields hold text. The school code is checked against
        // the server only at submit time, not here.
        return !TextUtils.isEmpty(binding.etUserName.getText().toString())
                && !TextUtils.isEmpty(binding.etSchoolCode.getText().toString())
                && !TextUtils.isEmpty(binding.etSchoolGrade.getText().toString())
                && !TextUtils.isEmpty(binding.etSchoolClass.getText().toString());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving this screen by the back key without saving also ends the login, the same as the
        // back button in onClick.
        UserContext.clearLogin(mContext);
    }

    @Override
    protected int getStatusColor() {
        return R.color.transparent;
    }
}
