package utility.cimb.excel;

import java.util.Hashtable;

import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.VerticalAlignment;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WriteException;

/**
 * A set of named Excel cell formats (JExcelApi) in one font family. Subclasses build fonts with
 * getFont, formats with getStringFormat/getNumberFormat, and name them with addFormat; report
 * code asks getFormat(name). A name never added gives a plain left-aligned format.
 */
public class Iformat {

	/** Colours of the bordered formats. */
	public static class COL {
		public static final Colour WHITE = Colour.WHITE;
		public static final Colour YELLOW = Colour.YELLOW;
		public static final Colour ORANGE = Colour.ORANGE;
		public static final Colour PALE_BLUE = Colour.PALE_BLUE;
	}

	private String fontName = "Arial";
	private Hashtable formats = new Hashtable();
	/**
	 * Built on first need, then shared by every unknown name.
	 */
	private WritableCellFormat plain;

	public Iformat()
	{
	}

	public Iformat(String fontName)
	{
		this.fontName = fontName;
	}

	public WritableFont getFont(int size, boolean bold, boolean italic, Colour colour) throws WriteException
	{
		WritableFont f = new WritableFont(WritableFont.createFont(fontName), size,
			bold ? WritableFont.BOLD : WritableFont.NO_BOLD, italic);
		f.setColour(colour);
		return f;
	}

	public WritableCellFormat getStringFormat(WritableFont font, Alignment align, Colour background) throws WriteException
	{
		WritableCellFormat f = new WritableCellFormat(font);
		f.setAlignment(align);
		f.setVerticalAlignment(VerticalAlignment.CENTRE);
		f.setBackground(background);
		return f;
	}

	/** Right-aligned number with thousands separators and the given decimal places. */
	public WritableCellFormat getNumberFormat(WritableFont font, Colour background, int decimals) throws WriteException
	{
		// Two decimals give "#,##0.00". Zero or negative decimals give "#,##0".
		String pattern = "#,##0";
		if (decimals > 0) {
			pattern += ".";
			for (int i = 0; i < decimals; i++)
				pattern += "0";
		}
		WritableCellFormat f = new WritableCellFormat(font, new NumberFormat(pattern));
		f.setAlignment(Alignment.RIGHT);
		f.setVerticalAlignment(VerticalAlignment.CENTRE);
		f.setBackground(background);
		return f;
	}

	/** Names a format; border true draws a thin line round the cell. */
	public void addFormat(String name, WritableCellFormat format, boolean border) throws WriteException
	{
		if (border)
			format.setBorder(Border.ALL, BorderLineStyle.THIN);
		formats.put(name, format);
	}

	public WritableCellFormat getFormat(String name)
	{
		WritableCellFormat f = (WritableCellFormat) formats.get(name);
		if (f != null)
			return f;
		try {
			if (plain == null)
				plain = getStringFormat(getFont(14, false, false, Colour.BLACK), Alignment.LEFT, Colour.WHITE);
		}
		catch (WriteException e) {
			// plain is now non-null, so this default format is kept and no later call retries.
			plain = new WritableCellFormat();
		}
		return plain;
	}
}
