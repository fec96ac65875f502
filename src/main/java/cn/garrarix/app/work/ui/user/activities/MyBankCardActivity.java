package cn.garrarix.app.work.ui.user.activities;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseActivity;

/**
 * 我的银行卡
 */
public class MyBankCardActivity extends BaseActivity {

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_my_bank_card;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
