/*
 * Copies each daily record whose difPrem value begins with a plus or minus sign into the
 * dailydifprem table. It does this for the given month and the eleven months before it. The
 * constructor walks back one month at a time with DateInfo.previousMonth and calls readDaily once
 * per month. Each call reopens both tables and scans the monthly table from its first record.
 */
package rte.bl.underwrite.newmis;

import manit.Masic;
import manit.Mrecord;

import utility.support.DateInfo;

public class RteReadWriteDaily{
		
	Mrecord daily;
	Mrecord dif;
	
	public static void main(String [] args){
		
		new RteReadWriteDaily(args[0]);
		
	}//end main
	
	/**
	 * The first pass uses the argument as it is. Example: "201503" reads 201503, then 201502, and
	 * so on down to 201404, twelve months in all.
	 */
	RteReadWriteDaily(String yyyymm){
		System.out.println("args : " + yyyymm);
		String yyyymm1 = yyyymm;
		for(int i=0;i<12;i++){
			readDaily(yyyymm1);
			yyyymm1 = DateInfo.previousMonth(yyyymm1);
		}//end for
	}//end constructor
	
	/**
	 * ok is a field that is never reset, so after the run it holds only the outcome of the last
	 * insert across all months.
	 */
	boolean ok = false;
	
	public void readDaily(String yyyymm){
		int n = 1;
		System.out.println("===================="+yyyymm+"====================");
		
		// Only the first six characters of the month string go into the table name.
		daily = Masic.opens("daily" + yyyymm.substring(0,6) + "@cunderwrite");
		dif   = Masic.opens("dailydifprem@cunderwrite");
		
		boolean status = daily.first();

		while(status){
			if(daily.get("difPrem").charAt(0) == '+' ||
			   daily.get("difPrem").charAt(0) == '-'){
				System.out.println("policyNo : " + daily.get("policyNo"));
				System.out.println("difPrem : " + daily.get("difPrem"));
				dif.set("policyDate",daily.get("policyDate"));
				dif.set("branch",daily.get("branch"));
				dif.set("policyNo",daily.get("policyNo"));
				dif.set("insuredName",daily.get("insuredName"));
				dif.set("applicationNo",daily.get("applicationNo"));
				dif.set("policyDate",daily.get("policyDate"));
				dif.set("difPrem",daily.get("difPrem"));
				ok = dif.insert();
			}//end if
			System.out.println("count : " + n);
			n++;
			System.out.println("-----------------------------------------------------------------------");
			status = daily.next();
		}//end while
		System.out.println("boolean ok : " + ok);
	}//end readDaily
}//end Class
