/*
 * Reads bank rows by bankCode from a viacredit table in schema fnapaybank. The table suffix is
 * chosen by the tf argument, and key number 2 is used.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * <p>Description: bank information</p>
 */
public class SelectViacreditTFnapaybank {
private final String TABLE = "viacredit";
private final String SCHEMA = "fnapaybank";
    public SelectViacreditTFnapaybank() {
    }
	public XTempList selectBankCode(String tf,String bankCode)throws Exception{
		ByKey key1 = new ByKey();
		key1.addKey("bankCode",bankCode);
		key1.setKeyNumber(2);
		// The same key object is passed as both Where arguments.
		Where where = new Where(key1,key1);
		// The table name is viacredit followed directly by tf, so tf "X" reads table viacreditX.
		// The list is returned without an addKey call.
		return (new SelectorOneTable(TABLE+tf,SCHEMA,where)).select();
	}
}
