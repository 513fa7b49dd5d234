/*
 * Produces the temporary receipt report for one policy type over a policyDate range. makeReport
 * calls startSearch, which reads each monthly "daily" file from the start month to the end month.
 * Each record that has an attachment and the requested policyType goes into a TempMasicFile keyed
 * by branch and tempRpNo. The filled temp file is then written out under the report name, and a
 * status of 1 is recorded for the owner. drec is shared state: getTemp and searchRpNo read
 * whichever daily record it is on at the time.
 */
package rte.bl.underwrite.report;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

/**
 * Temporary Reipt Report
 * 
 */
public class RteTempRpNoReport implements UnwRpt{
	Mrecord drec,irec,trec;
	TempMasicFile temp;	
	String yyyymm1,yyyymm2,yyyy,mm,dd;
	
	/**
	 * รายงานใบเสร็จรับเงินชั่วคราว
	 */
	public void makeReport(String[] s)throws Exception{
		// Parameter layout: owner, report name, policy type, begin date and end date. The dates
		// are yyyyMM followed by a day part.
		String reportOwner      = s[0];
		String reportName       = s[1]; 
	    startSearch(s[2],s[3],s[4]);
	    // The temp file is written out only after startSearch has filled it, and the status is
	    // recorded only after that write succeeds.
	    RteRpt.recToTemp(temp,reportName);
		System.out.println("write record ----- complete");
	    RteRpt.insertReportStatus(reportOwner,reportName,1);
		System.out.println("write status report ------ complete");
	}
	/**
	 * สร้างรายงาน ต้ารา ใบเสร็จ for each searching day
	 */
	private void startSearch(String policyType,String policyDateBegin,String policyDateEnd)
	throws Exception{
		// trpctrl on key 3 is used only by searchRpNo, which looks up other receipts by policyNo.
		trec = CFile.opens("trpctrl@receipt");
		trec.start(3);
		// The month strings drive the loop. yyyy and mm track the year for the December rollover,
		// and dd is the starting day within the first month.
		yyyymm1 = policyDateBegin.substring(0,6);
		yyyymm2 = policyDateEnd  .substring(0,6);
		yyyy = yyyymm1.substring(0,4);
		mm   = yyyymm1.substring(4,6);
		dd = policyDateBegin.substring(6).trim();
		System.out.println("build temp file...............................");
		// The field names and widths are matched by position: policyDate 2, policyNo 8, and so on.
		temp = new TempMasicFile("rptcunw",
		new String[]{"policyDate"     ,"policyNo","branch","tempRpNo","planCode",
		"insuredName","sum","premium","policyNo","firstPay","applicationNo"},
		new     int[]{2,8,3,12,4,80,12,12,8,3,9});
		// Two keys are declared: branch plus tempRpNo, and branch on its own.
		temp.keyField(true,true,new String[]{"branch","tempRpNo"});
		temp.keyField(true,true,new String[]{"branch"});
		temp.buildTemp();

		
		System.out.println("========= go to while loop =============" + yyyymm1+yyyymm2+mm);
		// Months are compared as yyyyMM strings, so the loop runs once for each month from yyyymm1
		// to yyyymm2 inclusive.
		while (yyyymm1.compareTo(yyyymm2)<=0) {
			// In the last month the scan runs from day dd up to the end date's day. In earlier
			// months records from dd onward are read, and dd is reset to "01" after the first
			// month.
			if(yyyymm1.compareTo(yyyymm2)==0) {
				try {
					System.out.println("open from = to");
					// Each month uses its own daily file, named from yyyymm1. Any open error is
					// replaced by a general exception.
					drec = CFile.opens("daily"+yyyymm1+"@unwreport");
				}catch(Exception ei){
					throw new Exception(M.stou("error open file !!"));
				}
				System.out.println("pol      ..."+policyType);
				System.out.println("drec ==== "+drec);
				if(drec == null || drec.lastError() != 0)
					throw new Exception(M.stou("cannot connect file !!"));
				if(!drec.start(2))
					throw new Exception(M.stou("cannot start key 2"));
				System.out.println("======================================================================bf for loop ==" + dd);
				// In the last month the scan stops once policyDate passes the end date's day part.
				// The daily files are searched on key 2 from day dd.
				for(boolean b = drec.equalGreat(dd) ; b && drec.get("policyDate").compareTo(policyDateEnd
					.substring(6))<=0 ; b=drec.next()) {
					// Records with a blank attachment are skipped; getTemp checks for this again.
					if(drec.get("attachment").trim().length()==0)
						continue;	
					 getTemp(policyType,drec.get("tempRpNo"),drec.get("totalPremium"));
			    }//for loop
				// Moves the month forward; a December month instead increases yyyy and sets the
				// month to "01". After the last month this makes yyyymm1 greater than yyyymm2,
				// which ends the loop.
				if(yyyymm1.substring(4,6).compareTo("12")<0)yyyymm1 = M.inc(yyyymm1);
				else {
					 yyyy = M.inc(yyyy);
				     mm = "01";
		             yyyymm1 = yyyy+mm;
				}   
			      System.out.println("yyyyMM---"+yyyymm1);
			      System.out.println("yyyy---"+yyyy);
			      System.out.println("MM---"+mm);				      
			}
			else if(yyyymm1.compareTo(yyyymm2)<0){
				try {
					System.out.println("open from < to");
					drec = CFile.opens("daily"+yyyymm1+"@unwreport");
				}catch(Exception ei){
					throw new Exception(M.stou("error open file !!"));
				}
				System.out.println("pol      ..."+policyType);
				System.out.println("drec ==== "+drec);
				if(drec == null || drec.lastError() != 0)
					throw new Exception(M.stou("cannot connect file !!"));
				if(!drec.start(2))
					throw new Exception(M.stou("cannot start key 2"));
				System.out.println("bf for loop <");
				// In earlier months every record from day dd to the end of the file is read, with
				// no upper day limit.
				for(boolean b = drec.equalGreat(dd) ; b ; b=drec.next()) {
					if(drec.get("attachment").trim().length()==0)
						continue;	
					getTemp(policyType,drec.get("tempRpNo"),drec.get("totalPremium"));
				}// for loop
				if(yyyymm1.substring(4,6).compareTo("12")<0)yyyymm1 = M.inc(yyyymm1);
				else {
					yyyy = M.inc(yyyy);
					mm = "01";
					yyyymm1 = yyyy+mm;
				}   
			    // Only the first month starts partway through the month; each later month is read
			    // from day "01".
			    dd = "01";  
			    System.out.println("MM---"+mm);				      
			}//for else if
		}//while loop
		System.out.println("========= exit loop =========");
		drec.close();
	} //startSearch()
	/**
	 * insert a record into the temp file
	 */
	void getTemp(String policyType,String s,String premium) throws Exception{
		// Only records of the requested policyType with a non-blank attachment are inserted. The
		// premium and receipt number come from the caller, so searchRpNo can pass values from
		// trpctrl in their place.
		if(policyType.compareTo(drec.get("policyType"))==0 && drec.get("attachment").trim().length()!=0) {
			temp.set("policyDate",drec.get("policyDate"));
			temp.set("policyNo",drec.get("policyNo"));
			temp.set("branch",drec.get("branch"));
			temp.set("tempRpNo",s);
			temp.set("planCode",drec.get("planCode"));
			temp.set("insuredName",drec.get("insuredName"));
			// Policy type "P" reports accidentSum; every other type reports lifeSum.
			if(policyType.compareTo("P")!=0) temp.set("sum",drec.get("lifeSum"));
			else temp.set("sum",drec.get("accidentSum"));
			temp.set("premium",premium);
			temp.set("policyNo",drec.get("policyNo"));
			temp.set("firstPay",drec.get("firstPay"));
			temp.set("applicationNo",drec.get("applicationNo"));
			temp.insert();			
		}
	}
	/**
	 * Reads the trpctrl records that share drec's current policyNo. It adds a report row for each
	 * receipt number different from drec's own tempRpNo, so trec must already be on key 3 and drec
	 * on a record.
	 */
	void searchRpNo(String policyType) throws Exception {
        boolean b = trec.equal(drec.get("policyNo"));
        while(b && M.cmps(trec.get("policyNo"),drec.get("policyNo"))==0) {
          if(M.cmps(drec.get("tempRpNo"),trec.get("rpNo"))!=0){
        	 getTemp(policyType,trec.get("rpNo"),trec.get("premium"));
          }
          b = trec.next();
        }
    }// searchRpNo
}//class
