package cn.garrarix.app.common.base;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity基类: 布局, 绑定, 初始化顺序
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder mUnbinder;
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound view ids in it.
        setContentView(setContentLayoutRes());
        mUnbinder = ButterKnife.bind(this);
        // Runs before initView so subclasses can rely on what the hook sets up, such as the
        // presenter in BaseMvpActivity.
        onBeforeInitView();
        initView();
        // initView may have finished the screen (missing extras): then nothing is loaded.
        if (!isFinishing()) {
            initData();
        }
    }

    /**
     * Hook for BaseMvpActivity: the presenter must exist before initView.
     */
    void onBeforeInitView() {
    }

    protected abstract int setContentLayoutRes();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Lets the content draw under a status bar of the given colour, with dark or light status bar
     * text.
     */
    protected void requestTranslucentStatusBar(int color, boolean darkStatusBarText) {
        // Below API 23 nothing is changed, so older devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        getWindow().setStatusBarColor(color == 0 ? Color.TRANSPARENT : color);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkStatusBarText) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // LAYOUT_FULLSCREEN lets the content draw under the status bar; LAYOUT_STABLE keeps the
        // insets from jumping when bars change.
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    protected void showLoadingDialog() {
        // The dialog is built once and reused; it is not cancelable, so only hideLoadingDialog
        // closes it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage("加载中...");
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.show();
    }

    protected void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        // Unbinding nulls the bound view fields, so no subclass code may touch them after this.
        mUnbinder.unbind();
        super.onDestroy();
    }
}
