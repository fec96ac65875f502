/*
 * Builder collects a context and a list of strings, and build runs the constructor. The
 * constructor inflates one label-value row per item into ll_money_details, in list order.
 */
package cn.garrarix.app.work.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.garrarix.app.R;

import java.util.List;

/**
 * Lists amount rows under "金额明细". Each item is "label#value", e.g. "本金#10.00 "; the text
 * before the first '#' is the label and the rest, trimmed, the value.
 */
public class MoneyDetailsDialog extends Dialog {

    private MoneyDetailsDialog(Builder builder) {
        super(builder.mContext);
        // Android requires window features to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_money_details);

        LinearLayout llDetails = findViewById(R.id.ll_money_details);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (String item : builder.mStringList) {
            // A limit of 2 splits at the first '#' only: "fee#1#2" gives the label "fee" and the
            // value "1#2".
            String[] parts = item.split("#", 2);
            // Inflated with the container as parent but not attached, so its layout params suit
            // the LinearLayout before addView.
            View row = inflater.inflate(R.layout.item_money_details, llDetails, false);
            ((TextView) row.findViewById(R.id.tv_money_label)).setText(parts[0].trim());
            ((TextView) row.findViewById(R.id.tv_money_value)).setText(parts[1].trim());
            llDetails.addView(row);
        }
    }

    public static class Builder {
        private Context mContext;
        private List<String> mStringList;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setStringList(List<String> stringList) {
            mStringList = stringList;
            return this;
        }

        public MoneyDetailsDialog build() {
            return new MoneyDetailsDialog(this);
        }
    }
}
