/*
 * Collects the two views of the activity_main_no_session layout, a frame container and a tab menu,
 * under a CoordinatorLayout root. inflate builds the tree and always passes its root to bind. bind
 * resolves both children by id, and only then does the private constructor store them in final
 * fields.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.tabs.TabLayout;

import mx.com.caldalor.R;

public final class ActivityMainNoSessionBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frmContainer;

  @NonNull
  public final TabLayout mainTabMenu;

  private ActivityMainNoSessionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frmContainer, @NonNull TabLayout mainTabMenu) {
    this.rootView = rootView;
    this.frmContainer = frmContainer;
    this.mainTabMenu = mainTabMenu;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNoSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNoSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done by hand afterwards, so the
    // root passed to bind is the layout's root and never the parent.
    View root = inflater.inflate(R.layout.activity_main_no_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNoSessionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.frm_container;
      FrameLayout frmContainer = ViewBindings.findChildViewById(rootView, id);
      if (frmContainer == null) {
        break missingId;
      }

      // main_tab_menu is the last lookup, so an exception naming it means frm_container was found.
      id = R.id.main_tab_menu;
      TabLayout mainTabMenu = ViewBindings.findChildViewById(rootView, id);
      if (mainTabMenu == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout.
      return new ActivityMainNoSessionBinding((CoordinatorLayout) rootView, frmContainer,
          mainTabMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
