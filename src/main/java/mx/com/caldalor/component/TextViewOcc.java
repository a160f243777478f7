/*
 * Sets its typeface from an optional occFontStyle attribute read from XML. It remembers the text
 * color it starts with so setValidState can switch between that color and red.
 */
package mx.com.caldalor.component;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import mx.com.caldalor.R;
import mx.com.caldalor.helper.Utils;

public class TextViewOcc extends AppCompatTextView {

    private int primaryColor;

    public TextViewOcc(Context context) {
        super(context);
        init(null);
    }

    public TextViewOcc(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TextViewOcc(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Looks for an attribute whose raw name is occFontStyle, and the first match wins. If there is
     * none, or attrs is null, it uses font_normal. Unknown values also fall through to NORMAL.
     * font_bold_light is passed on as the literal style value 4.
     */
    private void init(AttributeSet attrs) {
        int fontStyle;

        String family = "font_normal";

        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if (attrs.getAttributeName(i).equals("occFontStyle")) {
                    family = attrs.getAttributeValue(i);
                    break;
                }
            }
        }

        switch (family) {
            case "font_bold":
                fontStyle = Typeface.BOLD;
                break;
            case "font_italic":
                fontStyle = Typeface.ITALIC;
                break;
            case "font_bold_italic":
                fontStyle = Typeface.BOLD_ITALIC;
                break;
            case "font_bold_light":
                fontStyle = 4;
                break;
            default:
                fontStyle = Typeface.NORMAL;
                break;
        }

        setTypeface(fontStyle);

        // Stores the color in effect for the current state. Setting it back as a single int makes
        // that color fixed across all states, and setValidState(true) restores it.
        this.primaryColor = this.getCurrentTextColor();
        this.setTextColor(this.primaryColor);
    }

    /**
     * Uses the same style value twice: to choose the font from Utils and as the style argument to
     * TextView.setTypeface.
     */
    public void setTypeface(int fontStyle) {
        super.setTypeface(Utils.getOpenSansFont(this.getContext(), fontStyle), fontStyle);
    }

    public void setValidState(boolean isValid) {
        if (isValid) {
            this.setTextColor(this.primaryColor);
        } else {
            this.setTextColor(ContextCompat.getColor(this.getContext(), R.color.ink_red));
        }
    }

}
