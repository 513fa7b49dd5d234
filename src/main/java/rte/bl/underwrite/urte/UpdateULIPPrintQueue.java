/*
 * Handles a "yymm:appNo" string by confirming the application exists in the cunderwrite appln file
 * for that month. It then sets the watermark, plain-paper and owner-card flags on the
 * application's laser print queue row. Finally it runs ULIP SMS approval for the application's
 * policy, dated with the system date.
 */
package rte.bl.underwrite.urte;

import manit.Mrecord;

import routine.underwrite.daily.ApproveSendULIPSMS;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class UpdateULIPPrintQueue extends Mrte {

	public static void main(String[] args) throws Exception {
		Object obj = new UpdateULIPPrintQueue().result(args);
		System.out.println("O = null " + (obj == null));
	}

	public boolean paramOK(Object param) {
		return param instanceof String;
	}

	String applicationNo = "";
	public Object result(Object param) throws Exception {
		System.out.println("** InsertPrintQueue **");

		// param is "yymm:appNo"
		String[] lpParam = ((String) param).split(":");
		if (lpParam.length < 0) {
			throw new UnwException(
				UT.INVALID_PARAMETER
					+ "param is  String[] size="
					+ lpParam.length,
				1);
		}
		String yymm = lpParam[0];
		String appNo = lpParam[1];
		Mrecord mta =
			CFile.opens(
				"appln" + yymm + "@cunderwrite");
		// For an unknown application, the file is closed and status 2 is raised before the print
		// queue is touched.
		if (!mta.equal(appNo)) {
			mta.close();
			throw new UnwException(
				UT.APP_NOT_FOUND + appNo,
				2);
		}

		updateLaserQueue(yymm, appNo);

		// mta is still open here because the policy number is read from it after the queue update.
		new ApproveSendULIPSMS(mta.get("policyNo"), DateInfo.sysDate()).approveForSMS();

		mta.close();
		return null;
	}

	// ===Laser Printing===
	public void updateLaserQueue(
		String yymm,
		String appNo)
		throws Exception {
		Mrecord lp = CFile.opens("laser_printqueue@cunderwrite");
		System.out.println("last - " +  lp.lastError());
		// The queue key is yymm followed by appNo; with no queue row nothing changes and no row is
		// created.
		if (lp.equal(yymm + appNo)) {
			lp.set("waterMark", "1");
			lp.set("plainPaper", "1");
			lp.set("ownerCard", "1");
			lp.update();
		}
		lp.close();
		System.out.println("Insert card ");
	}
}
