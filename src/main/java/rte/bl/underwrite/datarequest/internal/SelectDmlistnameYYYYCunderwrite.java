/*
 * Queries the yearly dmlistname table in the cunderwrite schema, picked by appending the yyyy
 * argument to the base name. Lookups go either by workDate on key number 2 or by lastName on key
 * number 1.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmlistnameYYYYCunderwrite {
	
	private final String TABLE = "dmlistname";
	private final String SCHEMA = "cunderwrite";

	public SelectDmlistnameYYYYCunderwrite() {
		super();
	}
	public XTempList selectByWorkDate(String yyyy, String workDate)throws Exception{
		ByKey key = new ByKey();
		key.addKey("workDate", workDate);
		key.setKeyNumber(2);
		// yyyy is appended unchecked. Neither method registers a key on the returned list.
		return new SelectorOneTable(TABLE+yyyy, SCHEMA, new Where(key)).select();
	}
	
	
	public XTempList selectByLastName(String yyyy,String lastName)throws Exception{
		ByKey key = new ByKey();
		key.addKey("lastName", lastName);
		key.setKeyNumber(1); 		
		return new SelectorOneTable(TABLE+yyyy,SCHEMA, new Where(key)).select();
	}

}
