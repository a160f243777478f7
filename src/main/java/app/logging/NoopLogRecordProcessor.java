/*
 * A singleton processor that overrides only toString. Flush, shutdown and close therefore fall
 * back to the LogRecordProcessor defaults, which report success at once.
 */
package app.logging;

/** No-op implementation of the {@link LogRecordProcessor}. */
final class NoopLogRecordProcessor implements LogRecordProcessor {

  private static final NoopLogRecordProcessor INSTANCE = new NoopLogRecordProcessor();

  private NoopLogRecordProcessor() {}

  static LogRecordProcessor getInstance() {
    return INSTANCE;
  }

  @Override
  public String toString() {
    return "NoopLogRecordProcessor";
  }

}
