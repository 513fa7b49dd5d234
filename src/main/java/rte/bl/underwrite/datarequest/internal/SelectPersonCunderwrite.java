/*
 * Looks up person rows in the cunderwrite schema in one of three ways: personID on key 1,
 * branchCode with depositNo on key 2, or citizenID on key 3. Each method registers a key column on
 * its result before returning it.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPersonCunderwrite 
{

	private final String TABLE = "person";
	private final String SCHEMA = "cunderwrite";
	public XTempList selectByPersonID(String personID) throws Exception
	{
		ByKey key1 = new ByKey();
		key1.addKey("personID",personID);
		key1.setKeyNumber(1);
		Where w = new Where(key1);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[]{"personID"});
		return out;
	}
	
	public XTempList selectByBranchCodeDepositNo(String branchCode,String depositNo) throws Exception
	{
		ByKey key1 = new ByKey();
		key1.addKey("branchCode",branchCode);
		key1.addKey("depositNo",depositNo);
		key1.setKeyNumber(2);
		Where w = new Where(key1);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		// Only branchCode is registered as the result key, although the match also used depositNo.
		out.addKey(new String[]{"branchCode"});
		return out;
	}	

	public XTempList selectBycitizenID(String citizenID) throws Exception
	{
		ByKey key1 = new ByKey();
		key1.addKey("citizenID",citizenID);
		// citizenID, matched on key 3, also becomes the result list's key column.
		key1.setKeyNumber(3);
		Where w = new Where(key1);		
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[]{"citizenID"});
		return out;
	}

}
