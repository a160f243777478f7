/*
 * Dialog builder that starts with the app's alert theme, a title, a message parsed as HTML, and
 * button captions picked from a Buttons preset. The captions are stored in fields when the dialog
 * is constructed. They are read only when the listener-only setPositiveButton or setNegativeButton
 * is called, so setTextPositive or setTextNegative must run before those calls to change the
 * label.
 */
package mx.com.caldalor.component;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;

import mx.com.caldalor.R;
import mx.com.caldalor.helpers.StringHelper;

public class AlertOcc extends AlertDialog.Builder {

    public enum Buttons {
        DEFAULT,
        ACCEPT_ONLY,
        YES_NO,
        UPDATE_CANCEL,
        LOGIN_CANCEL,
        CONTINUE,
        SAVE_DISCART
    }

    private String mTextPositive;
    private String mTextNegative;

    public AlertOcc(Context context) {
        super(context,R.style.Theme_AppCompat_Dialog_Alert );
        init(context, "", "", Buttons.DEFAULT);
    }

    public AlertOcc(Context context, String title, String message, Buttons buttons ) {
        super(context,R.style.Theme_AppCompat_Dialog_Alert);
        init(context,title,message,buttons);
    }

    public AlertOcc(Context context, Buttons buttons ) {
        super(context,R.style.Theme_AppCompat_Dialog_Alert);
        init(context,"","",buttons);

    }

    public AlertOcc setPositiveButton(DialogInterface.OnClickListener listener) {
        // A null listener becomes one that cancels the dialog, whereas the negative button's
        // default dismisses it.
        if( listener == null )
            listener = (dialog, which) -> dialog.cancel();
        // Uses the builder's caption-plus-listener overload with the stored caption, then returns
        // this so calls can be chained.
        setPositiveButton( mTextPositive, listener);
        return this;
    }

    public void setNegativeButton(DialogInterface.OnClickListener listener){
        if( listener == null )
            listener = (dialog, which) -> dialog.dismiss();
        setNegativeButton( mTextNegative,  listener);
    }

    private void init( Context context, String title, String message, Buttons buttons){
        // A null or empty title falls back to the app_name string.
        setTitle(StringHelper.Companion.isNullOrEmpty(title) ? context.getString(R.string.app_name) : title);
        // The short constructors pass "", so their message is empty text.
        setMessage(Html.fromHtml(message));
        setupButtonsText(context,buttons);
    }

    private void setupButtonsText(Context context, Buttons buttons){
        switch( buttons){
            // DEFAULT and any unlisted value share this branch, giving accept and cancel captions.
            case DEFAULT: default:
                mTextPositive = context.getString(R.string.accept);
                mTextNegative = context.getString(R.string.cancel);
                break;
            case SAVE_DISCART:
                mTextNegative = context.getString(R.string.discard_text);
                mTextPositive = context.getString(R.string.save_text);
                break;
            case YES_NO:
                mTextNegative = context.getString(R.string.no);
                mTextPositive = context.getString(R.string.yes);
                break;
            // ACCEPT_ONLY and CONTINUE set no negative caption, so mTextNegative stays null unless
            // setTextNegative is called.
            case ACCEPT_ONLY:
                mTextPositive = context.getString(R.string.accept);
                break;
            case CONTINUE:
                mTextPositive = context.getString(R.string.continue_text);
                break;
            case UPDATE_CANCEL:
                mTextPositive = context.getString(R.string.update);
                mTextNegative = context.getString(R.string.cancel);
                break;
            case LOGIN_CANCEL:
                mTextPositive = context.getString(R.string.signIn_text);
                mTextNegative = context.getString(R.string.cancel);
                break;
        }
    }

    public void setTextNegative(String textNegative) {
        this.mTextNegative = textNegative;
    }

    public void setTextPositive(String textPositive) {
        this.mTextPositive = textPositive;
    }
}
