/*
 * Shows the help articles as a plain title list and opens the feedback form from a button.
 * initView sets up the adapter over mTitles before initData requests the help category.
 * showHelpFeedBackList fills mItems and mTitles from the same list, so a row's position finds its
 * bean. A tapped row opens MyWebViewActivity, either with the item's URL or by its ID.
 */
package cn.garrarix.app.work.ui.user.activities;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseMvpActivity;
import cn.garrarix.app.common.utils.ArrayUtil;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.work.common.MyWebViewActivity;
import cn.garrarix.app.work.ui.user.model.HelpFeedBackBean;
import cn.garrarix.app.work.ui.user.presenter.HelpFeedBackPresenter;
import cn.garrarix.app.work.ui.user.view.HelpFeedBackView;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助与反馈：帮助列表（点击打开该项页面）和意见反馈入口
 */
public class HelpFeedBackActivity extends BaseMvpActivity<HelpFeedBackView, HelpFeedBackPresenter> implements HelpFeedBackView {

    /**
     * 帮助中心的分类
     */
    private static final int STYPE_HELP = 1;

    @BindView(R.id.lv_help)
    ListView mLvHelp;
    /**
     * mItems and mTitles must stay the same length and order, because the click handler looks up a
     * bean by the row position.
     */
    private final List<HelpFeedBackBean> mItems = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_help_feed_back;
    }

    @Override
    protected void initView() {
        // The adapter holds mTitles itself, so later changes to that list appear once
        // notifyDataSetChanged is called.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mTitles);
        mLvHelp.setAdapter(mAdapter);
        mLvHelp.setOnItemClickListener((parent, view, position, id) -> {
            HelpFeedBackBean bean = mItems.get(position);
            // 1 打开链接，否则按ID显示，同发现页
            if (bean.getUrlType() == 1) {
                startActivity(MyWebViewActivity.getIntent(this, bean.getTitle(), bean.getUrl()));
            } else {
                // getID must hold a whole number here, since Integer.parseInt throws
                // NumberFormatException otherwise.
                startActivity(MyWebViewActivity.getIntent(this, 86, Integer.parseInt(bean.getID())));
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getData(0, STYPE_HELP);
    }

    @Override
    protected HelpFeedBackPresenter createPresenter() {
        return new HelpFeedBackPresenter();
    }

    @OnClick(R.id.btn_feedback)
    void onFeedBackClicked() {
        startActivity(new Intent(this, AddFeedBackActivity.class));
    }

    @Override
    public void showHelpFeedBackList(List<HelpFeedBackBean> list) {
        // Both lists are cleared and refilled rather than replaced, because the adapter keeps a
        // reference to the same mTitles object.
        mItems.clear();
        mItems.addAll(list);
        mTitles.clear();
        mTitles.addAll(ArrayUtil.listConvertToStringList(list, HelpFeedBackBean::getTitle));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRequestError(String msg) {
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
