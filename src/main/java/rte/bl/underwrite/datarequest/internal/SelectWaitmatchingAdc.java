/*
 * Reads the waitmatching table of the adc schema by temporary policy number or by retrieve date.
 * The date search also sets key number 2 on its ByKey, while the policy search leaves the key
 * number unset.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectWaitmatchingAdc {
	private final String TABLE = "waitmatching";
	private final String SCHEMA = "adc";
	public SelectWaitmatchingAdc(){
		super();
	}

	public XTempList selectByTempPolicyNo(String tempPolicyNo) throws Exception {
		ByKey k = new ByKey();
		k.addKey("tempPolicyNo",tempPolicyNo);
		return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
	}

	public XTempList selectByRetrieveDate(String retrieveDate) throws Exception {
		ByKey k = new ByKey();
		k.addKey("retrieveDate",retrieveDate);
		k.setKeyNumber(2);
		return new SelectorOneTable(TABLE,SCHEMA,new Where(k)).select();
	}
}
