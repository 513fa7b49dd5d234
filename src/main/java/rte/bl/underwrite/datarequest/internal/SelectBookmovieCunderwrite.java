/*
 * Fetches bookmovie rows in the cunderwrite schema for one referenceNo.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBookmovieCunderwrite {
private final String TABLE  = "bookmovie";
private final String SCHEMA = "cunderwrite";

public XTempList selectByReferenceNo(String referenceNo) throws Exception { //---------- By ReferenceNo
	ByKey k0 = new ByKey();
	k0.addKey("referenceNo", referenceNo);
	// Key number 0 is set explicitly, and the list from select is returned without addKey.
	k0.setKeyNumber(0);
	Where                         wh = new Where( k0 );
	SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh); 
	XTempList out = s.select();
	return out;
}

}
