/*
 * Hilt_SelectorComponent.inject casts its component to this type.
 */
package mx.com.caldalor.ui.component.selector;

public interface SelectorComponent_GeneratedInjector {
    void injectSelectorComponent(SelectorComponent selectorComponent);
}
