/*
 * Reads the wrctrl table in schema receipt, either by policyNo using key number 1 or by rpNo with
 * no key number set. Each call builds a new SelectorOneTable and returns its list unchanged.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectWrctrlReceipt {
private final String TABLE = "wrctrl";
private final String SCHEMA = "receipt";
    public SelectWrctrlReceipt() {
    }
	public XTempList selectByPolicyNo(String policyNo)throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("policyNo",policyNo);
		// The policyNo lookup sets key number 1.
		k1.setKeyNumber(1);
		Where w = new Where(k1);
		return new SelectorOneTable(TABLE,SCHEMA,w).select();
    }

	public XTempList selectByRpNo(String rpNo)throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("rpNo",rpNo);
		// The rpNo lookup sets no key number, unlike selectByPolicyNo.
		Where w = new Where(k1);
		return new SelectorOneTable(TABLE,SCHEMA,w).select();
    }	
}
