/*
 * Reads rows for one policy and input date from a dated "albenf" table in the srvservice schema.
 * The table name is the prefix plus the caller's date suffix.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAlbenfYYYYMMDDSrvservice {
    private final String TABLE = "albenf";
    private final String SCHEMA = "srvservice";

	public XTempList selectByInputDate(String date,String policyNo,String inputDate) throws Exception{
		ByKey key = new ByKey();
		key.addKey("policyNo", policyNo);
		key.addKey("inputDate", inputDate);

		Where wh = new Where(key);

		SelectorOneTable sel = new SelectorOneTable(TABLE+date, SCHEMA, wh); 
		XTempList out = sel.select();
		// The list key extends the two search columns with sequence, the third key column.
		out.addKey(new String[]{"policyNo","inputDate","sequence"});
		return out;
		
	}
}
