/*
 * Fetches rows of table investment_order in schema unitlink for one policy number through key
 * number 1, then adds policyNo as a key on the returned list before handing it back.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectInvestment_orderUnitlink {
	private final String TABLE = "investment_order";
	private final String SCHEMA = "unitlink";
	
	public XTempList selectByPolicyNo (String policyNo) throws Exception{
		ByKey key = new ByKey();
		key.addKey("policyNo",policyNo);
		key.setKeyNumber(1);
		Where where = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,where);
		XTempList l = sel.select();
		l.addKey(new String[] {"policyNo"});
		return l;
	}
	
}
