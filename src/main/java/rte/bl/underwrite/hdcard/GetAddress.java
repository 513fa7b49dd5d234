/*
 * Returns a policy's contact address as two formatted lines. It looks the policy up in ordmast
 * and, only when it is absent there, in universallife. It then follows the contactAddressID into
 * the mstperson address file.
 */
package rte.bl.underwrite.hdcard;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.UNW;

public class GetAddress extends Mrte {
	public boolean paramOK(Object o) {
		return (o instanceof String);
	}
	public Object result(Object o) throws Exception {
		String policyNo = o.toString();
		return getAddress(policyNo);
	}
	
	public String[] getAddress(String policyNo) throws Exception {
		// Two empty strings come back when the policy or its address row is missing, with no
		// exception; a policy found in ordmast whose address row is missing does not fall back to
		// universallife.
		String[] result = {"",""};
		Mrecord master = CFile.opens("mstpolicy", "ordmast");
		if(master.equal(policyNo)) {
			Mrecord address = CFile.opens("mstperson", "address");
			if(address.equal(master.get("contactAddressID"))) {
				result = UNW.format2LineAddress(address.get("address"), address.get("tumbon"), address.get("zipCode"));
			}
		} else {
			Mrecord universal = CFile.opens("universal", "universallife");
			if(universal.equal(policyNo)) {
				Mrecord address = CFile.opens("mstperson", "address");
				if(address.equal(universal.get("contactAddressID"))) {
					result = UNW.format2LineAddress(address.get("address"), address.get("tumbon"), address.get("zipCode"));
				}
			}
		}
		return result;
	}
}
