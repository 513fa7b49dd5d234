/*
 * Reads rows of table suitability_choice in schema unitlink by testID alone or by testID plus
 * questionSeq. Both lookups put the values into one ByKey, wrap it in a Where and run a
 * SelectorOneTable select, then tag the result with the searched field names through addKey.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectSuitability_choiceUnitlink {
	private final String TABLE = "suitability_choice";
	private final String SCHEMA = "unitlink";
	
	public SelectSuitability_choiceUnitlink() {
		super();
	}
	
	public XTempList selectByTestID(String testID) throws Exception {
		ByKey key = new ByKey(); 
		key.addKey("testID", testID) ;
		Where where = new Where(key);
		
		SelectorOneTable select = new SelectorOneTable(TABLE,SCHEMA,where);
		XTempList result = select.select();
		result.addKey(new String[]{"testID"});
		
		return result;
	}
	
	public XTempList selectByQuestionSeq(String testID,String questionSeq) throws Exception {
		ByKey key = new ByKey(); 
		key.addKey("testID", testID) ;
		// testID is added before questionSeq, and addKey lists them in the same order; neither
		// lookup sets a key number.
		key.addKey("questionSeq", questionSeq) ;
		Where where = new Where(key);
		
		SelectorOneTable select = new SelectorOneTable(TABLE,SCHEMA,where);
		XTempList result = select.select();
		result.addKey(new String[]{"testID","questionSeq"});
		
		return result;
	}
}
