/*
 * Connects the fragment's annotated fields and click handlers to views found under a root view,
 * and clears them on unbind. The constructor looks up each required view by id and assigns it to
 * its field. For five clickable views it installs a debouncing listener that calls the fragment
 * method of the same name, and keeps those views so unbind can detach the listeners. unbind works
 * once: it clears the target first, then the fields and listeners, and a second call throws.
 */
package cn.garrarix.app.work.ui.home.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.garrarix.app.R;
import cn.garrarix.app.common.widgets.LooperTextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePage1Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private HomePage1Fragment target;

  /**
   * This and the following four view fields keep the click-target views only so unbind can remove
   * the listeners set on them.
   */
  private View view2131624305;

  private View view2131624303;

  private View view2131624313;

  private View view2131624309;

  private View view2131624316;

  @UiThread
  public HomePage1Fragment_ViewBinding(final HomePage1Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is missing or the view
    // has another type, so a layout lacking any of these ids breaks binding at once rather than
    // later.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // mVNewMsg is typed as View, so no cast is needed.
    target.mVNewMsg = Utils.findRequiredView(source, R.id.view_new_msg, "field 'mVNewMsg'");
    // The raw ConvenientBanner class is assigned to a ConvenientBanner<String> field, so the
    // element type is not checked here.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.cb_banner, "field 'mBanner'", ConvenientBanner.class);
    target.mLooperTextView = Utils.findRequiredViewAsType(source, R.id.lp_text, "field 'mLooperTextView'", LooperTextView.class);
    target.mTvMaxMoney = Utils.findRequiredViewAsType(source, R.id.tv_max_money, "field 'mTvMaxMoney'", TextView.class);
    target.mLlLoanApplying = Utils.findRequiredViewAsType(source, R.id.ll_loan_applying, "field 'mLlLoanApplying'", LinearLayout.class);
    target.mLlLoanApplySucceed = Utils.findRequiredViewAsType(source, R.id.ll_loan_apply_succeed, "field 'mLlLoanApplySucceed'", LinearLayout.class);
    target.mLlWaitRepayment = Utils.findRequiredViewAsType(source, R.id.ll_wait_repayment, "field 'mLlWaitRepayment'", LinearLayout.class);
    target.mLlChangJiePaying = Utils.findRequiredViewAsType(source, R.id.ll_chang_jie_paying, "field 'mLlChangJiePaying'", LinearLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mIvMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'mIvMsg'", ImageView.class);
    target.mTvBankMoney = Utils.findRequiredViewAsType(source, R.id.tv_bank_money, "field 'mTvBankMoney'", TextView.class);
    target.mTvBankTime = Utils.findRequiredViewAsType(source, R.id.tv_bank_time, "field 'mTvBankTime'", TextView.class);
    // The local view is reused for each click target; the copy in the matching field is what
    // unbind later uses.
    view = Utils.findRequiredView(source, R.id.tv_apply_loan, "method 'tv_apply_loan'");
    view2131624305 = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable step it posts to the main
    // thread has run, so a fast double tap reaches the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_apply_loan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news_list, "method 'll_news_list'");
    view2131624303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_news_list();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_now, "method 'tv_back_now'");
    view2131624313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_back_now();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'tv_service'");
    view2131624309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_service();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_msg, "method 'fl_msg'");
    view2131624316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fl_msg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePage1Fragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference the views already set to
    // null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the destroyed hierarchy be collected while the fragment
    // object lives on.
    target.mSmartRefreshLayout = null;
    target.mVNewMsg = null;
    target.mBanner = null;
    target.mLooperTextView = null;
    target.mTvMaxMoney = null;
    target.mLlLoanApplying = null;
    target.mLlLoanApplySucceed = null;
    target.mLlWaitRepayment = null;
    target.mLlChangJiePaying = null;
    target.mIvHead = null;
    target.mIvMsg = null;
    target.mTvBankMoney = null;
    target.mTvBankTime = null;

    // Removing each listener also drops the anonymous class's captured reference to the fragment.
    view2131624305.setOnClickListener(null);
    view2131624305 = null;
    view2131624303.setOnClickListener(null);
    view2131624303 = null;
    view2131624313.setOnClickListener(null);
    view2131624313 = null;
    view2131624309.setOnClickListener(null);
    view2131624309 = null;
    view2131624316.setOnClickListener(null);
    view2131624316 = null;
  }
}
