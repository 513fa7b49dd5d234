/*
 * Queries the consultphysician table of the cunderwrite schema in the same way as the consult
 * lookups: a ByKey of column/value pairs, sometimes with a key number, goes through a Where into
 * SelectorOneTable.select.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectConsultphysicianCunderwrite {

	private final String TABLE = "consultphysician";
	private final String SCHEMA = "cunderwrite";

	
	public SelectConsultphysicianCunderwrite() {
	}

	/**
	 * An empty ByKey with key number 3 only, result keyed by toConsultDate;
	 * selectAllByFromConsultant does the same with number 4 and fromConsultant.
	 */
	public XTempList selectAllByToConsultDate() throws Exception {
		
		ByKey k1 = new ByKey();
		k1.setKeyNumber(3);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[]{"toConsultDate"});
		return out;
		
	}
	
	public XTempList selectAllByFromConsultant() throws Exception {
		
		ByKey k1 = new ByKey();
		k1.setKeyNumber(4);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[]{"fromConsultant"});
		return out;
		
	}
	
	/**
	 * Filters on referenceNo alone and returns the list without registering keys, as does
	 * selectByreferenceNoprocessNo below.
	 */
	public XTempList selectByReferenceNo(String referenceNo) throws Exception {
		
		ByKey key = new ByKey();
		key.addKey("referenceNo", referenceNo);
		return new SelectorOneTable(TABLE, SCHEMA, new Where(key)).select();
		
	}
	
	/**
	 * Gets consult data of referenceNo and processNo
	 * @param referenceNo
	 * @param processNo
	 * @return
	 * @throws Exception
	 */
	public XTempList selectByreferenceNoprocessNo(String referenceNo, String processNo ) throws Exception {
		
		ByKey key = new ByKey();
		key.addKey("referenceNo", referenceNo);
		key.addKey("processNo", processNo);
		return new SelectorOneTable(TABLE, SCHEMA, new Where(key)).select();
		
	}
	
}
