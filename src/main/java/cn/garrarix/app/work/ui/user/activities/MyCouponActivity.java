/*
 * Lists the user's coupons of one kind at a time and shows the count for both kinds on the tabs.
 * mType holds the selected kind. Each load, whether at start, on a tab change or after a
 * successful action, requests that kind's list and both counts. List replies arrive as encrypted
 * strings and are decrypted and parsed into mCoupons, with one text row per coupon in mRows at the
 * same index. Tapping a row opens a bottom sheet whose actions call the presenter.
 */
package cn.garrarix.app.work.ui.user.activities;

import android.support.design.widget.BottomSheetDialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseMvpActivity;
import cn.garrarix.app.common.md5.SafeUtils;
import cn.garrarix.app.common.utils.ArrayUtil;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.work.model.HttpRespond;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.user.model.CouponBean;
import cn.garrarix.app.work.ui.user.presenter.CouponPresenter;
import cn.garrarix.app.work.ui.user.view.CouponView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的优惠券：现金券与贴息券两类，各显示数量；点击一张可删除，贴息券还可使用
 */
public class MyCouponActivity extends BaseMvpActivity<CouponView, CouponPresenter> implements CouponView {

    @BindView(R.id.rg_type)
    RadioGroup mRgType;
    @BindView(R.id.rb_coupon)
    RadioButton mRbCoupon;
    @BindView(R.id.rb_tie)
    RadioButton mRbTie;
    @BindView(R.id.lv_coupon)
    ListView mLvCoupon;
    /**
     * 1 现金券, 2 贴息券
     */
    private int mType = 1;
    /**
     * mCoupons and mRows are always cleared and filled together, so row n in the list is coupon n.
     * mRows is the adapter's backing list.
     */
    private final List<CouponBean> mCoupons = new ArrayList<>();
    private final List<String> mRows = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    /**
     * Kept so that the action callback can dismiss the sheet it belongs to.
     */
    private BottomSheetDialog mDialog;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void initView() {
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mRows);
        mLvCoupon.setAdapter(mAdapter);
        // The position indexes mCoupons directly, which relies on the two lists staying aligned.
        mLvCoupon.setOnItemClickListener((parent, view, position, id) -> showActions(mCoupons.get(position)));
        mRgType.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked ID other than rb_coupon counts as kind 2.
            mType = checkedId == R.id.rb_coupon ? 1 : 2;
            getData();
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter();
    }

    private void getData() {
        mPresenter.getCouponList(1, mType, mType);
        // Counts for both kinds are refreshed on every load, not only for the selected kind, so
        // both tab labels stay current.
        mPresenter.getNumber(1);
        mPresenter.getNumber(2);
    }

    /** A cash coupon can only be deleted; an interest ticket can also be used. */
    private void showActions(CouponBean coupon) {
        // The kind is captured when the sheet opens, so a delete chosen after a tab switch still
        // sends the kind the coupon was listed under.
        final int type = mType;
        List<String> actions = type == 1 ? Arrays.asList("删除") : Arrays.asList("使用", "删除");
        mDialog = Global.generateBottomDialog(this, "请选择", actions, pos -> {
            mDialog.dismiss();
            // The action is picked by label, not by position, because position 0 means delete for
            // kind 1 but use for kind 2.
            if ("使用".equals(actions.get(pos))) mPresenter.useTie(coupon.getID());
            else mPresenter.deleteCoupon(coupon.getID(), type);
        });
        mDialog.show();
    }

    @Override
    public void showCouponList(HttpRespond<String> respond) {
        // A list reply is drawn only while the cash tab is selected.
        if (mType == 1) showList(respond);
    }

    @Override
    public void showTieList(HttpRespond<String> respond) {
        if (mType == 2) showList(respond);
    }

    /** The list comes encrypted; a reply for the other kind (tab switched meanwhile) is dropped by the callers. */
    private void showList(HttpRespond<String> respond) {
        // The lists are cleared first, so a failed request or failed decryption leaves an empty
        // list rather than the old rows.
        mCoupons.clear();
        mRows.clear();
        try {
            if (respond.result == 1) {
                // data is decrypted with SafeUtils, and the result is parsed by Gson as a JSON
                // array of CouponBean.
                List<CouponBean> list = new Gson().fromJson(SafeUtils.decrypt(respond.data), new TypeToken<List<CouponBean>>() {
                }.getType());
                mCoupons.addAll(list);
                // %.0f prints the start money with no decimals, rounding it. For example, money 10
                // with start money 99.6 shows "10元  满100元可用".
                mRows.addAll(ArrayUtil.listConvertToStringList(list, c -> String.format("%s元  满%.0f元可用", c.getMoney(), c.getStartMoney())));
            } else {
                ToastHelper.getInstance().showWarn(respond.message);
            }
        } catch (GeneralSecurityException e) {
            ToastHelper.getInstance().showWarn("优惠券数据解密失败");
        }
        // Runs on every path, including errors, so the list view always matches the cleared or
        // refilled rows.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCouponNumber(HttpRespond<String> respond) {
        // A failed count request leaves the previous tab label unchanged.
        if (respond.result == 1) mRbCoupon.setText(String.format("现金券(%s)", respond.data));
    }

    @Override
    public void showTieNumber(HttpRespond<String> respond) {
        if (respond.result == 1) mRbTie.setText(String.format("贴息券(%s)", respond.data));
    }

    @Override
    public void showDeleteRes(HttpRespond<?> respond) {
        showActionRes(respond);
    }

    @Override
    public void showUseTieRes(HttpRespond<?> respond) {
        showActionRes(respond);
    }

    private void showActionRes(HttpRespond<?> respond) {
        ToastHelper.getInstance().showNormal(respond.message);
        // The message is shown either way, but the list and counts reload only on success.
        if (respond.result == 1) getData();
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
