/*
 * Reads every row from a monthly mrtarntrans table in the cunderwrite schema, where the caller's
 * yyyymm text is appended to the base table name.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectMrtarntransYYYYMMCunderwrite 
{
	private final String TABLE = "mrtarntrans";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectAll(String yyyymm) throws Exception
	{

		ByKey k = new ByKey();

		// yyyymm is concatenated unchecked, so "202401" reads table mrtarntrans202401, and a null
		// gives mrtarntransnull.
		SelectorOneTable s = 
			new SelectorOneTable(
				TABLE+yyyymm,SCHEMA, new Where(k));
		return s.select();
	}
}
