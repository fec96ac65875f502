/*
 * Shows a withholding order's total and the user's signed bank cards, and lets the user pick one
 * to pay with or sign another card. Each onResume asks ChangJiePayPresenter for the card list, so
 * returning from ChangJieBindActivity refreshes it. onGetBankList fills in the amount, switches
 * between an empty-state message and the card list, and relabels the sign button. Confirming
 * passes the order id, chosen card number, displayed amount and order type to ChangJieCodeActivity
 * and closes this screen.
 */
package cn.garrarix.app.work.ui.loan.activities.changejie;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseMvpActivity;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.work.model.ChangJieModel;
import cn.garrarix.app.work.ui.loan.adapter.MyBankListAdapter;
import cn.garrarix.app.work.ui.loan.presenter.ChangJiePayPresenter;
import cn.garrarix.app.work.ui.loan.view.ChangJiePayView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 长街代扣详情
 */
public class ChangJiePayActivity extends BaseMvpActivity<ChangJiePayView, ChangJiePayPresenter> implements ChangJiePayView {


    /**
     * Values callers pass as orderType in start; this class only forwards the number to the
     * presenter and to the code screen.
     */
    public static final int TYPE_BACK_MONEY = 1;//还款
    public static final int TYPE_BACK_RENEW = 2;//续期
    private static final String EXTRA_OID = "oid";
    private static final String EXTRA_S_TYPE = "s_type";
    @BindView(R.id.ordermoney_tv)
    TextView mTvOrderMoney;
    @BindView(R.id.banklist_rv)
    RecyclerView mRvBankList;
    @BindView(R.id.btn_done)
    Button mBtnDone;
    @BindView(R.id.message_tv)
    TextView mTvMessage;
    @BindView(R.id.btn_qianyue)
    Button mBtnBankSign;
    private MyBankListAdapter myBankListAdapter;
    /**
     * A single list instance, handed to the adapter in initView; onGetBankList refills it in place
     * instead of replacing it.
     */
    private List<ChangJieModel.AgreeListBean> mCreditCardList = new ArrayList<>();
    private String oid;
    private int mSType = -1;

    public static void start(Context context, String oid, int orderType) {
        Intent intent = new Intent(context, ChangJiePayActivity.class);
        intent.putExtra(EXTRA_OID, oid);
        intent.putExtra(EXTRA_S_TYPE, orderType);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        requestTranslucentStatusBar( 0, false);
        //传递过来的参数
        oid = getIntent().getStringExtra(EXTRA_OID);
        mSType = getIntent().getIntExtra(EXTRA_S_TYPE, -1);
        // An order id is required. Without one the screen closes before the adapter is built, and
        // getData also skips its request.
        if (TextUtils.isEmpty(oid)) {
            finish();
            return;
        }
        myBankListAdapter = new MyBankListAdapter(this, mCreditCardList);
        mRvBankList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvBankList.setAdapter(myBankListAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_chang_jie_pay;
    }

    /**
     * Loading here rather than in initData fetches the list on first show and again on every
     * return, such as after signing a new card.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    //请求数据
    private void getData() {
        // Skips the request when the presenter is null or no order id was given.
        if (mPresenter != null && !TextUtils.isEmpty(oid)) {
            mPresenter.getBankList(oid, mSType);
        }
    }

    @Override
    protected ChangJiePayPresenter createPresenter() {
        return new ChangJiePayPresenter();
    }

    //获取银行卡列表
    @Override
    public void onGetBankList(String data) {
        try {
            JSONObject datas = new JSONObject(data);
            if (datas.optInt("result") == 1) {
                // The data field is read as text and mapped onto ChangJieModel with Gson. A null
                // model shows a failure text in place of the amount.
                ChangJieModel changJieModel = new Gson().fromJson(datas.optString("data"), ChangJieModel.class);
                if (changJieModel == null) {
                    mTvOrderMoney.setText("获取失败");
                } else {
                    mTvOrderMoney.setText(changJieModel.getOrder().getTotalMoney());
                }
                // For example, a reply with result 1 and an empty agreement list hides the list
                // and the confirm button, shows the server message and labels the button for
                // first-time signing. With one or more cards, the list and confirm button show and
                // the button reads continue signing.
                if (changJieModel == null || changJieModel.getAgreeList() == null || changJieModel.getAgreeList().size() == 0) {
                    mBtnBankSign.setText("立即签约");
                    mRvBankList.setVisibility(View.GONE);
                    mBtnDone.setVisibility(View.GONE);
                    mTvMessage.setText(datas.optString("message"));
                    mTvMessage.setVisibility(View.VISIBLE);
                } else {
                    mBtnBankSign.setText("继续签约");
                    mRvBankList.setVisibility(View.VISIBLE);
                    mBtnDone.setVisibility(View.VISIBLE);
                    mTvMessage.setVisibility(View.GONE);
                    mCreditCardList.clear();
                    mCreditCardList.addAll(changJieModel.getAgreeList());
                    myBankListAdapter.notifyDataSetChanged();
                }
            } else {
                // Any result other than 1 leaves the current screen state as it is and only shows
                // the server message.
                ToastHelper.getInstance().showWarn(datas.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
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
        hideLoadingView();
        ToastHelper.getInstance().showWarn("失败，请稍后重试");
        finish();
    }


    //确认还钱
    @OnClick(R.id.btn_done)
    public void onViewClicked() {
        // The amount passed on is the text currently shown in mTvOrderMoney, not a value read
        // again from the model.
        ChangJieModel.AgreeListBean seleted = myBankListAdapter.getSeleted();
        if (seleted == null) {
            ToastHelper.getInstance().showWarn("请先选择一张银行卡");
        } else {
            ChangJieCodeActivity.start(this, oid, seleted.getBankNo(), mTvOrderMoney.getText().toString(), mSType);
            // Finishing here means the code screen replaces this one instead of sitting above it.
            finish();
        }
    }

    //签约银行卡
    @OnClick(R.id.btn_qianyue)
    public void btn_qianyue() {
        // Passes the order id to the bind screen; when the user comes back, onResume reloads the
        // card list.
        ChangJieBindActivity.start(this, oid);
    }

}
