/*
 * Edits the signed-in user's name, grade and class; the school cannot be changed here. The fields
 * start from the user bean in UserContext through data binding, and the two pickers set grade and
 * class. Submit sends the values through UserPresenter without a school lookup. On success,
 * saveUserInfoOk writes them into the bean and closes the screen, while an error only shows a
 * toast and leaves the bean as it was. The school callbacks of UserContract.UserInfoView stay
 * empty because this screen never requests school info.
 */
package com.ly.yls.ui.activity.user.sub;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.ly.yls.R;
import com.ly.yls.bean.user.SchoolBean;
import com.ly.yls.bean.user.UserBean;
import com.ly.yls.common.UserContext;
import com.ly.yls.databinding.ActivityEditUserInfoBinding;
import com.ly.yls.http.error.ErrorInfo;
import com.ly.yls.ui.basic.BaseActivity;
import com.ly.yls.ui.contract.user.UserContract;
import com.ly.yls.ui.contract.user.UserPresenter;
import com.ly.yls.ui.view.dialog.GradeSelectDialog;
import com.ly.yls.utils.UIHelper;

public class EditUserInfoActivity extends BaseActivity<ActivityEditUserInfoBinding> implements View.OnClickListener, UserContract.UserInfoView, TextWatcher {

    private String grade;
    private GradeSelectDialog gradeSelectDialog, classSelectDialog;
    private UserPresenter userPresenter;
    private UserBean userBean;

    @Override
    protected int initLayout() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    protected boolean isImmersion() {
        return true;
    }

    @Override
    protected void initView() {
        initTitleBack();
        binding.setClick(this);
        setStatusBarHeight(binding.activityLayout.toolbar);
        setTitleName("编辑个人资料");
        userPresenter = new UserPresenter(this);
        gradeSelectDialog = new GradeSelectDialog(mContext, mContext.getResources().getStringArray(R.array.gradeList));
        classSelectDialog = new GradeSelectDialog(mContext, UIHelper.getClassList(30));
        userBean = UserContext.getUserInfoBean();
        // Starts from the saved grade, so saving without reopening the grade picker keeps the
        // existing grade.
        grade = userBean.getGrade();
        binding.setUser(userBean);
        binding.etUserName.addTextChangedListener(this);
        binding.etSchoolClass.addTextChangedListener(this);
        gradeSelectDialog.setOnGradeSelectedListener((position, str) -> {
            // Picker positions are zero-based: position 2 becomes grade "3".
            grade = String.valueOf(position + 1);
            binding.etSchoolGrade.setText(str);
            // The grade field has no text watcher, so the button state is refreshed by hand here.
            binding.tvSubmit.setEnabled(verify());
        });
        classSelectDialog.setOnGradeSelectedListener((position, str) -> {
            binding.etSchoolClass.setText(str);
            binding.tvSubmit.setEnabled(verify());
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.et_school_grade) {
            gradeSelectDialog.show();
        } else if (v.getId() == R.id.et_school_class) {
            classSelectDialog.show();
        } else if (v.getId() == R.id.tv_submit) {
            // Unlike SettingUserInfoActivity, no school lookup comes first, and the save starts at
            // once.
            showLoadingDialog(R.string.dialog_submit_tips);
            submit();
        }
    }

    @Override
    public void setSchoolInfo(SchoolBean schoolInfo) {}

    @Override
    public void loadSchoolError(ErrorInfo errorInfo) {}

    private void submit() {
        String name = binding.etUserName.getText().toString();
        String classNum = binding.etSchoolClass.getText().toString();
        // The school code is sent as an empty string. Only name, grade and class come from the
        // form.
        userPresenter.saveUserInfo(name, "", grade, classNum);
    }

    private void setUserBean() {
        userBean.setGrade(grade);
        userBean.setGradeName(binding.etSchoolGrade.getText().toString());
        userBean.setName(binding.etUserName.getText().toString());
        userBean.setSchoolClass(binding.etSchoolClass.getText().toString());
    }


    @Override
    public void saveUserInfoOk() {
        // The bean is updated only after the server accepts the save, so a failed save leaves the
        // locally held profile unchanged.
        setUserBean();
        showToast("保存成功");
        finish();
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
        // Only name, grade and class must hold text, since this form has no school code field.
        return !TextUtils.isEmpty(binding.etUserName.getText().toString())
                && !TextUtils.isEmpty(binding.etSchoolGrade.getText().toString())
                && !TextUtils.isEmpty(binding.etSchoolClass.getText().toString());
    }

    @Override
    protected int getStatusColor() {
        return R.color.transparent;
    }
}
