// Stand-in for SmartRefreshLayout 1.1.x's com.scwang.smartrefresh.layout.SmartRefreshLayout.
// Pull-to-refresh is the support library's SwipeRefreshLayout; load-more fires when the
// RecyclerView inside is scrolled down to its end. Like SwipeRefreshLayout it holds one child.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private OnLoadMoreListener mLoadMoreListener;
    // True from onLoadMore until finishLoadMore, so one end-of-list reach loads once.
    private boolean mLoadingMore;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Only a downward scroll that reached the end counts.
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                loadMore();
            }
        }
    };

    public SmartRefreshLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Full name: inside this class the simple name is SwipeRefreshLayout.OnRefreshListener.
    @Override
    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        super.setOnRefreshListener(() -> listener.onRefresh(this));
    }

    // Called once the list is inflated inside this layout.
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        // The list must already be inside this layout: with no RecyclerView, findList gives null
        // and this throws. The library's layout loads more on any content.
        findList(this).addOnScrollListener(mScrollListener);
    }

    @Override
    public void finishRefresh() {
        setRefreshing(false);
    }

    public void finishLoadMore() {
        mLoadingMore = false;
    }

    private void loadMore() {
        if (!mLoadingMore && !isRefreshing()) {
            mLoadingMore = true;
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
