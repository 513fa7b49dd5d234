/*
 * Reads claim rows for a policy from a cclaim table named "idis" plus a caller-supplied YYMM
 * string. One method matches a policy number and an accident date. The other passes two keys
 * holding start and end values for the accident and receive dates.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectIdisYYMMCclaim {
		
	private final String TABLE = "idis";
	private final String SCHEMA = "cclaim";

	public SelectIdisYYMMCclaim() {
	}
	
	public XTempList selectByPolicyNo(String YYMM,String policyNo,String accidentDate) throws Exception {
		 //policyNo: Key
		 //accidentDate: Key

		ByKey k1 = new ByKey();
		k1.addKey("policyNo", policyNo);
		k1.addKey("accidentDate", accidentDate);
		// Both columns sit in one ByKey, so a match needs the policy number and the accident date
		// together.
		Where wh = new Where(k1);

		SelectorOneTable s = new SelectorOneTable( TABLE+YYMM,SCHEMA, wh );
		XTempList out = null;

		out = s.select();
		// The result key adds receiveDate to the two filter columns.
		out.addKey(new String[]{"policyNo","accidentDate","receiveDate"});
		
		return out;
	}
	public XTempList selectByPolicyNoBetweenAccidentDateBetweenReceiveDate(String YYMM,String policyNo,String stAccidentDate,String edAccidentDate,String stReceiveDate,String edReceiveDate) throws Exception {
		 //policyNo: Key
		 //stAccidentDate: Key
		 //edAccidentDate: Key
		 //stReceiveDate: Key
		 //edReceiveDate: Key

		ByKey k1 = new ByKey();
		// k1 holds the policy number with both start dates, in the order policyNo, accidentDate,
		// receiveDate.
		k1.addKey("policyNo", policyNo);
		k1.addKey("accidentDate", stAccidentDate);
		k1.addKey("receiveDate", stReceiveDate);
		
		ByKey k2 = new ByKey();
		// k2 repeats the policy number with both end dates, in the same column order as k1, so
		// only the date values differ between the keys.
		k2.addKey("policyNo", policyNo);
		k2.addKey("accidentDate", edAccidentDate);
		k2.addKey("receiveDate", edReceiveDate);
		
		Where w = new Where(k1,k2);

		SelectorOneTable s = new SelectorOneTable( TABLE+YYMM,SCHEMA, w );
		// Unlike selectByPolicyNo, this method returns the list without registering key columns.
		return s.select();
	}

}//end of class
