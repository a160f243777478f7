/*
 * Empty final class with no members, state or behaviour beyond its type.
 */
package mx.com.caldalor.core.data.search;

public final class HiltWrapper_SearchRepositoryDIModule {
}
