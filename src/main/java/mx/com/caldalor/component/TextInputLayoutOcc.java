/*
 * Applies the typeface from Utils.getOpenSansFont, with the context passed in, in all three
 * constructors.
 */
package mx.com.caldalor.component;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

import mx.com.caldalor.helper.Utils;

public class TextInputLayoutOcc extends TextInputLayout {

    public TextInputLayoutOcc(Context context) {
        super(context);
        this.setTypeface(Utils.getOpenSansFont(context));
    }

    public TextInputLayoutOcc(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(Utils.getOpenSansFont(context));
    }

    public TextInputLayoutOcc(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setTypeface(Utils.getOpenSansFont(context));
    }
}
