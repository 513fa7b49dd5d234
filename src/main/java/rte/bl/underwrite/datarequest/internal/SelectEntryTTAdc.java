/*
 * Queries a family of adc tables whose names start with entry, by branch alone or by branch plus
 * entry and edit status.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectEntryTTAdc {
	private final String TABLE = "entry";
	private final String SCHEMA = "adc";

	// the table name is TABLE followed by the given type

	public XTempList selectByTlBranch(String type, String tlbranch) throws Exception {
		ByKey key = new ByKey();
		key.addKey("tlbranch", tlbranch);
		// A type of "01" makes the table entry01; a null type gives entrynull under Java string
		// concatenation.
		return new SelectorOneTable(TABLE + type, SCHEMA, new Where(key)).select();
	}

	public XTempList selectByStatus(String type, String tlbranch, String entryStatus, String editStatus)
			throws Exception {
		ByKey key = new ByKey();
		// The key number is set before any field is added; the three fields follow in branch,
		// entry status, edit status order.
		key.setKeyNumber(4);

		key.addKey("tlbranch", tlbranch);
		key.addKey("entryStatus", entryStatus);
		key.addKey("editStatus", editStatus);
		return new SelectorOneTable(TABLE + type, SCHEMA, new Where(key)).select();
	}

}
