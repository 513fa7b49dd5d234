/*
 * Builds a count report of direct-marketing policies, grouped by yearly premium band, age and sex,
 * and hands it to RteRpt. makeReport opens the policy, person and dmmaster files into fields.
 * setTemp then seeds an 18-row temp table keyed by premium band, and startCreateFile fills it.
 * startCreateFile scans two policy-number ranges, resolves each policy's person and application,
 * picks a column with getFill and a row key with getRate or getRate1, and adds one to that cell.
 * It then derives row totals, per-plan subtotal rows and a grand-total row. The record fields and
 * temp are shared across these methods, so setTemp must run before startCreateFile.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RtePremiumYear implements UnwRpt {
	/**
	 * Record cursors opened once in makeReport and shared by startCreateFile; each equal or next
	 * call moves the cursor and changes the values get returns.
	 */
	Mrecord ordmast,indmast,name,person,dmM;
	/**
	 * Count table with one row per premium band, keyed by the premium field; the m, f and t
	 * columns hold male, female and combined counts per age band, with column 6 as the row total.
	 */
	TempMasicFile temp;

	/**
	 * args must hold at least three entries: the application server and report file name passed to
	 * RteRpt, and an option where "1" limits counting to policy statuses I, A and J. Status 2 is
	 * recorded when the temp table is empty; otherwise its rows are copied out and status 1 is
	 * recorded.
	 */
	public void makeReport(String[] args) throws Exception {

		String appserv = args[0];
		String filename = args[1];
		String op = args[2];

		ordmast = CFile.opens("ordmast@mstpolicy");
		indmast = CFile.opens("indmast@mstpolicy");
		name = CFile.opens("name@mstperson");
		person = CFile.opens("person@mstperson");
		dmM = CFile.opens("dmmaster@cunderwrite");
		
		setTemp();
				
		startCreateFile(op);
		
		if (temp.fileSize() == 0) {RteRpt.insertReportStatus(appserv, filename, 2); return;}
		
		RteRpt.recToTemp(temp,filename);
		
		RteRpt.insertReportStatus(appserv, filename, 1);
	}
	
	/**
	 * Creates the temp table and inserts 18 zeroed rows with premium keys 0 to 17, six per plan
	 * type. startCreateFile can then find every band by key with temp.equal and only needs update,
	 * not insert, while counting.
	 */
	private void setTemp() throws Exception {
		String[] fieldName = { "planType","premium",
				"m1","m2","m3","m4","m5","m6",
				"f1","f2","f3","f4","f5","f6",
				"t1","t2","t3","t4","t5","t6"};
		int[] lenField = { 2,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,9,};
		String[] key = { "premium" };
		temp = new TempMasicFile("rptcunw",fieldName,lenField);
		temp.keyField(false,false,key);
		temp.buildTemp();
		int j = 0;
		for (int i=1;i<7;i++) {
			temp.set("planType","O");
			temp.set("premium",j++ + "");
			temp.set("m1","0");temp.set("m2","0");temp.set("m3","0");temp.set("m4","0");temp.set("m5","0");temp.set("m6","0");
			temp.set("f1","0");temp.set("f2","0");temp.set("f3","0");temp.set("f4","0");temp.set("f5","0");temp.set("f6","0");
			temp.set("t1","0");temp.set("t2","0");temp.set("t3","0");temp.set("t4","0");temp.set("t5","0");temp.set("t6","0");
			temp.insert();
		}
		for (int i=1;i<7;i++) {
			temp.set("planType","PA");
			temp.set("premium",j++ + "");
			temp.set("m1","0");temp.set("m2","0");temp.set("m3","0");temp.set("m4","0");temp.set("m5","0");temp.set("m6","0");
			temp.set("f1","0");temp.set("f2","0");temp.set("f3","0");temp.set("f4","0");temp.set("f5","0");temp.set("f6","0");
			temp.set("t1","0");temp.set("t2","0");temp.set("t3","0");temp.set("t4","0");temp.set("t5","0");temp.set("t6","0");
			temp.insert();
		}
		for (int i=1;i<7;i++) {
			temp.set("planType","I");
			temp.set("premium",j++ + "");
			temp.set("m1","0");temp.set("m2","0");temp.set("m3","0");temp.set("m4","0");temp.set("m5","0");temp.set("m6","0");
			temp.set("f1","0");temp.set("f2","0");temp.set("f3","0");temp.set("f4","0");temp.set("f5","0");temp.set("f6","0");
			temp.set("t1","0");temp.set("t2","0");temp.set("t3","0");temp.set("t4","0");temp.set("t5","0");temp.set("t6","0");
			temp.insert();
		}
		
	}
	
	/**
	 * Counts policies into the temp rows, then builds totals in three passes: per-row totals,
	 * per-plan sums written into rows 5, 11 and 17, and a new row 18 holding the grand total.
	 */
	private void startCreateFile(String op) throws Exception {
		String sysDate = DateInfo.sysDate();
		// These are declared outside the loops, so a policy whose dmmaster or application lookup
		// misses reuses the yymm or sumPremium left by the previous policy.
		String sex = "",age = "",sumPremium = "", yymm = "", mode = "";

		// First range: ordmast policies from 90000000 up to, but not including, 92000000; getRate
		// later splits this range at 91000000 into the O and PA bands.
		boolean st = ordmast.equalGreat("90000000");
		while (st && M.cmps(ordmast.get("policyNo"),"92000000")==-1) {
			// Policies without a matching name record are skipped, and the person lookup in the
			// next condition must also succeed.
			if (!name.equal(ordmast.get("nameID"))) {st = ordmast.next();continue;}
			String sta = ordmast.get("policyStatus1");
			// With any op other than "1" every status passes; with op "1" only I, A or J pass.
			if ((!op.equals("1") || sta.equals("I") || sta.equals("A") || sta.equals("J")) && person.equal(name.get("personID"))) {
				mode = ordmast.get("mode");
				// A mode of "0" is counted as 12, which is the multiplier used for the yearly
				// premium below.
				if (mode.equals("0")) mode = "12";
				age = Insure.getAge(person.get("birthDate"),sysDate);
				sex = person.get("sex");
				// yymm is the first four characters of referenceNo and selects which dmapplication
				// file holds this policy's application.
				if (dmM.equal(ordmast.get("policyNo"))) yymm = dmM.get("referenceNo").substring(0,4);
				
				Mrecord app = CFile.opens("dmapplication" + yymm + "@cunderwrite");
				app.start(1);
				if (app.equal(ordmast.get("policyNo"))) {
					// The yearly premium is mode times rider plus life premium, rounded to 0
					// decimals; for example, mode 12, rider 100 and life 900 give 12000.
					sumPremium = M.multiply(mode, M.addnum(app.get("riderPremium"), app.get("lifePremium")), 0);
				}
				// A result of "N" from getFill or getRate means the policy falls in no band and is
				// not counted.
				String fill = getFill(age,sex);
				if (fill.equals("N")) {st = ordmast.next();continue;}
				String rate = getRate(sumPremium,ordmast.get("policyNo"));
				if (rate.equals("N")) {st = ordmast.next();continue;}
				
				// Adds one to the chosen age/sex column of the band row. With the 12000 example, a
				// policy below 91000000 goes to row "0"; otherwise it goes to row "10".
				if (!temp.equal(rate)) {st = ordmast.next();continue;} else {temp.set(fill, M.addnum("1", temp.get(fill)));temp.update();}
			}
			st = ordmast.next();
		}

		// Second range: indmast policies from 92000000 up to, but not including, 93000000. These
		// are always treated as mode 12 and banded by getRate1 into keys 12-16.
		st = indmast.equalGreat("92000000");
		while (st && M.cmps(indmast.get("policyNo"),"93000000")==-1) {
			if (!name.equal(indmast.get("nameID"))) {st = indmast.next();continue;}
			String sta = indmast.get("policyStatus1");
			if ((!op.equals("1") || sta.equals("I") || sta.equals("A") || sta.equals("J")) && person.equal(name.get("personID"))) {
				mode = "12";
				age = Insure.getAge(person.get("birthDate"),sysDate);
				sex = person.get("sex");
				if (dmM.equal(indmast.get("policyNo"))) yymm = dmM.get("referenceNo").substring(0,4);
				
				Mrecord app = CFile.opens("dmapplication" + yymm + "@cunderwrite");
				app.start(1);
				if (app.equal(indmast.get("policyNo"))) {
						sumPremium = M.multiply(mode, M.addnum(app.get("riderPremium"), app.get("lifePremium")), 0);
				}
				String fill = getFill(age,sex);
				if (fill.equals("N")) {st = indmast.next();continue;}
				String rate = getRate1(sumPremium,indmast.get("policyNo"));
				if (rate.equals("N")) {st = indmast.next();continue;}
				
				if (!temp.equal(rate)) {st = indmast.next();continue;} else {temp.set(fill, M.addnum("1", temp.get(fill)));temp.update();}
			}
			st = indmast.next();
		}
		// Row totals: column 6 sums columns 1 to 5, and each t column adds its m and f
		// counterparts. For example, m1=2, m2=3 and f1=1 give m6=5, f6=1, t1=3, t2=3 and t6=6.
		// This pass must run before the per-plan pass, which reads the derived columns.
		st = temp.first();
		while (st) {
			temp.set("m6", M.addnum(temp.get("m5"), M.addnum(temp.get("m4"), M.addnum(temp.get("m3"), M.addnum(temp.get("m1"), temp.get("m2"))))));
			temp.set("f6", M.addnum(temp.get("f5"), M.addnum(temp.get("f4"), M.addnum(temp.get("f3"), M.addnum( temp.get("f1"), temp.get("f2"))))));
			
			temp.set("t1",M.addnum(temp.get("m1"), temp.get("f1")));temp.set("t2",M.addnum(temp.get("m2"), temp.get("f2")));
			temp.set("t3",M.addnum(temp.get("m3"), temp.get("f3")));temp.set("t4",M.addnum(temp.get("m4"), temp.get("f4")));
			temp.set("t5",M.addnum(temp.get("m5"), temp.get("f5")));temp.update();temp.set("t6",M.addnum(temp.get("m6"), temp.get("f6")));temp.update();
			st = temp.next();
		}
		// Running sums per plan type: o for plan O, i for plan PA and t for plan I, each with
		// male, female and total columns 1 to 6.
		String om1 = "0", om2 = "0", om3 = "0", om4 = "0", om5 = "0", om6 = "0";
		String of1 = "0", of2 = "0", of3 = "0", of4 = "0", of5 = "0", of6 = "0";
		String ot1 = "0", ot2 = "0", ot3 = "0", ot4 = "0", ot5 = "0", ot6 = "0";
		String im1 = "0", im2 = "0", im3 = "0", im4 = "0", im5 = "0", im6 = "0";
		String if1 = "0", if2 = "0", if3 = "0", if4 = "0", if5 = "0", if6 = "0";
		String it1 = "0", it2 = "0", it3 = "0", it4 = "0", it5 = "0", it6 = "0";
		String tm1 = "0", tm2 = "0", tm3 = "0", tm4 = "0", tm5 = "0", tm6 = "0";
		String tf1 = "0", tf2 = "0", tf3 = "0", tf4 = "0", tf5 = "0", tf6 = "0";
		String tt1 = "0", tt2 = "0", tt3 = "0", tt4 = "0", tt5 = "0", tt6 = "0";
		
		// Subtotal rows 5, 11 and 17 are still all zero here, so including them in the sums adds
		// nothing; filling them before this pass would count those rows twice.
		st = temp.first();
		while (st) {
			if (temp.get("planType").trim().equals("O")) {
				om1 = M.addnum(om1,temp.get("m1"));om2 = M.addnum(om2,temp.get("m2"));
				om3 = M.addnum(om3,temp.get("m3"));om4 = M.addnum(om4,temp.get("m4"));
				om5 = M.addnum(om5,temp.get("m5"));om6 = M.addnum(om6,temp.get("m6"));
				
				of1 = M.addnum(of1,temp.get("f1"));of2 = M.addnum(of2,temp.get("f2"));
				of3 = M.addnum(of3,temp.get("f3"));of4 = M.addnum(of4,temp.get("f4"));
				of5 = M.addnum(of5,temp.get("f5"));of6 = M.addnum(of6,temp.get("f6"));
				
				ot1 = M.addnum(ot1,temp.get("t1"));ot2 = M.addnum(ot2,temp.get("t2"));
				ot3 = M.addnum(ot3,temp.get("t3"));ot4 = M.addnum(ot4,temp.get("t4"));
				ot5 = M.addnum(ot5,temp.get("t5"));ot6 = M.addnum(ot6,temp.get("t6"));
			} else if (temp.get("planType").equals("PA")) {
				im1 = M.addnum(im1,temp.get("m1"));im2 = M.addnum(im2,temp.get("m2"));
				im3 = M.addnum(im3,temp.get("m3"));im4 = M.addnum(im4,temp.get("m4"));
				im5 = M.addnum(im5,temp.get("m5"));im6 = M.addnum(im6,temp.get("m6"));
				
				if1 = M.addnum(if1,temp.get("f1"));if2 = M.addnum(if2,temp.get("f2"));
				if3 = M.addnum(if3,temp.get("f3"));if4 = M.addnum(if4,temp.get("f4"));
				if5 = M.addnum(if5,temp.get("f5"));if6 = M.addnum(if6,temp.get("f6"));
				
				it1 = M.addnum(it1,temp.get("t1"));it2 = M.addnum(it2,temp.get("t2"));
				it3 = M.addnum(it3,temp.get("t3"));it4 = M.addnum(it4,temp.get("t4"));
				it5 = M.addnum(it5,temp.get("t5"));it6 = M.addnum(it6,temp.get("t6"));
				
			} else {
				tm1 = M.addnum(tm1,temp.get("m1"));tm2 = M.addnum(tm2,temp.get("m2"));
				tm3 = M.addnum(tm3,temp.get("m3"));tm4 = M.addnum(tm4,temp.get("m4"));
				tm5 = M.addnum(tm5,temp.get("m5"));tm6 = M.addnum(tm6,temp.get("m6"));
				
				tf1 = M.addnum(tf1,temp.get("f1"));tf2 = M.addnum(tf2,temp.get("f2"));
				tf3 = M.addnum(tf3,temp.get("f3"));tf4 = M.addnum(tf4,temp.get("f4"));
				tf5 = M.addnum(tf5,temp.get("f5"));tf6 = M.addnum(tf6,temp.get("f6"));
				
				tt1 = M.addnum(tt1,temp.get("t1"));tt2 = M.addnum(tt2,temp.get("t2"));
				tt3 = M.addnum(tt3,temp.get("t3"));tt4 = M.addnum(tt4,temp.get("t4"));
				tt5 = M.addnum(tt5,temp.get("t5"));tt6 = M.addnum(tt6,temp.get("t6"));
			}
			st=temp.next();
		}
		
		// Writes each plan's sums into its subtotal row: 5 for O, 11 for PA and 17 for I.
		if (temp.equal("5")) {
			temp.set("m1",om1);temp.set("m2",om2);temp.set("m3",om3);temp.set("m4",om4);temp.set("m5",om5);temp.set("m6",om6);
			temp.set("f1",of1);temp.set("f2",of2);temp.set("f3",of3);temp.set("f4",of4);temp.set("f5",of5);temp.set("f6",of6);
			temp.set("t1",ot1);temp.set("t2",ot2);temp.set("t3",ot3);temp.set("t4",ot4);temp.set("t5",ot5);temp.set("t6",ot6);temp.update();
		}
		if (temp.equal("11")) {
			temp.set("m1",im1);temp.set("m2",im2);temp.set("m3",im3);temp.set("m4",im4);temp.set("m5",im5);temp.set("m6",im6);
			temp.set("f1",if1);temp.set("f2",if2);temp.set("f3",if3);temp.set("f4",if4);temp.set("f5",if5);temp.set("f6",if6);
			temp.set("t1",it1);temp.set("t2",it2);temp.set("t3",it3);temp.set("t4",it4);temp.set("t5",it5);temp.set("t6",it6);temp.update();
		}
		if (temp.equal("17")) {
			temp.set("m1",tm1);temp.set("m2",tm2);temp.set("m3",tm3);temp.set("m4",tm4);temp.set("m5",tm5);temp.set("m6",tm6);
			temp.set("f1",tf1);temp.set("f2",tf2);temp.set("f3",tf3);temp.set("f4",tf4);temp.set("f5",tf5);temp.set("f6",tf6);
			temp.set("t1",tt1);temp.set("t2",tt2);temp.set("t3",tt3);temp.set("t4",tt4);temp.set("t5",tt5);temp.set("t6",tt6);temp.update();
		}
		
		// grand total row
		temp.set("planType","Z");
		// Key 18 is not among the keys setTemp created, so insert adds a new row. Every field is
		// set first, so no value from row 17, last loaded by temp.equal, carries into it.
		temp.set("premium","18");
		temp.set("m1", M.addnum(om1,M.addnum(im1,tm1)));temp.set("m2", M.addnum(om2,M.addnum(im2,tm2)));
		temp.set("m3", M.addnum(om3,M.addnum(im3,tm3)));temp.set("m4", M.addnum(om4,M.addnum(im4,tm4)));
		temp.set("m5", M.addnum(om5,M.addnum(im5,tm5)));temp.set("m6", M.addnum(om6,M.addnum(im6,tm6)));
		
		temp.set("f1", M.addnum(of1,M.addnum(if1,tf1)));temp.set("f2", M.addnum(of2,M.addnum(if2,tf2)));
		temp.set("f3", M.addnum(of3,M.addnum(if3,tf3)));temp.set("f4", M.addnum(of4,M.addnum(if4,tf4)));
		temp.set("f5", M.addnum(of5,M.addnum(if5,tf5)));temp.set("f6", M.addnum(of6,M.addnum(if6,tf6)));
		
		temp.set("t1", M.addnum(ot1,M.addnum(it1,tt1)));temp.set("t2", M.addnum(ot2,M.addnum(it2,tt2)));
		temp.set("t3", M.addnum(ot3,M.addnum(it3,tt3)));temp.set("t4", M.addnum(ot4,M.addnum(it4,tt4)));
		temp.set("t5", M.addnum(ot5,M.addnum(it5,tt5)));temp.set("t6", M.addnum(ot6,M.addnum(it6,tt6)));
		temp.insert();
		
	}
	
	/**
	 * Maps age and sex to a count column: sex "M" uses the m columns, and any other sex value uses
	 * the f columns. Ages below 20, above 19 and below 30, above 29 and below 40, above 39 and
	 * below 50, and above 50 give columns 1 to 5. An age of exactly 50 matches none of these and
	 * returns "N".
	 */
	private String getFill(String age,String sex) throws Exception {
		if (sex.equals("M")) {
			if (M.cmps(age, "20")==-1) return "m1";
			if (M.cmps(age, "19")==1 && M.cmps(age, "30")==-1) return "m2";
			if (M.cmps(age, "29")==1 && M.cmps(age, "40")==-1) return "m3";
			if (M.cmps(age, "39")==1 && M.cmps(age, "50")==-1) return "m4";
			if (M.cmps(age, "50")==1) return "m5";
			return "N";
		}
		if (M.cmps(age, "20")==-1) return "f1";
		if (M.cmps(age, "19")==1 && M.cmps(age, "30")==-1) return "f2";
		if (M.cmps(age, "29")==1 && M.cmps(age, "40")==-1) return "f3";
		if (M.cmps(age, "39")==1 && M.cmps(age, "50")==-1) return "f4";
		if (M.cmps(age, "50")==1) return "f5";
		return "N";
	}
	/**
	 * Returns the temp row key for an ordmast policy: plan O keys 0-4 below 91000000, plan PA keys
	 * 6-10 otherwise, or "N" when no band matches. For example, sumPremium 25000 is above 20001
	 * and below 30001, giving "1" below 91000000 and "10" otherwise.
	 */
	private String getRate(String sumPremium,String policyNo) throws Exception {
		if (M.cmps(policyNo, "91000000") == -1) {
			if (M.cmps(sumPremium, "9999") == 1 && M.cmps(sumPremium, "20001") == -1) return "0";
			if (M.cmps(sumPremium, "20001") == 1 && M.cmps(sumPremium, "30001") == -1) return "1";
			if (M.cmps(sumPremium, "30001") == 1 && M.cmps(sumPremium, "40001") == -1) return "2";
			if (M.cmps(sumPremium, "40001") == 1 && M.cmps(sumPremium, "50001") == -1) return "3";
			if (M.cmps(sumPremium, "50000") == 1) return "4";
			return "N";
		}
		if (M.cmps(sumPremium, "889") == 1  && M.cmps(sumPremium, "2001") == -1) return "6";
		if (M.cmps(sumPremium, "2000") == 1 && M.cmps(sumPremium, "3001") == -1) return "7";
		if (M.cmps(sumPremium, "3000") == 1 && M.cmps(sumPremium, "4001") == -1) return "8";
		if (M.cmps(sumPremium, "4000") == 1 && M.cmps(sumPremium, "5001") == -1) return "9";
		if (M.cmps(sumPremium, "5001") == 1 ) return "10";
		return "N";
	}
	private String getRate1(String sumPremium,String policyNo) throws Exception {
		if (M.cmps(sumPremium, "2999") == 1 && M.cmps(sumPremium, "5001") == -1) return "12";
		if (M.cmps(sumPremium, "5000") == 1 && M.cmps(sumPremium, "7001") == -1) return "13";
		if (M.cmps(sumPremium, "7000") == 1 && M.cmps(sumPremium, "9001") == -1) return "14";
		if (M.cmps(sumPremium, "9000") == 1 && M.cmps(sumPremium, "10001") == -1) return "15";
		if (M.cmps(sumPremium, "10001") == 1) return "16";
		return "N";
	}
}
