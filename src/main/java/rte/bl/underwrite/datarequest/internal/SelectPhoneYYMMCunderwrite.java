/*
 * Reads a per-month phone table in the cunderwrite schema with narrower and narrower keys:
 * applicationNo alone, then with addressType, then with sequence as well. Each method appends yymm
 * to the table name and builds one ByKey without a key number.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPhoneYYMMCunderwrite
{
	private final String TABLE = "phone";
	private final String SCHEMA = "cunderwrite";
	//---------------selectByApplicationNo------------------//
	public XTempList selectByApplicationNo(String yymm, String applicationNo) throws Exception
	{
		ByKey k1 = new ByKey();
		k1.addKey("applicationNo", applicationNo);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE+yymm, SCHEMA, w);
		XTempList out = sel.select();
		return out;
	}
	//---------------selectByAddressType------------------//
	public XTempList selectByAddressType(String yymm, String applicationNo, String addressType) throws Exception
	{
		ByKey k = new ByKey();
		k.addKey("applicationNo", applicationNo);
		k.addKey("addressType", addressType);
		// No method in this class calls addKey on a result, so callers get lists without
		// registered key columns.
		return new SelectorOneTable(TABLE+yymm, SCHEMA, new Where(k)).select();
	}
	//---------------selectBySequence------------------//
	public XTempList selectBySequence(String yymm, String applicationNo, String addressType, String sequence) throws Exception
	{
		// All three column values sit on one ByKey, so they are matched together in the one Where.
		ByKey k1 = new ByKey();
		k1.addKey("applicationNo", applicationNo);
		k1.addKey("addressType", addressType);
		k1.addKey("sequence", sequence);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE+yymm, SCHEMA, w);
		XTempList out = sel.select();
		return out;
	}
}
