/*
 * Shows the required certification steps for a loan and sends the user either to the matching
 * certification screen or on to the loan application. Each load asks the presenter for the
 * mobile-verification URL and for the certification list. The replies arrive through showCertList
 * and onGetMobileUrlSuccess, which fill mBBList and mobileUrl. mBBList is shared by the adapter,
 * the item-click gate and the next-button check, and it holds only items that are both shown and
 * required. Alipay and Taobao results are passed back to the presenter, and a successful reply
 * reloads the list so the new state appears.
 */
package cn.garrarix.app.work.ui.loan.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseMvpFragment;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.work.common.DataSPUtils;
import cn.garrarix.app.work.common.MyWebViewActivity;
import cn.garrarix.app.work.model.HttpRespond;
import cn.garrarix.app.work.ui.home.presenter.Home2Presenter;
import cn.garrarix.app.work.ui.home.view.Home2View;
import cn.garrarix.app.work.ui.loan.activities.ApplyLoanActivity;
import cn.garrarix.app.work.ui.user.activities.BankCardCertActivity;
import cn.garrarix.app.work.ui.user.activities.IDCardCertActivity;
import cn.garrarix.app.work.ui.user.activities.MemberInfoActivity;
import cn.garrarix.app.work.ui.user.activities.SocialCertActivity;
import cn.garrarix.app.work.ui.user.model.CertBean;
import cn.fraudmetrix.octopus.aspirit.main.OctopusManager;
import cn.fraudmetrix.octopus.aspirit.main.OctopusTaskCallBack;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CertFragment extends BaseMvpFragment<Home2View, Home2Presenter> implements Home2View, OnRefreshListener {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView_bibei)
    RecyclerView mRvBiBei;
    private MyCertAdapter mBBAdapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and then
     * notifyDataSetChanged is called; assigning a new list would leave the adapter showing the old
     * one.
     */
    private List<CertBean> mBBList;
    /**
     * Filled from the mobile-URL reply; while it is null or empty, tapping the "mobile" step
     * cannot open the page.
     */
    String mobileUrl;

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        // Loading is skipped until the view exists, because the reply handler uses the refresh
        // layout and the list, which are only set up once the view is built.
        if (getView() == null) return;
        if (isVisibleToUser) {
            getData();
        }
    }

    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_cert;
    }

    //初始化控件
    @Override
    protected void initView() {
        mBBList = new ArrayList<>();
        mBBAdapter = new MyCertAdapter(R.layout.item_cert, mBBList);
        // This disables the RecyclerView's own vertical scrolling.
        mRvBiBei.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvBiBei.setAdapter(mBBAdapter);
        //去当前认证
        mBBAdapter.setOnItemClickListener((adapter, view, position) -> {
            CertBean certBean = mBBList.get(position);
            // checkIdCart returns true while the ID-card item is not yet approved, so every other
            // item is blocked until it is. If the list has no "card" item at all, every other item
            // stays blocked.
            if (!certBean.getCodes().equals("card") && checkIdCart()) {
                ToastHelper.getInstance().showWarn("必须先身份证认证");
            } else {
                startCertActivityByCode(certBean);
            }
        });
    }

    //检查身份证认证状态
    private boolean checkIdCart() {
        // Returns false only when a "card" item with state 1 is present. For example, a card item
        // in state 0 (under review) still counts as not certified and yields true.
        for (CertBean certBean : mBBList) {
            if (certBean.getCodes().equals("card") && certBean.getIsTiJiao() == 1) {
                return false;
            }
        }
        return true;
    }

    //检查必认界面是不是通过了
    private boolean checkBiBei() {
        for (CertBean certBean : mBBList) {
            // The result is true only if every listed item is in state 1. An empty list also gives
            // true, which is why btn_next rejects an empty list before calling this.
            if (certBean.getIsTiJiao() != 1) {
                return false;
            }
        }
        return true;
    }

    //跳转到申请借款ui
    @OnClick(R.id.btn_next)
    void btn_next() {
        if (mBBList.size() == 0) {
            ToastHelper.getInstance().showWarn("列表为空，请下拉重新获取");
            return;
        }
        if (checkBiBei()) {
            startActivity(new Intent(getContext(), ApplyLoanActivity.class));
            // Finishing the host activity means the back button from the application screen does
            // not return here.
            getActivity().finish();
        } else {
            ToastHelper.getInstance().showWarn("认证尚未全部通过");
        }
    }

    private void startCertActivityByCode(CertBean certBean) {
        // Only states other than 1 and 0 reach the switch: not started (-1) or any failure value.
        // A code the switch does not list does nothing.
        if (certBean.getIsTiJiao() == 1) {
            ToastHelper.getInstance().showWarn("已经申请过，无需重复申请");
            return;
        }
        if (certBean.getIsTiJiao() == 0) {
            ToastHelper.getInstance().showWarn("审核中，无需重复申请");
            return;
        }
        switch (certBean.getCodes()) { //根据 getCodes 选取对应的认证页面
            case "memberinfo":
                startActivity(new Intent(getContext(), MemberInfoActivity.class));
                break;
            case "card":
                startActivity(new Intent(getContext(), IDCardCertActivity.class));
                break;
            case "bank":
                startActivity(new Intent(getContext(), BankCardCertActivity.class));
                break;
            case "social":
                startActivity(new Intent(getContext(), SocialCertActivity.class));
                break;
            case "alipay":
                OctopusManager.getInstance().setNavImgResId(R.drawable.ic_back_black);
                // On state 0 the SDK's result string is handed to the presenter, whose reply comes
                // back in onPostAliPaySuccess; any other state only shows a retry warning.
                OctopusManager.getInstance().getChannel(getActivity(), "005004", null, new OctopusTaskCallBack() {
                    @Override
                    public void onCallBack(int statecode, String result) {
                        if (statecode == 0) {
                            getPresenter().addAliPayInfo(result);
                        } else {
                            ToastHelper.getInstance().showWarn("失败，请重试");
                        }
                    }
                });

                break;
            case "taobao":
                OctopusManager.getInstance().setNavImgResId(R.drawable.ic_back_black);
                OctopusManager.getInstance().getChannel(getActivity(), "005003", null, new OctopusTaskCallBack() {
                    @Override
                    public void onCallBack(int statecode, String result) {
                        Log.e("zz", "onTaoBao: " + statecode + result);
                        if (statecode == 0) {
                            getPresenter().addTaoBaoInfo(result);
                        } else {
                            ToastHelper.getInstance().showWarn("失败，请重试");
                        }
                    }
                });
                break;
            case "mobile":
                // If the URL is still empty after requesting it here, nothing opens on this tap
                // and the user has to tap again once the URL has arrived.
                if (TextUtils.isEmpty(mobileUrl)) getPresenter().getMobileUrl();
                if (!TextUtils.isEmpty(mobileUrl)) {
                    startActivity(MyWebViewActivity.getIntent(getContext(), "手机验证", mobileUrl, 34));
                }
                break;
        }
    }


    @Override
    protected void lazyLoadData() {

    }

    //这是用来初始化数据的
    @Override
    protected void initData() {
        // Pull-to-refresh runs the same load as the first display, resume and becoming visible.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getData());
        getData();
    }


    //创建MVPpresenter
    @Override
    protected Home2Presenter createPresenter() {
        return new Home2Presenter();
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    //网络错误
    @Override
    public void onNetworkError() {
        mRefreshLayout.finishRefresh();
    }

    //获取页面信息
    private void getData() {
        // The URL is fetched again on every load, so mobileUrl follows the latest server value.
        getPresenter().getMobileUrl();
        getPresenter().getCertList();
    }
    //得到认证信息
    @Override
    public void showCertList(HttpRespond<List<CertBean>> respond) {
        mRefreshLayout.finishRefresh();
        mBBList.clear();
        // These two values are stored before the result code is checked, so they are saved even
        // from a failed reply.
        DataSPUtils.saveMhPassback(respond.MhPassback);
        DataSPUtils.saveIdCerKey(respond.idCerKey);


        if (respond.result == 1) {
            for (CertBean cert : respond.data) {
                // Only items whose show flag and must flag are both "1" are kept. An item with
                // show "1" and must "0", for example, is left out of the list and of every check.
                if (cert.getIsShow().equals("1") && cert.getIsMust().equals("1")) {
                    mBBList.add(cert);
                }
            }
            mBBAdapter.notifyDataSetChanged();
        } else {
            ToastHelper.getInstance().showWarn(respond.message);
        }
    }


    class MyCertAdapter extends BaseQuickAdapter<CertBean, BaseViewHolder> {

        public MyCertAdapter(int layoutResId, @Nullable List<CertBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CertBean item) {
            ImageView view = helper.getView(R.id.item_cert_img);
            helper.setText(R.id.item_cert_name, item.getName());
            helper.setText(R.id.item_cert_state, getStateString(item));
            String imgUrl = item.getImgUrl1();
            // Certified items get the primary color and the second image URL; every other state
            // uses grey text and getImgUrl1.
            if (item.getIsTiJiao() == 1) {//判断当前是否认证
                helper.setTextColor(R.id.item_cert_state, getResources().getColor(R.color.colorPrimary));
                imgUrl = item.getImgUrl();
            } else {
                helper.setTextColor(R.id.item_cert_state, Color.parseColor("#888888"));
            }
            Glide.with(CertFragment.this.getContext()).load(imgUrl).into(view);
        }

        String getStateString(CertBean item) {
            String str;
            // The states -1, 0 and 1 map to the not-certified, under-review and certified labels,
            // and any other value shows the failure label.
            switch (item.getIsTiJiao()) {
                case -1:
                    str = "未认证";
                    break;
                case 0:
                    str = "审核中";
                    break;
                case 1:
                    str = "已认证";
                    break;
                default:
                    str = "认证失败";
                    break;
            }
            return str;
        }
    }

    @Override
    public void onPostAliPaySuccess(JSONObject jsonObject) {
        if (jsonObject.optInt("result") == 1) {
            // A result of 1 reloads both the URL and the list so the Alipay item shows its new
            // state; any other result shows the server message.
            getData();
        } else {
            ToastHelper.getInstance().showWarn(jsonObject.optString("message"));
        }
    }

    @Override
    public void onPostTBSuccess(JSONObject jsonObject) {
        if (jsonObject.optInt("result") == 1) {
            getData();
        } else {
            ToastHelper.getInstance().showWarn(jsonObject.optString("message"));
        }
    }

    @Override
    public void onGetMobileUrlSuccess(JSONObject jsonObject) {
        // A failed reply, or one without data, leaves the URL as it was.
        JSONObject data = jsonObject.optJSONObject("data");
        if (jsonObject.optInt("result") == 1 && data != null) {
            // optString returns "" when "urls" is absent, and the mobile step treats an empty
            // string the same as no URL.
            mobileUrl = data.optString("urls");
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData();
    }
}
