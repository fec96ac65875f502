package cn.garrarix.app.work.common;

import android.content.Context;
import android.content.Intent;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseActivity;

/**
 * 网页
 */
public class MyWebViewActivity extends BaseActivity {

    public static Intent getIntent(Context context, String title, String url) {
        return new Intent(context, MyWebViewActivity.class).putExtra("title", title).putExtra("url", url);
    }

    public static Intent getIntent(Context context, String title, String url, int flag) {
        return getIntent(context, title, url).putExtra("flag", flag);
    }

    public static Intent getIntent(Context context, int type, int id) {
        return new Intent(context, MyWebViewActivity.class).putExtra("type", type).putExtra("id", id);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_my_web_view;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
