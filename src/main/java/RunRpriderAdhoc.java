/*
 * Runs UpdateRP.updateByPolicyNo on demand. Method 1 updates, with flag false, daily-file policies
 * whose plan PlanType.isPAPlan accepts and isOICPlan rejects and whose payDate year matches the
 * start date. Method 2 updates one policy with a given flag, and any other method does nothing.
 */
import insure.PlanType;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.master.UpdateRP;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RunRpriderAdhoc {
	
	/**
	 * For method 1 the second argument is the start date and the third the end date; for method 2
	 * they are the policy number and the flag.
	 */
	RunRpriderAdhoc(String metod,String software,String data) {
		try {	
			System.out.println("--- method : "+metod);
			if(metod.equals("1")) 	updatePAFromDaily(software, data);
			else if(metod.equals("2"))	updateByPolicy(software, data);
		}catch(Exception e){
			
			System.out.println("---- err -->> "+e.getMessage());
		}
	}
	
	void updatePAFromDaily(String month, String software) throws Exception{
		System.out.println("--- updatePAFromDaily : "+month+" "+software);
		
		int count = 0;
		int countUP = 0;
		String date = month;
		
		while(M.cmps(date.substring(0,6),software.substring(0,6)) <= 0) {
			
			Mrecord daily = CFile.opens("daily"+date.substring(0,6)+"@cunderwrite");
			daily.start(2);
			
			// The start day applies only to the first month and the end day only to the last;
			// other months run from 01 to their last day. E.g. a start on day 15 and an end on day
			// 10 two months later give 15 to month end, 01 to month end, then 01 to 10.
			String sdate = date.substring(6);
			String edate = software.substring(6);
			
			if(M.cmps(date.substring(0,6),month.substring(0,6)) != 0) {
				sdate = "01";
			}
			
			if(M.cmps(date.substring(0,6),software.substring(0,6)) != 0) {
				edate = DateInfo.lastDayOfMonth(date).substring(6);
			}
			
			System.out.println("------------ while --month-- "+date.substring(0,6));
			System.out.println("------------ while --sdate-- "+sdate);
			System.out.println("------------ while --edate-- "+edate);
			
			// The scan stops at the first record whose policyDate lies outside sdate..edate.
			boolean daykey = daily.equalGreat(sdate);
			while(daykey && M.cmps(daily.get("policyDate"), sdate) >= 0 && M.cmps(daily.get("policyDate"), edate) <= 0) {
				
				if(PlanType.isPAPlan(daily.get("planCode")) && !PlanType.isOICPlan(daily.get("planCode")) && M.cmps(daily.get("payDate").substring(0,4), month.substring(0,4)) == 0) {
					
					count++;
					
					boolean b = (new UpdateRP()).updateByPolicyNo(daily.get("policyNo"),false);
					System.out.println("----- No-"+count+" : policyNo = "+daily.get("policyNo")+" --- update -->> "+b);
					
					if(b)
						countUP++;
				}
				
				daykey = daily.next();
			}
			
			daily.close();
			date = DateInfo.nextMonth(date);
		}
		
		System.out.println("----- Update total = "+countUP);
		
	}
	
	void updateByPolicy(String policy, String flag) throws Exception{
		System.out.println("--- updateByPolicy : "+policy+" "+flag);
		
		// Only "true", in any case, gives true.
		boolean bf = Boolean.valueOf(flag);
			
		boolean b = (new UpdateRP()).updateByPolicyNo(policy,bf);
		System.out.println("----- policyNo = "+policy+" --- update -->> "+b);
		
	}
	
	public static void main(String[] s) {
		System.out.println("--- RunRpriderPA : START : "+DateInfo.sysDate()+"_"+DateInfo.sysTime(0));
		new RunRpriderAdhoc(s[0],s[1],s[2]);
		System.out.println("--- RunRpriderPA : END : "+DateInfo.sysDate()+"_"+DateInfo.sysTime(0));
	}
	
}
