package utility.export;

import java.io.FileOutputStream;

import manit.MasicOutputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;

/**
 * StdWorkbook: base of the Excel (.xls) reports. The constructor opens a new workbook and calls
 * defineStyle(), where the report fills font[] and style[]; drawText(col, row, type, style, text)
 * writes a cell (type 0 = number, 1 = text, as the old cell type codes), saveBook writes the file.
 */
public abstract class StdWorkbook {
	/** Data format of a style: none (general). */
	public static final short fmNone = 0;
	protected HSSFWorkbook book;
	protected Sheet sheet;
	protected String fontName = "Arial";
	protected Font[] font;
	protected CellStyle[] style;

	public StdWorkbook() throws Exception {
		// Runs before a subclass's field initialisers, so defineStyle must not rely on fields the
		// subclass initialises.
		book = new HSSFWorkbook();
		defineStyle();
	}

	/** Fills font[] and style[]; the style index is the 4th argument of drawText. */
	public abstract void defineStyle() throws Exception;

	public void newSheet(String name) {
		// Excel rejects '/' and ':' in sheet names; "A/B" becomes "A-B".
		sheet = book.createSheet(name.replace('/', '-').replace(':', '-'));
	}

	/** Width of columns 0, 1, ... in characters. */
	public void setColumnWidth(int[] width) {
		for (int i = 0; i < width.length; i++)
			sheet.setColumnWidth(i, width[i] * 256);
	}

	public Font getFont(short height, boolean bold, short color) {
		Font f = book.createFont();
		f.setFontName(fontName);
		f.setFontHeightInPoints(height);
		f.setBold(bold);
		f.setColor(color);
		return f;
	}

	public CellStyle getTextStyle(Font f, short align, short fill, short format) {
		return getTextStyle(false, f, align, fill, format);
	}

	/** align: 1 left, 2 centre, 3 right; fill: colour index of the background; border: thin box. */
	public CellStyle getTextStyle(boolean border, Font f, short align, short fill, short format) {
		CellStyle s = book.createCellStyle();
		s.setFont(f);
		// Any other align value gives general alignment.
		s.setAlignment(align == 1 ? HorizontalAlignment.LEFT : align == 2 ? HorizontalAlignment.CENTER
				: align == 3 ? HorizontalAlignment.RIGHT : HorizontalAlignment.GENERAL);
		s.setFillForegroundColor(fill);
		// Without a solid pattern the fill colour would not show.
		s.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		s.setDataFormat(format);
		if (border) {
			s.setBorderTop(BorderStyle.THIN);
			s.setBorderBottom(BorderStyle.THIN);
			s.setBorderLeft(BorderStyle.THIN);
			s.setBorderRight(BorderStyle.THIN);
		}
		return s;
	}

	public void drawText(int col, int row, int type, int styleNo, String text) {
		// An existing row is reused, so cells already drawn on it are kept.
		Row r = sheet.getRow(row);
		if (r == null)
			r = sheet.createRow(row);
		Cell c = r.createCell(col);
		// Null is written as "", and text is trimmed.
		String t = text == null ? "" : text.trim();
		// Type 0 text that does not parse ("1,234" with its comma, too) is written as text. Empty
		// text is never a number.
		if (type == 0 && t.length() > 0) {
			try { c.setCellValue(Double.parseDouble(t)); }
			catch (NumberFormatException e) { c.setCellValue(t); }
		}
		else
			c.setCellValue(t);
		// A missing or out-of-range style index leaves the cell in the default style.
		if (style != null && styleNo >= 0 && styleNo < style.length && style[styleNo] != null)
			c.setCellStyle(style[styleNo]);
	}

	/** Merges the cells from (col1,row1) to (col2,row2). */
	public void mergeCell(int col1, int row1, int col2, int row2) {
		// CellRangeAddress takes rows first, then columns.
		sheet.addMergedRegion(new CellRangeAddress(row1, row2, col1, col2));
	}

	/** A Masic name ("name@schema", as ReportMain hands a report) is written to the store. */
	public void saveBook(String fileName) throws Exception {
		FileOutputStream out = fileName.indexOf('@') >= 0 ? new MasicOutputStream(fileName) : new FileOutputStream(fileName);
		try { book.write(out); }
		finally { out.close(); }
		// The workbook is closed after writing, so saveBook works only once per object.
		book.close();
	}
}
