/*
 * Finds the four views HomePage2Fragment needs by id inside the given root view and assigns them
 * to its fields. unbind clears those fields again. Each lookup is required and casts the view to
 * the field's type.
 */
package cn.garrarix.app.work.ui.home.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garrarix.app.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePage2Fragment_ViewBinding implements Unbinder
{
    private HomePage2Fragment target;

    @UiThread
    public HomePage2Fragment_ViewBinding(HomePage2Fragment target, View source)
    {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mRvKeXuan = Utils.findRequiredViewAsType(source, R.id.recyclerView_kexuan, "field 'mRvKeXuan'", RecyclerView.class);
        target.mRvBiBei = Utils.findRequiredViewAsType(source, R.id.recyclerView_bibei, "field 'mRvBiBei'", RecyclerView.class);
        target.line_xuan = Utils.findRequiredViewAsType(source, R.id.line_xuan, "field 'line_xuan'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        HomePage2Fragment target = this.target;
        // unbind works only once. The first call clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to views that belong to the unbound
        // layout.
        target.mRefreshLayout = null;
        target.mRvKeXuan = null;
        target.mRvBiBei = null;
        target.line_xuan = null;
    }
}
