/*
 * Binds ForgetPwdActivity's four text fields and its countdown view. Taps on the countdown view go
 * to sendCode and taps on the confirm button go to onConfirmClicked, both through debouncing
 * listeners. unbind clears all of these, and it may be called only once.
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
import cn.garrarix.app.common.widgets.CountDownTextView;

/**
 * Binds the views and click handlers for the forgotten-password screen.
 */
public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View cdtCountdownView;
  private View btnConfirmView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // The countdown view is both a field and the send-code button, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.cdt_countdown, "field 'mCdtCountdown' and method 'sendCode'");
    target.mCdtCountdown = Utils.castView(view, R.id.cdt_countdown, "field 'mCdtCountdown'", CountDownTextView.class);
    cdtCountdownView = view;
    // Debouncing drops a quick second tap, so one tap sends only one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mEtPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'mEtPwdAgain'", EditText.class);
    btnConfirmView = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirmClicked'");
    btnConfirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mCdtCountdown = null;
    target.mEtPwd = null;
    target.mEtPwdAgain = null;

    // Removing the listeners means taps that arrive after unbind no longer reach the activity.
    cdtCountdownView.setOnClickListener(null);
    cdtCountdownView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
