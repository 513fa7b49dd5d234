/*
 * Cancels a new-business application given its number and returns the update outcome as a Boolean.
 * This path runs when the application has a pay date and an application number, and its appln row
 * for that yymm has no policy number yet. The status then becomes C, and if the owner branch is in
 * portbook, DeleteApplication removes the underwriting copy and the application's yymm and number
 * are zeroed. When the appln row is missing, only those two fields are zeroed.
 */
package rte.bl.underwrite.content;

import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;
import rte.bl.underwrite.urte.DeleteApplication;

public class ClearNB extends Mrte {
	
	public boolean paramOK(Object param){
		return param instanceof String;
	}
	
	public Object result(Object param) throws Exception{
		Mrecord application = Masic.opens("nbapplication@cbranch");
		Mrecord portbook = null;
		Mrecord appln = null;
		try{
		portbook = Masic.opens("portbook@cunderwrite");
		if(application.equal((String)param)){
			System.out.println("app = "+application.get("applicationNo")+" "+application.get("payDate"));
			if(!M.itis(application.get("payDate"),'0') && !M.itis(application.get("applicationNo"),'0')){
				appln = Masic.opens("appln"+application.get("yymm")+"@cunderwrite");
				if(appln.equal(application.get("applicationNo"))){
					if(M.itis(appln.get("policyNo"),'0')){
						System.out.println("app = "+appln.get("applicationNo"));
						application.set("applicationStatus","C");
						char planType = 'C';
						if(PlanType.isIndustrialPlan(application.get("planCode")))
							planType = 'I';
						// b is 79 unless the plan is industrial, in which case it is 73. It is
						// passed to deleteApplication as a char.
						char b = 79;
						if(planType=='I')
							b = 73;
						System.out.println("app = "+application.get("caseOwnerBranch"));
						// If the branch lookup fails, status C is still saved but the link fields
						// stay as they were.
						if(portbook.equal(application.get("caseOwnerBranch"))){
							(new DeleteApplication()).deleteApplication((char)b, 
									portbook.get("regionCode")
									, application.get("yymm")
									, application.get("applicationNo"));
							application.set("yymm","0000");
							application.set("applicationNo",M.clears('0',9));
						}
						return new Boolean(application.update());
					}
				}
			}
			// A nonzero policy number also reaches this point, but its row is found again, so the
			// method returns false with nothing changed.
			if(appln!=null){
				if(!appln.equal(application.get("applicationNo"))){
					application.set("yymm","0000");
					application.set("applicationNo",M.clears('0',9));
					return new Boolean(application.update());
				}
			}
		}
		return new Boolean(false);
		}finally{
			if(appln!=null)
				appln.close();
			if(portbook!=null)
				portbook.close();
			application.close();
		}
	}
	
	public static void main(String[] args){
		try{
			ClearNB clearNB = new ClearNB();
			clearNB.result(args[0]);
		}catch(Exception e){
			System.out.println("e = "+e.getMessage());
		}
	}
}
