/*
 * Reads changebranch rows in the sales schema for one salesID and keys the returned list on
 * salesID plus statusDate.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectChangebranchSales {
private final String TABLE = "changebranch";
private final String SCHEMA = "sales";

public SelectChangebranchSales() {
}
public XTempList selectBySalesID(String salesID)throws Exception{
	ByKey key1 = new ByKey();
	key1.addKey("salesID",salesID);
	Where w = new Where(key1);
	SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
	XTempList out=sel.select();
	// statusDate appears only in the list key and not in the search, which matches on salesID
	// alone.
	out.addKey(new String[]{"salesID","statusDate"});
	return out;
	
}
}
