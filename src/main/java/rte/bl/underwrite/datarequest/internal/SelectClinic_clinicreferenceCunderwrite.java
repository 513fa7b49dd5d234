/*
 * Returns the clinic_clinicreference rows in the cunderwrite schema for one check type in a given
 * year and month, all passed as text.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClinic_clinicreferenceCunderwrite
{
	private final String TABLE = "clinic_clinicreference";
	private final String SCHEMA = "cunderwrite";

	public XTempList selectByMonth(String checkType,String year,String month) throws Exception
	{
		// SELECT * FROM clinic_clinicreference WHERE checkType = :checkType
		// AND year = :year AND month = :month
		ByKey key = new ByKey();
		key.addKey("checkType",checkType);
		key.addKey("year",year);
		// All three fields go into one key and no key number is set, so rows must match checkType,
		// year and month together, with year and month kept as separate strings.
		key.addKey("month",month);

		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out = sel.select();
		return out;
	}
}
