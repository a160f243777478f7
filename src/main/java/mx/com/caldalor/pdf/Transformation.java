/*
 * String constants for rotations, each giving the four entries a b c d of a PDF transformation
 * matrix without the translation pair; 0.7071068 is the magnitude of the sine and cosine of 45
 * degrees, and DEGREES_0_ROTATION is the identity.
 */
package mx.com.caldalor.pdf;

public class Transformation {
	static public final String DEGREES_0_ROTATION = "1 0 0 1";
	static public final String DEGREES_45_ROTATION = "0.7071068 -0.7071068 0.7071068 0.7071068";
	static public final String DEGREES_90_ROTATION = "0 -1 1 0";
	static public final String DEGREES_180_ROTATION = "-1 0 0 -1";
	static public final String DEGRESS_225_ROTATION = "-0.7071068 0.7071068 -0.7071068 -0.7071068";
	static public final String DEGREES_270_ROTATION = "0 1 -1 0";
	static public final String DEGREES_315_ROTATION = "0.7071068 0.7071068 -0.7071068 0.7071068";
	static public final String DEGREES_135_ROTATION = "-0.7071068 -0.7071068 0.7071068 -0.7071068";

}
