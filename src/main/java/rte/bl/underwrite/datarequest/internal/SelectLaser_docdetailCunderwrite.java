package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/* 
 * File			: SelectLaser_docdetailCunderwrite.java
 * Description	: เป็น object สำหรับ query ค้นหา data ในตาราง laser_docdetail ที่อยู่ใน database cunderwrite
 */

public class SelectLaser_docdetailCunderwrite {
	private final String TABLE = "laser_docdetail";
	private final String SCHEMA = "cunderwrite";
	public SelectLaser_docdetailCunderwrite() {
	}

	/** 
	 * Description
	 * 		ค้นหาทั้งหมด
	 * Return (XTempList)
	 * 		เป็น record ทั้งหมดในตาราง  laser_docdetail
	 * @throws Exception
	 */
	public XTempList selectAll() throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("documentID", "\0");
		ByKey k2 = new ByKey();
		k2.addKey("documentID", "\uffff");
		// With the low and high keys given, the result covers all records ordered by documentID.
		Where wh = new Where(k1, k2);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		return out;
	}


}
