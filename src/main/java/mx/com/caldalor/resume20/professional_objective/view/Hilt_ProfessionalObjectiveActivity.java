/*
 * Runs member injection for ProfessionalObjectiveActivity once its context becomes available. The
 * constructor registers a listener, and inject() gets the component through the
 * GeneratedComponentManagerHolder interface and passes the activity to
 * ProfessionalObjectiveActivity_GeneratedInjector.
 */
package mx.com.caldalor.resume20.professional_objective.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import mx.com.caldalor.helper.BaseActivity;

public abstract class Hilt_ProfessionalObjectiveActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_ProfessionalObjectiveActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag limits injection to one run, however many times inject() is called. The cast throws
    // ClassCastException unless this object implements GeneratedComponentManagerHolder.
    if (!injected) {
      injected = true;
      ((ProfessionalObjectiveActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectProfessionalObjectiveActivity(UnsafeCasts.<ProfessionalObjectiveActivity>unsafeCast(this));
    }
  }
}
