/*
 * Leaf level of the area tree. Gson maps it from the keys id and text.
 */
package cn.garrarix.app.work.ui.user.model;

import com.google.gson.annotations.SerializedName;

/**
 * 区县，省市区选择的第三级。
 */
public class CountyBean {
    @SerializedName(value = "id")
    public int id;
    @SerializedName(value = "text")
    public String name;

    /**
     * The picker label comes straight from the text key.
     */
    public String getPickerViewText() {
        return name;
    }
}
