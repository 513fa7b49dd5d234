/*
 * Reads percentreins rows in the cunderwrite schema by reinsType and accountCode, with an overload
 * that adds companyCode as a third column. Each method builds one ByKey and runs one select.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPercentreinsCunderwrite
{
	private final String TABLE = "percentreins";
	private final String SCHEMA = "cunderwrite";

	/**
	 * Two column values go on one ByKey without a key number, and no key columns are registered on
	 * the result.
	 */
	public XTempList selectByReinsType(String reinsType,String accountCode) throws Exception
	{
		ByKey key1 = new ByKey();
		key1.addKey("reinsType",reinsType);
		key1.addKey("accountCode",accountCode);
		Where w = new Where(key1);
		SelectorOneTable sel =new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();
		return out;
	}
	
	/**
	 * This works like the two-argument overload, with companyCode added as a third value on the
	 * same ByKey.
	 */
	public XTempList selectByReinsType(String reinsType,String accountCode,String companyCode) throws Exception
	{
		ByKey key1 = new ByKey();
		key1.addKey("reinsType",reinsType);
		key1.addKey("accountCode",accountCode);
		key1.addKey("companyCode",companyCode);
		Where w = new Where(key1);
		SelectorOneTable sel =new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();
		return out;
	}
}
