/*
 * Declares an empty final class with no fields or methods.
 */
package mx.com.caldalor.core.data.account;

public final class HiltWrapper_AccountModule {
}
