/*
 * Six result callbacks, each given the raw reply. List and count callbacks get a String payload to
 * parse, while the delete and use callbacks get an open payload type.
 */
package cn.garrarix.app.work.ui.user.view;

import cn.garrarix.app.common.base.BaseView;
import cn.garrarix.app.work.model.HttpRespond;

/**
 * 我的优惠券：现金券与贴息券的列表、数量、删除和使用结果，都收到整个返回。
 */
public interface CouponView extends BaseView {
    void showCouponList(HttpRespond<String> respond);

    void showTieList(HttpRespond<String> respond);

    void showCouponNumber(HttpRespond<String> respond);

    void showTieNumber(HttpRespond<String> respond);

    void showDeleteRes(HttpRespond<?> respond);

    void showUseTieRes(HttpRespond<?> respond);
}
