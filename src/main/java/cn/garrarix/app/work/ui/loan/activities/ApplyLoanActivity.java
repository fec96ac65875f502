/*
 * Loan application screen. It fetches the amount and term options through the presenter and
 * selects the first of each by default. Whenever the amount, term or coupon changes, it recomputes
 * the fee breakdown locally and asks the presenter for the due total, which comes back through
 * onCalculatedTotalMoney. A one-shot location fix, started only after the coarse location
 * permission is granted, fills static coordinates and an address that are sent with the
 * application. Submitting needs both options chosen and the agreement switch on, and success opens
 * the main screen.
 */
package cn.garrarix.app.work.ui.loan.activities;

import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.util.Log;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseMvpActivity;
import cn.garrarix.app.common.utils.ArrayUtil;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.work.common.MyWebViewActivity;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.home.activities.MainActivity;
import cn.garrarix.app.work.ui.loan.model.ApplyMoneyBean;
import cn.garrarix.app.work.ui.loan.model.ApplyTimeBean;
import cn.garrarix.app.work.ui.loan.presenter.ApplyLoanPresenter;
import cn.garrarix.app.work.ui.loan.view.ApplyLoanView;
import cn.garrarix.app.work.ui.user.model.CouponBean;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ApplyLoanActivity extends BaseMvpActivity<ApplyLoanView, ApplyLoanPresenter> implements ApplyLoanView {

    /**
     * Request code for the coupon picker; onActivityResult matches it before it accepts the
     * returned coupon.
     */
    private static final int CODE_CHOOSE_COUPON = 0x9904;
    @BindView(R.id.sw_agree)
    Switch mSwAgree;
    @BindView(R.id.tv_apply_days)
    TextView mTvApplyDays;
    @BindView(R.id.tv_apply_money)
    TextView mTvApplyMoney;
    @BindView(R.id.tv_fast_apply_fee)
    TextView mTvFastApplyFee;
    @BindView(R.id.tv_user_manage_fee)
    TextView mTvUserManageFee;
    @BindView(R.id.tv_interest)
    TextView mTvInterest;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.tv_dao_qi_money)
    TextView mTvDaoQiMoney;
    @BindView(R.id.tv_shi_ji_money)
    TextView mTvShiJiMoney;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Formats every amount with exactly two decimals, so 950 is shown as "950.00".
     */
    DecimalFormat mDecimalFormat = new DecimalFormat("0.00");
    private BottomSheetDialog mChooseMoneyDialog;

    /**
     * The selected amount option stays null until parameters arrive, and it is checked before the
     * coupon picker opens and before submitting.
     */
    ApplyMoneyBean mCurrentMoneyBean;
    /**
     * The option lists are refilled in place from each presenter response, so the selection
     * dialogs always index into the latest data.
     */
    List<ApplyMoneyBean> mApplyMoneyBeanList = new ArrayList<>();
    ApplyTimeBean mCurrentTimeBean;
    List<ApplyTimeBean> mApplyTimeBeanList = new ArrayList<>();
    private BottomSheetDialog mChooseTimeDialog;
    /**
     * The chosen coupon, or null. When it is absent its id is sent as "0", and updateDisplay
     * clears it when the amount falls below the coupon's start amount.
     */
    CouponBean mCouponBean;
    private AMapLocationClient mLocationClient;
    /**
     * These fields are static, so the last fix outlives this activity instance. They stay 0.0 and
     * null until a successful fix arrives, and whatever they hold is what tv_apply sends.
     */
    public static double lat;
    public static double lng;
    public static String address;

    @Override
    protected ApplyLoanPresenter createPresenter() {
        return new ApplyLoanPresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_apply_loan;
    }

    @Override
    protected void initView() {
        // Pull-to-refresh fetches the option lists again, and the success, total or failure
        // callbacks stop the refresh indicator.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getData());
    }

    @Override
    protected void initData() {
        // Parameters load at once, whatever the outcome of the permission request.
        getData();
        AndPermission.with(this)
                .permission("android.permission.ACCESS_COARSE_LOCATION")
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                })
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        startLocation();
                    }
                })
                .start();

    }

    private void startLocation() {
        // The client is kept so that onDestroy can release it.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // The options request a single high-accuracy fix with an address and turn off mock
        // locations.
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setOnceLocationLatest(true);
        option.setNeedAddress(true);
        option.setMockEnable(false);
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // In AMap an error code of 0 means success; on any other result the earlier
                // coordinates are kept and only the error is logged.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    Log.e("data---定位", aMapLocation.toString());
                    lat = aMapLocation.getLatitude();
                    lng = aMapLocation.getLongitude();
                    address = aMapLocation.getAddress();
                } else {
                    Log.e("data---定位失败", aMapLocation == null ? "null"
                            : aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
                }
            }
        });
        mLocationClient.setLocationOption(option);
        mLocationClient.stopLocation();//停掉已经开启的定位
        mLocationClient.startLocation();
    }

    private void getData() {
        mPresenter.getApplyLoanParams();
    }

    @OnClick(R.id.ll_choose_coupon)
    void ll_choose_coupon() {
        // The picker receives the sale price as the "money" extra, so an amount must be chosen
        // first; otherwise the user gets a warning.
        if (mCurrentMoneyBean == null) {
            ToastHelper.getInstance().showWarn("请选择借款金额");
            return;
        }
        Intent intent = new Intent(this, ChooseCouponActivity.class);
        intent.putExtra("money", mCurrentMoneyBean.getSalePrice());
        startActivityForResult(intent, CODE_CHOOSE_COUPON);
    }

    @OnClick(R.id.tv_user_protocol)
    void tv_user_protocol() {
        startActivity(MyWebViewActivity.getIntent(this, 68, 22));
    }

    @OnClick(R.id.ll_choose_money)
    void ll_choose_money() {
        // The dialog is rebuilt from the current list on each click, with labels in list order, so
        // the tapped index maps straight back into mApplyMoneyBeanList.
        mChooseMoneyDialog = Global.generateBottomDialog(
                this,
                "请选择借款金额",
                ArrayUtil.listConvertToStringList(mApplyMoneyBeanList, b -> b.getSalePrice() + "元"),
                index -> {
                    mChooseMoneyDialog.dismiss();
                    mCurrentMoneyBean = mApplyMoneyBeanList.get(index);
                    updateDisplay();
                }
        );
        mChooseMoneyDialog.show();
    }

    @OnClick(R.id.ll_choose_day)
    void ll_choose_day() {
        // Terms follow the same pattern: labels such as "7天" are built from getNumDays in list
        // order, and choosing a term triggers a full recalculation.
        mChooseTimeDialog = Global.generateBottomDialog(
                this,
                "选择借款期限",
                ArrayUtil.listConvertToStringList(mApplyTimeBeanList, b -> b.getNumDays() + "天"),
                index -> {
                    mChooseTimeDialog.dismiss();
                    mCurrentTimeBean = mApplyTimeBeanList.get(index);
                    updateDisplay();
                }
        );
        mChooseTimeDialog.show();
    }

    @OnClick(R.id.tv_apply)
    void tv_apply() {
        Log.e("data---位置信息",""+address);
        // Both selections stay null until the first parameter load succeeds, so the user is asked
        // to refresh.
        if (mCurrentMoneyBean == null || mCurrentTimeBean == null) {
            ToastHelper.getInstance().showWarn("数据参数不完整，请重新刷新获取");
            return;
        }
        if (!mSwAgree.isChecked()) {
            ToastHelper.getInstance().showWarn("需同意协议");
            return;
        }
        // A coupon id of "0" means no coupon. The lat, lng and address values come from the static
        // fields and can still be 0.0 and null if no fix arrived.
        mPresenter.commitLoanApply(mCurrentMoneyBean.getID(), mCurrentTimeBean.getID(), mCouponBean == null ? "0" : mCouponBean.getID(), lat, lng, address);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current coupon unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CODE_CHOOSE_COUPON:
                    // The returned coupon replaces any earlier one, and updateDisplay checks its
                    // start amount against the current sale price.
                    mCouponBean = (CouponBean) data.getSerializableExtra("data");
                    updateDisplay();
                    break;
            }
        }
    }

    @Override
    public void onGetApplyLoanParams(List<ApplyMoneyBean> moneyBeanList, List<ApplyTimeBean> timeBeanList) {
        resetRefreshLayout();
        // The old options are removed before the new ones are added, so a refresh never duplicates
        // entries.
        mApplyMoneyBeanList.clear();
        mApplyMoneyBeanList.addAll(moneyBeanList);
        mApplyTimeBeanList.clear();
        mApplyTimeBeanList.addAll(timeBeanList);
        // With an empty list the method returns without choosing defaults or recalculating, and
        // the current selections stay as they were.
        if (mApplyMoneyBeanList.size() == 0) {
            ToastHelper.getInstance().showWarn("借款金额列表为空，请查看后台配置");
            return;
        }
        if (mApplyTimeBeanList.size() == 0) {
            ToastHelper.getInstance().showWarn("借款期限列表为空，请查看后台配置");
            return;
        }
        // Every load, pull-to-refresh included, resets the selection to the first amount and the
        // first term.
        mCurrentMoneyBean = mApplyMoneyBeanList.get(0);
        mCurrentTimeBean = mApplyTimeBeanList.get(0);
        updateDisplay();
    }

    @Override
    public void onCalculatedTotalMoney(double totalMoney) {
        resetRefreshLayout();
        // The due total comes from the presenter rather than from the local breakdown, and it is
        // shown with two decimals.
        mTvDaoQiMoney.setText(String.format("%s元", mDecimalFormat.format(totalMoney)));
    }

    private void resetRefreshLayout() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoanApplyCommitSucceed(String message) {
        ToastHelper.getInstance().showSucceed(message);
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Recomputes the breakdown from the selected amount and term, which each add their own share
     * to every fee, using BigDecimal sums. For example, with a sale price of 1000, fast fees of 20
     * + 10 = 30 and management fees of 15 + 5 = 20, the actual amount shown is 1000 − 30 − 20 =
     * 950.00.
     */
    private void updateDisplay() {
        if (mCurrentMoneyBean == null) {
            ToastHelper.getInstance().showWarn("请选择借款金额");
            return;
        }
        if (mCurrentTimeBean == null) {
            ToastHelper.getInstance().showWarn("请选择借款期限");
            return;
        }
        // A coupon whose start amount is above the new sale price, such as a start of 2000 against
        // a price of 1000, is dropped before anything is displayed or sent.
        if (mCouponBean != null && mCurrentMoneyBean.getSalePrice() < mCouponBean.getStartMoney()) {
            mCouponBean = null;
            ToastHelper.getInstance().showWarn("优惠券不符合条件已取消选择");
        }
        mTvApplyDays.setText(String.format("%s天", mCurrentTimeBean.getNumDays()));
        mTvApplyMoney.setText(String.format("%s元", mDecimalFormat.format(mCurrentMoneyBean.getSalePrice())));
        BigDecimal fastFee = BigDecimal.valueOf(mCurrentMoneyBean.getFastmoney()).add(BigDecimal.valueOf(mCurrentTimeBean.getFastmoney()));
        mTvFastApplyFee.setText(String.format("快速申请费：%s元", mDecimalFormat.format(fastFee)));
        BigDecimal userManageFee = BigDecimal.valueOf(mCurrentMoneyBean.getGuanliCost()).add(BigDecimal.valueOf(mCurrentTimeBean.getGuanliCost()));
        mTvUserManageFee.setText(String.format("用户管理费：%s元", mDecimalFormat.format(userManageFee)));
        mTvShiJiMoney.setText(String.format("%s元", mDecimalFormat.format(BigDecimal.valueOf(mCurrentMoneyBean.getSalePrice()).subtract(fastFee).subtract(userManageFee))));
        // Interest is the amount's interest plus the term's apply fee; it is displayed but not
        // subtracted from the actual amount.
        BigDecimal interest = BigDecimal.valueOf(mCurrentMoneyBean.getInterest()).add(BigDecimal.valueOf(mCurrentTimeBean.getApplyfee()));
        mTvInterest.setText(String.format("息费：%s元", mDecimalFormat.format(interest)));
        // The coupon amount is parsed from getMoney with Double.valueOf, so it must be numeric
        // text.
        mTvCoupon.setText(mCouponBean == null ? "优惠券：0.00元" : String.format("优惠券：%s元", mDecimalFormat.format(Double.valueOf(mCouponBean.getMoney()))));
        // The due total is computed by the presenter and comes back through
        // onCalculatedTotalMoney, so this call follows every change of amount, term or coupon.
        mPresenter.calculateTotalMoney(mCurrentMoneyBean.getID(), mCurrentTimeBean.getID(), mCouponBean == null ? "0" : mCouponBean.getID());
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
        // A network error also ends any pull-to-refresh, so the indicator does not keep spinning.
        hideLoadingView();
        resetRefreshLayout();
    }

    @Override
    public void onRequestFailed(String msg) {
        ToastHelper.getInstance().showWarn(msg);
        resetRefreshLayout();
    }

    @Override
    protected void onDestroy() {
        // The client exists only if the permission was granted and a fix was started; destroying
        // it releases the location service.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }
}
