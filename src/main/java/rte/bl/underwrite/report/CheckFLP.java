/*
 * Builds a freelook report for policy numbers that start with a given prefix, skipping four branch
 * codes. Each policy gets premium, effective date, mode and sales structure from whichever of
 * three master files holds it, plus the summed rider premium. Rows go into a temp file keyed by
 * policy number, and showFileoutput then writes them as colon-separated text to flp_<prefix>.txt.
 * findStruct reads the mst field set by the constructor's loop, so it is called only after a
 * master match.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class CheckFLP {

	Sale sale;

	Mrecord mst, strc, sname, oname, person;

	FileOutputStream fout = null;

	TempFile tmp;

	String[] field = { "policyNo", "insuredName", "effectiveDate",
			"freelookDate", "status", "planCode", "premium", "riderPrm",
			"mode", "returnPrm", "receivedBy", "branch", "struct" };

	/**
	 * Each length pairs by position with field to size the temp columns. struct gets 500 to hold
	 * the ten colon-joined parts that findStruct returns.
	 */
	int[] length = { 8, 100, 10, 10, 30, 4, 9, 9, 1, 9, 4, 4, 500};

	String[] key = { "policyNo" };

	String start;

	CheckFLP(String start) throws Exception {
		this.start = start;
		tmp = new TempFile(field, length);
		tmp.setNoOfKey(1);
		tmp.setKey(0, key);

		int cnt = 0;
		Mrecord frc = CFile.opens("freelook@cunderwrite");
		Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
		Mrecord indmast = CFile.opens("indmast@mstpolicy");
		Mrecord whlmast = CFile.opens("whlmast@mstpolicy");
		Mrecord rider = CFile.opens("rider@mstpolicy");
		strc = CFile.opens("struct@sales");
		sname = CFile.opens("name@sales");
		oname = CFile.opens("oldname@sales");
		person = CFile.opens("person@sales");
		// Both name files are set to index 1 before getName looks them up by sales ID.
		sname.start(1);
		oname.start(1);

		boolean b = frc.great(start);
		// The loop goes on only while the policy number keeps the prefix, so it stops at the first
		// record past the range.
		while (b && frc.get("policyNo").substring(0, start.length()).equals(start)) {
			if(frc.get("branchCode").equals("798") || frc.get("branchCode").equals("799") ||
			   frc.get("branchCode").equals("804") || frc.get("branchCode").equals("805")){
		   		 b =  frc.next();
				 continue;
			}
			tmp.newRecord();
			tmp.initRecord(' ');

			tmp.set("policyNo", frc.get("policyNo"));
			tmp.set("insuredName", Prename.getAbb(frc.get("preName"))
					+ frc.get("firstName") + "  " + frc.get("lastName"));
			tmp.set("freelookDate", DateInfo.formatDate(1, frc
					.get("freelookDate")));
			tmp.set("status", getStatus(frc.get("status")));
			tmp.set("planCode", frc.get("planCode"));

			// The masters are tried in the order ordmast, indmast, whlmast, and the first match
			// wins through the break. Mode is not copied when the match is in indmast (i == 1).
			for (int i = 0; i < 3; i++) {
				switch (i) {
				case 0:
					mst = ordmast;
					break;
				case 1:
					mst = indmast;
					break;
				default:
					mst = whlmast;
					break;
				}

				if (mst.equal(frc.get("policyNo"))) {
					tmp.set("premium", mst.get("lifePremium"));
					tmp.set("struct", findStruct(mst.get("salesID")));
					tmp.set("effectiveDate", DateInfo.formatDate(1, mst.get("effectiveDate")));
					if (i != 1) {
						tmp.set("mode", mst.get("mode"));
					}
					break;
				}
			}
			// Rider premiums for the policy are added with M.addnum, starting from nine zeros to
			// match the nine-character riderPrm column.
			String m = "000000000";
			boolean b1 = rider.great(frc.get("policyNo"));
			while (b1 && rider.get("policyNo").equals(frc.get("policyNo"))) {
				m = M.addnum(m, rider.get("riderPremium"));
				b1 = rider.next();
			}
			tmp.set("riderPrm", m);

			// returnPrm is premium minus medicalFee minus 500. For example, a premium of 10000
			// with a fee of 1500 gives 8000.
			String m1 = M.subnum(frc.get("premium"), frc.get("medicalFee"));
			m1 = M.subnum(m1, "500");
			tmp.set("returnPrm", m1);
			tmp.set("receivedBy", frc.get("receivedBy"));
			tmp.set("branch", frc.get("branchCode"));

			cnt++;
			tmp.add();
			b = frc.next();
		}

		showFileoutput();
	}

	void showFileoutput() throws Exception {
		System.out.println("showFileoutput Freelook  ------------>>   tmp.size() = "
						+ tmp.fileSize());

		fout = new FileOutputStream("flp_" + start + ".txt");
		String s = "";
		for (int i = 0; i < field.length; i++) {
			s += (field[i] + ":");
		}

		fout.write(M.utos(s));
		fout.write('\r');
		fout.write('\n');

		// The header lists the field names, then each record follows with its values trimmed and
		// colon-separated, and every line ends in CRLF.
		boolean b = tmp.first();
		while (b) {
			s ="";
			for (int i = 0; i < field.length; i++) {
				s += (tmp.get(field[i]).trim() + ":");
			}
			fout.write(M.utos(s));
			fout.write('\r');
			fout.write('\n');
			b = tmp.next();
		}
	}

	/**
	 * Maps a first letter of A, F, M or C to a fixed display text; any other status is returned
	 * unchanged.
	 */
	String getStatus(String s) {
		if (s.charAt(0) == 'A') {
			return M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4");
		}
		else if (s.charAt(0) == 'F') {
			return M.stou("\u00bb\u00af\u00d4\u00e0\u00ca\u00b8\u00a8\u00d2\u00a1\u00be\u00e9\u00b9\u00c3\u00d0\u00c2\u00d0");
		}
		else if (s.charAt(0) == 'M') {
			return M.stou("\u00bb\u00af\u00d4\u00e0\u00ca\u00b8\u00a8\u00d2\u00a1\u00e0\u00a4\u00c5\u00c1");
		}
		else if (s.charAt(0) == 'C') {
			return M.stou("\u00bc\u00d9\u00e9\u00e0\u00cd\u00d2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00a2\u00cd\u00c2\u00a1\u00e0\u00c5\u00d4\u00a1");
		}
		else
			return s;
	}

	/**
	 * On index 1, scans the sales ID's rows for the first strid starting with B or A. It then
	 * switches to index 0 and climbs the parentStrid chain, filling code and name pairs for levels
	 * B, D, G and H and stopping at L. An ID missing from the struct file gets the same walk in
	 * the structure file named from payDate. The result is always ten parts joined by ':'.
	 */
	String findStruct(String salesID)
			throws Exception {
		strc.start(1);
		boolean b = false;
		String code = "00000";
		String r = "";
		String result[] = { "", "", "", "", "", "", "", "","","" };
		if (strc.equal(salesID)) {
			b = strc.equal(salesID);
			while (b && M.cmps(salesID, strc.get("salesID"))==0 && strc.get("strid").charAt(0) != 'B'
					&& strc.get("strid").charAt(0) != 'A') {
				b = strc.next();
			}
			// When no B or A row is found for this ID, code stays "00000" and the climb starts
			// from that key.
			code = (b && M.cmps(salesID, strc.get("salesID"))==0) ? strc.get("strid") : code;
	
			strc.start(0);
			b = strc.equal(code);
			while (b) {
				if (strc.get("strid").charAt(0) == 'B') {
					result[0] = strc.get("strid");
					result[1] = getName(strc.get("salesID"));
				}
				else if( strc.get("strid").charAt(0) == 'D'){
					    result[2] = strc.get("strid");
						result[3] = getName(strc.get("salesID"));			    	
				}
				else if( strc.get("strid").charAt(0) == 'G'){
					    result[4] = strc.get("strid");
						result[5] = getName(strc.get("salesID"));			    	
				}
				else if( strc.get("strid").charAt(0) == 'H'){
					    result[6] = strc.get("strid");
						result[7] = getName(strc.get("salesID"));			    	
				}
				else if( strc.get("strid").charAt(0) == 'L'){
					    result[8] = strc.get("strid");
						result[9] = getName(strc.get("salesID"));			    	
					break;
				}
				// Each step looks up the parent, so the walk ends when that lookup fails or an L
				// level breaks out.
				b = strc.equal(strc.get("parentStrid"));
			}
		}
		else { // fall back to the monthly structure file of the pay date
			// The file name uses characters at index 2 to 5 of the master's payDate; a payDate of
			// "abcdefgh" names "strcdef@sales". When that file is absent, the method returns an
			// empty string instead of the ten parts.
			if(!CFile.isFileExist("str" + mst.get("payDate").substring(2,6) + "@sales")) return "";
			Mrecord strc2 = CFile.opens( "str" + mst.get("payDate").substring(2,6) + "@sales");
			strc2.start(1);
			String code2 = "00000";
			        r = "";
			if(strc2.equal(salesID)){
				b = strc2.equal(salesID);
				while (b && M.cmps(salesID, strc2.get("salesID"))==0 && strc2.get("strid").charAt(0) != 'B'
						&& strc2.get("strid").charAt(0) != 'A') {
					b = strc2.next();
				}
				code2 = (b && M.cmps(salesID, strc2.get("salesID"))==0) ? strc2.get("strid") : code2;
	
				strc2.start(0);
				b = strc2.equal(code2);
				while (b) {
					if (strc2.get("strid").charAt(0) == 'B') {
						result[0] = strc2.get("strid");
						result[1] = getName(strc2.get("salesID"));
					} else if (strc2.get("strid").charAt(0) == 'D') {
						result[2] = strc2.get("strid");
						result[3] = getName(strc2.get("salesID"));
					} else if (strc2.get("strid").charAt(0) == 'G') {
						result[4] = strc2.get("strid");
						result[5] = getName(strc2.get("salesID"));
					} else if (strc2.get("strid").charAt(0) == 'H') {
						result[6] = strc2.get("strid");
						result[7] = getName(strc2.get("salesID"));
					} else if (strc2.get("strid").charAt(0) == 'L') {
						result[8] = strc2.get("strid");
						result[9] = getName(strc2.get("salesID"));
						break;
					}
					b = strc2.equal(strc2.get("parentStrid"));
				}
			}
		}
		return result[0] + ":" + result[1]+ ":" + result[2] + ":" + result[3]+ ":" + result[4] + ":" + result[5]+ ":" + result[6]  + ":" + result[7] + ":" + result[8] + ":" + result[9];
	}

	/**
	 * Looks the ID up in the current name file first, then in the old-name file, and returns an
	 * empty string when neither holds it.
	 */
	String getName(String salesID) {
		String newName = "";
		if (sname.equal(salesID)) {
			newName = Prename.getFull(sname.get("preName"))
					+ sname.get("firstName") + " " + sname.get("lastName");
		} else if (oname.equal(salesID)) {
			newName = Prename.getFull(oname.get("preName"))
					+ oname.get("firstName") + " " + oname.get("lastName");
		}
		return newName;
	}

	public static void main(String[] args) {
		try {
			new CheckFLP(args[0]);
		} catch (Exception e) {
			System.out.println("Error = " + e.getMessage());
		}
	}
}
