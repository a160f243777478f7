package mx.com.caldalor.component;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import mx.com.caldalor.R;

/**
 * Input of the résumé wizard: a title above an auto-complete field and an error line below it.
 * The field's text reads and writes as a String; listeners, adapter and focus go to the field.
 */
public class CustomInputText extends LinearLayout {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private TextView title;
    private AppCompatAutoCompleteTextView input;
    private TextView error;
    /** Each watcher added through addTextChangedListener, with the watcher that stands for it on the field. */
    private final Map<TextWatcher, TextWatcher> watchers = new LinkedHashMap<>();
    /** True while such a watcher rewrites the text after a change (a phone formatter, say). */
    private boolean rewriting;

    public CustomInputText(Context context) {
        super(context);
        init(null);
    }

    public CustomInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomInputText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setOrientation(VERTICAL);
        title = new TextView(getContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        title.setVisibility(GONE);
        input = new AppCompatAutoCompleteTextView(getContext());
        input.setBackgroundResource(R.drawable.shape_edittext_valid);
        input.setSingleLine(true);
        error = new TextView(getContext());
        error.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        error.setTextColor(ContextCompat.getColor(getContext(), R.color.ink_red));
        error.setVisibility(GONE);
        if (attrs != null) {
            int hint = attrs.getAttributeResourceValue(ANDROID_NS, "hint", 0);
            if (hint != 0) setTitle(getContext().getString(hint));
            int inputType = attrs.getAttributeIntValue(ANDROID_NS, "inputType", 0);
            if (inputType != 0) input.setInputType(inputType);
        }
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(error, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getText() {
        return input.getText() == null ? "" : input.getText().toString();
    }

    public void setText(String text) {
        input.setText(text);
    }

    public void setSelection(int index) {
        input.setSelection(Math.min(index, input.length()));
    }

    public void setTitle(String text) {
        title.setText(text);
        title.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public void setTitleColor(int colorRes) {
        title.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setTextColor(int colorRes) {
        input.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /** Red border and, when given, a message under the field. */
    public void showError(String message) {
        input.setBackgroundResource(R.drawable.shape_edittext_invalid);
        error.setText(message);
        error.setVisibility(message == null || message.isEmpty() ? GONE : VISIBLE);
    }

    public void showError() {
        showError(null);
    }

    public void hideError() {
        input.setBackgroundResource(R.drawable.shape_edittext_valid);
        error.setVisibility(GONE);
    }

    public void clearError() {
        hideError();
    }

    public void addTextChangedListener(final TextWatcher watcher) {
        TextWatcher added = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                watcher.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                watcher.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean wasRewriting = rewriting;
                rewriting = true;
                try {
                    watcher.afterTextChanged(s);
                } finally {
                    rewriting = wasRewriting;
                }
            }
        };
        watchers.put(watcher, added);
        input.addTextChangedListener(added);
    }

    public void addTextWatcher(TextWatcher watcher) {
        addTextChangedListener(watcher);
    }

    public void removeTextChangedListener(TextWatcher watcher) {
        input.removeTextChangedListener(watchers.remove(watcher));
    }

    /** Removes every watcher added through addTextChangedListener; those of onTextChanged stay. */
    public void removeTextChangedListener() {
        for (TextWatcher watcher : watchers.values()) input.removeTextChangedListener(watcher);
        watchers.clear();
    }

    public void clearTextWatchers() {
        removeTextChangedListener();
    }

    /** Runs action with the new text after each change, but not after a rewrite by a watcher of addTextChangedListener. */
    public void onTextChanged(final Function1<? super CharSequence, Unit> action) {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!rewriting) action.invoke(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnTextChangedListener(Function1<? super CharSequence, Unit> action) {
        onTextChanged(action);
    }

    public int getThreshold() {
        return input.getThreshold();
    }

    public void setThreshold(int threshold) {
        input.setThreshold(threshold);
    }

    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        input.setAdapter(adapter);
    }

    public <T extends ListAdapter & Filterable> void setAdapterAny(T adapter) {
        input.setAdapter(adapter);
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return input.getOnItemClickListener();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        input.setOnItemClickListener(listener);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        input.setOnEditorActionListener(listener);
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        input.setOnFocusChangeListener(listener);
    }

    @Override
    public View.OnFocusChangeListener getOnFocusChangeListener() {
        return input.getOnFocusChangeListener();
    }

    /** A click anywhere on the input, the field included, runs the listener. */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        super.setOnClickListener(listener);
        input.setOnClickListener(listener);
    }

    public void showSoftKeyboard() {
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }
}
