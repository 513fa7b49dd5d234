/*
 * Queries the creceipt table of the cunderwrite schema by region and cancel date, by exact policy,
 * or by newReceipt. Each method builds ByKeys, wraps them in a Where and runs
 * SelectorOneTable.select.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectCreceiptCunderwrite {

	private final String TABLE = "creceipt";
	private final String SCHEMA = "cunderwrite";
	
	public SelectCreceiptCunderwrite(){
		
	}

	public XTempList selectByRegionCodeCancelDatepolicyNo(String regionCode, String cancelDate, String policyNo) throws Exception {
		
		ByKey key = new ByKey();
		key.addKey("regionCode", regionCode);
		key.addKey("cancelDate", cancelDate);
		key.addKey("policyNo", policyNo);
		
		XTempList out = new SelectorOneTable(TABLE, SCHEMA, new Where(key)).select();
		out.addKey(new String[]{"regionCode","cancelDate", "policyNo"});
		return out;
		
	}
	
	/**
	 * Both ByKeys repeat regionCode so the two keys share it, with cancelDate1 in the first and
	 * cancelDate2 in the second. The result is keyed by all three columns although policyNo does
	 * not filter.
	 */
	public XTempList selectByRegionCodeBetweenCancelDate(String regionCode, String cancelDate1, String cancelDate2) throws Exception {
		ByKey key1 = new ByKey();
		key1.addKey("regionCode", regionCode);
		key1.addKey("cancelDate", cancelDate1);
		
		ByKey key2 = new ByKey();
		key2.addKey("regionCode", regionCode);
		key2.addKey("cancelDate", cancelDate2);
		
		XTempList out = new SelectorOneTable(TABLE, SCHEMA, new Where(key1, key2)).select();
		out.addKey(new String[]{"regionCode","cancelDate", "policyNo"});
		return out;
	}
	

	

	
	/**
	 * newReceipt is matched under key number 2 and the list is returned without registered keys.
	 */
	public XTempList selectByNewReceipt(String newReceipt) throws Exception {
		
		ByKey key = new ByKey();
		key.addKey("newReceipt", newReceipt);
		key.setKeyNumber(2);
		XTempList out = new SelectorOneTable(TABLE, SCHEMA, new Where(key)).select();
		return out;
		
	}
	
	
	
}
