/*
 * Paged list of messages with pull-to-refresh and load-more: refresh reloads page 1, and load-more
 * asks MessagePresenter for the next page. Results arrive in onGetMessageListSucceed or in one of
 * the failure callbacks. currentPage is the shared state: it changes before each request and is
 * rolled back on failure. The inner MessageAdapter renders mMessageBeanList directly, and tapping
 * a row opens its details and marks it read in memory.
 */
package cn.garrarix.app.work.ui.home.activities;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseMvpActivity;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.work.ui.home.presenter.MessagePresenter;
import cn.garrarix.app.work.ui.home.view.MessageView;
import cn.garrarix.app.work.ui.user.model.MessageBean;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseMvpActivity<MessageView, MessagePresenter> implements MessageView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv_msg)
    RecyclerView mRvMsg;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    List<MessageBean> mMessageBeanList = new ArrayList<>();
    MessageAdapter mMessageAdapter;
    /**
     * Holds the page of the latest request. Refresh sets it to 1, load-more increments it, and
     * failures step it back without going below 1.
     */
    int currentPage = 1;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);

        mMessageAdapter = new MessageAdapter(this);
        mRvMsg.setAdapter(mMessageAdapter);
        mRvMsg.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        currentPage = 1;
        mPresenter.getMessageList(currentPage);
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void onNetworkError() {
        // For example, at page 2, load-more makes it 3. If that request fails it returns to 2, so
        // the next load-more asks for page 3 again, and page 1 is never decremented.
        if (currentPage > 1) currentPage--;
        resetRefreshLayout();
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {

    }

    @Override
    public void onRequestFailed(String errorMsg) {
        ToastHelper.getInstance().showWarn(errorMsg);
        if (currentPage > 1) currentPage--;
        resetRefreshLayout();
    }

    @Override
    public void onGetMessageListSucceed(List<MessageBean> list) {
        // Stops both the refresh and load-more spinners, whichever gesture started the request.
        resetRefreshLayout();
        // Page 1 replaces the list and later pages are appended, so a refresh drops the rows
        // gathered by earlier load-mores.
        if (currentPage == 1) {
            mMessageBeanList.clear();
        }
        mMessageBeanList.addAll(list);
        // Rebinds the visible rows, which replays the fade-in from onBindViewHolder on each of
        // them.
        mMessageAdapter.notifyDataSetChanged();
    }

    private void resetRefreshLayout() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request and rolled back if it fails.
        currentPage++;
        mPresenter.getMessageList(currentPage);
    }

    class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {

        private Context mContext;

        public MessageAdapter(Context context) {
            mContext = context;
        }

        @NonNull
        @Override
        public MessageAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The click listener is set once per holder and looks up the row's current position at
            // tap time.
            final MessageAdapter.Holder holder = new MessageAdapter.Holder(LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No position while the list is being laid out again or the row is gone.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    final MessageBean item = mMessageBeanList.get(holder.getAdapterPosition());
                    MessageDetailsActivity.start(mContext, item.ID);
                    // Status changes only in memory, and the rows rebind so that the dot follows
                    // isNoRead.
                    item.Status = 1;
                    notifyDataSetChanged();
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull MessageAdapter.Holder holder, int position) {
            final MessageBean item = mMessageBeanList.get(position);
            // Runs on every bind, including the redraws after a click or a new page, so the
            // visible rows fade in again.
            holder.itemView.setAlpha(0);
            holder.itemView.animate().alpha(1).setDuration(200).start();

            // Green marks unread and gray marks read. Because views are recycled, both branches
            // must set a background.
            if (item.isNoRead()) {
                holder.vState.setBackgroundResource(R.drawable.bg_round_green);
            } else {
                holder.vState.setBackgroundResource(R.drawable.bg_round_gray);
            }

            holder.tvTitle.setText(item.Title);
            holder.tvContent.setText(item.Contents);
            holder.tvTime.setText(item.SendTime);
        }

        @Override
        public int getItemCount() {
            return mMessageBeanList.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            @BindView(R.id.v_state)
            View vState;
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_content)
            TextView tvContent;
            @BindView(R.id.tv_time)
            TextView tvTime;

            public Holder(View view) {
                super(view);
                // Fills the @BindView fields through
                // MessageActivity$MessageAdapter$Holder_ViewBinding.
                ButterKnife.bind(this, view);
            }
        }
    }
}
