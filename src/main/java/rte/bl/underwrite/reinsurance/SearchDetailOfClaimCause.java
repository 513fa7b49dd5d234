/*
 * Looks up the text description of a claim cause code through the remote search service. Diagnosis
 * codes are read from the claim code table. Other codes are read from the member code table, with
 * the ICD10 table as a fallback. The result is always a two-element array that defaults to blanks.
 */
package rte.bl.underwrite.reinsurance;

import layout.claim.claim.Ricd10;
import layout.underwrite.Rdclaim;
import layout.underwrite.Rdmember;

import manit.M;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.rteutility.PublicRte;

/**
 * <p>Description: query claim cause from code table search</p>
 */
public class SearchDetailOfClaimCause extends Mrte{
	static final long serialVersionUID = 25550720001L;

	/**
	 * Accepts only a two-element array: the cause code and the cause type.
	 */
	public boolean paramOK(Object param) {
    	return CheckParam.checkObjectArray(param,2);
  	}

	public Object result(Object param) throws Exception {
		Object[] arr;
		arr = (Object[]) param;
		return doSearch((String)arr[0],(String)arr[1]);
	}

/** param1 = claimCause
 *   param2 = DE = Diagnosis,
 *            otherwise Disability / Treatment, falling back to the ICD10 table
 *   return detail1, detail2  */
	public String[] doSearch(String cause, String causetype) throws Exception {
		String[] retVal ={" "," "};
		if (cause.length() == 0)
			return retVal;
			// see Diagnosis
		if (M.match(2,causetype,0,"DE",0)) {
			// A diagnosis code must be exactly two digits; it is looked up with the key "0000"
			// prefixed, for example "0000" + "05".
			if (!M.numeric(cause) || cause.length() != 2)
				return retVal;
			Result rs = PublicRte.getResult("searchcunderwrite","rte.search.underwrite.ReinsAccess",new Object[] {"dclaim@cunderwrite",new Integer(1),"0000"+cause,""});
			if (rs.status() == 0) {
				Record recClaim = new Rdclaim().copy();
				recClaim.putBytes((byte [])rs.value());
				retVal[0] = recClaim.get("detail");
			}
		}
		else {
				// see Disability and Treatment
			String code = cause;
			// A six-character cause keeps only its last two characters, so "ABCD12" is looked up
			// as "12".
			if(cause.length()==6)
				code = cause.substring(4,6);

			Result rs = PublicRte.getResult("searchcunderwrite","rte.search.underwrite.ReinsAccess",new Object[] {"dmember@cunderwrite",new Integer(1),code,""});
			if (rs.status() == 0) {
				Record recClaim = new Rdmember().copy();
				recClaim.putBytes((byte [])rs.value());
				retVal[0] = recClaim.get("detail");
			}
			else {
					// search ClaimCause from ICD
				Result irs = PublicRte.getResult("searchcunderwrite","rte.search.underwrite.ReinsAccess",new Object[] {"icd10@claimtable",new Integer(1),code,""});
				// Only the ICD10 table supplies a second detail line; the other lookups leave the
				// second element blank.
				if (irs.status() == 0) {
					Record recClaim = new Ricd10().copy();
					recClaim.putBytes((byte [])irs.value());
					retVal[0] = recClaim.get("detail1");
					retVal[1] = recClaim.get("detail2");
				}
			}
		}
		return retVal;
	}
}
