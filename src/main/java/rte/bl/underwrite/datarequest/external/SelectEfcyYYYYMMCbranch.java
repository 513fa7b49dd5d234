/*
 * Fetches from the cbranch table named "efcy" plus the caller's yyyymm suffix, using a ByKey with
 * no fields, and returns the selector's list without adding an index.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectEfcyYYYYMMCbranch {
	
	private final String TABLE  = "efcy";
	private final String SCHEMA = "cbranch";
	
	public XTempList selectAll(String yyyymm) 
		throws Exception {

		   ByKey key01 = new ByKey();
		   Where wh01 = new Where(key01);
		   return new SelectorOneTable( TABLE+yyyymm, SCHEMA, wh01 ).select();
			
		}
	
}
