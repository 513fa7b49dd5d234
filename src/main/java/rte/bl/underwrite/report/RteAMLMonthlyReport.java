/*
 * Builds a monthly list of applicants from the prescoring file of the year given by the first four
 * characters of the yymm parameter, reading only records whose month field equals the rest of
 * yymm. A type starting with '2' keeps records whose reserve starts with '4' or '5'. Any other
 * type keeps the remaining records whose score passes the M.cmps check against "250". Each kept
 * record is looked up in the appln file named by its own yymm field; a match adds a row of
 * application number, full name, ID number, birth date and conclusion text, and a miss adds
 * nothing.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteAMLMonthlyReport extends Mrte {
	Vector vreturn;

	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 2);
	}

	public Object result(Object param) throws Exception {
		String[] s = (String[]) param;
		String yymm = s[0];
		String type = s[1];
		vreturn = new Vector();
		// For a six-character yymm, the first four characters name the prescoring file and the
		// last two are the month key; fewer than four characters make substring throw.
		String month = yymm.substring(4);
		System.out.println("TYPE : " + type);
		Mrecord prescoring = CFile.opens("prescoring" + yymm.substring(0, 4)
				+ "@cumis");
		// The result of equal() gates the loop, and the month test ends it at the first record of
		// another month, so only one contiguous run of the month is read.
		boolean f = prescoring.equal(month);
		while (f && prescoring.get("month").equals(month)) {
			if (type.charAt(0) == '2') {
				if ((prescoring.get("reserve").charAt(0) == '4')
						|| (prescoring.get("reserve").charAt(0) == '5')) {
					Mrecord appln = CFile.opens("appln" + prescoring.get("yymm")
							+ "@cunderwrite");
					if (appln.equal(prescoring.get("applicationNo"))) {
						M
								.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00cd\u00cd\u00a1\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec");
						String concl;
						// Inside this branch reserve already starts with '4' or '5', so concl is
						// always the raw reserve value here.
						if ((prescoring.get("reserve").charAt(0) == '4')
								|| (prescoring.get("reserve").charAt(0) == '5')) {
							concl = prescoring.get("reserve");
						} else {
							if (prescoring.get("conclude").charAt(0) == 'C')
								concl = M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1");
							else if (prescoring.get("conclude").charAt(0) == 'Z')
								concl = M.stou("\u00e0\u00c5\u00d7\u00e8\u00cd\u00b9");
							else if (prescoring.get("conclude").charAt(0) == 'P')
								concl = M
										.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00cd\u00cd\u00a1\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec");
							else
								concl = M.stou("\u00bb\u00af\u00d4\u00e0\u00ca\u00b8");
						}
						vreturn.addElement(new String[] {
								prescoring.get("applicationNo"),
								appln.get("firstName") + " "
										+ appln.get("lastName"),
								appln.get("idNo"), appln.get("birthDate"),
								concl });
						appln.close();
					}
				}
			} else {
				if ((prescoring.get("reserve").charAt(0) != '4')
						&& (prescoring.get("reserve").charAt(0) != '5')
						&& (M.cmps(prescoring.get("score"), "250") >= 0)) {
					Mrecord appln = CFile.opens("appln" + prescoring.get("yymm")
							+ "@cunderwrite");
					if (appln.equal(prescoring.get("applicationNo"))) {
						M
								.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00cd\u00cd\u00a1\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec");
						String concl;
						// In this branch reserve never starts with '4' or '5', so concl always
						// comes from the first character of conclude: 'C', 'Z' and 'P' each have
						// their own fixed text, and any other character gets a fourth.
						if ((prescoring.get("reserve").charAt(0) == '4')
								|| (prescoring.get("reserve").charAt(0) == '5')) {
							concl = prescoring.get("reserve");
						} else {
							if (prescoring.get("conclude").charAt(0) == 'C')
								concl = M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1");
							else if (prescoring.get("conclude").charAt(0) == 'Z')
								concl = M.stou("\u00e0\u00c5\u00d7\u00e8\u00cd\u00b9");
							else if (prescoring.get("conclude").charAt(0) == 'P')
								concl = M
										.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4\u00cd\u00cd\u00a1\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec");
							else
								concl = M.stou("\u00bb\u00af\u00d4\u00e0\u00ca\u00b8");
						}
						vreturn.addElement(new String[] {
								prescoring.get("applicationNo"),
								appln.get("firstName") + " "
										+ appln.get("lastName"),
								appln.get("idNo"), appln.get("birthDate"),
								concl });
						appln.close();
					}
				}
			}
			f = prescoring.next();
		}
		for (int j = 0; j < vreturn.size(); j++) {
			String[] s1 = (String[]) vreturn.elementAt(j);
			System.out.println(s1[0]);
		}
		return vreturn;
	}

	/**
	 * Command-line entry takes yymm and type as the first two arguments and prints any exception
	 * message instead of rethrowing it.
	 */
	public static void main(String[] args) {
		try {
			new RteAMLMonthlyReport().result(new String[] { args[0], args[1] });
		} catch (Exception e) {
			System.out.println("Error " + e.getMessage());
		}
	}
}
