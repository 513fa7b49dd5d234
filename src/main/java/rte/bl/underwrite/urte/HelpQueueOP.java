/*
 * Rebuilds print-queue rows for a region from receipt-usage records. Rows go to polqueuep when the
 * third parameter starts with A and to polqueueo otherwise. result stores the region code and
 * policy type in fields, opens the cancellation and ns101 files, then runs getPAorOrdinary. That
 * method resolves each receipt's policy to its application through getApp and inserts one row per
 * receipt. The returned Vector holds one line per inserted receipt and one *** line with the
 * exception message per failure.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

/** 
 * Input = String region code
 *         String policy type 
 *         String N or A
 *         String[] status
 */
public class HelpQueueOP extends Mrte {

	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param, 4);
	}

	public Object result(Object p) throws Exception {
		Object[] param = (Object[])p;
		regionCode = param[0].toString();
		policyType = param[1].toString();
		String nOrA = param[2].toString();
		String[] status = (String[])param[3];
		openFiles();
		getPAorOrdinary(nOrA, status);
		System.out.println("error size= " + vList.size());
		return vList;
	}

	private Vector vList = new Vector();
	private Mrecord fcan;
	private Mrecord fns;
	private String policyType;
	private String regionCode;
	
	private void openFiles() throws Exception {
		fcan = CFile.opens("unwunderwrt", "cancelnewpolicy");
		fns = CFile.opens("unwnctrans", "ns101");
	}

	/**
	 * Resolves a policy the same way as in HelpQueueI. Cancelled policies are followed through
	 * ns101 under uScore plus the temporary policy number, and other policies through
	 * searchTransaction with 15. Null comes back when no application is found.
	 */
	private Object[] getApp(String uScore, String polNo) throws Exception {
		String yymm = null;
		String appNo = null;
		if (fcan.equal(polNo)) {
			System.out.println("canceled " + polNo);
			if (fns.equal(uScore + fcan.get("tempPolicyNo"))) {
				if (M.itis(fns.get("applicationNo"), '0'))
					return null;
				if (M.cmps(fcan.get("applicationNo"), fns.get("applicationNo")) == 0) {
					yymm = fcan.get("yymm");
					appNo = fcan.get("applicationNo");
				}
				else {
					yymm = URTE.searchTransByApp(fns.get("applicationNo"));
					appNo = fns.get("applicationNo");
				}
			}
		}
		else {
			System.out.println("search 15 " + polNo);
			String[] tryInquiry = new SearchTransByPolicy().searchTransaction(15,polNo);
			System.out.println("aa = " + tryInquiry[0] + "/" + tryInquiry[1]);
			yymm = tryInquiry[0];
			appNo = tryInquiry[1];
		}
		Mrecord rec = CFile.opens("unwmainapplication", "appln" + yymm);
		try {
			if (rec.equal(appNo)) 
				return new Object[] {yymm, rec.copy()};
			else
				return null;
		}
		finally {
			rec.close();
		}
	}
	
	private String[] field = new String[] {
			"cardFlag",
			"policyFlag",
			"cashFlag",
			"endorseFlag",
			"insuredFlag",
			"taxFlag"};

	private void getPAorOrdinary(String nOrA, String[] status) throws Exception{
		String yymm = null;
		Record app = null;
		System.out.println("ordinary " + nOrA + " " + regionCode);
				
		Mrecord frpu = CFile.opens("unwreport", "receiptusage");
		Mrecord f = CFile.opens("unwpolicy", nOrA.startsWith("A")?"polqueuep":"polqueueo");
		System.out.println("name =" + f.name());

		// Key 2 is searched for nOrA; the loop reads the following records while their regionCode
		// equals the region and stops at the first that differs.
		frpu.start(2);
		boolean found = frpu.equal(nOrA);
		System.out.println("OK = " + found + " " + frpu.get("regionCode"));
		while (found
			&& frpu.get("regionCode").compareTo(regionCode) == 0) {
			System.out.println(frpu.get("receiptNo"));
			try {
				// The receipt's branch serves as the ns101 key prefix for cancelled policies.
				Object[] aa = getApp(frpu.get("branch"), frpu.get("policyNo"));
				yymm = aa[0].toString();
				app = (Record)aa[1];
				f.set('0');
				f.set("regionCode", regionCode);
				f.set("rpNo", frpu.get("receiptNo"));
				f.set("policyNo", frpu.get("policyNo"));
				f.set("appNo", app.get("applicationNo"));
				f.set("yymm", yymm);
				f.set("cancelFlag","N");
				for (int i = 0; i < field.length; i++)
					f.set(field[i], status[i]);
				// Plans starting with T never get a cash flag, and every plan except TN loses the
				// tax flag. With all status entries 1, plan TN gets cashFlag 0 and keeps taxFlag
				// 1, while plan TA gets both 0.
				if (app.get("planCode").startsWith("T"))
					f.set("cashFlag", "0");
				if (app.get("planCode").trim().compareTo("TN") != 0)
					f.set("taxFlag", "0");
				// A requested endorsement flag stays only when the imp file for yymm holds a
				// record for this application, the same test HaveImpairment uses.
				if (f.get("endorseFlag").compareTo("1") == 0) {
					Mrecord fi = 
						CFile.opens("unwapplication", "imp" + yymm);
					if (!fi.equalGreat(app.get("applicationNo"))
						|| fi.get("applicationNo").trim().compareTo(app.get("applicationNo")) != 0)
						f.set("endorseFlag", "0");
				}		
				f.insert();
				System.out.println("insert " + regionCode + " " + f.get("rpNo"));
				vList.addElement(f.get("rpNo") + "---> " + f.get("policyNo"));
			}
			catch(Exception e) {
				// Any failure, including a null from getApp, is recorded, and the scan moves on to
				// the next receipt.
				vList.addElement("***" + frpu.get("receiptNo") + " " + e.getMessage());
			}
			found = frpu.next();
		}
	}
}
