/*
 * Adds UOB staff to the distributor file. It first adds a branch-level row if the branch strID is
 * missing, then an employee row under that branch. Each row takes the next salesID after the
 * record just before the first key above C79999.
 */
package rte.bl.underwrite.channel;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class InsertNewUOB extends Mrte {

	public boolean paramOK(Object obj) {
		return CheckParam.checkStringArray(obj, 6);
	}
	
	public Object result(Object obj) throws Exception {
		insertNewUOBEmp((String[]) obj);
		return null;
	}

	public void insertNewUOBEmp(String[] v) throws Exception {
		Vector vv = new Vector();
		Mrecord r = CFile.opens("distributor@cunderwrite");
		r.start(3);
		// The branch strID is "B035", then v[0] sized by M.setlen, then "V"; it becomes the
		// employee row's parent.
		String branch6 = "B035" + M.setlen(v[0], 5) + "V";
		String mustSave = "";
		if (!r.equal(branch6)) {
			r.start(0);
			if (r.great("C79999")) {
				r.previous();
				mustSave = M.inc(r.get("salesID").substring(1));
				mustSave = "C" + mustSave;
				r.set('0');
				r.set("salesID", mustSave);
				r.set("preName", M.stou("\u00b8\u00b9\u00d2\u00a4\u00d2\u00c3\u00c2\u00d9\u00e2\u00cd\u00ba\u00d5"));
				r.set("firstName", v[4].trim());
				r.set("lastName", "");
				r.set("strID", branch6);
				r.set("parentStrID", "D03500001A");
				r.insert();
			}
		}

		// Distributor
		r.start(0);
		// No row is inserted when no key lies above C79999. The strID uses characters 1 to 3 and 6
		// onward of the new salesID, so "C790000123" gives "A7900123Z".
		if (r.great("C79999")) {
			r.previous();
			mustSave = M.inc(r.get("salesID").substring(1));
			mustSave = "C" + mustSave;
			r.set('0');
			r.set("salesID", mustSave);
			r.set("preName", v[1]);
			r.set("firstName", v[2]);
			r.set("lastName", v[3]);
			r.set("employeeID", "35" + v[5]);
			r.set("strID",
					"A" + mustSave.substring(1, 4) + mustSave.substring(6) + "Z");
			r.set("parentStrID", branch6);
			r.insert();
		}
	}

}
