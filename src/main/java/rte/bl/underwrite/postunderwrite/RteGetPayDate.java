/*
 * Returns the first pay date of a policy from its FirstissueBean, read through PolicyData with the
 * caller's user, and returns "00000000" when no such record is found.
 */
package rte.bl.underwrite.postunderwrite;

import layout.bean.mstpolicy.FirstissueBean;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.PolicyData;

public class RteGetPayDate  extends MrteUsr{
	@Override
	public boolean paramOK(Object param){
		return param instanceof String;
	}
	
	public Object result(Object param) throws Exception{
		String ret = "00000000";
		String policyNo = (String)param;
		PolicyData pol = new PolicyData();
		FirstissueBean firstBean = pol.getFirstissueByPolicyNo(user, policyNo);
		
		if(firstBean != null) {
			ret = firstBean.getFirstPayDate();
		}
		return ret;
	}
	
}
