package cn.garrarix.app.work.ui.loan.activities;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseActivity;

/**
 * 选择优惠券
 */
public class ChooseCouponActivity extends BaseActivity {

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_choose_coupon;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
