/*
 * Fills the four view fields of a message row's Holder from the inflated row, and ButterKnife.bind
 * uses it when the Holder is built. vState is taken as a plain View and the other three as
 * TextView, and a missing id throws. unbind nulls all four fields, and because target is cleared
 * first, a second call throws IllegalStateException.
 */
package cn.garrarix.app.work.ui.home.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garrarix.app.R;

public class MessageActivity$MessageAdapter$Holder_ViewBinding implements Unbinder {
  private MessageActivity.MessageAdapter.Holder target;

  @UiThread
  public MessageActivity$MessageAdapter$Holder_ViewBinding(MessageActivity.MessageAdapter.Holder target,
      View source) {
    this.target = target;

    target.vState = Utils.findRequiredView(source, R.id.v_state, "field 'vState'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity.MessageAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vState = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
