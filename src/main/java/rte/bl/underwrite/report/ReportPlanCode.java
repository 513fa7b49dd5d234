/*
 * Builds an Excel workbook named after a file code, with one sheet per plan code, counting
 * policies and totalling sum and premium for each plan from its issue date up to an as-of date.
 * The first character of the file code picks both the plan list and the data source: 'A' reads
 * monthly daily files grouped by department, 'D' reads monthly application files with premiums
 * from receipts, and anything else reads the daily files as one row. For each plan the constructor
 * writes the header, refills the shared temp file tmp through getData, then writes it out, so
 * getData must run before writeTempFile every time. The person and structure files are opened
 * first because department lookups need them.
 */
package rte.bl.underwrite.report;

import insure.PlanSpec;
import insure.TLPlan;

import java.util.Vector;

import jxl.write.WritableWorkbook;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.directmarketing.SearchReceipt;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.cimb.excel.DailyByBranchFormat;
import utility.cimb.excel.Isheet;
import utility.cimb.excel.XC;
import utility.sales.SM;
import utility.support.DateInfo;

public class ReportPlanCode {
	/**
	 * args[0] is the file code and args[1] the as-of date; a missing argument throws inside the
	 * try and is only printed.
	 */
	public static void main(String[] args){
		try {
			new ReportPlanCode(args[0],args[1]);
		}
		catch (Exception e) {
			System.out.println("Exception : " + e.getMessage());
		}
	}
	
	TempFile tmp;
	DailyByBranchFormat fm ;
	String yyyymm;
	WritableWorkbook book;
	Vector vorder;
	Vector vhp;
	Mrecord fperson ;
	Mrecord fstr ;
	private boolean withCancel = false;
	String fname;
    /**
     * Layout of the temp file tmp: dep is 3 wide, one prefix letter plus a two-character
     * department code, and dep is the only key.
     */
    String [] field = {"dep","num","sum","premium"};
    int [] length = {3,9,9,9};
    String [] key = {"dep"};
	public ReportPlanCode(String fileCode,String asOfDate) throws Exception {
		fperson = Masic.opens("person@sales");
		fstr = Masic.opens("struct@sales");
		fm = new DailyByBranchFormat();
		String [] plan = getPlan(fileCode);
		book = XC.getWorkbook(fileCode + ".xls");
		// Each plan gets its own sheet named by the plan code, and each pass replaces tmp, so
		// totals never carry over between plans.
		for (int i=0;i<plan.length;i++) {
			Isheet isheet = new Isheet(book,plan[i]);
			TLPlan tplan = PlanSpec.getPlan(plan[i]);
			System.out.println("-----------  planCode= " + plan[i] + "  startDate=" + tplan.issueDate());
			printHeader(isheet,plan[i],asOfDate,tplan);
			getData(fileCode,plan[i],tplan.issueDate(),asOfDate);
			writeTempFile(isheet,fileCode);
		}
		
		
		  // The workbook is written once, after every sheet is filled; an exception in any plan
		  // skips this write.
		  book.write();
		  book.close();
	}
	/**
	 * 'A' gives three plans, 'D' three, and any other first character the ten-plan list, which
	 * matches the Banca branch of getData.
	 */
	String [] getPlan(String fileCode ) {
		if (fileCode.charAt(0)=='A')
		  return new String [] {"TE01","TE02","TE03"};
		if (fileCode.charAt(0)=='D')
		  return new String [] {"DG3","DG4","DG5"};
		return new String [] {"GA01","GA02","GA03","GAG5","GE01","GE03","GE04","GNZ","GI06","GNN"};
	}
	// Writes the report title lines and the column headers
	private void printHeader(Isheet isheet,String planCode,String asOfDate,TLPlan plan) throws Exception {
		int col=0;
		int row=0;
		// Rows 0 and 1 hold titles merged across columns 0 to 3, row 2 stays empty and row 3 holds
		// column headers, which is why writeTempFile starts at row 4.
		isheet.mergeCells(col,row,col+3,row);
		isheet.drawText(col,row,M.stou("\u00e1\u00ba\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 ") + plan.name() + "   Code " + planCode + M.stou("   \u00e0\u00c3\u00d4\u00e8\u00c1\u00a2\u00d2\u00c2") + DateInfo.formatDate(1,plan.issueDate()) , fm.getFormat("reportname"));
		isheet.mergeCells(col,row+1,col+3,row+1);
		// The second title spans from the plan issue date to the as-of date, the same range that
		// getData scans.
		isheet.drawText(col,row+1,M.stou("\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00b5\u00d1\u00e9\u00a7\u00e1\u00b5\u00e8\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8 ") + DateInfo.formatDate(1,plan.issueDate()) + M.stou("  \u00b6\u00d6\u00a7 ")+ DateInfo.formatDate(1,asOfDate), fm.getFormat("reportname"));
		isheet.setWidth(0,35);
		isheet.setWidth(1,25);
		isheet.setWidth(2,25);
		isheet.setWidth(3,25);
		isheet.drawText(col+0,row+3,M.stou("\u00aa\u00e8\u00cd\u00a7\u00b7\u00d2\u00a7"),fm.getFormat("headerHp"));
		isheet.drawText(col+1,row+3,M.stou("\u00a8\u00d3\u00b9\u00c7\u00b9\u00c3\u00d2\u00c2(\u00c3\u00d2\u00c2)"),fm.getFormat("headerHp"));	
		isheet.drawText(col+2,row+3,M.stou("\u00b7\u00d8\u00b9\u00aa\u00d5\u00c7\u00d4\u00b5"),fm.getFormat("headerHp"));
		isheet.drawText(col+3,row+3,M.stou("\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00c0\u00d1\u00c2\u00c3\u00c7\u00c1"),fm.getFormat("headerHp"));
	}
	void getData(String fileCode,String planCode,String issueDate,String enddate) throws Exception {
		if (fileCode.charAt(0)=='A')
		   getDataAgent(planCode,issueDate,enddate);
		else if (fileCode.charAt(0)=='D')
		   getDataDM(planCode,issueDate,enddate);
		else getDataBanca(planCode,issueDate,enddate);		
	}
	
	/**
	 * Rows are keyed by a prefix plus department, so one plan yields one row per prefix and
	 * department pair.
	 */
	void getDataAgent(String planCode,String startdate,String enddate) throws Exception {
	    tmp = new TempFile(field,length);
	    tmp.setNoOfKey(1);
		tmp.setKey(0,key);
		Mrecord file;
		// Only the yyyymm part of both dates is compared, so the loop visits every month from the
		// start month through the end month inclusive; a start two months before the end opens
		// three files.
		while(M.cmps(startdate.substring(0,6),enddate.substring(0,6)) <=0) {
		   file = CFile.opens("daily" + startdate.substring(0,6) + "@cunderwrite");
		   // Index 2 is selected before scanning, so records are read in that index's order.
		   file.start(2);
		boolean first = file.first();
		while(first) {
			if (file.get("planCode").equals(planCode)) {
				String prefix = "R";
				// The prefix is B when SM.isMetropolitanBranch accepts the branch and R otherwise;
				// writeTempFile splits subtotals on this letter.
				if (SM.isMetropolitanBranch(file.get("branch"))) prefix = "B";
				String dep = getDepartCode(file.get("agent"));
				System.out.println("policyNo=" + file.get("policyNo") + "  agent=" + file.get("agent") + " " + dep);
				// When the key is new, the record is created with '0' fill and added; when it
				// exists, it is updated in place, so repeated departments accumulate into one row.
				boolean eq = tmp.equal(prefix + dep);
				if (!eq) {
					tmp.newRecord();
					tmp.initRecord('0');
					tmp.set("dep",prefix + dep);
				}
				tmp.set("num",M.inc(tmp.get("num")));
				tmp.set("sum",M.addnum(tmp.get("sum"),file.get("lifeSum")));
				tmp.set("premium",M.addnum(tmp.get("premium"),file.get("totalPremium")));
				if (!eq) tmp.add(); else tmp.update();
				
			}
			first = file.next();
		}
		startdate = DateInfo.nextMonth(startdate);
		}
	}
    void getDataDM(String planCode,String startdate,String enddate) throws Exception {
        tmp = new TempFile(field,length);
        tmp.setNoOfKey(1);
        tmp.setKey(0,key);
        Mrecord file;
        while(M.cmps(startdate.substring(0,6),enddate.substring(0,6)) <=0) {
            // These files are named with only yymm, characters 2 to 5 of the date, unlike the
            // yyyymm used for the daily files.
            file = CFile.opens("dmapplication" + startdate.substring(2,6) + "@cunderwrite");
            boolean first = file.first();
        while(first) {
            if (file.get("planCode").equals(planCode)) {
                boolean eq = tmp.equal("DMM");
                if (!eq) {
                    tmp.newRecord();
                    tmp.initRecord('0');
                    tmp.set("dep","DMM");
                }
                tmp.set("num",M.inc(tmp.get("num")));
                tmp.set("sum",M.addnum(tmp.get("sum"),file.get("lifeSum")));
                Vector data;
                // The second character of the policy number chooses the "I" or "O" receipt search;
                // the premium is the sum of element 4 of every receipt found, and stays "0" when
                // there are none.
                if (file.get("policyNo").charAt(1)=='2')
                	data = SearchReceipt.searchReceipt("I",file.get("policyNo"), "999");
                else data = SearchReceipt.searchReceipt("O",file.get("policyNo"),"999");
                String sum = "0";
                for (int i=0;i<data.size();i++) {
                	String [] receipt = (String[]) data.elementAt(i);
                	sum = M.addnum(sum,receipt[4]);
                }
                tmp.set("premium",M.addnum(tmp.get("premium"),sum));
                if (!eq) tmp.add(); else tmp.update();
                    
            }
            first = file.next();
        }
        startdate = DateInfo.nextMonth(startdate);
        }
    }
    void getDataBanca(String planCode,String startdate,String enddate) throws Exception {
        // Every matching record goes into the single key BAN, so the sheet gets one line per plan.
        tmp = new TempFile(field,length);
        tmp.setNoOfKey(1);
        tmp.setKey(0,key);
        Mrecord file;
        while(M.cmps(startdate.substring(0,6),enddate.substring(0,6)) <=0) {
           file = CFile.opens("daily" + startdate.substring(0,6) + "@cunderwrite");
           file.start(2);
        boolean first = file.first();
        while(first) {
            if (file.get("planCode").equals(planCode)) {
                boolean eq = tmp.equal("BAN");
                if (!eq) {
                    tmp.newRecord();
                    tmp.initRecord('0');
                    tmp.set("dep","BAN");
                }
                tmp.set("num",M.inc(tmp.get("num")));
                tmp.set("sum",M.addnum(tmp.get("sum"),file.get("lifeSum")));
                tmp.set("premium",M.addnum(tmp.get("premium"),file.get("totalPremium")));
                if (!eq) tmp.add(); else tmp.update();
            }
            first = file.next();
        }
        startdate = DateInfo.nextMonth(startdate);
        }
    }
	
	void writeTempFile(Isheet isheet,String fileCode) throws Exception{
		System.out.println("Temp.fileSize()=" + tmp.fileSize());
		// An empty temp file leaves the sheet with only its header.
		if (tmp.fileSize()==0) return;
		int row = 4;
		// Agent rows are grouped by their prefix letter, which relies on all deps with the same
		// prefix coming together in iteration order. With B01, B02, R05 the loop writes B01 and
		// B02, then on R05 writes a subtotal with the B label, resets the totals and continues
		// with R.
		if (fileCode.charAt(0)=='A') {
	    String [] total = {"0","0","0"};
	    boolean header = false;
	    String [] total1 = {"0","0","0"};
		boolean first = tmp.first();
		// The branch starts as the first row's prefix, so no subtotal is written before the first
		// data row.
		String branch = tmp.get("dep").substring(0,1);
		while (first) {
			if (!branch.equals(tmp.get("dep").substring(0,1))) {
			   if (header){
				   System.out.println(tmp.get("dep") + "  " + branch);					   					   
				   if (branch.charAt(0)=='B'){
				      isheet.drawText(0,row,M.stou("\u00c3\u00c7\u00c1\u00ca\u00d2\u00c2\u00a1\u00d2\u00c3\u00b5\u00c5\u00d2\u00b4\u00b9\u00a4\u00c3\u00cb\u00c5\u00c7\u00a7 "),fm.getFormat("right"));
				   }
				   else
					  isheet.drawText(0,row,M.stou("\u00c3\u00c7\u00c1\u00ca\u00d2\u00c2\u00a1\u00d2\u00c3\u00b5\u00c5\u00d2\u00b4\u00c0\u00d9\u00c1\u00d4\u00c0\u00d2\u00a4 "),fm.getFormat("right"));
				   isheet.drawNumber(1,row,total[0],fm.getFormat("right"));
 				   isheet.drawNumber(2,row,total[1],fm.getFormat("right"));
                   isheet.drawNumber(3,row,total[2],fm.getFormat("right"));
                   branch = tmp.get("dep").substring(0,1);
                   row ++;
			       total[0] = "0";
			       total[1] = "0";
			       total[2] = "0";
			   }
			}
			header = true;
			if (tmp.get("dep").charAt(0)=='B'){			
				  isheet.drawText(0,row,M.stou("\u00ca\u00d2\u00c2\u00a1\u00d2\u00c3\u00b5\u00c5\u00d2\u00b4\u00b9\u00a4\u00c3\u00cb\u00c5\u00c7\u00a7 ") + tmp.get("dep").substring(1),fm.getFormat("left"));
			}
			else
			   isheet.drawText(0, row, M.stou("\u00ca\u00d2\u00c2\u00a1\u00d2\u00c3\u00b5\u00c5\u00d2\u00b4\u00c0\u00d9\u00c1\u00d4\u00c0\u00d2\u00a4 ") + tmp.get("dep").substring(1), fm.getFormat("left"));
		    isheet.drawNumber(1, row, tmp.get("num"), fm.getFormat("right"));
		    isheet.drawNumber(2, row, tmp.get("sum"), fm.getFormat("right"));
		    isheet.drawNumber(3, row, tmp.get("premium"), fm.getFormat("right"));
		    total[0] = M.addnum(total[0],tmp.get("num"));
		    total[1] = M.addnum(total[1],tmp.get("sum"));
		    total[2] = M.addnum(total[2],tmp.get("premium"));	
			total1[0] = M.addnum(total1[0],tmp.get("num"));
            total1[1] = M.addnum(total1[1],tmp.get("sum"));
            total1[2] = M.addnum(total1[2],tmp.get("premium"));
			row++;
			first = tmp.next();
		}
		// The totals of the last prefix group are never flushed inside the loop, so they are
		// written here after it ends.
		isheet.drawText(0, row, M.stou("\u00c3\u00c7\u00c1\u00ca\u00d2\u00c2\u00a1\u00d2\u00c3\u00b5\u00c5\u00d2\u00b4\u00c0\u00d9\u00c1\u00d4\u00c0\u00d2\u00a4 "), fm.getFormat("right"));
		isheet.drawNumber(1, row, total[0], fm.getFormat("right"));
        isheet.drawNumber(2, row, total[1], fm.getFormat("right"));
        isheet.drawNumber(3, row, total[2], fm.getFormat("right"));
		}
		else {
		   // Only a single record exists for these sources, holding the one aggregated row built
		   // by getData.
		   if (fileCode.charAt(0)=='B')
		     isheet.drawText(0, row, "Banceassurance", fm.getFormat("left"));
		   else 
			 isheet.drawText(0, row, "Direct Marketing", fm.getFormat("left"));  
		   isheet.drawNumber(1, row, tmp.get("num"), fm.getFormat("right"));
           isheet.drawNumber(2, row, tmp.get("sum"), fm.getFormat("right"));
           isheet.drawNumber(3, row, tmp.get("premium"), fm.getFormat("right"));			
		}
	}
	
	// Walks up the sales structure until a parent starting with 'N' is found
	String getDepartCode(String agentCode) {
		// Index 1 on both files finds the agent's person record and then the structure row for its
		// salesID; "99" is returned when either lookup fails.
		fperson.start(1);
		fstr.start(1);
		String dep = "99";
		if (fperson.equal(agentCode) && fstr.equal(fperson.get("salesID"))) {
			
			   // From here structure rows are looked up by index 0 and the parent chain is climbed
			   // until a parent ID starts with 'N', whose characters 2 and 3 form the department
			   // code; if a parent is not found, the loop ends and "99" is returned.
			   fstr.start(0);
			boolean eq = true;
			while (eq) {
				if (fstr.get("parentStrid").charAt(0)=='N') return fstr.get("parentStrid").substring(2,4);
					eq = fstr.equal(fstr.get("parentStrid"));
			}
		}		
		return dep;
	}
	int findMaxPeriod(String sysmode,String initialDate, String paidToDate) {
		// Mode '9' gives one period, and so do dates made of zeros or a paid-to date that is not 8
		// characters long.
		if (sysmode.charAt(0)=='9') return 1;
		System.out.println("effectiveDate=" + initialDate + "  dueDate=" + paidToDate);
		if (!M.itis(initialDate,'0') && !M.itis(paidToDate,'0') && paidToDate.length()==8) {
			String mfyy = DateInfo.calyymmdd(initialDate,paidToDate);
			// The difference string is read as two-digit years, months and days; "010305" gives 12
			// + 3 = 15 months, plus one for the 5 days, so 16, and mode '2' divides by 6 for 2
			// periods after integer truncation.
			int fyear = M.ctoi(mfyy.substring(0,2)) * 12 + M.ctoi(mfyy.substring(2,4));
			if (M.ctoi(mfyy.substring(4,6)) >0) fyear++;
				return fyear/findMode(sysmode);
			}
			else return 1;
		}
	/**
	 * The first character maps '0' to 1, '2' to 6, '4' to 3, and any other value to 12 as the
	 * divisor in findMaxPeriod.
	 */
	int findMode(String sysmode) {
		int mode=12;
		if (sysmode.charAt(0)=='0') mode=1;
		else if (sysmode.charAt(0)=='2') mode=6;
		else if (sysmode.charAt(0)=='4') mode=3;
		return mode;
	}
}
