/*
 * Gives typed access to the resume_online_presence section: an action icon, a RecyclerView and a
 * title text view. The inflate overloads inflate the layout and pass its root to bind, which looks
 * up the three children in order and builds the instance. No list content or click handling is set
 * here; callers work through the fields.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import mx.com.caldalor.R;

public final class ResumeOnlinePresenceBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView resumeOnlinePresenceAction;

  @NonNull
  public final RecyclerView resumeOnlinePresenceList;

  /**
   * The same id name appears in the professional-expertise layout; lookups are made within each
   * binding's own root, so the two do not collide.
   */
  @NonNull
  public final AppCompatTextView titleProfessionalExpertise;

  private ResumeOnlinePresenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView resumeOnlinePresenceAction,
      @NonNull RecyclerView resumeOnlinePresenceList,
      @NonNull AppCompatTextView titleProfessionalExpertise) {
    this.rootView = rootView;
    this.resumeOnlinePresenceAction = resumeOnlinePresenceAction;
    this.resumeOnlinePresenceList = resumeOnlinePresenceList;
    this.titleProfessionalExpertise = titleProfessionalExpertise;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeOnlinePresenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeOnlinePresenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.resume_online_presence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeOnlinePresenceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, action icon first; the first one that returns null breaks here
    // with id still set to it.
    missingId: {
      id = R.id.resumeOnlinePresenceAction;
      AppCompatImageView resumeOnlinePresenceAction = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (resumeOnlinePresenceAction == null) {
        break missingId;
      }

      id = R.id.resumeOnlinePresenceList;
      RecyclerView resumeOnlinePresenceList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (resumeOnlinePresenceList == null) {
        break missingId;
      }

      id = R.id.titleProfessionalExpertise;
      AppCompatTextView titleProfessionalExpertise = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleProfessionalExpertise == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three children were found.
      return new ResumeOnlinePresenceBinding((ConstraintLayout) rootView,
          resumeOnlinePresenceAction, resumeOnlinePresenceList, titleProfessionalExpertise);
    }
    // Turns the failed id into its resource name, e.g. a missing resumeOnlinePresenceList is
    // reported and the title lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
