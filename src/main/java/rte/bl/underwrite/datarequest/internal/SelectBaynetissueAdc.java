/*
 * Reads baynetissue rows in the adc schema whose date column matches the given string, and returns
 * the selector's list unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBaynetissueAdc {
	private final String TABLE ="baynetissue";
	private final String SCHEMA = "adc";
	
	public SelectBaynetissueAdc(){
		//default constructor
	}

	/**
	 * select By Date
	 * @param date
	 * @return XTempList
	 * @throws Exception
	 */
	public XTempList selectByDate(String date) throws Exception{
		ByKey k = new ByKey();
		// The date string goes into the key unchanged, with no parsing or format check.
		k.addKey("date", date);
		
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,new Where(k));
		XTempList out = sel.select();
		return out;
	}
}
