/*
 * Fetches rows from the nbapplication_mca table of the cumis schema for one tempRpNo under key
 * number 1, and returns the selector's list without calling addKey.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectNbapplication_mcaCumis 
{
	private final  String TABLE ="nbapplication_mca";
	private final  String SCHEMA ="cumis";

	
	public SelectNbapplication_mcaCumis() {}
	
	/**
	 * The method is named selectByRpNo, but its argument is matched against the tempRpNo column.
	 */
	public XTempList selectByRpNo(String tempRpNo) 
	throws Exception
	{
		ByKey k = new ByKey();
		k.addKey("tempRpNo",tempRpNo);
		k.setKeyNumber(1);
		Where w = new Where(k);
		
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		
		XTempList out = sel.select();
		return out;
	}
}
