/*
 * Reads "tmppreunderwrt" in schema "cunderwrite" three ways: every row via an empty ByKey, rows
 * matching sum, quota and applicationNo together, and rows by applicationNo at key number 1. Only
 * the three-column lookup calls addKey on its result, with the same three names in the same order
 * as its query columns.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectTmppreunderwrtCunderwrite {
    private final String TABLE = "tmppreunderwrt";
    private final String SCHEMA = "cunderwrite";
    
	//start select
	public XTempList selectAll(	)throws java.lang.Exception{

		// A ByKey with no columns and no key number gives the broadest Where this class builds.
		ByKey key = new ByKey();

		Where w = new Where( key );
		SelectorOneTable s = new SelectorOneTable(TABLE , SCHEMA, w);
		XTempList out = s.select();
		return out;

	}
	public XTempList selectBySum(
		String sum, 
		String quota, 
		String applicationNo
	)throws java.lang.Exception{

		ByKey key = new ByKey();
		key.addKey("sum", sum);
		key.addKey("quota", quota);
		key.addKey("applicationNo", applicationNo);

		Where wh = new Where( key );
		SelectorOneTable s = new SelectorOneTable(TABLE , SCHEMA , wh);
		XTempList out = s.select();
		out.addKey(
		new String[]{"sum", "quota", "applicationNo"}
		);
		return out;

	}
	public XTempList selectByApplicationNo(
    	String applicationNo
	)throws java.lang.Exception{

		// Uses the two-argument ByKey constructor instead of addKey, then sets key number 1. The
		// other two methods here keep the default.
		ByKey k1 = new ByKey( "applicationNo" , applicationNo );
		k1.setKeyNumber(1);
		Where wh = new Where( k1 );
		SelectorOneTable s = new SelectorOneTable(TABLE , SCHEMA, wh);
		XTempList out = s.select();
		return out;

	}
	//end select
}
