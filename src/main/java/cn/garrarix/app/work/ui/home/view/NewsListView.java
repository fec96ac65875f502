/*
 * Callbacks that deliver the news list or a failure message to the screen that lists news.
 */
package cn.garrarix.app.work.ui.home.view;

import cn.garrarix.app.common.base.BaseView;
import cn.garrarix.app.work.model.NewsModel;

import java.util.List;

public interface NewsListView extends BaseView {
    void onRequestFailed(String msg);

    void onGetNewsListSucceed(List<NewsModel> newsList);
}
