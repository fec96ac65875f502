/*
 * Hosts repayment and renewal as two pager pages under two tab labels. start passes the order id
 * and serial number as extras, and initView gives both to each page's fragment. Tab taps only move
 * the pager; the page-change listener recolours the labels, so the highlight follows the pager
 * whether it changes by tap or by swipe.
 */
package cn.garrarix.app.work.ui.loan.activities;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garrarix.app.R;
import cn.garrarix.app.common.adapter.GeneralFragmentPagerAdapter;
import cn.garrarix.app.common.base.BaseActivity;
import cn.garrarix.app.work.ui.loan.fragments.BackMoneyFragment;
import cn.garrarix.app.work.ui.loan.fragments.RenewApplyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 还款: 两页, 还款(BackMoneyFragment)和续借(RenewApplyFragment, 首次显示时加载)
 */
public class BackMoneyActivity extends BaseActivity {

    @BindView(R.id.tv_tab_back_money)
    TextView mTvTabBackMoney;
    @BindView(R.id.tv_tab_renew)
    TextView mTvTabRenew;
    @BindView(R.id.vp_back_money)
    ViewPager mViewPager;

    public static void start(Context context, String orderId, String orderSn) {
        context.startActivity(new Intent(context, BackMoneyActivity.class).putExtra("orderId", orderId).putExtra("orderSn", orderSn));
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_back_money;
    }

    @Override
    protected void initView() {
        String orderId = getIntent().getStringExtra("orderId");
        String orderSn = getIntent().getStringExtra("orderSn");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(BackMoneyFragment.newInstance(orderId, orderSn));
        // The order of this list fixes the indexes the tab handlers and showTab rely on: 0 is
        // repayment, 1 is renewal.
        fragments.add(RenewApplyFragment.newInstance(orderId, orderSn));
        mViewPager.setAdapter(new GeneralFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        // onPageSelected does not fire for the initial page, so the first highlight is applied by
        // hand.
        showTab(0);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_tab_back_money)
    void tv_tab_back_money() {
        // The colour change follows from the page-change listener, not from this handler.
        mViewPager.setCurrentItem(0);
    }

    @OnClick(R.id.tv_tab_renew)
    void tv_tab_renew() {
        mViewPager.setCurrentItem(1);
    }

    /**
     * 当前页的标签高亮
     */
    private void showTab(int position) {
        int checked = ContextCompat.getColor(this, R.color.colorPrimary);
        int normal = ContextCompat.getColor(this, R.color.textGray);
        // Example: position 1 greys the repayment label and colours the renewal one; any other
        // value greys both.
        mTvTabBackMoney.setTextColor(position == 0 ? checked : normal);
        mTvTabRenew.setTextColor(position == 1 ? checked : normal);
    }
}
