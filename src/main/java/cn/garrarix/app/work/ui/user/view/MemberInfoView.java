/*
 * The option list arrives already parsed, but the area reply arrives unchecked, so onGetAreas must
 * test the reply's result itself.
 */
package cn.garrarix.app.work.ui.user.view;

import cn.garrarix.app.common.base.BaseView;
import cn.garrarix.app.work.model.HttpRespond;
import cn.garrarix.app.work.ui.user.model.ProfessionInfo;
import cn.garrarix.app.work.ui.user.model.ProvinceBean;

import java.util.List;

/**
 * 个人信息认证：选项列表、省市区数据和提交结果。
 */
public interface MemberInfoView extends BaseView {
    void onGetTermInfo(List<ProfessionInfo> list);

    void onGetAreas(HttpRespond<List<ProvinceBean>> respond);

    void onCommitSucceed(String msg);

    void onRequestFailed(String msg);
}
