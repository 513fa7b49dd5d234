/*
 * Reads remark detail rows from nbremarkdetail tables suffixed with the yyyymm argument in schema
 * cbranch. Both methods filter on tempPolicyNo, with sequence added by the second, and key the
 * list on tempPolicyNo, sequence and lineNo.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbremarkdetailYYYYMMCbranch {
	private final String TABLE = "nbremarkdetail";
	private final String SCHEMA = "cbranch";
	
	public XTempList selectByTempPolicyNo (String yyyymm, String tempPolicyNo ) throws Exception{
		
		ByKey key = new ByKey();
		key.addKey("tempPolicyNo", tempPolicyNo);
		
		Where where = new Where(key);
		
		// The table name is nbremarkdetail followed directly by yyyymm, so the month string picks
		// which table is read.
		SelectorOneTable s = new SelectorOneTable(TABLE + yyyymm, SCHEMA, where);
		
		XTempList tempList = s.select();
		tempList.addKey(new String[]{"tempPolicyNo","sequence","lineNo"});
		return tempList;
	}
	
	/**
	 * Narrows the lookup to one sequence, returning the detail lines under it keyed by the same
	 * three columns.
	 */
	public XTempList selectByTempPolicyNoSequence (String yyyymm, String tempPolicyNo, String sequence) throws Exception{
		ByKey key = new ByKey();
		key.addKey("tempPolicyNo", tempPolicyNo);
		key.addKey("sequence",sequence);
		Where where = new Where(key);
		SelectorOneTable s = new SelectorOneTable(TABLE + yyyymm, SCHEMA, where);
		
		XTempList tempList = s.select();
		tempList.addKey(new String[]{"tempPolicyNo","sequence","lineNo"});
		return tempList;
	}
}
