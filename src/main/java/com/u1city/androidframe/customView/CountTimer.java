package com.u1city.androidframe.customView;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The 60-second wait before an SMS code can be asked for again, counted down on the button that
 * asks for it. The button is disabled while counting and shows its own text again at the end.
 */
public class CountTimer {

    public interface OnCountTimerListener {
        void startTimerTvColor();

        void endTimerTvColor();
    }

    private final TextView view;
    private final CharSequence text;
    private boolean autoReset;
    private OnCountTimerListener callback;
    private CountDownTimer timer;

    public CountTimer(TextView view) {
        this.view = view;
        this.text = view.getText();
    }

    /** Whether the count starts over by itself when it ends. */
    public void setAutoReset(boolean autoReset) {
        this.autoReset = autoReset;
    }

    public void setAutoEnable(boolean autoEnable) {
        setAutoReset(autoEnable);
    }

    public void setOnCountTimerListener(OnCountTimerListener callback) {
        this.callback = callback;
    }

    public void setCallback(OnCountTimerListener callback) {
        setOnCountTimerListener(callback);
    }

    public void start() {
        cancel();
        view.setEnabled(false);
        if (callback != null) {
            callback.startTimerTvColor();
        }
        timer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                view.setText(text);
                view.setEnabled(true);
                if (callback != null) {
                    callback.endTimerTvColor();
                }
                if (autoReset) {
                    start();
                }
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
