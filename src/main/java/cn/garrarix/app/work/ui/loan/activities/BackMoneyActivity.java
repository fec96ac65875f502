package cn.garrarix.app.work.ui.loan.activities;

import android.content.Context;
import android.content.Intent;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseActivity;

/**
 * 还款
 */
public class BackMoneyActivity extends BaseActivity {

    public static void start(Context context, String orderId, String orderSn) {
        context.startActivity(new Intent(context, BackMoneyActivity.class).putExtra("orderId", orderId).putExtra("orderSn", orderSn));
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_back_money;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
