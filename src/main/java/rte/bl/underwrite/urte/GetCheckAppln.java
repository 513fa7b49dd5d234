/*
 * Returns the application record for a yymm and application number as bytes, together with its
 * hpay record when one exists. The result is a two-element byte array whose second slot stays null
 * without an hpay record, and the whole result is null when the application itself is missing.
 */
package rte.bl.underwrite.urte;

import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

public class GetCheckAppln extends MrteUsr {

	public boolean paramOK(Object o) {
		return CheckParam.checkStringArray(o, 2);
	}

	public Object result(Object o) throws Exception {
		String[] ss = (String[]) (String[]) o;
		String yymm = ss[0];
		String applicationNo = ss[1];

		byte[][] b = new byte[2][];
		b[0] = null;
		b[1] = null;

		CunderwriteCenter uwCenter = new CunderwriteCenter();
		Record apprecord = uwCenter.getApplnYYMMRecordByApplicationNo(user, yymm, applicationNo);
		if(apprecord!=null){
			b[0] = apprecord.copy().getBytes();

			// The hpay lookup happens only once the application has been found.
			Record hpayRec = uwCenter.getHpayYYMMRecordByApplicationNo(user, yymm, applicationNo);
			if(hpayRec!=null)
				b[1] = hpayRec.copy().getBytes();

			return b;
		}
		return null;
	}
}
