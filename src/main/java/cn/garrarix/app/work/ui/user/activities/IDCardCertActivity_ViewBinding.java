/*
 * Wires the ID card screen's three text inputs and its submit button into an IDCardCertActivity,
 * and clears them again later. The constructor looks up each view under a source view and stores
 * the inputs on the activity's fields. It also gives the button a debounced listener that calls
 * onSubmitClicked. unbind nulls those fields and detaches the listener, and it can run once per
 * binding.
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
 * Binds the views and click handlers for the ID card screen.
 */
public class IDCardCertActivity_ViewBinding implements Unbinder {
  private IDCardCertActivity target;

  private View btnSubmitView;

  @UiThread
  public IDCardCertActivity_ViewBinding(IDCardCertActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDCardCertActivity_ViewBinding(final IDCardCertActivity target, View source) {
    this.target = target;

    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtIdNo = Utils.findRequiredViewAsType(source, R.id.et_id_no, "field 'mEtIdNo'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    // The button is kept in a field only so that unbind can remove the listener set below.
    btnSubmitView = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClicked'");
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
    IDCardCertActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtIdNo = null;
    target.mEtAddress = null;

    // Detaching the listener drops the anonymous listener's reference to the activity before the
    // field itself is cleared.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
