/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package mx.com.caldalor;

public final class PlaceholderHolder {

}
