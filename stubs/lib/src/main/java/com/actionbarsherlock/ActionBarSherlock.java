// Stand-in for ActionBarSherlock's com.actionbarsherlock.ActionBarSherlock (4.4.0 is served only as an apklib): the screen's menu inflater and action modes over AppCompat.
package com.actionbarsherlock;

import androidx.appcompat.app.AppCompatActivity;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/** What a screen's getSherlock() gives: its menu inflater and the start of an action mode. */
public class ActionBarSherlock {

    private final AppCompatActivity activity;

    public ActionBarSherlock(AppCompatActivity activity) {
        this.activity = activity;
    }

    public MenuInflater getMenuInflater() {
        return new MenuInflater(activity.getMenuInflater());
    }

    /**
     * Starts a contextual action bar whose calls go to the callback. Returns null when the
     * callback's onCreateActionMode refuses it.
     */
    public ActionMode startActionMode(final ActionMode.Callback callback) {
        final ActionMode[] wrapped = new ActionMode[1];
        androidx.appcompat.view.ActionMode mode = activity.startSupportActionMode(
                new androidx.appcompat.view.ActionMode.Callback() {
                    private ActionMode wrap(androidx.appcompat.view.ActionMode mode) {
                        if (wrapped[0] == null) {
                            wrapped[0] = new ActionMode(mode);
                        }
                        return wrapped[0];
                    }

                    @Override
                    public boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, android.view.Menu menu) {
                        return callback.onCreateActionMode(wrap(mode), new Menu(menu));
                    }

                    @Override
                    public boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, android.view.Menu menu) {
                        return callback.onPrepareActionMode(wrap(mode), new Menu(menu));
                    }

                    @Override
                    public boolean onActionItemClicked(androidx.appcompat.view.ActionMode mode, android.view.MenuItem item) {
                        return callback.onActionItemClicked(wrap(mode), new MenuItem(item));
                    }

                    @Override
                    public void onDestroyActionMode(androidx.appcompat.view.ActionMode mode) {
                        callback.onDestroyActionMode(wrap(mode));
                    }
                });
        return mode == null ? null : wrapped[0];
    }
}
