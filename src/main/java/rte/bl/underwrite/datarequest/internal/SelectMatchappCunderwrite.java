package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/* 
 * File			: SelectMatchappCunderwrite.java
 * Description	: เป็น object สำหรับ query ค้นหา data ในตาราง matchapp ที่อยู่ใน database cunderwrite
 */

public class SelectMatchappCunderwrite {
	private final String TABLE = "matchapp";
	private final String SCHEMA = "cunderwrite";
	public SelectMatchappCunderwrite() {
	}

	/** 
	 * Description
	 * 		ค้นหาเรียงตาม unpaidApplicationNo(ASC)
	 * Arguments input
	 *		unpaidApplicationNo : ค้นหาตาม unpaidApplicationNo
	 * Return (XTempList)
	 * 		เป็น record ทั้งหมดในตาราง matchapp
	 * @throws Exception
	 */
	public XTempList selectByUnpaidApplicationNo(String 	unpaidApplicationNo ) throws Exception{
		ByKey k = new ByKey();
		k.addKey("unpaidApplicationNo"	, unpaidApplicationNo);
		// Key number 1 is the index on unpaidApplicationNo.
		k.setKeyNumber(1);
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		// Re-sorting by the same field keeps matches in ascending unpaidApplicationNo.
		out.addKey(new String[]{"unpaidApplicationNo"});
		return out;
	} 

}
