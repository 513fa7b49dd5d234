package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/* 
 * File			: SelectLoyaltycustomerCunderwrite.java
 * Description	: เป็น object สำหรับ query ค้นหา data ในตาราง loyaltycustomer ที่อยู่ใน database cunderwrite
 */

public class SelectLoyaltycustomerCunderwrite {
	private final String TABLE = "loyaltycustomer";
	private final String SCHEMA = "cunderwrite";
	public SelectLoyaltycustomerCunderwrite() {
	}

	/** 
	 * Description
	 * 		ค้นหาทั้งหมด เรียงตาม voucherNo
	 * Return (XTempList)
	 * 		เป็น record ทั้งหมดในตาราง loyaltycustomer
	 * @throws Exception
	 */
	public XTempList selectAllByVoucherNo() throws Exception{
		// An empty key selects every row; ordering by voucherNo is applied to the result
		// afterwards.
		ByKey k1 = new ByKey();
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		out.addKey(new String[]{"voucherNo"});
		return out;
	}

	/** 
	 * Description
	 *		ค้นหาตาม keyNumber=3 privilegePolicyNo
	 * Arguments input
	 *		privilegePolicyNo รหัสกรมธรรมพิเศษ
	 * Return (XTempList)
	 * 		เป็น record ทั้งหมดในตาราง loyaltycustomer
	 * @throws Exception
	 */
	public XTempList selectByPrivilegePolicyNo(String privilegePolicyNo) throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("privilegePolicyNo", privilegePolicyNo);
		// Key number 3 is the index led by privilegePolicyNo.
		k1.setKeyNumber(3);	
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		out.addKey(new String[]{"privilegePolicyNo"});
		return out;
	}

}
