/*
 * Edit text with the app's typeface whose background starts as the valid shape; setValidState
 * swaps between the valid and invalid shapes.
 */
package mx.com.caldalor.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import mx.com.caldalor.R;
import mx.com.caldalor.helper.Utils;

public class EditTextOcc extends AppCompatEditText {

    public EditTextOcc(Context context) {
        super(context);
        init(context);
    }

    public EditTextOcc(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditTextOcc(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Applied after the superclass constructor, so it replaces any typeface set through
        // attributes.
        setTypeface(Utils.getOpenSansFont(context));
        setBackgroundResource(R.drawable.shape_edittext_valid);
    }

    /**
     * Changes only the background drawable; no error text or focus is touched.
     */
    public void setValidState( boolean valid ){
        if( valid )
            setBackgroundResource(R.drawable.shape_edittext_valid);
        else
            setBackgroundResource(R.drawable.shape_edittext_invalid);
    }
}
