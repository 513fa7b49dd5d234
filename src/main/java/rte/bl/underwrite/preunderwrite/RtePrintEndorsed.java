/*
 * Gathers the impairment records of one reference number and returns them as a Vector holding one
 * byte array per record, closing the file before returning.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RtePrintEndorsed extends Mrte {
	
	
	public boolean paramOK(Object obj) {

	return CheckParam.checkStringArray(obj,2);
}

	
	public Object result(Object obj) throws Exception {
		String[] mParam = (String[])obj;
		String referenceNo  	= mParam[0];
		String endForm 		= mParam[1];
		System.out.println("====="+mParam[0]);

		Mrecord impairment = (Mrecord)CFile.opens("impairment@cunderwrite");
		Vector vImpairment = new Vector();
		// The scan starts from the position great finds for the reference and ends at the first
		// record whose referenceNo differs.
		for(boolean r = impairment.great(referenceNo);r &&  M.cmps(referenceNo,impairment.get("referenceNo")) == 0;r=impairment.next() ){
			vImpairment.addElement(impairment.copy().getBytes());
		}
		impairment.close();
	
			return vImpairment;
	}
}
