/*
 * Binds HomePage4Fragment's view fields and click methods to an inflated layout and later undoes
 * it. The constructor finds each view by id in source and assigns it to a field on target, failing
 * with an error that quotes the description when a view is missing or of the wrong type. It
 * attaches listeners that call the matching click method and keeps each clicked view so unbind can
 * detach its listener. unbind nulls the target's view fields and listeners and may run only once.
 */
package cn.garrarix.app.work.ui.home.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.garrarix.app.R;
import cn.garrarix.app.common.widgets.CustomScrollView;

public class HomePage4Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private HomePage4Fragment target;

  /**
   * Each view field holds a view given a click listener, so unbind can remove that listener
   * without another lookup.
   */
  private View view2131624320;

  private View view2131624321;

  private View view2131624330;

  private View view2131624322;

  private View view2131624326;

  private View view2131624325;

  private View view2131624324;

  private View view2131624323;

  private View view2131624327;

  private View view2131624328;

  @UiThread
  public HomePage4Fragment_ViewBinding(final HomePage4Fragment target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error if fl_title_bg is absent or is not a
    // FrameLayout.
    target.mFlTitleBg = Utils.findRequiredViewAsType(source, R.id.fl_title_bg, "field 'mFlTitleBg'", FrameLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_custom, "field 'mScrollView'", CustomScrollView.class);
    // The avatar is both a field and a click target, so it is looked up once and then type-checked
    // by castView.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'iv_avatar'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    view2131624320 = view;
    // The debouncing listener drops a click that arrives while another is still being dispatched,
    // so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_avatar();
      }
    });
    target.mSrRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mSrRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname' and method 'tv_nickname'");
    target.mTvNickname = Utils.castView(view, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    view2131624321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_nickname();
      }
    });
    target.mTvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvAppVersion'", TextView.class);
    // Settings is bound only for clicks; the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'iv_setting'");
    view2131624330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_setting();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_order_list, "method 'll_my_order_list'");
    view2131624322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_my_order_list();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_coupon, "method 'll_my_coupon'");
    view2131624326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_my_coupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_message, "method 'll_my_message'");
    view2131624325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_my_message();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_cert, "method 'll_my_cert'");
    view2131624324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_my_cert();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_bank_card, "method 'll_my_bank_card'");
    view2131624323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_my_bank_card();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_and_feedback, "method 'll_help_and_feedback'");
    view2131624327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_help_and_feedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'll_service'");
    view2131624328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_service();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePage4Fragment target = this.target;
    // A repeated unbind fails loudly instead of silently touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no views once its layout is gone.
    target.mFlTitleBg = null;
    target.mScrollView = null;
    target.mIvAvatar = null;
    target.mSrRefresh = null;
    target.mTvNickname = null;
    target.mTvAppVersion = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    view2131624320.setOnClickListener(null);
    view2131624320 = null;
    view2131624321.setOnClickListener(null);
    view2131624321 = null;
    view2131624330.setOnClickListener(null);
    view2131624330 = null;
    view2131624322.setOnClickListener(null);
    view2131624322 = null;
    view2131624326.setOnClickListener(null);
    view2131624326 = null;
    view2131624325.setOnClickListener(null);
    view2131624325 = null;
    view2131624324.setOnClickListener(null);
    view2131624324 = null;
    view2131624323.setOnClickListener(null);
    view2131624323 = null;
    view2131624327.setOnClickListener(null);
    view2131624327 = null;
    view2131624328.setOnClickListener(null);
    view2131624328 = null;
  }
}
