/*
 * Loads the data behind a home screen through independent request methods that share no state
 * apart from the attached Home1View. Each method builds a parameter map, turns it into a JSON body
 * with Global.generateJsonData, queues the Retrofit call through addTask and reports to the view
 * in the callback. Responses come in three forms: typed HttpRespond objects used directly,
 * HttpRespond strings passed through SafeUtils.decrypt and then Gson, and raw strings parsed with
 * org.json. A result of 1 means success everywhere. Some methods forward other results to
 * onRequestFailed and others drop them. Each callback calls getView() directly, so a view must
 * still be attached when the response arrives.
 */
package cn.garrarix.app.work.ui.home.presenter;

import cn.garrarix.app.common.base.BasePresenter;
import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.common.md5.SafeUtils;
import cn.garrarix.app.work.model.HttpRespond;
import cn.garrarix.app.work.ui.user.model.HelpFeedBackBean;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.home.view.Home1View;
import cn.garrarix.app.work.ui.user.model.LoanOrderBean;
import cn.garrarix.app.work.ui.user.model.ReadBean;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

//首页presenter
public class Home1Presenter extends BasePresenter<Home1View> {
    //判断用户是否有未读消息
    public void isNoRead(){
        // An empty map still goes through Global.generateJsonData, so every field of this request
        // comes from that helper.
        HashMap<String, Object> map = new HashMap<>();
        JSONObject jsonObject = Global.generateJsonData(map, false);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().isNoRead(body), new Consumer<HttpRespond<String>>() {
            @Override
            public void accept(HttpRespond<String> respond) throws Exception {
                // Only result 1 reaches the view. Any other result is dropped and onRequestFailed
                // is not called.
                if (respond.result==1){
                    // Here respond.data is an encoded string, not an object, so it is decrypted
                    // first and then deserialized into ReadBean.
                    String deData = SafeUtils.decrypt(respond.data);
                    Gson gson = new Gson();
                    ReadBean readBean = gson.fromJson(deData, ReadBean.class);
                    getView().onGetIsNoReadSucceed(readBean);
                }
            }
        });
    }

    /**
     * Requests banner entries with fixed parameters and wraps the call in the loading indicator.
     */
    public void getBannerList(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("aid",1);//广告类别
        map.put("num",10);//条数

        JSONObject jsonObject = Global.generateJsonData(map, false);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The indicator is shown before the call is queued and hidden first thing in the callback,
        // before result is checked, so it closes for both the success and the failure branch.
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getBannerList(body), respond -> {
            getView().hideLoadingView();
            if (respond.result == 1) {
                // The service already types data for this call, so it is passed on without a
                // decrypt step.
                getView().onGetBannerListSucceed(respond.data);
            } else {
                getView().onRequestFailed(respond.message);
            }
        });

    }


    public void getNewsList(){
        // Page and row count are constants, so this always asks for the first page of seven
        // entries.
        int page = 0;
        int rows = 7;
        HashMap<String, Object> map = new HashMap<>();
        map.put("stype",12);//12为新闻公告
        map.put("page",page);
        map.put("rows",rows);
        JSONObject jsonObject = Global.generateJsonData(map, false);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Uses the help/feedback list endpoint with the stype set above. No loading indicator is
        // shown, and non-1 results are ignored.
        addTask(RetrofitHelper.getInstance().getService().getHelpFeedBackList(body), new Consumer<HttpRespond<List<HelpFeedBackBean>>>() {
            @Override
            public void accept(HttpRespond<List<HelpFeedBackBean>> respond) throws Exception {
                if(respond.result==1) {
                    getView().onGetNewsListSucceed(respond.data);
                }

            }
        });
    }

    //获取当前用户申请贷款状态
    public void getDisplayStatus(){
        HashMap<String, Object> map = new HashMap<>();
        JSONObject jsonObject = Global.generateJsonData(map, false);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The response arrives as raw text and is parsed by hand rather than through HttpRespond.
        addTask(RetrofitHelper.getInstance().getService().homepages(body), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject json =new JSONObject(s);
                // optInt yields 0 when "result" is missing, so a missing field takes the failure
                // branch.
                int result = json.optInt("result");
                if (result==1){
                    String data = json.optString("data");
                    // Here data is a nested JSON object carried as text. If it is absent or not an
                    // object, the constructor throws and neither view callback runs.
                    JSONObject dataJson =new JSONObject(data);
                    int status = dataJson.optInt("status");
                    String statusname = dataJson.optString("statusname");//状态名称
                    String id = dataJson.optString("id");
                    String ordersn = dataJson.optString("ordersn");
                    // Missing fields arrive as the opt defaults: 0 for status and empty strings
                    // for the others.
                    getView().onGetDisplayStatus(status,statusname,id,ordersn);
                }else {
                    String errMsg = json.optString("message");
                    getView().onRequestFailed(errMsg);
                }
            }
        });
    }


    /**
     * Differs from getMaxMoneyNoLogin only in the service method called; both report showmoney
     * through onGetMaxMoney, and the caller picks which one to use.
     */
    public void getMaxMoneyAfterLogin(){
        HashMap<String, Object> map = new HashMap<>();
        JSONObject jsonObject = Global.generateJsonData(map, false);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().getedu(body), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject json =new JSONObject(s);
                int result = json.optInt("result");
                if (result==1){
                    String data = json.optString("data");
                    JSONObject dataJson =new JSONObject(data);
                    // showmoney is read and forwarded as text, with no numeric parsing.
                    String maxMoney = dataJson.optString("showmoney");
                    getView().onGetMaxMoney(maxMoney);
                }
            }
        });
    }

    public void getMaxMoneyNoLogin(){
        HashMap<String, Object> map = new HashMap<>();
        JSONObject jsonObject = Global.generateJsonData(map, false);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // Non-1 results are ignored here, so the view gets no update on failure.
        addTask(RetrofitHelper.getInstance().getService().getedunolog(body), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject json =new JSONObject(s);
                int result = json.optInt("result");
                if (result==1){
                    String data = json.optString("data");
                    JSONObject dataJson =new JSONObject(data);
                    String maxMoney = dataJson.optString("showmoney");
                    getView().onGetMaxMoney(maxMoney);
                }
            }
        });
    }




    /**
     * Fetches one loan order identified by both oid and orderSn, with the loading indicator shown
     * around the call.
     */
    public void getLoanSimpleInfo(String oid,String orderSn){
        HashMap<String, Object> map = new HashMap<>();
        map.put("oid",oid);
        map.put("ordersn",orderSn);
        JSONObject jsonObject = Global.generateJsonData(map, false);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        getView().showLoadingView();
        addTask(RetrofitHelper.getInstance().getService().getLoanSimpleInfo(body), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Hidden before any parsing, so an exception thrown while parsing still leaves the
                // indicator closed.
                getView().hideLoadingView();
                JSONObject json =new JSONObject(s);
                int result = json.optInt("result");
                // The message is read up front but used only on the failure branch.
                String msg = json.optString("message");
                if (result==1){
                    String data = json.optString("data");
                    // Unlike getDisplayStatus, data here is an encoded string that must be
                    // decrypted before Gson can read it as LoanOrderBean.
                    String deData = SafeUtils.decrypt(data);
                    Gson gson = new Gson();
                    LoanOrderBean orderBean = gson.fromJson(deData, LoanOrderBean.class);
                    getView().onGetLoanSimpleInfo(orderBean);
                }else {
                    getView().onRequestFailed(msg);
                }
            }
        });

    }


}
