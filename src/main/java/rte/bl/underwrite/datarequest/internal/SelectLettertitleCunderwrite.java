package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/* 
 * File			: SelectLettertitleCunderwrite.java
 * Description	: เป็น object สำหรับ query ค้นหา data ในตาราง lettertitle ที่อยู่ใน database cunderwrite
 */
public class SelectLettertitleCunderwrite {
	private final String TABLE = "lettertitle";
	private final String SCHEMA = "cunderwrite";
	public SelectLettertitleCunderwrite() {
	}

	/** 
	 * Description
	 * 		ค้นหาเรียงตาม cardCode ค้น
	 * Arguments input
	 *		cardCode : ค้นหาตาม cardCode
	 * Return (XTempList)
	 * 		เป็น record ทั้งหมดในตาราง lettertitle
	 * @throws Exception
	 */
	public XTempList selectByCardCode(String 	cardCode ) throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("cardCode"	, cardCode);
		Where wh = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		// Ordered by cardCode then sequenceNo, so one card's title lines come out in sequence.
		out.addKey(new String[]{"cardCode", "sequenceNo"});
		return out;
	}

}
