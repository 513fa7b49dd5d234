/*
 * Reads endorseLetter rows from the adc schema by printDate or by policyNo; each method builds a
 * one-field ByKey and returns the selector's result unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectEndorseLetterAdc {
	private final String TABLE= "endorseLetter";
	private final String SCHEMA = "adc";
	public SelectEndorseLetterAdc(){
	}
	public XTempList selectByPrintDate(String printDate) throws Exception{
			ByKey k=new ByKey();
			k.addKey("printDate",printDate);
			// Key number 2 is set for the printDate search, while selectByPolicyNo sets none.
			k.setKeyNumber(2);
			return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
	}

	public XTempList selectByPolicyNo(String policyNo) throws Exception{
			ByKey k=new ByKey();
			k.addKey("policyNo",policyNo);
		return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
	}
}
