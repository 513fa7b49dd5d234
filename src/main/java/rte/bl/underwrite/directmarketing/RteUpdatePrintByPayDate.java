package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.DMUtility;

public class RteUpdatePrintByPayDate extends Mrte {

	/**
	 * Only the type is checked; the array contents are not, so a short or malformed element fails
	 * later inside result.
	 */
	public boolean paramOK(Object param) {
		if (param instanceof Vector)
			return true;
		else
			return false;
	}

	public Object result(Object param) throws Exception {
		System
				.out
				.println("========>>> RteUpdatePrintByPayDate : "
						+ M.systime());

		Vector vRp = (Vector) param;
		System.out.println("vRp size : " + vRp.size());

		for (int i = 0; i < vRp.size(); i++) {
			System.out.println(">>>>>>>>>>>>>>>>>>> step 1");

			// Each element must be a String[] of at least four entries: policy number, pay period,
			// receipt number, and a pay date whose first four characters are the year.
			String policyNo = ((String[]) vRp.get(i))[0];
			String payPeriod = ((String[]) vRp.get(i))[1];
			String rpNo = ((String[]) vRp.get(i))[2];
			String payDate = ((String[]) vRp.get(i))[3];
			String planCode = "O";

			if (DMUtility.isDMIndPlanByPolicy(policyNo)) {
				planCode = "I";
			}

			System.out.println("==> policyNo  : " + policyNo);
			System.out.println("==> payPeriod : " + payPeriod);
			System.out.println("==> rpNo      : " + rpNo);
			System.out.println("==> payDate   : " + payDate);

			System.out.println(">>>>>>>>>>>>>>>>>>> step 2");
			// 1. ลองแก้ไข ในปี เดียวกัน ก่อน
			if (payDate.substring(0, 4).equals(
					DateInfo.sysDate().substring(0, 4))) {
				System.out.println(">>>>>>>>>>>>>>>>>>> step 3");

				// Same-year case: the undated irctrl or orctrl file is searched on key 1 with the
				// exact key policyNo + payPeriod + rpNo, so at most one record is updated.
				Mrecord rpt = null;
				if (planCode.equals("I")) {
					payPeriod = TextUtility.fillString(payPeriod, 6, false);
					rpt = CFile.opens("irctrl@receipt");

				} else {
					payPeriod = payPeriod.trim();
					rpt = CFile.opens("orctrl@receipt");
				}
				rpt.start(1);
				if (rpt.equal(policyNo + payPeriod + rpNo)) {

					rpt.set("printedDate", DateInfo.sysDate());
					boolean ret = rpt.update();

					System.out.println("--->> update " + payDate.substring(0, 4) + " "+planCode+" "+policyNo + " "
							+ payPeriod + " " + rpNo + " ===>>> " + ret);
				}
			}
			// 2. next : YYYY
			else {
				System.out.println(">>>>>>>>>>>>>>>>>>> step 3");

				// The file name carries the pay date's year; for example, pay date "20230415" on
				// an O plan opens "orctrl2023@receipt".
				Mrecord rpt = null;
				if (planCode.equals("I")) {
					rpt = CFile.opens("irctrl" + payDate.substring(0, 4)
							+ "@receipt");
				} else {
					rpt = CFile.opens("orctrl" + payDate.substring(0, 4)
							+ "@receipt");
				}
				// Key 0 positions at the first rpNo not less than the one given, and the loop
				// stops at the first differing rpNo, so it relies on equal receipt numbers being
				// adjacent; every record in that run whose policy and trimmed pay period match is
				// updated.
				rpt.start(0);
				boolean found = rpt.equalGreat(rpNo);
				while (found) {
					if (!rpt.get("rpNo").equals(rpNo)) {
						break;
					}
					if (rpt.get("policyNo").equals(policyNo)
							&& rpt.get("payPeriod").trim().equals(
									payPeriod.trim())) {

						rpt.set("printedDate", DateInfo.sysDate());
						boolean ret = rpt.update();

						System.out.println("--->> update "
								+ payDate.substring(0, 4) + " "+planCode+" "+policyNo + " " + payPeriod
								+ " " + rpNo + " ===>>> " + ret);
					}
					found = rpt.next();

				}

			}

			System.out.println(">>>>>>>>>>>>>>>>>>> step 4");

			// 3. edit to last year
			String yyyyBefore = DateInfo.nextYear(payDate, -1);

			Mrecord rpt = null;
			if (planCode.equals("I")) {
				rpt = CFile.opens("irctrl" + yyyyBefore.substring(0, 4)
						+ "@receipt");
			} else {
				rpt = CFile.opens("orctrl" + yyyyBefore.substring(0, 4)
						+ "@receipt");
			}
			rpt.start(0);
			boolean found = rpt.equalGreat(rpNo);
			while (found) {
				if (!rpt.get("rpNo").equals(rpNo)) {
					break;
				}
				if (rpt.get("policyNo").equals(policyNo)
						&& rpt.get("payPeriod").trim().equals(payPeriod.trim())) {

					rpt.set("printedDate", DateInfo.sysDate());
					boolean ret = rpt.update();

					System.out.println("--->> update " + payDate.substring(0, 4) + " "+planCode+" "+
							policyNo + " " + payPeriod + " " + rpNo
							+ " ===>>> " + ret);
				}
				found = rpt.next();

			}

		} // 4. loop end

		System.out.println(">>>>>>>>>> End");
		// Always true; a failed update is only printed.
		return new Boolean(true);
	}

}
