package rte.bl.underwrite.application;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.ClientMoneyLaunder;

public class CheckAppAMLO extends Mrte {
	/**
	 * Accumulates String[]{roleLetter, firstName, lastName, hit} rows for the current result call.
	 */
	Vector vRes;

	public static void main(String args[]) {
		try {
			Vector vList = (Vector) new CheckAppAMLO().result(args);
			for (int i = 0; i < vList.size(); i++) {
				System.out.println(i + "----------------------------");
				String[] chk = (String[]) vList.get(i);
				for (int j = 0; j < chk.length; j++) {
					System.out.println(j + " : " + chk[j]);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public boolean paramOK(Object obj) {
		return CheckParam.checkStringArray(obj, 0);
	}

	public Object result(Object obj) throws Exception {
		String[] strList = (String[]) obj;
		String yymm = strList[0];
		String applicationNo = strList[1];
		String applicationType = strList[2];
		vRes = new Vector();
		// Tests are independent, so "IP" checks insured and payer, and any string containing "A"
		// checks every role.
		if (applicationType.indexOf("A") >= 0 || applicationType.indexOf("I") >= 0)
			checkInsured(yymm, applicationNo);
		if (applicationType.indexOf("A") >= 0 || applicationType.indexOf("K") >= 0)
			checkGuardian(yymm, applicationNo);
		if (applicationType.indexOf("A") >= 0 || applicationType.indexOf("P") >= 0)
			checkPayer(yymm, applicationNo);
		if (applicationType.indexOf("A") >= 0 || applicationType.indexOf("B") >= 0)
			checkBeneficiary(yymm, applicationNo);
		if (applicationType.indexOf("A") >= 0 || applicationType.indexOf("C") >= 0)
			checkCoCreditor(yymm, applicationNo);
		return vRes;
	}

	private void checkInsured(String yymm, String applicationNo) throws Exception {
		Mrecord appln = CFile.opens("cunderwrite", "appln" + yymm);
		if (appln.equal(applicationNo)) {
			check('I', appln.get("idNo"), appln.get("birthDate"), appln.get("firstName"), appln.get("lastName"));
		}
		Mrecord name = CFile.opens("cunderwrite", "name" + yymm);
		// Each alternate name row of the application is checked with the idNo and birthDate of the
		// appln record, since the name file supplies only first and last names.
		for (boolean b = name.great(applicationNo); b; b = name.next()) {
			if (name.get("applicationNo").compareTo(applicationNo) != 0)
				break;
			check('I', appln.get("idNo"), appln.get("birthDate"), name.get("firstName"), name.get("lastName"));
		}
	}

	private void checkGuardian(String yymm, String applicationNo) throws Exception {
		Mrecord hkbn = CFile.opens("cunderwrite", "hkbn" + yymm);
		if (hkbn.equal(applicationNo)) {
			check('K', hkbn.get("idNo"), hkbn.get("birthDate"), hkbn.get("firstName"), hkbn.get("lastName"));
		}
	}

	private void checkPayer(String yymm, String applicationNo) throws Exception {
		Mrecord per = CFile.opens("cunderwrite", "person" + yymm);
		// Scans person rows from applicationNo and stops at the first row of another application;
		// only rows of type "P" are checked.
		for (boolean b = per.great(applicationNo); b; b = per.next()) {
			if (per.get("applicationNo").compareTo(applicationNo) != 0)
				break;
			if (per.get("type").compareTo("P") == 0)
				check('P', per.get("idNo"), per.get("birthDate"), per.get("firstName"), per.get("lastName"));
		}
	}

	private void checkBeneficiary(String yymm, String applicationNo) throws Exception {
		Mrecord per = CFile.opens("cunderwrite", "person" + yymm);
		for (boolean b = per.great(applicationNo); b; b = per.next()) {
			if (per.get("applicationNo").compareTo(applicationNo) != 0)
				break;
			// Same scan as checkPayer, keeping only rows of type "B".
			if (per.get("type").compareTo("B") == 0)
				check('B', per.get("idNo"), per.get("birthDate"), per.get("firstName"), per.get("lastName"));
		}
	}

	private void checkCoCreditor(String yymm, String applicationNo) throws Exception {
		Mrecord appln = CFile.opens("cunderwrite", "appln" + yymm);
		// Needs the application's planCode to build the key, so nothing is checked without an
		// appln row.
		if (!appln.equal(applicationNo))
			return;
		// Key is planCode, "000", then applicationNo; the loop ends as soon as either policyNo or
		// applicationNo in cocreditor stops matching.
		String key = appln.get("planCode") + "000" + appln.get("applicationNo");
		Mrecord cc = CFile.opens("mortgage", "cocreditor");
		for (boolean b = cc.great(key); b; b = cc.next()) {
			if (cc.get("policyNo").compareTo(appln.get("planCode")) != 0)
				break;
			if (cc.get("applicationNo").compareTo(applicationNo) != 0)
				break;
			check('C', cc.get("coIdNo"), cc.get("birthDate"), cc.get("firstName"), cc.get("lastName"));
		}
	}

	private void check(char type, String idNo, String birthDate, String firstName, String lastName) {
		Vector rList0 = new Vector();
		rList0.add(new String[] { firstName, lastName, birthDate });
		// One name/birth-date entry is sent per call, and each element of the returned Vector
		// becomes its own result row.
		Vector rList1 = ClientMoneyLaunder.getMoneyLaunderingForUNW(type, idNo, rList0);
		for (int i = 0; i < rList1.size(); i++) {
			vRes.add(new String[] { String.valueOf(type), firstName, lastName, rList1.get(i).toString() });
		}
	}
}
