/*
 * Dispatches a lookup request on the first character of param[0] and wraps the answer in a Result.
 * Status is 0 on success, 2 when nothing is found or no case matches, and -1 for a wrong parameter
 * type or any exception. Most cases delegate to a HeadMaster created fresh on each call and stored
 * in the HM field, and getStatusAndDueDate also reads that field, so it relies on execute having
 * set HM first. Case 'E' instead forwards param[1] to a separate search task through PublicRte.
 */
package rte.bl.underwrite.duplicatepolicy;

import java.util.Vector;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.content.HeadMaster;

import utility.rteutility.PublicRte;

public class RteGetMaster implements Task {
	/**
	 * HM is shared with getStatusAndDueDate and is replaced inside the try block on each call.
	 */
	HeadMaster HM;public Result execute(Object obj) {
	System.out.println("============== RteGetMaster ===============");
		// Anything other than a String array is rejected with status -1 before any element is
		// indexed.
		if(!(obj instanceof String [])){return new Result(M.stou("Parameter not correct !!"),-1);}
		String [] param = (String [])obj;
		
		try{
			HM = new HeadMaster();
			// Only the first character is examined, so "Master" and "M" select the same branch; an
			// empty param[0] throws, and the catch reports it as status -1.
			switch(param[0].charAt(0)){
				case 'M':
						Record rec = HM.getMasterRecord(param[1],param[2]);
						System.out.println("bingo...............................");
						Vector vt = new Vector();
						// The master record is returned as its raw bytes in a one-element Vector.
						vt.addElement(rec.getBytes());
						if(vt.size()!=0){
							return new Result(vt , 0);}
						else{return new Result(M.stou("Not Found !! "),2);} 	
						
				case 'G':
						Record guar = HM.getGuardianRecord(param[1]);
						Vector v = new Vector();
						v.addElement(guar.getBytes());
						if(v.size()!=0){
							return new Result(v , 0);}
						else{return new Result(M.stou("Not Found !!"),2);} 
						
				case 'E':
					Vector vts = new Vector();
					// If the search task returns a nonzero status, vts stays empty and the result
					// is still status 0 with an empty Vector.
					Result rss = PublicRte.getResult("searchmaster","rte.search.master.SearchRider",param[1]);
					if(rss.status() == 0){
						vts = (Vector)rss.value();
					}
					for(int j=0;j<vts.size();j++){
						System.out.println("bingo.."+new String((byte[])vts.elementAt(j)));
					}
					Result r = new Result(vts,0);
					return r;
					
				case 'R' :
							Vector riders = HM.getRider(param[1]);
							if(riders.size()!= 0){return new Result(riders,0);}
							else{return new Result(M.stou(" Not Found Rider ! "),2);}

				case 'P' : // get Parent Age.
					String age = HM.getParentAge(param[1]);
					if(age!= null){return new Result(age,0);}
					else{return new Result(M.stou("Not Found This Policy"),2);}
				case 'S' :
					// A null from HeadMaster means the policy was not found and gives status 2.
					String [] dates = this.getStatusAndDueDate(param[1]);
					if(dates != null) return new Result(dates, 0);
					else return new Result(M.stou("Not Found This policy"),2);
					
				case 'B' : 
					Vector bene = HM.getBeneficiary(param[1],param[2]);
					if(bene.size()!=0){return new Result(bene,0);}
					else{ return new Result(M.stou("Not Found !! "),2);}
					
				// Unknown selectors fall out of the switch to the status-2 "Not Match case" result
				// below.
				default :
					
			}
			
		}catch(Exception ex){ return new Result(ex.getMessage(),-1);}
		
		return new Result(M.stou("Not Match case :"),2);
	}

	/**
	 * Returns HeadMaster's answer for the policy number, so execute must have assigned HM before
	 * this is called.
	 */
	public String [] getStatusAndDueDate(String policyno) throws Exception{
		String [] r = new String[2];
		r[0] = " ";
		r[1] = "00000000";
		return HM.getStatusAndDueDate(policyno);
	}
}
