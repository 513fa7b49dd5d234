/*
 * Looks up rows of the distributor table in the cunderwrite schema by license, employee ID, strID,
 * parentStrID or salesID, either by exact value or by prefix. Exact lookups pass one ByKey to a
 * Where. Prefix lookups pass two: one holding the given text, and one with a character appended,
 * so stored values starting with that text sort between them. selectDistributor goes through
 * SelectorUNW.leftJoint, while every other method uses SelectorOneTable.
 */
package rte.bl.underwrite.datarequest.internal;

import java.util.ArrayList;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.DTable;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;
import rte.bl.dataaccess.selector.SelectorUNW;

import utility.cfile.XTempList;

public class SelectDistributorCunderwrite {
	private final String TABLE = "distributor";
	private final String SCHEMA = "cunderwrite";

	/**
	 * Builds a one-entry table list whose DTable names parentStrID and strID. It filters by strID
	 * under key number 3 and passes both to SelectorUNW.leftJoint with null as the third argument.
	 */
	public XTempList selectDistributor(String strID) throws Exception {
		ArrayList<DTable> fromTable = new ArrayList<DTable>();
		DTable disFile = new DTable(TABLE,SCHEMA,
				new String[] { "parentStrID", "strID" });
		fromTable.add(disFile);
		ByKey wk = new ByKey();
		wk.addKey("strID", strID);
		wk.setKeyNumber(3);
		Where wh = new Where(wk);
		XTempList out = SelectorUNW.leftJoint(fromTable,wh,null);
		return out;
	}

	public XTempList selectByLicense(String license) throws Exception {
		ByKey key = new ByKey();
		key.addKey("license", license);
		key.setKeyNumber(1);
		Where wh = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out = sel.select();
		return out;
	}
	
	public XTempList selectByEmployeeID(String employeeID) throws Exception {
		ByKey k = new ByKey("employeeID",employeeID);
		k.setKeyNumber(2);
		return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
	}

	public XTempList selectByStrID(String strID) throws Exception {
		ByKey wk = new ByKey();
		wk.addKey("strID", strID);
		wk.setKeyNumber(3);
		Where wh = new Where(wk);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out = sel.select();	
		return out;
	}

	public XTempList selectStartWithStrID(String strID) throws Exception {
		ByKey wk1 = new ByKey();
		wk1.addKey("strID",strID);
		wk1.setKeyNumber(3);
		ByKey wk2 = new ByKey();
		if(strID.trim().length()==10) 
			wk2.addKey("strID",strID);
		else
			wk2.addKey("strID",strID+'\uFFFF');
		wk2.setKeyNumber(3);
		Where wh = new Where(wk1,wk2);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out = sel.select();
		out.addKey(new String[] { "strID" });
		return out;
	}

	/**
	 * Retrieves the distributor records whose strID lies between the given
	 * strID and strID + "Z".
	 * @param strID lower bound of the strID range
	 * @return XTempList with the matching records
	 */
	public XTempList selectIndexOfStrID(String strID) throws Exception {
		
		ByKey wk1 = new ByKey();
		wk1.setKeyNumber(3);
		wk1.addKey("strID",strID);
		ByKey wk2 = new ByKey();
		wk2.setKeyNumber(3);
		wk2.addKey("strID",strID+'Z');
		Where wh = new Where(wk1,wk2);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
		return sel.select();
	}

	public XTempList selectByParentStrID(String parentStrID) throws Exception {
		ByKey wk1 = new ByKey();
		wk1.addKey("parentStrID",parentStrID);
		wk1.setKeyNumber(4);
		Where wh = new Where(wk1);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
		return sel.select();
	}
	public XTempList selectStartWithSalesID(String salesID) throws Exception {
		ByKey wk1 = new ByKey();
		wk1.addKey("salesID",salesID);
		ByKey wk2 = new ByKey();
		wk2.addKey("salesID",salesID+'\uFFFF');
		Where wh = new Where(wk1,wk2);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out = sel.select();	
		out.addKey(new String[]{"salesID"});
		return out;
	}
	public XTempList selectBySalesID(String salesID) throws Exception {
		ByKey wk1 = new ByKey();
		wk1.addKey("salesID",salesID);
		Where wh = new Where(wk1);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out = sel.select();	
		out.addKey(new String[]{"salesID"});
		return out;
	}
	/**
	 * Prefix match on parentStrID under key number 4, with the same 10-character rule as
	 * selectStartWithStrID: a full-length parentStrID matches only itself, and null throws at
	 * trim().
	 */
	public XTempList selectStartWithParentStrID(String parentStrID) throws Exception {
		ByKey wk1 = new ByKey();
		wk1.addKey("parentStrID", parentStrID);
		wk1.setKeyNumber(4);
		ByKey wk2 = new ByKey();
		if(parentStrID.trim().length()==10) 
			wk2.addKey("parentStrID",parentStrID);
		else
			wk2.addKey("parentStrID",parentStrID+'\uFFFF');
		wk2.setKeyNumber(4);
		Where wh = new Where(wk1,wk2);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,wh);
		XTempList out = sel.select();	
		out.addKey(new String[] { "parentStrID" });
		return out;
	}
}
