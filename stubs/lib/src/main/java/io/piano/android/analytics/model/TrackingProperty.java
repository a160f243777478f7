// Stand-in for Piano Analytics' event property (io.piano.android.analytics.model, not served by any registry): a key and its value.
package io.piano.android.analytics.model;

public final class TrackingProperty {

    private final TrackingKeys key;
    private final Object value;

    public TrackingProperty(TrackingKeys key, Object value) {
        this.key = key;
        this.value = value;
    }

    public TrackingKeys getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
