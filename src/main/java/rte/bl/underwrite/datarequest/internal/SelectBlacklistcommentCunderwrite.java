/*
 * Fetches blacklistcomment rows in the cunderwrite schema that match one saleCode. The Where and
 * SelectorOneTable are built inline and the list from select is returned directly, with no key
 * number and no addKey.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBlacklistcommentCunderwrite {
private final String SCHEMA = "cunderwrite";
private final String TABLE  = "blacklistcomment";
//----------------------------------------
// Selector	
//----------------------------------------
public XTempList selectBySaleCode(String saleCode) throws Exception { //---------- By SaleCode
	ByKey key = new ByKey();
	key.addKey("saleCode",saleCode);
	return new SelectorOneTable(TABLE,SCHEMA,new Where(key)).select();
}
}
