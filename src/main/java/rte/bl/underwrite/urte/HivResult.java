/*
 * Returns false when any row for the application in the batch's hiv file has result 1 or 3, or
 * when anything throws; no rows gives true.
 */
package rte.bl.underwrite.urte;

import manit.Masic;
import manit.Mrecord;

public class HivResult {

	// false mean  Hiv detectable
	// 1 = positive +
	// 3 = Pending ?
	public static boolean resultOK(String batchNo,String app) {
		try {
			Mrecord hiv = Masic.opens("hiv" + batchNo +"@unwapplication");
			boolean go = hiv.equalGreat(app);
			while ((go) && (hiv.get("applicationNo").compareTo(app) == 0)) {
				if ((hiv.get("result").compareTo("1") ==0)
					|| (hiv.get("result").compareTo("3") == 0))
					return false;
				go = hiv.next(); 
			}
			return true;
		}
		catch (Exception e) {
			return false;
		}
	}

}
