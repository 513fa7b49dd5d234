/*
 * Reads the pehotestlist table of the cunderwrite schema by pehoNo alone, or by pehoNo together
 * with yymm. Neither overload sets a key number.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPehotestlist
{
	private final String TABLE = "pehotestlist";
	private final String SCHEMA = "cunderwrite";
	
	public XTempList selectByPehoNo(String pehoNo) throws Exception{
		ByKey key = new ByKey();
		key.addKey("pehoNo",pehoNo);		
		Where where = new Where(key);		
		XTempList sel = new SelectorOneTable(TABLE,SCHEMA,where).select();
		return sel;		
	}

	/**
	 * Here yymm is a column value added to the key, not a suffix on the table name as in the
	 * per-month selector classes.
	 */
	public XTempList selectByPehoNo(String pehoNo,String yymm) throws Exception{
		ByKey key = new ByKey();
		key.addKey("pehoNo",pehoNo);
		key.addKey("yymm",yymm);
		Where where = new Where(key);		
		XTempList sel = new SelectorOneTable(TABLE,SCHEMA,where).select();
		return sel;		
	}

}
