/*
 * Returns the insured's first and last names from nbinsured, joined by a space, for the number
 * passed as a String.
 */
package rte.bl.underwrite.content;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class GetTempPolicyName  extends Mrte{
	Mrecord scoring;

	public boolean paramOK(Object param) {
		return param instanceof String;
	}

	boolean chk = false;
	String name = "";

	public Object result(Object param) throws Exception {
		Mrecord nbinsured = Masic.opens("nbinsured@cbranch");
		// An unknown number returns "".
		name = "";
		if(nbinsured.equal((String) param)){
			// Only the first name is trimmed, so "Ann  " and "Lee" give "Ann Lee".
			name = nbinsured.get("firstName").trim()+" "+nbinsured.get("lastName");
		}
		return name;
	}

	

}
