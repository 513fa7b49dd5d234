/*
 * Returns the added-premium rows of a policy as a Vector of String arrays, after checking that the
 * conclude and concludeaddprem files exist in cunderwrite. The conclude record is read first
 * through CunderwriteCenter with the caller's user. The concludeaddprem rows are selected only
 * when that record is found, so a policy without one yields an empty Vector.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import layout.bean.cunderwrite.ConcludeBean;

import rte.MrteUsr;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectConcludeaddpremCunderwrite;

import utility.cfile.XTempList;

public class RteGetConcludeAddPrem extends MrteUsr {

  @Override
  public boolean paramOK(Object param) {

    return param instanceof String;
  }

  @Override
  public Object result(Object param) throws Exception {
		
		Vector<String[]> v = new Vector<String[]>();
		String policyNo = (String) param;

		// If either file is missing, the call throws before any lookup.
		if (!DBFactory.isExist("conclude", "cunderwrite")) {
			throw new Exception("Open Fail Conclude");
		}

		if (!DBFactory.isExist("concludeaddprem", "cunderwrite")) {
			throw new Exception("Open Fail Concludeaddprem");
		}

		CunderwriteCenter cunderwrite = new CunderwriteCenter();
		ConcludeBean conBean = cunderwrite.getConcludeBeanByPolicyNo(user, policyNo);
		
		SelectConcludeaddpremCunderwrite selCona = new SelectConcludeaddpremCunderwrite();
		if(conBean != null) {
				XTempList xcona = selCona.selectByPolicyNo(policyNo);
				// Rows are taken in order while their policyNo still matches. Each row becomes a
				// ten-element array in the fixed order policyNo, riderType, addStatus, em, ep_p,
				// ep_u, years, addPremAmount, nonProtectMed, reserve.
				for(boolean ok = xcona.first(); ok && xcona.get("policyNo").equals(policyNo); ok = xcona.next()){
					String[] conaData = {xcona.get("policyNo"),xcona.get("riderType"),xcona.get("addStatus"),xcona.get("em"),
										xcona.get("ep_p"),xcona.get("ep_u"),xcona.get("years"),xcona.get("addPremAmount"),
										xcona.get("nonProtectMed"),xcona.get("reserve")};
					v.addElement(conaData);
				}
		}
    return v;
  }
}
