/*
 * Decides whether an employee may record an approve type on an application and returns the answer
 * as a Boolean. result opens the files and copies the four parameters into fields, so
 * checkLastDecision and checkAuthorize depend on it running first. An employee who is not the
 * application's underwriter must pass the position limits of checkAuthorize. A stored last
 * decision then bounds the type and the sums, and without one the position limits decide.
 */
package rte.bl.underwrite.preunderwrite;

import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.support.DateInfo;
import utility.underwrite.BankAssure;
import utility.underwrite.ClientApp;

public class CheckBODLastDecision extends Mrte {
	/**
	 * Parameters copied by result: the month key that names the application file, the application
	 * number, the approve type (its first character picks the rules) and the employee ID.
	 */
	String yymm;
	String applicationNo;
	String approveType;
	String empID;
	Mrecord lsd; // last decision
	Mrecord emp; // emp
	Mrecord perms; // permission file.
	Mrecord ap; // application
	Mrecord ext; // extension
  
  public boolean paramOK(Object o) {
    return CheckParam.checkStringArray(o,4);
  }

  public Object result(Object o) throws Exception {
		lsd = Masic.opens("lastdecision@cunderwrite");
		emp = Masic.opens("employee@cunderwrite");
		String[] p = (String[]) o;
		yymm = p[0];
		applicationNo = p[1];
		approveType = p[2];
		empID = p[3];
		ap = Masic.opens("appln" + yymm + "@cunderwrite");				
		System.out.println("RteCheckLastDecision : " + yymm + " " + applicationNo + " " + approveType );
		boolean f = checkLastDecision();
		System.out.println("Rte CheckLastDecision : " + f);
    return new Boolean(f);
  }
  public boolean checkAuthorize(String position, String approveType, String decisionRef, String pSum, String paSum, String baSum,
  	 String netSum){
		String[][] AUTHORIZE  = null;
		System.out.println("default - " + DateInfo.sysDate());
		// A fixed system-date cutoff selects the BankAssure limit table; each row holds a position
		// code in column 0 and three limits in columns 1 to 3.
		if (DateInfo.sysDate().compareTo("25571101") >= 0){
			AUTHORIZE  = BankAssure.AUTHORIZE_011157;
		} else {
			AUTHORIZE	= BankAssure.AUTHORIZE;
		}
		// Insured, GIO and credit sum limits in that order; they stay "0" when no row matches.
		String[] TS= {"0","0", "0"};

  	// From a later cutoff the limits are entries 1 to 3 of the non-agent array whatever the
  	// position; before it, the last row whose column 0 equals the position wins.
  	if (DateInfo.sysDate().compareTo("25591006") >= 0){
  		String[] AUTHORIZE_NON_AGENT = BankAssure.AUTHORIZE_NON_AGENT;
  		for (int x=0;x<AUTHORIZE_NON_AGENT.length;x++){
				for (int i=1; i<=3; i++)
					TS[i-1]= AUTHORIZE_NON_AGENT[i];					
			}
		} else {  		
			for (int x=0;x<AUTHORIZE.length;x++){
				if (position.compareTo(AUTHORIZE[x][0]) == 0 )
					for (int i=1; i<=3; i++)
						TS[i-1]= AUTHORIZE[x][i];			
			}
		} 
		System.out.println("I AM POSITION = " + position + " " + approveType);
		// For 'P' the plan type picks the pair that is checked: paSum with TS[1] for GIO plans,
		// baSum with TS[2] for bank MRTA plans and pSum with TS[0] for all others. A positive
		// M.cmps of sum against limit returns false, so pSum is never consulted for a GIO plan.
		if ( approveType.charAt(0) == 'P'){	// Approve Decision
			System.out.println("Max Insured Sum : " + TS[0] + " -- " + pSum + "  " + M.cmps(TS[0], pSum));
			System.out.println("Max GIO Sum     : " + TS[1] + " -- " + paSum + " " + M.cmps(TS[1], paSum));
			System.out.println("Max Credit Sum  : " + TS[2] + " -- " + baSum + " " + M.cmps(TS[2], baSum));
			if (PlanType.isGIOPlan(ap.get("planCode") )){ 
				System.out.println("HI : " + (M.cmps(paSum,TS[1]) > 0)); 
				if ( M.cmps(paSum, TS[1]) > 0)	return false;
			}else   if (PlanType.isBankMRTA(ap.get("planCode"))){ 
				if ( M.cmps(baSum, TS[2]) > 0)	return false;
			}else{           
				if ( M.cmps(pSum, TS[0]) > 0) return false;
			}
			System.out.println("Return True ");
			return true;
		}
		// Other types pass, except that C, F, K and J need a position starting with 'M'.
		if ( position.charAt(0) != 'M' && 
				(( approveType.charAt(0) == 'C')
				|| ( approveType.charAt(0) == 'F')
				|| ( approveType.charAt(0) == 'K')
				|| ( approveType.charAt(0) == 'J') )){
			 	return false;		
		}else{
			 System.out.println("DecisionRefuse: " + position + " "+ decisionRef);
			return true;
		}	
	}
  public boolean checkLastDecision() throws Exception {
		// A failed application or employee lookup throws instead of returning false.
		if ( !ap.equal(applicationNo))
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8CheckLastDecision"));
		if ( !emp.equal(empID))
			throw new Exception(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00c3\u00cb\u00d1\u00ca\u00be\u00b9\u00d1\u00a1\u00a7\u00d2\u00b9\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8CheckLastDecision"));
		// Indices 12, 11 and 10 serve as the insured, GIO and credit sums, matching pSum, paSum
		// and baSum of checkAuthorize.
		String[] ss = (ClientApp.getApplication(true,yymm, applicationNo)).medAndCover();
		System.out.println(" APP UNW = " + ap.get("underwriter") + " " + empID);
		if ( ap.get("underwriter").compareTo(empID) != 0 )	{
			boolean decisionAuthorize = checkAuthorize(
				emp.get("position"),approveType,
				ap.get("lifeSum"),ss[12], ss[11],ss[10],"");
			if ( decisionAuthorize==false)	return decisionAuthorize;
		}// if
		if ( lsd.equal(yymm + applicationNo) ) {
			System.out.println("Check Last Decision - " +  ss[12] + " " + lsd.get("insuredSum") 
				+ " " + approveType + " " + lsd.get("decisionType"));
			
			// A stored decision, keyed by yymm plus the application number, fixes the type. For
			// 'P' the current sum may not compare above the stored one of its plan family: ss[11]
			// against accSum for GIO, ss[10] against paSum for MRTA and ss[12] against insuredSum
			// for all others.
			if(!lsd.get("decisionType").equals(approveType)) return false;
			System.out.println("APP - " + approveType + ss[12] + " " + ss[11] + " " + ss[10]  );
			System.out.println("LSD - " +  approveType + lsd.get("accSum")+ " " + lsd.get("paSum") );
			switch (approveType.charAt(0)) {
				case 'P' :
					if (PlanType.isGIOPlan(ap.get("planCode")) ){
						if (M.cmps(ss[11], lsd.get("accSum")) > 0 ) 
							return false;
					}else if (PlanType.isBankMRTA(ap.get("planCode")) ){
						if (M.cmps(ss[10], lsd.get("paSum")) > 0 ) 
							return false;
					}else{					
						if (M.cmps(ss[12], lsd.get("insuredSum")) > 0 ) 
							return false;
					}					
					break;
			}//switch
			return true;
		} else // no permission - follow default permission
		{
			boolean decisionAuthorize = checkAuthorize(
				emp.get("position"),approveType,
				ap.get("lifeSum"),ss[12], ss[11],ss[10],"");
			if ( decisionAuthorize==false) return false;
		}
		return true;
	}
	public static void main(String[] arg){
       try{
			// Runs with the command-line arguments as the four parameters after setting DateInfo's
			// default date; exit status 1 marks an exception.
			DateInfo.setDefaultDate("25571101");
			Boolean s= (Boolean) new CheckBODLastDecision().result(arg);
			 System.out.println("Return - " + s.booleanValue());
			System.exit(0);
		}catch(Exception e){e.printStackTrace();System.exit(1);}
	}
}
