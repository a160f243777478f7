/*
 * Gives typed access to the five children of the getout layout: a text button, a close icon, a
 * continue button, a subtitle and a title, all under a ConstraintLayout root. The inflate
 * overloads create the layout and pass it to bind, while bind alone serves a view that already
 * exists. bind resolves each id in turn and stops at the first view it cannot find. It either
 * returns a binding with every reference set or throws.
 */
package mx.com.caldalor.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import mx.com.caldalor.R;

public final class WizardGetoutBinding {
  private final ConstraintLayout rootView;

  public final TextView wizardGetoutButton;

  public final ImageView wizardGetoutClose;

  public final AppCompatButton wizardGetoutContinue;

  public final TextView wizardGetoutSubtitle;

  public final TextView wizardGetoutTitle;

  private WizardGetoutBinding(ConstraintLayout rootView,
      TextView wizardGetoutButton, ImageView wizardGetoutClose,
      AppCompatButton wizardGetoutContinue, TextView wizardGetoutSubtitle,
      TextView wizardGetoutTitle) {
    this.rootView = rootView;
    this.wizardGetoutButton = wizardGetoutButton;
    this.wizardGetoutClose = wizardGetoutClose;
    this.wizardGetoutContinue = wizardGetoutContinue;
    this.wizardGetoutSubtitle = wizardGetoutSubtitle;
    this.wizardGetoutTitle = wizardGetoutTitle;
  }

  /**
   * Returns the same view instance that was passed to bind, not a copy.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WizardGetoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WizardGetoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params; attaching is left
    // to the next step.
    View root = inflater.inflate(R.layout.wizard_getout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WizardGetoutBinding bind(View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.wizard_getout_button;
      TextView wizardGetoutButton = ViewBindings.findChildViewById(rootView, id);
      if (wizardGetoutButton == null) {
        break missingId;
      }

      id = R.id.wizard_getout_close;
      ImageView wizardGetoutClose = ViewBindings.findChildViewById(rootView, id);
      if (wizardGetoutClose == null) {
        break missingId;
      }

      id = R.id.wizard_getout_continue;
      // findChildViewById is generic, so a view found under this id that is not an AppCompatButton
      // fails here with ClassCastException rather than returning null.
      AppCompatButton wizardGetoutContinue = ViewBindings.findChildViewById(rootView, id);
      if (wizardGetoutContinue == null) {
        break missingId;
      }

      id = R.id.wizard_getout_subtitle;
      TextView wizardGetoutSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (wizardGetoutSubtitle == null) {
        break missingId;
      }

      id = R.id.wizard_getout_title;
      TextView wizardGetoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (wizardGetoutTitle == null) {
        break missingId;
      }

      return new WizardGetoutBinding((ConstraintLayout) rootView, wizardGetoutButton,
          wizardGetoutClose, wizardGetoutContinue, wizardGetoutSubtitle, wizardGetoutTitle);
    }
    // getResourceName gives a name of the form package:id/entry, so the message points at the
    // exact layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
