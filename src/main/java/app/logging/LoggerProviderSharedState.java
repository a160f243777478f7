package app.logging;

import java.util.function.Supplier;

import io.opentelemetry.sdk.common.Clock;
import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.resources.Resource;

/** Container for state shared across {@link SdkLogger} instances. */
final class LoggerProviderSharedState {

  private final Object lock = new Object();

  private final Clock clock;
  private final Resource resource;
  /**
   * A supplier is kept because getLogLimits calls it on every access. The limits may therefore
   * differ between calls.
   */
  private final Supplier<LogLimits> logLimitsSupplier;
  private final LogRecordProcessor logRecordProcessor;

  // Must be properly safe-published, can only be updated via synchronized(lock)
  private volatile CompletableResultCode shutdownResult = null;

  LoggerProviderSharedState(
      Resource resource,
      Supplier<LogLimits> logLimitsSupplier,
      LogRecordProcessor logRecordProcessor,
      Clock clock) {
    this.resource = resource;
    this.logLimitsSupplier = logLimitsSupplier;
    this.logRecordProcessor = logRecordProcessor;
    this.clock = clock;
  }

  Clock getClock() {
    return clock;
  }

  LogLimits getLogLimits() {
    return logLimitsSupplier.get();
  }

  LogRecordProcessor getLogRecordProcessor() {
    return logRecordProcessor;
  }

  Resource getResource() {
    return resource;
  }

  /**
   * A non-null result means shutdown has started, even if that result has not completed yet.
   */
  boolean isShutdown() {
    return shutdownResult != null;
  }

  CompletableResultCode shutdown() {
    synchronized (lock) {
      // The lock plus the null check run the processor shutdown at most once. Later callers get
      // the same CompletableResultCode.
      if (shutdownResult == null) {
        shutdownResult = logRecordProcessor.shutdown();
      }
      return shutdownResult;
    }
  }

}
