package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/* 
 * File			: SelectMedhisexpenseCunderwrite.java
 * Description	: เป็น object สำหรับ query ค้นหา data ในตาราง medhisexpense ที่อยู่ใน database cunderwrite
 */

public class SelectMedhisexpenseCunderwrite {
	private final String TABLE = "medhisexpense";
	private final String SCHEMA = "cunderwrite";
	public SelectMedhisexpenseCunderwrite() {
	}

	/** 
	 * Description
	 * 		ค้นหาเรียงตาม orderNo
	 * Arguments input
	 *		orderNo : ค้นหาตาม orderNo
	 * Return (XTempList)
	 * 		เป็น record ทั้งหมดในตาราง medhisexpense
	 * @throws Exception
	 */
	public XTempList selectByOrderNo(String 	orderNo ) throws Exception{
		ByKey key = new ByKey();
		key.addKey("orderNo"	, orderNo);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		// Ordered by orderNo then clearDate.
		out.addKey(new String[]{"orderNo", "clearDate"});
		return out;
	}

	/** 
	 * Description
	 * 		ค้น record ที่อยู่ในช่วงของ cleardate
	 * Arguments input
	 *		startDate : ค้นหาจาก startDate
	 * Arguments input
	 *		endDate : ค้นหาถึง endDate
	 * Return (XTempList)
	 * 		เป็น record ทั้งหมดในช่วงของ StartDate-EndDate
	 * @throws Exception
	 */
	public XTempList selectBetweenCleardate(String 	startDate, String endDate ) throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("clearDate"	, startDate);
		k1.setKeyNumber(1);
		// k1 and k2 bound the range on index 1 from startDate to endDate; for example 25490101 to
		// 25491231 spans one year of clear dates.
		ByKey k2 = new ByKey();
		k2.addKey("clearDate"	, endDate);
		// Both bounds must share key number 1, or the range would compare against different
		// indexes.
		k2.setKeyNumber(1);
		Where wh = new Where(k1,k2);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		return out;
	}

}
