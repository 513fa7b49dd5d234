/*
 * Looks up person index entries and detail records without changing them, dispatching on the first
 * character of element 0 of a Vector parameter: '1' searches the index and '2' reads one detail
 * record. Index rows have seven fields starting with yptr. Any other code returns an empty Vector.
 */
package rte.bl.underwrite.other;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteYellow extends Mrte {

	public boolean paramOK(Object p) {
		return (p instanceof Vector);
	}// paramOK

	public Object result(Object p) throws Exception {
		System.out.println("--------- class RteYellow ---------");
		Vector res = new Vector();
		Vector param = (Vector) p;
		String op = (String) param.get(0);
		if (op.charAt(0) == '1') {
			res = searchProcess(param);
		} else if (op.charAt(0) == '2') {
			res = showDetail(param);
		}

		return res;
	}// result

	public Vector searchProcess(Vector param) throws Exception {
		System.out.println("====>> searchProcess");
		Vector vfile = new Vector();
		String idCard = "";
		String yptr = "";
		// Three elements mean an id card plus a yptr; otherwise only the id card in element 1 is
		// used.
		if (param.size() == 3) {
			idCard = (String) param.get(1);
			yptr = (String) param.get(2);
		} else {
			idCard = (String) param.get(1);
		}
		// open file
		Mrecord idx = CFile.opens("yellowindex@cunderwrite");
		if (param.size()==3) {
			// The entry must match the id card on key 0 and then the yptr on key 1, and the row is
			// read from the record found by the second lookup.
			idx.start(0);
			if (idx.equal(idCard.trim())) {
				idx.start(1);
				if (idx.equal(yptr.trim())) {
					// found data
					vfile.add(new String[] { idx.get("yptr"),
							idx.get("preName"), idx.get("firstName"),
							idx.get("lastName"), idx.get("birthDate"),
							idx.get("sex"), idx.get("idNo") });
				}
			}
		} else {
			// search by idNo, only the first match is returned
			idx.start(3);
			if (idx.equal(idCard.trim())) {
				vfile.add(new String[] { idx.get("yptr"), idx.get("preName"),
						idx.get("firstName"), idx.get("lastName"),
						idx.get("birthDate"), idx.get("sex"), idx.get("idNo") });
			}

		}
		
		return vfile;
	}// searchProcess

	public Vector showDetail(Vector param) throws Exception {
		System.out.println("====>> showDetail");
		Vector vfile = new Vector();
		String yptr = (String) param.get(1);

		// open file
		Mrecord info = CFile.opens("yellowinfo@cunderwrite");
		// An exact match on the file's current key gives at most one six-field row, with
		// recordDate in place of the later detail fields.
		if (info.equal(yptr)) {
				vfile.add(new String[] { info.get("yptr"),
						info.get("companyCode"), info.get("healthCode"),
						info.get("resultCode"), info.get("reasonCode"),
						info.get("recordDate") });
		}

		return vfile;
	}// showDetail

}// class RteYellow
