package app.logging;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.opentelemetry.sdk.common.CompletableResultCode;

/**
 * Closeable whose close() blocks for at most 10 seconds on shutdown().
 */
public interface LogRecordProcessor extends Closeable {

  /**
   * Combines multiple {@link LogRecordProcessor}s into a single one.
   *
   * @param logRecordProcessors the {@link LogRecordProcessor}s to be merged.
   * @return a no-op processor for none, the processor itself for one, otherwise a processor that
   *     invokes all {@code logRecordProcessors} in the order they appear in the collection.
   */
  static LogRecordProcessor combine(Iterable<LogRecordProcessor> logRecordProcessors) {
    // Walks the Iterable once into a list, so its size can be checked before choosing the result.
    List<LogRecordProcessor> logRecordProcessorsList = new ArrayList<>();
    for (LogRecordProcessor processor : logRecordProcessors) {
      logRecordProcessorsList.add(processor);
    }
    if (logRecordProcessorsList.isEmpty()) {
      return NoopLogRecordProcessor.getInstance();
    }
    // One processor is returned unwrapped. Shutting down the result shuts that processor down
    // directly.
    if (logRecordProcessorsList.size() == 1) {
      return logRecordProcessorsList.get(0);
    }

    return MultiLogRecordProcessor.create(logRecordProcessorsList);
  }

  /**
   * Closes the {@link LogRecordProcessor} by initiating a shutdown of the processor, and waiting
   * up to 10 seconds for the returned result to complete.
   */
  default void close() {
    // Whatever join returns is discarded, so close() never reports how the shutdown ended.
    shutdown().join(10, TimeUnit.SECONDS);
  }

  /** Flushes the processor; by default returns an already successful {@link CompletableResultCode}. */
  default CompletableResultCode forceFlush() {
    return CompletableResultCode.ofSuccess();
  }

  /**
   * Initiates a shutdown of the processor; by default this is the same as {@link #forceFlush()}.
   *
   * @return a {@link CompletableResultCode} which completes when the shutdown is done.
   */
  default CompletableResultCode shutdown() {
    // An implementation that overrides only forceFlush also gets that flush on shutdown.
    return forceFlush();
  }

}
