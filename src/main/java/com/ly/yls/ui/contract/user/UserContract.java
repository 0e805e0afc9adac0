/*
 * Declares the user MVP contract: one model for school lookup, saving profile info, paged apply
 * records and logout, and one empty view extended by three screen views.
 */
package com.ly.yls.ui.contract.user;

import com.ly.yls.bean.user.ApplyRecordBean;
import com.ly.yls.bean.user.SchoolBean;
import com.ly.yls.http.error.ErrorInfo;
import com.ly.yls.ui.contract.base.BaseModel;
import com.ly.yls.ui.contract.base.BaseView;

import java.util.List;

public interface UserContract {

    interface UserModel extends BaseModel{
        void getSchoolInfo(String schoolCode);

        void saveUserInfo(String name,String schoolCode,String grade,String schoolClass);

        void getApplyRecordList(int page);

        void logOut();
    }

    /**
     * Declares no methods; it lets one presenter type accept any of the three screen views below.
     */
    interface UserView extends BaseView {

    }

    interface UserInfoView extends UserView{
        void setSchoolInfo(SchoolBean data);

        void loadSchoolError(ErrorInfo errorInfo);

        void saveUserInfoOk();
    }

    interface ApplyRecordView extends UserView{
        void setApplyRecordList(List<ApplyRecordBean> data);
    }

    interface LogOutView extends UserView{
        void logOutOk();
    }
}
