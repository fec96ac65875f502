/*
 * Looks up MyCouponActivity's type RadioGroup, its two RadioButtons and the coupon ListView under
 * the source view, and stores them on the activity. unbind nulls all four. No listeners are set
 * here; the activity attaches its own in initView.
 */
package cn.garrarix.app.work.ui.user.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garrarix.app.R;

/**
 * Binds the kind tabs and the list of MyCouponActivity.
 */
public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    // The decor view is the lookup root, so the layout must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
    this.target = target;

    target.mRgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'mRgType'", RadioGroup.class);
    target.mRbCoupon = Utils.findRequiredViewAsType(source, R.id.rb_coupon, "field 'mRbCoupon'", RadioButton.class);
    target.mRbTie = Utils.findRequiredViewAsType(source, R.id.rb_tie, "field 'mRbTie'", RadioButton.class);
    target.mLvCoupon = Utils.findRequiredViewAsType(source, R.id.lv_coupon, "field 'mLvCoupon'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponActivity target = this.target;
    // Throws if called twice, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRgType = null;
    target.mRbCoupon = null;
    target.mRbTie = null;
    target.mLvCoupon = null;
  }
}
