/*
 * Sets the trimmed remark para[1] on every clinicconsult record with referenceNo para[0] whose
 * receiveDocDate equals para[2]; paramOK accepts any String[], but three entries are needed.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class SaveConsultRemark extends Mrte {
	
	public boolean paramOK(Object parameter) {
    return parameter instanceof String[];
	}

	public Object result(Object parameter) throws Exception {
  	String[]	para = (String[])parameter;
	  Mrecord consult = Masic.opens("clinicconsult@cunderwrite");
	  boolean ok = consult.great(para[0]);
	  while(ok && consult.get("referenceNo").compareTo(para[0])==0) {
	  	if (M.cmps(para[2], consult.get("receiveDocDate")) == 0) {
	  		consult.set("remark", para[1].trim());
	  		consult.update();
	  	}
	  	ok = consult.next();
	  }
    consult.close();
    return null;
  }
}
