/*
 * Empty final class with no fields, methods or declared constructors.
 */
package mx.com.caldalor.core.database.categories;

public final class HiltWrapper_CategoriesDIModule {
}
