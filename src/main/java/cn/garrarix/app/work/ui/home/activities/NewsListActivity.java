/*
 * Lists announcement titles and opens the detail screen for a tapped item. The adapter is built
 * around mNewsList itself, so onGetNewsListSucceed refills that same list in place and notifies
 * the adapter, and the click handler reads the tapped item's id from it by position. initData
 * makes one request with argument 0; failures show a warning toast and the loading callbacks do
 * nothing.
 */
package cn.garrarix.app.work.ui.home.activities;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseMvpActivity;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.work.model.NewsModel;
import cn.garrarix.app.work.ui.home.presenter.NewsListPresenter;
import cn.garrarix.app.work.ui.home.view.NewsListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 平台公告列表，点击进入详情
 */
public class NewsListActivity extends BaseMvpActivity<NewsListView, NewsListPresenter> implements NewsListView {

    @BindView(R.id.rv_news)
    RecyclerView mRvNews;
    /**
     * Shared with the adapter; assigning a new list here instead of changing this one would leave
     * the adapter showing the old items.
     */
    List<NewsModel> mNewsList = new ArrayList<>();
    BaseQuickAdapter<NewsModel, BaseViewHolder> mAdapter;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_news_list;
    }

    @Override
    protected NewsListPresenter createPresenter() {
        return new NewsListPresenter();
    }

    @Override
    protected void initView() {
        mAdapter = new BaseQuickAdapter<NewsModel, BaseViewHolder>(R.layout.item_news, mNewsList) {
            @Override
            protected void convert(BaseViewHolder helper, NewsModel item) {
                helper.setText(R.id.tv_title, item.getTitle());
            }
        };
        // position indexes mNewsList directly, which holds because the adapter shows exactly this
        // list with no header added.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                NewsDetailsActivity.start(this, mNewsList.get(position).getID()));
        mRvNews.setLayoutManager(new LinearLayoutManager(this));
        mRvNews.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getNewsList(0);
    }

    @Override
    public void onGetNewsListSucceed(List<NewsModel> newsList) {
        // Clearing before adding keeps the same list object; an empty reply leaves the screen
        // empty.
        mNewsList.clear();
        mNewsList.addAll(newsList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestFailed(String msg) {
        ToastHelper.getInstance().showWarn(msg);
    }

    @Override
    public void onNetworkError() {
        ToastHelper.getInstance().showWarn("网络异常");
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
    }
}
