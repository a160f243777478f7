// Stand-in for ActionBarSherlock's com.actionbarsherlock.view.MenuItem (4.4.0 is served only as an apklib): wraps the platform item.
package com.actionbarsherlock.view;

/** The selected menu item as the older screens see it. */
public class MenuItem {

    private final android.view.MenuItem item;

    public MenuItem(android.view.MenuItem item) {
        this.item = item;
    }

    public int getItemId() {
        return item.getItemId();
    }

    @Override
    public String toString() {
        return item.toString();
    }
}
