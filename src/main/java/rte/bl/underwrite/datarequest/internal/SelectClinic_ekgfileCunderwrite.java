/*
 * Reads the clinic_ekgfile table in the cunderwrite schema, either the rows for one referenceNo or
 * the whole table, each through one SelectorOneTable select whose XTempList is returned unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClinic_ekgfileCunderwrite
{
	private final String TABLE = "clinic_ekgfile";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByReferenceNo(String referenceNo) throws Exception
	{
		// SELECT * FROM clinic_ekgfile WHERE referenceNo = :referenceNo
		ByKey key = new ByKey();
		key.addKey("referenceNo",referenceNo);
		// Key number 1 goes with referenceNo, as in the clinic queue lookup, while selectAll sets
		// none since its key has no field.
		key.setKeyNumber(1);

		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out = sel.select();
		return out;
	}

	public XTempList selectAll() throws Exception
	{
		// SELECT * FROM clinic_ekgfile
		ByKey key = new ByKey();

		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out = sel.select();
		return out;
	}
}
