/*
 * Finds cbranch nsresponse rows for a given pair of fromSection and receiveDate.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNsresponseCbranch {

	private final String TABLE = "nsresponse";
	private final String SCHEMA = "cbranch";

	public SelectNsresponseCbranch() {
	}

	public XTempList selectByFromSection_ReceiveDate(String fromSection, String receiveDate) throws Exception {

		ByKey key = new ByKey();
		key.addKey("fromSection", fromSection);
		key.addKey("receiveDate", receiveDate);
		// Key number 2 is set for this two-column search. fromSection is added before receiveDate,
		// and the list is returned with no key added.
		key.setKeyNumber(2);

		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();

		return out;
	}
}
