/*
 * An empty final class with no fields or methods.
 */
package mx.com.caldalor.core.database.dao;

public final class HiltWrapper_EntityDIModule {
}
