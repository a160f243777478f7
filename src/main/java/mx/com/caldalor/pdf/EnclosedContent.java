package mx.com.caldalor.pdf;

/**
 * Content between a begin and an end keyword, such as a dictionary's << >> or a stream's
 * stream/endstream. Each keyword can be set off by a line break before and after it.
 */
public class EnclosedContent extends List {

	private String mBegin = "";
	private String mEnd = "";

	public void setBeginKeyword(String keyword, boolean newLineBefore, boolean newLineAfter) {
		mBegin = enclose(keyword, newLineBefore, newLineAfter);
	}

	public void setEndKeyword(String keyword, boolean newLineBefore, boolean newLineAfter) {
		mEnd = enclose(keyword, newLineBefore, newLineAfter);
	}

	/**
	 * Adds one entry; entries are joined with nothing between them.
	 */
	public void addContent(String content) {
		mList.add(content);
	}

	@Override
	public String toPDFString() {
		return mBegin + renderList() + mEnd;
	}

	private static String enclose(String keyword, boolean newLineBefore, boolean newLineAfter) {
		return (newLineBefore ? "\n" : "") + keyword + (newLineAfter ? "\n" : "");
	}
}
