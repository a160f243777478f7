/*
 * Checkbox that applies Utils.getOpenSansFont in each of its three constructors, after the
 * superclass has run, which replaces any typeface given through attributes.
 */
package mx.com.caldalor.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import mx.com.caldalor.helper.Utils;

public class CheckBoxOcc extends AppCompatCheckBox {
    public CheckBoxOcc(Context context) {
        super(context);
        setTypeface(Utils.getOpenSansFont(context));
    }

    public CheckBoxOcc(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Utils.getOpenSansFont(context));
    }

    public CheckBoxOcc(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(Utils.getOpenSansFont(context));
    }
}
