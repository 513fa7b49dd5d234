/*
 * Reads the dmhistory table in the cunderwrite schema, either with no field values or by policyNo,
 * through a ByKey, a Where and a SelectorOneTable.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmhistoryCunderwrite {
	private final String TABLE = "dmhistory";
	private final String SCHEMA = "cunderwrite";

	public SelectDmhistoryCunderwrite() {
		super();
	}
	
	
	public XTempList selectAllByKey0()throws Exception{
		ByKey k = new ByKey();
		// Only key number 0 is set; no field values are added to the ByKey.
		k.setKeyNumber(0);
		Where where = new Where(k);
		SelectorOneTable s = new SelectorOneTable(TABLE, SCHEMA, where);
		XTempList tempList = s.select();
		return tempList;
	}	
	public XTempList selectBypolicyNo(String policyNo)throws Exception{
		ByKey k = new ByKey();
		// No key number is set here, and the list is returned without registering keys.
		k.addKey("policyNo", policyNo);
		Where where = new Where(k);
		return new SelectorOneTable(TABLE,SCHEMA, where).select();
	}

}
