/*
 * Sets the policy print status on a duppolicyletter row and stamps the status date with the system
 * date. When the new status starts with a space, it also records a first print date in a separate
 * file. A two-element parameter uses the two-argument overload; any other length uses the
 * three-argument one, which also sets totalPrint. The result carries a Boolean: code 0 when the
 * row was found, 2 when it was not, -1 on an exception.
 */
package rte.bl.underwrite.duplicatepolicy;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteUpdatePolicyPrint implements Task{

		Mrecord dpletter;
		boolean flag;

		public Result execute(Object parameter) {
			System.out.println("============== RteUpdatePolicyPrint ===============");
			if (!(parameter instanceof String [] ))
					return new Result ( M.stou("Parameter not correct !!"),-1);
			String [] str = (String []) parameter;
			
			try	{				
				dpletter = CFile.opens("duppolicyletter@unwduplicatedpolicy");				
				// Any length other than 2 is assumed to have at least three elements.
				if (str.length==2)
					flag = updatePolicyPrint(str[0],str[1]);
				else flag = updatePolicyPrint(str[0],str[1],str[2]);
				System.out.println("flag = "+flag);							
				System.out.println(" =============== finished RteUpdatePolicyPrint =============== ");
			} catch (Exception e) {
				return new Result(e.getMessage(), -1);
						}	
				// flag is false only when no duppolicyletter row matched the key.
				if (flag)	
					return new Result(new Boolean(flag),0);			
				else 
				 	return new Result (new Boolean(flag) ,2) ;
		}

/*=====================================================================================
  - str[0] key ,str[1] policyPrint
  - updatePolicyPrint (key,  policyPrint)
  - updatePolicyPrint (key,  policyPrint,totalPrint)
 ======================================================================================*/
	public boolean updatePolicyPrint(String s,String printStatus)throws Exception {
		
			if (dpletter.equal(s)){			
				dpletter.set("policyPrint",printStatus);
				dpletter.set("dupPolicyStatusDate",DateInfo.sysDate());
				dpletter.update();
				// An empty printStatus throws here after the update is done, and execute reports
				// it as code -1.
				if (printStatus.charAt(0)== ' '){
					// The print-date file is opened on each call, from a different store. Its row
					// is keyed by the same register value in the field tabian.
					Mrecord dpprintdate = CFile.opens("duppolicyprintdate@srvservice");
					// A row is inserted only if none exists, so later prints keep the first
					// recorded print date.
					if (! dpprintdate.equal(s)){
						dpprintdate.set("tabian",s);
						dpprintdate.set("printDate",DateInfo.sysDate());
						dpprintdate.insert();
					}	
				} 	
				return true;
			} 
			else return false;
	}

	/**
	 * Same steps as the two-argument overload, but it also sets totalPrint in the same update.
	 */
	public boolean updatePolicyPrint(String s,String printStatus,String totalPrint)throws Exception {
			if (dpletter.equal(s)){			
				dpletter.set("policyPrint",printStatus);
				dpletter.set("dupPolicyStatusDate",DateInfo.sysDate());
				dpletter.set("totalPrint",totalPrint);
				dpletter.update();
				if (printStatus.charAt(0)== ' '){
					Mrecord dpprintdate = CFile.opens("duppolicyprintdate@srvservice");
					if (! dpprintdate.equal(s)){
						dpprintdate.set("tabian",s);
						dpprintdate.set("printDate",DateInfo.sysDate());
						dpprintdate.insert();
					}	
				} 	
				return true;
			} 
			else return false;
	}
}
