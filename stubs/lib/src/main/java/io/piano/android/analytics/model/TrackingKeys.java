// Stand-in for Piano Analytics' property names (io.piano.android.analytics.model, not served by any registry): a property key by its name.
package io.piano.android.analytics.model;

public final class TrackingKeys {

    private final String name;

    private TrackingKeys(String name) {
        this.name = name;
    }

    public static TrackingKeys keyOf(String name) {
        return new TrackingKeys(name);
    }

    public static String nameOf(TrackingKeys key) {
        return key.name;
    }

    public static TrackingKeys pageNameKey() {
        return keyOf("page");
    }

    public static TrackingKeys userIdKey() {
        return keyOf("user_id");
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TrackingKeys && ((TrackingKeys) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
