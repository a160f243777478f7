/*
 * Abstract base for PDF objects: subclasses render themselves as PDF text and reset their
 * contents.
 */
package mx.com.caldalor.pdf;

public abstract class Base {
	
	public abstract String toPDFString();
	
	public abstract void clear();
}
