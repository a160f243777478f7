package mx.com.caldalor.resume20.languages;

/**
 * Injects dependencies into a LanguageDetailActivity; Hilt_LanguageDetailActivity.inject() calls
 * it.
 */
public interface LanguageDetailActivity_GeneratedInjector {
  void injectLanguageDetailActivity(LanguageDetailActivity languageDetailActivity);
}
