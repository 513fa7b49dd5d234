/*
 * Replaces the comment lines stored for one application and comment number in the yearly comment
 * file. result unpacks the year, application number, comment number and a Vector of texts and
 * passes them to updateComment. updateComment deletes the existing records for that pair, then
 * inserts each text in chunks of at most 100 characters.
 */
package rte.bl.underwrite.application;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class UpdateComment extends Mrte {
	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param, 4);
	}

	public Object result(Object param) throws Exception {
		Object[] data = (Object[]) param;

		updateComment(data[0].toString(), data[1].toString(), data[2]
				.toString(), (Vector) data[3]);
		return null;
	}

	public void updateComment(String year, String appno, String cno, Vector v)
			throws Exception {
		Mrecord f = CFile.opens("comment" + year + "@unwapplication");
		String i = "001";

		boolean have = f.great(appno + cno);

		while (have && f.get("applicationNo").compareTo(appno) == 0
				&& f.get("seqNo").compareTo(cno) == 0) {
			// Deleting then calling next removes consecutive records until the application or
			// comment number changes.
			f.delete();
			have = f.next();
		}

		for (int j = 0; j < v.size(); j++) {
			String s = v.elementAt(j).toString();

			f.set(' ');
			f.set("applicationNo", appno);
			f.set("seqNo", cno);
			// All chunks of one element share lineNo i, e.g. 250 characters become three records
			// of 100, 100 and 50.
			f.set("lineNo", i);

			// lines are stored in chunks of at most 100 characters
			while (s.length() > 100) {
				f.set("detail", s.substring(0, 100));
				f.insert();
				s = s.substring(100);
			}

			// A blank remainder is not inserted, so a blank element stores nothing but still
			// advances the line number.
			if (s.trim().length() > 0) {
				f.set("detail", s);
				f.insert();
			}

			i = M.inc(i);
		}

	}
}
