/*
 * Answers whether a string is present in the cunderwrite valueplus file. Values that
 * CitizenID.isUndefined reports as undefined return FALSE before the file is opened.
 */
package rte.bl.underwrite.application;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.CitizenID;

public class IsValuePlus extends Mrte{
	public boolean paramOK(Object param) {
		return (param instanceof String);
	}
	public Object result(Object param) throws Exception {
		String admin = param.toString();
		if(CitizenID.isUndefined(admin))	return Boolean.FALSE;
		Mrecord fvalueplus = CFile.opens("cunderwrite", "valueplus");
		if(fvalueplus.equal(admin))	return Boolean.TRUE;
		return Boolean.FALSE;
	}
}
