/*
 * Reads rows of the diseaseapp table in the cunderwrite schema, narrowing the match by three, two,
 * one or no key columns. Each method puts the given column values in a ByKey, wraps it in a Where,
 * runs a SelectorOneTable query, then calls addKey on the returned XTempList before handing it
 * back.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDiseaseappCunderwrite {
	private final String TABLE = "diseaseapp";
	private final String SCHEMA = "cunderwrite";
	
	/**
	 * Matches on all three columns together. The addKey column list differs from the lookup
	 * columns and is the same one used by the two narrower lookups below.
	 */
	public XTempList selectByApplicationNo_yymm_Healthcode(String applicationNo,
			String yymm,String healthcode) throws Exception {
		ByKey key = new ByKey();
		key.addKey("applicationNo",applicationNo);
		key.addKey("yymm",yymm);
		key.addKey("healthcode",healthcode);
		Where wh = new Where(key);		
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out = sel.select();
		out.addKey(new String[]{"imgname","yymm","applicationNo"});
		return out;
	}

	public XTempList selectByApplicationNo_yymm(String applicationNo,
			String yymm) throws Exception {
		ByKey key = new ByKey();
		key.addKey("applicationNo",applicationNo);
		key.addKey("yymm",yymm);
		Where wh = new Where(key);		
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out = sel.select();
		out.addKey(new String[]{"imgname","yymm","applicationNo"});
		return out;
	}
	public XTempList selectByApplicationNo(String applicationNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("applicationNo",applicationNo);
	
		Where wh = new Where(key);		
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out = sel.select();
		out.addKey(new String[]{"imgname","yymm","applicationNo"});
		return out;
	}

	/**
	 * The ByKey gets no values, so the Where carries no filter and every row of the table comes
	 * back. The addKey list here names four columns instead of three.
	 */
	public XTempList selectAllApplicationNo() throws Exception {
		ByKey key = new ByKey();
		
		Where wh = new Where(key);		
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out = sel.select();
		out.addKey(new String[]{"applicationNo","yymm","healthcode","imgname"});
		return out;
	}
	
}
