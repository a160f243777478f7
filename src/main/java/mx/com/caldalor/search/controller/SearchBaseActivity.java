package mx.com.caldalor.search.controller;

import android.app.Activity;
import android.view.View;

import mx.com.caldalor.helper.BaseActivity;

/**
 * Base of the older search results screen: the program's BaseActivity (its progress dialog,
 * snackbar and Hilt view models) with the calls that screen makes.
 */
public class SearchBaseActivity extends BaseActivity {

    public void showLoading() {
        showProgress();
    }

    public void hideLoading() {
        dismissProgress();
    }

    /** The action bar of activity with title, and the back arrow when homeAsUp is set. */
    public void setupToolbar(Activity activity, String title, boolean homeAsUp) {
        setTitle(activity, title, homeAsUp);
    }

    public void showSnackbar(View view, String message) {
        showMessage(view, message);
    }
}
