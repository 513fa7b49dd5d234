/*
 * Loads an application set from sale data for a policy type, sale type, branch code and current
 * date, passed as a four-string array in that order, and returns what the set's sent() produces.
 */
package rte.bl.underwrite.application;

import rte.CheckParam;
import rte.Mrte;
import rte.MrteUsr;
import rte.bl.adc.upload.salefile.service.AppSetLoader;

import utility.underwrite.AppSet;

public class RteLoadApplicationFromSaleFile extends MrteUsr{

	public boolean paramOK(Object o) {
		return CheckParam.checkStringArray(o, 4);
	}

	@Override
	public Object result(Object o) throws Exception {
		String []par = (String [])o;
		String policyType = par[0];
		String saleType = par[1];
		String branchCode = par[2];
		String currentDate = par[3];

		AppSetLoader loader = new AppSetLoader(user);
		AppSet appSet = loader.loadSaleDataToAppSetBySeqNo(policyType, saleType, branchCode, currentDate);

		// A null set ends the run through Mrte.exit with status -1 and a message.
		if(appSet == null)
			Mrte.exit("\u0e1e\u0e1a\u0e1b\u0e31\u0e0d\u0e2b\u0e32 \u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e42\u0e2b\u0e25\u0e14 appset \u0e08\u0e32\u0e01 sale file \u0e44\u0e14\u0e49", -1);

		return appSet.sent();
	}

}
