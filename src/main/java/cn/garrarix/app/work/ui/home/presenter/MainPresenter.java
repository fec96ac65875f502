/*
 * Fetches popup data and update information for the main screen. getPopWindowData forwards the
 * whole response to MainView. checkUpdate compares the server's version string with the installed
 * version name and calls onGetUpdate only when the server's version is newer.
 */
package cn.garrarix.app.work.ui.home.presenter;

import cn.garrarix.app.common.base.BasePresenter;
import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.common.utils.AppUtils;
import cn.garrarix.app.work.MyApplication;
import cn.garrarix.app.work.model.HttpRespond;
import cn.garrarix.app.work.model.PopBean;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.home.view.MainView;
import cn.garrarix.app.work.ui.user.model.UpdateBean;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class MainPresenter extends BasePresenter<MainView> {

    public void getPopWindowData() {
        HashMap<String, Object> map = new HashMap<>();
        JSONObject jsonObject = Global.generateJsonData(map, false);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().getPopInfo(body), new Consumer<HttpRespond<PopBean>>() {
            @Override
            public void accept(HttpRespond<PopBean> respond) throws Exception {
                // The response goes to the view whole, with result unchecked, so the view decides
                // whether to show the popup.
                getView().onGetPopInfo(respond);
            }
        });
    }

    public void checkUpdate() {
        HashMap<String, Object> map = new HashMap<>();
        JSONObject jsonObject = Global.generateJsonData(map, false);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().checkUpdate(body), new Consumer<HttpRespond<UpdateBean>>() {
            @Override
            public void accept(HttpRespond<UpdateBean> respond) throws Exception {
                if (respond.result == 1) {
                    String updateVersion = respond.data.getVer();
                    // The installed version name is read through AppUtils from the application
                    // context.
                    String myVersion = AppUtils.getVersionName(MyApplication.getContext());
                    // Versions are compared segment by segment as integers, so "1.10" is above
                    // "1.9" and a missing segment counts as 0. A segment that is not a number
                    // makes parseInt throw.
                    String[] serVer = updateVersion.split("\\.");
                    String[] myVer = myVersion.split("\\.");
                    int compare = 0;
                    // The loop stops at the first differing segment because its condition requires
                    // compare to be 0. For example, server "2.1" against local "2.0.5" compares 2
                    // with 2 (0), then 1 with 0 (1), and stops with compare 1, so the update is
                    // shown.
                    for (int i = 0; compare == 0 && i < Math.max(serVer.length, myVer.length); i++) {
                        compare = Integer.compare(i < serVer.length ? Integer.parseInt(serVer[i]) : 0,
                                i < myVer.length ? Integer.parseInt(myVer[i]) : 0);
                    }
                    // The update is offered only when the server version is strictly greater. An
                    // equal version shows nothing.
                    if (compare > 0) {
                        getView().onGetUpdate(respond.data);
                    }
                }
            }
        });
    }
}
