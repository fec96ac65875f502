/*
 * Drives a home screen by asking the presenter for news, banners and a maximum-amount text, and,
 * for logged-in users, unread-message state and loan display status. The presenter's callbacks
 * then fill the bound views. Data is requested again on every resume, whenever the fragment
 * becomes visible with a view, and on pull-to-refresh. The display-status callback stores the
 * order id and number that the repay button later passes on, and shows at most one of four loan
 * panels.
 */
package cn.garrarix.app.work.ui.home.fragments;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseMvpFragment;
import cn.garrarix.app.common.config.user.UserManager;
import cn.garrarix.app.common.utils.ArrayUtil;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.common.widgets.LooperTextView;
import cn.garrarix.app.work.common.MyWebViewActivity;
import cn.garrarix.app.work.model.BannerBean;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.home.activities.MessageActivity;
import cn.garrarix.app.work.ui.home.activities.NewsListActivity;
import cn.garrarix.app.work.ui.home.adapter.NetImageLoadHolder;
import cn.garrarix.app.work.ui.home.presenter.Home1Presenter;
import cn.garrarix.app.work.ui.home.view.Home1View;
import cn.garrarix.app.work.ui.loan.activities.BackMoneyActivity;
import cn.garrarix.app.work.ui.loan.activities.CertContainerActivity;
import cn.garrarix.app.work.ui.user.activities.ServiceActivity;
import cn.garrarix.app.work.ui.user.model.HelpFeedBackBean;
import cn.garrarix.app.work.ui.user.model.LoanOrderBean;
import cn.garrarix.app.work.ui.user.model.ReadBean;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HomePage1Fragment extends BaseMvpFragment<Home1View, Home1Presenter> implements Home1View, OnRefreshListener {

    /**
     * Delay between automatic banner page turns, passed to startTurning.
     */
    private static final long TIME_BANNER_LOOPER = 4000L;

    @BindView(R.id.sr_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.view_new_msg)
    View mVNewMsg;
    @BindView(R.id.cb_banner)
    ConvenientBanner<String> mBanner;
    @BindView(R.id.lp_text)
    LooperTextView mLooperTextView;
    @BindView(R.id.tv_max_money)
    TextView mTvMaxMoney;
    @BindView(R.id.ll_loan_applying)
    LinearLayout mLlLoanApplying;
    @BindView(R.id.ll_loan_apply_succeed)
    LinearLayout mLlLoanApplySucceed;
    @BindView(R.id.ll_wait_repayment)
    LinearLayout mLlWaitRepayment;
    @BindView(R.id.ll_chang_jie_paying)
    LinearLayout mLlChangJiePaying;

    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.iv_msg)
    ImageView mIvMsg;
    @BindView(R.id.tv_bank_money)
    TextView mTvBankMoney;
    @BindView(R.id.tv_bank_time)
    TextView mTvBankTime;

    /**
     * Mirrors the banner pages in the same order, so a clicked page position maps back to its
     * bean; it is cleared and refilled on each banner result.
     */
    List<BannerBean> mBannerBeanList = new ArrayList<>();
    /**
     * Set by onGetDisplayStatus and read by the repay button; both stay null until a display
     * status has arrived.
     */
    String mOrderId;
    String mOrderSn;

    @Override
    protected void initData() {
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    protected void initView() {
        mSmartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_home_page1;
    }

    @Override
    protected Home1Presenter createPresenter() {
        return new Home1Presenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so the screen reflects changes made on screens opened from here.
        getData();
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // getView() is null before the view exists or after it is destroyed; loading then would
        // reach unbound views such as mVNewMsg.
        if (getView() != null) {
            if (visible) {
                getData();
            }
        }
    }

    private void getData() {
        getPresenter().getNewsList();
        getPresenter().getBannerList();
        // Guests get only the generic maximum, and the new-message dot is hidden because no unread
        // check runs for them.
        if (UserManager.getInstance().isLogin()) {
            getPresenter().isNoRead();
            getPresenter().getDisplayStatus();
            getPresenter().getMaxMoneyAfterLogin();
        } else {
            getPresenter().getMaxMoneyNoLogin();
            mVNewMsg.setVisibility(View.GONE);
        }
    }

    //申请借款
    @OnClick(R.id.tv_apply_loan)
    void tv_apply_loan() {
        // Global.checkLogin gates the navigation; when it returns false nothing is started here.
        if (Global.checkLogin(getContext())) {
            startActivity(new Intent(getContext(), CertContainerActivity.class));
        }
    }

    //平台公告列表
    @OnClick(R.id.ll_news_list)
    void ll_news_list() {
        startActivity(new Intent(getContext(), NewsListActivity.class));
    }

    //立即还款
    @OnClick(R.id.tv_back_now)
    void tv_back_now() {
        // The order id and number passed on may still be null if no display status has been
        // received.
        if (Global.checkLogin(getContext())) {
            BackMoneyActivity.start(getContext(), mOrderId, mOrderSn);
        }
    }

    //客服
    @OnClick(R.id.tv_service)
    void tv_service() {
        if (Global.checkLogin(getContext())) {
            startActivity(new Intent(getContext(), ServiceActivity.class));
        }
    }

    /**
     * Returns every status-dependent view to its neutral look, so a panel from an earlier status
     * never stays visible; onTokenInvalid uses it too.
     */
    private void resetLayout() {
        mLlLoanApplying.setVisibility(View.GONE);
        mLlLoanApplySucceed.setVisibility(View.GONE);
        mLlWaitRepayment.setVisibility(View.GONE);
        mLlChangJiePaying.setVisibility(View.GONE);
        mIvHead.setVisibility(View.GONE);
        mIvMsg.setImageResource(R.mipmap.ic_msg_white);
    }

    @OnClick(R.id.fl_msg)
    void fl_msg() {
        if (Global.checkLogin(getContext())) {
            startActivity(new Intent(getContext(), MessageActivity.class));
        }
    }

    @Override
    public void onGetBannerListSucceed(List<BannerBean> bannerList) {
        resetRefreshLayout();

        mBannerBeanList.clear();
        mBannerBeanList.addAll(bannerList);

        // Each page is built from a banner's pic string in list order, so page i matches
        // mBannerBeanList index i for openBannerUrl.
        mBanner.setPages(NetImageLoadHolder::new, ArrayUtil.listConvertToStringList(bannerList, BannerBean::getPic));
        mBanner.setOnItemClickListener(this::openBannerUrl);
        mBanner.startTurning(TIME_BANNER_LOOPER);
    }

    private void openBannerUrl(int position) {
        BannerBean bannerBean = mBannerBeanList.get(position);
        String url = bannerBean.getUrl();
        // Only a URL that is non-null, not blank after trimming and not exactly "#" opens the web
        // view; for example " " and "#" do nothing, while "#a" opens.
        if (url != null && url.trim().length() != 0 && !url.equals("#")) {
            startActivity(MyWebViewActivity.getIntent(getContext(), bannerBean.getName(), bannerBean.getUrl()));
        }
    }

    @Override
    public void onGetIsNoReadSucceed(ReadBean readBean) {
        if (readBean.isNoRead()) {
            mVNewMsg.setVisibility(View.VISIBLE);
        } else {
            mVNewMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onGetDisplayStatus(int status, String content, String orderId, String orderNo) {
        // Stored before any branch, so the repay button uses the latest order even when no panel
        // is shown.
        mOrderId = orderId;
        mOrderSn = orderNo;
        resetLayout();
        // status codes come from the server's loan order flow
        if (status == 2) {
            mLlLoanApplying.setVisibility(View.VISIBLE);
        } else if (status == 3) {
            mLlLoanApplySucceed.setVisibility(View.VISIBLE);
        } else if (status == 4) {
            // Only status 4 fetches the order summary; its result arrives in onGetLoanSimpleInfo,
            // which fills the amount and time views.
            getPresenter().getLoanSimpleInfo(mOrderId, mOrderSn);
            mLlWaitRepayment.setVisibility(View.VISIBLE);
        } else if (status == 6) {
            mLlChangJiePaying.setVisibility(View.VISIBLE);
        }
        // Any status except 1, including codes with no panel such as 5, shows the head image and
        // swaps the message icon away from the white one; status 1 keeps resetLayout's look.
        if (status != 1) {
            mIvHead.setVisibility(View.VISIBLE);
            mIvMsg.setImageResource(R.mipmap.ic_msg);
        }
    }

    @Override
    public void onGetMaxMoney(String str) {
        mTvMaxMoney.setText(str);
    }

    @Override
    public void onGetNewsListSucceed(List<HelpFeedBackBean> newsList) {
        resetRefreshLayout();
        mLooperTextView.setTipList(ArrayUtil.listConvertToStringList(newsList, HelpFeedBackBean::getTitle));
    }

    @Override
    public void onTokenInvalid() {
        resetLayout();
    }

    @Override
    public void onGetLoanSimpleInfo(LoanOrderBean loanOrderBean) {
        mTvBankMoney.setText(String.format("还款金额：%s", loanOrderBean.getTotalMoney()));
        String time = loanOrderBean.getYyFkTime();
        if (time != null) {
            // Keeps only the text before the first space, so "A B" shows as "A"; a value without a
            // space is shown whole, and a null value is formatted by %s as "null".
            if (time.contains(" ")) {
                time = time.substring(0, time.indexOf(" "));
            }
        }
        mTvBankTime.setText(String.format("还款时间：%s", time));
    }

    /**
     * A network error only stops the refresh indicator and shows no message.
     */
    @Override
    public void onNetworkError() {
        resetRefreshLayout();
    }

    @Override
    public void onRequestFailed(String errMsg) {
        resetRefreshLayout();
        ToastHelper.getInstance().showWarn(errMsg);
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
    }

    /**
     * Ends both refresh and load-more, so the indicator stops whichever gesture started it. Only
     * the banner, news and failure callbacks call this.
     */
    private void resetRefreshLayout() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

}
