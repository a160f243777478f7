/*
 * Final class with no members, so it carries no state or behavior.
 */
package mx.com.caldalor.favorites.model;

public final class FavoritesModelMarker {
}
