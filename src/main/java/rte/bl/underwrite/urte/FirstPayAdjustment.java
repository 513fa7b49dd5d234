/*
 * Converts a multi-installment first payment into a single one for applications from listed
 * partners. adjustFirstPay checks the partner pair and the payment figures, cancels billing for
 * period 0102, then rewrites the nbapplication and applnYYMM records with first pay 001 and the
 * per-installment premium. A failure in either the cancellation or the rewrite becomes a
 * UnwException with code 1.
 */
package rte.bl.underwrite.urte;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cbranch.underwrite.NbapplicationRecord;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;

import manit.M;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.servicerequest.external.BillingCollectionService;

import utility.underwrite.bankassurecomps.PartnerConfig;

public class FirstPayAdjustment {

	private static final String TLBRANCH_KEY = "TLBRANCH";
	private static final String BANKCODE_KEY = "BANKCODE";
	/**
	 * Each entry holds one tlBranch/bankcode pair; it is filled once, in the static block, with
	 * two pairs from PartnerConfig.
	 */
	private static final ArrayList<HashMap<String, String>> ALLOWED_PARTNER = new ArrayList<>();
	private CbranchCenter cb = new CbranchCenter();
	private CunderwriteCenter cunw = new CunderwriteCenter();
	private BillingCollectionService billServ = new BillingCollectionService();

	static {
		HashMap<String, String> POS = new HashMap<String, String>();
		POS.put(TLBRANCH_KEY, PartnerConfig.TLBRANCH_AEON_POS);
		POS.put(BANKCODE_KEY, PartnerConfig.AEON_POS);
		ALLOWED_PARTNER.add(POS);

		HashMap<String, String> TMK = new HashMap<String, String>();
		TMK.put(TLBRANCH_KEY, PartnerConfig.TLBRANCH_AEON_TMK);
		TMK.put(BANKCODE_KEY, PartnerConfig.AEON_TMK);
		ALLOWED_PARTNER.add(TMK);
	}

	public static boolean isAllowedPartner(String tlBranch, String bankcode) {

		for (Map<String, String> partner : ALLOWED_PARTNER) {
			// Both values must match within the same entry; a null argument fails equals and the
			// method returns false.
			if (partner.get(TLBRANCH_KEY).equals(tlBranch) && partner.get(BANKCODE_KEY).equals(bankcode)) {
				return true;
			}
		}
		return false;
	}

	public static boolean isValidToAdjust(String firstPay, String totalPrem, String totalPaid) {

		// A first pay of one or less needs no adjustment.
		if (M.cmps(firstPay, "1") <= 0) {
			return false;
		}
		// Example: firstPay 3 and totalPrem 3000 give 1000, which counts as valid only when
		// totalPaid is 1000.
		String perPayment = M.divide(totalPrem, firstPay, 0);
		if (M.cmps(perPayment, totalPaid) == 0) {
			return true;
		}
		return false;
	}

	public void adjustFirstPay(UserInfo userInfo, ApplnYYMMBean applnYYMM, NbapplicationBean nbapp, String tlBranch, String bankcode)
			throws UnwException {
		if (isAllowedPartner(tlBranch, bankcode)) {
			if (isValidToAdjust(nbapp.getFirstPay(), applnYYMM.getTotalPrem(), applnYYMM.getTotalPaid())) {
				Object[] objs = billServ.nbCancelBillingPayPeriod_0102(nbapp.getPlanCode(),nbapp.getTempPolicyNo());
				// The cancellation runs before any record is changed, so a failure here leaves
				// both records as they were.
				if ((Boolean) objs[0] == false) {
					UnwException e = new UnwException("ยกเลิกการเรียกเก็บเงินงวด 0102 ไม่สำเร็จ",1);
					throw e;
				}
				try {
					adjustFirstPayToOne(userInfo, nbapp, applnYYMM);
				} catch (Exception e) {
					UnwException ue = new UnwException("ปรับปรุงยอดชำระครั้งแรกไม่สำเร็จ",1);
					throw ue;
				}
			}
		}
	}

	public void adjustFirstPayToOne(UserInfo userInfo, NbapplicationBean nbappBean, ApplnYYMMBean applnBean)
			throws Exception {
		NbapplicationBean newNbappl = NbapplicationRecord.getNbapplicationBean(NbapplicationRecord.getRecord(nbappBean));
		ApplnYYMMBean newApplnYYMM = ApplnYYMMRecord.getApplnYYMMBean(ApplnYYMMRecord.getRecord(applnBean));
		// Uses the nbapplication totals: a premium of 3000 over a first pay of 3 gives 1000, which
		// becomes the total premium, fitted to length 9, in both beans.
		String premFirst = M.divide(nbappBean.getTotalPremium(),nbappBean.getFirstPay(), 0);
		newNbappl.setFirstPay("001");
		newNbappl.setTotalPremium(M.setlen(premFirst, 9));
		newApplnYYMM.setFirstPay("001");
		newApplnYYMM.setTotalPrem(M.setlen(premFirst, 9));
		// update first pay in nbapplication
		cb.updateNbapplication(userInfo, nbappBean, newNbappl);
		// update first pay in applnYYMM
		cunw.updateApplnYYMM(userInfo, nbappBean.getYymm(), applnBean, newApplnYYMM);
	}
}
