/*
 * Reads rows of table seqno in schema cusms, either across a transDate span or with an empty key.
 * Each method builds ByKey values, wraps them in a Where, runs one SelectorOneTable select and
 * returns the XTempList it yields; no state is kept between calls.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectSeqnoCusms {
	private final String TABLE = "seqno";
	private final String SCHEMA = "cusms";
	
	public SelectSeqnoCusms() {
		super();
	}
	
	/**
	 * select Seqno from 2 parameter between
	 * 
	 * @param String transDate1
	 * @param String transDate2
	 * @return XTempList result
	 * @exception Exception
	 */
	public XTempList selectBetweenTransDate(String transDate1,String transDate2) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("transDate",transDate1);
		ByKey k2 = new ByKey();
		k2.addKey("transDate",transDate2);
		// Both keys name transDate, so the Where carries transDate1 and transDate2 as the two ends
		// of the span, in the order given.
		Where wh = new Where(k1,k2);
		SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out = s.select();
		out.addKey(new String[]{"transDate", "seqNo"});
		return out ;
	}
	
	/**
	 * select all
	 * 
	 * @return XTempList result
	 * @exception Exception
	 */
	public XTempList selectAll() throws Exception {
		// An empty ByKey gives a Where with no field value, and this result is returned without
		// addKey.
		ByKey wk = new ByKey();
		Where where = new Where(wk);							
		SelectorOneTable s = new SelectorOneTable(TABLE,SCHEMA,where);			
		XTempList tempList = s.select();			
		return tempList;
	}
}
