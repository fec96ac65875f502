/*
 * Connects AddFeedBackActivity to its layout. It looks up the content field and the commit button
 * in the given root view and routes button taps to onCommitClicked through a debouncing listener.
 * unbind later drops those references and the listener.
 */
package cn.garrarix.app.work.ui.user.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.garrarix.app.R;

/**
 * Binds the text field and the submit button of AddFeedBackActivity.
 */
public class AddFeedBackActivity_ViewBinding implements Unbinder {
  private AddFeedBackActivity target;

  private View btnCommitView;

  @UiThread
  public AddFeedBackActivity_ViewBinding(AddFeedBackActivity target) {
    // When no source view is given, the activity window's decor view is the root searched for the
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFeedBackActivity_ViewBinding(final AddFeedBackActivity target, View source) {
    this.target = target;

    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    btnCommitView = Utils.findRequiredView(source, R.id.btn_commit, "method 'onCommitClicked'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not submit the
    // same feedback twice.
    btnCommitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFeedBackActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContent = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
