/*
 * Builds the accident version of the three-year NAR summary, with the same monthly scan, age
 * filter and (year, band) buckets of count and premium. A policy counts only when its commencement
 * year lies within the two years up to the scanned year. Its NAR uses the accident present values.
 * Each counted policy looks up its own claim by cession number instead of a yearly claim scan.
 * There are seven bands, and the result is three Vectors of {nar, num, premium, claim, comp} rows
 * for the period year, year - 1 and year - 2.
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
public class RteReinsuranceAccident extends Mrte {
	/**
	 * Keyed summary file shared across the month loop; its key is year (4) plus nar (2).
	 */
	TempFile temp;
	Mrecord nb;
	String yymm;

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
		System.out.println("---------- RteReinsurance NAR (Accident) --------- " + period);
		System.out.println("age = " + age);

		//---- create temp file for summation
		temp = new TempFile(field, length);
		temp.setNoOfKey(1);
		temp.setKey(0, key);

		// toMonth comes from characters 4 to 6 of the period; for example, "200906" reads months
		// 01 to 06 of each year.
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

				while (endFlag) {

					String date = nb.get("commencementDate").substring(0, 4);
					// Keeps records whose commencement year is yy, yy - 1 or yy - 2; for example,
					// scanning 2009 accepts 2007 to 2009. Other records are skipped with
					// nb.next().
					if (M.cmps(yy, date) >= 0
						&& M.cmps(M.dec(M.dec(yy)), date) <= 0) {
						if (!chkAge(age, nb.get("insuredAge"))) { //ต้องการอายุไหน ?
							endFlag = nb.next();
							continue;
						}
						System.out.println("InsuredAge = "+nb.get("insuredAge"));
						String totalSum =
							M.addnum(nb.get("sumLife"), nb.get("sumTerm"));

						// Accident NAR is pvRetAcc plus pvReAcc plus sumLife and sumTerm.
						String nar =
							M.addnum(
								M.addnum(
									nb.get("pvRetAcc"),
									nb.get("pvReAcc")),
								totalSum);
						nar = lengthNAR(nar);
						// A found bucket is updated. A missing one is created zeroed, so the
						// increments below start from zero.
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
						temp.set(
							"premium",
							M.addnum(temp.get("premium"), pmt));
						findPolicyType(nb.get("policyNo"));

						// findClaim returns "T" followed by the claim amount, or "F0". The first
						// character decides, and substring(1) is the amount; for example,
						// "T150000" adds one claim and 150000 to comp.
						String claim = findClaim(nb.get("cession"));
						if (claim.charAt(0) == 'T') {
							temp.set("claim", M.inc(temp.get("claim")));
							temp.set(
								"comp",
								M.addnum(temp.get("comp"), claim.substring(1)));
						}

						endFlag = nb.next();
						if (!dupKey)
							temp.add();
						else
							temp.update();
					} else
						endFlag = nb.next();
				}
				mm = M.inc(mm);
			}
			yy = M.dec(yy);
		}

		Vector result = new Vector();
		Vector BB = new Vector();
		Vector AA = new Vector();
		Vector AAA = new Vector();

		System.out.println("year:range:num:premium:claim:");
		// Pads bands 01 to 07 for all three years with zero rows, so each returned year vector
		// lists every band.
		for (int ii = 1; ii < 8; ii++) {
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
			// Rows go to the vector of their year, because res itself carries no year.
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

		// An ageMode starting with '1' keeps ages below "16" as compared by M.cmps; any other
		// value keeps 16 and over.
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
	String findClaim(String cession) throws Exception {
		// Opens the claim file on each call. A claim counts only if the record that great(cession)
		// positions on carries exactly this cession, and its amount is totalLife plus totalTerm.
		String claimResult = "F";
		String claimPm = "0";
		Mrecord claim = CFile.opens("claim@cunderwrite");

		if (claim.great(cession)) {
			System.out.println("cession ---->> " + cession);
			if( claim.get("cession").equals(cession) ){
					claimResult = "T";
					claimPm = M.addnum(claim.get("totalLife"), claim.get("totalTerm"));				
			}			
		}
		System.out.println("findClaim ---->> " + claimResult + claimPm);
		return claimResult + claimPm;
	}

	/** หาช่วงของ NAR */
	String lengthNAR(String sum) {
		String nar;
		// Bands in one-million steps: up to 3,000,000 is 01, up to 8,000,000 reaches 06, and
		// anything above is 07. For example, 6,500,000 is 05.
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
		else 
			nar = "07";
		return nar;
	}
}
