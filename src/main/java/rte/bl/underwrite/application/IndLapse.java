/*
 * Remote check that answers TRUE only when the indmast record for args[0] exists, its
 * policyStatus1 is L and M.cmps of policyStatusDate1 against args[1] is zero or more; every other
 * case answers FALSE.
 */
package rte.bl.underwrite.application;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class IndLapse extends Mrte {

	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 0);
	}

	public Object result(Object param) throws Exception {

		String[] args = (String[]) param;
		String policyNo = args[0];
		String policyStatusDate = args[1];

		Mrecord indmast = CFile.opens("mstpolicy", "indmast");
		if (indmast.equal(policyNo)
			&& indmast.get("policyStatus1").compareTo("L") == 0
			&& M.cmps(indmast.get("policyStatusDate1"), policyStatusDate) >= 0)
			return Boolean.TRUE;

		return Boolean.FALSE;
	}

}
