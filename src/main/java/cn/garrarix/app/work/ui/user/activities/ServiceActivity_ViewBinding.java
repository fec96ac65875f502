/*
 * Finds the four contact-detail views of ServiceActivity under a root view and stores them in the
 * activity's fields. Unbind sets those fields to null so the views are no longer referenced.
 * Construction must follow setContentView, and unbind may run only once.
 */
package cn.garrarix.app.work.ui.user.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garrarix.app.R;

/**
 * Binds the views of the customer service screen.
 */
public class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  @UiThread
  public ServiceActivity_ViewBinding(ServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceActivity_ViewBinding(ServiceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted field name goes into that error message.
    target.mTvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'mTvQq'", TextView.class);
    target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    target.mIvQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'mIvQr'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceActivity target = this.target;
    // This guards against a double unbind: the first call nulls target, so a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvQq = null;
    target.mTvTel = null;
    target.mTvWechat = null;
    target.mIvQr = null;
  }
}
