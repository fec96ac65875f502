package cn.garrarix.app.work.ui.user.activities;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseActivity;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity {

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
