/*
 * Hands out reference numbers per month from referenceno@csc. An existing yymm row returns its
 * stored number and saves M.inc of it; a new month inserts a row holding M.inc of "00001" and
 * returns "00001".
 */
package rte.bl.underwrite.csc;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteGenerateReferenceNo extends Mrte {

	public boolean paramOK(Object o) {
		return (o instanceof String);
	}

	public Object result(Object param) throws Exception {
		String yymm = (String)param;
		Mrecord vref = CFile.opens("referenceno"+"@csc");
		String referenceNo = "00001";
		if(vref.equal(yymm)){
			referenceNo = vref.get("referenceNo");
			vref.set("referenceNo", M.inc(referenceNo));
			vref.update();
		}else{
			vref.set(' ');
			vref.set("yymm", yymm);
			vref.set("referenceNo", M.inc(referenceNo));
			vref.insert();
		}
		return referenceNo;
	}
}
