/*
 * Reads rows for one policy type and number from a dated "aluliptrn" table in the unitlink schema.
 * The table name is the prefix plus the caller's yyyymmdd suffix.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAluliptrnYYYYMMDDUnitlink {
    private final String TABLE = "aluliptrn";
    private final String SCHEMA = "unitlink";
    
    public XTempList selectByPolicyNo(String yyyymmdd,String policyType,String policyNo)throws Exception{
    	ByKey key = new ByKey();
    	key.addKey("policyType", policyType);
    	key.addKey("policyNo", policyNo);
    	Where where = new Where(key);
    	XTempList list = new SelectorOneTable(TABLE+yyyymmdd, SCHEMA, where).select();
    	// The list key adds transaction date and time after the two search columns.
    	list.addKey(new String[]{"policyType","policyNo","transactionDate","transactionTime"});
    	return list;
    }
    
}
