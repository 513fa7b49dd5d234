/*
 * Selects from "subjectemail" in schema "adc" by id, by subject, or with no column at all. The
 * subject and no-column methods both set key number 2, while the id lookup leaves the default.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectSubjectemailAdc {
    private final String TABLE = "subjectemail";
    private final String SCHEMA = "adc";
    
	//start select
	public XTempList selectById(
    	String id
	)throws java.lang.Exception{

		ByKey k = new ByKey(); 
		k.addKey("id" , id );
		return new SelectorOneTable(TABLE , SCHEMA, new Where(k)).select();
	}
	public XTempList selectBySubject(
    	String subj
	)throws java.lang.Exception{

		ByKey k = new ByKey(); 
		// The parameter subj fills the column named "subject".
		k.addKey("subject" , subj );
		k.setKeyNumber(2);
		return new SelectorOneTable(TABLE , SCHEMA, new Where(k)).select();
	}
	public XTempList selectAll(	)throws java.lang.Exception{

		// With no column added, only key number 2 shapes the Where, the same number
		// selectBySubject uses.
		ByKey k = new ByKey(); 
		k.setKeyNumber(2);
		return new SelectorOneTable(TABLE , SCHEMA, new Where(k)).select();
	}
	//end select
}
