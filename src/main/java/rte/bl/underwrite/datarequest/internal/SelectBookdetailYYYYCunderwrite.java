/*
 * Reads bookdetail rows from a per-year table in the cunderwrite schema, either by bookNo alone or
 * by bookNo and messageType. Both methods call addKey on the result with the same three fields.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBookdetailYYYYCunderwrite {
private final String TABLE  = "bookdetail";
private final String SCHEMA = "cunderwrite";

public XTempList selectByBookNo(String yyyy, String bookNo) throws Exception { //---------- By BookNo
	ByKey wk = new ByKey();
	wk.addKey("bookNo",bookNo);
	Where                            wh = new Where( wk );
	// yyyy is appended to "bookdetail" unchanged to name the table, and no key number is set.
	SelectorOneTable s = new SelectorOneTable(TABLE+yyyy,SCHEMA,wh); 
	XTempList tmp = s.select();
	// addKey gets bookNo, messageType and sequence, although only bookNo is searched.
	tmp.addKey(new String[]{"bookNo","messageType","sequence"});
	return tmp;
}

public XTempList selectByBookNoMessageType(String yyyy, String bookNo, String messageType) throws Exception { //---------- By BookNo,MessageType
	ByKey wk = new ByKey();
	wk.addKey("bookNo",bookNo);
	wk.addKey("messageType",messageType);
	Where                            wh = new Where( wk );
	SelectorOneTable s = new SelectorOneTable(TABLE+yyyy,SCHEMA,wh); 
	XTempList tmp = s.select();
	tmp.addKey(new String[]{"bookNo","messageType","sequence"});
	return tmp;
}

}
