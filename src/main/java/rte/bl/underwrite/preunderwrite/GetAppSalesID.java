/*
 * Returns the salesID of the given application from nbapplication@cbranch, or an empty string when
 * that application is not found.
 */
package rte.bl.underwrite.preunderwrite;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class GetAppSalesID extends Mrte {
	public GetAppSalesID() {
	}

	public boolean paramOK(Object param) {
		System.out.println ( "paraok");
		return param instanceof String;
	}

	public Object result(Object param) throws Exception {
		
		Mrecord appl =
			Masic.opens("nbapplication@cbranch");
		if (appl.equal((String) param))
			return appl.get("salesID");
		else
			return "";

	}

}
