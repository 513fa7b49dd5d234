package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/* 
 * File			: SelectLaser_printqueueCunderwrite.java
 * Description	: เป็น object สำหรับ query ค้นหา data ในตาราง  laser_printqueue ที่อยู่ใน database cunderwrite
 */

public class SelectLaser_printqueueCunderwrite {
	private final String TABLE = "laser_printqueue";
	private final String SCHEMA = "cunderwrite";
	public SelectLaser_printqueueCunderwrite() {
	}

	/** 
	 * Description
	 * 		ค้นหา queue สำหรับ printer declineต่าง ๆ
	 * Arguments input
	 *		branch : รหัสสาขา
	 * Return (XTempList)
	 * 		เป็น record ของ queue
	 * @throws Exception
	 */
	public XTempList selectByBranch(String 	branch ) throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("branch"	, branch);
		// Key number 1 is also used by the branch plus policyType lookups, so branch leads that
		// index.
		k1.setKeyNumber(1);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		return out;
	}

	/** 
	 * Description
	 * 		ค้นหา queue สำหรับ printer declineต่าง ๆ
	 * Arguments input
	 *		branch : รหัสสาขา
	 *		policyType: ประเภทของกรมธรรม์
	 * Return (XTempList)
	 * 		เป็น record ของ queue เรียงตาม policyType
	 * @throws Exception
	 */
	public XTempList selectByKey1(String 	branch ,String 	policyType  ) throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("branch"		, branch);
		k1.addKey("policyType"	, policyType);
		k1.setKeyNumber(1);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		// policyType is listed twice, so records are ordered by branch then policyType.
		out.addKey(new String[]{"branch", "policyType", "policyType"});
		return out;
	}

	/** 
	 * Description
	 * 		ค้นหา queue สำหรับ printer declineต่าง ๆ
	 * Arguments input
	 *		branch 		: รหัสสาขา
	 *		policyType	: ประเภทของกรมธรรม์
	 * Return (XTempList)
	 * 		เป็น record ของ queue เรียงตาม policyType, rpNo
	 * @throws Exception
	 */
	public XTempList selectByKey2(String 	branch ,String 	policyType  ) throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("branch"		, branch);
		k1.addKey("policyType"	, policyType);
		k1.setKeyNumber(1);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		// Same query as selectByKey1; only the order differs, adding rpNo after policyType.
		out.addKey(new String[]{"branch", "policyType", "rpNo"});
		return out;
	}


}
