/*
 * Looks up rows in adc tables named entry plus a caller-given type, always filtered by tlbranch.
 * The second field is tempPolicyNo, empID or refNo, or a pair of saveDate values for a range, and
 * each search sets its own key number: none, 1, 2 or 3. Every method builds a fresh ByKey, Where
 * and SelectorOneTable, so calls share no state.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectEntryTypeAdc {
	private final String TABLE = "entry";
	private final String SCHEMA = "adc";

	/**
	 *
	 * @param type String
	 * @param tlbranch String
	 * @param tempPolicyNo String
	 * @return XTempList
	 * @throws Exception
	 */
	public XTempList selectByKey0(String type, String tlbranch, String tempPolicyNo) throws Exception {
		// No key number is set for the tempPolicyNo search, unlike the other three methods.
		ByKey k = new ByKey();
		k.addKey("tlbranch", tlbranch);
		k.addKey("tempPolicyNo", tempPolicyNo);
		Where w = new Where(k);
		SelectorOneTable sel = new SelectorOneTable(TABLE + type, SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[] {"tlbranch", "tempPolicyNo"});
		return out;
	}

	/**
	 *
	 * @param type String
	 * @param tlbranch String
	 * @param staffCode String
	 * @return XTempList
	 * @throws Exception
	 */
	public XTempList selectByKey1(String type, String tlbranch, String staffCode) throws Exception {
		// Traces the search to standard output before querying; StringBuilder prints a null branch
		// or staff code as "null".
		System.out.println("XTempList SelectEntryType SelectEntryByEmployeeID");
		System.out.println(new StringBuilder(String.valueOf(tlbranch)).append(" ").append(staffCode).append(" ").
			append(type));
		ByKey key = new ByKey();
		key.addKey("tlbranch", tlbranch);
		// The staffCode argument is matched against the empID column.
		key.addKey("empID", staffCode);
		key.setKeyNumber(1);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE + type, SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[] {"tlbranch", "empID"});
		return out;
	}

	/**
	 *
	 * @param type String
	 * @param tlbranch String
	 * @param refno String
	 * @return XTempList
	 * @throws Exception
	 */
	public XTempList selectByKey2(String type, String tlbranch, String refno) throws Exception {
		System.out.println("XTempList selectByKey2 refno");
		System.out.println(new StringBuilder(String.valueOf(tlbranch)).append(" ").append(refno).append(" ").
			append(type));
		ByKey key = new ByKey();
		key.addKey("tlbranch", tlbranch);
		key.addKey("refNo", refno);
		// Key number 2 is set for the refNo search.
		key.setKeyNumber(2);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE + type, SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[] {"tlbranch", "empID"});
		return out;
	}

	/**
	 * Both keys carry the same branch with key number 3; only saveDate differs, sDate in the first
	 * key and eDate in the second.
	 */
	public XTempList selectBetweenSaveDate(String type, String tlbranch, String sDate, String eDate) throws Exception {
		ByKey k1 = new ByKey();
		k1.addKey("tlbranch", tlbranch);
		k1.addKey("saveDate", sDate);
		k1.setKeyNumber(3);
		ByKey k2 = new ByKey();
		k2.addKey("tlbranch", tlbranch);
		k2.addKey("saveDate", eDate);
		k2.setKeyNumber(3);
		return new SelectorOneTable(TABLE + type,SCHEMA,new Where(k1,k2)).select();
	}

}
