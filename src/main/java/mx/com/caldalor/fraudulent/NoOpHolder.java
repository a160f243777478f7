/*
 * Declares an empty final class with no fields or methods.
 */
package mx.com.caldalor.fraudulent;

public final class NoOpHolder {
}
