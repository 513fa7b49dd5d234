/*
 * Reads the clinic_clinicqueue table in the cunderwrite schema, either the rows for one
 * referenceNo or the whole table. Both methods build a Where from a ByKey and return the XTempList
 * of one SelectorOneTable select.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClinic_clinicqueueCunderwrite
{
	private final String TABLE = "clinic_clinicqueue";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByReferenceNo(String referenceNo) throws Exception
	{
		// SELECT * FROM clinic_clinicqueue WHERE referenceNo = :referenceNo
		ByKey key = new ByKey();
		key.addKey("referenceNo",referenceNo);
		// The referenceNo search runs with key number 1, while selectAll below sets none because
		// its key holds no field.
		key.setKeyNumber(1);

		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out = sel.select();
		return out;
	}

	public XTempList selectAll() throws Exception
	{
		// SELECT * FROM clinic_clinicqueue
		ByKey key = new ByKey();

		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out = sel.select();
		return out;
	}
}
