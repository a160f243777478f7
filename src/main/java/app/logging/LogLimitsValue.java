/*
 * The concrete, immutable value behind LogLimits. It stores the two limits given to
 * LogLimits.create and provides equality, hashing and a readable string based on those two values.
 */
package app.logging;

final class LogLimitsValue extends LogLimits {
  private final int maxNumberOfAttributes;
  private final int maxAttributeValueLength;

  LogLimitsValue(int maxNumberOfAttributes, int maxAttributeValueLength) {
    this.maxNumberOfAttributes = maxNumberOfAttributes;
    this.maxAttributeValueLength = maxAttributeValueLength;
  }

  @Override
  public int getMaxAttributeValueLength() {
    return maxAttributeValueLength;
  }

  @Override
  public int getMaxNumberOfAttributes() {
    return maxNumberOfAttributes;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof LogLimits) {
      LogLimits that = (LogLimits) o;
      // Compares against any LogLimits through its getters, so another subclass with the same two
      // limits also counts as equal.
      return (this.maxNumberOfAttributes == that.getMaxNumberOfAttributes()) && (this.maxAttributeValueLength == that.getMaxAttributeValueLength());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from 1 and, for each field in order, multiplies by 1000003 and then XORs in the
    // field. Equal limit pairs therefore always give equal hashes, matching equals.
    int hash = 1;
    hash *= 1000003;
    hash ^= maxNumberOfAttributes;
    hash *= 1000003;
    hash ^= maxAttributeValueLength;
    return hash;
  }

  @Override
  public String toString() {
    return "LogLimits{"
        + "maxNumberOfAttributes=" + maxNumberOfAttributes + ", "
        + "maxAttributeValueLength=" + maxAttributeValueLength
        + "}";
  }

}
