/*
 * Home screen that hosts four fragment pages in a ViewPager switched by a RadioGroup tab bar. Each
 * check change, whether tapped or set through checkMoudle, goes through one listener that moves
 * the pager and sets the status bar. The second tab requires login and falls back to the first tab
 * when the user is not logged in. MainPresenter is asked for an update check at start and for
 * pop-up data on each resume, and it answers through onGetUpdate and onGetPopInfo.
 */
package cn.garrarix.app.work.ui.home.activities;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import cn.garrarix.app.R;
import cn.garrarix.app.common.adapter.GeneralFragmentPagerAdapter;
import cn.garrarix.app.common.base.BaseMvpActivity;
import cn.garrarix.app.common.utils.SPUtils;
import cn.garrarix.app.work.model.HttpRespond;
import cn.garrarix.app.work.model.PopBean;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.home.fragments.HomePage1Fragment;
import cn.garrarix.app.work.ui.home.fragments.HomePage2Fragment;
import cn.garrarix.app.work.ui.home.fragments.HomePage3Fragment;
import cn.garrarix.app.work.ui.home.fragments.HomePage4Fragment;
import cn.garrarix.app.work.ui.home.presenter.MainPresenter;
import cn.garrarix.app.work.ui.home.view.MainView;
import cn.garrarix.app.work.ui.user.model.UpdateBean;
import cn.garrarix.app.work.ui.widgets.PicDialog;
import cn.garrarix.app.work.ui.widgets.UpdateDialog;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseMvpActivity<MainView, MainPresenter> implements MainView {

    @BindView(R.id.vp_fragment)
    ViewPager mVpFragment;
    @BindView(R.id.rg_tab)
    RadioGroup mRgTab;

    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar(0, false);
        initTabBar();
    }

    /**
     * Kept apart from mFragments so that onActivityResult can forward results to the fourth page.
     */
    private HomePage4Fragment mHomePage4Fragment;

    private void initTabBar() {
        mFragments.add(new HomePage1Fragment());
        mFragments.add(new HomePage2Fragment());
        mFragments.add(new HomePage3Fragment());
        mHomePage4Fragment = new HomePage4Fragment();
        mFragments.add(mHomePage4Fragment);
        mVpFragment.setAdapter(new GeneralFragmentPagerAdapter(getSupportFragmentManager(), mFragments));

        // The pager moves without animation. The second argument to requestTranslucentStatusBar is
        // true for tabs 0 to 2 and false for tab 3.
        mRgTab.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_0:
                    mVpFragment.setCurrentItem(0,false);
                    requestTranslucentStatusBar(0, true);
                    break;
                case R.id.rb_1:
                    // When the user is not logged in, checkLogin has already opened the login
                    // screen. Checking rb_0 re-enters this listener and shows the first page, and
                    // the return skips the move to page 1.
                    if (! Global.checkLogin(this)) {
                        mRgTab.check(R.id.rb_0);
                        return;
                    }
                    mVpFragment.setCurrentItem(1,false);
                    requestTranslucentStatusBar(0, true);
                    break;
                case R.id.rb_2:
                    mVpFragment.setCurrentItem(2,false);
                    requestTranslucentStatusBar(0, true);
                    break;
                case R.id.rb_3:
                    mVpFragment.setCurrentItem(3,false);
                    requestTranslucentStatusBar(0, false);
                    break;

            }
        });

        // A limit of 4 with four pages keeps every page alive, so switching tabs does not recreate
        // fragments.
        mVpFragment.setOffscreenPageLimit(4);
        // Checked after the listener is set, so the listener fires and selects page 0 on start.
        mRgTab.check(R.id.rb_0);
    }

    @Override
    protected void initData() {
        mPresenter.checkUpdate();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void onGetUpdate(final UpdateBean updateBean) {
        // A forced update gets a single button and cannot be cancelled. Confirming leaves the
        // dialog open while the link opens in the browser, whereas a normal update's dialog is
        // dismissed first.
        Dialog dialog = new UpdateDialog.Builder(this)
                .setTitle("发现新版本" + updateBean.getVer())
                .setContent(updateBean.getUpdates())
                .setSingleBtn(updateBean.isForceUpdate())
                .setListener(new UpdateDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        if (!updateBean.isForceUpdate()) {
                            dialog.dismiss();
                        }
                        openSystemBrowser(updateBean.getUrl());
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build();
        dialog.setCancelable(!updateBean.isForceUpdate());
        dialog.show();
    }

    /**
     * Set once a pop-up image has been shown, so later resumes of this activity instance show no
     * more pop-ups. A new instance starts with it unset.
     */
    private boolean mIsHasTan = false;

    @Override
    public void onGetPopInfo(HttpRespond<PopBean> respond) {
        if (respond.data.getImgurl() == null || respond.data.getImgurl().trim().length() <= 0) {
            return;
        }

        //当前已经显示过了图片
        if (mIsHasTan) {
            return;
        }

        PicDialog.newInstance(respond.data.getImgurl(), respond.data.getLinkurl()).show(getSupportFragmentManager(), "pic");
        // Records the show time under "tan_flag" through SPUtils; this class never reads the value
        // back.
        SPUtils.put(MainActivity.this, "tan_flag", System.currentTimeMillis());
        mIsHasTan = true;
    }

    private void openSystemBrowser(String uri) {
        // Any failure to open the link, such as no app handling the intent, ends in a toast
        // instead of a crash.
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(uri));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "创建下载任务失败，请检查更新地址", Toast.LENGTH_SHORT).show();
        }
    }

    long lastPressBackKeyTime = 0L;

    private static final long DELAY_TIME = 1500;

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // The first press records the time and shows a toast. For example, presses at 10000 ms and
        // then 11200 ms exit (1200 < 1500). A second press at 11600 ms shows the toast again and
        // restarts the window. Because the field starts at 0, the first press never exits.
        if (currentTimeMillis - lastPressBackKeyTime < DELAY_TIME) {
            super.onBackPressed();
        } else {
            lastPressBackKeyTime = currentTimeMillis;
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Selects a tab by index 0 to 3 through the same listener, so index 1 still goes through the
     * login check. Any other index does nothing.
     */
    public void checkMoudle(int index) {
        switch (index) {
            case 0:
                mRgTab.check(R.id.rb_0);
                break;
            case 1:
                mRgTab.check(R.id.rb_1);
                break;
            case 2:
                mRgTab.check(R.id.rb_2);
                break;
            case 3:
                mRgTab.check(R.id.rb_3);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mHomePage4Fragment.onHostActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the pop-up request repeats each time the screen returns, and
        // mIsHasTan limits how often it is displayed.
        mPresenter.getPopWindowData();
    }
}
