/*
 * Binds MyBankCardActivity's single bank info TextView to the view with ID tv_bank_info and nulls
 * it on unbind. There are no click handlers.
 */
package cn.garrarix.app.work.ui.user.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garrarix.app.R;

/**
 * Binds the card text of MyBankCardActivity.
 */
public class MyBankCardActivity_ViewBinding implements Unbinder {
  private MyBankCardActivity target;

  @UiThread
  public MyBankCardActivity_ViewBinding(MyBankCardActivity target) {
    // The lookup starts at the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankCardActivity_ViewBinding(MyBankCardActivity target, View source) {
    this.target = target;

    target.mTvBankInfo = Utils.findRequiredViewAsType(source, R.id.tv_bank_info, "field 'mTvBankInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankCardActivity target = this.target;
    // A repeated unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBankInfo = null;
  }
}
