package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/* 
 * File			: SelectLiferpngCunderwrite.java
 * Description	: เป็น object สำหรับ query ค้นหา data ในตาราง liferpng ที่อยู่ใน database cunderwrite
 */

public class SelectLiferpngCunderwrite {
	private final String TABLE = "liferpng";
	private final String SCHEMA = "cunderwrite";
	public SelectLiferpngCunderwrite() {
	}

	/** 
	 * Description
	 * 		ค้นหาเรียงตาม [portBranch] :
	 * 		และ [useFlag]
	 * Arguments input
	 *		portBranch : ค้นหาตาม portBranch
	 *		useFlag : ค้นหาตาม useFlag
	 * Return (XTempList)
	 * 		เป็น record ทั้งหมดในตาราง liferpng
	 * @throws Exception
	 */
	public XTempList selectByPortBranchUseFlag(String 	portBranch ,String useFlag) throws Exception{
		ByKey key = new ByKey();
		key.addKey("portBranch"	, portBranch);
		key.addKey("useFlag"	, useFlag);
		// Key number 1 is the index on portBranch and useFlag together.
		key.setKeyNumber(1);
		XTempList out = new SelectorOneTable(TABLE, SCHEMA, new Where(key)).select();
		// Ordered by portBranch then useFlag, matching the two key values.
		out.addKey(new String[]{"portBranch", "useFlag"});
		return out;
	}

}
