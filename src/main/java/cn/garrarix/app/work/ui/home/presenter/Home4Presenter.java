/*
 * Serves a user profile screen: it fetches user info and supports changing the avatar through two
 * updateHeadImg overloads. getUserInfo decrypts and deserializes the user data, and on result -1
 * clears stored login data before telling the view the token is invalid. The File overload uploads
 * an image as multipart form data and reports the returned path. The String overload sends a path
 * to the profile-update endpoint. Nothing here chains the two, so the caller must pass the path
 * along itself.
 */
package cn.garrarix.app.work.ui.home.presenter;

import cn.garrarix.app.common.base.BasePresenter;
import cn.garrarix.app.common.config.network.Constants;
import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.common.config.user.UserManager;
import cn.garrarix.app.common.md5.SafeUtils;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.work.model.HttpRespond;
import cn.garrarix.app.work.model.ImageRespond;
import cn.garrarix.app.work.model.UserInfoBean;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.home.view.Home4View;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class Home4Presenter extends BasePresenter<Home4View> {

    public void getUserInfo() {
        HashMap<String, Object> map = new HashMap<>();
        JSONObject jsonObject = Global.generateJsonData(map, false);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().getUserInfo(body), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // The response is raw text, parsed by hand so that the -1 branch can be told apart
                // from other failures.
                JSONObject json = new JSONObject(s);
                int result = json.optInt("result");
                if (result == 1) {
                    String data = json.optString("data");
                    //解密
                    String deData = SafeUtils.decrypt(data);
                    Gson gson = new Gson();
                    UserInfoBean userBean = gson.fromJson(deData, UserInfoBean.class);

                    getView().onGetUserInfo(userBean);

                } else if (result == -1) {
                    UserManager.getInstance().clearLoginData();
                    getView().onTokenInvalid();
                    ToastHelper.getInstance().showWarn("登陆失效");
                } else {
                    String errMsg = json.optString("message");
                    getView().onRequestFailed(errMsg);
                }

            }
        });
    }


    public void updateHeadImg(File targetFile) {
        // Token, client constant and file travel as three separate multipart parts rather than a
        // JSON body.
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"), UserManager.getInstance().getToken());
        RequestBody platform = RequestBody.create(MediaType.parse("multipart/form-data"), Constants.CLIENT);
        // OkHttp reads the file when the body is written, so the file must still exist when the
        // upload runs.
        RequestBody file = RequestBody.create(MediaType.parse("multipart/form-data"), targetFile);
        // The file part uses the form field "PicURL" and the file's own name as the filename.
        MultipartBody.Part part = MultipartBody.Part.createFormData("PicURL", targetFile.getName(), file);
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().uploadImage(token, platform, part), new Consumer<ImageRespond>() {
            @Override
            public void accept(ImageRespond imageRespond) throws Exception {
                // Hidden before result is checked, so it closes on both branches.
                getView().hideLoadingView();
                if (imageRespond.result == 1) {
                    getView().onUploadImageSucceed(imageRespond.path);
                } else {
                    getView().onRequestFailed(imageRespond.message);
                }
            }
        });
    }

    public void updateHeadImg(String path) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("path", path);
        // This is the only call in this file that passes true to generateJsonData.
        JSONObject jsonObject = Global.generateJsonData(map, true);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Unlike the upload, this call shows no loading indicator.
        addTask(RetrofitHelper.getInstance().getService().updateHeadImg(body), new Consumer<HttpRespond<String>>() {
            @Override
            public void accept(HttpRespond<String> respond) throws Exception {
                if (respond.result == 1) {
                    getView().onUpdateHeadImgSucceed();
                } else {
                    getView().onRequestFailed(respond.message);
                }
            }
        });
    }
}
