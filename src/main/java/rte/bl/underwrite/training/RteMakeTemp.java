/*
 * Builds a temporary file from the named source through TempMasic, with one field "test" of width
 * 10, then purges and removes it and returns its name.
 */
package rte.bl.underwrite.training;

import manit.Masic;

import rte.Mrte;

import utility.cfile.TempMasic;

public class RteMakeTemp extends Mrte {

	public boolean paramOK(Object param) {
		return (param instanceof String);
	}

	public Object result(Object param) throws Exception {
		String fileName = param.toString();
		TempMasic masic = new TempMasic(new String[]{"test"}, new int[]{10});
		masic.buildTemp(fileName); 
		String tempfile = masic.name(); 
		Masic.purge(tempfile);; 
		Masic.remove(tempfile);
		return tempfile;
	}
}
