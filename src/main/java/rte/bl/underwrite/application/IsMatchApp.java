/*
 * Answers whether the given string is found in the cunderwrite matchapp file after start(1),
 * returning Boolean.TRUE or Boolean.FALSE.
 */
package rte.bl.underwrite.application;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class IsMatchApp extends Mrte{
	public boolean paramOK(Object param) {
		return (param instanceof String);
	}
	public Object result(Object param) throws Exception {
		String admin = param.toString();
		Mrecord fmatchapp = CFile.opens("cunderwrite", "matchapp");
		fmatchapp.start(1);
		if(fmatchapp.equal(admin))	return Boolean.TRUE;
		return Boolean.FALSE;
	}
}
