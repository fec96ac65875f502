/*
 * Connects ApplyLoanActivity to its layout. The constructor looks up each bound view under the
 * given root and assigns it to the matching activity field. It then attaches click listeners that
 * call the activity's handler methods. The clicked views are kept in fields so that unbind can
 * detach their listeners. unbind clears every field and listener, and a second call throws.
 */
package cn.garrarix.app.work.ui.loan.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.garrarix.app.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyLoanActivity_ViewBinding implements Unbinder {
  private ApplyLoanActivity target;

  private View view2131624118;

  private View view2131624126;

  private View view2131624114;

  private View view2131624116;

  private View view2131624127;

  @UiThread
  public ApplyLoanActivity_ViewBinding(ApplyLoanActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view, which
    // contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyLoanActivity_ViewBinding(final ApplyLoanActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or has another type, and the error names
    // the field. A layout change that removes one of these views therefore fails at bind time.
    target.mSwAgree = Utils.findRequiredViewAsType(source, R.id.sw_agree, "field 'mSwAgree'", Switch.class);
    target.mTvApplyDays = Utils.findRequiredViewAsType(source, R.id.tv_apply_days, "field 'mTvApplyDays'", TextView.class);
    target.mTvApplyMoney = Utils.findRequiredViewAsType(source, R.id.tv_apply_money, "field 'mTvApplyMoney'", TextView.class);
    target.mTvFastApplyFee = Utils.findRequiredViewAsType(source, R.id.tv_fast_apply_fee, "field 'mTvFastApplyFee'", TextView.class);
    target.mTvUserManageFee = Utils.findRequiredViewAsType(source, R.id.tv_user_manage_fee, "field 'mTvUserManageFee'", TextView.class);
    target.mTvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'mTvInterest'", TextView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mTvCoupon'", TextView.class);
    target.mTvDaoQiMoney = Utils.findRequiredViewAsType(source, R.id.tv_dao_qi_money, "field 'mTvDaoQiMoney'", TextView.class);
    target.mTvShiJiMoney = Utils.findRequiredViewAsType(source, R.id.tv_shi_ji_money, "field 'mTvShiJiMoney'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_coupon, "method 'll_choose_coupon'");
    view2131624118 = view;
    // Debouncing listeners drop further clicks until the current one has been dispatched, which
    // keeps a double tap from running a handler such as tv_apply twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_choose_coupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "method 'tv_user_protocol'");
    view2131624126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_user_protocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_money, "method 'll_choose_money'");
    view2131624114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_choose_money();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_day, "method 'll_choose_day'");
    view2131624116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_choose_day();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'tv_apply'");
    view2131624127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_apply();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyLoanActivity target = this.target;
    // A null target marks an instance that is already unbound, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mSwAgree = null;
    target.mTvApplyDays = null;
    target.mTvApplyMoney = null;
    target.mTvFastApplyFee = null;
    target.mTvUserManageFee = null;
    target.mTvInterest = null;
    target.mTvCoupon = null;
    target.mTvDaoQiMoney = null;
    target.mTvShiJiMoney = null;
    target.mRefreshLayout = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    view2131624118.setOnClickListener(null);
    view2131624118 = null;
    view2131624126.setOnClickListener(null);
    view2131624126 = null;
    view2131624114.setOnClickListener(null);
    view2131624114 = null;
    view2131624116.setOnClickListener(null);
    view2131624116 = null;
    view2131624127.setOnClickListener(null);
    view2131624127 = null;
  }
}
