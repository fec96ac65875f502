/*
 * Finds the swipe layout and the list of HomePage3Fragment by id in the given root view and
 * assigns them to its fields. unbind clears them again, and it can run only once.
 */
package cn.garrarix.app.work.ui.home.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garrarix.app.R;

public class HomePage3Fragment_ViewBinding implements Unbinder {
  private HomePage3Fragment target;

  @UiThread
  public HomePage3Fragment_ViewBinding(HomePage3Fragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePage3Fragment target = this.target;
    // The first unbind clears target, so a second call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
