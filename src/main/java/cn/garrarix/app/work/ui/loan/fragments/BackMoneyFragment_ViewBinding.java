/*
 * Binds the fragment's four views into its fields and hooks two clickable views to its handler
 * methods, and unbind reverses all of it. There is no one-argument constructor, so the caller must
 * pass the fragment's inflated root as the lookup root. The two clickable views are not fragment
 * fields and are held here only so that unbind can detach their listeners.
 */
package cn.garrarix.app.work.ui.loan.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.garrarix.app.R;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class BackMoneyFragment_ViewBinding implements Unbinder {
  private BackMoneyFragment target;

  private View ivJinEMingXiView;

  private View btnRepaymentView;

  @UiThread
  public BackMoneyFragment_ViewBinding(final BackMoneyFragment target, View source) {
    this.target = target;

    View view;
    target.mTvBackDays = Utils.findRequiredViewAsType(source, R.id.tv_back_days, "field 'mTvBackDays'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    // RefreshLayout is an interface, so the view with id sr_refresh must implement it or the
    // lookup throws.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mRefreshLayout'", RefreshLayout.class);
    // The description string is used in the exception thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_jin_e_ming_xi, "method 'btn_jin_e_ming_xi'");
    ivJinEMingXiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_jin_e_ming_xi();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_repayment, "method 'btn_repayment'");
    btnRepaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_repayment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BackMoneyFragment target = this.target;
    // A second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBackDays = null;
    target.mTvDate = null;
    target.mTvMoney = null;
    target.mRefreshLayout = null;

    // Detaching the listeners drops their hold on the fragment so it can be released with its
    // views.
    ivJinEMingXiView.setOnClickListener(null);
    ivJinEMingXiView = null;
    btnRepaymentView.setOnClickListener(null);
    btnRepaymentView = null;
  }
}
