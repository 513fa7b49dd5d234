/*
 * Decides whether one claim record counts, building policyNo+accidentDate+receiveDate. A matching
 * orej record whose type suffix is the given reject type, whose rejectFlag is "0" and whose
 * rejectAmount is not all '0' wins. Otherwise a matching oacm record's claimOkDate decides. Any
 * exception gives false.
 */
package rte.search.underwrite.checker;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;

public class CheckClaimAC {
  public static boolean isClaimAC(String yymm,Record rcd,String rejectType)
  {
  	try{
    	String keyClaim = rcd.get("policyNo")+rcd.get("accidentDate")+rcd.get("receiveDate");
      Mrecord rej = CFile.opens("claim","orej"+yymm);
      if (rej.equal(keyClaim+rejectType))
      	if (rej.get("rejectFlag").compareTo("0")==0) {
      		String rejectAmt = rej.get("rejectAmount");
      		if (!M.itis(rejectAmt,'0')) return true;
      	}

			Mrecord claimDisp = CFile.opens("claim","oacm"+yymm);
			if (claimDisp.equal(keyClaim))
				return M.itis(claimDisp.get("claimOkDate"),'0');

      return false;
    }
  	catch(Exception ex) {
			return false;
  	}
  }
}
