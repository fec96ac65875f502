/*
 * Drives the personal-information form through three requests. getTermInfo fetches the option list
 * for one propertyId and parses its data array into ProfessionInfo items. getAreas posts an empty
 * wrapped request and hands the typed area reply straight to the view. commit turns a UserModelPhp
 * into a key-value map, wraps it with generateJsonData's second argument set to true and submits
 * it. Each request shows the loading view first and hides it in the reply callback before
 * reporting the result.
 */
package cn.garrarix.app.work.ui.user.presenter;

import cn.garrarix.app.common.base.BasePresenter;
import cn.garrarix.app.common.config.network.Constants;
import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.user.model.ProfessionInfo;
import cn.garrarix.app.work.ui.user.model.UserModelPhp;
import cn.garrarix.app.work.ui.user.view.MemberInfoView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 个人信息认证：按 propertyid 取选项列表，取省市区，提交 UserModelPhp（加密）。
 */
public class MemberInfoPresenter extends BasePresenter<MemberInfoView> {

    public void getTermInfo(int propertyId) {
        getView().showLoadingView();
        // This endpoint takes separate arguments instead of a wrapped JSON body: the client,
        // package and version constants plus the property id.
        addTask(RetrofitHelper.getInstance().getService().getTermInfo(Constants.CLIENT, Constants.PACKAGE, Constants.VER, propertyId), s -> {
            getView().hideLoadingView();
            JSONObject json = new JSONObject(s);
            // Any result other than 1, including a missing key that optInt reads as 0, goes to
            // onRequestFailed. The message passed is the reply's text, or an empty string if there
            // is none.
            if (json.optInt("result") == 1) {
                // The TypeToken keeps the generic element type, so Gson builds ProfessionInfo
                // objects instead of maps.
                List<ProfessionInfo> list = new Gson().fromJson(json.optString("data"), new TypeToken<List<ProfessionInfo>>() {}.getType());
                getView().onGetTermInfo(list);
            } else {
                getView().onRequestFailed(json.optString("message"));
            }
        });
    }

    public void getAreas() {
        getView().showLoadingView();
        JSONObject json = Global.generateJsonData(new HashMap<>(), false);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // The reply is already typed, so no result check happens here, and the view must inspect
        // it itself.
        addTask(RetrofitHelper.getInstance().getService().getPcdInfo(body), respond -> {
            getView().hideLoadingView();
            getView().onGetAreas(respond);
        });
    }

    public void commit(UserModelPhp model) {
        Gson gson = new Gson();
        // The model makes a round trip through JSON to get a map keyed by its serialized field
        // names. Gson reads numbers back as Double, so an int field of 3 becomes 3.0 in the map.
        Map<String, Object> map = gson.fromJson(gson.toJson(model), new TypeToken<Map<String, Object>>() {}.getType());
        JSONObject json = Global.generateJsonData(map, true);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // The loading view appears only after the body is built, so an exception during
        // serializing leaves no dialog open.
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().memberInfoCert(body), s -> {
            getView().hideLoadingView();
            JSONObject result = new JSONObject(s);
            if (result.optInt("result") == 1) {
                getView().onCommitSucceed(result.optString("message"));
            } else {
                getView().onRequestFailed(result.optString("message"));
            }
        });
    }
}
