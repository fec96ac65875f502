/*
 * Shows one message's title, send time and body. start puts the message id into the "id" extra,
 * initData reads it back and asks the presenter for the details, and the presenter answers through
 * the view callbacks, which fill the three bound text views or show a warning toast. The loading
 * callbacks are empty, so no progress indicator appears.
 */
package cn.garrarix.app.work.ui.home.activities;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseMvpActivity;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.work.ui.home.presenter.MessageDetailsPresenter;
import cn.garrarix.app.work.ui.home.view.MessageDetailsView;
import cn.garrarix.app.work.ui.user.model.MessageDetailsBean;

/**
 * 消息详情，打开后服务器将该消息记为已读
 */
public class MessageDetailsActivity extends BaseMvpActivity<MessageDetailsView, MessageDetailsPresenter> implements MessageDetailsView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    /**
     * The key "id" must match the one initData reads; without it getStringExtra yields null and
     * that null goes to the presenter.
     */
    public static void start(Context context, String id) {
        context.startActivity(new Intent(context, MessageDetailsActivity.class).putExtra("id", id));
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_message_details;
    }

    @Override
    protected MessageDetailsPresenter createPresenter() {
        return new MessageDetailsPresenter();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        mPresenter.getMessageDetails(getIntent().getStringExtra("id"));
    }

    @Override
    public void onGetMessageDetailsSucceed(MessageDetailsBean bean) {
        // The bean's fields are shown unformatted, SendTime included.
        mTvTitle.setText(bean.Title);
        mTvTime.setText(bean.SendTime);
        mTvContent.setText(bean.Contents);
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
