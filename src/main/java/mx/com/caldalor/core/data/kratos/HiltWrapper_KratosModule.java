/*
 * Declares an empty final class with no fields, methods or state.
 */
package mx.com.caldalor.core.data.kratos;

public final class HiltWrapper_KratosModule {
}
