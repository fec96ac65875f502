/*
 * Connects MemberInfoActivity's ten form views and five click targets. Plain inputs are found and
 * stored directly. Each chooser is found once, cast to TextView and stored both on the activity's
 * field and in a private View field. It then gets a debounced listener that passes the clicked
 * view to onChooseOption or onChooseArea. Submit is bound only for its click. unbind nulls the ten
 * fields and detaches the five listeners, once per binding.
 */
package cn.garrarix.app.work.ui.user.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.garrarix.app.R;

/**
 * Binds the views and click handlers for the member info screen.
 */
public class MemberInfoActivity_ViewBinding implements Unbinder {
  private MemberInfoActivity target;

  /**
   * These View fields exist only so that unbind can reach each view whose listener it must remove.
   */
  private View tvEducationView;
  private View tvProfessionView;
  private View tvHomeAreaView;
  private View tvCompanyAreaView;
  private View btnSubmitView;

  @UiThread
  public MemberInfoActivity_ViewBinding(MemberInfoActivity target) {
    // The decor view is the lookup root, so the form layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberInfoActivity_ViewBinding(final MemberInfoActivity target, View source) {
    this.target = target;

    // One local is reused for each view that serves both as a field and as a click target.
    View view;
    target.mEtIncome = Utils.findRequiredViewAsType(source, R.id.et_income, "field 'mEtIncome'", EditText.class);
    // The view is looked up once as a plain View and then cast, so the field and the listener
    // share the same instance.
    view = Utils.findRequiredView(source, R.id.tv_education, "field 'mTvEducation' and method 'onChooseOption'");
    target.mTvEducation = Utils.castView(view, R.id.tv_education, "field 'mTvEducation'", TextView.class);
    tvEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. onChooseOption compares it with mTvEducation, assigned just
        // above, to choose list 1 or 2.
        target.onChooseOption(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_profession, "field 'mTvProfession' and method 'onChooseOption'");
    target.mTvProfession = Utils.castView(view, R.id.tv_profession, "field 'mTvProfession'", TextView.class);
    tvProfessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the same handler as education; the view passed in, not the listener, decides
        // which list is loaded.
        target.onChooseOption(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_area, "field 'mTvHomeArea' and method 'onChooseArea'");
    target.mTvHomeArea = Utils.castView(view, R.id.tv_home_area, "field 'mTvHomeArea'", TextView.class);
    tvHomeAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onChooseArea stores p0 as the view that the area reply will fill.
        target.onChooseArea(p0);
      }
    });
    target.mEtHomeAddress = Utils.findRequiredViewAsType(source, R.id.et_home_address, "field 'mEtHomeAddress'", EditText.class);
    target.mEtLiveTime = Utils.findRequiredViewAsType(source, R.id.et_live_time, "field 'mEtLiveTime'", EditText.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
    target.mEtCompanyPhone = Utils.findRequiredViewAsType(source, R.id.et_company_phone, "field 'mEtCompanyPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_company_area, "field 'mTvCompanyArea' and method 'onChooseArea'");
    target.mTvCompanyArea = Utils.castView(view, R.id.tv_company_area, "field 'mTvCompanyArea'", TextView.class);
    tvCompanyAreaView = view;
    // The company area shares onChooseArea with the home area; only the clicked view passed in
    // tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseArea(p0);
      }
    });
    target.mEtCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'mEtCompanyAddress'", EditText.class);
    // Submit has no activity field, so the view is stored only for unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberInfoActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtIncome = null;
    target.mTvEducation = null;
    target.mTvProfession = null;
    target.mTvHomeArea = null;
    target.mEtHomeAddress = null;
    target.mEtLiveTime = null;
    target.mEtCompanyName = null;
    target.mEtCompanyPhone = null;
    target.mTvCompanyArea = null;
    target.mEtCompanyAddress = null;

    // Each listener is removed before its view field is nulled, since these fields are the only
    // handles to those views here.
    tvEducationView.setOnClickListener(null);
    tvEducationView = null;
    tvProfessionView.setOnClickListener(null);
    tvProfessionView = null;
    tvHomeAreaView.setOnClickListener(null);
    tvHomeAreaView = null;
    tvCompanyAreaView.setOnClickListener(null);
    tvCompanyAreaView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
