/*
 * Reads claim rows in the glife schema by one receive number or by a range of them, and keys the
 * returned list on recvno in both cases.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectClaimGlife {
private final String TABLE = "claim";
private final String SCHEMA = "glife";

public SelectClaimGlife() {
}
public XTempList selectByRecvno(String recvno)throws Exception{
	ByKey key = new ByKey();
	key.addKey("recvno",recvno);
	Where where = new Where(key);
	XTempList list = new SelectorOneTable(TABLE,SCHEMA,where).select();
	list.addKey(new String[]{"recvno"});
	return list;
}
public XTempList selectBetweenRecvno(String stRecvno,String edRecvno)throws Exception{
	ByKey key = new ByKey();
	key.addKey("recvno",stRecvno);
	ByKey key1 = new ByKey();
	key1.addKey("recvno",edRecvno);
	// The two ByKey objects supply start and end values on recvno; they are passed as given, so a
	// start after the end is not reordered here.
	Where where = new Where(key,key1);
	XTempList list = new SelectorOneTable(TABLE,SCHEMA,where).select();
	list.addKey(new String[]{"recvno"});
	return list;
}
}
