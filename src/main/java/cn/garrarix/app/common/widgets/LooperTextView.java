package cn.garrarix.app.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one tip of a list at a time and turns to the next every few seconds, wrapping round. An
 * empty list clears the text and stops turning.
 */
public class LooperTextView extends TextView {

    private static final long TURN_INTERVAL = 3000L;

    private final List<String> mTipList = new ArrayList<>();
    private int mCurIndex;

    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            // Wraps round: with 3 tips the index goes 1, 2, 0, 1.
            mCurIndex = (mCurIndex + 1) % mTipList.size();
            setText(mTipList.get(mCurIndex));
            // Reposts itself until setTipList removes it.
            postDelayed(this, TURN_INTERVAL);
        }
    };

    public LooperTextView(Context context) {
        super(context);
    }

    public LooperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LooperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTipList(List<String> tipList) {
        // The old loop stops before the list changes, so run never sees an empty list.
        removeCallbacks(mTurnTask);
        mTipList.clear();
        // The tips are copied, so later changes to the caller's list do not show.
        mTipList.addAll(tipList);
        mCurIndex = 0;
        if (mTipList.isEmpty()) {
            setText("");
            return;
        }
        setText(mTipList.get(0));
        // A single tip stays still.
        if (mTipList.size() > 1) postDelayed(mTurnTask, TURN_INTERVAL);
    }
}
