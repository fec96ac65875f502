/*
 * Connects PaymentActivity's annotated fields and click handlers to its layout. The constructor
 * finds six views by id, stores them in the activity, and wires three clickable views to
 * choosePayType, copyOfficialAccount and confirmPayment through debouncing listeners. unbind
 * reverses this by clearing the fields and the listeners.
 */
package cn.garrarix.app.work.ui.loan.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.garrarix.app.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  /**
   * view2131624229, view2131624232 and view2131624236 hold the choose-pay-type row, the
   * copy-account row and the confirm button, so that unbind can remove their listeners.
   */
  private View view2131624229;

  private View view2131624232;

  private View view2131624236;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // string names the field in that error.
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    target.mLlPayInfo = Utils.findRequiredViewAsType(source, R.id.ll_pay_info, "field 'mLlPayInfo'", LinearLayout.class);
    target.mTvOfficialAccount = Utils.findRequiredViewAsType(source, R.id.tv_official_account, "field 'mTvOfficialAccount'", TextView.class);
    target.mTvNeedPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_need_pay_money, "field 'mTvNeedPayMoney'", TextView.class);
    target.mTvPayMoneyMark = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_mark, "field 'mTvPayMoneyMark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_pay_type, "method 'choosePayType'");
    view2131624229 = view;
    // The debouncing listener lets rapid repeated taps reach the handler only once within its
    // debounce window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePayType();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copy_account, "method 'copyOfficialAccount'");
    view2131624232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyOfficialAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirmPayment'");
    view2131624236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmPayment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPayType = null;
    target.mTvPayMoney = null;
    target.mLlPayInfo = null;
    target.mTvOfficialAccount = null;
    target.mTvNeedPayMoney = null;
    target.mTvPayMoneyMark = null;

    view2131624229.setOnClickListener(null);
    view2131624229 = null;
    view2131624232.setOnClickListener(null);
    view2131624232 = null;
    view2131624236.setOnClickListener(null);
    view2131624236 = null;
  }
}
