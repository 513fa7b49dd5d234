/*
 * Gathers, for one claim named by a packed key, the claim rows and detail text lines an
 * underwriting screen shows. The constructor parses the key, opens that month's claim files and
 * finds the claim ID in the accident master record. It then fills vDetail with text lines from the
 * diagnosis and remark files, and fills vClaim with one TmpHclaim per matching data-file row
 * through insertClaim, which reads the fields the constructor has already set. When no claim ID is
 * found, both vectors stay empty.
 */
package rte.bl.underwrite.application;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.text.ThaiConsonant;
import utility.underwrite.tempfile.TmpHclaim;
import utility.underwrite.tempfile.TmpHclaimDet;

public class TempHclaim {
	/**
	 * One-character string made from the info argument, copied into every claim row as infoType.
	 */
	String info;
	/**
	 * These defaults apply when info is not 'F', 'P' or 'E'; select becomes "N" only when the key
	 * ends with "N".
	 */
	String type = "I";
	String sequence = "00";
	String select = "Y";
	String policyNo;
	String accDate;
	String recDate;
	String yymm;
	String fileName;
	String claimID;
	/**
	 * Five text slots: cause 1 ICD text, cause detail 1, cause 2 ICD text, cause detail 2 and
	 * remark; blank slots get no detail line.
	 */
	String[] detail;
	String hospital;
	String remarkDesc;
	String key;
	Vector vClaim;
	Vector vDetail;
	/**
	 * rkfile, rkmatch and rkdesc are parallel: the claim file names in rkmatch[i] select remark
	 * file rkfile[i] and description rkdesc[i].
	 */
	private String[] rkfile = { "hordowk", "hordods", "hordosp", "hordopa",
			"hindids", "hindihp", "hindiwk" };
	private String[][] rkmatch = { { "orwk", "oewk" }, { "ords" },
			{ "orsp", "ovsp" }, { "orpa", "orbb" }, { "idis" }, { "ihlp" },
			{ "iwky", "iewk" } };
	private String[] rkdesc = {
			M.stou("*\u00a4\u00e8\u00d2\u00b7\u00b4\u00e1\u00b7\u00b9"),
			M.stou("*\u00b7\u00d8\u00be\u00be\u00c5\u00c0\u00d2\u00be"),
			M.stou("*\u00ca\u00d8\u00a2\u00c0\u00d2\u00be"),
			M.stou("*PA"),
			M.stou("\u00ca\u00d9\u00ad\u00e0\u00ca\u00d5\u00c2\u00cd\u00c7\u00d1\u00c2\u00c7\u00d0"),
			M.stou("\u00a4\u00e8\u00d2\u00a4\u00d8\u00e9\u00c1\u00a4\u00c3\u00cd\u00a7\u00ba\u00d8\u00b5\u00c3"),
			M.stou("*\u00a4\u00e8\u00d2\u00b7\u00b4\u00e1\u00b7\u00b9") };

	public TempHclaim(char info, String key) {
		int pos = 0;
		// key layout: [type(1) sequence(2)] policyNo(8) accDate(8) recDate(8) yymm(4) fileName(4)

		this.info = String.valueOf(info);
		// 'F' keys have no three-character prefix, so pos stays 0; for 'P' and 'E' every field
		// shifts by 3, e.g. policyNo is then key characters 3 to 10 and fileName characters 31 to
		// 34.
		if (info == 'F') {
			type = "P";
			sequence = "00";
		} else if (info == 'P' || info == 'E') {
			type = key.substring(0, 1);
			sequence = key.substring(1, 3);
			pos = 3;
		}
		policyNo = key.substring(pos, pos + 8);
		accDate = key.substring(pos + 8, pos + 16);
		recDate = key.substring(pos + 16, pos + 24);
		yymm = key.substring(pos + 24, pos + 28);
		fileName = key.substring(pos + 28, pos + 32);
		// Keeps only the prefix and the five fields, dropping any trailing characters.
		this.key = key.substring(0, pos + 32);

		// Tests the whole key as passed, including any trailing characters.
		if (key.endsWith("N"))
			select = "N";

		vClaim = new Vector();
		vDetail = new Vector();

		System.out.println("find claim " + policyNo + " " + accDate + " "
				+ recDate + " " + yymm + " " + fileName);

		String fname = fileName;

		// Reject codes read a reject file, e.g. "orej" opens "rejordo" plus yymm instead of "orej"
		// plus yymm.
		if (fileName.compareTo("orej") == 0)
			fname = "rejordo";
		else if (fileName.compareTo("irej") == 0)
			fname = "rejindi";

		Mrecord data = Masic.opens(fname + yymm + "@cclaim");

		Mrecord ac = Masic.opens("oacm" + yymm + "@cclaim");
		Mrecord iac;

		System.out.println("open ok");

		claimID = null;

		// Claims from files starting with "i" take their ID from the iacm file; all others use
		// oacm. The record the ID came from is read later for dependentType.
		if (fileName.startsWith("i")) {
			iac = Masic.opens("iacm" + yymm + "@cclaim");

			// The lookup key is policyNo + accDate + recDate, 24 characters.
			if (iac.equal(policyNo + accDate + recDate)) {
				claimID = iac.get("sectionCode") + iac.get("orderNo");
			}
			ac = iac;
		} else {
			if (ac.equal(policyNo + accDate + recDate)) {
				claimID = ac.get("sectionCode") + ac.get("orderNo");
			}

		}

		// With no claim ID, detail and hospital stay null and no rows are built.
		if (claimID == null)
			return;

		Mrecord eclm = Masic.opens("eclm" + yymm + "@cclaim");

		detail = new String[] { "", "", "", "", "" };
		hospital = "";

		// Tries the record with suffix "A", then "D"; if neither exists, detail stays all blank
		// and hospital stays "", but the data-file rows below are still read.
		if (eclm.equal(claimID + "A") || eclm.equal(claimID + "D")) {
			Mrecord hosp = Masic.opens("hospital@claimtable");

			if (hosp.equal(eclm.get("hospitalCode"))) {
				hospital = hosp.get("name");
			}

			Mrecord icd10 = Masic.opens("icd10@claimtable");

			// Blank cause codes skip the ICD lookup, leaving that slot "".
			if (eclm.get("causeCode1").trim().length() > 0
					&& icd10.equal(eclm.get("causeCode1")))
				detail[0] = icd10.get("detail1");
			if (eclm.get("causeCode2").trim().length() > 0
					&& icd10.equal(eclm.get("causeCode2")))
				detail[2] = icd10.get("detail1");
			detail[1] = eclm.get("causeDetail1");
			detail[3] = eclm.get("causeDetail2");

			for (int i = 0; i < rkfile.length; i++) {
				// For "oacm", found starts true, so all seven remark files are read and remarkDesc
				// and detail[4] end up holding the last match.
				boolean found = fileName.compareTo("oacm") == 0;

				for (int j = 0; !found && j < rkmatch[i].length; j++) {
					found = fileName.compareTo(rkmatch[i][j]) == 0;
				}

				if (found) {
					remarkDesc = rkdesc[i];

					Mrecord rk = Masic.opens(rkfile[i] + yymm + "@cclaim");

					// Searches with "99" appended to the claim key, then checks that the record
					// found has the same policy and dates; a "00" remark counts as no remark.
					if (rk.equalLess(policyNo + accDate + recDate + "99")) {
						if (rk.get("policyNo").compareTo(policyNo) == 0
								&& rk.get("accidentDate").compareTo(accDate) == 0
								&& rk.get("receiveDate").compareTo(recDate) == 0
								&& rk.get("remark").compareTo("00") != 0) {

							detail[4] = rk.get("remark");

						}
					}
				}
			}

			// Detail lines are numbered from "01" by M.inc, e.g. a "C" dependent plus three
			// non-blank slots gives 01, 02, 03, 04.
			String seq = "01";

			// A "C" or "S" dependent adds a leading line with one of two fixed texts before the
			// cause lines.
			if (ac.get("dependentType").compareTo("C") == 0
					|| ac.get("dependentType").compareTo("S") == 0) {
				TmpHclaimDet det = new TmpHclaimDet();

				det.set("policyNo", policyNo);
				det.set("claimID", claimID);
				det.set("fileName", fileName);
				det.set("sequence", seq);
				det.set("text",
						ac.get("dependentType").compareTo("C") == 0 ? M
								.stou("\u00ba\u00d8\u00b5\u00c3 \u00ca\u00c3") : M.stou("\u00a4\u00d9\u00e8\u00ca\u00c1\u00c3\u00ca \u00ca\u00c3"));

				vDetail.addElement(det);
				seq = M.inc(seq);
			}

			for (int i = 0; i < detail.length; i++) {
				if (detail[i].trim().length() != 0) {
					TmpHclaimDet det = new TmpHclaimDet();

					det.set("policyNo", policyNo);
					det.set("claimID", claimID);
					det.set("fileName", fileName);
					det.set("sequence", seq);
					det.set("text", detail[i]);

					vDetail.addElement(det);

					seq = M.inc(seq);
				}
			}
		}

		// Reads forward from the first record at or after the claim key while policy, accident and
		// receive dates still match, so every row of the claim is visited.
		boolean found = data
				.equalGreat(policyNo + accDate + recDate);

		while (found
				&& data.get("policyNo").compareTo(policyNo) == 0
				&& data.get("accidentDate").compareTo(accDate) == 0
				&& data.get("receiveDate").compareTo(recDate) == 0) {
			// Each file name takes remark, day count and amount from its own columns; unlisted
			// names add no row.
			if (fileName.compareTo("oacm") == 0)
				insertClaim(remarkDesc, "0", "0");
			else if (fileName.compareTo("orwk") == 0) {
				// One row can give two entries: the rider payment, and a separate rpDay/rpPay
				// entry labelled with the BOAT and TRAY consonants.
				if (!M.itis(data.get("paywDay1"), '0')) {
					insertClaim(data.get("riderType"), data.get("wDay1"),
							data.get("paywDay1"));
				}

				if (!M.itis(data.get("rpDay"), '0')) {
					insertClaim(new StringBuffer().append(ThaiConsonant.BOAT)
							.append(ThaiConsonant.TRAY).toString(),
							data.get("rpDay"), data.get("rpPay"));
				}
			}

			else if (fileName.compareTo("orsp") == 0) {
				String keys[] = { "dvPayment", "xlPayment", "eaPayment",
						"ansPayment", "orPayment", "sfPayment", "gePayment",
						"rbPayment" };
				// Amounts are summed as strings with M.addnum, starting from "0"; the index
				// advances inside the get call.
				String amount = "0";

				for (int i = 0; i < keys.length;)
					amount = M.addnum(amount, data.get(keys[i++]));

				insertClaim(data.get("riderType"), data.get("rbDay"), amount);
			}

			else if (fileName.compareTo("ovsp") == 0) {
				String keys[] = { "opdGePayment", "gePayment", "rbPayment" };
				String amount = "0";

				for (int i = 0; i < keys.length;)
					amount = M.addnum(amount, data.get(keys[i++]));
				insertClaim(data.get("riderType"), data.get("rbDay"), amount);
			}

			else if (fileName.compareTo("ords") == 0) {
				// ords rows carry no day count, so "0" is passed.
				insertClaim(data.get("riderType"), "0", data.get("riderPay"));
			} else if (fileName.compareTo("oewk") == 0) {
				insertClaim(data.get("riderType"), data.get("riderDay"),
						data.get("riderPay"));
			} else if (fileName.compareTo("iwky") == 0) {
				// iwky, idis and ihlp use remarkDesc, which is set only inside the eclm branch and
				// stays null if that lookup failed.
				insertClaim(remarkDesc, data.get("day"), data.get("payAmount"));
			} else if (fileName.compareTo("idis") == 0) {
				insertClaim(remarkDesc, "0", data.get("payAmount"));
			} else if (fileName.compareTo("iewk") == 0) {
				insertClaim(data.get("riderType"), data.get("riderDay"),
						data.get("riderPay"));
			} else if (fileName.compareTo("ihlp") == 0) {
				insertClaim(remarkDesc, "0", data.get("payAmount"));
			} else if (fileName.compareTo("orpa") == 0) {
				insertClaim(data.get("riderType"), data.get("days"),
						data.get("payment"));
			} else if (fileName.compareTo("orsr") == 0) {
				insertClaim(data.get("riderType"), data.get("day"),
						data.get("payment"));
			} else if (fileName.compareTo("orej") == 0
					|| fileName.compareTo("irej") == 0) {
				insertClaim("Reject", "0", data.get("rejectAmount"));
			}

			// next() both advances and ends the loop at end of file.
			found = data.next();
		}
	}

	/**
	 * Builds one TmpHclaim from the constructor's state plus the per-row remark, day count and
	 * amount, storing the remark as claimCode, and appends it to vClaim.
	 */
	private void insertClaim(String remark, String day, String payment) {
		TmpHclaim h = new TmpHclaim();
		h.set("infoType", info);
		h.set("select", select);
		h.set("type", type);
		h.set("sequence", sequence);
		h.set("policyNo", policyNo);
		h.set("claimID", claimID);
		h.set("claimCode", remark);
		h.set("hospital", hospital);
		h.set("accDate", accDate);
		h.set("dayCount", day);
		h.set("amount", payment);
		h.set("fileName", fileName);
		h.set("key", key);

		vClaim.addElement(h);
	}
}
