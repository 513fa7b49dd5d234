/*
 * Reads table dmticketpro in schema dmapp, either with no key column or between two runDate
 * values. Each call builds a Where from ByKey objects and returns the list from
 * SelectorOneTable.select() without setting key columns on it.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmticketproDmapp {

	private final String TABLE = "dmticketpro";
	private final String SCHEMA = "dmapp";

	public XTempList selectAll() throws Exception {
		// No column is added, so the Where carries no key values.
		ByKey k1 = new ByKey();

		Where wh = new Where(k1);

		SelectorOneTable select = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = select.select();

		return out;
	}

	public XTempList selectBetweenRunDate(
		String runDateStart,
		String runDateEnd) throws Exception {
		// start and end keys on runDate bound the selected range
		ByKey k1 = new ByKey();
		k1.addKey("runDate", runDateStart);
		// Both bounds carry key number 1, matching each other.
		k1.setKeyNumber(1);

		ByKey k2 = new ByKey();
		k2.addKey("runDate", runDateEnd);
		k2.setKeyNumber(1);

		Where wh = new Where(k1, k2);

		SelectorOneTable select = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = select.select();

		return out;
	}

}
