/*
 * Looks up rows of the beneficiary table in the cimb schema for one customerID and returns the
 * selector's list as it comes, with no key number set and no addKey on the result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBeneficiaryCimb {
private final String TABLE  = "beneficiary";
private final String SCHEMA = "cimb";

public XTempList selectByCustomerID(String customerID) throws Exception { //---------- By CustomerID
	ByKey k = new ByKey();
	k.addKey("customerID",customerID);
	Where           w   = new Where( k );
	SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
	return sel.select();
}

}
