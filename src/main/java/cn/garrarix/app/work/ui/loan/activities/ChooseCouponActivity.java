/*
 * initView reads the amount and builds the adapter around mCouponList; initData then asks the
 * presenter once for the list with argument 1. showCouponList decrypts the encrypted payload, lets
 * Gson build the coupons and refills mCouponList with those the amount qualifies for, so a tapped
 * position matches the coupon returned. Failures show a warning; a network error only hides the
 * dialog.
 */
package cn.garrarix.app.work.ui.loan.activities;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseMvpActivity;
import cn.garrarix.app.common.md5.SafeUtils;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.work.model.HttpRespond;
import cn.garrarix.app.work.ui.loan.presenter.ChooseCouponPresenter;
import cn.garrarix.app.work.ui.loan.view.ChooseCouponView;
import cn.garrarix.app.work.ui.user.model.CouponBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.security.GeneralSecurityException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择优惠券: lists the user's cash coupons usable with the loan amount passed as the double extra
 * "money", and returns the tapped one as the "data" extra with RESULT_OK.
 */
public class ChooseCouponActivity extends BaseMvpActivity<ChooseCouponView, ChooseCouponPresenter> implements ChooseCouponView {

    @BindView(R.id.rv_coupon)
    RecyclerView mRvCoupon;
    List<CouponBean> mCouponList = new ArrayList<>();
    CouponAdapter mAdapter;
    /**
     * Filter threshold for showCouponList, set once from the intent in initView.
     */
    double mMoney;

    @Override
    protected ChooseCouponPresenter createPresenter() {
        return new ChooseCouponPresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_choose_coupon;
    }

    @Override
    protected void initView() {
        // A missing extra gives 0, so then only coupons whose start money is 0 or less are listed.
        mMoney = getIntent().getDoubleExtra("money", 0);
        mAdapter = new CouponAdapter(R.layout.item_choose_coupon, mCouponList);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            setResult(RESULT_OK, new Intent().putExtra("data", mCouponList.get(position)));
            finish();
        });
        mRvCoupon.setLayoutManager(new LinearLayoutManager(this));
        mRvCoupon.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getCouponList(1);
    }

    @Override
    public void showCouponList(HttpRespond<String> respond) {
        // A failed reply warns and leaves the current list untouched.
        if (respond.result != 1) {
            ToastHelper.getInstance().showWarn(respond.message);
            return;
        }
        List<CouponBean> list;
        try {
            // Decryption runs before Gson; if it fails the old list is kept, because clearing only
            // happens after parsing.
            list = new Gson().fromJson(SafeUtils.decrypt(respond.data), new TypeToken<List<CouponBean>>() {
            }.getType());
        } catch (GeneralSecurityException e) {
            ToastHelper.getInstance().showWarn("优惠券数据解密失败");
            return;
        }
        mCouponList.clear();
        // Only coupons whose start money the amount reaches can be used.
        for (CouponBean coupon : list) {
            // Example: with mMoney 500, a coupon starting at 500 is kept and one at 500.01 is
            // dropped; the comparison is between doubles.
            if (coupon.getStartMoney() <= mMoney) {
                mCouponList.add(coupon);
            }
        }
        mAdapter.notifyDataSetChanged();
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
    }

    /**
     * Shows each coupon's amount and its threshold.
     */
    class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

        CouponAdapter(int layoutResId, @Nullable List<CouponBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponBean item) {
            // The amount is printed via %s exactly as getMoney returns it.
            helper.setText(R.id.tv_coupon_money, String.format("%s元", item.getMoney()));
            // 0.## drops trailing zeros and keeps at most two decimals: 100.0 shows as 满100元可用,
            // 99.5 as 满99.5元可用.
            helper.setText(R.id.tv_coupon_start_money, String.format("满%s元可用", new DecimalFormat("0.##").format(item.getStartMoney())));
        }
    }
}
