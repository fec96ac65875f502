/*
 * Fetches one message by id, decrypts and deserializes the payload into MessageDetailsBean, and
 * reports either the bean or the server message to MessageDetailsView.
 */
package cn.garrarix.app.work.ui.home.presenter;

import cn.garrarix.app.common.base.BasePresenter;
import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.common.md5.SafeUtils;
import cn.garrarix.app.work.model.HttpRespond;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.home.view.MessageDetailsView;
import cn.garrarix.app.work.ui.user.model.MessageDetailsBean;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class MessageDetailsPresenter extends BasePresenter<MessageDetailsView> {

    public void getMessageDetails(String id){
        HashMap<String, Object> map = new HashMap<>();
        // The id is sent as the string the caller gave, under the key "id".
        map.put("id",id);
        JSONObject jsonObject = Global.generateJsonData(map, false);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().getMessageDetails(body), new Consumer<HttpRespond<String>>() {
            @Override
            public void accept(HttpRespond<String> respond) throws Exception {
                if (respond.result==1){
                    // data is an encoded string here. If the decrypted text does not parse, Gson
                    // throws and neither view callback runs.
                    String deData = SafeUtils.decrypt(respond.data);
                    Gson gson = new Gson();
                    MessageDetailsBean messageDetails = gson.fromJson(deData, MessageDetailsBean.class);
                    getView().onGetMessageDetailsSucceed(messageDetails);
                }else {
                    // Failure reports the server's message text, not a local string.
                    getView().onRequestFailed(respond.message);
                }
            }
        });
    }
}
