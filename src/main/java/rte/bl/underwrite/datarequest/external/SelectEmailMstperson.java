/*
 * Looks up the mstperson email table for rows whose addressID field takes the given value. It sets
 * no key number and returns the selector's list without an index.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectEmailMstperson {

	private final String TABLE  = "email";
	private final String SCHEMA = "mstperson";

	
	public XTempList selectByAddressID(String addressID)
		throws Exception {
		
		ByKey k = new ByKey();
		k.addKey("addressID",addressID);
		Where wh = new Where(k);
		return new SelectorOneTable(TABLE,SCHEMA,wh).select();
				
	}
	
}
