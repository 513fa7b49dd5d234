/*
 * Returns the extra premium of an application's rider of one fixed type, given {yymm, appno}. The
 * value is returned only when the application's job list contains the inform-extra-premium process
 * before any job sent after a fixed sendDate cutoff. It returns null when the extra row is
 * missing, when the process never appears, or when a job past the cutoff is reached first.
 */
package rte.bl.underwrite.application;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.text.ThaiConsonant;
import utility.underwrite.ProcessID;

public class GetJPExtra extends MrteUsr {
	private CunderwriteCenter cunderwriteCenter;
  public boolean paramOK(Object param) {
      return CheckParam.checkStringArray(param,2);
  }

	public Object result(Object param) throws Exception {
		String[] array = (String[])param;
		String yymm = array[0];
		String appno = array[1];
		// look job to imply result
		String RIDTYPE = ThaiConsonant.CYMBAL + ThaiConsonant.TRAY + "2";
		cunderwriteCenter = new CunderwriteCenter();
		Record res = cunderwriteCenter.getExtraYYMMRecordByRiderType(user, yymm, appno, RIDTYPE);
		if (res != null) {
		    // Jobs are checked only when an extra row exists, in the order the job list returns
		    // them.
		    XTempList xt = new SelectJobYYMMCunderwrite().selectByApplicationNo(yymm, appno);
		    boolean ok = xt.first();
		    while (ok) {
		        // M.cmps compares the sendDate string with the cutoff; the first job sent after it
		        // ends the scan, so a matching process listed later is never seen.
		        if (M.cmps(xt.get("sendDate"),"25510208") > 0) break; // no extra premium
		        if (xt.get("processNo").compareTo(ProcessID.INFORM_EXTRA_PREMIUM) == 0) {
		        	return res.get("extraPremium");
		        }
		        ok = xt.next();
		    }
		}
		return null;
	}
	
	public static void main(String[] args) throws Exception {
		GetJPExtra t = new GetJPExtra();
		t.result(new String[]{"6010","100794757"});
	}
}
