/*
 * Maps an RP number to the temporary policy number of its new-case application. result scans the
 * trpctrl records for that RP, and the first pending one (status N with a set request date)
 * decides the answer: the application's tempPolicyNo if its status is N or F, otherwise null. With
 * no such record it exits with a fixed message.
 */
package rte.bl.underwrite.newcase;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteSmTempRp extends Mrte{

public RteSmTempRp() {
	super();
}
/**
 * Input:
 *  - rpNo
 * Output:
 *  - null if can't submit RP
 *  - tempPolicyNo
 */
public boolean paramOK(Object input){
	return input instanceof String;
}
public Object result(Object input) throws Exception{
	String			rpNo = input.toString();
	DateInfo.sysDate();
	Mrecord			ctrl = CFile.opens("cbranch","nbapplication");
	Mrecord rpTrp = CFile.opens("receipt", "trpctrl");

	ctrl.start(1);
	for(boolean isok = rpTrp.equal(rpNo) ; isok && rpTrp.get("rpNo").compareTo(rpNo) == 0 ; isok = rpTrp.next()){
		if(rpTrp.get("currentStatus").compareTo("N") == 0 && !M.itis(rpTrp.get("requestDate"),'0')){
			// Any application status other than N or F, or no application for the RP, gives null
			// rather than an exit.
			if(ctrl.equal(rpNo) && (ctrl.get("applicationStatus").compareTo("N") == 0
					|| ctrl.get("applicationStatus").compareTo("F") == 0)){
				return ctrl.get("tempPolicyNo");
			}
			else return null;
		}
	}
	exit(M.stou("\u00ca\u00b6\u00d2\u00b9\u00d0\u00e3\u00ba\u00c3\u00d1\u00ba\u00e0\u00a7\u00d4\u00b9\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00e3\u00aa\u00e9\u00c3\u00d1\u00ba\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00e4\u00b4\u00e9"));
	return null;
}
}
