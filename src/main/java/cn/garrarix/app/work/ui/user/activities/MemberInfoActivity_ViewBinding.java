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

  private View[] clickViews;

  @UiThread
  public MemberInfoActivity_ViewBinding(MemberInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberInfoActivity_ViewBinding(final MemberInfoActivity target, View source) {
    this.target = target;

    target.mEtIncome = Utils.findRequiredViewAsType(source, R.id.et_income, "field 'mEtIncome'", EditText.class);
    target.mTvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'mTvEducation' and method 'onChooseOption'", TextView.class);
    target.mTvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'mTvProfession' and method 'onChooseOption'", TextView.class);
    target.mTvHomeArea = Utils.findRequiredViewAsType(source, R.id.tv_home_area, "field 'mTvHomeArea' and method 'onChooseArea'", TextView.class);
    target.mEtHomeAddress = Utils.findRequiredViewAsType(source, R.id.et_home_address, "field 'mEtHomeAddress'", EditText.class);
    target.mEtLiveTime = Utils.findRequiredViewAsType(source, R.id.et_live_time, "field 'mEtLiveTime'", EditText.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
    target.mEtCompanyPhone = Utils.findRequiredViewAsType(source, R.id.et_company_phone, "field 'mEtCompanyPhone'", EditText.class);
    target.mTvCompanyArea = Utils.findRequiredViewAsType(source, R.id.tv_company_area, "field 'mTvCompanyArea' and method 'onChooseArea'", TextView.class);
    target.mEtCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'mEtCompanyAddress'", EditText.class);
    View btnSubmit = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClicked'");
    clickViews = new View[]{target.mTvEducation, target.mTvProfession, target.mTvHomeArea, target.mTvCompanyArea, btnSubmit};
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          if (p0 == target.mTvEducation || p0 == target.mTvProfession) {
            target.onChooseOption(p0);
          } else if (p0 == target.mTvHomeArea || p0 == target.mTvCompanyArea) {
            target.onChooseArea(p0);
          } else {
            target.onSubmitClicked();
          }
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberInfoActivity target = this.target;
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

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
