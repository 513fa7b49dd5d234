/*
 * Searches senddoctype in the cunderwrite schema in three ways: by referenceNo plus yymm on the
 * default key, by referenceNo alone on the default key, or by sendDate on key number 1. Every
 * method builds its own ByKey and Where, and returns the select result unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectSenddoctypeCunderwrite
{
	private final String TABLE = "senddoctype";
	private final String SCHEMA = "cunderwrite";
	public SelectSenddoctypeCunderwrite()
	{
	}
	
	public XTempList selectByYYMM(String referenceNo, String yymm)throws Exception{
		ByKey k = new ByKey();
		k.addKey("referenceNo", referenceNo);
		// yymm is added after referenceNo. Here it is a key value, not part of the table name.
		k.addKey("yymm", yymm);		
		Where wh = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		return out;
	} // END selectByYYMM
	
	public XTempList selectBySenddate(String sendDate)throws Exception{
		ByKey k = new ByKey();
		k.addKey("sendDate", sendDate);
		// Key number 1 is paired with sendDate, the only search in this class that picks a key
		// number.
		k.setKeyNumber(1);
		Where wh = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		return out;
	} // END selectBySenddate
	
	public XTempList selectByReferenceNo(String referenceNo)throws Exception{
		ByKey k = new ByKey();
		// Uses the same default key as selectByYYMM but supplies referenceNo alone.
		k.addKey("referenceNo", referenceNo);		
		Where wh = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		return out;
	} // END selectByReferenceNo	
	
} // END class SelectSenddoctypeCunderwrite
