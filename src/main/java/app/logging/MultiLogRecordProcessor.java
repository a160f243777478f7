package app.logging;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import io.opentelemetry.sdk.common.CompletableResultCode;

/** Implementation of the {@link LogRecordProcessor} that forwards flush and shutdown calls
 * to a list of {@link LogRecordProcessor}s. */
final class MultiLogRecordProcessor implements LogRecordProcessor {

  private final List<LogRecordProcessor> processors;
  private final AtomicBoolean shutdownCalled = new AtomicBoolean(false);

  private MultiLogRecordProcessor(List<LogRecordProcessor> processors) {
    this.processors = processors;
  }

  static LogRecordProcessor create(List<LogRecordProcessor> logRecordProcessorsList) {
    Objects.requireNonNull(logRecordProcessorsList, "logRecordProcessorsList");
    // Copies the list, so later changes to the caller's list do not alter the processors used
    // here.
    return new MultiLogRecordProcessor(new ArrayList<>(logRecordProcessorsList));
  }

  @Override
  public CompletableResultCode forceFlush() {
    // Every processor is flushed in list order. The results are then merged by CompletableResultCode.ofAll.
    List<CompletableResultCode> results = new ArrayList<>(processors.size());
    for (LogRecordProcessor processor : processors) {
      results.add(processor.forceFlush());
    }
    return CompletableResultCode.ofAll(results);
  }

  @Override
  public CompletableResultCode shutdown() {
    // getAndSet lets only the first call shut the processors down. Repeat calls return success
    // without touching them.
    if (shutdownCalled.getAndSet(true)) {
      return CompletableResultCode.ofSuccess();
    }

    List<CompletableResultCode> results = new ArrayList<>(processors.size());
    for (LogRecordProcessor processor : processors) {
      results.add(processor.shutdown());
    }
    return CompletableResultCode.ofAll(results);
  }

}
