/*
 * Checks the blacklist table in the sales schema for rows whose citizenID matches, using key
 * number 3, and returns the selected list as is.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBlacklistSales {
public final String TABLE = "blacklist";
public final String SCHEMA = "sales";

public SelectBlacklistSales() throws Exception{
}

public XTempList selectByCitizenID(String citizenID)throws Exception{
	ByKey k = new ByKey();
	k.addKey("citizenID",citizenID);
	k.setKeyNumber(3);
	Where wh = new Where(k);
	SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
	XTempList out = sel.select();
	return out;
}

}
