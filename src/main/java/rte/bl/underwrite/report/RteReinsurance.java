/*
 * Builds a three-year summary of new business grouped by NAR band. For the period year and the two
 * years before it, it reads the monthly nbtrans files from month 01 up to the period's month and
 * keeps only insureds in the chosen age group. It accumulates policy count and premium per (year,
 * band) in a keyed temp file. After each year's months, findClaim adds that year's claims into the
 * same buckets. Missing bands are then padded with zero rows, and the result is three Vectors of
 * {nar, num, premium, claim, comp} rows.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;

/** สรุปข้อมูลการทำประกันชีวิตต่อ ของพนง. รับประกันภัย
 */
public class RteReinsurance extends Mrte {
	/**
	 * Keyed summary file shared by result and findClaim; each record is one (year, NAR band)
	 * bucket.
	 */
	TempFile temp;
	Mrecord nb;
	String yymm;

	/**
	 * Field names and widths for the temp file; year (4) and nar (2) form the single key, so a
	 * lookup key is six characters, such as "2009" + "03".
	 */
	String[] field = { "year", "nar", "num", "premium", "claim", "comp" };
	int[] length = { 4, 2, 5, 10, 2, 9 };
	String[] key = { "year", "nar" };

	/** check parameter
	 * @period String yyyymm คือ period ที่ต้องการพิมพ์ report * @age  String ที่ต้องการ, ถ้า "1" = ต่ำกว่า 16 ปี, "2" มีอายุ 16 ปี ขึ้นไป
	 */
	public boolean paramOK(Object obj) {
		//          "yyyymm"   ,   "age"
		return CheckParam.checkStringArray(obj, 2);
	}

	public Object result(Object obj) throws Exception {
		String[] pr = (String[]) obj;
		String period = pr[0];
		String age = pr[1];
		System.out.println("---------- RteReinsurance --------- " + period);

		//---- create temp file for summation
		temp = new TempFile(field, length);
		temp.setNoOfKey(1);
		temp.setKey(0, key);

		// Months 01 through this month are read for each year; for example, period "200903" gives
		// toMonth 3 and reads the files for months 01, 02 and 03.
		int toMonth = M.ctoi(pr[0].substring(4, 6));
		System.out.println("to -----.>> " + toMonth);
		String yy = pr[0].substring(0, 4);

		//วนปี
		for (int ii = 0; ii < 3; ii++) {
			String mm = "01";

			//วนเดือน
			for (int i = 0; i < toMonth; i++) {
				System.out.println("yyyymm = " + yy + mm);
				nb = CFile.opens("nbtrans" + yy + mm + "@cunderwrite");
				boolean endFlag = nb.first();

				String sumPremium = "0";
				int ii1 = 0;
				while (endFlag) {
					if (M.cmps(yy, "2007") == 0) {
						sumPremium = M.addnum(sumPremium, nb.get("premiumLife"));
						sumPremium =
							M.addnum(sumPremium, nb.get("premiumTerm"));
						sumPremium = M.addnum(sumPremium, nb.get("extraPmLife"));
						sumPremium = M.addnum(sumPremium, nb.get("extraPmTerm"));
						ii1++;
					}

					if (!chkAge(age, nb.get("insuredAge"))) { //ต้องการอายุไหน ?
						endFlag = nb.next();
						continue;
					}

					// NAR is the retained and reinsured present values for life and term plus
					// sumLife and sumTerm, summed as strings with M.addnum and then mapped to a
					// two-digit band.
					String totalSum =
						M.addnum(nb.get("sumLife"), nb.get("sumTerm"));

					String nar =
						M.addnum(
							M.addnum(
								M.addnum(
									M.addnum(
										nb.get("pvRetLife"),
										nb.get("pvRetTerm")),
									nb.get("pvReLife")),
								nb.get("pvReTerm")),
							totalSum);
					nar = lengthNAR(nar);
					// A hit loads the existing bucket for update. A miss starts a new record
					// zeroed by initRecord('0'), so num and premium accumulate from zero. The same
					// flag later chooses between add and update.
					boolean dupKey = temp.equal(yy + nar);
					if (!dupKey) {
						temp.newRecord();
						temp.initRecord('0');
						temp.set("year", yy);
						temp.set("nar", nar);
					}

					temp.set("num", M.inc(temp.get("num")));
					String pmt =
						M.addnum(
							nb.get("premiumLife"),
							nb.get("premiumTerm"));
					pmt = M.addnum(pmt, nb.get("extraPmTerm"));
					pmt = M.addnum(pmt, nb.get("extraPmLife"));
					temp.set("premium", M.addnum(temp.get("premium"), pmt));
					findPolicyType(nb.get("policyNo"));

					endFlag = nb.next();
					if (!dupKey)
						temp.add();
					else
						temp.update();
				}
				System.out.println(
					"premium year "
						+ yy
						+ mm
						+ " ---->> "
						+ sumPremium
						+ "     count = "
						+ ii1);
				mm = M.inc(mm);
			}
			// Claims are added only after all of the year's months, so the buckets created by that
			// year's new business exist for findClaim to match.
			findClaim(yy);

			yy = M.dec(yy);
		}

		Vector result = new Vector();
		Vector BB = new Vector();
		Vector AA = new Vector();
		Vector AAA = new Vector();

		System.out.println("year:range:num:premium:claim:");
		// Inserts a zero record for every band 01 to 13 in each of the three years where none
		// exists, so each returned year vector lists every band.
		for (int ii = 1; ii < 14; ii++) {
			boolean dupKey = temp.equal(pr[0].substring(0, 4) + M.setlen(M.itoc(ii), 2));
			if (!dupKey) {
				temp.newRecord();
				temp.initRecord('0');
				temp.set("year", pr[0].substring(0, 4));
				temp.set("nar", M.setlen(M.itoc(ii), 2));
				temp.add();
			}
			dupKey = temp.equal(M.dec(pr[0].substring(0, 4)) + M.setlen(M.itoc(ii), 2));
			if (!dupKey) {
				temp.newRecord();
				temp.initRecord('0');
				temp.set("year", M.dec(pr[0].substring(0, 4)));
				temp.set("nar", M.setlen(M.itoc(ii), 2));
				temp.add();
			}
			dupKey = temp.equal(M.dec(M.dec(pr[0].substring(0, 4))) + M.setlen(M.itoc(ii), 2));
			if (!dupKey) {
				temp.newRecord();
				temp.initRecord('0');
				temp.set("year", M.dec(M.dec(pr[0].substring(0, 4))));
				temp.set("nar", M.setlen(M.itoc(ii), 2));
				temp.add();
			}
		}
		for (boolean end = temp.first(); end; end = temp.next()) {
			System.out.println(
				temp.get("year")
					+ ":"
					+ temp.get("nar")
					+ ":"
					+ temp.get("num")
					+ ":"
					+ M.setlen(temp.get("premium"), 9)
					+ ":"
					+ temp.get("claim")
					+ ":"
					+ temp.get("comp"));
			String[] res =
				new String[] {
					temp.get("nar"),
					temp.get("num"),
					temp.get("premium"),
					temp.get("claim"),
					temp.get("comp")};
			// Rows are routed by their year; res carries no year, so its position in the result is
			// the only year marker.
			if (M.cmps(pr[0].substring(0, 4), temp.get("year")) == 0) AAA.addElement(res);  //ปีปัจจุบัน
			else if (M.cmps(M.dec(pr[0].substring(0, 4)), temp.get("year")) == 0) BB.addElement(res); //ปี - 1
			else if (M.cmps(M.dec(M.dec(pr[0].substring(0, 4))), temp.get("year")) == 0) AA.addElement(res); //ปี - 2

		}
		result.addElement(AAA); //ปีปัจจุบัน
		result.addElement(BB); //ปี - 1
		result.addElement(AA); //ปี - 2
		return result;
	}

	String  findPolicyType(String policyNo) {

		Result res = PublicRte.getResult("blmaster","rte.ForwardRequest",
		   new Object[] { "searchmaster", 
				"rte.search.master.FindPolicyTypeByPolicyNo", 
				policyNo });
		
		if ( res.status() == 0 )
			return (String) res.value();
		else
		   return "";
	}

	/** 
	 * @ageMode String ต้องการอายุไหน "1" = ต่ำกว่า 16 ปี, "2" มีอายุ 16 ปี ขึ้นไป
	*/
	boolean chkAge(String ageMode, String age) {

		// Any ageMode not starting with '1' selects 16 and over. The age is compared with "16"
		// through M.cmps; for example, ageMode "1" with age "12" passes.
		if (ageMode.charAt(0) == '1') {

			if (M.cmps(age, "16") < 0)
				return true;
			else
				return false;

		} else {

			if (M.cmps(age, "16") >= 0)
				return true;
			else
				return false;
		}
	}

	/** หายอด claim */
	void findClaim(String yy) throws Exception {
		// The whole claim file is scanned once per year. A claim counts only when its eventDate
		// year equals yy, its NAR is above zero, and a bucket for that year and band already
		// exists. Claims in bands with no new business that year are therefore not counted.
		Mrecord claim = CFile.opens("claim@cunderwrite");

		for (boolean f = claim.first(); f; f = claim.next()) {
			if (M.cmps(yy, claim.get("eventDate").substring(0, 4)) == 0) {
				String nar = M.addnum(claim.get("narLife"), claim.get("narTerm"));
				if (M.cmps(nar,"0000000000")>0) {
					String range = lengthNAR(nar);
					if (temp.equal(yy + range)) {
						System.out.println("NAR = " + nar + "   cession = " + claim.get("cession"));
						String claimPm = M.addnum(claim.get("totalLife"), claim.get("totalTerm"));
						// Each matched claim adds one to claim and adds totalLife plus totalTerm
						// to comp.
						temp.set("claim", M.inc(temp.get("claim")));
						temp.set("comp", M.addnum(temp.get("comp"), claimPm));
						temp.update();
					}
				}
			}
		}

	}

	/** หาช่วงของ NAR */
	String lengthNAR(String sum) {
		String nar;
		// Bands: up to 3,000,000 is 01; one-million steps up to 10,000,000 give 02 to 08;
		// two-million steps up to 18,000,000 give 09 to 12; anything above is 13. For example,
		// 4,500,000 is 03.
		if (M.cmps(sum, "3000000") <= 0)
			nar = "01";
		else if (
			M.cmps(sum, "3000001") >= 0
				&& M.cmps(sum, "4000000") <= 0)
			nar = "02";
		else if (
			M.cmps(sum, "4000001") >= 0
				&& M.cmps(sum, "5000000") <= 0)
			nar = "03";
		else if (
			M.cmps(sum, "5000001") >= 0
				&& M.cmps(sum, "6000000") <= 0)
			nar = "04";
		else if (
			M.cmps(sum, "6000001") >= 0
				&& M.cmps(sum, "7000000") <= 0)
			nar = "05";
		else if (
			M.cmps(sum, "7000001") >= 0
				&& M.cmps(sum, "8000000") <= 0)
			nar = "06";
		else if (
			M.cmps(sum, "8000001") >= 0
				&& M.cmps(sum, "9000000") <= 0)
			nar = "07";
		else if (
			M.cmps(sum, "9000001") >= 0
				&& M.cmps(sum, "10000000") <= 0)
			nar = "08";
		else if (
			M.cmps(sum, "10000001") >= 0
				&& M.cmps(sum, "12000000") <= 0)
			nar = "09";
		else if (
			M.cmps(sum, "12000001") >= 0
				&& M.cmps(sum, "14000000") <= 0)
			nar = "10";
		else if (
			M.cmps(sum, "14000001") >= 0
				&& M.cmps(sum, "16000000") <= 0)
			nar = "11";
		else if (
			M.cmps(sum, "16000001") >= 0
				&& M.cmps(sum, "18000000") <= 0)
			nar = "12";
		else
			nar = "13";
		return nar;
	}
}
