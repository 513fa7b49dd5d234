/*
 * Queries the freelook table in the cunderwrite schema by freelookDate, using either one value or
 * a pair. Both methods set key number 2 on every key they build and return the SelectorOneTable
 * result unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectFreelookCunderwrite {
	private final String TABLE = "freelook";
	private final String SCHEMA = "cunderwrite";

	public SelectFreelookCunderwrite() {
	}
	public XTempList selectByFreelookDate(String freelookDate)throws Exception
	{
		ByKey key = new ByKey();
		key.addKey("freelookDate",freelookDate);
		key.setKeyNumber(2);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,this.SCHEMA,wh);
		XTempList out = sel.select();
		return out;
	}
	
	/**
	 * sFreelookDate fills the first key and eFreelookDate the second, and Where receives them in
	 * that order. Swapping the arguments swaps the keys.
	 */
	public XTempList selectBetweenFreelookDate(String sFreelookDate,String eFreelookDate )throws Exception
	{
		ByKey key1= new ByKey();
		key1.addKey("freelookDate",sFreelookDate);
		key1.setKeyNumber(2);
		ByKey key2 = new ByKey();
		key2.addKey("freelookDate",eFreelookDate);
		key2.setKeyNumber(2);
		Where wh = new Where(key1,key2);
		SelectorOneTable sel = new SelectorOneTable(TABLE,this.SCHEMA,wh);
		XTempList out = sel.select();
		return out;
	}
}
