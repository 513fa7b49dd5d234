/*
 * Reads rows of table suitability_question in schema unitlink for one testID, using a one-field
 * ByKey in a Where and one SelectorOneTable select.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectSuitability_questionUnitlink {
	private final String TABLE = "suitability_question";
	private final String SCHEMA = "unitlink";
	
	public SelectSuitability_questionUnitlink() {
		super();
	}
	
	public XTempList selectByTestID(String testID) throws Exception {
		ByKey key = new ByKey(); 
		key.addKey("testID", testID) ;
		Where where = new Where(key);
		
		SelectorOneTable select = new SelectorOneTable(TABLE,SCHEMA,where);
		XTempList result = select.select();
		// The result is tagged with testID, the field the rows were looked up by.
		result.addKey(new String[]{"testID"});
		
		return result;
	}
}
