package cn.garrarix.app.work.ui.home.view;

import cn.garrarix.app.common.base.BaseView;
import cn.garrarix.app.work.model.BannerBean;
import cn.garrarix.app.work.ui.user.model.HelpFeedBackBean;
import cn.garrarix.app.work.ui.user.model.LoanOrderBean;
import cn.garrarix.app.work.ui.user.model.ReadBean;

import java.util.List;

/**
 * Callbacks for the first home tab; each onGet method delivers one separate request's result, so
 * they may arrive in any order.
 */
public interface Home1View extends BaseView {
    void onTokenInvalid();

    void onRequestFailed(String msg);

    void onGetMaxMoney(String maxMoney);

    void onGetIsNoReadSucceed(ReadBean bean);

    void onGetLoanSimpleInfo(LoanOrderBean loanSimpleInfo);

    void onGetBannerListSucceed(List<BannerBean> bannerList);

    void onGetNewsListSucceed(List<HelpFeedBackBean> newsList);

    /**
     * Receives the loan status as an int, then its name and the order's id and number as raw
     * strings, passed on without interpretation.
     */
    void onGetDisplayStatus(int status, String content, String orderId, String orderNo);
}
