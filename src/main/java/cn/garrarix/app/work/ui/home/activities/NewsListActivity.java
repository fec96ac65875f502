package cn.garrarix.app.work.ui.home.activities;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseActivity;

/**
 * 公告
 */
public class NewsListActivity extends BaseActivity {

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_news_list;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
