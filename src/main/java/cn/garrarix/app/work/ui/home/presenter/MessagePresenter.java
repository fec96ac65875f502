/*
 * Loads one page of messages: the response data is decrypted and deserialized into a list of
 * MessageBean, which goes to MessageView, while failures report the server message.
 */
package cn.garrarix.app.work.ui.home.presenter;

import cn.garrarix.app.common.base.BasePresenter;
import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.common.md5.SafeUtils;
import cn.garrarix.app.work.model.HttpRespond;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.home.view.MessageView;
import cn.garrarix.app.work.ui.user.model.MessageBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class MessagePresenter extends BasePresenter<MessageView> {

    public void getMessageList(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page",page);
        // Asks for 20 entries per page under the key "row", with type fixed at 1; only page comes
        // from the caller.
        map.put("row",20);
        map.put("type",1);
        JSONObject jsonObject = Global.generateJsonData(map, false);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().getMessageList(body), new Consumer<HttpRespond<String>>() {
            @Override
            public void accept(HttpRespond<String> respond) throws Exception {
                if (respond.result==1){
                    String deData = SafeUtils.decrypt(respond.data);
                    Gson gson = new Gson();
                    // A TypeToken is needed because List<MessageBean> loses its element type at
                    // runtime. Passing List.class would make Gson build generic maps instead of
                    // MessageBean objects.
                    List<MessageBean> beanList  = gson.fromJson(deData, new TypeToken<List<MessageBean>>(){}.getType());
                    getView().onGetMessageListSucceed(beanList);

                }else {
                    getView().onRequestFailed(respond.message);
                }
            }
        });
    }
}
