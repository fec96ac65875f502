/*
 * Binds the version label into SettingActivity and connects the logout button to onLogoutClicked
 * through a debouncing listener. The button is kept in btnLogoutView so that unbind can detach the
 * listener. Unbind also nulls the label field, and it may run only once.
 */
package cn.garrarix.app.work.ui.user.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.garrarix.app.R;

/**
 * Binds the views and click handlers for the settings screen.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View btnLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    // The button must exist, but it is kept as a plain View because only its click listener is
    // used.
    btnLogoutView = Utils.findRequiredView(source, R.id.btn_logout, "method 'onLogoutClicked'");
    // DebouncingOnClickListener ignores rapid repeat taps, so one press does not send two sign-out
    // requests.
    btnLogoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersion = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
