/*
 * Returns the full name of the seller with a given branch code and deposit number. It finds the
 * person under key 2, then the name by nameID, and exits with a message if either lookup fails.
 */
package rte.bl.underwrite.ul;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.UNW;

public class TskDepSaleName extends Mrte {
	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param,2);
	}
	public Object result(Object param) throws Exception {
		String p[] = (String[])param;
		String bcode = p[0];
		String depositNo = p[1];
		Mrecord cps = CFile.opens("sales","person");
		// Key 2 is searched with branch code and deposit number joined into one value.
		cps.start(2);
		if(!cps.equal(bcode+depositNo))
			exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00bd\u00d2\u00a1\u00a4\u00e9\u00d3\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"));
		Mrecord cna = CFile.opens("sales","name");
		if(!cna.equal(cps.get("nameID")))
			exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00aa\u00d7\u00e8\u00cd\u00bd\u00e8\u00d2\u00c2\u00a2\u00d2\u00c2"));
		return UNW.getFullName(cna);
	}
}
