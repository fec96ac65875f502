/*
 * Lists, counts and deletes two kinds of vouchers, picking the endpoint from a type argument: 1
 * selects the coupon endpoints and any other value the tie endpoints. Tie vouchers can also be
 * applied through useTie. Every request is built with Global.generateJsonData(false), and each
 * reply goes to the matching show method on the view. Only getNumber runs without the loading
 * view.
 */
package cn.garrarix.app.work.ui.user.presenter;

import cn.garrarix.app.common.base.BasePresenter;
import cn.garrarix.app.common.config.network.RetrofitHelper;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.user.view.CouponView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class CouponPresenter extends BasePresenter<CouponView> {

    public void getCouponList(int page,int stype,int couponType){
        getView().showLoadingView();
        Map<String,Object> data=new HashMap<>();
        data.put("page",page);
        // Pages are fixed at 20 rows; the caller chooses only the page number and stype.
        data.put("rows",20);
        data.put("stype",stype);

        JSONObject json = Global.generateJsonData(data,false);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());

        // couponType 1 reads coupons through showCouponList; any other value, 0 or 2 alike, reads
        // tie vouchers through showTieList.
        if(couponType==1){
            addTask(RetrofitHelper.getInstance().getService().getCouponList(requestBody),couponRespond -> {
                getView().hideLoadingView();
                getView().showCouponList(couponRespond);
            });
        }else {
            addTask(RetrofitHelper.getInstance().getService().getTieList(requestBody), couponRespond -> {
                getView().hideLoadingView();
                getView().showTieList(couponRespond);
            });
        }
    }

    public void getNumber(int couponType){
        // The request carries no fields of its own; couponType only decides which count endpoint
        // is called.
        Map<String,Object> data=new HashMap<>();

        JSONObject json = Global.generateJsonData(data,false);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());

        if(couponType==1){
            addTask(RetrofitHelper.getInstance().getService().getCouponNumber(requestBody), respond -> getView().showCouponNumber(respond));
        }else {
            addTask(RetrofitHelper.getInstance().getService().getTieNumber(requestBody), respond -> getView().showTieNumber(respond));
        }
    }

    /**
     * 删除优惠券
     */
    public void deleteCoupon(String id,int type){
        getView().showLoadingView();
        Map<String,Object> data=new HashMap<>();
        data.put("id",id);

        JSONObject json = Global.generateJsonData(data,false);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // type 1 deletes a coupon and any other value a tie voucher; both replies go to the same
        // showDeleteRes.
        if(type==1){
            addTask(RetrofitHelper.getInstance().getService().deleteCoupon(requestBody), respond -> {
                getView().hideLoadingView();
                getView().showDeleteRes(respond);
            });
        }else {
            addTask(RetrofitHelper.getInstance().getService().deleteTie(requestBody), respond -> {
                getView().hideLoadingView();
                getView().showDeleteRes(respond);
            });
        }
    }


    /**
     * 使用贴息券
     */
    public void useTie(String id){
        // Only tie vouchers have a use call here; the reply is passed unchecked to showUseTieRes.
        getView().showLoadingView();
        Map<String,Object> data=new HashMap<>();
        data.put("id",id);

        JSONObject json = Global.generateJsonData(data,false);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());

        addTask(RetrofitHelper.getInstance().getService().useTie(requestBody),respond ->{
            getView().hideLoadingView();
            getView().showUseTieRes(respond);
        });
    }
}
