/*
 * Runs a three-month direct-marketing load. The constructor sends logging to a dated file and runs
 * startUpdateProcess, then exits with status 0, or with status 2 when an exception escapes. When
 * the "D" record of lastupdate@mstpolicy exists, its lastDate is restamped with today before any
 * month is processed.
 */
package rte.bl.underwrite.master;

import manit.Masic;
import manit.Mrecord;

import utility.log.LogFile;
import utility.support.DateInfo;

public class InsertDMToMaster {

	public InsertDMToMaster() {
		try {
			LogFile.setOutputTo("insertDMToMaster"+DateInfo.sysDate(),false);
			startUpdateProcess();
			System.exit(0);
		} catch (Exception e) {
			System.out.println("Error Exception="+e.getMessage());
			System.exit(2);
		}
	}
	public void startUpdateProcess() throws Exception{
		int loop = 3 ;
		int totalMaster = 0;
		int totalRider = 0 ;
		String toDate = DateInfo.sysDate();
		String yymm = "";
		Mrecord lastupdate ;
		lastupdate = Masic.opens("lastupdate@mstpolicy");
		// The "D" record is stamped before the months run, so a later failure still leaves today's
		// date in it.
		if (lastupdate.equal("D")) {
			toDate = lastupdate.get("lastDate");
			lastupdate.set("lastDate", DateInfo.sysDate());
			lastupdate.update();
		}
		// Characters 2 to 5 of the system date form the yymm key of the first month.
		yymm = DateInfo.sysDate().substring(2,6);
		// The body runs three times: for the starting month and for the two months before it.
		while(loop-- > 0 ){
			System.out.println("YYMM= "+yymm);
			UpdateDirectMarketingMaster task = new UpdateDirectMarketingMaster(yymm);
			System.out.println("Total master = "+task.totalMaster);
			System.out.println("Total rider  = "+task.totalRider);
			System.out.println("Total name   = "+task.totalName);
			System.out.println("Total address= "+task.totalAddress);
			System.out.println("Total Beneficiary= "+task.totalBenef);
			System.out.println("Total Receipt = "+task.totalReceipt);
			System.out.println("Total Spouse  = "+task.totalSpouse);
			yymm = DateInfo.previousYYMM(yymm);
		}		

	}
	public static void main(String[] args) {
		InsertDMToMaster run = new InsertDMToMaster() ;
	}
}
