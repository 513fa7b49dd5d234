/*
 * Turns a batch of CIMB payment references into underwriting applications and reports one message
 * per reference. result reads the user id and references from the Vector, looks each reference up
 * in linkPayment, moves its status along, and, when the matching cbranch application has no number
 * yet, creates it through CInsertApplication, flags the CIMB application and may add a nofreelook
 * row. The output Vector holds one {rpno, message} pair per reference, in input order.
 */
package rte.bl.underwrite.application;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.underwrite.BankAssure;

public class InsertCIMBApplication extends Mrte {

	public InsertCIMBApplication() {
		super();
	}

	public boolean paramOK(Object param) {
		return param instanceof Vector; // {userId, rpno...}
	}

	public Object result(Object param) throws Exception {
		Vector vInput = (Vector) param;
		String userId = vInput.get(0).toString();
		Mrecord f, cbrf = CFile.opens("cbranch", "nbapplication");
		Mrecord cimbf = CFile.opens("cimb", "nbapplication");
		Mrecord pay = CFile.opens("cimb", "linkPayment");
		Vector output = new Vector();
		CInsertApplication ins = new CInsertApplication();
		for (int i = 1; i < vInput.size(); i++) {
			String rpno = vInput.get(i).toString();
			if (!pay.equal(BankAssure.rpno(BankAssure.CIMB, rpno))) {
				output.add(new String[] { rpno, M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e3\u00ba\u00c3\u00d1\u00ba\u00e0\u00a7\u00d4\u00b9") });
			} else if ("DZOP".indexOf(pay.get("status")) >= 0) {
				output.add(new String[] { rpno, M.stou("\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00ab\u00e9\u00d3") });
			} else if (pay.get("status").compareTo("C") == 0 || pay.get("status").compareTo("X") == 0) {
				output.add(
					new String[] { rpno, M.stou("\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1\u00a1\u00d2\u00c3\u00aa\u00d3\u00c3\u00d0\u00e0\u00ba\u00d5\u00e9\u00c2") });
				// C becomes D and X becomes Z, so the same reference takes the branch above on its
				// next run.
				pay.set("status", pay.get("status").compareTo("C") == 0 ? "D" : "Z");
				pay.update();
			} else {
				// N becomes O and Y becomes P before the cbranch checks, so the status advances
				// even when the application record is missing or already numbered.
				if (pay.get("status").compareTo("N") == 0 || pay.get("status").compareTo("Y") == 0) {
					pay.set("status", pay.get("status").compareTo("N") == 0 ? "O" : "P");
					pay.update();
				}
				String tempNo = pay.get("TLtempPolicyNo");
				String rdtempNo = pay.get("tempPolicyNo");
				System.out.println(tempNo + " " + rdtempNo);
				if (!cbrf.equal(tempNo)) {
					output.add(new String[] { rpno, M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a4\u00d3\u00a2\u00cd\u00e0\u00cd\u00d2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9") });
				} else if (!M.itis(cbrf.get("applicationNo"), '0')) {
					output.add(
						new String[] {
							rpno,
							M.stou("\u00aa\u00d3\u00c3\u00d0\u00e0\u00ba\u00d5\u00e9\u00c2\u00e0\u00be\u00d4\u00e8\u00c1\u00e0\u00b5\u00d4\u00c1 ") + tempNo + "/" + cbrf.get("applicationNo")});
					insertMemo(userId, tempNo, M.stou("\u00e4\u00b4\u00e9\u00c3\u00d1\u00ba\u00e3\u00ba\u00c3\u00d1\u00ba\u00e0\u00a7\u00d4\u00b9\u00aa\u00d1\u00e8\u00c7\u00a4\u00c3\u00d2\u00c7\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8 ") + rpno + M.stou(" \u00e1\u00c5\u00e9\u00c7"));
				} else {
					//--Insert Application
					String[] r = ins.insertApplication("804", tempNo, "cbranch", true);
					if (cimbf.equal(rdtempNo)) {
						cimbf.set("applicationStatus", "U");
						cimbf.update();
					}
					f = CFile.opens("cimb", "tlapplication");
					f.start(2);
					// A tlapplication record with recPolType A gets a nofreelook row keyed by the
					// year-month and application number returned in r[0] and r[1], reason S.
					if (f.equal(tempNo) && f.get("recPolType").compareTo("A") == 0) {
						Mrecord fl = CFile.opens("cunderwrite", "nofreelook");
						fl.set("yymm", r[0]);
						fl.set("applicationNo", r[1]);
						fl.set("reason", "S");
						fl.insert();
					}
					output.add(new String[] { rpno, M.stou("\u00e0\u00be\u00d4\u00e8\u00c1\u00a4\u00d3\u00a2\u00cd\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8 ") + r[1]
					});
					insertMemo(userId, tempNo, M.stou("\u00e4\u00b4\u00e9\u00c3\u00d1\u00ba\u00a4\u00d3\u00a2\u00cd\u00e1\u00c5\u00e9\u00c7"));
				}
			}
		}
		return output;
	}

	private void insertMemo(String userId, String policyNo, String detail) {
		PublicRte.getResult(
			"blcimb",
			"rte.bl.cimb.InsertMemo",
			new String[] { policyNo, userId, detail });
	}

}
