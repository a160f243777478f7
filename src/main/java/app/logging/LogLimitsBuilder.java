package app.logging;

/** Builder of {@link LogLimits} instances. */
public final class LogLimitsBuilder {

  /**
   * The default value length is the largest int, so lengths are capped only by that limit.
   */
  private int maxNumberOfAttributes = 128;
  private int maxAttributeValueLength = Integer.MAX_VALUE;

  LogLimitsBuilder() {}

  /** Returns a {@link LogLimits} with the settings of this Builder. */
  public LogLimits build() {
    return LogLimits.create(
        maxNumberOfAttributes,
        maxAttributeValueLength);
  }

}
