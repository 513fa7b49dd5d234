/*
 * Loads a comma-separated file of sum-assured figures into the premium_sa@tlp table and totals
 * those figures for one ID number. loadFile builds and opens the table, skips the header line,
 * maps each later line's 17 columns by position into one record and inserts it. getTotalSumByIdNo
 * reads the stored rows for an ID and sums five coverage amounts into three product-group columns.
 * getDetailByIdNo folds those columns into one total per coverage, and result exposes the totals
 * through a one-character command.
 */
package rte.bl.underwrite.checker;

import java.io.RandomAccessFile;

import manit.M;
import manit.Mrecord;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectPremium_saTlp;

import utility.cfile.CFile;
import utility.cfile.XTempList;
import utility.screen.SCR;

/*
 *  Create File premium_sa@tlp
 *  Load the given comma separated file (first line is a header)
 */
public class LoadTLPFilePremiumSA extends MrteUsr
{
	public void loadFile(String filePath) throws Exception
	{
		// The table is built before it is opened, so opens has a table to attach the record to.
		CFile.build("premium_sa@tlp");

		Mrecord rd = CFile.opens("premium_sa@tlp");
		RandomAccessFile raf = new RandomAccessFile(filePath,"r");
		
		int lineNo = 0;
		String s = raf.readLine();
		while(s != null)
		{
			// The post-increment makes the header line the one seen at zero. Each data line leaves
			// lineNo equal to its 1-based line number in the file, so the first data line prints
			// as 2.
			if(lineNo++ == 0)
			{
				s = raf.readLine();
				continue;
			}
			 // A line with fewer than 17 fields throws ArrayIndexOutOfBoundsException and stops
			 // the whole load, because split drops trailing empty fields.
			 String a[] = s.split(",");
			 rd.set("idNo"				,a[0].trim());
			 rd.set("productType"		,a[1].trim().toUpperCase()); // ต้้อง upcase ตอน get ด้วย
			 rd.set("saLife"			,a[2].trim());
			 rd.set("saTPD"				,a[3].trim());
			 rd.set("saTD"				,a[4].trim());
			 rd.set("saADD"				,a[5].trim());
			 rd.set("saADB"				,a[6].trim());
			 rd.set("saHA"				,a[7].trim());
			 rd.set("saHB"				,a[8].trim());
			 rd.set("saME"				,a[9].trim());
			 rd.set("saPA"				,a[10].trim());
			 rd.set("saPH"				,a[11].trim());
			 rd.set("saCI"				,a[12].trim());
			 rd.set("premium"			,a[13].trim());
			 rd.set("sum"				,a[14].trim());
			 rd.set("createDate"		,getFieldDate(a[15].trim()));
			 rd.set("saLifeDesc"		,a[16].trim());

			// A failed insert is only printed, and loading continues with the next line.
			if(!rd.insert())
				System.out.println("idNo not insert : " + a[0].trim() + " > " + lineNo);

			s = raf.readLine();
		}
	}
	// dd/mm/yyyy (A.D.) -> yyyymmdd (B.E.)
	public String getFieldDate(String s) throws  Exception
	{
		s = SCR.removeCharacter(s,'/');
		// Positions are fixed, so day and month must be two digits each. For example, "25/12/2023"
		// becomes "25122023", then "2566" + "12" + "25" = "25661225".
		s = M.addnum(s.substring(4),"543") + s.substring(2,4) + s.substring(0,2);	
		return s;
	}
	public boolean paramOK(Object recv) { return true;}
	public Object result(Object recv) throws Exception
	{
		String param[] = (String[])recv;
		// Only a command starting with '1' is handled; any other command returns null, and paramOK
		// accepts every input.
		if(param[0].charAt(0) == '1')
		 	return getTotalSumByIdNo(param[1]);
	
		return null;
	}
	// return [5][3]
	public String[][] getTotalSumByIdNo(String id) throws Exception
	{
		System.out.println(">>> id : " + id);
		XTempList result = new SelectPremium_saTlp().selectByIdNo(id);
		// Rows are the coverages LIFE, TD, ME, TPD and ADD, in the order listed above
		// getDetailByIdNo. Columns are the MRTA, NONMRTA and SAVING groups, and each cell starts
		// at "0" for addnum.
		String total[][] = {{"0","0","0"},{"0","0","0"},{"0","0","0"},{"0","0","0"},{"0","0","0"}};
		// "0 = MRTA","1 = NONMRTA","2 = Saving"
		for(boolean hv = result.first();hv; hv = result.next())
		{
			// productType was upper-cased on load, so it matches these literals; rows of any other
			// type add nothing.
			if(result.get("productType").equals("MRTA"))
			{
				// For MRTA only, the life amount comes from saLifeDesc passed through M.multiply
				// by "1" with a last argument of 0; the other groups use saLife.
				total[0][0] = M.addnum(total[0][0],M.multiply(result.get("saLifeDesc"),"1",0));
				total[1][0] = M.addnum(total[1][0],result.get("saTD"));
				total[2][0] = M.addnum(total[2][0],result.get("saME"));
				total[3][0] = M.addnum(total[3][0],result.get("saTPD"));
				total[4][0] = M.addnum(total[4][0],result.get("saADD"));
			}
			else if(result.get("productType").equals("NONMRTA"))
			{
				total[0][1] = M.addnum(total[0][1],result.get("saLife"));
				total[1][1] = M.addnum(total[1][1],result.get("saTD"));
				total[2][1] = M.addnum(total[2][1],result.get("saME"));
				total[3][1] = M.addnum(total[3][1],result.get("saTPD"));
				total[4][1] = M.addnum(total[4][1],result.get("saADD"));
			}
			else if(result.get("productType").equals("SAVING"))
			{
				total[0][2] = M.addnum(total[0][2],result.get("saLife"));
				total[1][2] = M.addnum(total[1][2],result.get("saTD"));
				total[2][2] = M.addnum(total[2][2],result.get("saME"));
				total[3][2] = M.addnum(total[3][2],result.get("saTPD"));
				total[4][2] = M.addnum(total[4][2],result.get("saADD"));
			}
		}
		System.out.println(">>> ok return");
		return total;
	}
	// [0] LIFE
	// [1] TD
	// [2] ME
	// [3] TPD
	// [4] ADD
	public String[] getDetailByIdNo(String id) throws Exception
	{
		// Each coverage row is summed across the three groups, so a row {"100","200","0"} yields
		// "300".
		String[][] result = getTotalSumByIdNo(id);
		String total[] = new String[result.length];
		System.out.println("> size : " + result.length);

		for(int i=0;i<result.length;i++)
		{
			String sum = "0";
			for(int k=0;k<result[i].length;k++)
			{
				System.out.println(i + " " + k + " : " + result[i][k]);
				sum = M.addnum(sum,result[i][k]);
			}
			total[i] = sum;
		}
		System.out.println("total[0] : " + total[0]);
		return total;
	}
	public static void main(String s[])
	{
		try
		{	
			System.out.println(">>>> start : " + M.systime());
			new LoadTLPFilePremiumSA().loadFile(s[0]);
			System.out.println(">>>> end : " + M.systime());
		}
		catch(Exception e)
		{
			System.out.println("Error : " + e.getMessage());
		}
	}
}
