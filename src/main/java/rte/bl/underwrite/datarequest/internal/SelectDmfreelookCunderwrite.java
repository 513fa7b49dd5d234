/*
 * Reads the dmfreelook table in the cunderwrite schema by policyNo or between two sendDate values.
 * Each method wraps ByKeys in a Where and runs a SelectorOneTable.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDmfreelookCunderwrite {
	private final String TABLE = "dmfreelook";
	private final String SCHEMA = "cunderwrite";
	
	public XTempList selectByPolicyNo(String policyNo)throws Exception{
		ByKey key = new ByKey();
		key.addKey("policyNo", policyNo);
		key.setKeyNumber(0);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(
				TABLE,SCHEMA,w);
		XTempList out = sel.select();
		// Only the policyNo lookup registers a key on its result; the sendDate range returns the
		// list as selected.
		out.addKey(new String[]{"policyNo"});
		return out;
	}
	
	public XTempList selectBetweenSendDate(String sendDate1,String sendDate2)throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("sendDate", sendDate1);
		ByKey k2 = new ByKey();
		k2.addKey("sendDate", sendDate2);
		// The first sendDate is passed to Where first and the second one second. Neither ByKey has
		// a key number.
		Where wh = new Where(k1,k2);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, wh);
		XTempList out = sel.select();
		return out;
	}
	
}
