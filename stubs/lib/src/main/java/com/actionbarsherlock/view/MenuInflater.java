// Stand-in for ActionBarSherlock's com.actionbarsherlock.view.MenuInflater (4.4.0 is served only as an apklib): uses the platform inflater.
package com.actionbarsherlock.view;

/** Inflates a menu resource into the platform menu that a {@link Menu} wraps. */
public class MenuInflater {

    private final android.view.MenuInflater inflater;

    public MenuInflater(android.view.MenuInflater inflater) {
        this.inflater = inflater;
    }

    public void inflate(int menuRes, Menu menu) {
        inflater.inflate(menuRes, menu.getPlatformMenu());
    }
}
