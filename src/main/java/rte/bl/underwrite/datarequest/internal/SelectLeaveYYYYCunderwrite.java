package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/* 
 * File			: SelectLeaveYYYYCunderwrite.java
 * Description	: เป็น object สำหรับ query ค้นหา data ในตาราง leaveYYYY ที่อยู่ใน database cunderwrite
 */

public class SelectLeaveYYYYCunderwrite {
	/**
	 * The year is appended per call, so "leave" plus "2549" queries table leave2549; yyyy must
	 * name an existing year table.
	 */
	private final String TABLE = "leave";
	private final String SCHEMA = "cunderwrite";
	public SelectLeaveYYYYCunderwrite() {
	}

	/** 
	 * Description
	 * 		ค้นหาเรียงตาม [employeeNo]
	 * Arguments input
	 *		yyyy : ปีของตาราง leaveYYYY
	 *		employeeNo : ค้นหาตามรหัสพนักงาน
	 * Return (XTempList)
	 * 		เป็น record ทั้งหมดในตาราง  leaveYYYY
	 * @throws Exception
	 */
	public XTempList selectByEmployeeNo(String 	yyyy,String employeeNo ) throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("employeeNo"	, employeeNo);
		Where wh = new Where(k1);
		// The table name is built from yyyy without any check on its value.
		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyy, SCHEMA, wh);
		XTempList out = sel.select();
		// Records are ordered by employeeNo then startDate.
		out.addKey(new String[]{"employeeNo", "startDate"});
		return out;
	}

	/** 
	 * Description
	 * 		ค้นหาตาม [employeeNo]+[startDate]
	 * Arguments input
	 *		yyyy : ปีของตาราง leaveYYYY
	 *		employeeNo : ค้นหาตามรหัสพนักงาน
	 *		startDate : ค้นหาตาม startDate
	 * Return (XTempList)
	 * 		เป็น record ทั้งหมดในตาราง  leaveYYYY
	 * @throws Exception
	 */
	public XTempList selectByStartDate(String 	yyyy,String employeeNo, String startDate) throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("employeeNo"	, employeeNo);
		k1.addKey("startDate"	, startDate);
		Where wh = new Where(k1);
		// Same year-suffixed table as selectByEmployeeNo; adding startDate narrows the match to
		// one employee's leave from that date.
		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyy, SCHEMA, wh);
		XTempList out = sel.select();
		out.addKey(new String[]{"employeeNo", "startDate"});
		return out;
	}

}
