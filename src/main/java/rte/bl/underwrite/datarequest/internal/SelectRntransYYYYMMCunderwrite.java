/*
 * Reads rows of one rntrans table in the cunderwrite schema. The table name is rntrans followed by
 * the yyyymm argument.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectRntransYYYYMMCunderwrite
{
	private final String TABLE = "rntrans";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectAll(String yyyymm)throws Exception
	{
		ByKey k1 = new ByKey();//Object สำหรับระบุความสัมพันธ์ระหว่างข้อมูลที่จะค้นหา
		// The ByKey holds no values, so no key value limits the search.
		Where w = new Where(k1);
		// The suffix is appended as given, so a null yyyymm gives rntransnull.
		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyymm, SCHEMA, w);
		XTempList out = sel.select();
		return out;
	}
} // END Class SelectRntransYYYYMMCunderwrite
