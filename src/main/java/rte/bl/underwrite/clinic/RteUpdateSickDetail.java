/*
 * Updates disease and checker on each clinic_checkup record of one employee that matches
 * checkDate, checkType and sequenceNo; the strings are company, employeeID, checkDate, checkType,
 * sequenceNo, disease, checker and a flag.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class RteUpdateSickDetail extends Mrte {
	Mrecord checkup, medicine, checkupDetail;
	public boolean paramOK(Object parameter) {
		return CheckParam.checkStringArray(parameter, 8);
	}

	public Object result(Object parameter) throws Exception {
		String[] para = (String[])parameter;
		System.out.println("para[7]="+para[7]);
		checkup = CFile.opens("clinic_checkup@cunderwrite");
		boolean ok = checkup.equal(para[0]+TextUtility.fillString(para[1], 10, false));
  	while (ok && M.cmps(checkup.get("company"), para[0])==0 && M.cmps(checkup.get("employeeID"), para[1])==0) {
  		if (M.cmps(checkup.get("checkDate"), para[2])==0 && M.cmps(checkup.get("checkType"), para[3])==0 && M.cmps(checkup.get("sequenceNo"), para[4])==0) {
  			// para[7] must not be empty; any first character other than '1' also rewrites
  			// checkType to "4" and sequenceNo to "1".
  			if (para[7].charAt(0)=='1' ) {
  				checkup.set("disease", para[5]);
		    	checkup.set("checker", para[6]);  		
		    	if (!checkup.update())
					  throw new Exception(M.stou("update \u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8  !!!"
					  ));
			  }
			  else { 
			  	checkup.set("checkType", "4");
			  	checkup.set("sequenceNo", "1");
			  	checkup.set("disease", para[5]);
		    	checkup.set("checker", para[6]);  		
		    	if (!checkup.update())
					  throw new Exception(M.stou("update \u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00e4\u00c1\u00e8\u00ca\u00d3\u00e0\u00c3\u00e7\u00a8  !!!"
					  ));
			  }
  		}
	    // The scan carries on after a match, so all matching records are updated, and a failed
	    // update throws partway through.
	    ok = checkup.next();
  	}
		return new Boolean(true);
	}
}
