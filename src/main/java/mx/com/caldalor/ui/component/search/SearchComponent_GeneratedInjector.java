/*
 * Injection entry point that fills a SearchComponent's dependencies from its component.
 */
package mx.com.caldalor.ui.component.search;

public interface SearchComponent_GeneratedInjector {
  void injectSearchComponent(SearchComponent searchComponent);
}
