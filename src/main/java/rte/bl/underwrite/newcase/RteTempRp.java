/*
 * Looks up who requested an RP number before it is used for a new case. result exits if trpctrl
 * holds no record for the RP or if an application already uses it. Otherwise the first pending
 * control record (status N with a set request date) gives the branch. The ask files for the
 * request month, plus the next month when the day is past 16, give the requesting sales ID, whose
 * person and name records add a deposit number and full name.
 */
package rte.bl.underwrite.newcase;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteTempRp extends Mrte {

public RteTempRp() {
	super();
}
/**
 * Input:
 *  - tempPolicyNo/rpNo
 */
public boolean paramOK(Object input){
	return input instanceof String ;
}
public Object result(Object input) throws Exception{
	String rpNo = input.toString(), askKey;
	Mrecord	ctrl, trpCtrl = CFile.opens("receipt","trpctrl");
	boolean	found = trpCtrl.equal(rpNo);

	if(!found){
		exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e3\u00ba\u00c3\u00d1\u00ba\u00e0\u00a7\u00d4\u00b9\u00aa\u00d1\u00e8\u00c7\u00a4\u00c3\u00d2\u00c7 "+rpNo));
	}

	//*** check validity of the cover note used
	ctrl = CFile.opens("cbranch","nbapplication");
	ctrl.start(1);
	if(ctrl.equal(rpNo)){
		exit(M.stou("\u00b5\u00c3\u00c7\u00a8\u00a4\u00d3\u00a2\u00cd\u00e1\u00c5\u00e9\u00c7 \u00a1\u00b8. \u00aa\u00d1\u00e8\u00c7\u00a4\u00c3\u00d2\u00c7 ")+ctrl.get("tempPolicyNo"));
	}
	for(;  found && trpCtrl.get("rpNo").compareTo(rpNo) == 0 ; found = trpCtrl.next()){
		if(trpCtrl.get("currentStatus").compareTo("N") == 0 && !M.itis(trpCtrl.get("requestDate"),'0')){
			// Slots not reached stay null; with no matching ask record only the branch is filled.
			String[] result = new String[4];
			result[0] = trpCtrl.get("branch");
			String	files[] = getAskYYYYMM(trpCtrl.get("requestDate"));
			askKey = trpCtrl.get("branch")+rpNo;
			for(int i = 0 ; i < files.length ; i++){
				Mrecord ask = CFile.opens("cbranch","ask"+files[i]);
				ask.start(2);
				if(ask.equal(askKey)){
					result[1] = ask.get("askSaleID");
					Mrecord	rec = CFile.opens("sales","person");
					if(rec.equal(ask.get("askSaleID"))){
						result[2] = rec.get("depositNo");
						Mrecord	salesName = CFile.opens("sales","name");
						if(salesName.equal(rec.get("nameID"))){
							result[3] = salesName.get("firstName").trim()+" "+salesName.get("lastName").trim();
						}
					}
					// The first ask file holding the key wins; later months are not searched.
					break;
				}
			}
			return result;
		}
	}
	exit(M.stou("\u00ca\u00b6\u00d2\u00b9\u00d0\u00e3\u00ba\u00c3\u00d1\u00ba\u00e0\u00a7\u00d4\u00b9\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00e3\u00aa\u00e9\u00c3\u00d1\u00ba\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00e4\u00b4\u00e9"));
	return null;
}
private String[] getAskYYYYMM(String request){
	// A request on day 16 or earlier searches one monthly file; day 17 or later also searches the
	// following month's file.
	if(M.cmps(request.substring(6),"16") <= 0){
		return new String[]{request.substring(0,6)};
	}else{
		return new String[]{request.substring(0,6),DateInfo.nextMonth(request,1).substring(0,6)};
	}
}
}
