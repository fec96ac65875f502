/*
 * Shows one announcement's title and body. start stores the news id under the "id" extra, initData
 * passes it to the presenter, and the presenter's reply arrives through the view callbacks:
 * success fills the two bound text views, while failure or a network error shows a warning toast.
 * Loading callbacks are empty, so nothing signals that the request is running.
 */
package cn.garrarix.app.work.ui.home.activities;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseMvpActivity;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.work.model.NewsModel;
import cn.garrarix.app.work.ui.home.presenter.NewsDetailsPresenter;
import cn.garrarix.app.work.ui.home.view.NewsDetailsView;

/**
 * 公告详情
 */
public class NewsDetailsActivity extends BaseMvpActivity<NewsDetailsView, NewsDetailsPresenter> implements NewsDetailsView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    /**
     * initData reads this same "id" key; a missing extra reaches the presenter as null.
     */
    public static void start(Context context, String id) {
        context.startActivity(new Intent(context, NewsDetailsActivity.class).putExtra("id", id));
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_news_details;
    }

    @Override
    protected NewsDetailsPresenter createPresenter() {
        return new NewsDetailsPresenter();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        mPresenter.getNewsDetails(getIntent().getStringExtra("id"));
    }

    @Override
    public void onGetNewsDetailsSucceed(NewsModel newsModel) {
        mTvTitle.setText(newsModel.getTitle());
        // Contents is set as plain text, so any markup in it is shown literally.
        mTvContent.setText(newsModel.getContents());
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
