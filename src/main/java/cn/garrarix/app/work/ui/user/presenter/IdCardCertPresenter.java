/*
 * Submits the identity card and face check results held in a FaceModel and reports success or
 * failure to the view. The whole request is built by hand. An outer object carries client,
 * package, version and the caller's token. A nested data object copies sixteen FaceModel fields
 * under the same snake_case names.
 */
package cn.garrarix.app.work.ui.user.presenter;

import android.util.Log;

import cn.garrarix.app.common.base.BasePresenter;
import cn.garrarix.app.common.config.network.Constants;
import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.work.ui.user.model.FaceModel;
import cn.garrarix.app.work.ui.user.view.IdCardCertView;

import io.reactivex.functions.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class IdCardCertPresenter extends BasePresenter<IdCardCertView> {

    /**
     * The token comes from the caller rather than from UserManager, unlike the hand-built request
     * in BankCardCertPresenter.
     */
    public void IdCardCert(String token, FaceModel modelData){
        JSONObject json = new JSONObject();
        JSONObject data=new JSONObject();
        try {
            data.put("addr_card",modelData.getAddr_card());
            data.put("be_idcard",modelData.getBe_idcard());
            data.put("branch_issued",modelData.getBranch_issued());
            data.put("date_birthday",modelData.getDate_birthday());
            data.put("flag_sex",modelData.getFlag_sex());
            data.put("id_name",modelData.getId_name());
            data.put("id_no",modelData.getId_no());
            data.put("result_auth",modelData.getResult_auth());
            data.put("ret_code",modelData.getRet_code());
            data.put("ret_msg",modelData.getRet_msg());
            data.put("start_card",modelData.getStart_card());
            data.put("state_id",modelData.getState_id());
            data.put("url_backcard",modelData.getUrl_backcard());
            data.put("url_frontcard",modelData.getUrl_frontcard());
            data.put("url_photoget",modelData.getUrl_photoget());
            data.put("url_photoliving",modelData.getUrl_photoliving());

            json.put("client",Constants.CLIENT);
            json.put("package",Constants.PACKAGE);
            json.put("version",Constants.VER);
            json.put("token",token);
            json.put("data",data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().idCartCert(requestBody), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // The loading view is hidden and the full reply logged before any parsing.
                getView().hideLoadingView();
                Log.e("zz","认证结果: "+s);
                JSONObject jsonObject=new JSONObject(s);
                // getInt, unlike the optInt used elsewhere, throws JSONException when result is
                // missing or not numeric, so such a reply reaches neither view callback.
                int result=jsonObject.getInt("result");
                if(result==1){
                    getView().onIdCardCertSucceed(jsonObject.optString("message"));
                }else {
                    getView().onIdCardCertFailed(jsonObject.optString("message"));
                }
            }
        });
    }
}
