/*
 * Builds a three-month reinsurance report for mortgage certificates whose policies pass
 * MortgageService.isPolicyToRein5Million. execute reads a year, a month array and a rate array,
 * opens the certificate, sum-rate and person files into shared fields, and calls searchData.
 * searchData scans the certificate file three times: refund totals per policy and month, claim
 * totals per policy and month, then premium rows per policy and cert month with commission, admin,
 * marketing and staff charges. It returns a Vector with the refund rows, the claim rows and, when
 * a certificate exists for the start month, the premium rows.
 */
package rte.bl.underwrite.mrtareinsurance;

import java.util.Vector;

import layout.grouplife.mortgage.Rmortpolicy;
import layout.master.Rpersondetail;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.grouplife.mortgage.MortgageService;
import utility.support.DateInfo;

public class MrtaRteFaceThai implements Task {

	static final long serialVersionUID = 25550720001L;

	/**
	 * Handles opened by execute and read by searchData, so searchData needs execute to have run
	 * first; fcert is scanned three times, while fsum, fname, fperson and fcomp are looked up per
	 * certificate.
	 */
	Mrecord fcert, fsum, frein, fname, fperson, fcomp;
	/**
	 * searchData adds 543 to year in place, so each further call shifts it again; policyNo names
	 * the policy whose totals are being collected.
	 */
	String policyNo = "", year;
	Rmortpolicy rpol = null;
	/**
	 * Only ex[1] to ex[3] are read, each as a percentage of a row's premium total.
	 */
	String[] ex = { "", "", "", "" };

	public Result execute(Object param) {

		// The elements read are [0] the year, [1] a String array whose items 0 and 2 are the first
		// and last month, and [2] the ex array; these casts sit outside the try, so a wrong type
		// throws.
		if (!(param instanceof Object[])) {
			return new Result("Invalid Parameter  : Object [] {policyNo,certyyyymm,type,rate,year,choice}", -1);
		}
		Object[] parameter = (Object[]) param;
		year = (String) parameter[0];
		String[] obj = (String[]) parameter[1];
		String fmonth = obj[0];
		String lmonth = obj[2];
		ex = (String[]) parameter[2];

		try {
			Vector vd = new Vector();
			System.out.println("###########################MrtaRteFaceThai############################");
			fcert = CFile.opens("cert@mortgage");
			fsum = CFile.opens("sumaverage@mortgage");
			frein = CFile.opens("reinrate@mortgage");
			fname = CFile.opens("name@mstperson");
			fperson = CFile.opens("person@mstperson");
			fcomp = CFile.opens("compensateid@mstperson");
			System.out.println("------begin------");
			vd = searchData(fmonth, lmonth);
			System.out.println("------finish------size v : " + vd.size());
			return new Result(vd, 0);
		} catch (Exception e) {
			return new Result(e.getMessage(), 2);
		}
	}

	/**
	 * Returns item 0 the refund rows, item 1 the claim rows and item 2 the premium rows; refund
	 * and claim rows are String[4] holding policy, two-digit pay month and amount. smonth and
	 * emonth bound the cert months of the premium scan.
	 */
	public Vector searchData(String smonth, String emonth) throws Exception {

		String sumrein = M.clears('0', 13);
		String sumprere = M.clears('0', 13);
		String sumnet = M.clears('0', 13);
		String sumcom = M.clears('0', 13);
		String sumadmin = M.clears('0', 13);
		String summarket = M.clears('0', 13);
		String sumstaff = M.clears('0', 13);
		String sumcancel = M.clears('0', 13);
		String suminsur = M.clears('0', 13);
		String sumliability = M.clears('0', 13);
		String reten = "";
		String netprem = "";
		String reinsur = "";
		String limit = "05000000"; // 5 ล้าน
		String premium = "0.00";
		String buf = "0.00";
		String deduct = "0.00";
		Vector v = new Vector();
		Vector va = new Vector();
		Vector vs = new Vector();
		Vector vcn = new Vector();
		Vector vcl = new Vector();

		// Adding 543 matches the eight-digit dates in the records, such as the 25540101 cut-off; a
		// year of 2011 becomes 2554.
		year = M.addnum(year, "0543");

		String key = "";

		System.out.println("key : " + key);
		int numday = DateInfo.dayOfMonth(year + smonth);
		String rmonth = smonth;
		String fmonth = year + smonth + "01";
		String lmonth = fmonth.substring(0, 6) + M.itoc(numday);
		String claimAmount = "00000000";
		String liability = "0";

		String[] stat = { "S", "C", "V" };
		String paydate = "";
		fcert.start(4);
		int i = 0;
		// Refund scan: each of three months rescans from M005; rmonth grows by one and is padded
		// to two characters, so smonth 01 covers 01, 02 and 03.
		for (i = 0; i < 3; i++) {// loop วนเดือน

			policyNo = "M005";
			boolean okk = fcert.equalGreat(policyNo);

			while (okk) {// วนหา policyno

				// The scan stops at the first certificate whose policy fails this test, after
				// flushing the pending total.
				boolean th = MortgageService.isPolicyToRein5Million(fcert.get("policyNo"));
				if (th) {

					// Only statuses S, V and C add amounts and move policyNo, so other statuses
					// never trigger a flush.
					if ((fcert.get("statCer").equals("S")) || (fcert.get("statCer").equals("V")) || (fcert.get("statCer").equals("C"))) {
						System.out.println("after policy : " + policyNo + " cert  " + fcert.get("policyNo") + "  statCer : " + fcert.get("statCer"));

						// A row for the previous policy is written when the policy number
						// changes, so the totals collected for one policy are flushed when the
						// first cert of the next policy is reached, or at the end of the file.
						if (!policyNo.equals(fcert.get("policyNo"))) {
							String[] scn = new String[4];
							scn[0] = policyNo;
							scn[1] = paydate;
							scn[2] = sumcancel;
							sumcancel = M.clears('0', 13);
							if (M.cmps(scn[2], "0") > 0) {
								vcn.add(scn);
							}
							System.out.println("size vcn ; " + vcn.size() + " 0 : " + scn[0] + " 1 : " + scn[1] + " 2 : " + scn[2]);
						}

						// The >= 0 and <= 0 pair demands that the pay date's year and month equal
						// year + rmonth; amount1 also needs an effective date from 25540101, and
						// amount1 and amount2 can both count for one certificate.
						if (M.cmps(fcert.get("payDate1").substring(0, 6), year + rmonth) >= 0 && M.cmps(fcert.get("payDate1").substring(0, 6), year + rmonth) <= 0
								&& M.cmps(fcert.get("effectiveDate"), "25540101") >= 0) {
							sumcancel = M.addnum(sumcancel, fcert.get("amount1"), 2);
							paydate = fcert.get("payDate1").substring(4, 6);
						}
						if (M.cmps(fcert.get("payDate2").substring(0, 6), year + rmonth) >= 0 && M.cmps(fcert.get("payDate2").substring(0, 6), year + rmonth) <= 0) {
							sumcancel = M.addnum(sumcancel, fcert.get("amount2"), 2);
							paydate = fcert.get("payDate2").substring(4, 6);
						}
						policyNo = fcert.get("policyNo");
					}
					System.out.println("before policy : " + policyNo);
					// At end of file the last policy's total is flushed here, since no later
					// policy change will do it.
					okk = fcert.next();
					if (!okk) {
						String[] scn = new String[4];
						scn[0] = policyNo;
						scn[1] = paydate;
						scn[2] = sumcancel;
						sumcancel = M.clears('0', 13);
						if (M.cmps(scn[2], "0") > 0) {
							vcn.add(scn);
						}
					}
				} else {
					System.out.println("th policy : " + policyNo + " cert  " + fcert.get("policyNo"));
					String[] scn = new String[4];
					scn[0] = policyNo;
					scn[1] = paydate;
					scn[2] = sumcancel;
					sumcancel = M.clears('0', 13);
					// A row is kept only when its total is above 0.
					if (M.cmps(scn[2], "0") > 0) {
						vcn.add(scn);
					}
					System.out.println("th size vcn ; " + vcn.size() + " 0 : " + scn[0] + " 1 : " + scn[1] + " 2 : " + scn[2]);
					okk = false;
					break;
				}
			}
			rmonth = M.setlen(M.addnum(rmonth, "01"), 2);
		}
		v.add(vcn);
		System.out.println("size v ; " + v.size());

		rmonth = smonth;
		// Claim scan: same months and scan as above, but statuses D and T add amounts and policyNo
		// advances on every certificate.
		for (i = 0; i < 3; i++) {// loop วนเดือน

			policyNo = "M005";
			boolean okk = fcert.equalGreat(policyNo);

			while (okk) {// วนหา policyno

				boolean th = MortgageService.isPolicyToRein5Million(fcert.get("policyNo"));
				if (th) {

					// Claim rows are kept at 0 too, so every policy change writes a row.
					if (!policyNo.equals(fcert.get("policyNo"))) {
						String[] scl = new String[4];
						scl[0] = policyNo;
						scl[1] = paydate;
						scl[2] = claimAmount;
						claimAmount = M.clears('0', 13);
						if (M.cmps(scl[2], "0") >= 0) {
							vcl.add(scl);
						}
					}
					if ((fcert.get("statCer").equals("D")) || (fcert.get("statCer").equals("T"))) { // เงึอนไขจ่ายเคลม

						// amount2 counts only when payDate1 misses the month, so a certificate
						// adds at most one amount.
						if (M.cmps(fcert.get("payDate1").substring(0, 6), year + rmonth) >= 0 && M.cmps(fcert.get("payDate1").substring(0, 6), year + rmonth) <= 0
								&& M.cmps(fcert.get("effectiveDate"), "25540101") >= 0) {
							claimAmount = M.addnum(claimAmount, fcert.get("amount1"), 2);
							paydate = fcert.get("payDate1").substring(4, 6);
						} else if (M.cmps(fcert.get("payDate2").substring(0, 6), year + rmonth) >= 0 && M.cmps(fcert.get("payDate2").substring(0, 6), year + rmonth) <= 0) {
							claimAmount = M.addnum(claimAmount, fcert.get("amount2"), 2);
							paydate = fcert.get("payDate2").substring(4, 6);
						}
					}
					policyNo = fcert.get("policyNo");
					okk = fcert.next();

				} else {
					String[] scl = new String[4];
					scl[0] = policyNo;
					scl[1] = paydate;
					scl[2] = claimAmount;
					claimAmount = M.clears('0', 13);
					if (M.cmps(scl[2], "0") >= 0) {
						vcl.add(scl);
					}
					okk = false;
					break;
				}
			}
			rmonth = M.setlen(M.addnum(rmonth, "01"), 2);
		}
		v.add(vcl);
		System.out.println("size v ; " + v.size());

		// The claim total left after the claim scan, divided by 3, is copied into every premium
		// row.
		liability = M.divide(claimAmount, "3", 2);

		// end claim

		fcert.start(2);
		// The key is M005 plus year and smonth, the same policyNo + certyyyymm form it takes after
		// each row change.
		key = "M005" + year + smonth;
		boolean ok = fcert.equalGreat(key);
		// No certificate at or after the key: only the refund and claim lists are returned.
		if (!ok) {
			return v;
		}
		policyNo = fcert.get("policyNo");
		rpol = MortgageService.accessMortPolicy("EQUAL", fcert.get("policyNo"));
		while (true) {
			boolean th = MortgageService.isPolicyToRein5Million(fcert.get("policyNo"));
			// A failing policy sets ok to false, which writes the pending row and returns.
			if (!th) {
				ok = false;
			}

			// A passing policy's certificates with cert month outside year+smonth to year+emonth
			// are skipped; if next() finds nothing, ok stays false and the row closes below.
			if (th && fcert.get("certyyyymm").compareTo(year + smonth) < 0 || th && fcert.get("certyyyymm").compareTo(year + emonth) > 0) {

				ok = fcert.next();
				if (ok) {
					continue;
				}
			}
			if (ok && M.cmps(fcert.get("effectiveDate"), "25540101") < 0) {
				ok = fcert.next();
				if (ok) {
					continue;
				}
			}

			// A row is closed when the policy or cert month changes, or when input ends. The key's
			// characters from index 4 hold the year and month, and its last two characters the month.
			if (!policyNo.equals(fcert.get("policyNo")) || key.substring(4).compareTo(fcert.get("certyyyymm")) != 0 || !ok) {
				// Row items: 0 reinsur total, 1 premium, 2 net, 3 month, 4 policy, 5 commission, 6
				// admin, 7 marketing, 8 staff, 9 liability, 10 refunds, 11 to 13 premium times
				// ex[1..3] over 100; premium 3000 and ex[1] 5 give 150.00.
				String[] st = new String[14];
				st[0] = sumrein;
				st[1] = sumprere;
				st[2] = sumnet;
				st[3] = key.substring(key.length() - 2);
				st[4] = policyNo;
				st[5] = sumcom;
				st[6] = sumadmin;
				st[7] = summarket;
				st[8] = sumstaff;
				st[9] = liability;
				st[10] = sumcancel;
				st[11] = M.divide(M.multiply(sumprere, ex[1], 2), "100", 2);
				st[12] = M.divide(M.multiply(sumprere, ex[2], 2), "100", 2);
				st[13] = M.divide(M.multiply(sumprere, ex[3], 2), "100", 2);

				va.add(st);
				if (!ok) {
					v.add(va);
					System.out.println("end of Program v.size() ===>" + va.size());
					return v;
				}

				// The reset happens before the current certificate is added, so that certificate
				// opens the next row.
				sumrein = M.clears('0', 13);
				sumprere = M.clears('0', 13);
				sumnet = M.clears('0', 13);
				sumcom = M.clears('0', 13);
				sumadmin = M.clears('0', 13);
				summarket = M.clears('0', 13);
				sumstaff = M.clears('0', 13);
				sumcancel = M.clears('0', 13);
				sumliability = M.clears('0', 13);
				policyNo = fcert.get("policyNo");
				key = fcert.get("policyNo") + fcert.get("certyyyymm");
				numday = DateInfo.dayOfMonth(fcert.get("certyyyymm"));
				fmonth = fcert.get("certyyyymm") + "01";
				lmonth = fmonth.substring(0, 6) + M.itoc(numday);

				rpol = MortgageService.accessMortPolicy("EQUAL", fcert.get("policyNo"));
			}

			if (M.cmps(fcert.get("effectiveDate"), "25540101") < 0) {
				ok = fcert.next();
				continue;
			}

			Rpersondetail rperson = MortgageService.getPersonDetail(fname, fperson, fcomp, fcert.get("nameID"));

			// Key: type, rate, 01, sex, period; lifeSum 1000000 and sumrate 5 give suminsur
			// 5000.00. With no match, suminsur and reten keep the previous values.
			if (fsum.equal(rpol.get("type") + rpol.get("rate") + "01" + rperson.get("sex") + fcert.get("period"))) {
				suminsur = M.divide(M.multiply(fcert.get("lifeSum"), fsum.get("sumrate"), 0), "1000", 2);
				reten = M.rshift(M.undot(M.divide(suminsur, "2", 1)), 1, '0'); // มาตรฐาน
			}

			premium = M.addnum(fcert.get("extraPremium"), fcert.get("lifePremium"), 2);
			premium = M.addnum(premium, fcert.get("tpdPremium"), 2);
			premium = M.addnum(premium, fcert.get("extraTpdPremium"), 2);
			if (M.cmps(suminsur, limit) > 0) {
				suminsur = limit;
			}
			// ### begin choice pro-rate ###
			premium = M.rshift(M.undot(premium), 2, '0');
			// Above the limit, lifeSum 8000000 and a premium value of 12000 give 12000 × 5000000 /
			// 8000000 = 7500, then a third, 2500.00, with reinsur 5000000 / 3; otherwise both are
			// simple thirds.
			if (M.cmps(fcert.get("lifeSum"), limit) > 0) {
				reinsur = M.divide(limit, "3", 2);
				premium = M.divide(M.multiply(premium, limit, 0), fcert.get("lifeSum"), 0);
				premium = M.divide(premium, "3", 2);
			} else {
				reinsur = M.divide(fcert.get("lifeSum"), "3", 0);
				premium = M.divide(premium, "3", 2);
			}
			// ### end choice pro-rate ###
			sumprere = M.addnum(premium, sumprere);
			// Commission 28% plus 7% of it, admin 3%, marketing and staff 2% and 1% each plus 7%;
			// premium 2500.00 gives 749 + 75 + 53.50 + 26.75 = 904.25 deducted, net 1595.75.
			buf = M.multiply(premium, "0.28", 2);
			deduct = buf;
			buf = M.multiply(buf, "0.07", 2);
			deduct = M.addnum(deduct, buf, 2);
			sumcom = M.addnum(deduct, sumcom);
			buf = M.multiply(premium, "0.03", 2);
			sumadmin = M.addnum(buf, sumadmin);
			deduct = M.addnum(deduct, buf, 2);
			buf = M.multiply(premium, "0.02", 2);
			summarket = M.addnum(buf, summarket);
			deduct = M.addnum(deduct, buf, 2);
			buf = M.multiply(buf, "0.07", 2);
			summarket = M.addnum(buf, summarket);
			deduct = M.addnum(deduct, buf, 2);
			buf = M.multiply(premium, "0.01", 2);
			sumstaff = M.addnum(buf, sumstaff);
			deduct = M.addnum(deduct, buf, 2);
			buf = M.multiply(buf, "0.07", 2);
			sumstaff = M.addnum(buf, sumstaff);
			deduct = M.addnum(deduct, buf, 2);
			netprem = M.subnum(premium, deduct, 2);
			sumrein = M.addnum(reinsur, sumrein);
			sumnet = M.addnum(netprem, sumnet);

			// The loop leaves only through the return above, once next() fails or a policy fails
			// the test.
			ok = fcert.next();

		}
	}

}
