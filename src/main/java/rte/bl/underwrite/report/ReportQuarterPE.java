/*
 * Turns a colon-separated text file into a "checkup" sheet: one row per line, with name, licence,
 * type, hospital, total and, optionally, count columns. The workbook name is the first 14
 * characters of the input name plus ".xls", so the name must be at least 14 characters long. The
 * character at index 4 of the name sets ftype, and when it is "1" the count column is left out of
 * both the header and the rows.
 */
package rte.bl.underwrite.report;

import java.io.RandomAccessFile;
import java.util.Vector;

import jxl.write.WritableWorkbook;

import manit.M;

import utility.cfile.TempFile;
import utility.cimb.excel.DailyByBranchFormat;
import utility.cimb.excel.Isheet;
import utility.cimb.excel.XC;

public class ReportQuarterPE 
{
	String ftype;
	DailyByBranchFormat fm;
	TempFile tmp, tmpH;
	Isheet sheet;
	WritableWorkbook book;
	Vector vorder;
	public static void main(String[] arg)
	{
		try
		{
  			ReportQuarterPE r = new ReportQuarterPE(arg[0]);
		}
		catch(Exception e){System.out.println("Exception : "+e.getMessage());}
	}	
	public ReportQuarterPE(String flname) throws Exception
	{
	System.out.println("======== ReportQuarterPE ========  ");
		String fhead = flname.substring(0,14)+".xls";

		ftype = flname.substring(4,5);
		fm = new DailyByBranchFormat();
		book = XC.getWorkbook(fhead);
		sheet = new Isheet(book,"checkup");
		
		System.out.println("fname = "+fhead);
		doReport(flname);
		book.write();
		book.close();
	}
	int drow = 2;
	/**
	 * Line n of the file goes to sheet row n, below the header in row 0. Every line needs at least
	 * five colon-separated fields, or six when ftype is not "1". A shorter line throws, and the
	 * constructor exits before the workbook is written.
	 */
	public void doReport(String fname) throws Exception
	{
		printTotalHeader(sheet);
		String pe[];
		int i=1;
		RandomAccessFile f = new RandomAccessFile(fname,"r");
		String strLine, s;
		for (strLine = f.readLine(); strLine!=null; 
				strLine = f.readLine(), i++)
		{
			s = strLine;
			pe=s.split(":");
			sheet.drawText(0,i, M.stou(pe[0]),fm.getFormat("left"));
			String[] rt = pe[1].split(" ");
			if (rt.length > 0)
			{
				// Takes the last space-separated word of the second field, turns '.' into ',', and
				// keeps the last comma-separated part. For example, "12.345" becomes "345".
				String[] rt2 = rt[rt.length-1].replace('.',',').split(",");
				System.out.println("pe[1]="+pe[1]+"  "+rt2.length);
				if (rt2.length > 0)
					sheet.drawText(1,i, rt2[rt2.length-1],fm.getFormat("centre"));
			}
			sheet.drawNumber(2,i, pe[2],fm.getFormat("centre"));
			
			sheet.drawText(3,i, M.stou(pe[3]),fm.getFormat("left"));
			sheet.drawNumber(4,i, pe[4],fm.getFormat("right"));
			if (!ftype.equals("1"))
				sheet.drawNumber(5,i, pe[5],fm.getFormat("right"));
		}
	}
	private void printTotalHeader(Isheet sheet) throws Exception
	{
System.out.println("-- printTotalHeader -- 1");
		sheet.setWidth(0, 30);
		sheet.setWidth(3, 30);
		sheet.drawText(0,0, "doctorName",fm.getFormat("headerHp"));
		sheet.drawText(1,0, "medicalLicense",fm.getFormat("headerHp"));
		sheet.drawText(2,0, "docType",fm.getFormat("headerHp"));
		sheet.drawText(3,0, "hospital",fm.getFormat("headerHp"));
	
		sheet.drawText(4,0, "total",fm.getFormat("headerHp"));
		
		if (!ftype.equals("1"))  			
			sheet.drawText(5,0, "count",fm.getFormat("headerHp"));
	}						
}
