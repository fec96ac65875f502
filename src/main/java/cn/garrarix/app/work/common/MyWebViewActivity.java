/*
 * Shows a WebView page in one of two ways, chosen by the extras. With a url extra it loads that
 * address directly. Otherwise it asks the presenter for the page by type and id and renders the
 * HTML that comes back. The presenter's callbacks drive the title, the loading dialog and the
 * warning toasts.
 */
package cn.garrarix.app.work.common;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseMvpActivity;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.work.model.SinglePageBean;

/**
 * 网页：按标题和地址打开，或按类型和ID从服务器取内容显示
 */
public class MyWebViewActivity extends BaseMvpActivity<MyWebViewView, MyWebViewPresenter> implements MyWebViewView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.wv_web)
    WebView mWebView;

    /**
     * These static factories differ from Activity.getIntent() in their parameters; the no-argument
     * getIntent() calls below read this screen's own intent.
     */
    public static Intent getIntent(Context context, String title, String url) {
        return new Intent(context, MyWebViewActivity.class).putExtra("title", title).putExtra("url", url);
    }

    //flag 34 为手机运营商认证页
    public static Intent getIntent(Context context, String title, String url, int flag) {
        return getIntent(context, title, url).putExtra("flag", flag);
    }

    public static Intent getIntent(Context context, int type, int id) {
        return new Intent(context, MyWebViewActivity.class).putExtra("type", type).putExtra("id", id);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_my_web_view;
    }

    @Override
    protected MyWebViewPresenter createPresenter() {
        return new MyWebViewPresenter();
    }

    @Override
    protected void initView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 页面内的链接仍在本页打开
        mWebView.setWebViewClient(new WebViewClient());
        // Intents built from type and id carry no title extra, so the title stays empty until the
        // page arrives.
        mTvTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            mWebView.loadUrl(url);
        } else {
            // When the extras are missing, type and id both default to 0.
            mPresenter.getPage(getIntent().getIntExtra("type", 0), getIntent().getIntExtra("id", 0));
        }
    }

    @Override
    public void onGetPageSucceed(SinglePageBean page) {
        mTvTitle.setText(page.getTitle());
        // Loads the server's HTML as a string; with a null base URL the page's base is
        // about:blank.
        mWebView.loadDataWithBaseURL(null, page.getContents(), "text/html", "utf-8", null);
    }

    @Override
    public void onRequestFailed(String msg) {
        ToastHelper.getInstance().showWarn(msg);
    }

    @Override
    public void showLoadingView() {
        showLoadingDialog();
    }

    @Override
    public void hideLoadingView() {
        hideLoadingDialog();
    }

    @Override
    public void onNetworkError() {
        // addTask's error path reaches only onNetworkError, not hideLoadingView, so the dialog is
        // closed here.
        hideLoadingDialog();
        ToastHelper.getInstance().showWarn("网络异常");
    }
}
