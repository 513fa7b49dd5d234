/*
 * Given a nameID, returns {personID, birthDate} by looking up the name record and then the person
 * record through PolicyData. Zero-filled strings stand in for anything not found. paramOK accepts
 * only String parameters.
 */
package rte.bl.underwrite.directmarketing;

import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.PolicyData;

public class SearchPersonIDByPolicyNo extends MrteUsr {

	public boolean paramOK(Object param) {
		if(param instanceof String) return true;
		return false;
	}
	
	public Object result(Object param) throws Exception {
		String nameID = (String)param;
		PolicyData polData = new PolicyData();
		// Returned when the name record is missing: thirteen zeros and eight zeros.
		String[] arr = {"0000000000000","00000000"};
		Record nm = polData.getNameRecordByNameID(user, nameID);
		if(nm!=null){
			// A name record without a person record yields its personID with birthDate "00000000".
			arr = new String[]{nm.get("personID"),"00000000"};
			Record ps = polData.getPersonRecordByPersonID(user,nm.get("personID"));
			if(ps!=null){
				arr = new String[]{ps.get("personID"),ps.get("birthDate")};
			}
			return arr;
		}
		
		return arr;
	}
}
