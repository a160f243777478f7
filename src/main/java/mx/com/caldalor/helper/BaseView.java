/*
 * Contract for screen helpers covering titles, a progress indicator, connectivity checks that
 * report failure, and message display.
 */
package mx.com.caldalor.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public interface BaseView {
    void setTitle(Activity activity, int id, boolean customBar);
    void dismissProgress();
    boolean isConnected(View view, Context context);
    void showMessage(View view, String message);
    void showProgress();
}
