/*
 * Removes the pre-underwriting entry keyed by employee ID followed by reference number, if one
 * exists, and returns null either way.
 */
package rte.bl.underwrite.preunderwrite;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class DelPreunderwrite extends Mrte {

	public boolean paramOK(Object param) {

		return CheckParam.checkStringArray(param, 0);

	}

	public Object result(Object obj) throws Exception {

		String[] tmpx = (String[]) obj;
		String employeeID = tmpx[0];
		String referenceNo = tmpx[1];
		Mrecord fpre = CFile.opens("cunderwrite", "preunderwrt");

		if (fpre.equal(employeeID + referenceNo)) {
			fpre.delete();
		}

		return null;
	}

}
