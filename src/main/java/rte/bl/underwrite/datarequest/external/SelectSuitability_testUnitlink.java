/*
 * Reads table suitability_test in schema unitlink with an empty ByKey, so no field value goes into
 * the Where.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectSuitability_testUnitlink {
	private final String TABLE = "suitability_test";
	private final String SCHEMA = "unitlink";
	
	public SelectSuitability_testUnitlink() {
		super();
	}
	
	public XTempList selectAll() throws Exception {
		ByKey key = new ByKey(); 
		Where where = new Where(key);
		
		SelectorOneTable select = new SelectorOneTable(TABLE,SCHEMA,where);
		XTempList result = select.select();
		// The result is tagged with testID even though no testID value was searched.
		result.addKey(new String[]{"testID"});
		
		return result;
	}
}
