/*
 * Queries the consult table of the cunderwrite schema by several column combinations. Each method
 * fills a ByKey with column/value pairs and sometimes a key number, wraps it in a Where and runs
 * SelectorOneTable.select. Most then register key columns on the returned XTempList, but
 * selectByKey0 and selectByreferenceNoprocessNo return the list without that step. Nothing is
 * shared between calls beyond the two constant names.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectConsultCunderwrite {

	private final String TABLE = "consult";
	private final String SCHEMA = "cunderwrite";

	
	public SelectConsultCunderwrite() {
	}

	/**
	 * An empty ByKey carries only key number 3, the number also paired with toConsultDate in
	 * selectStartWithYYYYMMByToConsultDate, and the result is keyed by toConsultDate.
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
	
	/**
	 * Same pattern with key number 4, which selectByFromConsultant also sets for the
	 * fromConsultant column.
	 */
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
	 * Two ByKeys on toConsultDate are built by appending "01" and "31" to the caller's text, so
	 * "ab" gives "ab01" and "ab31", and both go to the two-argument Where. The suffixes are fixed
	 * whatever month is passed.
	 */
	public XTempList selectStartWithYYYYMMByToConsultDate(String yyyymm) throws Exception {
		
		ByKey k1 = new ByKey("toConsultDate",yyyymm+"01");
		k1.setKeyNumber(3);
		
		ByKey k2 = new ByKey("toConsultDate",yyyymm+"31");
		k2.setKeyNumber(3);
		Where w = new Where(k1, k2);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[]{"toConsultDate"});
		return out;
		
	}
	
	/**
	 * No key number is set here, and the result is keyed by referenceNo, consultDate and processNo
	 * while only referenceNo filters.
	 */
	public XTempList selectByReferenceNo(String referenceNo) throws Exception {
		
		ByKey k1 = new ByKey("referenceNo",referenceNo);
		
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[]{"referenceNo","consultDate", "processNo"});
		return out;
		
	}
	
	/**
	 * The date parameter is the value matched against fromConsultant, under key number 4.
	 */
	public XTempList selectByFromConsultant(String date) throws Exception {
		
		ByKey k1 = new ByKey("fromConsultant", date);
		k1.setKeyNumber(4);
		
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[]{"fromConsultant"});
		return out;
		
	}
	
	public XTempList selectByCommanderID(String commanderID) throws Exception {
		
		ByKey k1 = new ByKey("commanderID", commanderID);
		k1.setKeyNumber(1);
		
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[]{"commanderID"});
		return out;
		
	}
	
	/**
	 * All three columns go into one ByKey under key number 2, and the result is keyed by the same
	 * three.
	 */
	public XTempList selectByJobNo(String referenceNo, String receiveDate, String jobNo) throws Exception {
	
		ByKey k1 = new ByKey();
		k1.addKey("referenceNo", referenceNo);
		k1.addKey("receiveDate", receiveDate);
		k1.addKey("jobNo", jobNo);
		k1.setKeyNumber(2);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[]{"referenceNo","receiveDate", "jobNo"});
		return out;
		
	}
	
	/**
	 * Three-column lookup with no key number; the list is returned without addKey.
	 */
	public XTempList selectByKey0(String referenceNo, String consultDate, String processNo) throws Exception {
		ByKey key = new ByKey();
		key.addKey("referenceNo", referenceNo);
		key.addKey("consultDate", consultDate);
		key.addKey("processNo", processNo);
		return new SelectorOneTable(TABLE, SCHEMA, new Where(key)).select();
	}
	
	/**
	 * Overload of the one-argument version that adds referenceNo under the same key number 1 and
	 * keys the result by both columns.
	 */
	public XTempList selectByCommanderID(String commanderID, String referenceNo) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("commanderID", commanderID);
		k1.addKey("referenceNo", referenceNo);
		k1.setKeyNumber(1);		
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[]{"commanderID","referenceNo"});
		return out;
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
