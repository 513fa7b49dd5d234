/*
 * Reads all rows for one policy from a dated "alulipextra" table in the unitlink schema. The table
 * name is the prefix plus the caller's yyyymmdd suffix.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAlulipextraYYYYMMDDUnitlink {
    private final String TABLE = "alulipextra";
    private final String SCHEMA = "unitlink";
    
    public XTempList selectByPolicyNo(String yyyymmdd,String policyNo)throws Exception{
    	ByKey key = new ByKey();
    	key.addKey("policyNo", policyNo);
    	Where where = new Where(key);
    	XTempList list = new SelectorOneTable(TABLE+yyyymmdd, SCHEMA, where).select();
    	// The list key goes beyond the search column to include transaction date, transaction time
    	// and extra type.
    	list.addKey(new String[]{"policyNo", "transactionDate", "transactionTime", "extraType"});
    	return list;
    }
}
