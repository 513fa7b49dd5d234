/*
 * Finds rows of the process table in the smartcase schema whose smartReference matches the
 * argument. The rows are returned as the XTempList from SelectorOneTable.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * <b>File:</b> SelectProcessSmartCase.java<br>
 * 
 */
public class SelectProcessSmartCase {
	/**
	 * <b>Method Name:</b>searchProcessBySmartReference<br>
	 *
	 * @param smartReference
	 * @return
	 * @throws Exception
	 */
	public XTempList searchProcessBySmartReference(String smartReference)
			throws Exception {
		ByKey key = new ByKey();
		key.addKey("smartReference", smartReference);
		Where where = new Where(key);
		// The table and schema names are passed as literals here instead of through TABLE and
		// SCHEMA fields.
		SelectorOneTable selector = new SelectorOneTable("process", "smartcase", where);
		XTempList result = selector.select();
		return result;
	}
}
