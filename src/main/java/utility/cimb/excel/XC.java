package utility.cimb.excel;

import java.io.File;
import java.io.IOException;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.WritableWorkbook;

/** Opens a new Excel workbook (JExcelApi) at a file name, making its folder when missing. */
public class XC {

	public static WritableWorkbook getWorkbook(String fileName) throws IOException
	{
		File f = new File(fileName);
		// A bare file name has no parent, so no folder is made.
		if (f.getParentFile() != null)
			f.getParentFile().mkdirs();
		WorkbookSettings ws = new WorkbookSettings();
		// Text of the workbook is read and written as UTF-8.
		ws.setEncoding("UTF-8");
		return Workbook.createWorkbook(f, ws);
	}
}
