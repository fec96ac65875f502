/*
 * Loads one page of the coupon list. page, a fixed rows of 20 and stype 1 are wrapped by
 * Global.generateJsonData and posted, and the raw reply goes to showCouponList for the view to
 * parse.
 */
package cn.garrarix.app.work.ui.loan.presenter;

import cn.garrarix.app.common.base.BasePresenter;
import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.loan.view.ChooseCouponView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 描述：优惠券列表
 */

public class ChooseCouponPresenter extends BasePresenter<ChooseCouponView> {

    /**
     * 获取优惠券列表
     * @param page 页数
     */
    public void getCouponList(int page){
        getView().showLoadingView();
        Map<String, Object> params = new HashMap<>();
        params.put("page",page);
        // Page size is fixed at 20, so callers paging through results vary only page.
        params.put("rows",20);
        params.put("stype",1);
        JSONObject requestContent = Global.generateJsonData(params,false);
        // 2. 转换成RequestBody
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestContent.toString());
        addTask(RetrofitHelper.getInstance()
                .getService()
                .getCouponList(body), respond -> {
                // The loader is hidden before the list is shown, with no result check here.
                getView().hideLoadingView();
                getView().showCouponList(respond);
        });
    }
}
