/*
 * Second level of the province-city-county tree. Gson fills it using the JSON keys named in the
 * annotations.
 */
package cn.garrarix.app.work.ui.user.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 市，省市区选择的第二级，children 为其下的区县。
 */
public class CityBean {
    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "text")
    public String name;
    @SerializedName(value = "children")
    public List<CountyBean> countyBeans;

    /**
     * Label for this entry in a picker. It is null if the text key was absent.
     */
    public String getPickerViewText() {
        return name;
    }
}
