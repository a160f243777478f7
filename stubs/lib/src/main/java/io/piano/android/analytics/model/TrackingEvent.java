// Stand-in for Piano Analytics' event model (io.piano.android.analytics.model, not served by any registry): an event name and its properties.
package io.piano.android.analytics.model;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds an event's name and a read-only copy of its properties; the builder just passes both
 * through.
 */
public final class TrackingEvent {

    private final String name;
    private final Set<TrackingProperty> properties;

    private TrackingEvent(String name, Set<TrackingProperty> properties) {
        this.name = name;
        this.properties = Collections.unmodifiableSet(new LinkedHashSet<>(properties));
    }

    public String getName() {
        return name;
    }

    public Set<TrackingProperty> getProperties() {
        return properties;
    }

    public static final class Builder {

        private final String name;
        private final Set<TrackingProperty> properties;

        public Builder(String name, Set<TrackingProperty> properties) {
            this.name = name;
            this.properties = properties;
        }

        public TrackingEvent build() {
            return new TrackingEvent(name, properties);
        }
    }
}
