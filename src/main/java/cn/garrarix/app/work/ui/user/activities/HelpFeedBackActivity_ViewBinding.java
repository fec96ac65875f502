/*
 * Finds HelpFeedBackActivity's list view and feedback button in the layout and sends debounced
 * button taps to onFeedBackClicked. unbind clears both references, and it may be called only once.
 */
package cn.garrarix.app.work.ui.user.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.garrarix.app.R;

/**
 * Binds the help list and the feedback button of HelpFeedBackActivity.
 */
public class HelpFeedBackActivity_ViewBinding implements Unbinder {
  private HelpFeedBackActivity target;

  private View btnFeedbackView;

  @UiThread
  public HelpFeedBackActivity_ViewBinding(HelpFeedBackActivity target) {
    // When no source view is given, the activity's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpFeedBackActivity_ViewBinding(final HelpFeedBackActivity target, View source) {
    this.target = target;

    target.mLvHelp = Utils.findRequiredViewAsType(source, R.id.lv_help, "field 'mLvHelp'", ListView.class);
    btnFeedbackView = Utils.findRequiredView(source, R.id.btn_feedback, "method 'onFeedBackClicked'");
    btnFeedbackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpFeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvHelp = null;

    // Removing the listener means taps that arrive after unbind no longer reach the activity.
    btnFeedbackView.setOnClickListener(null);
    btnFeedbackView = null;
  }
}
