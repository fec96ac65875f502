/*
 * Callbacks that hand the main screen an update descriptor and a pop-up response, still wrapped in
 * HttpRespond for the receiver to inspect.
 */
package cn.garrarix.app.work.ui.home.view;

import cn.garrarix.app.common.base.BaseView;
import cn.garrarix.app.work.model.HttpRespond;
import cn.garrarix.app.work.model.PopBean;
import cn.garrarix.app.work.ui.user.model.UpdateBean;

public interface MainView extends BaseView {
    void onGetUpdate(UpdateBean updateBean);

    void onGetPopInfo(HttpRespond<PopBean> respond);
}
