/*
 * Offers one query that delegates to SelectMailsubjectBcc.selectAll and returns its XTempList
 * unchanged.
 */
package rte.bl.underwrite.datarequest;

import rte.bl.underwrite.datarequest.external.SelectMailsubjectBcc;

import utility.cfile.XTempList;

public class CrmData {
	public XTempList selectMailsubjectByAll () throws Exception {
		return new SelectMailsubjectBcc().selectAll();
	}
}
