/*
 * Reads banktrans rows in the adc schema by policyRef, by policyRef plus seqNo, or with an empty
 * key. Every method takes yyyy first and appends it to "banktrans" to get the table name.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectBanktransYYYYAdc {
	private final String TABLE = "banktrans";
	private final String SCHEMA = "adc";
	
	public SelectBanktransYYYYAdc(){
		//default constructor
	}
	
	/**
	 * selectByPolicyRef
	 * 
	 * 
	 * @param policyRef
	 * @return XTempList
	 * @throws Exception
	 */
	public XTempList selectByPolicyRef(String yyyy,String policyRef) throws Exception{
		ByKey k = new ByKey();
		k.addKey("policyRef", policyRef);
		
		// The year string is concatenated as given, so a value of the wrong length names some
		// other table, and a null gives "banktransnull".
		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyy,SCHEMA,new Where(k));
		XTempList out = sel.select();
		
		return out;
	}

	/**
	 * selectBySeqNo
	 * 
	 * 
	 * @param yyyy
	 * @param policyRef
	 * @return XTempList
	 * @throws Exception
	 */	
	public XTempList selectBySeqNo(String yyyy,String policyRef,String seqNo) throws Exception{
		ByKey k = new ByKey();
		k.addKey("policyRef", policyRef);
		k.addKey("seqNo", seqNo);
		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyy,SCHEMA,new Where(k));
		XTempList out = sel.select();
		
		return out;
	}
	
	/**
	 * select all by yyyy
	 * 
	 * @param yyyy
	 * @return XTempList
	 * @throws Exception
	 */
	public XTempList selectAll(String yyyy) throws Exception{
		// Each call writes the yyyy value to standard output before the query runs.
		System.out.println("yyyy :" + yyyy);
		SelectorOneTable sel = new SelectorOneTable(TABLE+yyyy,SCHEMA,new Where(new ByKey()));
		XTempList out = sel.select();
				
		return out;
	}
	
	
}
