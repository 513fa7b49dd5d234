/*
 * Reports whether any consult-physician record for a reference number, the first of two string
 * parameters, has fromConsultant or returnDate passing the M.itis check against '0'.
 */
package rte.bl.underwrite.preunderwrite;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectConsultphysicianCunderwrite;

import utility.cfile.XTempList;

public class CheckConsultPhysician extends MrteUsr {
	public boolean paramOK(Object o) {
		return CheckParam.checkStringArray(o, 2);
	}
	@Override
	public Object result(Object o) throws Exception {
		String[] s = (String[])o;
		return new Boolean(searchConsultPhysician(s[0],s[1]));
	}

  boolean searchConsultPhysician(String referenceNo,String sequence) throws Exception {
    System.out.println(referenceNo + " " + sequence);
    SelectConsultphysicianCunderwrite scc = new SelectConsultphysicianCunderwrite();
    XTempList l = scc.selectByReferenceNo(referenceNo);
    // Returns true at the first row where either field passes M.itis with '0'; an empty selection
    // returns false.
    for (boolean f = l.first(); f; f = l.next()){
        if (M.itis(l.get("fromConsultant"),'0') || M.itis(l.get("returnDate"),'0'))
            return true;
    }
    return false;
  }
	public static void main(String[] argv){
		try {
	  boolean flag = new CheckConsultPhysician().searchConsultPhysician("050882415","04");
	  System.out.println(flag);
		}catch(Exception e){
			System.out.println(e.getMessage());
		}
	}// main
}
