/*
 * Copies daily-premium records that carry a signed premium difference (difPrem starting with '+'
 * or '-') into the diffpremium file, walking back twelve monthly daily files from the month given
 * on the command line. The constructor calls readDaily twelve times, with opt 0 only on the first
 * call, and steps to the previous month after each call. On that first month only records whose
 * policyDate compares below the day part of the argument are copied; on the other months every
 * signed record is copied. The fields daily, diff, count and ok are shared by all calls, and count
 * is reset after each month.
 */
package rte.bl.underwrite.newmis;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.DateInfo;

public class RteInsertDaily{
	
	public static void main(String[] args) {
		new RteInsertDaily(args[0]);
	}
	
	RteInsertDaily(String yyyymm){
		for(int i=0;i<12;i++){
			readDaily(yyyymm,i);
			// The month is stepped back after each read, so the value printed here is the next
			// month to be read, not the one just finished.
			yyyymm = DateInfo.previousMonth(yyyymm); 
			System.out.println("yyyymm : "+yyyymm);
		}
	}
	
	Mrecord daily;
	Mrecord diff;
	int count=1;
	boolean ok = false;
	
	public void readDaily(String yyyymmdd,int opt){
		String yyyymm = yyyymmdd.substring(0,6);
		// Everything after the first six characters is taken as the day cut-off; it is only used
		// when opt is 0.
		String yyyymmdd1 = yyyymmdd.substring(6);
		daily = (Mrecord) Masic.opens("daily"+yyyymm+"@cunderwrite");
		boolean fdaily = false;
		System.out.println("==================== "+yyyymm+"====================");
		for(fdaily=daily.first();fdaily;fdaily=daily.next()){
			System.out.println(" ========== daily ========== "+count);
			count++;
			if(opt==0){
				if(M.cmps(daily.get("policyDate"),yyyymmdd1)<0){
					// Only signed difPrem values are copied; a record whose difPrem starts with
					// any other character is skipped.
					if((daily.get("difPrem").charAt(0)=='+') || (daily.get("difPrem").charAt(0)=='-')){
						diff = (Mrecord) Masic.opens("diffpremium@cunderwrite");
						System.out.println("policyDate : "+yyyymm+daily.get("policyDate"));
						System.out.println("difPrem : "+daily.get("difPrem"));
						// The stored policyDate joins the file's month to the record's own
						// policyDate, e.g. month 202403 and policyDate 15 give 20240315.
						diff.set("policyDate",yyyymm+daily.get("policyDate"));
						diff.set("policyNo",daily.get("policyNo"));
						diff.set("regionCode",daily.get("regionCode"));
						diff.set("policyType",daily.get("policyType"));
						diff.set("branch",daily.get("branch"));
						diff.set("insuredName",daily.get("insuredName"));
						diff.set("applicationNo",daily.get("applicationNo"));
						diff.set("difPrem",daily.get("difPrem"));
						diff.set("totalPremium",daily.get("totalPremium"));
						diff.set("yymm",daily.get("yymm"));
						diff.set("clearFlag","");
						// The insert result is only printed; a failed insert does not stop the
						// loop.
						ok = diff.insert();
						System.out.println("okkkk "+ok);
					}
				}
			}else{
				if((daily.get("difPrem").charAt(0)=='+') || (daily.get("difPrem").charAt(0)=='-')){
					diff = (Mrecord) Masic.opens("diffpremium@cunderwrite");
					System.out.println("policyDate : "+yyyymm+daily.get("policyDate"));
					System.out.println("difPrem : "+daily.get("difPrem"));
					diff.set("policyDate",yyyymm+daily.get("policyDate"));
					diff.set("policyNo",daily.get("policyNo"));
					diff.set("regionCode",daily.get("regionCode"));
					diff.set("policyType",daily.get("policyType"));
					diff.set("branch",daily.get("branch"));
					diff.set("insuredName",daily.get("insuredName"));
					diff.set("applicationNo",daily.get("applicationNo"));
					diff.set("difPrem",daily.get("difPrem"));
					diff.set("totalPremium",daily.get("totalPremium"));
					diff.set("yymm",daily.get("yymm"));
					diff.set("clearFlag","");
					ok = diff.insert();
					System.out.println("okkkk "+ok);
				}
			}
		}
		// Resetting here makes the printed record counter start at 1 for each month.
		count =1;
	}

}
