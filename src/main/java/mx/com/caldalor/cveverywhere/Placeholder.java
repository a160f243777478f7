/*
 * Declares an empty final class that has no declared members at all.
 */
package mx.com.caldalor.cveverywhere;

public final class Placeholder {}
