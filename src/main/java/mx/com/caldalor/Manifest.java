/*
 * Holds one constant: the app-scoped permission name string nested under permission.
 */
package mx.com.caldalor;

public final class Manifest
{
		public static final class permission 
		{
		  public static final String C2D_MESSAGE = "mx.com.caldalor.permission.C2D_MESSAGE";
		}
}
