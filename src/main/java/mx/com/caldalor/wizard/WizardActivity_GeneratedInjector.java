/*
 * Hilt_WizardActivity.inject casts its component to this type.
 */
package mx.com.caldalor.wizard;

public interface WizardActivity_GeneratedInjector {
    void injectWizardActivity(WizardActivity wizardActivity);
}
