/*
 * Binds the payment screen's views into the activity's fields and wires its two buttons to handler
 * methods, and unbind undoes all of it. The constructor looks up each view by id under a root
 * view, and the lookup throws if a view is missing or has the wrong type. The two clicked views
 * are kept privately so that unbind can detach their listeners. unbind works once, and a later
 * call throws.
 */
package cn.garrarix.app.work.ui.loan.activities.changejie;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.garrarix.app.R;

public class ChangJiePayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private ChangJiePayActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View btnDoneView;

  private View btnBankSignView;

  @UiThread
  public ChangJiePayActivity_ViewBinding(ChangJiePayActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangJiePayActivity_ViewBinding(final ChangJiePayActivity target, View source) {
    this.target = target;

    View view;
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'mTvMessage'", TextView.class);
    target.mTvOrderMoney = Utils.findRequiredViewAsType(source, R.id.ordermoney_tv, "field 'mTvOrderMoney'", TextView.class);
    target.mRvBankList = Utils.findRequiredViewAsType(source, R.id.banklist_rv, "field 'mRvBankList'", RecyclerView.class);
    // The view is looked up once as a plain View and then cast, so the same instance both fills
    // mBtnDone and receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'mBtnDone' and method 'onViewClicked'");
    target.mBtnDone = Utils.castView(view, R.id.btn_done, "field 'mBtnDone'", Button.class);
    btnDoneView = view;
    // The debouncing listener ignores a second click that arrives while the first is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qianyue, "field 'mBtnBankSign' and method 'btn_qianyue'");
    target.mBtnBankSign = Utils.castView(view, R.id.btn_qianyue, "field 'mBtnBankSign'", Button.class);
    btnBankSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_qianyue();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangJiePayActivity target = this.target;
    // Throwing here keeps a second unbind from clearing fields that a newer binding may have
    // filled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMessage = null;
    target.mTvOrderMoney = null;
    target.mRvBankList = null;
    target.mBtnDone = null;
    target.mBtnBankSign = null;

    // Removing the listeners drops the anonymous listeners' references to the activity before the
    // views are released.
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    btnBankSignView.setOnClickListener(null);
    btnBankSignView = null;
  }
}
