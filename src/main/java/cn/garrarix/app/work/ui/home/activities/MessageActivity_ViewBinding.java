/*
 * Binds MessageActivity's list and refresh-layout fields to their views by id, and the
 * one-argument constructor searches the window's decor view. A missing view or a wrong type
 * throws. unbind nulls both fields and can run only once, because a second call finds target
 * cleared and throws IllegalStateException.
 */
package cn.garrarix.app.work.ui.home.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garrarix.app.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.mRvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'mRvMsg'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMsg = null;
    target.mSmartRefreshLayout = null;
  }
}
