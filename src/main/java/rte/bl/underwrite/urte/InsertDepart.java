/*
 * Standalone pass that walks portbook records whose region code starts with 'P'. For each record
 * flagged as a region branch whose branch matches a depart record, it inserts a copy of that
 * depart record under the region code, with a prefix added to the name. The depart file size is
 * printed before and after.
 */
package rte.bl.underwrite.urte;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

class InsertDepart {

public static void main(String[] args) {
	new InsertDepart();
}

InsertDepart() {
	Mrecord rd      = null;
	Mrecord bcDepart   = null;

	try {
		rd       = CFile.opens("portbook@cunderwrite" );
		rd.start(1);

		bcDepart = CFile.opens("depart@cunderwrite");
		System.out.println("depart file size = "+bcDepart.fileSize());
String prefix = M.stou("\u00a8\u00d8\u00b4\u00cd\u00cd\u00a1\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00ca\u00d2\u00a2\u00d2");
		boolean ne = rd.great("P");
		// The loop ends at the first record whose region code no longer begins with 'P'.
		while (ne && rd.get("regionCode").charAt(0) == 'P') {
			if (rd.get("isRegionBranch").charAt(0) != 'Y') {
				ne = rd.next();
				continue;
			}
			if (bcDepart.equal(rd.get("branch"))) {
				bcDepart.set("code"      , rd.get("regionCode")  );
System.out.println(bcDepart.get("code")+"...."+bcDepart.get("departName"));
				// The name is printed before the prefix is added, so the log shows the unprefixed
				// name.
				bcDepart.set("departName", prefix + bcDepart.get("departName"));
				bcDepart.insert();
			}
			ne = rd.next();
		}

		System.out.println("depart file size after process = "+bcDepart.fileSize());
	} catch (Exception e) {
		System.out.println("Error in InsertDepart : " + e.getMessage());
	} finally {
		try {
			rd.close();
			bcDepart.close();
		} catch (Exception ee) {}
	}
}
}
