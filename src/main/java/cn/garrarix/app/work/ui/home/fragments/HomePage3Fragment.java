/*
 * Shows a list of help/feedback entries, each with a title and a rounded cover image, inside a
 * swipe-to-refresh layout. getData asks the presenter for page 0, and showHelpFeedBackList
 * replaces the contents of mList, which the adapter reads directly. hideLoadingView stops the
 * swipe indicator. Tapping an entry opens MyWebViewActivity, either with the entry's URL or with
 * its ID.
 */
package cn.garrarix.app.work.ui.home.fragments;

import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseMvpFragment;
import cn.garrarix.app.common.transform.GlideRoundTransform;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.work.common.MyWebViewActivity;
import cn.garrarix.app.work.ui.home.presenter.Home3Presenter;
import cn.garrarix.app.work.ui.home.view.Home3View;
import cn.garrarix.app.work.ui.user.model.HelpFeedBackBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class HomePage3Fragment extends BaseMvpFragment<Home3View, Home3Presenter> implements Home3View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;

    private DiscoverAdapter mAdapter;

    /**
     * This list is shared with DiscoverAdapter, which reads it for its item count, for binding and
     * for clicks.
     */
    List<HelpFeedBackBean> mList = new ArrayList<>();


    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_home_page3;
    }

    @Override
    protected void initView() {
        mAdapter = new DiscoverAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        // The page argument is always 0, so each refresh reloads the same first page.
        getPresenter().getData(0);
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected Home3Presenter createPresenter() {
        return new Home3Presenter();
    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void hideLoadingView() {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onNetworkError() {
        // A network error only stops the refresh indicator and leaves the list unchanged.
        hideLoadingView();
    }

    @Override
    public void onRequestFailed(String msg) {
        ToastHelper.getInstance().showWarn(msg);
    }

    @Override
    public void showHelpFeedBackList(List<HelpFeedBackBean> list) {
        // The list is replaced rather than appended to, so a refresh does not duplicate entries.
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        getData();
    }

    private class DiscoverAdapter extends RecyclerView.Adapter<DiscoverAdapter.Holder> {
        private RequestOptions mRequestOptions;

        public DiscoverAdapter() {
            // Built once and reused for every cover: center crop, rounded corners with radius 6,
            // and a placeholder shown while the image loads.
            mRequestOptions = new RequestOptions().centerCrop()
                    .transform(new GlideRoundTransform(getContext(), 6))
                    .placeholder(R.mipmap.img_placeholder);
        }

        public class Holder extends RecyclerView.ViewHolder {
            TextView tvTitle;
            ImageView ivCover;

            public Holder(View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tv_title);
                ivCover = itemView.findViewById(R.id.iv_cover);
            }
        }

        @Override
        @NonNull
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final Holder holder = new Holder(LayoutInflater.from(getContext()).inflate(R.layout.item_discover,
                    parent,
                    false));
            // The listener is set once per holder, so the position is read at click time.
            // NO_POSITION means the holder no longer maps to an item, and the click is ignored.
            holder.itemView.setOnClickListener(view -> {
                int index = holder.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) return;
                HelpFeedBackBean bean = mList.get(index);
                if(bean.getUrlType() == 1){ //1 打开链接，否则按ID显示
                    startActivity(MyWebViewActivity.getIntent(getContext(), bean.getTitle(), bean.getUrl()));
                }else {
                    // In this branch getID must hold a decimal integer; otherwise parseInt throws
                    // NumberFormatException.
                    startActivity(MyWebViewActivity.getIntent(getContext(), 86, Integer.parseInt(bean.getID())));
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            HelpFeedBackBean bean = mList.get(position);
            holder.tvTitle.setText(bean.getTitle());
            Glide.with(getContext()).load(bean.getCoverImage())
                    .apply(mRequestOptions)
                    .into(holder.ivCover);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
