/*
 * Builds a four-string summary of a new-business application found by temporary policy number:
 * case owner branch, getTempRpNo value, insured's name and record date.
 */
package rte.bl.underwrite.preunderwrite;

import insure.PlanType;

import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cbranch.underwrite.NbinsuredBean;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CbranchCenter;

import utility.prename.Prename;

public class RteGetNBFile extends MrteUsr {

	public boolean paramOK(Object obj) {
	 return obj instanceof String;
	}
	 
	public Object result(Object arg0) throws Exception {
		
		String tempPolicyNo = (String)arg0;
		CbranchCenter cbranch  =new CbranchCenter(); 
		
		// A slot keeps its empty string when its source is missing, so an unknown policy number
		// yields four empty strings.
		String[] row   	= {"","","",""};
		NbapplicationBean nbapplication = cbranch.getNbapplicationByTempPolicyNo(user, tempPolicyNo);
		
		if( nbapplication != null ){
       	
			System.out.println(" NB IN ");
       	
       	
			// Balloon plans end the call with an exception instead of a row.
			if( PlanType.isBalloon(nbapplication.getPlanCode()) ){
				throw new Exception("IS Balloon Plan can not retrieve ");
			}
        
        	
				row[0] = nbapplication.getCaseOwnerBranch();
				row[1] = nbapplication.getTempRpNo();
				NbinsuredBean nbinsured = cbranch.getNbinsuredByTempPolicyNo(user, nbapplication.getTempPolicyNo());
			// Name is the abbreviated pre-name, first name, a space and the trimmed last name; it
			// stays empty when there is no insured record.
			if( nbinsured != 	null ){
				row[2]= Prename.getAbb(nbinsured.getPreName())+ nbinsured.getFirstName()+" "+nbinsured.getLastName().trim();									
			}
        
			row[3] = nbapplication.getRecordDate();
		}     
    
		return row;
	}
}
