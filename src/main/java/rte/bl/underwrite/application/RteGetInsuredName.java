/*
 * Resolves a person by ID number, then that person's name record, and returns the first and last
 * name as a two-element array. It returns null if either lookup finds nothing.
 */
package rte.bl.underwrite.application;

import layout.bean.mstperson.NameBean;
import layout.bean.mstperson.NameRecord;
import layout.bean.mstperson.PersonBean;
import layout.bean.mstperson.PersonRecord;

import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.PolicyData;

public class RteGetInsuredName extends MrteUsr{
	public static void main ( String[] a ) throws Exception{
		RteGetInsuredName rte = new RteGetInsuredName();
		rte.result("UL90000074517");	
	}

	public boolean paramOK(Object o) {
		return o instanceof String;
	}

	@Override
	public Object result(Object o) throws Exception {
		
		String idNo = (String) o;
		String[] data = new String[2];
		PolicyData policyData = new PolicyData();
		PersonBean personBean = policyData.getPersonByIdNo(user, idNo);
		Record fperson = (personBean != null ? PersonRecord.getRecord(personBean) : null);
		
		// The name lookup runs only when a person was found, keyed by that person's personID.
		NameBean nameBean = (fperson != null ? policyData.getNameByPersonID(user, fperson.get("personID")) : null);
		Record fname = (nameBean != null ? NameRecord.getRecord(nameBean) : null);
		
		// Either missing record gives null rather than an array holding nulls.
		if (fperson == null || fname == null)
			return null;
		else{
			data[0] = fname.get("firstName");
			data[1] = fname.get("lastName");
			System.out.println(data[0] + " " +data[1]);
		}
		return data;
	}

}
