/*
 * Reads rows for one policy and input date from a dated "alrider" table in the srvservice schema.
 * The table name is the prefix plus the caller's yyyymmdd suffix.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAlriderYYYYMMDDSrvservice {
    private final String TABLE = "alrider";
    private final String SCHEMA = "srvservice";

	public XTempList selectByInputDate(String yyyymmdd,String policyNo,String inputDate) throws Exception{
		ByKey key = new ByKey();
		key.addKey("policyNo", policyNo);
		key.addKey("inputDate", inputDate);

		Where wh = new Where(key);

		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyymmdd, SCHEMA, wh); 
		XTempList out = sel.select();
		// Here the list key is exactly the two search columns, with no further column added.
		out.addKey(new String[]{"policyNo","inputDate"});
		return out;
	}
}
