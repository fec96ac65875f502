/*
 * Wires MyOrderActivity's order ListView into its mLvOrder field when this object is built, and
 * sets that field back to null on unbind. One binding object serves one activity instance, and
 * unbind may run only once.
 */
package cn.garrarix.app.work.ui.user.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garrarix.app.R;

/**
 * Binds the order list of MyOrderActivity.
 */
public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // The window's decor view becomes the root that is searched, so the activity's content view
    // must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    target.mLvOrder = Utils.findRequiredViewAsType(source, R.id.lv_order, "field 'mLvOrder'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // The first unbind nulls target, so a second call finds null and throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvOrder = null;
  }
}
