/*
 * Reads remark rows from month-suffixed nbremark tables in schema cbranch. The caller's yyyymm
 * string is appended to the base table name, so each call targets one table. Both methods key the
 * returned list on tempPolicyNo and sequence.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbremarkYYYYMMCbranch {
	private final String TABLE = "nbremark";
	private final String SCHEMA = "cbranch";
	
	public XTempList selectByTempPolicyNo (String yyyymm, String tempPolicyNo ) throws Exception{
		
		ByKey key = new ByKey();
		key.addKey("tempPolicyNo", tempPolicyNo);
		
		Where where = new Where(key);
		
		// The suffix is appended with no separator, so yyyymm must match an existing table's
		// suffix exactly; by Java string concatenation, a null yyyymm yields the table name
		// nbremarknull.
		SelectorOneTable s = new SelectorOneTable(TABLE + yyyymm, SCHEMA, where);
		
		XTempList tempList = s.select();
		tempList.addKey(new String[]{"tempPolicyNo","sequence"});
		
		
		return tempList;
	}
	/**
	 * Adds sequence to the filter, so the result is limited to one remark sequence within the
	 * policy, with the same two-column key as selectByTempPolicyNo.
	 */
	public XTempList selectBySequence (String yyyymm, String tempPolicyNo, String sequence ) throws Exception{
		
		ByKey key = new ByKey();
		key.addKey("tempPolicyNo", tempPolicyNo);
		key.addKey("sequence",sequence);
		Where where = new Where(key);
		
		SelectorOneTable s = new SelectorOneTable(TABLE + yyyymm, SCHEMA, where);
		
		XTempList tempList = s.select();
		tempList.addKey(new String[]{"tempPolicyNo","sequence"});
		
		return tempList;
	}

}
