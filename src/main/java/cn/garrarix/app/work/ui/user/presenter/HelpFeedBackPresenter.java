/*
 * Loads one page of help and feedback entries for a given stype, 20 rows per page. It shows either
 * the list or the server's error message.
 */
package cn.garrarix.app.work.ui.user.presenter;

import cn.garrarix.app.common.base.BasePresenter;
import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.user.view.HelpFeedBackView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class HelpFeedBackPresenter extends BasePresenter<HelpFeedBackView> {
    public void getData(int page,int stype){
        getView().showLoadingView();
        Map<String,Object> data=new HashMap<>();
        data.put("stype",stype);
        data.put("page",page);
        data.put("rows",20);

        JSONObject json = Global.generateJsonData(data,false);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());

        addTask(RetrofitHelper.getInstance().getService().getHelpFeedBackList(requestBody), httpRespond -> {
            // The loading view is hidden before the result check, so it closes on success and
            // failure alike; only result 1 passes the data to the list.
            getView().hideLoadingView();
            if(httpRespond.result==1){
                getView().showHelpFeedBackList(httpRespond.data);
            }else {
                getView().showRequestError(httpRespond.message);
            }
        });
    }
}
