// Stand-in for ActionBarSherlock's com.actionbarsherlock.app.SherlockActivity (4.4.0 is served only as an apklib): a thin layer over AppCompat's activity, menu and action bar.
package com.actionbarsherlock.app;

import androidx.appcompat.app.AppCompatActivity;

import com.actionbarsherlock.ActionBarSherlock;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * The older screens' base: the platform's options-menu calls reach the screens' own
 * onCreateOptionsMenu(Menu) and onOptionsItemSelected(MenuItem), and getSupportActionBar() is
 * the action bar that AppCompat draws under the app's theme.
 */
public class SherlockActivity extends AppCompatActivity {

    private ActionBarSherlock sherlock;

    public ActionBarSherlock getSherlock() {
        if (sherlock == null) {
            sherlock = new ActionBarSherlock(this);
        }
        return sherlock;
    }

    public MenuInflater getSupportMenuInflater() {
        return getSherlock().getMenuInflater();
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        return onCreateOptionsMenu(new Menu(menu));
    }

    /** Shows the menu; screens inflate their items into it. */
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        return onOptionsItemSelected(new MenuItem(item)) || super.onOptionsItemSelected(item);
    }

    /** Returns true when the screen handled the item. */
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }
}
