/*
 * Counts new-business cases per owner branch over one pay-date period, split into industrial, PA
 * and ordinary plans. The constructor does all the work: it walks each open branch in brafile,
 * reads that branch's nbapplication records through index 4, and adds to four keyed temp tables
 * (per branch and per branch-month, for all cases and for a filtered subset). It then writes five
 * colon-separated text files from those tables. writeFileOutput divides yearly totals by 12,
 * writeFileOutput2 keeps each branch's highest monthly count, and writeFileOutput3 lists the
 * per-month rows.
 */
package rte.bl.underwrite.report;

import insure.PlanType;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.underwrite.UNW;

public class SearchApplnByBranch{
	/**
	 * Record handles opened in the constructor and shared by the whole counting loop; nb is
	 * repositioned per branch.
	 */
	Mrecord nb, appln, brafile , portbook;
	TempFile tmp1, tmp2, tmp3,tmp4;
	/**
	 * Per-branch layout keyed by bCode alone, used by tmp1 and tmp3.
	 */
	String[] field = {"bCode", "bName","isRegionBranch", "ord","ind","pa","paR"};
	int[] len      = {   3   , 60   ,        1       ,9   ,9   , 9, 9};
	String[] key = {"bCode"};
	/**
	 * Per-branch-month layout keyed by bCode plus an 8-character month, used by tmp2 and tmp4;
	 * writeFileOutput2 relies on one branch's months coming out consecutively under this key.
	 */
	String[] field2 = {"bCode", "bName", "isRegionBranch","ord","ind","pa","paR", "month"};
	int[] len2      = {   3   ,  60  ,   1                  ,9  ,9         ,9      ,9 ,8 };
	String[] key2 = {"bCode" , "month"};
	FileOutputStream fout1, fout2,fout3,fout4,fout5;


	public SearchApplnByBranch() throws Exception{
		tmp1 = new TempFile(field, len);
		tmp1.setNoOfKey(1);
		tmp1.setKey(0, key);
		
		tmp2 = new TempFile(field2, len2);
		tmp2.setNoOfKey(1);
		tmp2.setKey(0, key2);
		
		tmp3 = new TempFile(field, len);
		tmp3.setNoOfKey(1);
		tmp3.setKey(0, key);
		
		tmp4 = new TempFile(field2, len2);
		tmp4.setNoOfKey(1);
		tmp4.setKey(0, key2);

		// reporting period (pay date range)
		String firstMonth = "25530101";
		// Both bounds are compared as strings with payDate through M.cmps, and firstMonth also
		// forms the seek key below.
		String lastMonth = "25531231";
		
		nb = CFile.opens("nbapplication@cbranch");
		appln = CFile.opens("appln5301@cunderwrite");
		brafile = CFile.opens("brafile@commontable");
		portbook = CFile.opens("portbook@cunderwrite");
		// Index 4 is used with keys built as branch code plus date, so one branch's cases are read
		// in a single forward run.
		nb.start(4);
		int at = 0;

		for(boolean b=brafile.first();b;b=brafile.next()){
			// Branches whose opened flag starts with N are skipped.
			if(brafile.get("opened").charAt(0)=='N') continue;
			at++;
			System.out.println("branch="+brafile.get("branch"));
			// Seeks to the first record at or after branch+firstMonth; the loop below stops once
			// caseOwnerBranch changes.
			boolean eof = nb.equalGreat(brafile.get("branch")+firstMonth);
			while(eof){
				if(! brafile.get("branch").equals(nb.get("caseOwnerBranch"))) break;
				// Records outside the period are skipped, but nb is still advanced so the loop
				// moves on.
				if(M.cmps(nb.get("payDate"),firstMonth) < 0 || M.cmps(nb.get("payDate"),lastMonth) > 0) {
					eof = nb.next();
					continue;
				}
				// b1 decides between add() for a new row and update() for an existing one;
				// initRecord('0') makes all counters start at zero.
				boolean b1 = tmp1.equal(nb.get("caseOwnerBranch"));
				if (!b1) {
					tmp1.newRecord();
					tmp1.initRecord('0');
					tmp1.set("bCode", nb.get("caseOwnerBranch"));
				}
				// isRegionBranch is copied only when portbook has the branch; otherwise it keeps
				// the '0' from initRecord.
				if(portbook.equal(nb.get("caseOwnerBranch"))) {
				   	tmp1.set("isRegionBranch",portbook.get("isRegionBranch"));
				}   
				// Industrial is tested first and PA second, so a plan matching both counts only as
				// industrial.
				if(PlanType.isIndustrialPlan(nb.get("planCode"))) tmp1.set("ind", M.addnum(tmp1.get("ind"),"1"));
				else if(PlanType.isPAPlan(nb.get("planCode"))) tmp1.set("pa", M.addnum(tmp1.get("pa"),"1"));
				else tmp1.set("ord", M.addnum(tmp1.get("ord"),"1"));
				if (!b1) tmp1.add();
				else tmp1.update();
				
				//file 2
				b1 = tmp2.equal(nb.get("caseOwnerBranch")+nb.get("payDate").substring(0,6));
				if (!b1) {
					tmp2.newRecord();
					tmp2.initRecord('0');
					tmp2.set("bCode", nb.get("caseOwnerBranch"));
					tmp2.set("month", nb.get("payDate").substring(0,6));
					
				}
				if(portbook.equal(nb.get("caseOwnerBranch"))) {
				   	tmp2.set("isRegionBranch",portbook.get("isRegionBranch"));
				}   
				if(PlanType.isIndustrialPlan(nb.get("planCode"))) tmp2.set("ind", M.addnum(tmp2.get("ind"),"1"));
				else if(PlanType.isPAPlan(nb.get("planCode"))) tmp2.set("pa", M.addnum(tmp2.get("pa"),"1"));
				else tmp2.set("ord", M.addnum(tmp2.get("ord"),"1"));
				if (!b1) tmp2.add();
				else tmp2.update();
				
				
				//file 3
				
				if(nb.get("approveLocation").charAt(0)!='H'){
					if(appln.equal(nb.get("applicationNo"))){
						if(appln.get("attachment").trim().length()==0){
							// nb must be advanced before continue or the same record is read
							// forever; tmp1 and tmp2 have already counted this case.
							eof = nb.next();
							continue;
						}
					}else if(M.cmps(nb.get("applicationNo").substring(0,3),"IND")!=0&&M.cmps(nb.get("applicationNo").substring(0,2),"PA")!=0){
							eof = nb.next();
							continue;
					}
				}
				b1 = tmp3.equal(nb.get("caseOwnerBranch"));
				if (!b1) {
					tmp3.newRecord();
					tmp3.initRecord('0');
					tmp3.set("bCode", nb.get("caseOwnerBranch"));
				}
				if(portbook.equal(nb.get("caseOwnerBranch"))) {
				   	tmp3.set("isRegionBranch",portbook.get("isRegionBranch"));
				}   
				if(PlanType.isIndustrialPlan(nb.get("planCode"))) tmp3.set("ind", M.addnum(tmp3.get("ind"),"1"));
				else if(PlanType.isPAPlan(nb.get("planCode"))) tmp3.set("pa", M.addnum(tmp3.get("pa"),"1"));
				else tmp3.set("ord", M.addnum(tmp3.get("ord"),"1"));
				if (!b1) tmp3.add();
				else tmp3.update();
				
				//file 4
				b1 = tmp4.equal(nb.get("caseOwnerBranch")+nb.get("payDate").substring(0,6));
				if (!b1) {
					tmp4.newRecord();
					tmp4.initRecord('0');
					tmp4.set("bCode", nb.get("caseOwnerBranch"));
					tmp4.set("month", nb.get("payDate").substring(0,6));
					
				}
				if(portbook.equal(nb.get("caseOwnerBranch"))) {
				   	tmp4.set("isRegionBranch",portbook.get("isRegionBranch"));
				}   
				if(PlanType.isIndustrialPlan(nb.get("planCode"))) tmp4.set("ind", M.addnum(tmp4.get("ind"),"1"));
				else if(PlanType.isPAPlan(nb.get("planCode"))) tmp4.set("pa", M.addnum(tmp4.get("pa"),"1"));
				else tmp4.set("ord", M.addnum(tmp4.get("ord"),"1"));
				if (!b1) tmp4.add();
				else tmp4.update();

				
				// Advances to the next case of the same branch.
				eof = nb.next();
			}
		}
		// Files are created in the working directory; fileDataApp.txt takes the unfiltered
		// per-month rows from tmp2.
		fout1 = new FileOutputStream("fileAvgApp.txt");
		fout2 = new FileOutputStream("fileMaxApp.txt");
		fout3 = new FileOutputStream("fileAvgApp2.txt");
		fout4 = new FileOutputStream("fileMaxApp2.txt");
		fout5 = new FileOutputStream("fileDataApp.txt");	
		writeFileOutput(tmp1, fout1);
		writeFileOutput2(tmp2, fout2);
		writeFileOutput(tmp3, fout3);
		writeFileOutput2(tmp4, fout4);
		writeFileOutput3(tmp2, fout5);
						

	}
	/**
	 * Writes one line per branch with each counter divided by 12 via M.divide, e.g. an ord total
	 * of 24 gives 2.
	 */
	void writeFileOutput(TempFile f, FileOutputStream fout)throws Exception{
		for(boolean b=f.first();b;b=f.next()){
			fout.write(M.utos(f.get("isRegionBranch")+":"
							 +f.get("bCode")+":"
							 +UNW.getBranchName(f.get("bCode"))+":"
							 +M.divide(f.get("ord"),"12",0)+":"
							 +M.divide(f.get("ind"),"12",0)+":"
							 +M.divide(f.get("pa"),"12",0)+":"
							 +M.divide(f.get("paR"),"12",0)));
			fout.write(13);
			fout.write(10);					 
		}				
	}
	
	/**
	 * Keeps a running maximum of each counter across one branch's month rows, writing a line when
	 * bCode changes and once more after the loop for the last branch. For example, months with ord
	 * 3, 7 and 5 write 7.
	 */
	void writeFileOutput2(TempFile file2, FileOutputStream fout)throws Exception{
		boolean b = file2.first();
		String ord = "0";
		String ind = "0";
		String pa = "0";
		String paR = "0"; 
		// Seeds the current branch from the first record so the first comparison does not write a
		// line.
		String bCode = file2.get("bCode");
		String isRegionBranch = file2.get("isRegionBranch");
		for(b=file2.first();b;b=file2.next()){
			if(M.cmps(bCode,file2.get("bCode"))!=0){
				fout.write(M.utos(isRegionBranch+":"+bCode+":"+UNW.getBranchName(bCode)+":"+ord+":"+ind+":"+pa+":"+paR));
				fout.write(13);
				fout.write(10);
				ord = "0";
				ind = "0";
				pa 	= "0";
				paR = "0"; 
				bCode = file2.get("bCode");
				isRegionBranch = file2.get("isRegionBranch");
			}
			
			// Maxima use M.cmps on the stored counter strings.
			if(M.cmps(file2.get("ord"),ord)>0) ord = file2.get("ord"); 	
			if(M.cmps(file2.get("ind"),ind)>0) ind = file2.get("ind"); 				
			if(M.cmps(file2.get("pa"),pa)>0) pa = file2.get("pa");		
			if(M.cmps(file2.get("paR"),paR)>0) paR = file2.get("paR");
		}
		fout.write(M.utos(isRegionBranch+":"+bCode+":"+UNW.getBranchName(bCode)+":"+ord+":"+ind+":"+pa+":"+paR));
		fout.write(13);
		fout.write(10);
			
	}
	/**
	 * Writes every branch-month row with raw counts, month before branch code.
	 */
	void writeFileOutput3(TempFile f, FileOutputStream fout)throws Exception{
			for(boolean b=f.first();b;b=f.next()){
			fout.write(M.utos(f.get("isRegionBranch")+":"
							 +f.get("month")+":"
							 +f.get("bCode")+":"
							 +UNW.getBranchName(f.get("bCode"))+":"
							 +f.get("ord")+":"
							 +f.get("ind")+":"
							 +f.get("pa")+":"
							 +f.get("paR")));
			fout.write(13);
			fout.write(10);					 
		}
		
		
	}
	/**
	 * Any failure during opening, counting or writing ends the run with only the message printed.
	 */
	public static void main(String args[]){
		try{
			new SearchApplnByBranch();
		}catch(Exception e){
			System.out.println("Error :"+e.getMessage());
		}

								 	
	}
}
