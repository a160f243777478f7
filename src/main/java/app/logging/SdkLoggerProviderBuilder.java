/*
 * Collects provider settings, each with a default: the default Resource, LogLimits::getDefault as
 * the limits supplier, the default Clock and an empty processor list.
 */
package app.logging;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import io.opentelemetry.sdk.common.Clock;
import io.opentelemetry.sdk.resources.Resource;

public final class SdkLoggerProviderBuilder {

  private final List<LogRecordProcessor> processors = new ArrayList<>();

  private Resource resource = Resource.getDefault();
  private Supplier<LogLimits> logLimitsSupplier = LogLimits::getDefault;
  private Clock clock = Clock.getDefault();

  SdkLoggerProviderBuilder() {}

  /**
   * Passes the live processor list; SdkLoggerProvider combines it, so an empty list becomes the
   * no-op processor.
   */
  public SdkLoggerProvider build() {
    return new SdkLoggerProvider(resource, logLimitsSupplier, processors, clock);
  }

}
