/*
 * Takes a yymm and an application number, and returns the application's tempPolicyNo, or an empty
 * string when it is absent.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

public class RteGetTempPolicyNo extends Mrte {

	public boolean paramOK(Object param) {
		return CheckParam.checkStringArray(param, 2);
	}

	Vector v = new Vector();
	
	Mrecord mis;
	Mrecord emp;
	
	public Object result(Object param) throws Exception {
		System.out.println("========== RteGetTempPolicyNo ==========");
		String[] temp = (String[])param;
		String yymm = temp[0];
		String appNo = temp[1];
		String tempPolicy = "";

		// The store name is built from yymm, so each month's applications are read from a separate
		// file.
		Mrecord app = Masic.opens("appln" + yymm + "@cunderwrite");
		
		if(app.equal(appNo)){
			tempPolicy = app.get("tempPolicyNo");
		}
		
		return tempPolicy;
	
	}
	
}//end RteGetTempPolicyNo object
