/*
 * Applies maintenance changes to the group reinsurance transaction files. result picks one action
 * from an integer code: 0 deletes records by key, 1 to 4 overwrite fields of endorse, nbrn,
 * payment or alter records from String[] rows, 5 clears a month's submission data and rebuilds its
 * files, and 6 removes everything under one endorsement number. Each action opens its files by
 * name with the "@groupreinsurance" suffix and closes them before returning a Vector of log
 * strings. buildForTrans relies on deleteForSubmit running first, and it makes that call itself.
 */
package rte.bl.underwrite.groupreinsurance;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteUpdateTrans extends Mrte {

	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param, 3);
	}

	public Object result(Object param) throws Exception {
System.out.println("---------------- RteUpdateOICPlan : " + M.systime());
		Object[] oo = (Object[]) (Object[]) param;
		// oo[0] must be an Integer, because it is unboxed to an int here.
		int typeCase = (Integer) oo[0];
System.out.println("------- typeCase = " + typeCase);
		// For a typeCase outside 0 to 6, the caller receives this bare Object instead of a Vector.
		Object out = new Object();
		switch (typeCase) {
			case 0 :
				out = deleteData((String) oo[1], (Vector) oo[2]);
				break;
			case 1 :
				out = endorseUpdate((String) oo[1], (Vector) oo[2]);
				break;
			case 2 :
				out = nbrnUpdate((String) oo[1], (Vector) oo[2]);
				break;
			case 3 :
				out = paymentUpdate((String) oo[1], (Vector) oo[2]);
				break;
			case 4 :
				out = alterUpdate((String) oo[1], (Vector) oo[2]);
				break;
			case 5 :
				out = buildForTrans((String) oo[1]);
				break;
			case 6 :
				out = deleteByEndorse((String) oo[1], (String) oo[2]);
				break;
		}
		return out;
	}

	/**
	 * Removes every endorsetrans row of one endorsement in month yyyymm, plus their nbrn rows and
	 * their payment rows with seq "01". Keys are gathered during the scans and deleted only
	 * afterwards, so no record is removed while endorse or nbr are still being walked. The
	 * returned log lists only successful deletes.
	 */
	public Vector deleteByEndorse(String yyyymm, String endorseNo) throws Exception {
		System.out.println("------ deleteByEndorse : START : " + yyyymm + " " + endorseNo);
		Vector vre = new Vector();
		Vector endorsetrans = new Vector();
		Vector nbrn = new Vector();
		Vector payment = new Vector();

// open record
		Mrecord endorse = CFile.opens("endorsetrans" + yyyymm + "@groupreinsurance");
		Mrecord nbr = CFile.opens("nbrn" + yyyymm + "@groupreinsurance");
		Mrecord pm = CFile.opens("payment@groupreinsurance");

		for (boolean exrEndorse = endorse.equalGreat(endorseNo);
				exrEndorse && endorse.get("endorseNo").equals(endorseNo);
				exrEndorse = endorse.next()) {

			//endorsetrans
		endorsetrans.add(endorse.get("endorseNo") + endorse.get("transactionID"));

			for (boolean exrNbr = nbr.equalGreat(endorse.get("endorseNo") + endorse.get("transactionID"));
					exrNbr
							&& nbr.get("endorseNo").equals(endorse.get("endorseNo"))
							&& nbr.get("transactionID").equals(endorse.get("transactionID"));
					exrNbr = nbr.next()) {
				
			nbrn.add(nbr.get("endorseNo") + nbr.get("transactionID")+ nbr.get("benefitType"));

			// The payment key is yyyymm, transactionID, cardCode, "01" and benefitType, so payment
			// rows with any other seq are not touched.
			if(pm.equal(yyyymm + endorse.get("transactionID") + endorse.get("cardCode")+"01"+nbr.get("benefitType")))		
			payment.add(pm.get("yyyymm") + pm.get("transactionID") + pm.get("cardCode") + pm.get("seq") + pm.get("benefitType"));

			}
		}

	System.out.println("----- endorsetrans  case = " + endorsetrans.size());
	System.out.println("----- nbrn  case         = " + nbrn.size());
	System.out.println("----- payment  case      = " + payment.size());
// A key that is not found, or whose delete returns false, leaves no log entry.
for(String k : (Vector<String>)endorsetrans){
	if(endorse.equal(k)){
	boolean rs = endorse.delete();
	if(rs) vre.add("delete endorsetrans key : "+k);
	}
	}
for(String k : (Vector<String>)nbrn){
	if(nbr.equal(k)){
	boolean rs = nbr.delete();
	if(rs) vre.add("delete nbrn key : "+k);
	}
	}

for(String k : (Vector<String>)payment){
	if(pm.equal(k)){
	boolean rs = pm.delete();
	if(rs) vre.add("delete payment key : "+k);
	}
}

		endorse.close();
		nbr.close();
		pm.close();
		System.out.println("------ deleteByEndorse : END : vre size = " + vre.size());
		return vre;
	}




	/**
	 * Clears the month's submission data through deleteForSubmit, runs CFile.build on the month's
	 * endorsetrans, transaction, nbrn, claim and alter files, and then resets the month's process
	 * flags; the deleteForSubmit log opens the returned Vector.
	 */
	public Vector buildForTrans(String yyyymm) throws Exception {
		Vector vre = deleteForSubmit(yyyymm);
		vre.add("-START---buildForTrans");

		CFile.build("endorsetrans" + yyyymm + "@groupreinsurance");
		vre.add("------->> build : endorsetrans" + yyyymm);
		CFile.build("transaction" + yyyymm + "@groupreinsurance");
		vre.add("------->> build : transaction" + yyyymm);

		CFile.build("nbrn" + yyyymm + "@groupreinsurance");
		vre.add("------->> build : nbrn" + yyyymm);
		CFile.build("claim" + yyyymm + "@groupreinsurance");
		vre.add("------->> build : claim" + yyyymm);
		CFile.build("alter" + yyyymm + "@groupreinsurance");
		vre.add("------->> build : alter" + yyyymm);

		//update transactionprocess
		Mrecord tp = CFile.opens("transactionprocess@groupreinsurance");

		// Only an existing transactionprocess row for yyyymm is reset, with its six status fields
		// set to "0" or "00000000"; if the row is absent, nothing is written or logged.
		if (tp.equal(yyyymm)) {
			tp.set("newBusiness", "0");
			tp.set("alteration", "0");
			tp.set("renewal", "0");
System.out.println("------->> step 2");
			tp.set("accounting", "0");
			tp.set("submission", "0");
			tp.set("submitDate", "00000000");

			boolean tpRS = tp.update();
			vre.add("------->> update transactionprocess : " + tpRS);
		}
		tp.close();

		vre.add("-END---buildForTrans");
		return vre;
	}

	/**
	 * Removes the month's rows from history, claim and payment, then resets only the submission
	 * status of that month.
	 */
	public Vector deleteForSubmit(String yyyymm) throws Exception {
		Vector vre = new Vector();
		vre.add("-START---deleteForSubmit");
// open record
		Mrecord history = CFile.opens("history@groupreinsurance");
		Mrecord claim = CFile.opens("claim@groupreinsurance");
		Mrecord payment = CFile.opens("payment@groupreinsurance");
		Mrecord tp = CFile.opens("transactionprocess@groupreinsurance");

// delete all
		vre.add("------->> delete " + yyyymm + " : history");
		// After each delete the loop seeks yyyymm again instead of calling next(), so it always
		// takes the first remaining row of the month. The break on a failed delete stops it from
		// finding the same row forever, and the claim and payment loops work the same way.
		for (boolean exrHistory = history.equalGreat(yyyymm); exrHistory && history.get("yyyymm").equals(yyyymm); exrHistory = history.equalGreat(yyyymm)) {
			if (!history.delete()) break;
		}
		vre.add("------->> delete " + yyyymm + " : claim");
		for (boolean exrClaim = claim.equalGreat(yyyymm); exrClaim && claim.get("yyyymm").equals(yyyymm); exrClaim = claim.equalGreat(yyyymm)) {
			if (!claim.delete()) break;
		}
		vre.add("------->> delete " + yyyymm + " : payment");
		for (boolean exrPayment = payment.equalGreat(yyyymm); exrPayment && payment.get("yyyymm").equals(yyyymm); exrPayment = payment.equalGreat(yyyymm)) {
			if (!payment.delete()) break;
		}
System.out.println("==>> End");
//update transactionprocess
		if (tp.equal(yyyymm)) {
			tp.set("submission", "0");
			tp.set("submitDate", "00000000");

			boolean tpRS = tp.update();
			vre.add("------->> update transactionprocess : " + tpRS);
		}
		history.close();
		claim.close();
		payment.close();
		tp.close();

		vre.add("-END ---deleteForSubmit");

		return vre;
	}

	/**
	 * keyR holds complete key strings for file fi; keys that are not found are skipped without a
	 * log entry.
	 */
	public Vector deleteData(String fi, Vector keyR) throws Exception {
		Mrecord mrec = CFile.opens(fi + "@groupreinsurance");
		Vector vr = new Vector();

		for (int i = 0; i < keyR.size(); i++) {
			String key = (String) keyR.get(i);
			if (mrec.equal(key)) {
				boolean db = mrec.delete();
				vr.add("delete : " + fi + " = " + key + " ==> " + db);
			}

		}
		mrec.close();
		return vr;
	}

	/**
	 * Each row is a String[] whose k[0] + k[2] form the key, with effDate taken from k[6] and
	 * endDate from k[7], so rows need at least eight entries; keys that are not found are logged
	 * as "not equal".
	 */
	public Vector endorseUpdate(String fi, Vector rVec) throws Exception {
		Mrecord mrec = CFile.opens(fi + "@groupreinsurance");
		Vector vr = new Vector();
		for (int i = 0; i < rVec.size(); i++) {
			String[] k = (String[]) (String[]) rVec.get(i);
			if (mrec.equal(k[0] + k[2])) {
				mrec.set("effDate", k[6]);
				mrec.set("endDate", k[7]);
				boolean db = mrec.update();
				vr.add("update : " + fi + " = " + k[0] + " " + k[2] + " ==> " + db);
			} else {
				vr.add("----- not equal : " + k[0] + " " + k[2]);
			}
		}
		mrec.close();
	System.out.println("-------- End Loop endorse");
		return vr;
	}

	/**
	 * The key order here is k[1], k[0], k[2]; both premiums come from k[8] and k[9] and pass
	 * through M.multiply with "1" and 2 before they are stored.
	 */
	public Vector nbrnUpdate(String fi, Vector rVec) throws Exception {
		Mrecord mrec = CFile.opens(fi + "@groupreinsurance");
		Vector vr = new Vector();
		for (int i = 0; i < rVec.size(); i++) {
			String[] k = (String[]) (String[]) rVec.get(i);
			if (mrec.equal(k[1] + k[0] + k[2])) {
				mrec.set("basicPremium", M.multiply(k[8], "1", 2));
				mrec.set("extraPremium", M.multiply(k[9], "1", 2));
				boolean db = mrec.update();
				vr.add("update : " + fi + " = " + k[1] + " " + k[0] + " " + k[2] + " ==> " + db);
			} else {
				vr.add("----- not equal : " + k[1] + " " + k[0] + "  " + k[2]);
			}
		}
		mrec.close();
	System.out.println("-------- End Loop nbrn");
		return vr;
	}

	/**
	 * The key has five parts (k[0], k[1], k[2], k[3], k[13]), and basicPremiumNew reads k[24], so
	 * each row needs at least 25 entries.
	 */
	public Vector paymentUpdate(String fi, Vector rVec) throws Exception {
		Mrecord mrec = CFile.opens(fi + "@groupreinsurance");
		Vector vr = new Vector();
		for (int i = 0; i < rVec.size(); i++) {
			String[] k = (String[]) (String[]) rVec.get(i);
			if (mrec.equal(k[0] + k[1] + k[2] + k[3] + k[13])) {
				mrec.set("effDate", k[8]);
				mrec.set("endDate", k[9]);
				mrec.set("basicPremiumNew", M.multiply(k[24], "1", 2));
				boolean db = mrec.update();
				vr.add(" update : " + fi + " = " + k[0] + " " + k[1] + " " + k[2] + " " + k[3] + " " + k[13] + " ==> " + db);
			} else {
				vr.add("----- not equal : " + k[0] + " " + k[1] + " " + k[2] + " " + k[3] + " " + k[13]);
			}
		}
		mrec.close();
	System.out.println("-------- End Loop payment");
		return vr;
	}

	/**
	 * Uses the key k[0] + k[2] + k[3]; retentionRate goes through M.multiply with 4 instead of the
	 * 2 used for premiums, and the three amounts from k[6] to k[8] pass through M.setlen with 12.
	 */
	public Vector alterUpdate(String fi, Vector rVec) throws Exception {
		Mrecord mrec = CFile.opens(fi + "@groupreinsurance");
		Vector vr = new Vector();
		for (int i = 0; i < rVec.size(); i++) {
			String[] k = (String[]) (String[]) rVec.get(i);
			if (mrec.equal(k[0] + k[2] + k[3])) {
				mrec.set("retentionRate", M.multiply(k[5], "1", 4));
				mrec.set("sumAssure", M.setlen(k[6], 12));
				mrec.set("retentionAmount", M.setlen(k[7], 12));
				mrec.set("reinsureAmount", M.setlen(k[8], 12));
	mrec.set("basicPremiumReturn", M.multiply(k[12], "1", 2));
				boolean db = mrec.update();
			
				vr.add("update : " + fi + " = " + k[0] + " " + k[2] + " " + k[3] + " ==> " + db);
			} else {
				vr.add("----- not equal : " + k[0] + " " + k[2] + "  " + k[3]);
			}
		}
		mrec.close();
	System.out.println("-------- End Loop alter");
		return vr;
	}

}
