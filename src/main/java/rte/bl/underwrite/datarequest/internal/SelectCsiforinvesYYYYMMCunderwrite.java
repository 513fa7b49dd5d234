/*
 * Queries month-suffixed csiforinves tables in the cunderwrite schema, naming the table as TABLE
 * followed directly by the caller's yyyymm text. Lookups filter by caseType alone or by caseType,
 * referenceNo and sendDate, and neither registers keys on the returned XTempList.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectCsiforinvesYYYYMMCunderwrite {

	private final String TABLE = "csiforinves";
	private final String SCHEMA = "cunderwrite";

	
	public SelectCsiforinvesYYYYMMCunderwrite() {
	}

	public XTempList selectByCaseType(String yyyymm, String caseType) throws Exception {
		
		ByKey k1 = new ByKey();
		k1.addKey("caseType", caseType);
		
		Where w = new Where(k1);
		// yyyymm "X1" selects from "csiforinvesX1", and a null value gives "csiforinvesnull".
		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyymm, SCHEMA, w);
		XTempList out = sel.select();
		return out;
		
	}
	
	public XTempList selectBySendDate(String yyyymm, String caseType, String referenceNo, String sendDate) throws Exception {
		
		ByKey k1 = new ByKey();
		k1.addKey("caseType", caseType);
		k1.addKey("referenceNo", referenceNo);
		k1.addKey("sendDate", sendDate);
		
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyymm, SCHEMA, w);
		XTempList out = sel.select();
		return out;
		
	}
	
}
