// Stand-in for ActionBarSherlock's com.actionbarsherlock.view.ActionMode (4.4.0 is served only as an apklib): wraps AppCompat's action mode.
package com.actionbarsherlock.view;

/** A contextual action bar started by a screen; its callback fills the menu and handles taps. */
public class ActionMode {

    private final androidx.appcompat.view.ActionMode mode;

    public ActionMode(androidx.appcompat.view.ActionMode mode) {
        this.mode = mode;
    }

    /** Closes the action bar; the callback's onDestroyActionMode runs. */
    public void finish() {
        mode.finish();
    }

    public interface Callback {

        boolean onCreateActionMode(ActionMode mode, Menu menu);

        boolean onPrepareActionMode(ActionMode mode, Menu menu);

        boolean onActionItemClicked(ActionMode mode, MenuItem item);

        void onDestroyActionMode(ActionMode mode);
    }
}
