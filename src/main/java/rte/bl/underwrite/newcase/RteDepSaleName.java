/*
 * Returns the full name of one sales person. The branch plus sales ID finds the person record, its
 * nameID finds the name record, and UNW.getFullName formats that record; a miss at either lookup
 * ends the call through exit with a message.
 */
package rte.bl.underwrite.newcase;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.UNW;

public class RteDepSaleName extends Mrte {
	
	public boolean paramOK(Object obj) {
		return (CheckParam.checkStringArray(obj, 2));
	}

	public Object result(Object obj) throws Exception {
		String[] param = (String[])obj;
		String branch = param[0];
		String salesID = param[1];
		Mrecord person = CFile.opens("sales", "person");
		// Index 2 is chosen before equal because the lookup key is the branch followed by the
		// sales ID.
		person.start(2);
		if (!person.equal(branch + salesID)) {
			exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00bd\u00d2\u00a1\u00a4\u00e9\u00d3\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"));
		}
		Mrecord name = CFile.opens("sales", "name");
		if (!name.equal(person.get("nameID"))) {
			exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00aa\u00d7\u00e8\u00cd\u00bd\u00e8\u00d2\u00c2\u00a2\u00d2\u00c2"));
		}
		return UNW.getFullName(name);
	}

}
