/*
 * Sends certification requests and passes their results to Home2View with little processing.
 * getCertList sends two requests with one body: a typed call whose response goes straight to
 * showCertList, and a text variant that is only logged. The taskid and mobile methods wrap the raw
 * response text in a JSONObject and pass it on without checking result, so the view decides what
 * counts as success.
 */
package cn.garrarix.app.work.ui.home.presenter;

import android.util.Log;

import cn.garrarix.app.common.base.BasePresenter;
import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.home.view.Home2View;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

//认证中心presenter
public class Home2Presenter extends BasePresenter<Home2View> {

    public void getCertList(){
        HashMap<String, Object> map = new HashMap<>();
        JSONObject jsonObject = Global.generateJsonData(map, false);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The whole response object is forwarded without checking result, so the view must handle
        // failure codes itself.
        addTask(RetrofitHelper.getInstance().getService().getCertList(body), respond -> getView().showCertList(respond));

        //获取认证列表 非解密
        addTask(RetrofitHelper.getInstance().getService().getCertListStr(body), new Consumer<String>() {
            @Override
            public void accept(String respond) throws Exception {
                // The text goes only to Logcat at error level; the view never sees it.
                Log.e("data---认证列表",respond);
            }
        });
    }

    //支付宝授权接口
    public void addAliPayInfo(String taskId){
        HashMap<String, Object> map = new HashMap<>();
        // taskId is sent under the lowercase key "taskid"; the Taobao request below uses the same
        // key.
        map.put("taskid",taskId);
        JSONObject jsonObject = Global.generateJsonData(map, false);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().postAliPay(body), new Consumer<String>() {
            @Override
            public void accept(String respond) throws Exception {
                // If the response is not valid JSON, the constructor throws and
                // onPostAliPaySuccess is not called.
                JSONObject json =new JSONObject(respond);
                getView().onPostAliPaySuccess(json);
            }
        });
    }


    //淘宝认证
    public void addTaoBaoInfo(String taskId){
        HashMap<String, Object> map = new HashMap<>();
        map.put("taskid",taskId);
        JSONObject jsonObject = Global.generateJsonData(map, false);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().postTaoBao(body), new Consumer<String>() {
            @Override
            public void accept(String  respond) throws Exception {
                // As with the Alipay call, result is not inspected here; the view receives the
                // parsed object as it is.
                JSONObject json =new JSONObject(respond);
                getView().onPostTBSuccess(json);
            }
        });
    }

    /**
     * No parameters beyond what Global.generateJsonData adds.
     */
    public void getMobileUrl(){
        HashMap<String, Object> map = new HashMap<>();
        JSONObject jsonObject = Global.generateJsonData(map, false);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        addTask(RetrofitHelper.getInstance().getService().getMobileUrl(body), new Consumer<String>() {
            @Override
            public void accept(String respond) throws Exception {
                JSONObject json =new JSONObject(respond);
                getView().onGetMobileUrlSuccess(json);
            }
        });
    }

}
