package cn.garrarix.app.work.ui.user.activities;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseActivity;

/**
 * 帮助与反馈
 */
public class HelpFeedBackActivity extends BaseActivity {

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_help_feed_back;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
