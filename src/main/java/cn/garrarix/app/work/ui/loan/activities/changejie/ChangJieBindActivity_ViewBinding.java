/*
 * Connects ChangJieBindActivity's annotated fields and click handlers to the views of its layout,
 * and undoes that on unbind. The constructor fills each field by its id, hooks the countdown view
 * to sendCode and hooks the next button to onViewClicked. unbind clears those fields and
 * listeners, and it may run only once per instance.
 */
package cn.garrarix.app.work.ui.loan.activities.changejie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.garrarix.app.R;
import cn.garrarix.app.common.widgets.CountDownTextView;

public class ChangJieBindActivity_ViewBinding implements Unbinder {
  private ChangJieBindActivity target;

  /**
   * Kept so unbind can remove the click listeners after the activity's own fields have been
   * cleared.
   */
  private View cdtCountdownView;
  private View btnNextView;

  @UiThread
  public ChangJieBindActivity_ViewBinding(ChangJieBindActivity target) {
    // When only the activity is given, views are searched in the window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangJieBindActivity_ViewBinding(final ChangJieBindActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhoneCode = Utils.findRequiredViewAsType(source, R.id.phonecode_et, "field 'mEtPhoneCode'", EditText.class);
    // One lookup serves both the field and the click handler. The listener is debouncing, so quick
    // repeat taps on the countdown view are dropped.
    view = Utils.findRequiredView(source, R.id.cdt_countdown, "field 'mCdtCountdown' and method 'sendCode'");
    target.mCdtCountdown = Utils.castView(view, R.id.cdt_countdown, "field 'mCdtCountdown'", CountDownTextView.class);
    cdtCountdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    target.mEtBankCode = Utils.findRequiredViewAsType(source, R.id.bankcode_et, "field 'mEtBankCode'", EditText.class);
    target.mEtTrueName = Utils.findRequiredViewAsType(source, R.id.turename_et, "field 'mEtTrueName'", EditText.class);
    target.mEtPersonCode = Utils.findRequiredViewAsType(source, R.id.persioncode_et, "field 'mEtPersonCode'", EditText.class);
    target.mEtBankPhone = Utils.findRequiredViewAsType(source, R.id.bankphone_et, "field 'mEtBankPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangJieBindActivity target = this.target;
    // Nulling target first makes a second unbind fail at once with this exception instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhoneCode = null;
    target.mCdtCountdown = null;
    target.mEtBankCode = null;
    target.mEtTrueName = null;
    target.mEtPersonCode = null;
    target.mEtBankPhone = null;
    target.mBtnNext = null;

    cdtCountdownView.setOnClickListener(null);
    cdtCountdownView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
