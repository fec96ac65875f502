/*
 * Binds the login screen's two inputs and its two clickable views into a LoginActivity. The
 * constructor finds each view under the source and stores the inputs on the activity. It gives the
 * login button and the forget-password text debounced listeners that call onLoginClicked and
 * onForgetPwdClicked. unbind reverses all of this, once per binding.
 */
package cn.garrarix.app.work.ui.user.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.garrarix.app.R;

/**
 * Binds the views and click handlers for the login screen.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View btnLoginView;

  private View tvForgetPwdView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the root for every lookup, so the activity's layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'mEtUserName'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    btnLoginView = Utils.findRequiredView(source, R.id.btn_login, "method 'onLoginClicked'");
    // The debouncing listener stops a quick double tap from calling onLoginClicked twice in a row.
    btnLoginView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    // This view gets no field on the activity; only its click is bound.
    tvForgetPwdView = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onForgetPwdClicked'");
    tvForgetPwdView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPwdClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Throws on a second call, since target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUserName = null;
    target.mEtPassword = null;

    // Removing each listener drops its reference to the activity before the view field is cleared.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
  }
}
