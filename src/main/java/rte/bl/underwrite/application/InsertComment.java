/*
 * Appends comment lines for one application to the comment file chosen by infoType. The first loop
 * finds the next free line number after existing rows; the second writes each Vector element under
 * its own line number, splitting long text into 100-character rows.
 */
package rte.bl.underwrite.application;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class InsertComment extends Mrte {

	public InsertComment() {
		super();
	}
	public boolean paramOK(Object p) {
		return (CheckParam.checkObjectArray(p, 4));
	}

	public Object result(Object param) throws Exception {
		Object[] op = (Object[]) param;
		insertComment(
			op[0].toString(),
			op[1].toString(),
			op[2].toString(),
			(Vector) op[3]);
		return null;
	}
	public void insertComment(String infoType, String yymm, String appNo, Vector vector)
		throws Exception {

		Mrecord record = CFile.opens("cunderwrite", "comment" + infoType);
		String line = "001";
		for (boolean b = record.great(yymm + appNo); b && record.get("applicationNo").compareTo(yymm)== 0 && record.get("seqNo").compareTo(appNo) == 0; b = record.next()) {
			if (M.cmps(line, record.get("lineNo")) <= 0)
				line = M.inc(record.get("lineNo"));

		}
		for (int i = 0; i < vector.size(); i++) {
			String text = vector.elementAt(i).toString();
			record.set(' ');
			record.set("applicationNo", yymm);
			record.set("seqNo", appNo);
			record.set("lineNo", line);
			// All chunks of one element share a line number: 250 characters give rows of 100, 100
			// and 50; a blank element writes nothing but still uses a number.
			while (text.length() > 100) {
				record.set("detail", text.substring(0, 100));
				record.insert();
				text = text.substring(100);
			}
			if (text.trim().length() > 0) {
				record.set("detail", text);
				record.insert();
			}
			line = M.inc(line);
		}

	}
}
