/*
 * Remote entry that takes a user and a yymm string, in that order, and runs
 * UpdateDirectMarketingMaster's constructor with them; result returns null.
 */
package rte.bl.underwrite.master;

import rte.CheckParam;
import rte.Mrte;

public class UpdateDMMaster extends Mrte {
	public boolean paramOK(Object param) { return CheckParam.checkStringArray(param,2); } // user,yymm
	public Object result(Object param) throws Exception {
		String[] sparams = (String[])param;
		updateDMMaster(sparams[0],sparams[1]);
		return null;
	}
	// sparams[0] = user sparams[1] = yymm
	void updateDMMaster(String user, String yymm) throws Exception {
			System.out.println("UpdateDirectMarkey by = "+user+" "+yymm);
  			new UpdateDirectMarketingMaster(user,yymm);
	}
}
