/*
 * Shows customer-service contact details. initData asks ServicePresenter for them, and the
 * presenter calls back onGetServiceDataSucceed with a ServiceBean whose QQ, phone and WeChat
 * values fill three labels while Glide loads the WeChat QR image. Failures and network errors
 * appear as warning toasts. No loading indicator is ever shown for this screen, because both
 * loading callbacks are empty and the presenter does not call them.
 */
package cn.garrarix.app.work.ui.user.activities;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseMvpActivity;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.work.ui.user.model.ServiceBean;
import cn.garrarix.app.work.ui.user.presenter.ServicePresenter;
import cn.garrarix.app.work.ui.user.view.ServiceView;

import com.bumptech.glide.Glide;

/**
 * 客服：QQ、电话、微信及微信二维码
 */
public class ServiceActivity extends BaseMvpActivity<ServiceView, ServicePresenter> implements ServiceView {

    @BindView(R.id.tv_qq)
    TextView mTvQq;
    @BindView(R.id.tv_tel)
    TextView mTvTel;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    @BindView(R.id.iv_qr)
    ImageView mIvQr;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_service;
    }

    @Override
    protected ServicePresenter createPresenter() {
        return new ServicePresenter();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // This is the screen's only request, and its result arrives in onGetServiceDataSucceed or
        // onRequestFailed.
        mPresenter.getServiceData();
    }

    @Override
    public void onGetServiceDataSucceed(ServiceBean bean) {
        // Each label is the fixed caption followed by the value. A null value prints as the text
        // null, because String.format renders a null argument that way.
        mTvQq.setText(String.format("客服QQ：%s", bean.getQQ()));
        mTvTel.setText(String.format("客服电话：%s", bean.getTel()));
        mTvWechat.setText(String.format("客服微信：%s", bean.getWeChat()));
        // Glide ties the image load to this activity's lifecycle, so the load is dropped if the
        // screen closes first.
        Glide.with(this).load(bean.getWeChatQR()).into(mIvQr);
    }

    @Override
    public void onRequestFailed(String msg) {
        ToastHelper.getInstance().showWarn(msg);
    }

    @Override
    public void onNetworkError() {
        // No hideLoadingView call is needed here, because this screen never shows a loading view.
        ToastHelper.getInstance().showWarn("网络异常");
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
    }
}
