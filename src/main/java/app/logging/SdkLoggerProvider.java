package app.logging;

import java.io.Closeable;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import java.util.logging.Level;
import java.util.logging.Logger;

import io.opentelemetry.sdk.common.Clock;
import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.internal.ComponentRegistry;
import io.opentelemetry.sdk.resources.Resource;

/** SDK logger provider whose loggers share one combined {@link LogRecordProcessor}. */
public final class SdkLoggerProvider implements Closeable {

  private static final Logger LOGGER = Logger.getLogger(SdkLoggerProvider.class.getName());

  private final LoggerProviderSharedState sharedState;
  private final ComponentRegistry<SdkLogger> loggers;
  private final boolean processorIsNoop;

  SdkLoggerProvider(
      Resource resource,
      Supplier<LogLimits> logLimitsSupplier,
      List<LogRecordProcessor> logRecordProcessors,
      Clock clock
      ) {
    // Processors are merged once here. An empty list gives the no-op processor, and a single one
    // is used as is.
    LogRecordProcessor logRecordProcessor = LogRecordProcessor.combine(logRecordProcessors);
    this.sharedState =
        new LoggerProviderSharedState(
            resource, logLimitsSupplier, logRecordProcessor, clock);
    // Each logger captures this.sharedState, so all of them see the same processor, limits
    // supplier, clock and resource.
    this.loggers =
        new ComponentRegistry<>(v -> new SdkLogger(this.sharedState, v));
    this.processorIsNoop = logRecordProcessor instanceof NoopLogRecordProcessor;
  }

  public static SdkLoggerProviderBuilder builder() {
    return new SdkLoggerProviderBuilder();
  }

  /**
   * Shuts down the provider and waits up to 10 seconds for the result to complete. Use
   * {@link #shutdown()} if you want a non-blocking version.
   */
  @Override
  public void close() {
    shutdown().join(10, TimeUnit.SECONDS);
  }

  /**
   * Shuts down the shared state and all configured {@link LogRecordProcessor}s. Repeated calls
   * log a message and return {@link CompletableResultCode#ofSuccess()}.
   */
  public CompletableResultCode shutdown() {
    // A repeat call logs at INFO and returns a new success code, not the first call's result.
    if (sharedState.isShutdown()) {
      LOGGER.log(Level.INFO, "Calling shutdown() multiple times.");
      return CompletableResultCode.ofSuccess();
    }

    // The shared state runs the processor shutdown at most once, even under concurrent calls.
    return sharedState.shutdown();
  }

  @Override
  public String toString() {
    // Calls the limits supplier, so the printed limits are the ones current at this moment.
    return "SdkLoggerProvider{"
        + "clock="
        + sharedState.getClock()
        + ", resource="
        + sharedState.getResource()
        + ", logLimits="
        + sharedState.getLogLimits()
        + ", logRecordProcessor="
        + sharedState.getLogRecordProcessor()
        + "}";
  }

}
