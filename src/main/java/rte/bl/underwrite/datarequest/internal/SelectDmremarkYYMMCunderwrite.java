/*
 * Reads remark rows by applicationNo from a table named dmremark followed by a caller-given yymm
 * suffix, in the cunderwrite schema.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmremarkYYMMCunderwrite
{
	private final String TABLE;
	private final String SCHEMA;

	public SelectDmremarkYYMMCunderwrite()
	{
		TABLE = "dmremark";
		SCHEMA = "cunderwrite";
	}

	public XTempList selectByApplicationNo(String yymm, String applicationNo) throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("applicationNo", applicationNo);
		// yymm is appended unchecked: a null gives the table name dmremarknull, and an empty
		// string leaves plain dmremark.
		return new SelectorOneTable((new StringBuilder(String.valueOf(TABLE))).append(yymm).toString(), SCHEMA, new Where(key)).select();
	}
}
