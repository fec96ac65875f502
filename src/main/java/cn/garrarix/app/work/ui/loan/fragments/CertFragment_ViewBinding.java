/*
 * Binds CertFragment's refresh layout and list to the inflated view and routes clicks on the next
 * button to btn_next. The clicked view is kept so that unbind can remove its listener. unbind
 * clears every reference and may run only once; a second call throws.
 */
package cn.garrarix.app.work.ui.loan.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.garrarix.app.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CertFragment_ViewBinding implements Unbinder {
  private CertFragment target;

  private View view2131624162;

  @UiThread
  public CertFragment_ViewBinding(final CertFragment target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRvBiBei = Utils.findRequiredViewAsType(source, R.id.recyclerView_bibei, "field 'mRvBiBei'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'btn_next'");
    view2131624162 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not start the loan
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRvBiBei = null;

    view2131624162.setOnClickListener(null);
    view2131624162 = null;
  }
}
