/*
 * Hilt_WizardsActivity.inject casts its component to this type.
 */
package mx.com.caldalor.wizard;

public interface WizardsActivity_GeneratedInjector {
    void injectWizardsActivity(WizardsActivity wizardsActivity);
}
