package mx.com.caldalor.helper;

import android.app.Activity;
import android.app.ProgressDialog;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import mx.com.caldalor.R;

/**
 * Base of the older detail screens: a toolbar or action bar with the back arrow, and one progress
 * dialog that the screen shows while it works.
 */
public class BaseDetailActivity extends AppCompatActivity {

	private ProgressDialog progressDialog;

	/** The toolbar of the layout as the action bar, with the back arrow and no title of its own. */
	public void setupToolbar(Toolbar toolbar) {
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowTitleEnabled(false);
		}
	}

	/** The action bar of activity with title, and the back arrow when homeAsUp is set. */
	public void setupToolbar(Activity activity, String title, boolean homeAsUp) {
		ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
		if (actionBar != null)
			Utils.setSupportCustomBar(activity, actionBar, homeAsUp, false, true, title);
	}

	public void showProgress() {
		if (progressDialog == null)
			progressDialog = Tools.getProgressBar(this, getString(R.string.pd_procesando), false);
		if (!progressDialog.isShowing() && !isFinishing())
			progressDialog.show();
	}

	public void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}

	public void showLoading() {
		showProgress();
	}

	public void hideLoading() {
		hideProgress();
	}

	@Override
	protected void onDestroy() {
		hideProgress();
		super.onDestroy();
	}
}
