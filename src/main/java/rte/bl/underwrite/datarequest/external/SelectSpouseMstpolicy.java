/*
 * Looks up rows of table spouse in schema mstpolicy by policyNo or by nameID. Each lookup puts one
 * field into a ByKey, wraps it in a Where and runs one SelectorOneTable select, then tags the
 * result with the searched field through addKey.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectSpouseMstpolicy {
	private final String TABLE = "spouse";
	private final String SCHEMA = "mstpolicy";
	
	public SelectSpouseMstpolicy() {
		super();
	}
	
	public XTempList selectByPolicyNo(String policyNo) throws Exception {
		ByKey key = new ByKey(); 
		key.addKey("policyNo", policyNo) ;
		Where where = new Where(key);
		
		SelectorOneTable select = new SelectorOneTable(TABLE,SCHEMA,where);
		XTempList result = select.select();
		result.addKey(new String[]{"policyNo"});
		
		return result;
	}
	
	public XTempList selectByNameID(String nameID) throws Exception {
		ByKey key = new ByKey(); 
		key.addKey("nameID", nameID) ;
		// Only the nameID lookup sets key number 1; the policyNo lookup leaves the ByKey as
		// constructed.
		key.setKeyNumber(1);
		Where where = new Where(key);
		
		SelectorOneTable select = new SelectorOneTable(TABLE,SCHEMA,where);
		XTempList result = select.select();
		result.addKey(new String[]{"nameID"});
		
		return result;
	}
}
