/*
 * Queries medicalhistory in schema cunderwrite by combinations of requestDate, referenceNo,
 * insuredIDNO, hospitalCode or firstName, or with an empty key. Each method builds one ByKey,
 * wraps it in a Where and runs a single-table select. Four of the six methods then call addKey on
 * the result, each with a different column list. The methods share only the two constant names, so
 * they can be called in any order.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectMedicalhistoryCunderwrite {
	private final String TABLE = "medicalhistory";
	private final String SCHEMA = "cunderwrite";
	public SelectMedicalhistoryCunderwrite() {
	}

	/** 
	 * Description
	 * 		ค้นหาตาม [requestDate]+[referenceNo]+[insuredIDNO]+[hospitalCode]
	 * Arguments input
	 *		requestDate : ค้นหาตาม requestDate
	 *		referenceNo : ค้นหาตาม referenceNo
	 *		insuredIDNO : ค้นหาตาม insuredIDNO
	 *		hospitalCode : ค้นหาตาม hospitalCode 
	 * Return (XTempList)
	 * 		เป็น record ทั้งหมดในตาราง medicalhistory
	 * @throws Exception
	 */
	public XTempList selectByRequestDate(String 	requestDate,String referenceNo ,String insuredIDNO,String hospitalCode) throws Exception{
		ByKey key = new ByKey();
		key.addKey("requestDate"	, requestDate);
		key.addKey("referenceNo"	, referenceNo);
		key.addKey("insuredIDNO"	, insuredIDNO);
		key.addKey("hospitalCode"	, hospitalCode);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		out.addKey(new String[]{"preName", "firstName", "lastName"});
		return out;
	}
	/**
	 * This uses the same filter as the two-argument selectByRequestDate but registers four columns
	 * on the result instead of two, so choose the method by the key set the caller expects.
	 */
	public XTempList selectByRequestDateReferenceNo(String 	requestDate,String referenceNo) throws Exception{
		ByKey key = new ByKey();
		key.addKey("requestDate"	, requestDate);
		key.addKey("referenceNo"	, referenceNo);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		out.addKey(new String[]{"requestDate","referenceNo", "insuredIDNO", "hospitalCode"});
		return out;
	}
	/**
	 * No column value is added to the key, and the result gets a nine-column key list.
	 */
	public XTempList selectAll() throws Exception{
		ByKey key = new ByKey();
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		out.addKey(new String[]{"preName","firstName", "lastName", "approveStatus", "referenceNo", "insuredIDNO", "hospitalCode","underwriter","whoOrder" });
		return out;
	}
	public XTempList selectByReferenceNo(String referenceNo) throws Exception{
		ByKey key = new ByKey();
		key.addKey("referenceNo"	, referenceNo);
		// Key number 1 here and 3 in selectByFirstName are the only key numbers set in this class;
		// the other lookups leave it unset.
		key.setKeyNumber(1);
		return new SelectorOneTable(TABLE, SCHEMA, new Where(key)).select();
		
	}
	/**
	 * This overloads the four-argument selectByRequestDate, and Java picks the overload by
	 * argument count, so dropping two arguments also changes the addKey columns.
	 */
	public XTempList selectByRequestDate(String 	requestDate,String referenceNo) throws Exception{
		ByKey key = new ByKey();
		key.addKey("requestDate"	, requestDate);
		key.addKey("referenceNo"	, referenceNo);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		out.addKey(new String[]{"requestDate", "referenceNo"});
		return out;
	}
	public XTempList selectByFirstName(String firstName) throws Exception{
		ByKey key = new ByKey();
		key.addKey("firstName"	, firstName);
		key.setKeyNumber(3);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		return out;
		
	}
}
