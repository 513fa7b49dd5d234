/*
 * Builds a one-year Excel workbook named checkupDif_<yyyy>.xls from the records that
 * SearchCheckUpErrOfYear leaves in its TempFile. The constructor runs the whole job in order: it
 * fetches the data, opens the workbook and a sheet called "checkup", and calls doReport. doReport
 * draws the header through printTotalHeader and then lists each record. Only after that does the
 * constructor write and close the book. The header fills sheet rows 0 to 3, so data rows start at
 * 4.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import jxl.write.WritableWorkbook;

import manit.M;

import utility.cfile.TempFile;
import utility.cimb.excel.DailyByBranchFormat;
import utility.cimb.excel.Isheet;
import utility.cimb.excel.XC;

public class ReportCheckUpErrOfYear{

public static void main(String args[])
{
	try
	{
		// args[0] is the year, and a missing argument throws inside the try, so it is only
		// printed.
		new ReportCheckUpErrOfYear( args[0] );
	}
	catch( Exception e ){
		System.out.println("Exception : "+e.getMessage() );
	}
}
String fname;
String[] field = {"isBKK","orderNo","orderName","hCode","hName","num"};
int[]    length= {     1,      60,     300,      4,     60,   4 }; 
String[] key1  = {"orderNo","hCode"};
String[] key2  = {"isBKK"};
String[] pCode = { "P01", "P02", "P03", "P04", "P05", "P06", "P07", "P08", "P09", "P10", "P11" };
String[] pName = 
{
	"PE+GU",
	"HIV",
	"PE,MicroUA",
	"PE+GU,HIV",
	"PE,MicroUA,HIV",
	"PE,MicroUA,HIV,EKG",
	"PE,HIV,Blood",
	"PE,MicroUA,HIV,Blood",
	"PE,MicroUA,HIV,EKG,Blood",
	"PE,MicroUA,HIV,CXR,EKG,Blood",
	"PE,MicroUA,HIV,CXR,EST,Blood"
};
DailyByBranchFormat fm;
TempFile tmp;
String yyyy;
Isheet sheet;
WritableWorkbook book;
Vector vorder;
Vector vhp;
private boolean withCancel = false;

public ReportCheckUpErrOfYear(String yyyy) throws Exception
{
	this.yyyy = yyyy;
	
	System.out.println("======== ReportCheckUp ======== "+" "+yyyy);
	String fileName = "checkupDif_"+yyyy+".xls";
   fm = new DailyByBranchFormat(); 
	// Only the public tmp field of the search object is kept, and its records supply every value
	// drawn in doReport.
	tmp = new SearchCheckUpErrOfYear(yyyy).tmp;
	book = XC.getWorkbook(fileName);
	sheet = new Isheet(book,"checkup");
	System.out.println("fname = "+fileName);
	this.doReport( tmp );
	
	// The book must be written before it is closed. If doReport throws, neither happens and the
	// exception reaches main.
	book.write();
	book.close();
}
/**
 * Instance row cursor that starts just below the four header rows (0 to 3) and is advanced by
 * doReport.
 */
int drow = 4;
public void doReport( TempFile TmpF ) throws Exception
{
	this.yyyy = yyyy;
	printTotalHeader(sheet);

	System.out.println("TempFile = "+TmpF.fileSize());
	// Each record takes two sheet rows: columns 0 to 6 on the first, then orderName in column 1 on
	// the next. The first record lands on rows 4 and 5, the second on rows 6 and 7.
	for(boolean b = TmpF.first();b;b = TmpF.next())
	{
		sheet.drawText(0,drow, TmpF.get("hName"), fm.getFormat("left"));
		sheet.drawText(1,drow, TmpF.get("insuredName"), fm.getFormat("left"));
		sheet.drawText(2,drow, TmpF.get("bookNo"), fm.getFormat("centre"));
		sheet.drawNumber(3,drow, TmpF.get("real"), fm.getFormat("right"));
		sheet.drawNumber(4,drow, TmpF.get("slip"), fm.getFormat("right"));
		// Column 5 is slip minus real, computed by M.subnum on the string values. For example,
		// slip 1500 and real 1200 give 300.
		sheet.drawNumber(5,drow, M.subnum(TmpF.get("slip"),TmpF.get("real")), fm.getFormat("right"));
		sheet.drawText(6,drow, TmpF.get("rpNo"), fm.getFormat("centre"));
		
		drow++;
		sheet.drawText(1,drow, TmpF.get("orderName"), fm.getFormat("left"));
		drow++;
		
	}
	System.out.println("555555555");

}
/**
 * Rows 0 and 1 hold title lines merged across columns 0 to 6. Columns 0, 1, 2 and 6 get headings
 * merged down rows 2 and 3. Columns 3 to 5 share one heading on row 2 and get three sub-headings
 * on row 3, matching the real, slip and difference columns.
 */
private void printTotalHeader( Isheet sheet ) throws Exception
{
	int col = 0;
	int row = 0;
	
	System.out.println("-- printTotalHeader -- ");
	sheet.drawText(col, row, M.stou( "\u00a1\u00d2\u00c3\u00e0\u00c3\u00d5\u00c2\u00a1\u00e0\u00a1\u00e7\u00ba\u00a4\u00e8\u00d2\u00ba\u00c3\u00d4\u00a1\u00d2\u00c3\u00a2\u00cd\u00a7\u00e2\u00c3\u00a7\u00be\u00c2\u00d2\u00ba\u00d2\u00c5\u00e0\u00a4\u00c3\u00d7\u00cd\u00a2\u00e8\u00d2\u00c2 \"\u00e4\u00b7\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00aa\u00d5\u00c7\u00d4\u00b5 \u00e0\u00aa\u00e7\u00a4\u00cd\u00d1\u00be\""), fm.getFormat("reportname") );
	sheet.mergeCells(col,row,6,row);
	// The second title line ends with the requested year.
	sheet.drawText(col, row+1, M.stou("\u00bb\u00c3\u00d0\u00a8\u00d3\u00bb\u00d5 ")+yyyy, fm.getFormat("reportname") );
	sheet.mergeCells(col, row+1, 6, row+1);
	
		row = 2;
		// Only columns 0, 1, 2 and 6 are widened; columns 3 to 5 keep the sheet's default width.
		sheet.setWidth(0, 25 );
		sheet.setWidth(1, 30 );
		sheet.setWidth(2, 20 );
		sheet.setWidth(6, 20 );
		
		sheet.mergeCells( col, row, col, row+1 ); 
		sheet.drawText(col+0, row, M.stou("\u00e2\u00c3\u00a7\u00be\u00c2\u00d2\u00ba\u00d2\u00c5"), fm.getFormat("headerHp") );
		sheet.mergeCells( col+1, row, col+1, row+1 );
		sheet.drawText(col+1, row, M.stou("\u00bc\u00d9\u00e9\u00e0\u00cd\u00d2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9"), fm.getFormat("headerHp") );
		sheet.mergeCells( col+2, row, col+2, row+1 );
		sheet.drawText(col+2, row, M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00cb\u00b9\u00d1\u00a7\u00ca\u00d7\u00cd"), fm.getFormat("headerHp") );
		sheet.mergeCells( col+3, row, col+5, row );
		sheet.drawText(col+3, row, M.stou("\u00a4\u00e8\u00d2\u00e3\u00aa\u00e9\u00a8\u00e8\u00d2\u00c2"), fm.getFormat("headerHp") );
		sheet.mergeCells( col+6, row, col+6, row+1 );
		sheet.drawText(col+6, row, M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8\u00e3\u00ba\u00e0\u00ca\u00c3\u00e7\u00a8\u00c3\u00d1\u00ba\u00e0\u00a7\u00d4\u00b9"), fm.getFormat("headerHp") );
		
		row = 3;
		sheet.drawText(col+3, row, M.stou("\u00b5\u00d2\u00c1\u00ca\u00d1\u00ad\u00ad\u00d2"), fm.getFormat("headerHp") );
		sheet.drawText(col+4, row, M.stou("\u00b5\u00d2\u00c1\u00e3\u00ba\u00e0\u00ca\u00c3\u00e7\u00a8"), fm.getFormat("headerHp") );
		sheet.drawText(col+5, row, M.stou("\u00ca\u00e8\u00c7\u00b9\u00b5\u00e8\u00d2\u00a7"), fm.getFormat("headerHp") );
	
	
}
}
