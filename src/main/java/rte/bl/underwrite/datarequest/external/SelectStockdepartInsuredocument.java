/*
 * Fetches rows of table stockdepart in schema insuredocument that match both a docCode and a
 * deptCode, with the two values put into one ByKey and run through a single SelectorOneTable
 * select.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectStockdepartInsuredocument {
	private final String TABLE = "stockdepart";
	private final String SCHEMA = "insuredocument";
	
	public SelectStockdepartInsuredocument() {
		super();
	}
	
	/**
	 * 2 parameter
	 * @param docCode
	 * @param deptCode
	 */
	public XTempList selectByDocCodeDeptCode(String docCode,String deptCode) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("docCode",docCode);
		k1.addKey("deptCode",deptCode);
		// Key number 2 is set after both fields are added, and the result is tagged with the same
		// two field names.
		k1.setKeyNumber(2);
		Where wh = new Where(k1);
		XTempList out = new SelectorOneTable(TABLE,SCHEMA,wh).select();
		out.addKey(new String[]{"docCode","deptCode"});
		return out ;
	}
}
