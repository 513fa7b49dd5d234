/*
 * Looks up one policy in dmmaster and returns its plan type and FYP. result finds the master row
 * by policyNo, then reads the application from the month file picked by the first four characters
 * of referenceNo, and sums lifePremium and riderPremium with M.addnum.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmmasterBean;

import manit.M;

import rte.MrteUsr;
import rte.bl.dataaccess.DAOInterface;
import rte.bl.dataaccess.PrimaryKey;
import rte.bl.dataaccess.cunderwrite.DmmasterDAO;
import rte.bl.underwrite.datarequest.internal.SelectDmapplicationYYMMCunderwrite;

import utility.cfile.XTempList;

public class RteDMCustomerService extends MrteUsr{

	/**
	 * Only a String policy number is accepted.
	 */
	public boolean paramOK(Object o) {
		if (o instanceof String) return true;
		return false;
	}

	/**
	 * Returns an empty Vector when the policy is not in dmmaster; otherwise it returns [planType,
	 * FYP], where FYP stays "" if no application row is found.
	 */
	@Override
	public Object result(Object o) throws Exception {
		
		Vector vdata = new Vector();
		String policyNo = (String)o;
		String planType = "";
		String FYP = "";
		
		DAOInterface msDAO = new DmmasterDAO(user);
		DAOInterface appDAO = null;
		
		PrimaryKey msk = new PrimaryKey();
		msk.addKey("policyNo", policyNo);		
		DmmasterBean msBean = (DmmasterBean)msDAO.equal(msk);
				
		if (msBean != null) {  
			
			planType = msBean.getPlanType();
			vdata.add(planType);
			
			String yymm = msBean.getReferenceNo().substring(0,4);
			XTempList xapp = new SelectDmapplicationYYMMCunderwrite().selectByPolicyNo(yymm ,policyNo);
			if(xapp != null && xapp.first()){
				FYP = M.addnum(xapp.get("lifePremium").trim(),xapp.get("riderPremium").trim());
			}
			vdata.add(FYP);
		}
    	return vdata;
	}

}
