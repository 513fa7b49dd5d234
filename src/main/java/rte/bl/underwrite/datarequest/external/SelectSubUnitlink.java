/*
 * Reads rows of table subunitlink in schema unitlink that match both a policyNo and a premiumType.
 * Both values go into one ByKey, in that order, before a single SelectorOneTable select.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectSubUnitlink {
	private final String TABLE = "subunitlink";
	private final String SCHEMA = "unitlink";
	
	public SelectSubUnitlink() {
		super();
	}
	
	public XTempList selectByRiderType(String policyNo,String premiumType) throws Exception {
		ByKey key = new ByKey(); 
		key.addKey("policyNo", policyNo) ;
		key.addKey("premiumType", premiumType) ;
		Where where = new Where(key);
		
		SelectorOneTable select = new SelectorOneTable(TABLE,SCHEMA,where);
		XTempList result = select.select();
		// The result is tagged with the same two field names, in the same order as the ByKey.
		result.addKey(new String[]{"policyNo","premiumType"});
		
		return result;
	}
}
