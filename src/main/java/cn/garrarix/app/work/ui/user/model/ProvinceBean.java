/*
 * Maps a province entry from JSON through Gson's @SerializedName keys, so JSON "text" fills name
 * and "children" fills cityBeans.
 */
package cn.garrarix.app.work.ui.user.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProvinceBean  {
    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "text")
    public String name;
    @SerializedName(value = "state")
    public String state;
    @SerializedName(value = "children")
    public List<CityBean> cityBeans;

    /**
     * getPickerViewText and toString both return name, which is null when "text" was absent.
     */
    public String getPickerViewText() {
        return name;
    }

    @Override
    public String toString() {
        return  name;
    }
}
