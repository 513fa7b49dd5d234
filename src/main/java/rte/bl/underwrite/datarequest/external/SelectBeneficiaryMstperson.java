/*
 * Reads beneficiary rows in the mstperson schema, either by policy type and policy number together
 * or by last name alone.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBeneficiaryMstperson {
private final String TABLE = "beneficiary";
private final String SCHEMA = "mstperson";


public SelectBeneficiaryMstperson() {
}
public XTempList selectByPolicyNo(String policyType, String policyNo)throws Exception{
	ByKey k = new ByKey();
	// policyType is added before policyNo, and this lookup sets no key number.
	k.addKey("policyType",policyType);
	k.addKey("policyNo",policyNo);
	Where w = new Where(k);
	return new SelectorOneTable(TABLE,SCHEMA,w).select();
}
public XTempList selectByLastName(String lastName)throws Exception{
	ByKey k = new ByKey();
	k.addKey("lastName",lastName);
	// Only the last-name lookup sets a key number, namely 2.
	k.setKeyNumber(2);
	Where w = new Where(k);
	return new SelectorOneTable(TABLE,SCHEMA,w).select();
}
}
