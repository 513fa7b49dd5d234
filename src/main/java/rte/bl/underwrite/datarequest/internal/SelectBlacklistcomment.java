/*
 * Fetches blacklistcomment rows in the cunderwrite schema for one saleCode. No key number is set,
 * and the list from select is returned without addKey.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBlacklistcomment {
private final String SCHEMA = "cunderwrite";
private final String TABLE  = "blacklistcomment";
//==============================================================================================================================
// Selector
//==============================================================================================================================
public XTempList selectBySaleCode(String saleCode) throws Exception{ //---------- By SaleCode
	// SelectBlacklistcommentCunderwrite.selectBySaleCode uses the same table, schema and key
	// field.
	ByKey  key = new ByKey();
	key.addKey("saleCode", saleCode);
	Where  w = new Where(key);
	SelectorOneTable  sel = new SelectorOneTable(TABLE,SCHEMA,w);
	return sel.select();
}
}
