/*
 * Takes a level character and three strings, fills a PolicyToClient and returns its value field.
 */
package rte.bl.underwrite.policy;

import rte.CheckParam;
import rte.Mrte;

public class TskLoadInfo extends Mrte {

	public boolean paramOK(Object obj) {
		return CheckParam.checkObjectArray(obj, 0);
	}

	public Object result(Object obj) throws Exception {

		Object[] o = (Object[]) obj;
		char lvl = ((Character) o[0]).charValue();
		String[] pol = (String[]) o[1];
		String agn = pol[0];
		String pln = pol[1];
		String pln1 = pol[2];

		PolicyToClient polMst = new PolicyToClient("","");
		// 'R' loads a renewal from the third string only; any other level loads a new case from
		// all three.
		if (lvl=='R') 
			polMst.insertRenew(pln1);
		else
    		polMst.insertNewCase(agn,pln,pln1);
		return polMst.value;
	}
	
}
