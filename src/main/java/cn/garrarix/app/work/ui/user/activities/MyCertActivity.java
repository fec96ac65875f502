package cn.garrarix.app.work.ui.user.activities;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseActivity;

/**
 * 我的认证
 */
public class MyCertActivity extends BaseActivity {

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_my_cert;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
