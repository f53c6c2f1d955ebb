/*
 * Builds a centred column of a spinner over a white message. It stays hidden until setStart shows
 * it with a message, and setStop hides it again.
 */
package com.smart.sxb.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading sign over the live picture: setStart shows it with a message, setStop hides it.
 */
public class VideoProgressDialog extends LinearLayout {

    private final TextView messageView;

    public VideoProgressDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        addView(messageView);
        // Starts hidden, so the overlay shows only between setStart and setStop.
        setVisibility(GONE);
    }

    public void setStart(String message) {
        messageView.setText(message);
        // The message is set before the view becomes visible.
        setVisibility(VISIBLE);
    }

    public void setStop() {
        setVisibility(GONE);
    }
}
