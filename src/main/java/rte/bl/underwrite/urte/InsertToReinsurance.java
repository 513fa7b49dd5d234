/*
 * Sends one day's new business to ToReinsurance. It picks the target date, reads that day's
 * records from the month's daily file in key order, and forwards each record whose policy type and
 * plan qualify. Exit status 0 covers both normal completion and a date before the fixed cutoff;
 * any exception exits with 2.
 */
package rte.bl.underwrite.urte;

import insure.Insure;
import insure.PlanType;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.DateInfo;

class InsertToReinsurance 
{
	public InsertToReinsurance() {
		super();
	}

	/**
	 * Process entry point.
	 */
	public static void main(String args[]) {
		try{
     		String sysdate = DateInfo.sysDate();
			// Without an argument, the system date is shifted by -12 through M.nextdate; otherwise
			// the first argument, in the same yyyymmdd form, is used as given.
			if (args.length == 0) {
				sysdate = M.nextdate(sysdate, -12);
			} else {
				sysdate = args[0];
			}	
			System.out.println("Check for Date --> " + sysdate);
			if (M.cmps(sysdate, "25530608") < 0) {
				System.out.println("Not available date!!! ");
				System.exit(0);
			}	
			String f = "/logfile/underwrite/preuw"+DateInfo.sysDate()+".txt";
			System.out.println("Check 1 --> "+sysdate);
			System.out.println("create Text File : "+DateInfo.sysDate());

			FileOutputStream preUWFout = new FileOutputStream(f,true);
			String g = "/logfile/underwrite/reinsure"+DateInfo.sysDate()+".txt";
			FileOutputStream reinFout = new FileOutputStream(g,true);
			String dailyFile = "daily";
			dailyFile += sysdate.substring(0,6);
			dailyFile += "@cunderwrite";
			Mrecord daily = Masic.opens(dailyFile);
			daily.start(2);
			// The first six characters pick the month's daily file and the last two pick the day:
			// key 2 positions on the first record at or after that day, and the loop stops at the
			// first record with a different policyDate.
			boolean b = daily.equalGreat(sysdate.substring(6,8));
			while(b == true && (daily.get("policyDate").compareTo(sysdate.substring(6,8)) == 0))
			{
				if (!(daily.get("policyType").charAt(0) == 'R')) {
					if (!(daily.get("policyType").charAt(0) == 'P')) {
						if (!(daily.get("policyType").charAt(0) == 'I')) {
							if (!(daily.get("policyType").charAt(0) == 'M')) {
								if (!(daily.get("policyType").charAt(0) == 'L')) {
										if (Insure.canReinsure(daily.get("planCode"))){
											if (!(PlanType.isTLThanaPitak(daily.get("planCode")))){
        										new ToReinsurance().result(new String[]{daily.get("yymm"),daily.get("applicationNo")});					
											}	//end check plancode
										}	//end canReinsure()
								}	//end policyType L	
							} //end policyType M	
						} //end policyType I	
					} //end policyType P	
				} //end policyType R
				b = daily.next();
			} //end while loop
			daily.close();
			System.exit(0);
		}catch(Exception e){
			System.out.println("Error --> " + e.getMessage());
			System.exit(2);
		}	
	}	
}
