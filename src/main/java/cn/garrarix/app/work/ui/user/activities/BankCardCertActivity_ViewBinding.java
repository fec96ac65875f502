/*
 * Attaches BankCardCertActivity to its layout. The five text fields and the area label are found
 * by id and assigned to the activity's fields. The area label, the send-code button and the submit
 * button each get a debouncing click listener that calls the matching activity method. unbind
 * reverses this by clearing the fields and listeners, and it may be called only once.
 */
package cn.garrarix.app.work.ui.user.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.garrarix.app.R;

/**
 * Binds the views and click handlers for the bank card screen.
 */
public class BankCardCertActivity_ViewBinding implements Unbinder {
  private BankCardCertActivity target;

  private View tvAreaView;
  private View btnSendCodeView;
  private View btnSubmitView;

  @UiThread
  public BankCardCertActivity_ViewBinding(BankCardCertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardCertActivity_ViewBinding(final BankCardCertActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, and each result is also kept in its own field so
    // unbind can reach it later.
    View view;
    target.mEtBankNo = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'mEtBankNo'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'mEtBankName'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    // The area label is both a bound field and a click target, so it is looked up once as a View
    // and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'mTvArea' and method 'onAreaClicked'");
    // castView checks that the view really is a TextView and fails with the field name in the
    // message if it is not.
    target.mTvArea = Utils.castView(view, R.id.tv_area, "field 'mTvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAreaClicked();
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_code, "method 'onSendCodeClicked'");
    btnSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardCertActivity target = this.target;
    // A second unbind throws, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtBankNo = null;
    target.mEtPhone = null;
    target.mEtBankName = null;
    target.mEtAddress = null;
    target.mTvArea = null;
    target.mEtCode = null;

    // Removing the listeners means taps that arrive after unbind no longer reach the activity.
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    btnSendCodeView.setOnClickListener(null);
    btnSendCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
