/*
 * Returns what SelectorOneTable yields for "stdinvestigation" in schema "cunderwrite" under a
 * Where built from a ByKey with no columns. It then calls addKey with "stdDate" on the list.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectStdinvestigationCunderwrite {
    private final String TABLE = "stdinvestigation";
    private final String SCHEMA = "cunderwrite";
    
	//start select
	public XTempList selectAll(	)throws java.lang.Exception{

		ByKey k1 = new ByKey(); 

		Where wh = new Where(k1);
		SelectorOneTable s = new SelectorOneTable(TABLE , SCHEMA, wh);
		XTempList out = s.select();
		// addKey runs after select() has returned, so it acts on the fetched list and not on the
		// query.
		out.addKey(
		new String[]{"stdDate"}
		);
		return out;

	}
	//end select
}
