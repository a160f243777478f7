/*
 * A PDF dictionary: enclosed content whose begin and end keywords are << and >>.
 */
package mx.com.caldalor.pdf;

public class Dictionary extends EnclosedContent {

	public Dictionary() {
		super();
		this.setBeginKeyword("<<", false, true);
		this.setEndKeyword(">>", false, true);
	}

	
}
