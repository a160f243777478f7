// Stand-in for ActionBarSherlock's com.actionbarsherlock.view.Menu (4.4.0 is served only as an apklib): wraps the platform menu.
package com.actionbarsherlock.view;

/** The menu handed to the older screens; items are inflated into the platform menu it wraps. */
public class Menu {

    private final android.view.Menu menu;

    public Menu(android.view.Menu menu) {
        this.menu = menu;
    }

    public android.view.Menu getPlatformMenu() {
        return menu;
    }
}
