/*
 * Binds the chats screen layout to typed fields: the app bar, toolbar, title bar and search bar
 * containers, the search input, the back, clean and search menu icons, the swipe-refresh layout,
 * the chat RecyclerView and a push notification banner. inflate builds the tree from
 * R.layout.fragment_chats and hands it to bind, which finds each of the eleven children by ID and
 * passes them to the private constructor. A binding exists only when all of them are present. The
 * banner is stored as its own binding object rather than a raw View, so its inner views are
 * reached through it.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import mx.com.caldalor.R;

public final class FragmentChatsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView chatsRecycler;

  @NonNull
  public final SwipeRefreshLayout chatsSwipe;

  @NonNull
  public final AppCompatImageView menuBack;

  @NonNull
  public final AppCompatImageView menuClean;

  @NonNull
  public final AppCompatImageView menuSearch;

  /**
   * Held as a child binding; bind below creates it from the banner's root view.
   */
  @NonNull
  public final PushNotificationBannerBinding pushNotificationBanner;

  @NonNull
  public final ConstraintLayout searchBarContainer;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final ConstraintLayout titleBarContainer;

  @NonNull
  public final Toolbar toolbar;

  private FragmentChatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView chatsRecycler,
      @NonNull SwipeRefreshLayout chatsSwipe, @NonNull AppCompatImageView menuBack,
      @NonNull AppCompatImageView menuClean, @NonNull AppCompatImageView menuSearch,
      @NonNull PushNotificationBannerBinding pushNotificationBanner,
      @NonNull ConstraintLayout searchBarContainer, @NonNull AppCompatEditText searchInput,
      @NonNull ConstraintLayout titleBarContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.chatsRecycler = chatsRecycler;
    this.chatsSwipe = chatsSwipe;
    this.menuBack = menuBack;
    this.menuClean = menuClean;
    this.menuSearch = menuSearch;
    this.pushNotificationBanner = pushNotificationBanner;
    this.searchBarContainer = searchBarContainer;
    this.searchInput = searchInput;
    this.titleBarContainer = titleBarContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and nothing attached, so the root carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here. The separate addView keeps the
    // returned root as the screen's own root. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup reassigns id first, so a break leaves id naming exactly the child that was
    // missing. Control reaches the constructor only if no break fired.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.chats_recycler;
      RecyclerView chatsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chatsRecycler == null) {
        break missingId;
      }

      id = R.id.chats_swipe;
      SwipeRefreshLayout chatsSwipe = ViewBindings.findChildViewById(rootView, id);
      if (chatsSwipe == null) {
        break missingId;
      }

      id = R.id.menu_back;
      AppCompatImageView menuBack = ViewBindings.findChildViewById(rootView, id);
      if (menuBack == null) {
        break missingId;
      }

      id = R.id.menu_clean;
      AppCompatImageView menuClean = ViewBindings.findChildViewById(rootView, id);
      if (menuClean == null) {
        break missingId;
      }

      id = R.id.menu_search;
      AppCompatImageView menuSearch = ViewBindings.findChildViewById(rootView, id);
      if (menuSearch == null) {
        break missingId;
      }

      id = R.id.push_notification_banner;
      // Looked up as a plain View, because only its nested binding is kept as a field.
      View pushNotificationBanner = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationBanner == null) {
        break missingId;
      }
      // The banner is bound here, before the remaining lookups, so the banner's own bind runs even
      // if a later child such as toolbar turns out to be missing.
      PushNotificationBannerBinding binding_pushNotificationBanner = PushNotificationBannerBinding.bind(pushNotificationBanner);

      id = R.id.search_bar_container;
      ConstraintLayout searchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.search_input;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.title_bar_container;
      ConstraintLayout titleBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleBarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the screen root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentChatsBinding((ConstraintLayout) rootView, appBarLayout, chatsRecycler,
          chatsSwipe, menuBack, menuClean, menuSearch, binding_pushNotificationBanner,
          searchBarContainer, searchInput, titleBarContainer, toolbar);
    }
    // Converts the last assigned id to its resource name so the exception identifies which child
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
