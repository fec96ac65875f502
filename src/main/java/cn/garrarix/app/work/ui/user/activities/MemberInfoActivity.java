package cn.garrarix.app.work.ui.user.activities;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseActivity;

/**
 * 个人信息
 */
public class MemberInfoActivity extends BaseActivity {

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_member_info;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
