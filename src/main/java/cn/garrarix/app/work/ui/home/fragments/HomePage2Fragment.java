/*
 * Loads a list of certification items and splits the shown ones into a required list and an
 * optional list, each displayed in its own RecyclerView. Tapping an item opens the matching
 * certification screen, the OctopusManager channel flow, or a web page for the "mobile" code.
 * getData sends two presenter requests, and their replies come back through showCertList and
 * onGetMobileUrlSuccess. Those replies refill the two lists shared by the adapters and click
 * handlers, and cache the mobile URL. Data is fetched again on resume, when the fragment becomes
 * visible with its view created, on pull to refresh, and after an SDK result is posted
 * successfully.
 */
package cn.garrarix.app.work.ui.home.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseMvpFragment;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.work.common.DataSPUtils;
import cn.garrarix.app.work.common.MyWebViewActivity;
import cn.garrarix.app.work.model.HttpRespond;
import cn.garrarix.app.work.ui.home.presenter.Home2Presenter;
import cn.garrarix.app.work.ui.home.view.Home2View;
import cn.garrarix.app.work.ui.user.activities.BankCardCertActivity;
import cn.garrarix.app.work.ui.user.activities.IDCardCertActivity;
import cn.garrarix.app.work.ui.user.activities.MemberInfoActivity;
import cn.garrarix.app.work.ui.user.activities.SocialCertActivity;
import cn.garrarix.app.work.ui.user.model.CertBean;
import cn.fraudmetrix.octopus.aspirit.bean.OctopusParam;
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

public class HomePage2Fragment extends BaseMvpFragment<Home2View, Home2Presenter> implements Home2View, OnRefreshListener
{
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView_kexuan)
    RecyclerView mRvKeXuan;
    @BindView(R.id.recyclerView_bibei)
    RecyclerView mRvBiBei;
    @BindView(R.id.line_xuan)
    LinearLayout line_xuan;

    /**
     * The adapters are built on these same list objects, so clearing, refilling and notifying them
     * is how the screen updates. The click handlers also index into them by adapter position.
     */
    private List<CertBean> mKXList;
    private MyCertAdapter mKXAdapter;
    private List<CertBean> mBBList;
    private MyCertAdapter mBBAdapter;

    /**
     * Stays null until onGetMobileUrlSuccess gets a reply with result 1 and a data object. After
     * that it keeps the last URL received.
     */
    String mobileUrl;

    @Override
    protected int setLayoutResource()
    {
        return R.layout.fragment_home_page2;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Refetching on every resume means a status changed on a certification screen shows up
        // when the user comes back here.
        getData();
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser)
    {
        super.onVisibilityChanged(isVisibleToUser);
        // A visibility change can arrive before the view is created. The check makes sure replies
        // only reach the bound views once they exist.
        if (getView() != null && isVisibleToUser)
            getData();
    }

    @Override
    protected void initView()
    {
        mKXList = new ArrayList<>();
        mBBList = new ArrayList<>();
        mKXAdapter = new MyCertAdapter(R.layout.item_cert, mKXList);
        mBBAdapter = new MyCertAdapter(R.layout.item_cert, mBBList);
        // Vertical scrolling is turned off in each list's own layout manager, so the list does not
        // scroll by itself.
        mRvKeXuan.setLayoutManager(new LinearLayoutManager(getContext())
        {
            @Override
            public boolean canScrollVertically()
            {
                return false;
            }
        });
        mRvKeXuan.setAdapter(mKXAdapter);
        mRvBiBei.setLayoutManager(new LinearLayoutManager(getContext())
        {
            @Override
            public boolean canScrollVertically()
            {
                return false;
            }
        });
        mRvBiBei.setAdapter(mBBAdapter);
        // An optional item opens only if the ID card item is certified first and then every
        // required item is certified. For example, required items card = 1 and bank = 0 pass the
        // first check but fail the second, so a warning is shown.
        mKXAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (checkIdCart())
            {
                ToastHelper.getInstance().showWarn("必须先身份证认证");
                return;
            }
            if (!checkBiBei())
            {
                ToastHelper.getInstance().showWarn("必备认证必须先通过");
                return;
            }
            startCertActivityByCode(mKXList.get(position));
        });
        mBBAdapter.setOnItemClickListener((adapter, view, position) -> {
            CertBean certBean = mBBList.get(position);
            //认证身份证不用见证身份证 其他认证必须先认证身份证
            if(!certBean.getCodes().equals("card"))
                if (checkIdCart())
                {
                    ToastHelper.getInstance().showWarn("必须先身份证认证");
                    return;
                }
            startCertActivityByCode(certBean);
        });
    }


    /**
     * 判断身份证验证是否通过
     * true 不通过  false 通过
     */
    private boolean checkIdCart()
    {
        // Only the required list is searched. The check passes only when it holds a "card" item
        // with status 1. A "card" item that sits only in the optional list, or an empty required
        // list, returns true, which blocks the tap.
        for (CertBean item : mBBList)
            if (item.getCodes().equals("card") && item.getIsTiJiao() == 1)
                return false;
        return true;
    }

    /**
     * 判断必须认证是否都通过
     * true 通过  false 不通过
     */
    private boolean checkBiBei()
    {
        // Stops at the first required item whose status is not 1. An empty required list yields
        // true.
        for (CertBean item : mBBList)
            if (item.getIsTiJiao() != 1)
                return false;
        return true;
    }

    private void startCertActivityByCode(CertBean certBean)
    {
        // The status values follow getStateString: -1 is not certified, 0 is under review, 1 is
        // certified, and anything else is failed. Only not-certified and failed items get past
        // these two checks.
        if (certBean.getIsTiJiao() == 1)
        {
            ToastHelper.getInstance().showWarn("已经申请过，无需重复申请");
            return;
        }
        //审核中的认证也不能点击
        if (certBean.getIsTiJiao() == 0)
        {
            ToastHelper.getInstance().showWarn("审核中，无需重复申请");
            return;
        }
        //前往个人认证页面
        int toActivityCode;
        //认证代码：alipay 支付宝授权,bank 银行卡,card 身份证,mobile 第三方手机授权,memberinfo 个人信息,social 公积金社保,taobao 淘宝
        switch (certBean.getCodes())
        {
            case "bank":
                toActivityCode = 2;
                break;
            case "card":
                toActivityCode = 0;
                break;
            case "social":
                toActivityCode = 3;
                break;
            case "alipay":
                toActivityCode = 4;
                break;
            case "taobao":
                toActivityCode = 5;
                break;
            case "mobile":
                toActivityCode = 6;
                break;
            case "memberinfo":
                toActivityCode = 1;
                break;
            default:
                toActivityCode = -1;
        }
        switch (toActivityCode)
        {
            case 0:
                startActivity(new Intent(getContext(), IDCardCertActivity.class));
                break;
            case 1:
                startActivity(new Intent(getContext(), MemberInfoActivity.class));
                break;
            case 2:
                startActivity(new Intent(getContext(), BankCardCertActivity.class));
                break;
            case 3:
                startActivity(new Intent(getContext(), SocialCertActivity.class));
                break;
            case 4:
                // The passback value read here is the one saved by showCertList. A statecode of 0
                // passes the SDK result to the presenter, and the server reply arrives in
                // onPostAliPaySuccess. Any other statecode only shows a retry warning.
                OctopusParam aliPayParam = new OctopusParam();
                aliPayParam.passbackarams = DataSPUtils.getMhPassback();
                OctopusManager.getInstance().setNavImgResId(R.drawable.ic_back_black);
                OctopusManager.getInstance().getChannel(getActivity(), "005004", aliPayParam, new OctopusTaskCallBack()
                {
                    @Override
                    public void onCallBack(int statecode, String result)
                    {
                        if (statecode == 0)
                            getPresenter().addAliPayInfo(result);
                        else
                            ToastHelper.getInstance().showWarn("失败，请重试");
                    }
                });
                break;
            case 5:
                // Works the same way as the "alipay" case, but with a different channel code. The
                // reply to the posted result arrives in onPostTBSuccess.
                OctopusParam taoBaoParam = new OctopusParam();
                taoBaoParam.passbackarams = DataSPUtils.getMhPassback();
                OctopusManager.getInstance().setNavImgResId(R.drawable.ic_back_black);
                OctopusManager.getInstance().getChannel(getActivity(), "005003", taoBaoParam, new OctopusTaskCallBack()
                {
                    @Override
                    public void onCallBack(int statecode, String result)
                    {
                        Log.e("zz", "onTaoBao: " + statecode + result);
                        if (statecode == 0)
                            getPresenter().addTaoBaoInfo(result);
                        else
                            ToastHelper.getInstance().showWarn("失败，请重试");
                    }
                });
                break;
            case 6:
                // When no URL is cached yet, a fetch is requested. The second check opens the web
                // page only if onGetMobileUrlSuccess has already stored a URL by then; otherwise
                // this tap opens nothing.
                if (TextUtils.isEmpty(mobileUrl))
                    getPresenter().getMobileUrl();
                if (!TextUtils.isEmpty(mobileUrl))
                    startActivity(MyWebViewActivity.getIntent(getContext(), "手机验证", mobileUrl, 34));
                break;
        }

    }

    @Override
    protected void lazyLoadData()
    {

    }

    @Override
    protected void initData()
    {
        // Pull to refresh reruns both requests, and showCertList or onNetworkError ends the
        // refresh animation.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getData());
        getData();
    }

    @Override
    protected Home2Presenter createPresenter()
    {
        return new Home2Presenter();
    }

    @Override
    public void showLoadingView()
    {

    }

    @Override
    public void hideLoadingView()
    {

    }

    @Override
    public void onNetworkError()
    {
        // Stops the refresh animation so it does not keep spinning. The lists keep their current
        // contents.
        mRefreshLayout.finishRefresh();
    }

    /**
     * 获取数据
     */
    private void getData()
    {
        // The two requests are independent. Nothing here depends on which reply arrives first.
        getPresenter().getMobileUrl();
        getPresenter().getCertList();
    }

    @Override
    public void showCertList(HttpRespond<List<CertBean>> httpRespond)
    {
        // The third-party SDK is initialised from the response config before the result code is
        // checked; a reply without the config (such as a failed one) leaves it as it was.
        if (httpRespond.moheConfig != null)
            OctopusManager.getInstance().init(getContext(), httpRespond.moheConfig.partnerCode, httpRespond.moheConfig.partnerKey);
        mRefreshLayout.finishRefresh();
        mKXList.clear();
        mBBList.clear();

        // The passback and key are saved before the result is checked. The SDK flows in
        // startCertActivityByCode read the passback later.
        DataSPUtils.saveMhPassback(httpRespond.MhPassback);
        DataSPUtils.saveIdCerKey(httpRespond.idCerKey);
        if (httpRespond.result == 1)
        {
            // Items whose isShow is not "1" are dropped. Among the shown items, isMust "1" goes to
            // the required list and any other value goes to the optional list. For example, an
            // item with isShow "1" and isMust "0" lands in the optional list.
            for (CertBean bean : httpRespond.data)
            {
                if (bean.getIsShow().equals("1"))
                {
                    if (bean.getIsMust().equals("1"))
                    {
                        mBBList.add(bean);
                    } else
                    {
                        mKXList.add(bean);
                    }
                }
            }
            mBBAdapter.notifyDataSetChanged();
            mKXAdapter.notifyDataSetChanged();
            // The optional section is hidden while there are no optional items and shown again
            // when a later refresh brings some.
            if (mKXList.size() < 1)
            {
                line_xuan.setVisibility(View.GONE);
            } else
            {
                line_xuan.setVisibility(View.VISIBLE);
            }
        } else
        {
            ToastHelper.getInstance().showWarn(httpRespond.message);
        }
    }

    /**
     * Binds each item's name, status text, status color and icon, reading everything from the
     * CertBean passed in.
     */
    class MyCertAdapter extends BaseQuickAdapter<CertBean, BaseViewHolder>
    {
        public MyCertAdapter(int layoutResId, @Nullable List<CertBean> data)
        {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CertBean item)
        {
            ImageView imageView = helper.getView(R.id.item_cert_img);
            helper.setText(R.id.item_cert_name, item.getName());
            helper.setText(R.id.item_cert_state, getStateString(item));
            // Certified items (status 1) show imgUrl with the primary color. Every other status
            // shows imgUrl1 in grey.
            String imgurl = item.getImgUrl1();
            if (item.getIsTiJiao() == 1)
            {
                helper.setTextColor(R.id.item_cert_state, getResources().getColor(R.color.colorPrimary));
                imgurl = item.getImgUrl();
            } else
            {
                helper.setTextColor(R.id.item_cert_state, Color.parseColor("#888888"));
            }
            Glide.with(HomePage2Fragment.this.getContext()).load(imgurl).into(imageView);
        }

        /**
         * Status -1 gives "未认证", 0 gives "审核中", 1 gives "已认证", and any other value gives "认证失败".
         */
        String getStateString(CertBean certBean)
        {
            switch (certBean.getIsTiJiao())
            {
                case -1:
                    return "未认证";
                case 0:
                    return "审核中";
                case 1:
                    return "已认证";
                default:
                    return "认证失败";
            }
        }
    }


    @Override
    public void onPostAliPaySuccess(JSONObject jsonObject)
    {
        // A result of 1 reloads the list so the new status appears. Otherwise the server message
        // is shown as a warning.
        if (jsonObject.optInt("result") == 1)
        {
            getData();
        } else
        {
            ToastHelper.getInstance().showWarn(jsonObject.optString("message"));
        }
    }

    @Override
    public void onPostTBSuccess(JSONObject jsonObject)
    {
        // Same handling as onPostAliPaySuccess, applied to the posted result of the "taobao" flow.
        if (jsonObject.optInt("result") == 1)
        {
            getData();
        } else
        {
            ToastHelper.getInstance().showWarn(jsonObject.optString("message"));
        }
    }

    @Override
    public void onGetMobileUrlSuccess(JSONObject jsonObject)
    {
        // A failed reply, or one without data, leaves the URL as it was.
        JSONObject data = jsonObject.optJSONObject("data");
        if (jsonObject.optInt("result") == 1 && data != null)
            mobileUrl = data.optString("urls");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout)
    {
        getData();
    }
}
