/*
 * Binds the two account inputs of SocialCertActivity and routes taps on the submit button to
 * onSubmitClicked through a debouncing listener. The button is kept in btnSubmitView so that
 * unbind can remove the listener. Unbind also nulls both input fields, and it throws if called a
 * second time.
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
 * Binds the views and click handler for the social security screen.
 */
public class SocialCertActivity_ViewBinding implements Unbinder {
  private SocialCertActivity target;

  private View btnSubmitView;

  @UiThread
  public SocialCertActivity_ViewBinding(SocialCertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocialCertActivity_ViewBinding(final SocialCertActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not an EditText, so a layout mismatch
    // fails at binding time rather than at submit.
    target.mEtSocialNo = Utils.findRequiredViewAsType(source, R.id.et_social_no, "field 'mEtSocialNo'", EditText.class);
    target.mEtFundNo = Utils.findRequiredViewAsType(source, R.id.et_fund_no, "field 'mEtFundNo'", EditText.class);
    btnSubmitView = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClicked'");
    // Debouncing stops a quick double tap from submitting the same numbers twice.
    btnSubmitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialCertActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSocialNo = null;
    target.mEtFundNo = null;

    // Detaching the listener releases the activity reference captured by the anonymous class.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
