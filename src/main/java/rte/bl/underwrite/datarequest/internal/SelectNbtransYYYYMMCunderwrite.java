/*
 * Reads nbtrans rows from schema cunderwrite, in a table named nbtrans followed by the yyyymm
 * argument. selectByPolicyNo filters on policyNo and keys the list on that column.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbtransYYYYMMCunderwrite {
	private final String TABLE = "nbtrans";
	private final String SCHEMA = "cunderwrite";	

	public XTempList selectByPolicyNo (String yyyymm, String policyNo) throws Exception{
		ByKey key = new ByKey();
		key.addKey("policyNo",policyNo);
		
		Where w = new Where(key);
		
		SelectorOneTable s = new SelectorOneTable(TABLE+yyyymm,SCHEMA,w);
		
		XTempList list = s.select();
		
		list.addKey(new String []{"policyNo"});
		
		return list;
	}
	
	/**
	 * Builds the Where from a ByKey with no columns added, so no column value is filtered on, and
	 * returns the list without registering any key on it.
	 */
	public XTempList selectAll (String yyyymm) throws Exception{
		ByKey key = new ByKey();
		
		Where w = new Where(key);
		
		SelectorOneTable s = new SelectorOneTable (TABLE+yyyymm,SCHEMA,w);
		
		XTempList l = s.select();
		return(l);
		
	}

}
