/*
 * Builds an Excel workbook of counts for one policy type, taken from the first argument, using
 * reportag records. The constructor scans the records of that type to collect the distinct sum
 * values in first-seen order. createFile then reopens the file and creates seven sheets with
 * identical headers. For each sum, it tallies the case counts of matching records into 27 columns
 * by phone flag and age band. Each record adds to the all-records sheet, to the sheet for its sex
 * (M or other), and to that sex's sheet for addressType B or for any other address type.
 */
import java.util.Vector;

import jxl.write.WritableWorkbook;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cimb.excel.DailyByBranchFormat;
import utility.cimb.excel.Isheet;
import utility.cimb.excel.XC;

class CreateReportAG
{
	/**
	 * Opened by the constructor for the scan of sums and opened again by createFile for the
	 * tallies.
	 */
	Mrecord	R;
	/**
	 * Policy type from the first argument, used as key prefix and stop test in both scans.
	 */
	String	type;
	DailyByBranchFormat	formats;

	CreateReportAG(String args0)
		throws Exception
	{
		type = args0;
		R = CFile.opens("reportag@rptcunw");

		Vector V = new Vector();
		// Starts from equalGreat(type) and stops once policyType differs; the contains check keeps
		// each sum only once, in the order it is first met.
		for(boolean ok = R.equalGreat(type); ok && R.get("policyType").compareTo(type) == 0;ok = R.next())
		{
			if(!V.contains(R.get("sum")))
				V.add(R.get("sum"));
		}
		for(int i=0;i<V.size();i++)
		{
			System.out.println("sum " + (String) V.get(i));
		}
		createFile(V);
	}
	void createFile(Vector Sum)
		throws Exception
	{
		R = CFile.opens("reportag@rptcunw");
		WritableWorkbook workbook = XC.getWorkbook("ReportAgentPhoneIND.xls");
		Isheet isheetMT = new Isheet(workbook,M.stou("\u00e0\u00be\u00c8\u00aa\u00d2\u00c2-\u00cb\u00ad\u00d4\u00a7 \u00c3\u00c7\u00c1\u00b7\u00d1\u00e8\u00c7\u00bb\u00c3\u00d0\u00e0\u00b7\u00c8"));
		Isheet isheetMB = new Isheet(workbook,M.stou("\u00e0\u00be\u00c8\u00aa\u00d2\u00c2 \u00b7\u00d1\u00e8\u00c7\u00bb\u00c3\u00d0\u00e0\u00b7\u00c8"));
		Isheet isheetMBC = new Isheet(workbook,M.stou("\u00e0\u00be\u00c8\u00aa\u00d2\u00c2 \u00a1\u00c3\u00d8\u00a7\u00e0\u00b7\u00be \u00e1\u00c5\u00d0 \u00bb\u00c3\u00d4\u00c1\u00b3\u00b1\u00c5"));
		Isheet isheetMBO = new Isheet(workbook,M.stou("\u00e0\u00be\u00c8\u00aa\u00d2\u00c2 \u00c0\u00d9\u00c1\u00d4\u00c0\u00d2\u00a4"));

		Isheet isheetFT = new Isheet(workbook,M.stou("\u00e0\u00be\u00c8\u00cb\u00ad\u00d4\u00a7 \u00b7\u00d1\u00e8\u00c7\u00bb\u00c3\u00d0\u00e0\u00b7\u00c8"));
		Isheet isheetFB = new Isheet(workbook,M.stou("\u00e0\u00be\u00c8\u00cb\u00ad\u00d4\u00a7 \u00a1\u00c3\u00d8\u00a7\u00e0\u00b7\u00be \u00e1\u00c5\u00d0 \u00bb\u00c3\u00d4\u00c1\u00b3\u00b1\u00c5"));
		Isheet isheetFBO = new Isheet(workbook,M.stou("\u00e0\u00be\u00c8\u00cb\u00ad\u00d4\u00a7 \u00c0\u00d9\u00c1\u00d4\u00c0\u00d2\u00a4"));

		System.out.println("createSheet");


		// Must be set before printTotalHeader, which reads formats for every header cell.
		formats = new DailyByBranchFormat();
		printTotalHeader(isheetMT);
		printTotalHeader(isheetMBO);
		printTotalHeader(isheetMBC);
		printTotalHeader(isheetMB);
		printTotalHeader(isheetFT);
		printTotalHeader(isheetFB);
		printTotalHeader(isheetFBO);

		System.out.println("printHeader");

		// Row i+2 holds the i-th sum below the two header rows; for example, the first sum goes in
		// row 2, labelled "1. " followed by the sum.
		for(int i=0;i<Sum.size();i++)
		{
			String sum = (String) Sum.get(i);
			isheetMT.drawText(0,i+2,(i+1) + ". " + sum,formats.getFormat("left"));
			isheetMBO.drawText(0,i+2,(i+1) + ". " + sum,formats.getFormat("left"));
			isheetMBC.drawText(0,i+2,(i+1) + ". " + sum,formats.getFormat("left"));
			isheetMB.drawText(0,i+2,(i+1) + ". " + sum,formats.getFormat("left"));
			isheetFT.drawText(0,i+2,(i+1) + ". " + sum,formats.getFormat("left"));
			isheetFB.drawText(0,i+2,(i+1) + ". " + sum,formats.getFormat("left"));
			isheetFBO.drawText(0,i+2,(i+1) + ". " + sum,formats.getFormat("left"));
			
			// Columns 1 to 27 are first filled with "0" on all seven sheets and then overwritten
			// below with the tallies.
			for(int c=1;c<28;c++)
			{
				isheetMT.drawText(c,i+2,"0",formats.getFormat("left"));
				isheetMBO.drawText(c,i+2,"0",formats.getFormat("left"));
				isheetMBC.drawText(c,i+2,"0",formats.getFormat("left"));
				isheetMB.drawText(c,i+2,"0",formats.getFormat("left"));
				isheetFT.drawText(c,i+2,"0",formats.getFormat("left"));
				isheetFB.drawText(c,i+2,"0",formats.getFormat("left"));
				isheetFBO.drawText(c,i+2,"0",formats.getFormat("left"));
			}
			// One 28-slot row per sheet, indexed like the sheet columns; slot 0 stays zero because
			// column 0 holds the label.
			int cnt[][] = new int[7][28];
			// The key type+sum starts the walk at this sum, and the loop ends when either
			// policyType or sum changes.
			for(boolean ok = R.equalGreat(type + sum);ok && R.get("policyType").compareTo(type) == 0 && R.get("sum").compareTo(sum) == 0;ok = R.next())
			{
				// col holds the phone/age column and the overall age column for this record.
				int col[] = getCol(R.copy());
				// Counts are summed per sheet; the total sheet gets every record, and each sex sheet also
				// gets it on a B or non-B address sheet.
				addCount(cnt[0],col,R.get("case"));
				if(R.get("sex").compareTo("M") == 0)
				{
					addCount(cnt[1],col,R.get("case"));
					if(R.get("addressType").compareTo("B") == 0)
						addCount(cnt[2],col,R.get("case"));
					else
						addCount(cnt[3],col,R.get("case"));
				}
				else
				{
					addCount(cnt[4],col,R.get("case"));
					if(R.get("addressType").compareTo("B") == 0)
						addCount(cnt[5],col,R.get("case"));
					else
						addCount(cnt[6],col,R.get("case"));
				}
			}
			// The cnt index maps to sheets as 0 MT, 1 MB, 2 MBC, 3 MBO, 4 FT, 5 FB, 6 FBO, so
			// indexes 2 and 5 hold the B-address tallies.
			for(int c=1;c<28;c++)
			{
				isheetMT.drawText(c,i+2,String.valueOf(cnt[0][c]),formats.getFormat("left"));
				isheetMB.drawText(c,i+2,String.valueOf(cnt[1][c]),formats.getFormat("left"));
				isheetMBC.drawText(c,i+2,String.valueOf(cnt[2][c]),formats.getFormat("left"));
				isheetMBO.drawText(c,i+2,String.valueOf(cnt[3][c]),formats.getFormat("left"));
				isheetFT.drawText(c,i+2,String.valueOf(cnt[4][c]),formats.getFormat("left"));
				isheetFB.drawText(c,i+2,String.valueOf(cnt[5][c]),formats.getFormat("left"));
				isheetFBO.drawText(c,i+2,String.valueOf(cnt[6][c]),formats.getFormat("left"));
			}
		}
		// The workbook contents are written by write, and close follows it.
		workbook.write();
		workbook.close();

	}
	/**
	 * Returns two columns. R[0] is 1 to 8 when phone is "Y" and 10 to 17 otherwise, chosen by the
	 * first bound from "10" to "70" that age compares below with M.cmps, with 70 and over going to
	 * the last column. R[1] is 19 to 26 from the same bands, whatever the phone flag. For example,
	 * phone "Y" and age "35" give {4, 22}.
	 */
	int[] getCol(Record n)
		throws Exception
	{
		int[] R = new int[2];
		if(n.get("phone").compareTo("Y") == 0)
		{
			if(M.cmps(n.get("age"),"10") < 0)
				R[0] = 1;
			else
			if(M.cmps(n.get("age"),"20") < 0)
				R[0] = 2;
			else
			if(M.cmps(n.get("age"),"30") < 0)
				R[0] = 3;
			else
			if(M.cmps(n.get("age"),"40") < 0)
				R[0] = 4;
			else
			if(M.cmps(n.get("age"),"50") < 0)
				R[0] = 5;
			else
			if(M.cmps(n.get("age"),"60") < 0)
				R[0] = 6;
			else
			if(M.cmps(n.get("age"),"70") < 0)
				R[0] = 7;
			else
				R[0] = 8;
		}
		else	
		{
			if(M.cmps(n.get("age"),"10") < 0)
				R[0] = 10;
			else
			if(M.cmps(n.get("age"),"20") < 0)
				R[0] = 11;
			else
			if(M.cmps(n.get("age"),"30") < 0)
				R[0] = 12;
			else
			if(M.cmps(n.get("age"),"40") < 0)
				R[0] = 13;
			else
			if(M.cmps(n.get("age"),"50") < 0)
				R[0] = 14;
			else
			if(M.cmps(n.get("age"),"60") < 0)
				R[0] = 15;
			else
			if(M.cmps(n.get("age"),"70") < 0)
				R[0] = 16;
			else
				R[0] = 17;
		}
		if(M.cmps(n.get("age"),"10") < 0)
			R[1] = 19;
		else
		if(M.cmps(n.get("age"),"20") < 0)
			R[1] = 20;
		else
		if(M.cmps(n.get("age"),"30") < 0)
			R[1] = 21;
		else
		if(M.cmps(n.get("age"),"40") < 0)
			R[1] = 22;
		else
		if(M.cmps(n.get("age"),"50") < 0)
			R[1] = 23;
		else
		if(M.cmps(n.get("age"),"60") < 0)
			R[1] = 24;
		else
		if(M.cmps(n.get("age"),"70") < 0)
			R[1] = 25;
		else
			R[1] = 26;
		return R;
	}
	/**
	 * Adds the case count to the phone/age column, to subtotal 9 when that column is below 9 or to
	 * 18 otherwise, to the overall age column, and to total 27. For example, col {4, 22} with case
	 * " 3" adds 3 to slots 4, 9, 22 and 27. A blank or non-numeric case throws from parseInt, and
	 * the exception reaches main.
	 */
	private void addCount(int[] cnt, int[] col, String cs)
	{
		int n = Integer.parseInt(cs.trim());
		cnt[col[0]] += n;
		cnt[col[0] < 9 ? 9 : 18] += n;
		cnt[col[1]] += n;
		cnt[27] += n;
	}
	/**
	 * Draws two header rows. Column 0 is width 50 and its label spans rows 0 and 1; columns 1 to
	 * 27 are width 10. Row 0 holds three group titles spanning columns 1-9, 10-18 and 19-27. Row 1
	 * holds eight age-band labels per group plus a closing column at 9, 18 and 27.
	 */
	private void printTotalHeader(Isheet sheet)
		throws Exception
	{
		int x = 0;
		int y = 0;
		sheet.setWidth(x+0,50);
		for(int i=1;i<28;i++)
			sheet.setWidth(x+i,10);
		sheet.drawText(x+0, y, M.stou("\u00cb\u00d1\u00c7\u00a2\u00e9\u00cd"), formats.getFormat("headerHp"));
		sheet.drawText(x+1, y, M.stou("\u00c1\u00d5\u00cb\u00c1\u00d2\u00c2\u00e0\u00c5\u00a2\u00e2\u00b7\u00c3\u00c8\u00d1\u00be\u00b7\u00ec\u00c1\u00d7\u00cd\u00b6\u00d7\u00cd"), formats.getFormat("headerHp"));
		sheet.drawText(x+10, y, M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00cb\u00c1\u00d2\u00c2\u00e0\u00c5\u00a2\u00e2\u00b7\u00c3\u00c8\u00d1\u00be\u00b7\u00ec\u00c1\u00d7\u00cd\u00b6\u00d7\u00cd"), formats.getFormat("headerHp"));
		sheet.drawText(x+19, y, M.stou("\u00c3\u00c7\u00c1"), formats.getFormat("headerHp"));
		y++;
		sheet.drawText(x+1, y, M.stou("0-9"), formats.getFormat("headerHp"));
		sheet.drawText(x+2, y, M.stou("10-19"), formats.getFormat("headerHp"));
		sheet.drawText(x+3, y, M.stou("20-29"), formats.getFormat("headerHp"));
		sheet.drawText(x+4, y, M.stou("30-39"), formats.getFormat("headerHp"));
		sheet.drawText(x+5, y, M.stou("40-49"), formats.getFormat("headerHp"));
		sheet.drawText(x+6, y, M.stou("50-59"), formats.getFormat("headerHp"));
		sheet.drawText(x+7, y, M.stou("60-69"), formats.getFormat("headerHp"));
		sheet.drawText(x+8, y, M.stou("70 > "), formats.getFormat("headerHp"));
		sheet.drawText(x+9, y, M.stou("\u00c3\u00c7\u00c1"), formats.getFormat("headerHp"));
		sheet.drawText(x+10, y, M.stou("0-9"), formats.getFormat("headerHp"));
		sheet.drawText(x+11, y, M.stou("10-19"), formats.getFormat("headerHp"));
		sheet.drawText(x+12, y, M.stou("20-29"), formats.getFormat("headerHp"));
		sheet.drawText(x+13, y, M.stou("30-39"), formats.getFormat("headerHp"));
		sheet.drawText(x+14, y, M.stou("40-49"), formats.getFormat("headerHp"));
		sheet.drawText(x+15, y, M.stou("50-59"), formats.getFormat("headerHp"));
		sheet.drawText(x+16, y, M.stou("60-69"), formats.getFormat("headerHp"));
		sheet.drawText(x+17, y, M.stou("70 > "), formats.getFormat("headerHp"));
		sheet.drawText(x+18, y, M.stou("\u00c3\u00c7\u00c1"), formats.getFormat("headerHp"));
		sheet.drawText(x+19, y, M.stou("0-9"), formats.getFormat("headerHp"));
		sheet.drawText(x+20, y, M.stou("10-19"), formats.getFormat("headerHp"));
		sheet.drawText(x+21, y, M.stou("20-29"), formats.getFormat("headerHp"));
		sheet.drawText(x+22, y, M.stou("30-39"), formats.getFormat("headerHp"));
		sheet.drawText(x+23, y, M.stou("40-49"), formats.getFormat("headerHp"));
		sheet.drawText(x+24, y, M.stou("50-59"), formats.getFormat("headerHp"));
		sheet.drawText(x+25, y, M.stou("60-69"), formats.getFormat("headerHp"));
		sheet.drawText(x+26, y, M.stou("70 > "), formats.getFormat("headerHp"));
		sheet.drawText(x+27, y, M.stou("\u00c3\u00c7\u00c1"), formats.getFormat("headerHp"));


		sheet.mergeCells(0,0,0,1);
		sheet.mergeCells(1,0,9,0);
		sheet.mergeCells(10,0,18,0);
		sheet.mergeCells(19,0,27,0);
	}


	/**
	 * Any exception, including a missing argument, is printed rather than thrown.
	 */
	public static void main(String args[])
	{
		try
		{
			new CreateReportAG(args[0]);
		}
		catch(Exception e)
		{
			System.out.println("Error : " + e.getMessage());
		}
	}
}
