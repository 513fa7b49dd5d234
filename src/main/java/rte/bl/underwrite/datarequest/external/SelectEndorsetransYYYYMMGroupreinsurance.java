/*
 * Reads a groupreinsurance table named "endorsetrans" plus a yyyymm suffix. Every method builds
 * one ByKey, wraps it in a Where and returns the selector's list without an index. The methods
 * differ only in the fields searched and the key number set: none for the empty key and for
 * endorseNo, 1 for polno with polyear, 2 for cardCode, and 3 for transactionID.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectEndorsetransYYYYMMGroupreinsurance {
	private final String TABLE  = "endorsetrans";
	private final String SCHEMA = "groupreinsurance";
	
	public XTempList selectAll(String yyyymm) 
		throws Exception {
		// No field is added, so the Where wraps an empty key.
		ByKey key01 = new ByKey();
		Where wh01 = new Where(key01);
		XTempList out = new SelectorOneTable(TABLE+yyyymm, SCHEMA, wh01).select();
		return out;
			
		}

	public XTempList selectByEndorseNo(String yyyymm, String endorseNo) 
		throws Exception {
		ByKey key01 = new ByKey();
		key01.addKey("endorseNo", endorseNo);
		Where wh01 = new Where(key01);
		XTempList out = new SelectorOneTable(TABLE+yyyymm, SCHEMA, wh01).select();
		return out;
			
		}
	public XTempList selectByPolyear(String yyyymm, String polno, String polyear) 
		throws Exception {
		// polno is added before polyear, and both sit on key number 1.
		ByKey key01 = new ByKey();
		key01.addKey("polno", polno);
		key01.addKey("polyear", polyear);
		key01.setKeyNumber(1);
		Where wh01 = new Where(key01);
		XTempList out = new SelectorOneTable(TABLE+yyyymm, SCHEMA, wh01).select();
		return out;
			
		}
	
	public XTempList selectByCardCode(String yyyymm, String cardCode) 
		throws Exception {
		ByKey key01 = new ByKey();
		key01.addKey("cardCode", cardCode);
		key01.setKeyNumber(2);
		Where wh01 = new Where(key01);
		XTempList out = new SelectorOneTable(TABLE+yyyymm, SCHEMA, wh01).select();
		return out;
		}

	public XTempList selectByTransactionID(String yyyymm, String transactionID) 
		throws Exception {
		// transactionID alone is searched, on key number 3, the highest key number this class
		// uses.
		ByKey key01 = new ByKey();
		key01.addKey("transactionID", transactionID);
		key01.setKeyNumber(3);
		Where wh01 = new Where(key01);
		XTempList out = new SelectorOneTable(TABLE+yyyymm, SCHEMA, wh01).select();
		return out;
		}

}
