/*
 * Selects from the dmindprintq table in the cunderwrite schema using a ByKey with no fields and no
 * key number. The list is returned as SelectorOneTable produces it.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmindprintqCunderwrite {
	private final String TABLE= "dmindprintq";
	private final String SCHEMA ="cunderwrite";

	public SelectDmindprintqCunderwrite() {
		super();
	}
	public XTempList selectAll()throws Exception{
		ByKey k1 = new ByKey();
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(
				TABLE,SCHEMA,wh);
		XTempList out = s.select();
		return out;
	}
}
