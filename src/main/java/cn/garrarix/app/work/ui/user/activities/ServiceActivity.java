package cn.garrarix.app.work.ui.user.activities;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseActivity;

/**
 * 客服
 */
public class ServiceActivity extends BaseActivity {

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_service;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
