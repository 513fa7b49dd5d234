/*
 * Queries schema sales, where most methods pick the table by appending a yymm string to "str"; an
 * empty yymm gives just "str". Lookups run by strid prefix, parentStrid, salesID or branchCode,
 * each building a ByKey, a Where and one SelectorOneTable select.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectStrYYMMSales {
	
	private final String TABLE = "str";
	private final String SCHEMA = "sales";
	
	public SelectStrYYMMSales() {
		super();
	}
	
	/**
	 * search by starting characters of strid
	 * @param strid
	 */
	public XTempList selectStartWithStrID(String yymm,String strid) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("strid",strid);
		ByKey k2 = new ByKey();
		if (strid.length() == 10) {
			k2.addKey("strid",strid);
		} else {
			k2.addKey("strid",strid+'\uffff');
		}
		Where w = new Where(k1,k2);
		SelectorOneTable sel = new SelectorOneTable(TABLE+yymm,SCHEMA,w);
		XTempList out = sel.select();
		out.addKey(new String[] {"strid"});
		return out;
	}
	
	public XTempList selectByParentStrID(String yymm,String parentStrid) throws Exception {
		ByKey key = new ByKey();
		key.addKey("parentStrid",parentStrid);
		key.setKeyNumber(2);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE+yymm,SCHEMA,w);
		XTempList out = sel.select();
		out.addKey(new String[] {"parentStrid"});
		return out;
	}
	
	/**
	 * The salesID and branchCode lookups return the select result without addKey.
	 */
	public XTempList selectBySalesID(String yymm,String salesID) throws Exception {
		ByKey key = new ByKey();
		key.addKey("salesID",salesID);
		key.setKeyNumber(1);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE+yymm,SCHEMA,wh);
		XTempList out = sel.select();
		return out;
	}
	
	public XTempList selectBybranchCode(String yymm,String branchCode) throws Exception {
		ByKey key = new ByKey();
		key.addKey("branchCode",branchCode);
		key.setKeyNumber(3);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE+yymm,SCHEMA,wh);
		XTempList out = sel.select();
		return out;
	}
	
	public XTempList selectAll() throws Exception {
		ByKey k1 = new ByKey();
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
		XTempList out = sel.select();
		out.addKey(new String[]{"strid"});
		return out ;
	}
}
