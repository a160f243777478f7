/*
 * Holds a single raw-resource int constant inside an uninstantiable nested holder class.
 */
package mx.com.caldalor.core.data;

public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class raw {
        public static final int academiclevelcv = 2131886080;

        private raw() {
        }
    }

}
