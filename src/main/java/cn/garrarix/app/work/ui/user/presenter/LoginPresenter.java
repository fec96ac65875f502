/*
 * Logs in with two chained requests. It first fetches a server timestamp. From the username,
 * password and that timestamp it derives a login token plus a key and IV, then sends the login. On
 * success the returned user name, token and ID are saved through UserManager; otherwise the
 * server's message is shown.
 */
package cn.garrarix.app.work.ui.user.presenter;

import cn.garrarix.app.common.base.BasePresenter;
import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.common.config.user.UserManager;
import cn.garrarix.app.common.md5.MakeToken;
import cn.garrarix.app.work.model.HttpRespond;
import cn.garrarix.app.work.model.LoginInfoBean;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.user.view.LoginView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 登录Presenter
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * 登录
     */
    public void doLogin(String userName, String password) {
        // The timestamp request carries no fields of its own.
        JSONObject data = Global.generateJsonData(new HashMap<>(), false);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), data.toString());
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getTimeStamp(requestBody).flatMap(httpRespond -> {
            // A failed timestamp reply has no data: it goes on as the login's reply, so its message is shown.
            if (httpRespond.data == null) {
                return Observable.just((HttpRespond) httpRespond);
            }
            Map<String, Object> parms = new HashMap<>();
            parms.put("username", userName);
            // The timestamp's ID and Val feed both the token and, below, the key and IV. They are
            // also sent raw as ticksid and ticks.
            parms.put("token", MakeToken.getToken(userName, password, httpRespond.data.ID, httpRespond.data.Val));
            parms.put("ticksid", httpRespond.data.ID);
            parms.put("ticks", httpRespond.data.Val);
            String keyToken = MakeToken.getKey(userName, httpRespond.data.Val);
            String ivToken = MakeToken.getIv(password, httpRespond.data.ID);
            // The key and IV are stored as soon as the timestamp arrives, before the login is
            // sent, so they stay saved even when the login then fails.
            UserManager.getInstance().saveKey(keyToken);
            UserManager.getInstance().saveIv(ivToken);
            JSONObject loginData = Global.generateJsonData(parms, false);
            RequestBody loginBody = RequestBody.create(MediaType.parse("application/json"), loginData.toString());
            return RetrofitHelper.getInstance().getService().login(loginBody);
        }), loginInfoBeanHttpRespond -> {
            getView().hideLoadingView();
            // Only result 1 reads data as a LoginInfoBean; any other result, including a
            // passed-through timestamp failure, shows its message.
            if (loginInfoBeanHttpRespond.result == 1) {
                UserManager.getInstance().saveLoginData(((LoginInfoBean)loginInfoBeanHttpRespond.data).getUserName(),
                        ((LoginInfoBean) loginInfoBeanHttpRespond.data).getToken(),((LoginInfoBean) loginInfoBeanHttpRespond.data).getID());
                getView().onLoginSucceed(loginInfoBeanHttpRespond.message);
            } else {
                getView().onRequestFailed(loginInfoBeanHttpRespond.message);
            }
        });
    }

}
