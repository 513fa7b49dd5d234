/*
 * Moves one receipt from the current month's clinic receipt file into the cancelled-receipt file
 * of the same month, stamping the system date as cancelDate. Both file names end in the year and
 * month of the system date, so only receipts of the current month can be found.
 */
package rte.bl.underwrite.clinic;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.support.DateInfo;

public class CancelReceiptNo extends Mrte {

	public boolean paramOK (Object param01) {
		return (param01 instanceof String);
	}

	public Object result (Object param01) throws Exception {
		String rpNo = (String) param01;
		Boolean retValue = new Boolean(false);
		
		Mrecord fRp = Masic.opens("clinic_rp" + DateInfo.sysDate().substring(0, 6) + "@cunderwrite");
		fRp.start(1);

		Mrecord fcRp = Masic.opens("clinic_crp" +DateInfo.sysDate().substring(0, 6) + "@cunderwrite");
		if (fRp.equal(rpNo)){
			fcRp.set("cancelDate", DateInfo.sysDate());
			fcRp.set("rpNo", fRp.get("rpNo"));
			fcRp.set("referenceNo", fRp.get("referenceNo"));
			fcRp.set("detail", fRp.get("detail"));
			fcRp.set("total", fRp.get("total"));
			// The original receipt is deleted only after the cancelled copy is inserted. The
			// result is true only when both steps succeed, and a receipt number that isn't found
			// returns false.
			if (fcRp.insert())
				retValue = new Boolean(fRp.delete());
		}
		
		fRp.close();		fcRp.close();
		
		if (retValue.booleanValue())
			return new Boolean(true);
		return new Boolean(false);
	}

}
