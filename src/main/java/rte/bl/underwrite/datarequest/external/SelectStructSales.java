/*
 * Queries table struct in schema sales by salesID (single value or range), parentStrid, strid
 * (exact or by prefix), branchCode, or with an empty key. Every method builds ByKey objects, wraps
 * them in a Where, runs one SelectorOneTable select and returns the XTempList after addKey.
 * Instances hold nothing beyond the two name constants, so calls do not depend on one another.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectStructSales {
	
	private final String TABLE = "struct";
	private final String SCHEMA = "sales";
	
	public SelectStructSales() {
		super();
	}
	
	/**
	 * search by between salesid
	 */
	public XTempList selectBetweenSalesID(String salesid1, String salesid2) throws Exception {
		ByKey key1 = new ByKey();
		key1.addKey("salesID",salesid1);
		key1.setKeyNumber(1);
		ByKey key2 = new ByKey();
		key2.addKey("salesID",salesid2);
		key2.setKeyNumber(1);
		// Both keys use key number 1 on the same field, giving the Where salesid1 as the lower
		// bound and salesid2 as the upper bound. They are passed in the order given, with no swap
		// when salesid1 is the greater.
		Where w = new Where(key1,key2);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();
		out.addKey(new String[] {"salesID"});
		return out;
	}
	
	/**
	 * search by salesid
	 */
	public XTempList selectBySalesID(String salesID) throws Exception {
		ByKey key1 = new ByKey();
		key1.addKey("salesID",salesID);
		key1.setKeyNumber(1);
		Where w = new Where(key1);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();
		out.addKey(new String[] {"salesID"});
		return out;
	}
	
	/**
	 * search by parent strid
	 */
	public XTempList selectByParentStrID(String parentStrid) throws Exception {
		// Key numbers differ per field: 1 for salesID, 2 for parentStrid and 3 for branchCode,
		// while the strid lookups set none.
		ByKey key2 = new ByKey();
		key2.addKey("parentStrid",parentStrid);
		key2.setKeyNumber(2);
		Where w = new Where(key2);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();
		out.addKey(new String[] {"parentStrid"});
		return out;
	}
	
	/**
	 * search by starting characters of strid
	 * @param strid
	 */
	public XTempList selectStartWithStrID(String strid) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("strid",strid);
		ByKey k2 = new ByKey();
		if (strid.length() == 10) {
			k2.addKey("strid",strid);
		} else {
			k2.addKey("strid",strid+'\uffff');
		}
		Where w = new Where(k1,k2);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();
		out.addKey(new String[] {"strid"});
		return out;
	}
	
	/**
	 * search by strid
	 */
	public XTempList selectByStrID(String strid) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("strid",strid);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();
		out.addKey(new String[] {"strid"});
		return out;
	}
	
	/**
	 * search by branchCode
	 * @param branchCode
	 */
	public XTempList selectBybranchCode(String branchCode) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("branchCode",branchCode);
		k1.setKeyNumber(3);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();
		// The branchCode search tags its result with strid, as selectAll does, rather than with
		// the field it searched.
		out.addKey(new String[] {"strid"});
		return out;
	}
	
	/**
	 * read all
	 */
	public XTempList selectAll() throws Exception {
		// An empty ByKey gives a Where with no field values.
		ByKey k1 = new ByKey();
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();
		out.addKey(new String[]{"strid"});
		return out ;
	}
	
}
