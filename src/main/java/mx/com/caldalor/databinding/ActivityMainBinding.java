/*
 * Collects the views of the activity_main layout into one object: an app bar, a toolbar, two
 * TabLayouts, two FrameLayouts and a ViewPager2 under a CoordinatorLayout root. Both inflate
 * overloads create the tree and pass its root to bind. bind looks up all seven children by id, one
 * after another, and throws naming the first one it cannot find. Only a fully resolved set of
 * views reaches the private constructor, whose final fields then expose them to callers.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import mx.com.caldalor.R;

public final class ActivityMainBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout frameSplashMain;

  @NonNull
  public final TabLayout mainLogoutTabMenu;

  @NonNull
  public final FrameLayout mainTabContainer;

  @NonNull
  public final TabLayout mainTabMenu;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout frameSplashMain,
      @NonNull TabLayout mainLogoutTabMenu, @NonNull FrameLayout mainTabContainer,
      @NonNull TabLayout mainTabMenu, @NonNull Toolbar mainToolbar, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.frameSplashMain = frameSplashMain;
    this.mainLogoutTabMenu = mainLogoutTabMenu;
    this.mainTabContainer = mainTabContainer;
    this.mainTabMenu = mainTabMenu;
    this.mainToolbar = mainToolbar;
    this.viewpager = viewpager;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent. The root gets no layout params from a
    // container and is not attached, so placing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // All seven lookups must succeed, in this order. If a layout lacks main_logout_tab_menu,
      // bind throws naming that id even when later views such as viewpager exist.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.frameSplashMain;
      FrameLayout frameSplashMain = ViewBindings.findChildViewById(rootView, id);
      if (frameSplashMain == null) {
        break missingId;
      }

      id = R.id.main_logout_tab_menu;
      TabLayout mainLogoutTabMenu = ViewBindings.findChildViewById(rootView, id);
      if (mainLogoutTabMenu == null) {
        break missingId;
      }

      id = R.id.main_tab_container;
      FrameLayout mainTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainTabContainer == null) {
        break missingId;
      }

      id = R.id.main_tab_menu;
      TabLayout mainTabMenu = ViewBindings.findChildViewById(rootView, id);
      if (mainTabMenu == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed. Otherwise a
      // ClassCastException is thrown after all lookups have passed.
      return new ActivityMainBinding((CoordinatorLayout) rootView, appBarLayout, frameSplashMain,
          mainLogoutTabMenu, mainTabContainer, mainTabMenu, mainToolbar, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
