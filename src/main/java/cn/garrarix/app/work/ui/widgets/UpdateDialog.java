/*
 * Builds a title-less update prompt with a fluent builder. The builder gathers the title, the
 * notes, the single-button flag and one listener, and build() hands them to the private
 * constructor, which fills the layout at once. A button click only calls the listener, which
 * receives the dialog and has to dismiss it.
 */
package cn.garrarix.app.work.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cn.garrarix.app.R;

/**
 * New-version prompt: title, release notes and 确定/取消. With setSingleBtn(true) only 确定 is
 * shown (forced update).
 */
public class UpdateDialog extends Dialog {

    /**
     * Both callbacks get the dialog, so the caller decides whether to dismiss it; a click never
     * closes the dialog by itself.
     */
    public interface OnButtonClickListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    private UpdateDialog(Builder builder) {
        super(builder.mContext);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);

        TextView tvTitle = findViewById(R.id.tv_update_title);
        TextView tvContent = findViewById(R.id.tv_update_content);
        Button btnCancel = findViewById(R.id.btn_update_cancel);
        Button btnConfirm = findViewById(R.id.btn_update_confirm);

        tvTitle.setText(builder.mTitle);
        tvContent.setText(builder.mContent);
        // Only the cancel button is hidden, so a single-button prompt ends through onConfirm or
        // the back key.
        if (builder.mSingleBtn) btnCancel.setVisibility(View.GONE);

        // The listener is read once here, so setListener has to come before build(); later changes
        // to the builder do not reach this dialog.
        final OnButtonClickListener listener = builder.mListener;
        btnConfirm.setOnClickListener(v -> listener.onConfirm(this));
        btnCancel.setOnClickListener(v -> listener.onCancel(this));
    }

    /**
     * Each setter returns the builder for chaining; anything left unset stays null or false, and a
     * null title or content shows as empty text.
     */
    public static class Builder {
        private Context mContext;
        private String mTitle;
        private String mContent;
        private boolean mSingleBtn;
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

        public Builder setSingleBtn(boolean singleBtn) {
            mSingleBtn = singleBtn;
            return this;
        }

        public Builder setListener(OnButtonClickListener listener) {
            mListener = listener;
            return this;
        }

        public UpdateDialog build() {
            return new UpdateDialog(this);
        }
    }
}
