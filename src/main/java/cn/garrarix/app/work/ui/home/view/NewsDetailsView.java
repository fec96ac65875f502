/*
 * Callbacks that deliver one news item's details or a failure message to its screen.
 */
package cn.garrarix.app.work.ui.home.view;

import cn.garrarix.app.common.base.BaseView;
import cn.garrarix.app.work.model.NewsModel;

public interface NewsDetailsView extends BaseView {
    void onRequestFailed(String msg);

    void onGetNewsDetailsSucceed(NewsModel newsModel);
}
