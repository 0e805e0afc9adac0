/*
 * Declares the home screen's MVP pair: the model side requests paged information lists and single
 * details, and the view side receives banners, list pages and one detail item.
 */
package com.ly.yls.ui.contract.home;

import com.ly.yls.bean.home.InformationBean;
import com.ly.yls.ui.contract.base.BaseModel;
import com.ly.yls.ui.contract.base.BaseView;

import java.util.List;

public interface HomeContract {

    interface HomeModel extends BaseModel{
        void getInformationList(int page);

        void getInformationDetails(String informationId);
    }

    interface HomeView extends BaseView{
        void setBanner(List<InformationBean> banner);

        void setInformationList(List<InformationBean> list);

        void setInformationDetails(InformationBean data);
    }

}
