/*
 * Returns the difPrem value for a key. The key finds an appln0000 record, and the first six
 * characters of its policyDate name the daily file. That file is switched to key 1 and searched
 * with the key minus its first character. "0" is returned when either lookup fails.
 */
package rte.bl.underwrite.postunderwrite;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteGetDifPremium extends Mrte {

	public boolean paramOK(Object param) {
		return param instanceof String;
	}

	public Object result(Object param) throws Exception {
		String keys = (String) param;
		String ret = "0";
		
		Mrecord file = CFile.opens("appln0000@cunderwrite");
    if(file.equal(keys)) {
			file = CFile.opens("daily" + file.get("policyDate").substring(0, 6) + "@cunderwrite");
			file.start(1);
			if(file.equal(keys.substring(1)))
				ret = file.get("difPrem");
		}
		return ret;
	}
}
