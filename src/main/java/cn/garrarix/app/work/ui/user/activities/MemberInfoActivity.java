/*
 * Personal info form. Income, home address, length of residence, company name, phone and address
 * are typed in. Education and profession are chosen from an option list, and the home and company
 * areas from a province-city-county picker. Tapping a chooser stores it in mChoosing and asks the
 * presenter for options or areas. The reply opens AreaPicker, and the pick writes the chosen name
 * as the view's text and the chosen IDs as its tag. Submit checks that every field has text,
 * copies texts and tags into a UserModelPhp and passes it to the presenter's commit.
 */
package cn.garrarix.app.work.ui.user.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseMvpActivity;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.work.model.HttpRespond;
import cn.garrarix.app.work.ui.user.model.ProfessionInfo;
import cn.garrarix.app.work.ui.user.model.ProvinceBean;
import cn.garrarix.app.work.ui.user.model.UserModelPhp;
import cn.garrarix.app.work.ui.user.presenter.MemberInfoPresenter;
import cn.garrarix.app.work.ui.user.view.MemberInfoView;

import java.util.List;

/**
 * 个人信息认证：学历、职业从选项列表中选，住址和单位地址选省市区，其余填写后提交。
 */
public class MemberInfoActivity extends BaseMvpActivity<MemberInfoView, MemberInfoPresenter> implements MemberInfoView {

    @BindView(R.id.et_income)
    EditText mEtIncome;
    @BindView(R.id.tv_education)
    TextView mTvEducation;
    @BindView(R.id.tv_profession)
    TextView mTvProfession;
    @BindView(R.id.tv_home_area)
    TextView mTvHomeArea;
    @BindView(R.id.et_home_address)
    EditText mEtHomeAddress;
    @BindView(R.id.et_live_time)
    EditText mEtLiveTime;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.et_company_phone)
    EditText mEtCompanyPhone;
    @BindView(R.id.tv_company_area)
    TextView mTvCompanyArea;
    @BindView(R.id.et_company_address)
    EditText mEtCompanyAddress;

    /** 正在选择的一项：选中后显示名称，tag 存选项 ID（省市区为三个 ID 的数组）。 */
    private TextView mChoosing;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_member_info;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected MemberInfoPresenter createPresenter() {
        return new MemberInfoPresenter();
    }

    /** 选项列表的 propertyid：1 学历，2 职业。 */
    @OnClick({R.id.tv_education, R.id.tv_profession})
    void onChooseOption(View view) {
        mChoosing = (TextView) view;
        // Any view other than mTvEducation maps to 2. Only the education and profession views are
        // bound to this handler.
        mPresenter.getTermInfo(view == mTvEducation ? 1 : 2);
    }

    @OnClick({R.id.tv_home_area, R.id.tv_company_area})
    void onChooseArea(View view) {
        mChoosing = (TextView) view;
        // Both area views share one area request, and mChoosing decides which view the reply
        // fills.
        mPresenter.getAreas();
    }

    @Override
    public void onGetTermInfo(List<ProfessionInfo> list) {
        // Copied into a local so the pick callback writes to the view that was current when the
        // list arrived, even if mChoosing changes while the picker is open.
        TextView target = mChoosing;
        // The view's hint and ProfessionInfo::getName are passed along with the list. The item
        // callback receives the chosen ProfessionInfo.
        AreaPicker.choose(this, target.getHint().toString(), list, ProfessionInfo::getName, item -> {
            target.setText(item.getName());
            // The ID is stored as a String, and onSubmitClicked casts it back to String.
            target.setTag(String.valueOf(item.getID()));
        });
    }

    @Override
    public void onGetAreas(HttpRespond<List<ProvinceBean>> respond) {
        // Only a result of 1 counts as success. Any other result shows the server message and
        // opens no picker, so the chosen view stays as it was.
        if (respond.result != 1) {
            ToastHelper.getInstance().showWarn(respond.message);
            return;
        }
        TextView target = mChoosing;
        AreaPicker.show(this, respond.data, (province, city, county) -> {
            // Picking province A, city B and county C shows "A B C". The view's tag becomes their
            // three IDs in that order, which onSubmitClicked reads as province [0], city [1] and
            // county [2].
            target.setText(province.name + " " + city.name + " " + county.name);
            target.setTag(new String[]{String.valueOf(province.id), String.valueOf(city.id), String.valueOf(county.id)});
        });
    }

    @OnClick(R.id.btn_submit)
    void onSubmitClicked() {
        // All ten bound fields are checked in this order. The first one that is blank or only
        // spaces stops the submit with a single shared warning.
        TextView[] fields = {mEtIncome, mTvEducation, mTvProfession, mTvHomeArea, mEtHomeAddress, mEtLiveTime,
                mEtCompanyName, mEtCompanyPhone, mTvCompanyArea, mEtCompanyAddress};
        for (TextView field : fields) {
            if (TextUtils.isEmpty(field.getText().toString().trim())) {
                ToastHelper.getInstance().showWarn("请填写完整的个人信息");
                return;
            }
        }
        // This requires each area view's tag to be the three-ID String array written in
        // onGetAreas. Text alone does not carry the IDs.
        String[] home = (String[]) mTvHomeArea.getTag();
        String[] company = (String[]) mTvCompanyArea.getTag();
        UserModelPhp model = new UserModelPhp();
        model.setInCome(mEtIncome.getText().toString().trim());
        // Education and profession send the chosen option IDs taken from the tags, not the names
        // shown on screen.
        model.setEducation((String) mTvEducation.getTag());
        model.setZhiYe((String) mTvProfession.getTag());
        model.setJTProvinceID(home[0]);
        model.setJTCityID(home[1]);
        model.setJTDisID(home[2]);
        model.setJAddress(mEtHomeAddress.getText().toString().trim());
        model.setJZTime(mEtLiveTime.getText().toString().trim());
        model.setCompanyName(mEtCompanyName.getText().toString().trim());
        model.setCompanyMobile(mEtCompanyPhone.getText().toString().trim());
        model.setGZProvinceID(company[0]);
        model.setGZCityID(company[1]);
        model.setGZDisID(company[2]);
        model.setCompanyAddress(mEtCompanyAddress.getText().toString().trim());
        // Success is reported through onCommitSucceed, which shows a toast and closes the form.
        mPresenter.commit(model);
    }

    @Override
    public void onCommitSucceed(String msg) {
        ToastHelper.getInstance().showSucceed(msg);
        finish();
    }

    @Override
    public void onRequestFailed(String msg) {
        ToastHelper.getInstance().showWarn(msg);
    }

    @Override
    public void showLoadingView() {
        showLoadingDialog();
    }

    @Override
    public void hideLoadingView() {
        hideLoadingDialog();
    }

    @Override
    public void onNetworkError() {
        hideLoadingDialog();
        ToastHelper.getInstance().showWarn("网络异常");
    }
}
