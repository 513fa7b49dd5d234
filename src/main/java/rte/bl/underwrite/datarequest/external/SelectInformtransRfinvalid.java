/*
 * Looks up rows of table informtrans in schema rfinvalid by policy number through key number 1 and
 * returns the selector's list unchanged, without the addKey step most lookups in this package
 * apply.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectInformtransRfinvalid {
	private final String TABLE = "informtrans";
	private final String SCHEMA = "rfinvalid";	
	
	public XTempList selectByPolicyNo(String policyNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("policyNo", policyNo);
		key.setKeyNumber(1);
		Where where = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA, where);
		XTempList l = sel.select();			
		
		return l;
		
	}
	
}
