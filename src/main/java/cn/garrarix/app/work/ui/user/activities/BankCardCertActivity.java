package cn.garrarix.app.work.ui.user.activities;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseActivity;

/**
 * 银行卡认证
 */
public class BankCardCertActivity extends BaseActivity {

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_bank_card_cert;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
