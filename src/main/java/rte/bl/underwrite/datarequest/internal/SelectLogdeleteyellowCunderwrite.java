package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/* 
 * File			: SelectLogdeleteyellowCunderwrite.java
 * Description	: เป็น object สำหรับ query ค้นหา data ในตาราง logdeleteyellow ที่อยู่ใน database cunderwrite
 */

public class SelectLogdeleteyellowCunderwrite {
	private final String TABLE = "logdeleteyellow";
	private final String SCHEMA = "cunderwrite";
	public SelectLogdeleteyellowCunderwrite() {
	}

	/** 
	 * Description
	 * 		ค้นหาตาม [deleteDate]
	 * Arguments input
	 * 		deleteDate : ค้นหาตาม deleteDate
	 * Return (XTempList)
	 * 		เป็น record ทั้งหมดในตาราง logdeleteyellow
	 * @throws Exception
	 */
	public XTempList selectByDeleteDate(String 	deleteDate ) throws Exception{
		ByKey key = new ByKey();
		key.addKey("deleteDate"	, deleteDate);
		// No key number or result order is set; rows come back in the selector's own order.
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		return out;
	}

}
