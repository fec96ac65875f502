package cn.garrarix.app.work.ui.loan.activities;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseActivity;

/**
 * 认证: hosts CertFragment (in its layout), which opens the loan application and closes this screen.
 */
public class CertContainerActivity extends BaseActivity {

    /**
     * All work happens in CertFragment, declared in this layout, so initView and initData stay
     * empty.
     */
    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_cert_container;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
