/*
 * Gathers first-year premium lines for one submission into vDet, each a four-string array of
 * receipt number, rider type, premium and extra premium. result sorts the plan into U (universal
 * life), I (industrial) or O (ordinary). A numeric policy number goes to getMasterPremium, which
 * reads the universal-life submit files or runs receipt searches through PublicRte. Any other
 * policy number is taken as a temporary policy, and getNBPremium reads it from the monthly
 * new-business change files. vDet is rebuilt at the start of every call and returned as is.
 */
package rte.bl.underwrite.newcase;

import insure.PlanType;
import insure.RiderType;

import java.util.Vector;

import layout.receipt.Rirctrl;
import layout.receipt.Rirprider;
import layout.receipt.Rorctrl;
import layout.receipt.Rrprider;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;

public class RteFindFyDetail extends Mrte {
	/**
	 * Rows are added only by the two private methods; result creates a new Vector before calling
	 * them, so rows never carry over between calls.
	 */
	Vector vDet;

	public boolean paramOK(Object obj) {
		return (CheckParam.checkStringArray(obj, 0));
	}

	public Object result(Object obj) throws Exception {
		String[] param = (String[]) obj;
		String submitNo = param[0];
		String policyNo = param[1];
		String planCode = param[2];
		vDet = new Vector();
		// Universal life is tested first, so a plan that is both universal and industrial counts
		// as U; everything else counts as O.
		String type = (PlanType.isUL(planCode) ? "U" : 
				(PlanType.isIndustrialPlan(planCode) ? "I" : "O"));
		if (M.numeric(policyNo)) getMasterPremium(type, policyNo, submitNo);
		else getNBPremium(policyNo, submitNo);
		return vDet;
	}

	private void getNBPremium(String tempPolicyNo, String submitNo)
			throws Exception {
		Mrecord nbapp = CFile.opens("cbranch", "nbapplication");
		// An unknown temporary policy returns with vDet still empty rather than failing.
		if (!nbapp.equal(tempPolicyNo)) return;
		Mrecord[] f = new Mrecord[2];
		// The change files are split by period: the first six characters of the application's
		// recordDate are appended to each file name.
		f[0] = CFile.opens("cbranch", "nbchange" + nbapp.get("recordDate").substring(0,6));
		f[1] = CFile.opens("cbranch", "nbchangerider" + nbapp.get("recordDate").substring(0,6));
		
		// Index 1 is keyed by submission number; only the first matching change record's sequence
		// is used to find rider rows.
		f[0].start(1);
		if (!f[0].equal(submitNo)) return;
		// Rider rows are keyed by temporary policy number plus sequence, and the loop stops at the
		// first row whose policy-and-sequence pair differs from baseKey.
		String baseKey = tempPolicyNo + f[0].get("sequence");
		for (boolean flag = f[1].great(baseKey); 
			flag && (f[1].get("tempPolicyNo") + f[1].get("sequence")).compareTo(baseKey) == 0; 
			flag = f[1].next()) {
			String riderType = f[1].get("riderType");
			char changeType = f[1].get("changeType").charAt(0);
			// Rows of change type T are negated by putting a minus sign before the text amount, so
			// a premium of 1500 is stored as "-1500". The receipt column stays blank for these
			// rows.
			String premium = (changeType == 'T' ? "-" + f[1].get("premium") : f[1].get("premium"));
			String extraPrem = (changeType == 'T' ? "-" + f[1].get("extraPrem") : f[1].get("extraPrem"));
			vDet.add(new String[] {"", riderType, premium, extraPrem});
		}
	}

	private void getMasterPremium(String insType, String policyNo,
			String submitNo) throws Exception {
		if (insType.compareTo("U") == 0) {
			Mrecord f = CFile.opens("universal", "uldsubmit");
			// Scans every uldsubmit row for the submission number and uses only the row whose
			// reference is the requested policy.
			for (boolean flag = f.equalGreat(submitNo); flag && f.get("submitNo").compareTo(submitNo) == 0; flag = f.next()) {
				if (policyNo.compareTo(f.get("reference")) == 0) {
					String rpNo = f.get("rpNo");
					Mrecord f2 = CFile.opens("universal", "uldetdsubmit");
					for (boolean f2Flag = f2.great(rpNo); f2Flag && f2.get("rpNo").compareTo(rpNo) == 0; f2Flag = f2.next()) {
						// M.cmps with "1" selects only commission year one, i.e. first-year
						// transactions.
						if (M.cmps(f2.get("commsYear"), "1") == 0) {
							vDet.add(new String[] {rpNo, f2.get("transactionType"), f2.get("premium"), f2.get("extraPremium")});
						}
					}
					
				}
			}
		} else {
			Result r1;
			// A non-zero status is raised as an exception carrying the returned value; otherwise
			// the value is a Vector of raw receipt-control records.
			r1 = PublicRte.getResult("searchreceipt", "rte.search.receipt.SearchByPolicyNo", new String[]{insType, policyNo, "PBE"});
			if (r1.status() != 0) throw new Exception(r1.value().toString());
			Vector vData = (Vector)r1.value();
			for (int i = 0; i < vData.size(); i++) {
				Record rec = null;
				// The same bytes are decoded with the industrial or the ordinary receipt-control
				// layout, depending on the insurance type.
				if (insType.compareTo("I") == 0) rec = new Rirctrl();
				else rec = new Rorctrl();
				rec.putBytes((byte[])vData.get(i));
				if (rec.get("submitNo").compareTo(submitNo) == 0) {
					String rpNo = rec.get("rpNo");
					Result r2;
					r2 = PublicRte.getResult("searchreceipt", "rte.search.receipt.SearchRpByRpNo", new String[]{insType, rpNo, "1"});
					System.out.println("get master premium OK " + rpNo);
					Vector vTxt = (Vector)r2.value();
					Vector v0 = (Vector)vTxt.get(0);
					if (vTxt.size() > 1) {
						Vector v1 = (Vector)vTxt.get(1);
						for (int i1 = 0; i1 < v1.size(); i1++) {
							if (insType.compareTo("I") == 0) {
								Rirprider rider = new Rirprider();
								rider.putBytes((byte[])v1.get(i1));
								String riderText = rider.get("riderText").trim();
								int start = 0;
								// Only the first rider record opens with a 15-character life block
								// (9-character premium, then 6-character extra premium). It is
								// added as RiderType.LIFE only when either amount is non-zero, and
								// parsing then starts at offset 15 instead of 0.
								if (i1 == 0) {
									if (M.cmps(riderText.substring(0, 9), "0") != 0 || M.cmps(riderText.substring(9, 15), "0") != 0) {
										vDet.add(new String[] {rpNo, RiderType.LIFE, riderText.substring(0, 9), riderText.substring(9, 15)});
									}
									start = 15;
								}
								// After that, each 18-character block holds a 3-character rider
								// type, a 9-character premium and a 6-character extra premium.
								// With a length of 51, the loop reads offsets 15 and 33, because 33 +
								// 18 is not more than 51. A block ending exactly at the end of the
								// text is read.
								for (int i2 = start; i2 + 18 <= riderText.length(); i2+=18) {
									String riderType = riderText.substring(i2, i2 + 3);
									String premium = riderText.substring(i2 + 3, i2 + 12);
									String extraPremium = riderText.substring(i2 + 12, i2 + 18);
									vDet.add(new String[] {rpNo, riderType, premium, extraPremium});
								}
							} else { // Ordinary
								// Ordinary receipts use the Rrprider layout but parse the rider
								// text exactly like the industrial branch above.
								Rrprider rider = new Rrprider();
								rider.putBytes((byte[])v1.get(i1));
								String riderText = rider.get("riderText").trim();
								int start = 0;
								if (i1 == 0) {
									if (M.cmps(riderText.substring(0, 9), "0") != 0 || M.cmps(riderText.substring(9, 15), "0") != 0) {
										vDet.add(new String[] {rpNo, RiderType.LIFE, riderText.substring(0, 9), riderText.substring(9, 15)});
									}
									start = 15;
								}
								for (int i2 = start; i2 + 18 <= riderText.length(); i2+=18) {
									String riderType = riderText.substring(i2, i2 + 3);
									String premium = riderText.substring(i2 + 3, i2 + 12);
									String extraPremium = riderText.substring(i2 + 12, i2 + 18);
									vDet.add(new String[] {rpNo, riderType, premium, extraPremium});
								}
							}
						}
					}
				}
			}
		}
	}
}
