/*
 * Queries the contacthospital table of the cunderwrite schema by dates, order number, reference
 * and insured identifiers. Each method builds a ByKey, sometimes with a key number, passes it
 * through a Where to SelectorOneTable.select, and registers columns as keys on the returned
 * XTempList before returning it.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectContacthospitalCunderwrite {

	private final String TABLE = "contacthospital";
	private final String SCHEMA = "cunderwrite";

	
	public SelectContacthospitalCunderwrite() {
	}

	/**
	 * resultDate is matched under key number 2, orderDate under 3 and orderNo under 1; the
	 * multi-column lookups below set no key number.
	 */
	public XTempList selectByResultDate(String resultDate) throws Exception {
		
		ByKey key = new ByKey();
		key.addKey("resultDate", resultDate);
		key.setKeyNumber(2);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[]{"resultDate"});
		return out;
		
	}
	
	public XTempList selectByOrderDate(String orderDate) throws Exception {
		
		ByKey key = new ByKey();
		key.addKey("orderDate", orderDate);
		key.setKeyNumber(3);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[]{"orderDate"});
		return out;
		
	}
	
	/**
	 * The result is keyed by resultDate, referenceNo and insuredIDNO, the same set
	 * selectBetweenRequestDate registers.
	 */
	public XTempList selectByInsuredIDNO(String requestDate, String referenceNo, String insuredIDNO) throws Exception {
		
		ByKey key = new ByKey();
		key.addKey("requestDate", requestDate);
		key.addKey("referenceNo", referenceNo);
		key.addKey("insuredIDNO", insuredIDNO);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[]{"resultDate","referenceNo","insuredIDNO"});
		return out;
		
	}
	
	
	/**
	 * Two single-column ByKeys on requestDate, holding startDate then endDate, go to the
	 * two-argument Where, so swapping the arguments changes which value sits in the first key.
	 */
	public XTempList selectBetweenRequestDate(String startDate, String endDate) throws Exception {

		ByKey key1 = new ByKey();
		key1.addKey("requestDate", startDate);
		
		ByKey key2 = new ByKey();
		key2.addKey("requestDate", endDate);
		
		Where w = new Where(key1, key2);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[]{"resultDate","referenceNo","insuredIDNO"});
		return out;
		
	}
	
	
	/**
	 * Extends the three filter columns of selectByInsuredIDNO with hospitalCode and adds
	 * hospitalCode to the registered keys.
	 */
	public XTempList selectByHospitalCode(String requestDate, String referenceNo, String insuredIDNO, String hospitalCode) throws Exception {
		
		ByKey key = new ByKey();
		key.addKey("requestDate", requestDate);
		key.addKey("referenceNo", referenceNo);
		key.addKey("insuredIDNO", insuredIDNO);
		key.addKey("hospitalCode", hospitalCode);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[]{"resultDate","referenceNo","insuredIDNO","hospitalCode"});
		return out;
	}
	
	public XTempList selectByOrderNo(String orderNo) throws Exception {
		
		ByKey key = new ByKey();
		key.addKey("orderNo", orderNo);
		key.setKeyNumber(1);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[]{"orderNo"});
		return out;
		
	}
	
	/**
	 * Two-column filter on requestDate and referenceNo, with the result keyed by resultDate and
	 * referenceNo.
	 */
	public XTempList selectByReferenceNo(String requestDate, String referenceNo) throws Exception {
		
		ByKey key = new ByKey();
		key.addKey("requestDate", requestDate);
		key.addKey("referenceNo", referenceNo);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[]{"resultDate", "referenceNo"});
		return out;
		
	}
	
}
