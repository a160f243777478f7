package app.logging;

import com.google.auto.value.AutoValue;

/**
 * Represents limits for logging, used to limit the size of attributes and number of attributes
 * collected.
 */
@AutoValue
public abstract class LogLimits {

  /**
   * Built once with the builder defaults: 128 attributes and a value length of Integer.MAX_VALUE.
   * getDefault always returns this same instance.
   */
  private static final LogLimits DEFAULT = new LogLimitsBuilder().build();

  /**
   * Package-private, so subclasses can only live in this package.
   */
  LogLimits() {}

  /**
   * No range checks; the values are stored as given.
   */
  static LogLimits create(
      int maxNumberOfAttributes,
      int maxAttributeValueLength) {
    return new LogLimitsValue(maxNumberOfAttributes, maxAttributeValueLength);
  }

  /** Returns the maximum length allowed for attribute values. */
  public abstract int getMaxAttributeValueLength();

  /** Returns the maximum number of attributes recorded. */
  public abstract int getMaxNumberOfAttributes();

  /** Returns LogLimits with all fields set to their default values. */
  public static LogLimits getDefault() {
    return DEFAULT;
  }

}
