/*
 * Extends ScrollView to make the scroll container itself focusable, including in touch mode, and
 * to hide both scrollbars. As a touch listener, it moves focus to whatever view is touched without
 * consuming the event.
 */
package mx.com.caldalor.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class ScrollViewOcc extends ScrollView implements View.OnTouchListener {

    public ScrollViewOcc(Context context) {
        super(context);
        init();
    }

    public ScrollViewOcc(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollViewOcc(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * FOCUS_BEFORE_DESCENDANTS lets this container take focus before its children are offered it.
     */
    private void init() {
        this.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.setHorizontalScrollBarEnabled(false);
        this.setVerticalScrollBarEnabled(false);
    }

    /**
     * Returns false, so the touch is not consumed and the view's normal touch handling still runs
     * after focus moves.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        view.requestFocusFromTouch();
        return false;
    }
}
