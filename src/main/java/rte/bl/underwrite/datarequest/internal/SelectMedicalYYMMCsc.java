package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/* 
 * File			: SelectMedicalYYMMCsc.java
 * Description	: เป็น object สำหรับ query ค้นหา data ในตาราง medicalYYMM ที่อยู่ใน database csc
 */

public class SelectMedicalYYMMCsc {
	/**
	 * yymm is appended per call, so "medical" plus "4901" queries table medical4901 in csc.
	 */
	private final String TABLE = "medical";
	private final String SCHEMA = "csc";
	public SelectMedicalYYMMCsc() {
	}

	/** 
	 * Description
	 * 		ค้นหาตาม [referenceNo]
	 * 
	 * Arguments input
	 *		referenceNo : ค้นหาตาม referenceNo
	 *		yymm : ค้นหาตาม ปี เดือน ที่ต้องการ
	 * Return (XTempList)
	 * 		เป็น record ทั้งหมดในตาราง medicalYYMM
	 * @throws Exception
	 */
	public XTempList selectByReferenceNo(String 	referenceNo ,String yymm) throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("referenceNo"	, referenceNo);
		Where w = new Where(k1);
		// The table name is built from yymm without any check, so the table must exist for that
		// month.
		SelectorOneTable sel = new SelectorOneTable(TABLE+yymm, SCHEMA, w);
		XTempList out = sel.select();
		return out;
	}

}
