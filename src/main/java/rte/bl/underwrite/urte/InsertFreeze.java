/*
 * Records a freeze entry of policy number, yymm and application number from a three-string
 * parameter. It does nothing when the policy number is already in the freeze file.
 */
package rte.bl.underwrite.urte;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class InsertFreeze extends Mrte {

	public boolean paramOK(Object obj) {
		return(CheckParam.checkStringArray(obj, 3));
	}

	public Object result(Object obj) throws Exception {
		String[] sObj = (String[]) obj;
		insertFreeze(sObj[0], sObj[1], sObj[2]);
		return(null);
	}

	public void insertFreeze(String policyNo, String yymm, String applicationNo) throws Exception  {
		Mrecord f = CFile.opens("cunderwrite", "region_freezeapp");

		if (f.equal(policyNo)) return;

		f.set("policyNo"      , policyNo);
		f.set("yymm"          , yymm);
		f.set("applicationNo" , applicationNo);

		CFile.insert(f);
	}
}
