/*
 * Static holder of one raw resource id; neither class can be instantiated.
 */
package mx.com.caldalor.core.database;

public final class ResourceIds {
  private ResourceIds() {
  }

  public static final class raw {
    public static final int salaryfacet = 2131886087;

    private raw() {
    }
  }
}
