/*
 * Reads the clinic_bill table in the cunderwrite schema, either the rows with one billNo or all
 * rows. Both methods build a Where from a ByKey, run one SelectorOneTable select and return its
 * XTempList unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClinic_billCunderwrite
{
	private final String TABLE = "clinic_bill";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByBillNo(String billNo) throws Exception
	{
		// SELECT * FROM clinic_bill WHERE billNo = :billNo
		ByKey key = new ByKey();
		// No key number is set, and billNo is the only field that must match.
		key.addKey("billNo",billNo);

		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out = sel.select();
		return out;
	}

	public XTempList selectAll() throws Exception
	{
		// SELECT * FROM clinic_bill
		ByKey key = new ByKey();

		// The ByKey passed in holds no field, which is what lets this select cover the whole
		// table.
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out = sel.select();
		return out;
	}
}
