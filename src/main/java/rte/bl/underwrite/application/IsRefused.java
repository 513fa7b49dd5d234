/*
 * Answers whether the given string is found in the cunderwrite refuse file after start(1),
 * returning Boolean.TRUE or Boolean.FALSE.
 */
package rte.bl.underwrite.application;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class IsRefused extends Mrte{
	public boolean paramOK(Object param) {
		return (param instanceof String);
	}
	public Object result(Object param) throws Exception {
		String admin = param.toString();
		Mrecord frefuse = CFile.opens("cunderwrite", "refuse");
		frefuse.start(1);
		if(frefuse.equal(admin))	return Boolean.TRUE;
		return Boolean.FALSE; 
	}
}
