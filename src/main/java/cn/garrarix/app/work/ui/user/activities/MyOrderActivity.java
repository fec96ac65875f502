/*
 * Lists the user's loan orders and opens LoanDetailsActivity for the one tapped. initData asks the
 * presenter for the list. onGetOrderList refills mOrders, builds one multi-line text row per order
 * into mRows, and refreshes the adapter backed by mRows. Both lists are built from the same list
 * in the same order, so a tapped position indexes the matching order.
 */
package cn.garrarix.app.work.ui.user.activities;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseMvpActivity;
import cn.garrarix.app.common.utils.ArrayUtil;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.work.ui.user.model.LoanOrderBean;
import cn.garrarix.app.work.ui.user.presenter.MyOrderPresenter;
import cn.garrarix.app.work.ui.user.view.MyOrderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单：列出借款订单，点击一项打开订单详情
 */
public class MyOrderActivity extends BaseMvpActivity<MyOrderView, MyOrderPresenter> implements MyOrderView {

    @BindView(R.id.lv_order)
    ListView mLvOrder;
    private final List<LoanOrderBean> mOrders = new ArrayList<>();
    private final List<String> mRows = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initView() {
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mRows);
        mLvOrder.setAdapter(mAdapter);
        mLvOrder.setOnItemClickListener((parent, view, position, id) -> {
            LoanOrderBean order = mOrders.get(position);
            // Sends the order ID and order number, the two values that LoanDetailsActivity uses to
            // load the details.
            LoanDetailsActivity.start(this, order.getID(), order.getOrderSn());
        });
    }

    @Override
    protected void initData() {
        mPresenter.getOrderList();
    }

    @Override
    protected MyOrderPresenter createPresenter() {
        return new MyOrderPresenter();
    }

    @Override
    public void onGetOrderList(List<LoanOrderBean> list) {
        // The old orders are replaced, not appended to, so each reply shows exactly the orders it
        // returned.
        mOrders.clear();
        mOrders.addAll(list);
        mRows.clear();
        // Number A1, status 审核中, amount 1000 and 7 days start the row "A1  审核中", then "借款1000元
        // 7天", then the apply and due times. Any null value prints as "null".
        mRows.addAll(ArrayUtil.listConvertToStringList(list, o -> String.format("%s  %s\n借款%s元  %s天\n申请时间：%s\n应还时间：%s",
                o.getOrderSn(), o.getStatusname(), o.getApplyMoney(), o.getApplyDay(), o.getApplyTime(), o.getYyFkTime())));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestFailed(String msg) {
        // On failure the rows already shown stay in place, and only a toast appears.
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
