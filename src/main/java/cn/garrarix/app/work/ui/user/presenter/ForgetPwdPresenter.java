/*
 * Drives password recovery. getSmsCode requests a code for a mobile number, and resetPwd sends
 * that number, the code and the new password to reset it. Both treat only result 1 as success and
 * otherwise show the server's message.
 */
package cn.garrarix.app.work.ui.user.presenter;

import cn.garrarix.app.common.base.BasePresenter;
import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.common.md5.SafeUtils;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.user.view.ForgetPwdView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ForgetPwdPresenter extends BasePresenter<ForgetPwdView> {

    /**
     * 发送短信验证码
     */
    public void getSmsCode(String mobile){
        Map<String,Object> data=new HashMap<>();
        data.put("mobile",mobile);
        JSONObject json = Global.generateJsonData(data,false);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // No loading view is used for the code request; only the reply's result decides which
        // callback runs.
        addTask(RetrofitHelper.getInstance().getService().getSmsCode(requestBody), httpRespond -> {
            if(httpRespond.result==1){
                getView().onGetSmsCodeSucceed(httpRespond.message);
            }else {
                getView().onRequestFailed(httpRespond.message);
            }
        });
    }

    /**
     * 忘记密码重置密码
     */
    public void resetPwd(String mobile,String code,String pwd){
        Map<String,Object> data=new HashMap<>();
        data.put("mobile",mobile);
        // The password passes through SafeUtils.getEncryptPwd before sending, and the same
        // encrypted value fills confpwd, so the confirmation always matches.
        data.put("pwd",SafeUtils.getEncryptPwd(pwd));
        data.put("confpwd",SafeUtils.getEncryptPwd(pwd));
        data.put("code",code);

        JSONObject json = Global.generateJsonData(data,false);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());

        // Loading is shown after the body is built and hidden before either branch runs.
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().resetPwd(requestBody), httpRespond -> {
            getView().hideLoadingView();
            if(httpRespond.result==1){
                getView().onResetPwdSucceed(httpRespond.message);
            }else {
                getView().onRequestFailed(httpRespond.message);
            }
        });
    }


}
