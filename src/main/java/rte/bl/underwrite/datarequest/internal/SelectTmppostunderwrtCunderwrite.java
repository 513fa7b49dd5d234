/*
 * Selects "tmppostunderwrt" rows in schema "cunderwrite" by jobNo at the default key number. It
 * then calls addKey on the returned list with jobNo and policyNo before handing it back.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectTmppostunderwrtCunderwrite {
    private final String TABLE = "tmppostunderwrt";
    private final String SCHEMA = "cunderwrite";
    
	//start select
	public XTempList selectByJobNo(
		String jobNo
	)throws java.lang.Exception{

		ByKey key = new ByKey();
		key.addKey("jobNo", jobNo);
		Where w = new Where( key );
		SelectorOneTable s = new SelectorOneTable(TABLE , SCHEMA, w);
		XTempList out = s.select();
		// The names are given as jobNo then policyNo; policyNo is not a column of the query
		// itself.
		out.addKey(
		new String[]{"jobNo", "policyNo"}
		);
		return out;

	}
	//end select
}
