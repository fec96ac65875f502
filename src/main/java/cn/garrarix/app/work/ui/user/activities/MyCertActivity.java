/*
 * Shows a HomePage2Fragment in the layout's fl_container. The fragment is placed with replace
 * during initView, and the activity loads no data of its own.
 */
package cn.garrarix.app.work.ui.user.activities;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseActivity;
import cn.garrarix.app.work.ui.home.fragments.HomePage2Fragment;

/**
 * 我的认证：与认证标签页相同的列表和规则，直接放一个 HomePage2Fragment。
 */
public class MyCertActivity extends BaseActivity {

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_my_cert;
    }

    @Override
    protected void initView() {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new HomePage2Fragment()).commit();
    }

    @Override
    protected void initData() {

    }
}
