/*
 * Binds the two tab labels and the pager, and gives each label a click listener that calls the
 * matching activity method. The label views are also kept in this class so unbind can detach those
 * listeners after clearing the activity's fields; unbind throws if called a second time.
 */
package cn.garrarix.app.work.ui.loan.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.garrarix.app.R;

/**
 * Binds the views and click handlers for the repayment screen (two tabs over a pager).
 */
public class BackMoneyActivity_ViewBinding implements Unbinder {
  private BackMoneyActivity target;

  /**
   * Kept so unbind can remove this view's listener.
   */
  private View tvTabBackMoneyView;

  private View tvTabRenewView;

  @UiThread
  public BackMoneyActivity_ViewBinding(BackMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackMoneyActivity_ViewBinding(final BackMoneyActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method; the description names both in the
    // error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_tab_back_money, "field 'mTvTabBackMoney' and method 'tv_tab_back_money'");
    target.mTvTabBackMoney = Utils.castView(view, R.id.tv_tab_back_money, "field 'mTvTabBackMoney'", TextView.class);
    tvTabBackMoneyView = view;
    // The debouncing listener ignores rapid repeat taps, so one press moves the pager once.
    tvTabBackMoneyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_tab_back_money();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_renew, "field 'mTvTabRenew' and method 'tv_tab_renew'");
    target.mTvTabRenew = Utils.castView(view, R.id.tv_tab_renew, "field 'mTvTabRenew'", TextView.class);
    tvTabRenewView = view;
    tvTabRenewView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_tab_renew();
      }
    });
    // The pager has no click method, so a plain typed lookup is enough.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_back_money, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTabBackMoney = null;
    target.mTvTabRenew = null;
    target.mViewPager = null;

    tvTabBackMoneyView.setOnClickListener(null);
    tvTabBackMoneyView = null;
    tvTabRenewView.setOnClickListener(null);
    tvTabRenewView = null;
  }
}
