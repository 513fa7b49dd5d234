/*
 * Reads rows from suffixed hdpd tables in the cunderwrite schema, with each call naming the table
 * as "hdpd" plus the caller's yymm. For example, yymm "12" gives "hdpd12". All three methods
 * return the SelectorOneTable result as is.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectHdpdYYMMCunderwrite{
	private final String TABLE = "hdpd";
	private final String SCHEMA = "cunderwrite";
	
	public SelectHdpdYYMMCunderwrite() {
	}
	
	public XTempList selectByApplicationNo(String yymm,String appno)throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("applicationNo",appno);
		Where wh = new Where(k1);
		SelectorOneTable s= new SelectorOneTable(TABLE+yymm,this.SCHEMA,wh);
		XTempList out=s.select();
		return out;
	}

	/**
	 * Only this lookup sets a key number, 1, on its idNo key; selectByApplicationNo and selectAll
	 * leave it unset.
	 */
	public XTempList selectByIdNo(String yymm,String idNo)throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("idNo",idNo);
		k1.setKeyNumber(1);
		Where wh = new Where(k1);
		SelectorOneTable s= new SelectorOneTable(TABLE+yymm,this.SCHEMA,wh);
		XTempList out=s.select();
		return out;
	}
	
	/**
	 * No column is added to the key, so this code applies no filter of its own to the chosen month
	 * table.
	 */
	public XTempList selectAll(String yymm)throws Exception
	{
		ByKey k1 = new ByKey();
		Where wh = new Where(k1);
		SelectorOneTable s= new SelectorOneTable(TABLE+yymm,this.SCHEMA,wh);
		XTempList out=s.select();
		return out;
	}
}
