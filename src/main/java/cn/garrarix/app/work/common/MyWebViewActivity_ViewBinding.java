/*
 * Looks up the title TextView and the WebView in the activity's decor view and assigns them to its
 * fields. Each lookup throws if the id is absent or the view has another type. unbind nulls both
 * fields and throws if it is called a second time.
 */
package cn.garrarix.app.work.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garrarix.app.R;

/**
 * Binds the views of the web page screen.
 */
public class MyWebViewActivity_ViewBinding implements Unbinder {
  private MyWebViewActivity target;

  @UiThread
  public MyWebViewActivity_ViewBinding(MyWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWebViewActivity_ViewBinding(MyWebViewActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at once.
    this.target = null;

    target.mTvTitle = null;
    target.mWebView = null;
  }
}
