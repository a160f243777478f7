/*
 * Applies the Utils.getOpenSansFont typeface in each constructor and adds setValidState. That
 * method swaps between a normal and a red edit-text background.
 */
package mx.com.caldalor.component;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import mx.com.caldalor.R;
import mx.com.caldalor.helper.Utils;

public class TextInputEditTextOcc extends TextInputEditText {

    public TextInputEditTextOcc(Context context) {
        super(context);
        this.setTypeface(Utils.getOpenSansFont(context));
    }

    public TextInputEditTextOcc(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(Utils.getOpenSansFont(context));
    }

    public TextInputEditTextOcc(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setTypeface(Utils.getOpenSansFont(context));
    }

    /**
     * Replaces the whole background drawable in both branches, so a background set elsewhere is
     * lost after the first call.
     */
    public void setValidState(boolean isValid) {
        if (isValid) {
            this.setBackgroundResource(R.drawable.edittext_bg);
        } else {
            this.setBackgroundResource(R.drawable.edittext_bg_red);
        }
    }
}
