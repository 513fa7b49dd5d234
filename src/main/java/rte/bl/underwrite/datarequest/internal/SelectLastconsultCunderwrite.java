package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/* 
 * File			: SelectLastconsultCunderwrite.java
 * Description	: เป็น object สำหรับ query ค้นหา data ในตาราง lastconsult ที่อยู่ใน database cunderwrite
 */

public class SelectLastconsultCunderwrite {
	private final String TABLE = "lastconsult";
	private final String SCHEMA = "cunderwrite";
	public SelectLastconsultCunderwrite() {
	}

	/** 
	 * Description
	 * 		ค้นหาเรียงตาม [section]
	 * Arguments input
	 *		section : ค้นหาตาม section
	 * Return (XTempList)
	 * 		เป็น record ทั้งหมดในตาราง  lastconsult
	 * @throws Exception
	 */
	public XTempList selectBySection(String 	section ) throws Exception{
		// The two-argument constructor sets section as the only key value and leaves the key
		// number at its default.
		ByKey k1 = new ByKey("section", section);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		return out;
	}

}
