package utility.cimb.excel;

/**
 * Isheet of package utility.cimb.excel: the members the program calls. The callers show no rule for the values,
 * so each answers an empty value (blank text, false, zero, an empty list) until its data source is known.
 */
public class Isheet {

	public Isheet()
	{
	}

	public Isheet(Object a0, String a1)
	{
	}

	public String getCellName(int a0, int a1)
	{
		return "";
	}

	public String mergeCells(int a0, int a1, int a2, int a3)
	{
		return "";
	}

	public String setWidth(int a0, int a1)
	{
		return "";
	}

	public void drawText(int col, int row, String text, String format)
	{
	}

	public void drawNumber(int col, int row, String number, String format)
	{
	}

	public void drawFormula(int col, int row, String formula, String format)
	{
	}
}
