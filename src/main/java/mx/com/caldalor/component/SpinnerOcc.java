/*
 * Extends the spinner so its background drawable, and the color of an optional label TextView,
 * reflect both focus and the mIsValid flag. setValidState stores the flag and swaps the background
 * at once, and each later focus change reads the flag again. registerLabel must come before
 * hasLabel, toggleLabel or the label colors have any effect. Until then, every label step is
 * skipped.
 */
package mx.com.caldalor.component;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;

import mx.com.caldalor.R;
import mx.com.caldalor.helper.Utils;

public class SpinnerOcc extends AppCompatSpinner {

    /**
     * Stays null until registerLabel is called, and hasLabel tests exactly this.
     */
    private TextView textView;
    /**
     * init sets this to true. While it is false, gaining focus changes nothing, so the error
     * background stays on a focused invalid spinner.
     */
    private boolean mIsValid;

    public SpinnerOcc(Context context) {
        super(context);
        init();
    }

    public SpinnerOcc(Context context, int mode) {
        super(context, mode);
        init();
    }

    public SpinnerOcc(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpinnerOcc(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SpinnerOcc(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        super(context, attrs, defStyleAttr, mode);
        init();
    }

    public SpinnerOcc(Context context, AttributeSet attrs, int defStyleAttr, int mode, Resources.Theme popupTheme) {
        super(context, attrs, defStyleAttr, mode, popupTheme);
        init();
    }

    /**
     * Only a valid spinner gets the hint-colored label and blue background. The view is also
     * passed to Utils.hideKeyboard here.
     */
    private void gainFocusUpdateUI() {
        if (mIsValid) {
            if (hasLabel()) {
                textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.text_hint));
            }
            setBackgroundResource(R.drawable.spinner_selector_blue);

            Utils.hideKeyboard(this);
        }
    }

    private void init() {
        mIsValid = true;

        setBackgroundResource(R.drawable.spinner_selector);

        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * Picks the label color and the background together from mIsValid: gray with the plain
     * selector when valid, red with the error selector when not.
     */
    private void noFocusUpdateUI() {
        int bg;

        if (mIsValid) {
            if (hasLabel()) {
                textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.ink_gray));
            }
            bg = R.drawable.spinner_selector;
        } else {
            if (hasLabel()) {
                textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.ink_red));
            }
            bg = R.drawable.spinner_selector_error;
        }
        setBackgroundResource(bg);
    }

    public boolean hasLabel() {
        return textView != null;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect rect) {
        super.onFocusChanged(focused, direction, rect);

        if (focused) {
            gainFocusUpdateUI();
        } else {
            noFocusUpdateUI();
        }
    }

    /**
     * On ACTION_UP it calls performClick and then still hands the event to the superclass, so the
     * spinner's own touch handling is kept.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                performClick();
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The label starts out hidden, and toggleLabel later decides whether to show it. Passing null
     * throws a NullPointerException on the setVisibility call.
     */
    public void registerLabel(TextView textView) {
        this.textView = textView;
        this.textView.setVisibility(View.INVISIBLE);
    }

    /**
     * Only the background changes here. The label color catches up on the next focus change, which
     * reads the stored flag.
     */
    public void setValidState(boolean isValid) {
        mIsValid = isValid;
        if (isValid) {
            setBackgroundResource(R.drawable.spinner_selector);
        } else {
            setBackgroundResource(R.drawable.spinner_selector_error);
        }
    }

    /**
     * Position 0 hides the label and any other position shows it. For example, a selection at
     * index 2 gives VISIBLE, and so does -1, which is returned when nothing is selected.
     */
    public void toggleLabel() {
        if (hasLabel()) {
            boolean invisible = this.getSelectedItemPosition() == 0;
            this.textView.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
