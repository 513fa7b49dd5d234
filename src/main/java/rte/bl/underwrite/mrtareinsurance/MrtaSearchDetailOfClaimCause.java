/*
 * Looks up the claim-cause detail text for a code in the mrtadclaim file.
 */
package rte.bl.underwrite.mrtareinsurance;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class MrtaSearchDetailOfClaimCause extends Mrte{
	static final long serialVersionUID = 25550720001L;

	public boolean paramOK(Object param){
		return CheckParam.checkObjectArray(param,2);
	}
	public Object result(Object param) throws Exception {
		Object pa[] = (Object[])param;
		String code = (String)pa[0];
		String cardCode = (String)pa[1];
		String detail[] = doSearch(code, cardCode);
		return detail;
	}
	public String[] doSearch(String code,String cardCode) throws Exception{
		// Both entries start as a single space, so an empty code, or a code with no record,
		// returns {" ", " "} without error. Only the first entry is filled, and the file is closed
		// in finally even when the lookup throws.
		String detail[] = {" "," "};
		if(code.length() == 0)
			return detail;
		Mrecord dcl = CFile.opens("mrtadclaim@cunderwrite");
		try {
			if(dcl.equal(code))
				detail[0] = dcl.get("detail"); 
		} finally {
			dcl.close();
		}
		return detail;
	}
}
