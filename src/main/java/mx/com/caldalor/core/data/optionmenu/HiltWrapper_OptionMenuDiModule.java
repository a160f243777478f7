/*
 * Declares an empty final class with no fields, methods or state.
 */
package mx.com.caldalor.core.data.optionmenu;

public final class HiltWrapper_OptionMenuDiModule {
}
