package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/* 
 * File			: SelectLaser_documentCunderwrite.java
 * Description	: เป็น object สำหรับ query ค้นหา data ในตาราง laser_document ที่อยู่ใน database cunderwrite
 */

public class SelectLaser_documentCunderwrite {
	private final String TABLE = "laser_document";
	private final String SCHEMA = "cunderwrite";
	public SelectLaser_documentCunderwrite() {
	}

	/** 
	 * Description
	 * 		ค้นหา document ตามประเภท document
	 * Arguments input
	 *		documentType : ประเภท document
	 * Return (XTempList)
	 * 		เป็น record ทั้งหมดในตาราง  laser_document
	 * @throws Exception
	 */
	public XTempList selectByDocumentType(String 	documentType ) throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("documentType"	, documentType);
		// Key number 1 tells the selector to match documentType against that index.
		k1.setKeyNumber(1);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		return out;
	}

	/** 
	 * Description
	 * 		ค้นหา document ตามประเภทของสัญญา
	 * Arguments input
	 *		contractType : ประเภทของสัญญา
	 * Return (XTempList)
	 * 		เป็น record ทั้งหมดในตาราง  laser_document
	 * @throws Exception
	 */
	public XTempList selectByContractType(String 	contractType ) throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("contractType"	, contractType);
		// Key number 2 selects the index on contractType, which differs from the documentType
		// lookup.
		k1.setKeyNumber(2);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		return out;
	}


	/** 
	 * Description
	 * 		ค้นหา document ตามรหัส document ID
	 * Arguments input
	 *		documentID : รหัส document ID
	 * Return (XTempList)
	 * 		เป็น record ทั้งหมดในตาราง  laser_document
	 * @throws Exception
	 */
	public XTempList selectByDocumentID(String 	documentID ) throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("documentID"	, documentID);
		// Key number 3 selects the index on documentID; these numbers must match the table's key
		// definitions.
		k1.setKeyNumber(3);
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = s.select();
		return out;
	}


}
