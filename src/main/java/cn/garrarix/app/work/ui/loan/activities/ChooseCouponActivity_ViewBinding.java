/*
 * Assigns the picker's RecyclerView by id and clears it on unbind; a layout without that id fails
 * when binding.
 */
package cn.garrarix.app.work.ui.loan.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garrarix.app.R;

/**
 * Binds the coupon list of the coupon picker.
 */
public class ChooseCouponActivity_ViewBinding implements Unbinder {
  private ChooseCouponActivity target;

  @UiThread
  public ChooseCouponActivity_ViewBinding(ChooseCouponActivity target) {
    // Searches from the window's decor view, so the content layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCouponActivity_ViewBinding(ChooseCouponActivity target, View source) {
    this.target = target;

    target.mRvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'mRvCoupon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCouponActivity target = this.target;
    // target is nulled on the first call, so unbinding again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCoupon = null;
  }
}
