/*
 * Looks up rows in the "staff" table of schema "cimb" by a single column per method. loginID,
 * strSection, workSection and extraSection each get their own key number, 1 through 4 in that
 * order. Each ByKey is set up this way before it is wrapped in a Where and run by
 * SelectorOneTable.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectStaffCimb {
    private final String TABLE = "staff";
    private final String SCHEMA = "cimb";
    
	//start select
	public XTempList selectByLoginID(
    	String loginID
	)throws java.lang.Exception{

		ByKey k = new ByKey(); 
		k.addKey("loginID" , loginID );
		k.setKeyNumber(1);
		return new SelectorOneTable(TABLE , SCHEMA, new Where(k)).select();
	}
	public XTempList selectByStrSection(
    	String strSection
	)throws java.lang.Exception{

		ByKey k = new ByKey(); 
		k.addKey("strSection" , strSection );
		// The number has to change together with the column, since each of the four selectors here
		// pairs a distinct number with its own column.
		k.setKeyNumber(2);
		return new SelectorOneTable(TABLE , SCHEMA, new Where(k)).select();
	}
	public XTempList selectByWorkSection(
    	String workSection
	)throws java.lang.Exception{

		ByKey k = new ByKey(); 
		k.addKey("workSection" , workSection );
		k.setKeyNumber(3);
		return new SelectorOneTable(TABLE , SCHEMA, new Where(k)).select();
	}
	public XTempList selectByExtraSection(
    	String extraSection
	)throws java.lang.Exception{

		ByKey k = new ByKey(); 
		k.addKey("extraSection" , extraSection );
		k.setKeyNumber(4);
		return new SelectorOneTable(TABLE , SCHEMA, new Where(k)).select();
	}
	//end select
}
