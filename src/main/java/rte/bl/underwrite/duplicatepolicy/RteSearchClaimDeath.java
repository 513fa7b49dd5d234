/*
 * Looks up the receive date of a death-claim record for a policy number in claim files split by
 * month. It tries the given month and then up to two months before it. The parameter array holds
 * an office prefix, the accounting date and the policy key. "00000000" with code 0 means no record
 * was found or a file could not be opened.
 */
package rte.bl.underwrite.duplicatepolicy;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteSearchClaimDeath implements Task{
	
	Mrecord dth ;
	
	public  Result execute(Object parameter) {
		if (! ( parameter instanceof String[] ))
			return new Result (M.stou("Parameter must be array of String "),-1);
				String [] s = ( String []) parameter;
				String prefixSmOffice = s[0];
				String accDate = s[1];
				String key = s[2];
				String receivedDate = "";
		try {
			for ( int  i = 0 ; i < 3 ; i++ ) {
				// The file name is the lower-cased prefix, then "dth", then accDate from index 2,
				// in the claim store.
				dth = CFile.opens(prefixSmOffice.toLowerCase()+"dth"+accDate.substring(2)+"@claim");
				// A file that is missing or fails stops the whole search with "00000000" at once;
				// earlier months are not tried.
				if ((dth == null) || (dth.lastError() != 0) )
					return new Result("00000000",0);
				// great can land on a later policy, so the equality check confirms an exact match
				// before the date is returned.
				if (dth.great(key) && (key.compareTo(dth.get("policyNo")) == 0)) {
						receivedDate = dth.get("receiveDate");
						return new Result(receivedDate,0);	
				}
				accDate = DateInfo.previousMonth(accDate);
			}

		}
		catch (Exception e) {
			return new Result (e.getMessage(),-1);
		}
		return new Result (	"00000000",0);
	}	
	
}
