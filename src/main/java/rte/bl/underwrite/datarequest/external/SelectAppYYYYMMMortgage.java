/*
 * Reads rows from a monthly "app" table in the mortgage schema, naming the table as the prefix
 * plus the caller's yyyymm suffix. Searches go by policy and application number, first name or ID
 * number.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAppYYYYMMMortgage {
    private final String TABLE = "app";
	private final String SCHEMA = "mortgage";

	public XTempList selectByAppNo(String yyyymm,String policyNo,String appNo)throws Exception {
		ByKey key = new ByKey();
		key.addKey("policyNo", policyNo);
		key.addKey("appNo", appNo);
		
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyymm, SCHEMA, w);
		XTempList out = sel.select();
		// Only this method attaches a key to its result; the two other searches return the list as
		// the selector gives it.
		out.addKey(new String[]{"policyNo","appNo"});

		return out;
	}
	public XTempList selectByFirstName(String yyyymm,String firstName)throws Exception{
		ByKey k = new ByKey();
		k.addKey("firstName", firstName);
		// Key number 2 is selected for the first-name search, while the ID-number search below
		// selects key number 4.
		k.setKeyNumber(2);
		return new SelectorOneTable(TABLE+yyyymm, SCHEMA, new Where(k)).select();
	}
	public XTempList selectByIdNo(String yyyymm,String idNo)throws Exception{
		ByKey k = new ByKey();
		k.addKey("idNo", idNo);
		k.setKeyNumber(4);
		return new SelectorOneTable(TABLE+yyyymm, SCHEMA, new Where(k)).select();
	}
    
	
}
