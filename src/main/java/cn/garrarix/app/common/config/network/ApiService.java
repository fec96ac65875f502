/*
 * Declares the app's server endpoints for Retrofit as RxJava Observables, one method per call.
 * Every POST takes a request body that the caller builds. Every path is relative, so Retrofit
 * appends it to the base URL the service is created with. Methods typed with HttpRespond let the
 * converter map the reply into a typed envelope. Methods typed with String hand the raw response
 * text to the caller to parse. Several server paths are declared twice under different names or
 * return types, so a change to one path must be copied to its twin.
 */
package cn.garrarix.app.common.config.network;

import cn.garrarix.app.work.model.BannerBean;
import cn.garrarix.app.work.model.CertStateBean;
import cn.garrarix.app.work.model.DelaySwitchBean;
import cn.garrarix.app.work.model.EduInfo;
import cn.garrarix.app.work.model.GoodsDetailsBean;
import cn.garrarix.app.work.model.HttpRespond;
import cn.garrarix.app.work.model.ImageRespond;
import cn.garrarix.app.work.model.LoginInfoBean;
import cn.garrarix.app.work.model.NewsModel;
import cn.garrarix.app.work.model.OrderConfirmBean;
import cn.garrarix.app.work.model.PicCodeBean;
import cn.garrarix.app.work.model.PopBean;
import cn.garrarix.app.work.model.SingleAdsBean;
import cn.garrarix.app.work.model.SinglePageBean;
import cn.garrarix.app.work.model.TimeStampBean;
import cn.garrarix.app.work.ui.user.model.AddressBean;
import cn.garrarix.app.work.ui.user.model.BankCertSmsBean;
import cn.garrarix.app.work.ui.user.model.CertBean;
import cn.garrarix.app.work.ui.user.model.GoodsBean;
import cn.garrarix.app.work.ui.user.model.HelpFeedBackBean;
import cn.garrarix.app.work.ui.user.model.ProvinceBean;
import cn.garrarix.app.work.ui.user.model.ServiceBean;
import cn.garrarix.app.work.ui.user.model.ShareBean;
import cn.garrarix.app.work.ui.user.model.UpdateBean;
import cn.garrarix.app.work.ui.user.presenter.OfficialAccountInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Calling a method sends nothing: the returned Observable makes the request when it is subscribed,
 * and each new subscriber triggers a separate request, so sharing one reply needs an operator such
 * as share or cache.
 */
public interface ApiService {

    //普通Json请求
    @POST("core/tool/getcode")//获取短信验证码
    Observable<HttpRespond> getSmsCode(@Body RequestBody body);

    @POST("center/login/Captcha")//获取图形验证码
    Observable<HttpRespond<PicCodeBean>> getPicCode(@Body RequestBody body);

    @POST("center/login/reg")//注册
    Observable<HttpRespond> register(@Body RequestBody body);

    @POST("center/login/forget")//忘记登录密码(重置密码)
    Observable<HttpRespond> resetPwd(@Body RequestBody body);

    @POST("center/login/login")//登录
    Observable<HttpRespond<LoginInfoBean>> login(@Body RequestBody body);

    /**
     * This is not the same call as signOut below: this one posts to the layout path under the
     * login controller, signOut to the one under the member controller.
     */
    @POST("center/login/layout")//注册退出；
    Observable<HttpRespond> logOut(@Body RequestBody body);

    @POST("center/member/password")//修改登录密码
    Observable<HttpRespond> changePwd(@Body RequestBody body);

    /**
     * Same path string as ApiFactory.SIGN_OUT, but written out again here, so editing one leaves
     * the other unchanged.
     */
    @POST("center/Member/layout")//退出登录
    Observable<HttpRespond> signOut(@Body RequestBody body);

    @POST("center/member/gettancinfo")//获取获取app个人中心的弹屏的图片接口
    Observable<HttpRespond<PopBean>> getPopInfo(@Body RequestBody body);

    /**
     * Returns the whole body as a String instead of an HttpRespond, so the caller must parse the
     * reply itself, and the Retrofit instance needs a converter that can yield the body as text.
     */
    @POST("center/member/getmeminfo")//获取app头像
    Observable<String> getHeadInfo(@Body RequestBody body);

    @POST("Home/home/version")//app检查升级
    Observable<HttpRespond<UpdateBean>> checkUpdate(@Body RequestBody body);

    @POST("Center/Message/create")//提交意见反馈
    Observable<HttpRespond> feedBack(@Body RequestBody body);

    @POST("center/member/share")//分享文案
    Observable<HttpRespond<ShareBean>> getShareContent(@Body RequestBody body);

    /**
     * The payload is typed as String, so any structure inside it is left to the caller to parse;
     * the order, contract and coupon methods declared this way work the same.
     */
    @POST("center/member/updhead")//修改头像
    Observable<HttpRespond<String>> updateHeadImg(@Body RequestBody body);

    @POST("center/member/gfaccount")//关注公众号
    Observable<HttpRespond<OfficialAccountInfo>> getOfficialAccountInfo(@Body RequestBody body);

    @POST("center/member/info")//获取用户信息
    Observable<String> getUserInfo(@Body RequestBody body);

    @POST("center/Order/sellgoods")// 确认售卖 提交获取商品数据
    Observable<HttpRespond<String>> getConfirmSaleGoodsInfo(@Body RequestBody body);

    @POST("center/Order/sellaction")// 确认出售 点击确认售卖按钮
    Observable<HttpRespond> confirmSale(@Body RequestBody body);

    @POST("center/Order/confirmorder")// 确认收货 点击确认收货按钮/确认出售
    Observable<HttpRespond> confirmReceiveGoods(@Body RequestBody body);

    @POST("center/Order/orderlist")// 按订单状态获取用户的消费订单信息
    Observable<HttpRespond<String>> getOrderList(@Body RequestBody body);

    @POST("center/Order/orderdetails")// 获取消费订单详情信息
    Observable<HttpRespond<String>> getOrderDetails(@Body RequestBody body);

    @POST("center/Order/cancelorder")//取消订单
    Observable<HttpRespond> cancelOrder(@Body RequestBody body);

    @POST("center/Order/gethkmoney")// 根据订单编号获得当前订单的应还款总金额信息
    Observable<String> getHuanKuanMoney(@Body RequestBody body);

    @POST("center/Order/hkpaystype")// 支付信息校验 获取支付宝与银行卡支付时的赠送优惠券张数
    Observable<HttpRespond<String>> getPaymentStyle(@Body RequestBody body);

    @POST("center/member/getbankinfos")// 获取我的银行卡信息
    Observable<String> getMyBankCardInfo(@Body RequestBody body);

    @POST("center/Order/hetong")// 查看合同
    Observable<HttpRespond<String>> getSaleContract(@Body RequestBody body);

    @POST("center/Order/hetong2")// 查看出售合同
    Observable<HttpRespond<String>> browseSaleContract(@Body RequestBody body);

    @POST("center/Renzen/rzstates")// 获取我的认证(活体 淘宝 支付宝等)状态
    Observable<HttpRespond<CertStateBean>> getCertState(@Body RequestBody body);

    /**
     * Same path as getCertListStr below; this one maps the payload to a list of CertBean, while
     * the other returns the raw text.
     */
    @POST("center/Renzen/getlists")// 获取我的认证列表(活体 淘宝 支付宝等)名称 地址 状态
    Observable<HttpRespond<List<CertBean>>> getCertList(@Body RequestBody body);

    /**
     * Twin of getCertList, for callers that parse the reply themselves.
     */
    @POST("center/Renzen/getlists")// 获取我的认证列表(活体 淘宝 支付宝等)名称 地址 状态
    Observable<String> getCertListStr(@Body RequestBody body);

    @POST("center/member/getlianxi")// 首页底部在线客服信息；
    Observable<HttpRespond<ServiceBean>> getServiceData(@Body RequestBody body);

    @POST("center/Renzen/mobilezr")
    Observable<String> getMobileUrl(@Body RequestBody body);

    @POST("center/Renzen/taobaorz")//淘宝认证
    Observable<String> postTaoBao(@Body RequestBody body);

    @POST("center/Renzen/alipayrz")//支付宝认证
    Observable<String> postAliPay(@Body RequestBody body);

    @POST("center/member/getedu")//获取额度
    Observable<String> getedu(@Body RequestBody body);

    @POST("center/Renzen/memberinforz")//个人信息认证
    Observable<String> memberInfoCert(@Body RequestBody body);

    @POST("center/Renzen/socialtx")//社保和公积金认证 获取通讯录
    Observable<String> saveSocialCert(@Body RequestBody body);

    @POST("center/Renzen/socialgx")//社保和公积金认证
    Observable<String> saveSocialInfo(@Body RequestBody body);

    /**
     * Each SMS request on this controller has a matching Comfirm path that verifies it:
     * AuthBindSms with AuthBindSmsComfirm, QuickpaySms with QuickpaySmsComfirm, and BankAuthSms
     * with BankAuthSmsComfirm.
     */
    @POST("Center/Chanpay/AuthedBankList")//绑卡信息
    Observable<String> changJie_getBankList(@Body RequestBody body);

    @POST("Center/Chanpay/AuthBindSms")//绑卡短信
    Observable<String> changJie_sendBindCardSmsCode(@Body RequestBody body);

    @POST("Center/Chanpay/AuthBindSmsComfirm")//绑卡短信验证
    Observable<String> changJie_saveBankCard(@Body RequestBody body);

    @POST("center/Renzen/cardsrz")// 我的认证：身份证认证
    Observable<String> idCartCert(@Body RequestBody body);


    @POST("center/Renzen/mobilezr2")// 手机认证
    Observable<String> mobilezr2(@Body RequestBody body);

    /**
     * Posts to the same downorder path as commitOrder; both return raw text.
     */
    @POST("center/Order/downorder")// 我要借钱
    Observable<String> woYaoJieQian(@Body RequestBody body);

    @POST("center/Order/getjkparater") //获取借款期限
    Observable<String> getJieKuanCanShu(@Body RequestBody body);

    /**
     * Same path as getXjDetails below.
     */
    @POST("center/Order/xjdetails")// 续借信息
    Observable<String> xuJieXinXin(@Body RequestBody body);

    @POST("Center/Chanpay/QuickpaySms")//还款短信
    Observable<String> changJie_sendPaySmsCode(@Body RequestBody body);

    @POST("Center/Chanpay/BankAuthSms")
    Observable<String> BankAuthSms(@Body RequestBody body);

    @POST("Center/Chanpay/BankAuthSmsComfirm")
    Observable<String> BankSmsComfirm(@Body RequestBody body);

    @POST("Center/Chanpay/QuickpaySmsComfirm")//还款短信验证
    Observable<String> changJie_commitPay(@Body RequestBody body);

    /**
     * Same path as getSaleContract, which wraps the reply in HttpRespond<String>; this one returns
     * the whole body as text.
     */
    @POST("center/Order/hetong")// 查看合同
    Observable<String> chanKanHeTong(@Body RequestBody body);

    /**
     * Sent as a multipart form: token and client go as named text parts. The file part has no name
     * in its annotation because a MultipartBody.Part carries its own form name and file name, and
     * Retrofit rejects a name there. The reply is typed as ImageRespond, not HttpRespond.
     */
    @POST("Upload/Upload/index")//上传图片
    @Multipart
    Observable<ImageRespond> uploadImage(@Part("token") RequestBody token,
                                         @Part("client") RequestBody client,
                                         @Part MultipartBody.Part file);

    /**
     * bankrz1, bankrz2 and bankrz3 are three numbered paths on the same controller; bankrz3 is
     * declared twice below.
     */
    @POST("center/Renzen/bankrz1")  //获取银行卡认证的短信验证码
    Observable<HttpRespond<BankCertSmsBean>> getBankCertSmsCode(@Body RequestBody body);

    @POST("Home/Items/isyanshi")//延时开关
    Observable<HttpRespond<DelaySwitchBean>> isYanShi(@Body RequestBody body);

    @POST("Home/Items/itemlist")//商品分页列表
    Observable<HttpRespond<List<GoodsBean>>> getGoodsList(@Body RequestBody body);

    @POST("center/Renzen/bankrz2")//获取银行卡认证
    Observable<HttpRespond> commitBankCardCert(@Body RequestBody body);

    @POST("center/Renzen/bankrz3")//提交银行信息
    Observable<HttpRespond> commitBankCardCert3(@Body RequestBody body);

    /**
     * Twin of commitBankCardCert3 that returns the raw text.
     */
    @POST("center/Renzen/bankrz3")//提交银行信息
    Observable<String> commitBankCardCert3Str(@Body RequestBody body);

    @POST("Home/home/ListAds")//Banner广告
    Observable<HttpRespond<List<BannerBean>>> getBannerList(@Body RequestBody body);

    @POST("News/index/single")//获取单页内容
    Observable<HttpRespond<SinglePageBean>> getSinglePage(@Body RequestBody body);

    @POST("Home/home/SingleAds")//获取单个广告内容
    Observable<HttpRespond<SingleAdsBean>> getSingleAds(@Body RequestBody body);

    /**
     * Besides getContent, the only GET here: its arguments travel as URL query parameters, not in
     * a body. A null String argument is left out of the query, while the int propertyid is always
     * sent.
     */
    @GET("center/Renzen/itemlist")
    //我的认证/获取流程
      Observable<String> getTermInfo(
            @Query("client") String client,
            @Query("package") String packageName,
            @Query("version") String versionName,
            @Query("propertyid") int mId
    );

    @POST("Center/Message/index")// 消息列表
    Observable<HttpRespond<String>> getMessageList(@Body RequestBody body);

    @POST("center/Order/fastbuycheck")// 快速购买校验
    Observable<HttpRespond<String>> fastBuyCheck(@Body RequestBody body);

    @POST("center/Order/sureorders")// 获取订单确认页（我想要借款）
    Observable<HttpRespond<OrderConfirmBean>> getOrderConfirmInfo(@Body RequestBody body);

    @POST("center/Order/downorder")// 确认借款订单（我想要借款）
    Observable<String> commitOrder(@Body RequestBody body);

    /**
     * Coupons come in two families. The plain paths give list, count and delete; the paths ending
     * in 2 give the same three plus a use call.
     */
    @POST("center/member/coupanlist")// 现金优惠券列表
    Observable<HttpRespond<String>> getCouponList(@Body RequestBody body);

    @POST("center/member/coupancounts")// 最新一条有效现金券的面值、有效期
    Observable<HttpRespond<String>> getCouponNumber(@Body RequestBody body);

    @POST("center/member/deltcoupan")// 删除现金券
    Observable<HttpRespond> deleteCoupon(@Body RequestBody body);

    @POST("center/member/coupanlist2")// 额度/利息优惠券列表
    Observable<HttpRespond<String>> getTieList(@Body RequestBody body);

    @POST("center/member/coupancounts2")// 最新的一条有效额度券的额度、有效期
    Observable<HttpRespond<String>> getTieNumber(@Body RequestBody body);

    @POST("center/member/deltcoupan2")// 删除额度券
    Observable<HttpRespond> deleteTie(@Body RequestBody body);

    @POST("center/member/usecoupan2")// 使用额度券
    Observable<HttpRespond> useTie(@Body RequestBody body);

    @POST("center/Order/xjpay")// 续借还款
    Observable<String> commitXjRepayment(@Body RequestBody body);

    @POST("core/tool/timestamp")// 获取时间戳
    Observable<HttpRespond<TimeStampBean>> getTimeStamp(@Body RequestBody body);

    @POST("center/Order/hkpay")// 其他帐户还款
    Observable<String> commitRepayment(@Body RequestBody body);

    /**
     * A GET whose path has no controller prefix, so it sits directly under the base URL path; both
     * int parameters always appear in the query.
     */
    @GET("satinApi")
    Observable<String> getContent(@Query("type") int type, @Query("page") int page);

    @POST("center/Order/getxjfee")// 续借费用
    Observable<String> getXjFee(@Body RequestBody body);

    @POST("center/Order/xjdetails")// 续借详情
    Observable<String> getXjDetails(@Body RequestBody body);

    @POST("Home/home/areas")// 获取省市区信息
    Observable<HttpRespond<List<ProvinceBean>>> getPcdInfo(@Body RequestBody body);

    @POST("center/member/editaddress")// 编辑地址
    Observable<HttpRespond> saveAddress(@Body RequestBody body);

    @POST("center/member/addresslist")// 获得收货地址列表
    Observable<HttpRespond<List<AddressBean>>> getAddressList(@Body RequestBody body);

    @POST("center/member/checkaddress")// 获取默认地址
    Observable<HttpRespond<AddressBean>> getDefaultAddress(@Body RequestBody body);

    @POST("center/member/setaddress")// 设置默认地址
    Observable<HttpRespond> setDefaultAddress(@Body RequestBody body);

    @POST("center/member/deltaddress")// 删除地址
    Observable<HttpRespond> deleteAddress(@Body RequestBody body);



    /**
     * Same path as getNewsList; the reply is mapped to HelpFeedBackBean here and to NewsModel
     * there, so both models must fit the same JSON.
     */
    @POST("News/index/guidelist")// 获取帮助中心/意见反馈列表
    Observable<HttpRespond<List<HelpFeedBackBean>>> getHelpFeedBackList(@Body RequestBody body);

    /**
     * Same path as getNewsDetails, mapped to SinglePageBean here and to NewsModel there.
     */
    @POST("News/index/guidedetails")// 获取帮助中心/意见反馈详情
    Observable<HttpRespond<SinglePageBean>> getFeedBackInfo(@Body RequestBody body);

    @POST("Home/Items/gooddetails")// 获取商品详情
    Observable<HttpRespond<GoodsDetailsBean>> getGoodsDetails(@Body RequestBody body);

    @POST("News/index/guidedetails")// 获取新闻详情
    Observable<HttpRespond<NewsModel>> getNewsDetails(@Body RequestBody body);

    @POST("News/index/guidelist")// 获取资讯列表
    Observable<HttpRespond<List<NewsModel>>> getNewsList(@Body RequestBody body);

    @POST("Center/Message/isnoread")// 判断是否有未读信息
    Observable<HttpRespond<String>> isNoRead(@Body RequestBody body);

    @POST("Center/Message/msgdetail")// 消息详情
    Observable<HttpRespond<String>> getMessageDetails(@Body RequestBody body);

    @POST("Home/home/getedunolog")// 获取额度信息
    Observable<HttpRespond<EduInfo>> getEduInfo(@Body RequestBody body);

    /**
     * Same path as getOrderList, but returns the whole reply as text rather than as an
     * HttpRespond<String>.
     */
    @POST("center/Order/orderlist")
        //获取订单列表
    Observable<String> getLoanOrderList(@Body RequestBody body);

    /**
     * Raw-text twin of getOrderDetails.
     */
    @POST("center/Order/orderdetails")
        //订单详情页
    Observable<String> getLoanOrderDetails(@Body RequestBody body);

    @POST("center/Order/hhdetails")
        //获取后台接口获取一些必要的信息
    Observable<String> getLoanSimpleInfo(@Body RequestBody body);

    /**
     * Same path as getEduInfo, which maps the reply to EduInfo; this one returns raw text.
     */
    @POST("Home/home/getedunolog")
        //总的额度
    Observable<String> getedunolog(@Body RequestBody body);

    @POST("center/member/homepages")
        //个人主页面
    Observable<String> homepages(@Body RequestBody body);

}
