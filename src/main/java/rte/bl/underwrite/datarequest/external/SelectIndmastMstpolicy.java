/*
 * Reads policy rows from the indmast table of the mstpolicy schema in five ways. It can match one
 * policy number, use two policy-number keys, use a prefix plus a high sentinel, match a sales id
 * with key number 3, or match a nameID with key number 1. The first four register a key column on
 * the returned list.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectIndmastMstpolicy {
		
	private final String TABLE = "indmast";
	private final String SCHEMA = "mstpolicy";

	public SelectIndmastMstpolicy() {
	}
		
	public XTempList selectByPolicyNo(String policyNo) throws Exception {
		//policyNo: Key

		ByKey k1 = new ByKey();
		k1.addKey("policyNo", policyNo);
		Where wh = new Where(k1);

		SelectorOneTable s = new SelectorOneTable( TABLE,SCHEMA, wh );
		XTempList out = null;

		out = s.select();
		out.addKey(new String[]{"policyNo"});
		
		return out;
	}
	
	public XTempList selectBetweenPolicyNo(String startPolicyNo , String endPolicyNo) throws Exception {
		 //startPolicyNo: Key
		 //endPolicyNo: Key
		ByKey k1 = new ByKey();
		// k1 holds the start policy number and k2 the end policy number; both use the same single
		// column.
		k1.addKey("policyNo", startPolicyNo);
		
		ByKey k2 = new ByKey();
		k2.addKey("policyNo", endPolicyNo);
		
		Where wh = new Where(k1,k2);

		SelectorOneTable s = new SelectorOneTable( TABLE,SCHEMA, wh );
		XTempList out = null;

		out = s.select();
		out.addKey(new String[]{"policyNo"});
		
		return out;
	}
	
	public XTempList selectStartWithPolicyNo(String startPolicyNo) throws Exception {
		 //startPolicyNo: Start with key
		ByKey k1 = new ByKey();
		k1.addKey("policyNo", startPolicyNo);
		
		ByKey k2 = new ByKey();
		k2.addKey("policyNo", startPolicyNo+(char)65535);
		
		Where wh = new Where(k1,k2);

		SelectorOneTable s = new SelectorOneTable( TABLE,SCHEMA, wh );
		XTempList out = null;

		out = s.select();
		out.addKey(new String[]{"policyNo"});
		
		return out;
	}
	
	public XTempList selectBySaleID(String salesID) throws Exception {
		//salesID: Key

		ByKey k1 = new ByKey();
		k1.addKey("salesID", salesID);
		// Key number 3 is set for the salesID search, and the result is keyed on salesID.
		k1.setKeyNumber(3);
		Where wh = new Where(k1);

		SelectorOneTable s = new SelectorOneTable( TABLE,SCHEMA, wh );
		XTempList out = null;

		out = s.select();
		out.addKey(new String[]{"salesID"});
		
		return out;
	}
	
	public XTempList selectByNameID(String nameID) throws Exception {
		//nameID: Key

		ByKey k1 = new ByKey();
		k1.addKey("nameID", nameID);
		// Key number 1 is used for the nameID search.
		k1.setKeyNumber(1);
		Where wh = new Where(k1);

		SelectorOneTable s = new SelectorOneTable( TABLE,SCHEMA, wh );
		XTempList out = null;

		out = s.select();
		// This lookup returns the list without registering key columns, unlike the other four
		// methods in this class.
		return out;
	}

}//end of class
