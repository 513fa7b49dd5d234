/*
 * Writes a colon-separated underwriting report to a text file, and the first character of flag
 * picks the mode. With '1' it scans the daily file of each month from dateB through dateE,
 * starting from key. Otherwise it scans refusal records from dateB until one has a cancel month
 * after dateE. All work runs in the constructor, which opens the record files into fields before
 * any row is built, because getSales reads those fields. Each row joins the scanned record with
 * that month's application data, the upsum sum, the med-and-cover figure, the rider and
 * extra-premium lists from getExtraPremium and agent details from getSales, and ends in CR LF.
 */
package rte.bl.underwrite.report;

import insure.UnwCondition;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.ClientApp;

public class Project581214 {
	Mrecord mst;
	Mrecord ord;
	Mrecord person;
	Mrecord name;

	Mrecord fiss;
	Mrecord nbapp;
	Mrecord fnb;
	Mrecord nprv;

	Mrecord sperson;
	Mrecord operson;

	Mrecord sname;
	Mrecord oname;

	Mrecord extra;
	Mrecord impairment;
	Mrecord rider;

	FileOutputStream fout = null;

	Project581214(String flag, String dateB, String dateE, String key)
			throws Exception {
		String yymm = dateB;

		mst = CFile.opens("ordmast@mstpolicy");
		person = CFile.opens("person@mstperson");
		name = CFile.opens("name@mstperson");

		fiss = CFile.opens("firstissue@mstpolicy");

		nbapp = CFile.opens("nbapplication@cbranch");
		fnb = CFile.opens("nbapplication@cbranch");

		nprv = CFile.opens("nprv_master@cunderwrite");

		sperson = CFile.opens("person@sales");
		sname = CFile.opens("name@sales");

		operson = CFile.opens("oldperson@sales");
		oname = CFile.opens("oldname@sales");
		impairment = CFile.opens("impairment@cunderwrite");
		rider = CFile.opens("rider@mstpolicy");

		// Index 3 is set for the later nbapp.equal(policyNo) lookups in the approval mode; the
		// refusal mode resets it with start(0) before looking up by tempPolicyNo.
		nbapp.start(3);
		if (flag.charAt(0) == '1') {
			// The file name carries the run arguments, so runs with other dates or keys get
			// separate files: approve_<dateB>_<key>.txt, or refuse_<dateB>_<dateE>_<flag>.txt in
			// the other mode.
			fout = new FileOutputStream("approve_" + dateB + "_" + key + ".txt");
		} else {
			fout = new FileOutputStream("refuse_" + dateB + "_" + dateE + "_" + flag + ".txt");
		}

		// The header has 17 fields, and both row builders below write the same 17 in the same
		// order, so any new column must be added to all three.
		fout
				.write(M
						.utos("policyNo:applicationNo:id:plan:lifeSum:coverSum:medSum:age:conclude:medical:class:extra:extraPremium:depositNo:agentCode:agentName:agentType"));
		fout.write(13);
		fout.write(10);
		int count = 0;
		if (flag.charAt(0) == '1') {
			// yymm starts at dateB and moves forward with DateInfo.nextMonth, so one daily file is
			// opened per month up to and including dateE.
			while (M.cmps(yymm, dateE) <= 0) {
				Mrecord daily = CFile.opens("daily" + yymm + "@cunderwrite");
				System.out.println("YYYYMM : " + yymm + "   " + daily.fileSize());
				daily.start(1);
				// Each month's scan starts from the same key under index 1 and then runs to the
				// end of that month's file.
				boolean flg = daily.great(key);
				while (flg) {
					count++;
					// Only records whose policyType starts with 'O' produce a row; the others are
					// counted and skipped.
					if (daily.get("policyType").charAt(0) == 'O') {

						String medical = "";
						String Clz = "";

						String p_fisstissue = "";
						String sales = "";
						String extra = "";
						String[] extraPremium = { "", "", "", "" };
						String[] salesId = { "", "", "", "" };
						// If no nbapp record matches, salesId keeps its four blanks, so even the
						// agentType column is blank rather than getSales' "Normal Agent" default.
						if (nbapp.equal(daily.get("policyNo"))) {
							salesId = getSales(nbapp.get("salesID"));
						}
						// The application file is chosen by the daily record's own yymm. If the
						// application number is missing there, medical and class stay empty.
						Mrecord appln = CFile.opens("appln" + daily.get("yymm") + "@cunderwrite");
						if (appln.equal(daily.get("applicationNo"))) {
							medical = appln.get("medical");
							Clz = appln.get("class");
							p_fisstissue = appln.get("tempPolicyNo");
							sales = appln.get("firstName") + " " + appln.get("lastName");
						}

						// Element 0 is the rider list and element 1 the extra-premium list; they
						// fill the extra and extraPremium columns.
						extraPremium = getExtraPremium(daily.get("yymm"), daily.get("applicationNo"));
						String[] medsum = { "", "" };
						String[] lfSum = UnwCondition.upsum("I", daily.get("planCode"), daily.get("lifeSum"));

						// A failure here is only logged, so the row is still written, with the
						// medSum column built from the blank default.
						try {
							medsum = ClientApp.getApplication(daily.get("yymm"), daily.get("applicationNo")).medAndCover();
						} catch (Exception err) {
							System.out.println("Error : " + err.getMessage());
						}

						System.out.println("cover : " + medsum[0]);
						System.out.println("medic : " + medsum[1]);

						// Only medsum[1] goes into the row; medsum[0] is printed above but not
						// written. The conclude column is one fixed converted text for every
						// approval row.
						String str = daily.get("policyNo")
								+ ":"
								+ daily.get("applicationNo")
								+ ":"
								+ daily.get("idNo")
								+ ":"
								+ daily.get("planCode")
								+ ":"
								+ M.edits(daily.get("lifeSum"))
								+ ":"
								+ M.edits(lfSum[0])
								+ ":"
								+ M.edits(medsum[1])
								+ ":"
								+ daily.get("age")
								+ ":"
								+ M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4")
								+ ":"
								+ medical
								+ ":"
								+ Clz
								+ ":"
								+ extraPremium[0]
								+ ":"
								+ extraPremium[1]
								+ ":"
								+ salesId[0]
								+ ":"
								+ salesId[1]
								+ ":"
								+ salesId[2]
								+ ":"
								+ salesId[3];

						fout.write(M.utos(str));
						fout.write(13);
						fout.write(10);

					}
					flg = daily.next();
				}
				yymm = DateInfo.nextMonth(yymm);
				System.out.println("POLICYNO : " + daily.get("policyNo"));
			}
		} else {
			name.start(0);
			person.start(0);
			nbapp.start(0);
			// The refusal file is read under index 2 from dateB. The loop condition compares only
			// the first six characters of cancelDate and dateE.
			Mrecord refuse = CFile.opens("refuse@cunderwrite");
			refuse.start(2);
			boolean flg = refuse.great(dateB);
			// stops at the first refusal cancelled after the end month
			while (flg && M.cmps(refuse.get("cancelDate").substring(0, 6), dateE.substring(0, 6)) <= 0) {
				String medical = "";
				String Clz = "";
				String idno = "";
				String age = "";
				String birthdate = "";
				String lifesum = "";
				String exclusion = "";

				String agentB_code = "";
				String agentB_name = "";

				String p_fisstissue = "";
				String applicationNo = "00000000";
				String policyNo = "00000000";

				String yymmA = "";
				String sales = "";
				String extra = "";
				String[] extraPremium = { "", "", "", "" };
				String[] salesId = { "", "", "", "" };
				// Only references whose trimmed length is not 8 are treated as application
				// numbers; 8-character references produce no row.
				if (refuse.get("referenceNo").trim().length() != 8) {
					applicationNo = refuse.get("referenceNo");
					yymmA = ClientApp.getYYMM(applicationNo);
					// A null month from getYYMM means the application cannot be located, and the
					// record is skipped without a row.
					if (yymmA != null) {
						System.out.println("YYMM >>>>>>> " + yymmA + "  applicationNo : " + applicationNo);
						Mrecord appln = CFile.opens("appln" + yymmA + "@cunderwrite");
						if (appln.equal(refuse.get("referenceNo"))) {
							idno = appln.get("idNo");
							age = appln.get("insureAge");
							birthdate = appln.get("birthDate");
							lifesum = appln.get("lifeSum");
							medical = appln.get("medical");
							Clz = appln.get("class");
							p_fisstissue = appln.get("branch");
							sales = "";
						}
						String[] medsum = { "", "" };

						if (nbapp.equal(refuse.get("tempPolicyNo"))) {
							salesId = getSales(nbapp.get("salesID"));
						}

						String[] lfSum;

						try {
							medsum = ClientApp.getApplication(yymmA, applicationNo).medAndCover();
						} catch (Exception err) {
							System.out.println("Error : " + err.getMessage());
						}

						extraPremium = getExtraPremium(yymmA, applicationNo);

						// lifesum comes from the application record. If that record was not found
						// it is still "", and upsum gets an empty sum.
						lfSum = UnwCondition.upsum("I", refuse.get("planCode"), lifesum);

						// In refusal rows policyNo is a fixed "00000000", followed by the
						// application number, matching the header order.
						String str = policyNo
								+ ":"
								+ applicationNo
								+ ":"
								+ idno
								+ ":"
								+ refuse.get("planCode")
								+ ":"
								+ M.edits(lifesum)
								+ ":"
								+ M.edits(lfSum[0])
								+ ":"
								+ M.edits(medsum[1])
								+ ":"
								+ age
								+ ":"
								+ refuse.get("status")
								+ ":"
								+ medical
								+ ":"
								+ Clz
								+ ":"
								+ extraPremium[0]
								+ ":"
								+ extraPremium[1]
								+ ":"
								+ salesId[0]
								+ ":"
								+ salesId[1]
								+ ":"
								+ salesId[2]
								+ ":"
								+ salesId[3];

						fout.write(M.utos(str));
						fout.write(13);
						fout.write(10);
					}
				}
				flg = refuse.next();
			}
		}
	}

	/**
	 * Scans rider records forward from policyNo and stops at the first record with another policy
	 * number. It joins the riderType of records with status "S" using ", ". For example, types
	 * A(S), B(other) and C(S) give "A, C"; with no match it returns "".
	 */
	String getRider(String policyNo) {
		boolean flg;
		int i = 0;
		String riderB = "";
		flg = rider.great(policyNo);
		while (flg) {
			if (!rider.get("policyNo").equals(policyNo)) {
				break;
			}
			if (rider.get("riderStatus").equals("S")) {
				if (i == 0) {
					riderB = rider.get("riderType");
				} else {
					riderB += ", " + rider.get("riderType");
				}
				i++;
			}

			flg = rider.next();
		}
		return riderB;
	}

	/**
	 * Same join as the policy version, but over the month's hrid file keyed by application number
	 * and filtered on the "status" field.
	 */
	String getRider(String yymm, String applicationNo) throws Exception {
		Mrecord hrid = CFile.opens("hrid" + yymm + "@cunderwrite");
		boolean flg;
		int i = 0;
		String riderB = "";
		flg = hrid.great(applicationNo);
		while (flg) {
			if (!hrid.get("applicationNo").equals(applicationNo)) {
				break;
			}
			if (hrid.get("status").equals("S")) {
				if (i == 0) {
					riderB = hrid.get("riderType");
				} else {
					riderB += ", " + hrid.get("riderType");
				}
				i++;
			}
			flg = hrid.next();
		}
		return riderB;
	}

	/**
	 * Returns {rider list, extra list}. The extra list takes every extra record of the application
	 * as "edited premium (riderType)", joined by "," with no space. For example, records 1200/X
	 * and 300/Y give "<1200> (X),<300> (Y)".
	 */
	String[] getExtraPremium(String yymm, String applicationNo)
			throws Exception {
		String rider = getRider(yymm, applicationNo);
		Mrecord extra = CFile.opens("extra" + yymm + "@cunderwrite");
		boolean flg;
		int i = 0;
		String extraB = "";
		flg = extra.great(applicationNo);
		while (flg) {
			if (!extra.get("applicationNo").equals(applicationNo)) {
				break;
			}

			if (i == 0) {
				extraB = M.edits(extra.get("extraPremium")) + " ("
						+ extra.get("riderType") + ")";
			} else {
				extraB += ","
						+ M.edits(extra.get("extraPremium")) + " ("
						+ extra.get("riderType") + ")";
			}
			i++;

			// An extra record whose riderType equals this one fixed converted code is also
			// appended to the rider list, using ", " or as the first entry when the list is blank.
			if (M.cmps(extra.get("riderType"), M.stou("\u00aa\u00c7")) == 0) {
				if (rider.trim().length() == 0) {
					rider = extra.get("riderType");
				} else {
					rider += ", " + extra.get("riderType");
				}
			}
			flg = extra.next();
		}
		return new String[] { rider, extraB };
	}

	/**
	 * Returns {depositNo, personID, full name, agent type}. The current sales person file is tried
	 * first and the old one only when that misses; if both miss, only the "Normal Agent" default
	 * is filled.
	 */
	String[] getSales(String salesID) {
		String[] sales = { "", "", "", "Normal Agent" };
		if (sperson.equal(salesID)) {
			sales[0] = sperson.get("depositNo");
			sales[1] = sperson.get("personID");
			if (sname.equal(sperson.get("nameID"))) {
				sales[2] = sname.get("firstName") + " " + sname.get("lastName");
			}
			if (nprv.equal(sperson.get("salesID"))) {
				// Both checks read the same nprv record, so at most one label applies: project 002
				// with status Y gives "Q Up", and 003 with Y gives "Top Up".
				if (nprv.get("projectNo").equals("002")
						&& nprv.get("status").equals("Y")) {
					sales[3] = "Q Up";
				}
				if (nprv.get("projectNo").equals("003")
						&& nprv.get("status").equals("Y")) {
					sales[3] = "Top Up";
				}
			}
		} else if (operson.equal(salesID)) {
			sales[0] = operson.get("depositNo");
			sales[1] = operson.get("personID");
			if (oname.equal(operson.get("nameID"))) {
				sales[2] = oname.get("firstName") + " " + oname.get("lastName");
			}
			if (nprv.equal(operson.get("salesID"))) {
				if (nprv.get("projectNo").equals("002")
						&& nprv.get("status").equals("Y")) {
					sales[3] = "Q Up";
				}
				if (nprv.get("projectNo").equals("003")
						&& nprv.get("status").equals("Y")) {
					sales[3] = "Top Up";
				}
			}
		}
		return (sales);
	}

	private Object callRte(String process, String method, Object obj)
			throws Exception {
		// A non-zero status is only printed; the value is returned either way, so the caller must
		// tell failure from a result.
		Result outputData = PublicRte.getResult(process, method, obj);
		if (outputData.status() != 0) {
			System.out.println(method + " Exit : " + outputData.value().toString());
		}
		return outputData.value();
	}

	public static void main(String args[]) {
		try {
			// Arguments are flag, dateB, dateE and key in that order. Fewer than four throw
			// ArrayIndexOutOfBoundsException, which the catch below prints.
			new Project581214(args[0], args[1], args[2], args[3]);
		} catch (Exception err) {
			err.printStackTrace();
			System.out.println("Error = " + err.getMessage());
		}
	}
}
