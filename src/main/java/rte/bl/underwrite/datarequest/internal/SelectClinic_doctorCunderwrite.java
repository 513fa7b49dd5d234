/*
 * Reads every row of the clinic_doctor table in the cunderwrite schema by passing a ByKey with no
 * fields to the Where and returning the XTempList of one SelectorOneTable select.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClinic_doctorCunderwrite
{
	private final String TABLE = "clinic_doctor";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectAll() throws Exception
	{
		// SELECT * FROM clinic_doctor
		ByKey key = new ByKey();

		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out = sel.select();
		return out;
	}
}
