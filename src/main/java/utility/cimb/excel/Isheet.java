package utility.cimb.excel;

import jxl.CellReferenceHelper;
import jxl.write.Formula;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * A sheet added at the end of a workbook, written cell by cell: text, numbers (given as text,
 * commas allowed) and formulas, each with a cell format; column widths and merged cells.
 * Columns and rows count from 0.
 */
public class Isheet {

	private WritableSheet sheet;

	/**
	 * Leaves sheet null; any drawing call then throws NullPointerException.
	 */
	public Isheet()
	{
	}

	public Isheet(Object book, String name)
	{
		WritableWorkbook b = (WritableWorkbook) book;
		// The index is the current sheet count, so the new sheet goes last.
		sheet = b.createSheet(name, b.getNumberOfSheets());
	}

	/** A1-style name of a cell, e.g. (1, 3) gives "B4". */
	public String getCellName(int col, int row)
	{
		return CellReferenceHelper.getCellReference(col, row);
	}

	public void mergeCells(int col1, int row1, int col2, int row2) throws WriteException
	{
		sheet.mergeCells(col1, row1, col2, row2);
	}

	public void setWidth(int col, int width)
	{
		sheet.setColumnView(col, width);
	}

	public void drawText(int col, int row, String text, WritableCellFormat format) throws WriteException
	{
		// Null is written as an empty text cell.
		sheet.addCell(new Label(col, row, text == null ? "" : text, format));
	}

	/** A number cell; text that is not a number is written as text. */
	public void drawNumber(int col, int row, String number, WritableCellFormat format) throws WriteException
	{
		// "1,234.50" becomes 1234.5. Blank or non-numeric input is written as text, commas kept.
		String n = number == null ? "" : number.trim().replaceAll(",", "");
		try {
			sheet.addCell(new jxl.write.Number(col, row, Double.parseDouble(n), format));
		}
		catch (NumberFormatException e) {
			drawText(col, row, number, format);
		}
	}

	public void drawFormula(int col, int row, String formula, WritableCellFormat format) throws WriteException
	{
		sheet.addCell(new Formula(col, row, formula, format));
	}
}
