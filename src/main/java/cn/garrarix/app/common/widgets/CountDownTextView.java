package cn.garrarix.app.common.widgets;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A "send code" label. startCountDown disables it and shows the seconds left ("59s", ...); when
 * the time is up it is enabled again with the text it had before.
 */
public class CountDownTextView extends TextView {

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startCountDown(int seconds) {
        // Saved before the countdown overwrites the text.
        final CharSequence originalText = getText();
        // Disabled until onFinish, so clicks on it do nothing while counting.
        setEnabled(false);
        // The long multiply keeps large second counts from overflowing int.
        new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up so the first tick still shows the full count.
                setText(String.format("%ds", (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                setText(originalText);
                setEnabled(true);
            }
        }.start();
    }
}
