package cn.garrarix.app.work.ui.user.activities;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseActivity;

/**
 * 身份认证
 */
public class IDCardCertActivity extends BaseActivity {

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_id_card_cert;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
