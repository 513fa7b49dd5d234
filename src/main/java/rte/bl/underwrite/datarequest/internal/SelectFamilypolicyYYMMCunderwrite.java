/*
 * Reads rows from suffixed familypolicy tables in the cunderwrite schema, with the caller choosing
 * the table through yymm. Both methods add columns to an empty ByKey and query the table named
 * TABLE plus yymm. They then pass the queried column names to the result's addKey before returning
 * it.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectFamilypolicyYYMMCunderwrite {
	private final String TABLE = "familypolicy";
	private final String SCHEMA = "cunderwrite";

	public SelectFamilypolicyYYMMCunderwrite() {
	}
	public XTempList selectByApplicationNo(String yymm,String applicationNo) throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("applicationNo",applicationNo);
		Where wh = new Where(key);
		// The table name is plain string concatenation, so yymm "12" queries "familypolicy12"; a
		// null yymm yields "familypolicynull".
		SelectorOneTable s = new SelectorOneTable(TABLE+yymm,SCHEMA,wh);
		XTempList out=s.select();
		out.addKey(new String[]{"applicationNo"});
		return out;
	}
	
	public XTempList selectByKey0(String yymm,String applicationNo,String sequence) throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("applicationNo",applicationNo);
		key.addKey("sequence",sequence);
		Where wh = new Where(key);
		SelectorOneTable s = new SelectorOneTable(TABLE+yymm,SCHEMA,wh);
		XTempList out=s.select();
		out.addKey(new String[]{"applicationNo","sequence"});
		return out;
	}
}
