/*
 * Finds "toemail" rows in schema "adc" matching both id and group. The two values are added to one
 * ByKey in that order at the default key number, and SelectorOneTable's list is returned without
 * further processing.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectToemailAdc {
    private final String TABLE = "toemail";
    private final String SCHEMA = "adc";
    
	//start select
	public XTempList selectByGroup(
    	String id, 
		String group
	)throws java.lang.Exception{

		ByKey k = new ByKey(); 
		k.addKey("id" , id );
		k.addKey("group" , group );
		return new SelectorOneTable(TABLE , SCHEMA, new Where(k)).select();
	}
	//end select
}
