/*
 * Builds a confirmation dialog without a title bar from values gathered by its Builder. The
 * private constructor inflates the layout, copies the title, content and hint into the views, and
 * attaches both buttons to one listener. Neither button dismisses the dialog, so the listener
 * receives the dialog and decides whether to close it. A listener must be set before build,
 * because the buttons call it without a null check.
 */
package cn.garrarix.app.work.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.garrarix.app.R;

/**
 * Asks the user to confirm a transfer and to type its remark. setHintText sets the input's hint;
 * 确定 hands the typed text (trimmed) to onConfirm.
 */
public class PaymentConfirmDialog extends Dialog {

    /**
     * Both callbacks receive the dialog itself so the caller can dismiss it. onConfirm's second
     * argument is the remark the user typed, after trimming.
     */
    public interface OnButtonClickListener {
        void onConfirm(Dialog dialog, String hintText);

        void onCancel(Dialog dialog);
    }

    private PaymentConfirmDialog(Builder builder) {
        super(builder.mContext);
        // requestWindowFeature must come before setContentView, because calling it afterwards
        // throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_payment_confirm);

        TextView tvTitle = findViewById(R.id.tv_payment_confirm_title);
        TextView tvContent = findViewById(R.id.tv_payment_confirm_content);
        final EditText etRemark = findViewById(R.id.et_payment_confirm_remark);
        Button btnCancel = findViewById(R.id.btn_payment_confirm_cancel);
        Button btnConfirm = findViewById(R.id.btn_payment_confirm_ok);

        // Builder values that were never set are null. setText(null) shows empty text, and
        // setHint(null) shows no hint.
        tvTitle.setText(builder.mTitle);
        tvContent.setText(builder.mContent);
        etRemark.setHint(builder.mHintText);

        final OnButtonClickListener listener = builder.mListener;
        // Because of the trim, an input of "  abc " reaches onConfirm as "abc", and input made
        // only of spaces arrives as an empty string.
        btnConfirm.setOnClickListener(v -> listener.onConfirm(this, etRemark.getText().toString().trim()));
        btnCancel.setOnClickListener(v -> listener.onCancel(this));
    }

    public static class Builder {
        /**
         * This context goes straight to Dialog's constructor, which uses it for the window and
         * theme.
         */
        private Context mContext;
        private String mTitle;
        private String mContent;
        private String mHintText;
        private OnButtonClickListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setContent(String content) {
            mContent = content;
            return this;
        }

        public Builder setHintText(String hintText) {
            mHintText = hintText;
            return this;
        }

        public Builder setListener(OnButtonClickListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Each call creates a new dialog from the builder's current values, and it does not show
         * the dialog.
         */
        public PaymentConfirmDialog build() {
            return new PaymentConfirmDialog(this);
        }
    }
}
