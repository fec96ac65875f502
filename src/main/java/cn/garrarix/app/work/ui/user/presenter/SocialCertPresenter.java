/*
 * Submits the social-insurance and housing-fund numbers under the keys socialno and fundno. The
 * body is built with generateJsonData's second argument set to true. The reply's message goes to
 * onSaveSucceed when the result is 1, or to onRequestFailed otherwise.
 */
package cn.garrarix.app.work.ui.user.presenter;

import cn.garrarix.app.common.base.BasePresenter;
import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.user.view.SocialCertView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 社保和公积金认证：提交社保账号和公积金账号（加密）。
 */
public class SocialCertPresenter extends BasePresenter<SocialCertView> {

    public void saveSocialInfo(String socialNo, String fundNo) {
        Map<String, Object> map = new HashMap<>();
        // Values are passed on unchecked. The activity trims them first, so blank input arrives as
        // empty strings.
        map.put("socialno", socialNo);
        map.put("fundno", fundNo);
        JSONObject json = Global.generateJsonData(map, true);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // The loading view appears only after the body is ready, and it is hidden at the start of
        // the reply callback.
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().saveSocialInfo(body), s -> {
            getView().hideLoadingView();
            JSONObject result = new JSONObject(s);
            if (result.optInt("result") == 1) {
                getView().onSaveSucceed(result.optString("message"));
            } else {
                getView().onRequestFailed(result.optString("message"));
            }
        });
    }
}
