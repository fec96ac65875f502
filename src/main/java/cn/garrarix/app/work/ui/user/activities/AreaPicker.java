/*
 * Walks the user through three bottom-sheet lists in turn: province, then a city of that province,
 * then a county of that city. Each list is opened from the pick made in the previous one. Only
 * after the county is picked does the listener receive all three beans. Closing a sheet without
 * picking a row ends the chain with no callback.
 */
package cn.garrarix.app.work.ui.user.activities;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;

import cn.garrarix.app.common.utils.ArrayUtil;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.user.model.CityBean;
import cn.garrarix.app.work.ui.user.model.CountyBean;
import cn.garrarix.app.work.ui.user.model.ProvinceBean;

import java.util.List;

/**
 * 省市区选择（银行卡认证、个人信息共用）：依次弹出省、市、区县列表，选完区县后回调。
 */
class AreaPicker {

    interface OnAreaPickedListener {
        void onAreaPicked(ProvinceBean province, CityBean city, CountyBean county);
    }

    interface OnPickedListener<T> {
        void onPicked(T item);
    }

    static void show(Context context, List<ProvinceBean> provinces, OnAreaPickedListener listener) {
        // Each nested lambda captures the earlier picks, so the innermost call has province, city
        // and county in scope. For example, picking the second province opens a list built from
        // that bean's cityBeans.
        choose(context, "选择省份", provinces, ProvinceBean::getPickerViewText, province ->
                choose(context, "选择城市", province.cityBeans, CityBean::getPickerViewText, city ->
                        choose(context, "选择区县", city.countyBeans, CountyBean::getPickerViewText,
                                county -> listener.onAreaPicked(province, city, county))));
    }

    /**
     * 一个底部列表（各项的文字由 converter 给出），点中一行即关闭并回调该项。
     */
    static <T> void choose(Context context, String title, List<T> list, ArrayUtil.StringConverter<T> converter,
                           OnPickedListener<T> listener) {
        // A one-element array lets the click lambda reach the dialog, which is not yet assigned
        // when the lambda is created; Java would not allow a plain local variable to be used that
        // way.
        BottomSheetDialog[] dialog = new BottomSheetDialog[1];
        dialog[0] = Global.generateBottomDialog(context, title, ArrayUtil.listConvertToStringList(list, converter), pos -> {
            // The sheet is dismissed before the callback, so the next level's sheet opens after
            // this one has closed.
            dialog[0].dismiss();
            // pos indexes list directly, which relies on the string list keeping the same order as
            // list.
            listener.onPicked(list.get(pos));
        });
        dialog[0].show();
    }
}
