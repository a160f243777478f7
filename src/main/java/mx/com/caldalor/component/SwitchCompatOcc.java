/*
 * Sets the typeface from Utils.getOpenSansFont in each of its three constructors, right after the
 * superclass has applied any XML attributes.
 */
package mx.com.caldalor.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import mx.com.caldalor.helper.Utils;

public class SwitchCompatOcc extends SwitchCompat {

    public SwitchCompatOcc(Context context) {
        super(context);
        this.setTypeface(Utils.getOpenSansFont(context));
    }

    public SwitchCompatOcc(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setTypeface(Utils.getOpenSansFont(context));
    }

    public SwitchCompatOcc(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setTypeface(Utils.getOpenSansFont(context));
    }
}
