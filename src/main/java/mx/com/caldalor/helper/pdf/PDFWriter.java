package mx.com.caldalor.helper.pdf;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;
import java.util.zip.Deflater;

import mx.com.caldalor.pdf.Dictionary;
import mx.com.caldalor.pdf.Stream;

/**
 * Writes a PDF document page by page: text in the standard Type1 fonts, lines, images and raw
 * content operators, in points from the page's lower left corner. asString gives the whole file
 * with one character per byte, to be written as ISO-8859-1.
 */
public class PDFWriter {

	private final int mWidth;
	private final int mHeight;
	private final ArrayList<StringBuilder> mPages = new ArrayList<>();
	/** Font dictionaries in the order set; font n is named /F(n+1) in the content. */
	private final ArrayList<String> mFonts = new ArrayList<>();
	/** Image XObjects in the order added; image n is named /Im(n+1) in the content. */
	private final ArrayList<String> mImages = new ArrayList<>();
	private int mCurrentFont = -1;

	/** An A4 page, 595 x 842 points. */
	public PDFWriter() {
		this(595, 842);
	}

	public PDFWriter(int width, int height) {
		mWidth = width;
		mHeight = height;
		newPage();
	}

	/** Starts a new page; what follows is drawn on it. The font stays the one last set. */
	public void newPage() {
		mPages.add(new StringBuilder());
	}

	/**
	 * Sets the font of the text added after it, for example ("Type1", "Helvetica-Bold",
	 * "WinAnsiEncoding").
	 */
	public void setFont(String subType, String baseFont, String encoding) {
		String font = "/Type /Font\n/Subtype /" + subType + "\n/BaseFont /" + baseFont
				+ "\n/Encoding /" + encoding + "\n";
		int index = mFonts.indexOf(font);
		if (index < 0) {
			mFonts.add(font);
			index = mFonts.size() - 1;
		}
		mCurrentFont = index;
	}

	/** Writes one line of text with its baseline starting at (leftX, baselineY). */
	public void addText(int leftX, int baselineY, int fontSize, String text) {
		if (mCurrentFont < 0) {
			setFont("Type1", "Helvetica", "WinAnsiEncoding");
		}
		currentPage().append("BT\n/F").append(mCurrentFont + 1).append(' ').append(fontSize)
				.append(" Tf\n").append(leftX).append(' ').append(baselineY).append(" Td\n(")
				.append(escape(text)).append(") Tj\nET\n");
	}

	/** Strokes a straight line from (fromX, fromY) to (toX, toY). */
	public void addLine(int fromX, int fromY, int toX, int toY) {
		currentPage().append(fromX).append(' ').append(fromY).append(" m\n").append(toX)
				.append(' ').append(toY).append(" l\nS\n");
	}

	/** Adds content operators as given, such as a fill colour "0 0 0 rg\n". */
	public void addRawContent(String content) {
		currentPage().append(content);
	}

	/** Draws the bitmap at one point per pixel, its lower left corner at (leftX, bottomY). */
	public void addImage(int leftX, int bottomY, Bitmap bitmap) {
		drawImage(leftX, bottomY, bitmap.getWidth(), bitmap.getHeight(), bitmap);
	}

	/**
	 * Draws the bitmap as large as fits in the box of the given size whose lower left corner is
	 * (leftX, bottomY), keeping its proportions and centred in the box.
	 */
	public void addImageKeepRatio(int leftX, int bottomY, int width, int height, Bitmap bitmap) {
		float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
		float drawnWidth = bitmap.getWidth() * scale;
		float drawnHeight = bitmap.getHeight() * scale;
		drawImage(leftX + (width - drawnWidth) / 2, bottomY + (height - drawnHeight) / 2,
				drawnWidth, drawnHeight, bitmap);
	}

	/** The whole document: header, numbered objects, cross-reference table and trailer. */
	public String asString() {
		ArrayList<String> objects = new ArrayList<>();
		// 1 catalog, 2 page tree, 3 resources, then fonts, images, and a page and its content
		// for each page.
		int firstFont = 4;
		int firstImage = firstFont + mFonts.size();
		int firstPage = firstImage + mImages.size();

		Dictionary catalog = new Dictionary();
		catalog.addContent("/Type /Catalog\n/Pages 2 0 R\n");
		objects.add(catalog.toPDFString());

		StringBuilder kids = new StringBuilder();
		for (int x = 0; x < mPages.size(); x++) {
			kids.append(firstPage + 2 * x).append(" 0 R ");
		}
		Dictionary pageTree = new Dictionary();
		pageTree.addContent("/Type /Pages\n/Kids [ " + kids + "]\n/Count " + mPages.size()
				+ "\n/MediaBox [0 0 " + mWidth + " " + mHeight + "]\n");
		objects.add(pageTree.toPDFString());

		StringBuilder fonts = new StringBuilder();
		for (int x = 0; x < mFonts.size(); x++) {
			fonts.append("/F").append(x + 1).append(' ').append(firstFont + x).append(" 0 R\n");
		}
		StringBuilder images = new StringBuilder();
		for (int x = 0; x < mImages.size(); x++) {
			images.append("/Im").append(x + 1).append(' ').append(firstImage + x).append(" 0 R\n");
		}
		Dictionary resources = new Dictionary();
		resources.addContent("/ProcSet [/PDF /Text /ImageC]\n/Font <<\n" + fonts + ">>\n/XObject <<\n"
				+ images + ">>\n");
		objects.add(resources.toPDFString());

		for (String font : mFonts) {
			Dictionary fontObject = new Dictionary();
			fontObject.addContent(font);
			objects.add(fontObject.toPDFString());
		}
		for (String image : mImages) {
			objects.add(image);
		}
		for (int x = 0; x < mPages.size(); x++) {
			Dictionary page = new Dictionary();
			page.addContent("/Type /Page\n/Parent 2 0 R\n/Resources 3 0 R\n/Contents "
					+ (firstPage + 2 * x + 1) + " 0 R\n");
			objects.add(page.toPDFString());
			objects.add(streamObject("", mPages.get(x).toString()));
		}

		StringBuilder pdf = new StringBuilder("%PDF-1.4\n%\u00e2\u00e3\u00cf\u00d3\n");
		int[] offsets = new int[objects.size()];
		for (int x = 0; x < objects.size(); x++) {
			offsets[x] = pdf.length();
			pdf.append(x + 1).append(" 0 obj\n").append(objects.get(x)).append("endobj\n");
		}
		int xref = pdf.length();
		pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
		for (int offset : offsets) {
			pdf.append(String.format(Locale.US, "%010d 00000 n \n", offset));
		}
		pdf.append("trailer\n<<\n/Size ").append(objects.size() + 1).append("\n/Root 1 0 R\n>>\nstartxref\n")
				.append(xref).append("\n%%EOF\n");
		return pdf.toString();
	}

	private StringBuilder currentPage() {
		return mPages.get(mPages.size() - 1);
	}

	private void drawImage(float leftX, float bottomY, float width, float height, Bitmap bitmap) {
		mImages.add(imageObject(bitmap));
		currentPage().append("q\n").append(number(width)).append(" 0 0 ").append(number(height))
				.append(' ').append(number(leftX)).append(' ').append(number(bottomY))
				.append(" cm\n/Im").append(mImages.size()).append(" Do\nQ\n");
	}

	/** The bitmap as compressed RGB samples; transparent pixels are laid on white. */
	private static String imageObject(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		byte[] samples = new byte[pixels.length * 3];
		for (int x = 0; x < pixels.length; x++) {
			int alpha = Color.alpha(pixels[x]);
			samples[3 * x] = (byte) onWhite(Color.red(pixels[x]), alpha);
			samples[3 * x + 1] = (byte) onWhite(Color.green(pixels[x]), alpha);
			samples[3 * x + 2] = (byte) onWhite(Color.blue(pixels[x]), alpha);
		}
		Deflater deflater = new Deflater();
		deflater.setInput(samples);
		deflater.finish();
		ByteArrayOutputStream compressed = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		while (!deflater.finished()) {
			compressed.write(buffer, 0, deflater.deflate(buffer));
		}
		deflater.end();
		return streamObject("/Type /XObject\n/Subtype /Image\n/Width " + width + "\n/Height "
				+ height + "\n/ColorSpace /DeviceRGB\n/BitsPerComponent 8\n/Filter /FlateDecode\n",
				new String(compressed.toByteArray(), StandardCharsets.ISO_8859_1));
	}

	/** A stream object: its dictionary with the data's length, then the data. */
	private static String streamObject(String entries, String data) {
		Dictionary dictionary = new Dictionary();
		dictionary.addContent(entries + "/Length " + data.length() + "\n");
		Stream stream = new Stream();
		stream.addContent(data + "\n");
		return dictionary.toPDFString() + stream.toPDFString();
	}

	private static int onWhite(int channel, int alpha) {
		return (channel * alpha + 255 * (255 - alpha)) / 255;
	}

	private static String number(float value) {
		return String.format(Locale.US, "%.2f", value);
	}

	/**
	 * Parentheses are escaped, and line breaks written as escapes. Backslashes are kept, as the
	 * callers write the page's own escapes (\- for a hyphen).
	 */
	private static String escape(String text) {
		if (text == null) {
			return "";
		}
		return text.replace("(", "\\(").replace(")", "\\)")
				.replace("\r", "\\r").replace("\n", "\\n");
	}
}
