package cn.garrarix.app.work.ui.user.activities;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseActivity;

/**
 * 社保认证
 */
public class SocialCertActivity extends BaseActivity {

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_social_cert;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
