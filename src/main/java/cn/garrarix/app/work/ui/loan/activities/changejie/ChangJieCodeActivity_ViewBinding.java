/*
 * Attaches ChangJieCodeActivity's four view fields and two click handlers to its layout, and
 * releases them on unbind. Tapping the countdown view calls onCdtCountdownClicked to resend the
 * SMS, and the next button calls onBtnNextClicked to submit. unbind clears the fields and
 * listeners, and it throws if called a second time.
 */
package cn.garrarix.app.work.ui.loan.activities.changejie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.garrarix.app.R;
import cn.garrarix.app.common.widgets.CountDownTextView;

public class ChangJieCodeActivity_ViewBinding implements Unbinder {
  private ChangJieCodeActivity target;

  private View cdtCountdownView;
  private View btnNextView;

  @UiThread
  public ChangJieCodeActivity_ViewBinding(ChangJieCodeActivity target) {
    // Looks views up in the window's decor view, which works only after the content layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangJieCodeActivity_ViewBinding(final ChangJieCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvOrderMoney = Utils.findRequiredViewAsType(source, R.id.ordermoney_tv, "field 'mTvOrderMoney'", TextView.class);
    target.mEtPhoneCode = Utils.findRequiredViewAsType(source, R.id.phonecode_et, "field 'mEtPhoneCode'", EditText.class);
    // The same view object serves as the field, the saved listener reference and the resend
    // trigger. Its debouncing listener drops quick repeat taps.
    view = Utils.findRequiredView(source, R.id.cdt_countdown, "field 'mCdtCountdown' and method 'onCdtCountdownClicked'");
    target.mCdtCountdown = Utils.castView(view, R.id.cdt_countdown, "field 'mCdtCountdown'", CountDownTextView.class);
    cdtCountdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCdtCountdownClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onBtnNextClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNextClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangJieCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderMoney = null;
    target.mEtPhoneCode = null;
    target.mCdtCountdown = null;
    target.mBtnNext = null;

    // Listeners are removed through the saved references because the activity's fields were nulled
    // just above.
    cdtCountdownView.setOnClickListener(null);
    cdtCountdownView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
