/*
 * Sends the logout request with an empty wrapped body. On result 1 it clears the stored login data
 * before telling the view. Any other result leaves the local login data untouched and only reports
 * the message.
 */
package cn.garrarix.app.work.ui.user.presenter;

import cn.garrarix.app.common.base.BasePresenter;
import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.common.config.user.UserManager;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.user.view.SettingView;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 设置Presenter
 */
public class SettingPresenter extends BasePresenter<SettingView> {

    /**
     * 退出登录: the server forgets the token, then the saved login is cleared.
     */
    public void signOut() {
        JSONObject json = Global.generateJsonData(new HashMap<>(), false);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().signOut(requestBody), httpRespond -> {
            getView().hideLoadingView();
            if (httpRespond.result == 1) {
                // The order matters: onSignOutSucceed closes the screen, so the login must already
                // be cleared when it runs. Because clearing happens only after the server
                // confirms, a failed request keeps the user signed in on the device.
                UserManager.getInstance().clearLoginData();
                getView().onSignOutSucceed(httpRespond.message);
            } else {
                getView().onRequestFailed(httpRespond.message);
            }
        });
    }
}
