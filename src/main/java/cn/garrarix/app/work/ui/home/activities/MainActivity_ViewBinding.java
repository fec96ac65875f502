/*
 * Binds MainActivity's pager and tab-bar fields to their views by id, and clears them on unbind.
 * The one-argument constructor searches the window's decor view, and a missing view or a wrong
 * type makes findRequiredViewAsType throw. unbind can run only once: it nulls the fields, and a
 * second call throws IllegalStateException.
 */
package cn.garrarix.app.work.ui.home.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garrarix.app.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mVpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'mVpFragment'", ViewPager.class);
    target.mRgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'mRgTab'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpFragment = null;
    target.mRgTab = null;
  }
}
