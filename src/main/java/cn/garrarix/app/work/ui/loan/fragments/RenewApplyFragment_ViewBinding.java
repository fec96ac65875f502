/*
 * Connects RenewApplyFragment's six text views and its refresh layout to the inflated layout.
 * Clicks on the day chooser, the details icon and the pay button are routed to the fragment's
 * handlers. Views are looked up by id in the constructor, which fails at once if any is absent.
 * Each clicked view is kept in a field so unbind can detach its listener later.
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

public class RenewApplyFragment_ViewBinding implements Unbinder {
  private RenewApplyFragment target;

  /**
   * Each of these three fields holds one clicked view, kept only so its listener can be removed in
   * unbind.
   */
  private View view2131624333;

  private View view2131624337;

  private View view2131624313;

  @UiThread
  public RenewApplyFragment_ViewBinding(final RenewApplyFragment target, View source) {
    this.target = target;

    View view;
    target.mTvXuJieDays = Utils.findRequiredViewAsType(source, R.id.tv_xu_jie_days, "field 'mTvXuJieDays'", TextView.class);
    target.mTvXuJieHuanKuanDate = Utils.findRequiredViewAsType(source, R.id.tv_xu_jie_huan_kuan_date, "field 'mTvXuJieHuanKuanDate'", TextView.class);
    target.mTvDaoQiMoney = Utils.findRequiredViewAsType(source, R.id.tv_dao_qi_money, "field 'mTvDaoQiMoney'", TextView.class);
    target.mTvBenQiXiFei = Utils.findRequiredViewAsType(source, R.id.tv_ben_qi_xi_fei, "field 'mTvBenQiXiFei'", TextView.class);
    target.mTvXuQiFuWuFei = Utils.findRequiredViewAsType(source, R.id.tv_xu_qi_fu_wu_fei, "field 'mTvXuQiFuWuFei'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTvTotalMoney'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mRefreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_choose_day, "method 'fl_choose_day'");
    view2131624333 = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap opens the term
    // dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fl_choose_day();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xiang_qing_money, "method 'iv_xiang_qing_money'");
    view2131624337 = view;
    // Taps on the details icon open the fee breakdown dialog through the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_xiang_qing_money();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_now, "method 'tv_back_now'");
    view2131624313 = view;
    // Taps on the pay button go to the handler that decides between payment and showing the
    // order's error message.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_back_now();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewApplyFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvXuJieDays = null;
    target.mTvXuJieHuanKuanDate = null;
    target.mTvDaoQiMoney = null;
    target.mTvBenQiXiFei = null;
    target.mTvXuQiFuWuFei = null;
    target.mTvTotalMoney = null;
    target.mRefreshLayout = null;

    // Listeners are removed before the fields are cleared, so a detached view no longer keeps the
    // fragment reachable through its click listener.
    view2131624333.setOnClickListener(null);
    view2131624333 = null;
    view2131624337.setOnClickListener(null);
    view2131624337 = null;
    view2131624313.setOnClickListener(null);
    view2131624313 = null;
  }
}
