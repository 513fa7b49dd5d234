/*
 * Answers direct-marketing insured lookups. Selector "0" returns DMUtility's master name for a
 * policy number, and selector "1" maps a key in dmpolicymd5 to its policyNo. Any other selector
 * returns null.
 */
package rte.bl.underwrite.directmarketing.web;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.DMUtility;

public class SearchDMInsured extends Mrte {
	
	public boolean paramOK(Object param) {
		return true;
	}

	public Object result(Object param) throws Exception {
		System.out.println("SearchDMInsured");
		String[] sparam = (String[])param;
		if (sparam[0].compareTo("0") == 0) { 
			return getDetail(sparam[1]);
		} else if (sparam[0].compareTo("1") == 0) {
			return getPolicyNo(sparam[1]);
		}
		
		return null;
	}
	
	/**
	 * The key must match a dmpolicymd5 record exactly, otherwise an exception is thrown.
	 */
	private String getPolicyNo(String key) throws Exception {
		Mrecord md5 = CFile.opens("dmpolicymd5@cunderwrite");
		if (md5.equal(key)) {
			return md5.get("policyNo");
		}  
		throw new Exception(M.stou("found policyNo"));
	}
	
	private String getDetail(String policyNo) throws Exception {
		return DMUtility.getMasterName(policyNo);
	}
	
	
}
