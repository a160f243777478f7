/*
 * Declares an empty final class with no members, holding no state or behaviour.
 */
package mx.com.caldalor.core.data.fraudulent;

public final class HiltWrapper_FraudulentDIModule {
}
