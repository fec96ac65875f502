package cn.garrarix.app.work.ui.home.activities;

import android.content.Context;
import android.content.Intent;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseActivity;

/**
 * 消息详情
 */
public class MessageDetailsActivity extends BaseActivity {

    public static void start(Context context, String id) {
        context.startActivity(new Intent(context, MessageDetailsActivity.class).putExtra("id", id));
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_message_details;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
