/*
 * A final class with an empty body: it holds no state, methods or explicit constructor.
 */
package mx.com.caldalor.core.data.suggestions;

public final class HiltWrapper_SuggestionsDiModule {
}
