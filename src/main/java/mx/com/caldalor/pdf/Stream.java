/*
 * A PDF stream: enclosed content whose begin and end keywords are stream and endstream.
 */
package mx.com.caldalor.pdf;

public class Stream extends EnclosedContent {

	public Stream() {
		super();
		setBeginKeyword("stream", false, true);
		setEndKeyword("endstream", false, true);
	}

}
