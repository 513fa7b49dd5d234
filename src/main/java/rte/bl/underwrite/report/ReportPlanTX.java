/*
 * Builds an Excel workbook with one sheet per plan code; each sheet lists, per area-and-department
 * group, the policy count, rider sum and total premium read from the monthly underwriting files.
 * The constructor opens the person, structure and rider files once, and getDataAgent and
 * getDepartCode share them. For each plan it runs printHeader, then getData, which fills a fresh
 * keyed temp file in tmp, then writeTempFile, which reads tmp back in key order into sheet rows
 * with area subtotals. The workbook is written and closed only after every plan is done.
 */
package rte.bl.underwrite.report;

import insure.PlanSpec;
import insure.TLPlan;

import java.util.Vector;

import jxl.write.WritableWorkbook;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.cimb.excel.DailyByBranchFormat;
import utility.cimb.excel.Isheet;
import utility.cimb.excel.XC;
import utility.sales.SM;
import utility.support.DateInfo;
import utility.support.TextUtility;

public class ReportPlanTX
{
	TempFile tmp;
	DailyByBranchFormat fm;
	String yyyymm;
	WritableWorkbook book;
	Vector vorder, vhp;
	Mrecord fperson,fstr,rider;
	/**
	 * Expects the output name in arg[0] and the closing date for open plans in arg[1]. A missing
	 * argument or any failure only prints the exception message.
	 */
	public static void main(String[] arg)
	{
		try
		{
  			ReportPlanTX r = new ReportPlanTX(arg[0],arg[1]);
		}
		catch(Exception e){System.out.println("Exception : "+e.getMessage());}
	}	
	private boolean withCancel = false;
	String fname;
	/**
	 * Layout of the temp file: dep holds one area letter plus the two-character code from
	 * getDepartCode, such as "B12". num, sum and premium are nine-character numeric strings.
	 */
	String field[] = new String[]{"dep","num","sum","premium"};
	int	length[] = new int[]{3,9,9,9};
	String key[] = new String[]{"dep"}; 
	/**
	 * The workbook is named flname plus ".xls". date2 is used in every sheet title, and it ends
	 * the data range only for plans whose end date is all '9'.
	 */
	public ReportPlanTX(String flname, String date2) throws Exception
	{
		fperson = Masic.opens("person@sales");
		fstr = Masic.opens("struct@sales");
		rider = Masic.opens("rider@mstpolicy");
		fm = new DailyByBranchFormat();
		String plan[] = getPlan(flname);
		book = XC.getWorkbook(flname+".xls");
		Isheet sheet;
		TLPlan obj;
		for (int i=0; i<plan.length; i++)
		{
			sheet = new Isheet(book,plan[i]);
			obj = PlanSpec.getPlan(plan[i]);
			System.out.println("-----------  planCode= "+ plan[i] + "  startDate=" + obj.issueDate() + "  endDate=" + obj.endDate());

			printHeader(sheet,plan[i],date2,obj);
			// an end date of all '9' means the plan is still open, so report up to date2
			if (M.itis(obj.endDate(), '9'))
				getData(flname,plan[i],obj.issueDate(),date2);
			else	
				getData(flname,plan[i],obj.issueDate(),obj.endDate());
			writeTempFile(sheet,plan[i]);
		}	
		book.write();
		book.close();
	}
	String[] getPlan(String fname)
	{
		return new String[]{"TX","TX1"};
	}	
	/**
	 * Rows 0 and 1 are title lines merged across columns 0 to 3, row 2 stays blank, and row 3
	 * holds the four column headings. writeTempFile therefore starts its data at row 4.
	 */
	private void printHeader(Isheet sheet, String plan, String date2, TLPlan obj) throws Exception
	{
		int x,y;
		
		x=0;y=0;
		int colSpan = 3;
		sheet.mergeCells(x,y,x+colSpan,y);
		sheet.drawText(x,y,
			M.stou("\u00e1\u00ba\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 ")
			+ obj.name()
			+ "   Code "+plan
			+ M.stou("   \u00e0\u00c3\u00d4\u00e8\u00c1\u00a2\u00d2\u00c2")+ DateInfo.formatDate(1,obj.issueDate()),
			fm.getFormat("reportname"));
		sheet.mergeCells(x,y+1,x+colSpan,y+1);
		sheet.drawText(x,y+1,
			M.stou("\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00b5\u00d1\u00e9\u00a7\u00e1\u00b5\u00e8\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8 ")
			+ DateInfo.formatDate(1,obj.issueDate())
			+ M.stou("  \u00b6\u00d6\u00a7 ")+ DateInfo.formatDate(1,date2),
			fm.getFormat("reportname"));
		sheet.setWidth(0, 35);
		sheet.setWidth(1, 25);
		sheet.setWidth(2, 25);
		sheet.setWidth(3, 25);
		
		sheet.drawText(x+0,y+3,M.stou("\u00aa\u00e8\u00cd\u00a7\u00b7\u00d2\u00a7"),fm.getFormat("headerHp"));
		sheet.drawText(x+1,y+3,M.stou("\u00a8\u00d3\u00b9\u00c7\u00b9\u00c3\u00d2\u00c2(\u00c3\u00d2\u00c2)"),fm.getFormat("headerHp"));
		sheet.drawText(x+2,y+3,M.stou("\u00b7\u00d8\u00b9\u00aa\u00d5\u00c7\u00d4\u00b5"),fm.getFormat("headerHp"));
		sheet.drawText(x+3,y+3,M.stou("\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00c0\u00d1\u00c2\u00c3\u00c7\u00c1"),fm.getFormat("headerHp"));
	}						
	void getData(String path, String plan, String date1, String date2) throws Exception
	{
		 getDataAgent(plan,date1, date2);
	}
	
	/**
	 * Scans one monthly file per month, from date1's month through date2's month, comparing only
	 * the first six characters. For example, a range over three calendar months opens three files.
	 * Each record with the given plan code is added to its area-plus-department group in tmp.
	 */
	void getDataAgent(String plan, String date1, String date2) throws Exception
	{
		// A new temp file per call, so each plan's sheet holds only that plan's groups.
		tmp = new TempFile(field,length);
		tmp.setNoOfKey(1);
		tmp.setKey(0,key);
	    Mrecord rCUW;
	    String agentDepart, area;
	    
	    while (M.cmps(date1.substring(0,6),date2.substring(0,6))<=0)
	    {
	    	System.out.println("open @daily"+date1.substring(0,6));
	    	rCUW = CFile.opens("daily"+date1.substring(0,6)+"@cunderwrite");
	    	rCUW.start(2);
	    	// Index 2 is selected before scanning. Every record in the month is read, and the plan
	    	// filter is applied per record.
	    	for (boolean go=rCUW.first(); go; go=rCUW.next())
	    		if (rCUW.get("planCode").equals(plan))
				{ 
					// B = metropolitan branch, R = regional branch
					area = "R";
					if (SM.isMetropolitanBranch(rCUW.get("branch"))) area = "B";

	    			agentDepart = getDepartCode(rCUW.get("agent"));
    				System.out.println("policyNo="+rCUW.get("policyNo")+"  agent="+rCUW.get("agent")+" "+agentDepart);
					boolean eql = tmp.equal(area+agentDepart);
		    		if (!eql) 
		    		{
		    			// initRecord('0') fills every field with zeros, so M.inc and M.addnum
		    			// below start a new group from zero.
		    			tmp.newRecord();
		    			tmp.initRecord('0');
		    			tmp.set("dep",area+agentDepart);
		    		}
		    		tmp.set("num",M.inc(tmp.get("num")));
					// The rider sum is added only when a rider record exists under the policy
					// number plus the filled "DD" code. Otherwise sum is left unchanged and only
					// num and premium grow.
					if (rider.equal(rCUW.get("policyNo")+TextUtility.fillString("DD", 3, false)))
	    				tmp.set("sum",M.addnum(tmp.get("sum"), rider.get("riderSum")));
	    			tmp.set("premium",M.addnum(tmp.get("premium"), rCUW.get("totalPremium")));
		    		// A group that was just created is inserted, and an existing one found by
		    		// tmp.equal is rewritten in place.
		    		if (!eql) tmp.add();
					else	tmp.update();
				}
	    	date1 = DateInfo.nextMonth(date1);
	    }	
	}

	/**
	 * Does nothing when tmp is empty. Groups are read in key order, so all groups with the same
	 * area letter come one after another. Each group gets a detail row, and a subtotal row is
	 * written each time the area letter changes.
	 */
	void writeTempFile(Isheet sheet, String plan) throws Exception
	{
		System.out.println("Temp.fileSize()="+tmp.fileSize());
		if (tmp.fileSize() == 0) return;
		int from;
		int row=4;
		if (plan.charAt(0) == 'T')
		{	
			String curr[] = new String[]{"0","0","0"};
			String tot[] = new String[]{"0","0","0"};
			boolean go = tmp.first();
			// area letter of the group currently being summed
			String area = tmp.get("dep").substring(0,1);
			// from stays 0 until the first detail row is written, so no subtotal is printed before
			// the first group.
			from=0;
			for (; go; go=tmp.next())
			{
				if ((!area.equals(tmp.get("dep").substring(0,1))) && (from != 0))		
				{
					System.out.println(tmp.get("dep")+"  "+area);
					if (area.charAt(0) == 'B')
							sheet.drawText(0,row,M.stou("\u00c3\u00c7\u00c1\u00ca\u00d2\u00c2\u00a1\u00d2\u00c3\u00b5\u00c5\u00d2\u00b4\u00b9\u00a4\u00c3\u00cb\u00c5\u00c7\u00a7 "),fm.getFormat("right"));
					else	sheet.drawText(0,row,M.stou("\u00c3\u00c7\u00c1\u00ca\u00d2\u00c2\u00a1\u00d2\u00c3\u00b5\u00c5\u00d2\u00b4\u00c0\u00d9\u00c1\u00d4\u00c0\u00d2\u00a4 "),fm.getFormat("right"));
					sheet.drawNumber(1,row,curr[0],fm.getFormat("right"));
					sheet.drawNumber(2,row,curr[1],fm.getFormat("right"));
					sheet.drawNumber(3,row,curr[2],fm.getFormat("right"));
					// Once the subtotal is written, the new area's letter is taken and its running
					// totals are cleared.
					area = tmp.get("dep").substring(0,1); 
					row++;
				    curr[0] = "0";
					curr[1] = "0";
					curr[2] = "0";
				}
				if (tmp.get("dep").charAt(0) == 'B')
						sheet.drawText(0,row,M.stou("\u00ca\u00d2\u00c2\u00a1\u00d2\u00c3\u00b5\u00c5\u00d2\u00b4\u00b9\u00a4\u00c3\u00cb\u00c5\u00c7\u00a7 ")+tmp.get("dep").substring(1),fm.getFormat("left"));
				else	sheet.drawText(0,row,M.stou("\u00ca\u00d2\u00c2\u00a1\u00d2\u00c3\u00b5\u00c5\u00d2\u00b4\u00c0\u00d9\u00c1\u00d4\u00c0\u00d2\u00a4 ")+tmp.get("dep").substring(1),fm.getFormat("left"));
				sheet.drawNumber(1,row,tmp.get("num"),fm.getFormat("right"));
				sheet.drawNumber(2,row,tmp.get("sum"),fm.getFormat("right"));
				sheet.drawNumber(3,row,tmp.get("premium"),fm.getFormat("right"));
				// curr holds the running totals for the current area. tot sums every group in the
				// sheet.
				curr[0] = M.addnum(curr[0],tmp.get("num"));
				curr[1] = M.addnum(curr[1],tmp.get("sum"));
				curr[2] = M.addnum(curr[2],tmp.get("premium"));
				tot[0] = M.addnum(tot[0],tmp.get("num"));
				tot[1] = M.addnum(tot[1],tmp.get("sum"));
				tot[2] = M.addnum(tot[2],tmp.get("premium"));
				row++;
				from = 1;
			}
			// Subtotal for the last area, written after the loop ends.
			sheet.drawText(0,row,M.stou("\u00c3\u00c7\u00c1\u00ca\u00d2\u00c2\u00a1\u00d2\u00c3\u00b5\u00c5\u00d2\u00b4\u00c0\u00d9\u00c1\u00d4\u00c0\u00d2\u00a4 "),fm.getFormat("right"));
			sheet.drawNumber(1,row,curr[0],fm.getFormat("right"));
			sheet.drawNumber(2,row,curr[1],fm.getFormat("right"));
			sheet.drawNumber(3,row,curr[2],fm.getFormat("right"));
		}
	}
	/**
	 * Finds the agent's person record by index 1, then the structure record for its salesID. If
	 * either is missing, "99" is returned. It then climbs through parentStrid links until a parent
	 * id starting with 'N' is found. For example, parent "N012" gives "12". If the chain ends
	 * without one, the result is "99". Parent ids starting with 'N' must be at least four
	 * characters long.
	 */
	String getDepartCode(String agentCode)
	{
		
		fperson.start(1);
		fstr.start(1);
		String ret="99";
		if (!fperson.equal(agentCode) || !fstr.equal(fperson.get("salesID")))
				return ret;
		// walk up the sales structure until a parent starting with 'N' is found
		fstr.start(0);
		for (boolean go=true; go; go=fstr.equal(fstr.get("parentStrid")))
			if(fstr.get("parentStrid").charAt(0)=='N')
		 		return fstr.get("parentStrid").substring(2,4);					
		return ret;			
	}						
}
