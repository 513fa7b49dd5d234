/*
 * Reads rows of table irctrl in schema receipt either by receipt number alone or by a leading part
 * of policyNo, payPeriod and rpNo. The three policy-based methods all use key number 1 and fill
 * one, two or three of those columns in that order, while the single-argument selectByRpNo uses
 * key number 0. None of the methods add keys to the returned list.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectIrctrlReceipt {
	private final String TABLE = "irctrl";
	private final String SCHEMA = "receipt";

	public XTempList selectByRpNo(String policyno, String payperiod, String rpno) throws Exception {
		ByKey key1 = new ByKey();
		key1.addKey("policyNo", policyno);
		key1.addKey("payPeriod", payperiod);
		key1.addKey("rpNo", rpno);
		key1.setKeyNumber(1);
		Where where = new Where(key1);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, where);
		XTempList l = sel.select();

		return l;
	}

	/**
	 * Fills the first two of the three columns the three-argument selectByRpNo sets on key number
	 * 1, leaving rpNo unset.
	 */
	public XTempList selectByPayPeriod(String policyno, String payperiod) throws Exception {
		ByKey key1 = new ByKey();
		key1.addKey("policyNo", policyno);
		key1.addKey("payPeriod", payperiod);
		key1.setKeyNumber(1);
		Where where = new Where(key1);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, where);
		XTempList l = sel.select();
		return l;
	}

	/**
	 * Overloads the three-argument selectByRpNo: with a single argument it searches key number 0
	 * on rpNo alone rather than key 1.
	 */
	public XTempList selectByRpNo(String rpno) throws Exception {
		ByKey k0 = new ByKey();
		k0.addKey("rpNo", rpno);
		k0.setKeyNumber(0);
		Where w = new Where(k0);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList l = sel.select();
		return l;
	}
	public XTempList selectByPolicyNo(String policyno) throws Exception {
		ByKey k = new ByKey();
		k.addKey("policyNo", policyno);
		k.setKeyNumber(1);
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList l = sel.select();
		return l;
	}
}
