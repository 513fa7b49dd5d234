/*
 * Returns the raw bytes of one application record, given a yymm and an application number. Without
 * a yymm, WhichYYMM locates the record; with one, the cunderwrite file "appln" plus yymm is
 * searched by application number. A record that is not found ends through exit with status 9.
 */
package rte.bl.underwrite.urte;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;
import rte.search.underwrite.application.WhichYYMM;

import utility.cfile.CFile;

public class GetAppRecord extends Mrte {

	public boolean paramOK(Object o) {
		// Exactly two strings: yymm first, then application number.
		return CheckParam.checkStringArray(o, 2);
	}

	public Object result(Object o) throws Exception {
		String ss[] = (String[]) o;
		//ss[0] == yymm , ss[1] == appNo;

		String ys = ss[0], appNo = ss[1];

		System.out.println(
			"Header = "
				+ (ys == null)
				+ " "
				+ (appNo == null));

		ss = new String[4];

		// A null yymm means the month is unknown, so the search is handed to WhichYYMM instead of
		// opening a single monthly file.
		if (ys == null) {
			WhichYYMM qq = new WhichYYMM(appNo, ys, 24);
			Record r = qq.getRecord();
			if (r != null) {
				return (r.getBytes());
			} else {
				exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd\u00e3\u00b9\u00e1\u00bf\u00e9\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5"), 9);
			}
		} else {
			Mrecord m = CFile.opens("cunderwrite", "appln" + ys);
			if (m.equal(appNo)) {
				return (m.getBytes());
			} else {
				exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd\u00e3\u00b9\u00e1\u00bf\u00e9\u00c1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5"), 9);
			}
		}
		return null;
	}
}
