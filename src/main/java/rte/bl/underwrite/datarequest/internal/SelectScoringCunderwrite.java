/*
 * Reads scoring rows in the cunderwrite schema in one of two ways. The first is for one type
 * value, using the ByKey constructor that takes a field name and value. The second, selectAll,
 * uses an empty ByKey. Both return the select result unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectScoringCunderwrite
{
	private final String TABLE = "scoring";
	private final String SCHEMA ="cunderwrite";
	
	public SelectScoringCunderwrite(){
	} 

	public XTempList selectByType(String type)throws Exception{
		ByKey k1 = new ByKey("type", type);
		Where wh = new Where(k1);		
		SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA, wh);
		XTempList out = s.select(); 								
		return out;
		
	} // END selectByType

	public XTempList selectAll() throws Exception{
		// No key values are set, so no type narrows the search.
		ByKey k1 = new ByKey();
		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA, wh);
		XTempList out = s.select();
		return out; 								
		
	} // END selectAll
	
} //	 END class SelectScoringCunderwrite
