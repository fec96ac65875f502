package cn.garrarix.app.common.utils;

import java.util.ArrayList;
import java.util.List;

public class ArrayUtil {

    /**
     * Gives the text shown for one item.
     */
    public interface StringConverter<T> {
        String convertToString(T model);
    }

    /**
     * Maps each item to its display text, keeping the order. A null list gives an empty list.
     */
    public static <T> List<String> listConvertToStringList(List<T> list, StringConverter<T> converter) {
        List<String> result = new ArrayList<>();
        if (list == null) return result;
        for (T model : list) {
            // Null items are passed to the converter as they are.
            result.add(converter.convertToString(model));
        }
        return result;
    }
}
