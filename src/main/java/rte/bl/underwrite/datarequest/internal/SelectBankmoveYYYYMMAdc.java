/*
 * Reads bankmove rows in the adc schema by policyRef. The table name is "bankmove" with the yyyymm
 * argument appended as given, with no check or padding.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBankmoveYYYYMMAdc {
	private final String TABLE = "bankmove";
	private final String SCHEMA = "adc";
	/**
	 * selectByPolicyRef
	 * 
	 * 
	 * @param policyRef
	 * @return XTempList
	 * @throws Exception
	 */
	public XTempList selectByPolicyRef(String yyyymm,String policyRef) throws Exception{
		ByKey k = new ByKey();
		k.addKey("policyRef", policyRef);
		
		// A null yyyymm would make the table name "bankmovenull", because of Java string
		// concatenation.
		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyymm,SCHEMA,new Where(k));
		XTempList out = sel.select();
		
		return out;
	}
}
