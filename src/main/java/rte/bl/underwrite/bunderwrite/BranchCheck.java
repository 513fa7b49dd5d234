/*
 * Remote entry that runs underwriting checks for one branch temp policy. It turns the company code
 * and temp policy code into a file suffix and an application number. It then loads the application
 * and its related rows and picks a PA, industrial or ordinary checker by plan code. The checker
 * runs in check-through mode, medical and insured totals are stored when present, and the result
 * is the conclusion file name or null.
 */
package rte.bl.underwrite.bunderwrite;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.application.CInsertApplication;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.MessageText;

public class BranchCheck extends Mrte
{
	public boolean paramOK(Object obj) {
		return CheckParam.checkStringArray(obj, 2); //corp, tghcode
	}

	public Object result(Object obj) throws Exception {
		String[] param = (String[]) obj;
		String cp = param[0], tghcode = param[1];
		int ch = BU.CHECK_THROUGH;
		// The first two returned elements are used as the file suffix and the application key.
		String [] ref = (String[]) new CInsertApplication().result(new String []{"BBB", tghcode, cp});
		String surfix = ref[0], aftno = ref[1];
		Mrecord appln = CFile.opens("cunderwrite", "appln"+surfix);
		if (!appln.equal(aftno)) exit(MessageText.RECORD_NOT_FOUND, 9);
		Mrecord adr = CFile.opens("cunderwrite", "adr"+surfix);
		Mrecord hkbn = CFile.opens("cunderwrite", "hkbn"+surfix);
		Mrecord nbapln = CFile.opens(cp, "nbapplication");
		System.out.println("CK 1 " + surfix + " " + aftno);
		String province1 = "", province2 = "";
		// The temp policy must exist in the branch application file; the provinces come from its
		// record.
		if (!nbapln.equal(tghcode)) exit(MessageText.RECORD_NOT_FOUND, 9);
		province1 = nbapln.get("province1");
		province2 = nbapln.get("province2");
		Record hkbnRec = null;
		// The co-insured record is passed only when hkbn has a row; otherwise OrdCheck gets null.
		if (hkbn.equal(aftno)) hkbnRec = hkbn.copy();
		System.out.println("CK 2");
		Record [] riderRec = SearchUnderwrite.getRider(surfix, aftno);
		Record [] dpdRec = SearchUnderwrite.getExtra(surfix, aftno);
		Vector nameVec = allRecords("name"+surfix, aftno);
		Vector dpdVec = allRecords("hdpd"+surfix, aftno);
		Vector bnfVec = allRecords("bnf"+surfix, aftno);
		System.out.println("CK 3");
		Object obApp = null;
		String [][] nameArray = BU.toNameArray(appln.copy(), nameVec);
		String [] fname = nameArray[0], lname = nameArray[1];
		System.out.println("CK 4");
		AllCheck ac = null;
		// PA is tested before industrial, and everything else is checked as ordinary. Only
		// OrdCheck receives the provinces.
		if (PlanType.isPAPlan(appln.get("planCode")))
			ac = new PACheck(appln.copy(), riderRec, fname, lname);
		else if (PlanType.isIndustrialPlan(appln.get("planCode")))
		{
			ac = new IndCheck(appln.copy(), fname, lname);
		}
		else
			ac = new OrdCheck(appln.copy(), hkbnRec, riderRec, dpdRec, dpdVec,
		        fname, lname, province1, province2);
		String payDate = appln.get("payDate");
		// An all-'0' payDate is replaced by today's date for the check date.
		if (M.itis(payDate, '0')) payDate = DateInfo.sysDate();
		System.out.println("CK 4.2");
		// CHECK_THROUGH keeps error() from exiting. checkBnf must follow startCheck because the
		// lists are created there.
		ac.startCheck(ch, payDate);
		ac.checkBnf(bnfVec);
		System.out.println("CK 4.3");
		// The existing cbranch row is deleted and a fresh one inserted. policyNo falls back to
		// tghcode and a missing total is stored as "0". The row is then copied into the company's
		// nbmedical.
		if (ac.totalMed!=null||ac.totalIns!=null)
		{
			Mrecord medical = CFile.opens("cbranch", "nbmedical");
			if (medical.equal(tghcode)) medical.delete();
			medical.set("tempPolicyNo", tghcode);
			medical.set("policyNo", M.itis(nbapln.get("policyNo"), '0') ? tghcode : nbapln.get("policyNo"));
			medical.set("medicalSum", ac.totalMed==null ? "0" : ac.totalMed);
			medical.set("insuredSum", ac.totalIns==null ? "0" : ac.totalIns);
			medical.set("infoDate", DateInfo.sysDate());
			// Keeps the first four characters of the unformatted current time.
			medical.set("infoTime", DateInfo.unformatTime(DateInfo.sysTime(4)).substring(0, 4));
			medical.insert();
			Mrecord medicalO = CFile.opens(cp, "nbmedical");
			if (medicalO.equal(tghcode)) medicalO.delete();
			medicalO.insert(medical.copy());
		}
		System.out.println("CK 5");
		ac.showConclusion();
		return ac.saveConclusion(cp);
	}

	private Vector allRecords(String filename, String key) throws Exception
	{
		Vector records = new Vector();
		Mrecord file = CFile.opens("cunderwrite", filename);
		for (boolean eof=file.equalGreat(key);eof&&file.get("applicationNo").compareTo(key)==0;eof=file.next())
			records.add(file.copy());
		return records;
	}

	public static void main(String[] x)
	{
		// Passes the command-line arguments as the parameter array and prints only the exception
		// message on failure.
		try { new BranchCheck().result(x); }
		catch (Exception e) { System.out.println("Exception = " + e.getMessage()); }
	}
}
