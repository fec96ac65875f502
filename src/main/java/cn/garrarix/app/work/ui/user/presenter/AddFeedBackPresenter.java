/*
 * Sends the user's feedback text to the server and hands the reply back to the view.
 */
package cn.garrarix.app.work.ui.user.presenter;

import cn.garrarix.app.common.base.BasePresenter;
import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.user.view.AddFeedBackView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class AddFeedBackPresenter extends BasePresenter<AddFeedBackView> {

    public void feedBack(String lead){
        // The loading view is shown before the body is built. It is hidden only inside the reply
        // callback, which passes the whole reply to showFeedBackRes without checking its result.
        getView().showLoadingView();
        Map<String,Object> data=new HashMap<>();
        data.put("lead",lead);

        JSONObject json = Global.generateJsonData(data,false);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());

        addTask(RetrofitHelper.getInstance().getService().feedBack(requestBody), httpRespond -> {
            getView().hideLoadingView();
            getView().showFeedBackRes(httpRespond);
        });
    }

}
