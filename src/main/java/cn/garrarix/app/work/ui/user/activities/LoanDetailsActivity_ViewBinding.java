/*
 * Binds LoanDetailsActivity's single details TextView to the view with ID tv_details and nulls it
 * again on unbind. There are no click handlers.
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
 * Binds the details text of LoanDetailsActivity.
 */
public class LoanDetailsActivity_ViewBinding implements Unbinder {
  private LoanDetailsActivity target;

  @UiThread
  public LoanDetailsActivity_ViewBinding(LoanDetailsActivity target) {
    // The decor view is the lookup root, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanDetailsActivity_ViewBinding(LoanDetailsActivity target, View source) {
    this.target = target;

    target.mTvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'mTvDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanDetailsActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDetails = null;
  }
}
