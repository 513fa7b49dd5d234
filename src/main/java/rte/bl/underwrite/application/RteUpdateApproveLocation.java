/*
 * Sets the approve location of the branch application for one temp policy number to "P", and does
 * nothing when no application exists.
 */
package rte.bl.underwrite.application;

import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cbranch.underwrite.NbapplicationRecord;

import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CbranchCenter;

public class RteUpdateApproveLocation extends MrteUsr{
	
	public boolean paramOK(Object o){
		return o instanceof String;
	}

	public Object result(Object o) throws Exception{
		
		CbranchCenter cbranchCenter = new CbranchCenter();
		String tempPolicyNo = (String)o;

		NbapplicationBean napp = cbranchCenter.getNbapplicationByTempPolicyNo(user, tempPolicyNo);
		
		if(napp != null){
			// The original bean is passed to the update as the old value, and the bean rebuilt
			// from its record carries the new location.
			Record rec = NbapplicationRecord.getRecord(napp);
			NbapplicationBean newBean = NbapplicationRecord.getNbapplicationBean(rec);
			newBean.setApproveLocation("P");
			try{
				cbranchCenter.updateNbapplication(user, napp, newBean);
			}
			catch(Exception e){
				// The cause is dropped and replaced by a fixed message.
				throw new Exception("update Error");
			}
		}
		
		return null;
	}
	
	public static void main(String args[]){
		try {
			RteUpdateApproveLocation ns = new RteUpdateApproveLocation();
			ns.result("ZI007369");
		} catch (Exception e) {
			System.out.println("Exception : "+e.getMessage());
		}	
	}
}
