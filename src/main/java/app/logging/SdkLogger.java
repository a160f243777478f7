package app.logging;

import io.opentelemetry.sdk.common.InstrumentationScopeInfo;

/**
 * Every logger from one provider holds the same shared state, plus its own InstrumentationScopeInfo.
 */
final class SdkLogger {

  private final LoggerProviderSharedState sharedState;
  private final InstrumentationScopeInfo scopeInfo;

  SdkLogger(LoggerProviderSharedState sharedState, InstrumentationScopeInfo scopeInfo) {
    this.sharedState = sharedState;
    this.scopeInfo = scopeInfo;
  }
}
