/*
 * Declares the single method a component implements to inject a SuggestionsActivity.
 */
package mx.com.caldalor.suggestions;

public interface SuggestionsActivity_GeneratedInjector {
  void injectSuggestionsActivity(SuggestionsActivity suggestionsActivity);
}
