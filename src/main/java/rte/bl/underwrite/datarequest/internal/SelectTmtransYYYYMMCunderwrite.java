/*
 * Selects every row from a table in schema "cunderwrite" whose name is "tmtrans" with the caller's
 * suffix appended, using a ByKey with no columns.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectTmtransYYYYMMCunderwrite {
    private final String TABLE = "tmtrans";
    private final String SCHEMA = "cunderwrite";
    
	//start select
	public XTempList selectAll(	
		String yyyymm
	)throws java.lang.Exception{

		ByKey key = new ByKey();

		Where w = new Where( key );
		// The suffix is concatenated without checks, so whatever text is passed becomes part of
		// the table name; by Java string concatenation, a null suffix yields "tmtransnull".
		SelectorOneTable sel = new SelectorOneTable(TABLE + yyyymm , SCHEMA, w);
		XTempList out = sel.select();
		return out;
	}
	//end select
}
