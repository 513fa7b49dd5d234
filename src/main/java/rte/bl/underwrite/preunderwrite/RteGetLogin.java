/*
 * Returns the userName stored under the given password key in the underwriting password file, or
 * null when that key has no record.
 */
package rte.bl.underwrite.preunderwrite;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteGetLogin extends Mrte {

	public boolean paramOK(Object obj){
		return obj instanceof String;
	}
	
	public Object result(Object obj) throws Exception {
		System.out.println("CALL RteGetLogin");
		String password = (String)obj;
		Mrecord cunderwrite = (Mrecord)CFile.opens("password@cunderwrite");
		if(cunderwrite.equal(password))
			return cunderwrite.get("userName");
		return null;
	}


	
	
}
