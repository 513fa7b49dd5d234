/*
 * Fetches rows from a cunderwrite table named extradetail plus a yymm value, matching bookNo, and
 * returns the selector's result unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectExtradetailYYMMCunderwrite {
	private final String TABLE = "extradetail";
	private final String SCHEMA = "cunderwrite";

	public SelectExtradetailYYMMCunderwrite() {
	}
	public XTempList selectByBookNo(String yymm,String bookNo) throws Exception{
		ByKey k=new ByKey();
		k.addKey("bookNo",bookNo);
		return new SelectorOneTable(TABLE+yymm,SCHEMA,new Where(k)).select();
	}

}
