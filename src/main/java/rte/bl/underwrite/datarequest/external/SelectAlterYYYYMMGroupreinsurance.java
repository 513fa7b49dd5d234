/*
 * Reads rows from a monthly "alter" table in the groupreinsurance schema, naming the table as the
 * prefix plus the caller's yyyymm suffix. None of the methods attach a key to the returned list.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectAlterYYYYMMGroupreinsurance {
    private final String TABLE = "alter";
    private final String SCHEMA = "groupreinsurance";

	/**
	 * The ByKey passed here has no fields, unlike every other method in this class.
	 */
	public XTempList selectAll(String yyyymm)throws Exception {
		ByKey key = new ByKey();
		Where  where = new Where(key);
		return new SelectorOneTable(TABLE+yyyymm, SCHEMA, where).select();
	}
	/**
	 * Searches on transactionID alone with the key number unset, whereas the three-argument
	 * overload puts endorseNo first and selects key number 1.
	 */
	public XTempList selectByTransactionID(String yyyymm,String transactionID)throws Exception {
		ByKey key = new ByKey();
		key.addKey("transactionID", transactionID); 
		Where  where = new Where(key);
		return new SelectorOneTable(TABLE+yyyymm, SCHEMA, where).select();
	}
	/**
	 * Key number 1 is selected here and in the two methods below, so each search starts with
	 * endorseNo.
	 */
	public XTempList selectByEndorseNo(String yyyymm,String endorseNo)throws Exception {
		ByKey key = new ByKey();
		key.addKey("endorseNo", endorseNo); 
		key.setKeyNumber(1);
		Where  where = new Where(key);
		return new SelectorOneTable(TABLE+yyyymm, SCHEMA, where).select();
	}
	public XTempList selectByTransactionID(String yyyymm,String endorseNo,String transactionID)throws Exception {
		ByKey key = new ByKey();
		key.addKey("endorseNo", endorseNo);
		key.addKey("transactionID", transactionID); 
		key.setKeyNumber(1);
		Where  where = new Where(key);
		return new SelectorOneTable(TABLE+yyyymm, SCHEMA, where).select();
	}
    /**
     * Extends the endorseNo and transactionID search with benefitType, adding the third column of
     * the same key-number-1 search.
     */
    public XTempList selectByBenefitType(String yyyymm,String endorseNo,String transactionID,String benefitType)throws Exception {
		ByKey key = new ByKey();
		key.addKey("endorseNo", endorseNo);
		key.addKey("transactionID", transactionID);
		key.addKey("benefitType", benefitType);
		key.setKeyNumber(1);
		Where  where = new Where(key);
		return new SelectorOneTable(TABLE+yyyymm, SCHEMA, where).select();
	}
}
