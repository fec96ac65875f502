/*
 * Callbacks a presenter uses to hand a screen the certification list response, still wrapped in
 * HttpRespond, and the raw JSON objects returned by three other requests.
 */
package cn.garrarix.app.work.ui.home.view;

import cn.garrarix.app.common.base.BaseView;
import cn.garrarix.app.work.model.HttpRespond;
import cn.garrarix.app.work.ui.user.model.CertBean;

import java.util.List;

import org.json.JSONObject;

public interface Home2View extends BaseView {
    void showCertList(HttpRespond<List<CertBean>> respond);

    void onPostTBSuccess(JSONObject jsonObject);

    void onPostAliPaySuccess(JSONObject jsonObject);

    void onGetMobileUrlSuccess(JSONObject jsonObject);
}
