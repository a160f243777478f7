package app.logging;

import common.ScopeInfo;

/**
 * Every logger from one provider holds the same shared state, plus its own ScopeInfo.
 */
final class SdkLogger {

  private final LoggerProviderSharedState sharedState;
  private final ScopeInfo scopeInfo;

  SdkLogger(LoggerProviderSharedState sharedState, ScopeInfo scopeInfo) {
    this.sharedState = sharedState;
    this.scopeInfo = scopeInfo;
  }
}
