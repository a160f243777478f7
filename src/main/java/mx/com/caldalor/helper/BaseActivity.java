/*
 * Base activity for the BaseView contract: it creates one progress dialog in onCreate, shows and
 * hides it on request, dismisses it in onDestroy, and reports problems as long snackbars.
 */
package mx.com.caldalor.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import mx.com.caldalor.R;
import mx.com.caldalor.helpers.NetworkHelper;

public class BaseActivity extends Hilt_BaseActivity implements BaseView{

    private ProgressDialog progressDialog;

    @Override
    public void setTitle(Activity activity, int id, boolean customBar) {
        // Resolves the string resource through the passed activity, not this one, then delegates
        // to the String overload.
        setTitle(activity,activity.getString(id),customBar);
    }

    public void setTitle(Activity activity, String title, boolean customBar) {
        // The cast requires an AppCompatActivity, and any other Activity throws
        // ClassCastException; a missing action bar just leaves the title unchanged.
        ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
        if(actionBar!=null)
            Utils.setSupportCustomBar(activity, actionBar, customBar, false, true, title);
    }

    @Override
    public void dismissProgress() {
        // The dialog is null until onCreate runs, so calls made before then do nothing.
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean isConnected(View view, Context context) {
        // Only the context feeds the check; on failure the snackbar appears on the given view and
        // false is returned.
        boolean isConnected = NetworkHelper.Companion.checkNetworkConnection(context);
        if(!isConnected) {
            Utils.createSnackbar(view, getString(R.string.conn_error), BaseTransientBottomBar.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = Utils.newProgressDialog(this, R.string.pd_procesando);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so a dialog that is still showing does not outlive the
        // activity window.
        dismissProgress();
        super.onDestroy();
    }

    @Override
    public void showMessage(View view, String message) {
        Utils.createSnackbar(view, message, BaseTransientBottomBar.LENGTH_LONG).show();
    }


    @Override
    public void showProgress() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            // Progress is reset to 0 so a reused dialog does not show the last value.
            progressDialog.setProgress(0);
            progressDialog.show();
        }
    }
}
