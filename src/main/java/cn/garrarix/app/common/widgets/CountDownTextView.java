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

    private CountDownTimer mTimer;
    private CharSequence mOriginalText;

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
        // A restart keeps the text from before the first count, not "Ns".
        if (mTimer != null) {
            mTimer.cancel();
        } else {
            mOriginalText = getText();
        }
        setEnabled(false);
        setText(String.format("%ds", seconds));
        mTimer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up so the first tick still shows the full count.
                setText(String.format("%ds", (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                finishCountDown();
            }
        };
        mTimer.start();
    }

    private void finishCountDown() {
        mTimer = null;
        setText(mOriginalText);
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so a closed screen does not keep ticking.
        if (mTimer != null) {
            mTimer.cancel();
            finishCountDown();
        }
        super.onDetachedFromWindow();
    }
}
