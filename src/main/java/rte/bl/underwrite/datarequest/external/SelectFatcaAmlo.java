/*
 * Queries the amlo fatca table in three ways, each with one ByKey and its own key number:
 * applicationNo with yymm on key 2, idNo on key 1, and status on key 3. The application and status
 * lookups index their results on applicationNo and status respectively; the idNo lookup does not.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectFatcaAmlo {
	private final String TABLE = "fatca";
	private final String SCHEMA = "amlo";
	
	public XTempList selectByApplicationYYMM (String applicationNo,
											  String yymm) 
			throws Exception {
		  // Here yymm is a search field, not a table suffix, so the table stays "fatca". The index
		  // below uses applicationNo alone.
		  ByKey wh = new ByKey();
		  wh.addKey("applicationNo", applicationNo);
		  wh.addKey("yymm", yymm);
		  wh.setKeyNumber(2);
		  XTempList out = new SelectorOneTable(TABLE,SCHEMA,new Where(wh)).select();
		  out.addKey(new String[]{"applicationNo"});
		  return out;
	}
	
	public XTempList selectByIdNo (String idNo) 
		throws Exception {

		ByKey key01 = new ByKey();
		key01.addKey("idNo", idNo);
		key01.setKeyNumber(1);
		Where wh01 = new Where(key01);
		SelectorOneTable sel01 =
				new SelectorOneTable(TABLE, SCHEMA, wh01);
		XTempList out01 = sel01.select();
		return out01;
	}
	
	public XTempList selectByStatus (String status) 
	throws Exception {
	ByKey key01 = new ByKey();
	key01.addKey("status", status);
	key01.setKeyNumber(3);
	Where wh01 = new Where(key01);
	SelectorOneTable sel01 =
			new SelectorOneTable(TABLE, SCHEMA, wh01);
		XTempList out01 = sel01.select();
	/* **********************************************************
	/* Add Index to XTempList
	*/	  
	String[] arg = {"status"};
	    out01.addKey(arg);
		return out01;
	}	
}
