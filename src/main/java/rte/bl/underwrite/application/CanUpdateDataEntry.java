/*
 * Decides whether an employee may edit the data-entry record of a temporary policy, from the temp
 * policy number, employee ID and branch. A null or 9009999 ID passes. Otherwise the new-business
 * application must exist and must not be claimed by a non-zero userID. Its entry record, looked up
 * under "cl" for bank MRTA plans and "ol" otherwise, must belong to this employee and be editable.
 */
package rte.bl.underwrite.application;

import insure.PlanType;

import layout.bean.adc.EntryTTRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.AdcCenter;
import rte.bl.underwrite.datarequest.CbranchCenter;

public class CanUpdateDataEntry extends MrteUsr {
	private CbranchCenter cbranchCenter;
	private AdcCenter adcCenter;
	
	public boolean paramOK(Object o) {
		return CheckParam.checkStringArray(o, 3) ;
	}
	
	public static void main(String[] args) throws Exception {
		CanUpdateDataEntry can = new CanUpdateDataEntry();
		System.out.println(can.result(new String [] { "ZI007369", "9900843", "788" }));
	}

	public Object result(Object o) throws Exception {
		String [] r = (String []) o;
		String tempPolicyNo = r[0];
		String empID = r[1];
		String tlbranch = r[2];
		
		cbranchCenter = new CbranchCenter();
		adcCenter = new AdcCenter();
		
		/** NOT ENOUGH INFORMATION (pass everybody)*/
		if (empID == null || (empID != null && empID.compareTo("9009999") == 0)) return Boolean.TRUE;
		
		/** INVITED TABLE STATEMENT */
		Record nbFile = cbranchCenter.getNbapplicationRecordByTempPolicyNo(user, tempPolicyNo);
		if (nbFile == null) return Boolean.FALSE;
		if (nbFile.get("userID").trim().length() > 0 && !M.itis(nbFile.get("userID").trim(),'0')) return Boolean.FALSE;

		String type = PlanType.isBankMRTA(nbFile.get("planCode")) ? "CL" : "OL";
		Record entryFile = EntryTTRecord.getRecord(adcCenter.getEntryByTempPolicy(user, type.toLowerCase(), tlbranch, tempPolicyNo));
			
		if (entryFile == null) return Boolean.FALSE;
		if (entryFile.get("empID").compareTo(empID) != 0) return Boolean.FALSE; 
		// Refuses editStatus "L", and also an empty editStatus, because indexOf of an empty string
		// returns 0.
		if ("L".indexOf(entryFile.get("editStatus")) >= 0) return Boolean.FALSE;
		return Boolean.TRUE;
	}
}
