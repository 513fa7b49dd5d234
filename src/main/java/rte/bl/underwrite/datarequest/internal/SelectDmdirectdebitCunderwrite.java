/*
 * Queries the dmdirectdebit table in the cunderwrite schema in several ways: by pay date, by pay
 * date or send date with a bank code, by policy number and pay period, or between two pay dates.
 * Every method follows the same path: fill a ByKey with field values, set its key number (except
 * in selectAll), wrap it in a Where and run a SelectorOneTable on the fixed table. None of them
 * registers keys on the returned list.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmdirectdebitCunderwrite {
	
	private final String TABLE = "dmdirectdebit";
	private final String SCHEMA = "cunderwrite";
	
	public XTempList selectAll()throws Exception{
		// No field values and no key number are set, so the Where carries an empty ByKey.
		ByKey key = new ByKey();
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(
				TABLE,SCHEMA, w);
		XTempList out = sel.select();
		return out;
	}

	public XTempList selectByPayDate(String payDate)throws Exception{
		ByKey key = new ByKey();
		key.addKey("payDate", payDate);
		key.setKeyNumber(1);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(
				TABLE,SCHEMA, w);
		XTempList out = sel.select();
		return out;
	}
	
	/**
	 * The start and end pay dates go into two separate ByKeys, both on key number 1, and are
	 * passed to Where in that order.
	 */
	public XTempList selectBetweenPayDate(String sPayDate,String ePayDate)throws Exception{
		ByKey key1 = new ByKey();
		key1.addKey("payDate", sPayDate);
		key1.setKeyNumber(1);
		ByKey key2 = new ByKey();
		key2.addKey("payDate", ePayDate);
		key2.setKeyNumber(1);
		Where w = new Where(key1,key2);
		SelectorOneTable sel = new SelectorOneTable(
				TABLE,SCHEMA, w);
		XTempList out = sel.select();
		return out;
	}
	
	/**
	 * Uses key number 1 like the single-argument overload but adds bankCode after payDate in the
	 * same ByKey.
	 */
	public XTempList selectByPayDate(String payDate,String bankCode)throws Exception{
		ByKey key = new ByKey();
		key.addKey("payDate", payDate);
		key.addKey("bankCode", bankCode);
		key.setKeyNumber(1);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(
				TABLE,SCHEMA, w);
		XTempList out = sel.select();
		return out;
	}
	
	public XTempList selectBySendDate(String sendDate,String bankCode)throws Exception{
		ByKey key = new ByKey();
		key.addKey("sendDate", sendDate);
		key.addKey("bankCode", bankCode);
		// sendDate and bankCode go with key number 2, the same number selectByKey2 uses with
		// accountNo added as a third field.
		key.setKeyNumber(2);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(
				TABLE,SCHEMA, w);
		XTempList out = sel.select();
		return out;
	}
	
	public XTempList selectByKey0(String policyNo,String payPeriod)throws Exception{
		ByKey key = new ByKey();
		key.addKey("policyNo", policyNo);
		key.addKey("payPeriod", payPeriod);
		key.setKeyNumber(0);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(
				TABLE,SCHEMA, w);
		XTempList out = sel.select();
		return out;
	}
	
	public XTempList selectByPolicyNo(String policyNo)throws Exception{
		ByKey key = new ByKey();
		key.addKey("policyNo", policyNo);
		// Uses key number 0 with only policyNo, the first of the two fields selectByKey0 supplies
		// for that number.
		key.setKeyNumber(0);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(
				TABLE,SCHEMA, w);
		XTempList out = sel.select();
		return out;
	}
	
	public XTempList selectByKey2(String sendDate,String bankCode,String accountNo)throws Exception{
		ByKey key = new ByKey();
		key.addKey("sendDate", sendDate);
		key.addKey("bankCode", bankCode);
		key.addKey("accountNo", accountNo);
		key.setKeyNumber(2);
		Where w = new Where(key);
		XTempList out = new SelectorOneTable(TABLE, SCHEMA, w).select();
		return out;
	}
}
