/*
 * Email text field with the app's typeface and input background. After every edit it builds a new
 * dropdown of addresses. Each address joins the text up to '@' with an entry of
 * ConstantsKt.getSUGGEST_EMAILS(), and only entries that extend what was typed are kept.
 * setValidState swaps the background between valid and invalid shapes.
 */
package mx.com.caldalor.component;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.ArrayList;

import mx.com.caldalor.R;
import mx.com.caldalor.helper.ConstantsKt;
import mx.com.caldalor.helper.Utils;

public class AutocompleteTextOcc extends AppCompatAutoCompleteTextView {

    private void init(Context context) {
        setTypeface(Utils.getOpenSansFont(context));
        setBackgroundResource(R.drawable.shape_edittext_valid);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ArrayList<String> filterArray = new ArrayList<>();
                String stringText = s.toString();
                int atPosition = stringText.indexOf('@');
                // Needs '@' at index 2 or later: "ab@g" gives atPosition 2 and prefix "ab@", while
                // "a@" or text without '@' gives an empty list.
                if( atPosition > 1){
                    String entityString = stringText.substring(0,atPosition+1);
                    filterArray = new ArrayList<>();
                    for( String email : ConstantsKt.getSUGGEST_EMAILS() ){
                        String finalString = entityString+email;
                        // A candidate survives only if it begins with the whole typed text, so for
                        // "ab@g" only suggestions starting with g remain.
                        if(finalString.startsWith(s.toString())) filterArray.add(finalString);
                    }
                }
                // A new adapter is set on every edit, so an empty list clears any earlier
                // suggestions.
                ArrayAdapter<String> adapter
                        = new ArrayAdapter<String>(getContext(), android.R.layout.simple_dropdown_item_1line, filterArray);
                setAdapter(adapter);
            }
        });
    }

    public AutocompleteTextOcc(Context context) {
        super(context);
        init(context);
    }

    public AutocompleteTextOcc(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutocompleteTextOcc(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setValidState( boolean valid ){
        if( valid )
            setBackgroundResource(R.drawable.shape_edittext_valid);
        else
            this.setBackgroundResource(R.drawable.shape_edittext_invalid);
    }
}
