/*
 * Looks up the sales family table by salesID with no key number set. It returns the selector's
 * list without adding an index.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectFamilySales {
	private final String TABLE = "family";
	private final String SCHEMA = "sales";	

	public XTempList selectBySalesID
		(String salesID)
	throws Exception {
		ByKey key01 = new ByKey();
		key01.addKey("salesID", salesID);
						
		Where wh01 = new Where(key01);
		SelectorOneTable sel01 =
			new SelectorOneTable(TABLE, SCHEMA, wh01);
		XTempList out01 = sel01.select();

		return out01;	
	}	
}
