/*
 * Looks up rows of table linkemail in schema adc by a single id value and returns the selector's
 * result list unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectLinkemailAdc {
	private final String TABLE = "linkemail";
	private final String SCHEMA = "adc";
	public SelectLinkemailAdc() {
	}
	public XTempList selectById(String id) throws Exception{
		ByKey k = new ByKey();
		k.addKey("id", id);
		return new SelectorOneTable(TABLE, SCHEMA, new Where(k)).select();
	}
}
