/*
 * Does the same as SelectWrctrlReceipt but reads a yearly wrctrl table. Each method takes yyyy as
 * its first argument and appends it to the table name; the policyNo lookup sets key number 1 and
 * the rpNo lookup does not.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectWrctrlYYYYReceipt {
private final String TABLE = "wrctrl";
private final String SCHEMA = "receipt";

    public SelectWrctrlYYYYReceipt() {

    }

	public XTempList selectByPolicyNo(String yyyy,String policyNo)throws Exception{
		ByKey k1 = new ByKey();
   		k1.addKey("policyNo",policyNo);
   		k1.setKeyNumber(1);
		Where w = new Where(k1);
		// Table is wrctrl followed directly by yyyy, so yyyy Y reads table wrctrlY.
		return new SelectorOneTable(TABLE+yyyy,SCHEMA,w).select();
	}

	public XTempList selectByRpNo(String yyyy,String rpNo)throws Exception{
		ByKey k1 = new ByKey();
		k1.addKey("rpNo",rpNo);
   		Where wh = new Where(k1);
   		// As in SelectWrctrlReceipt, the rpNo lookup sets no key number.
   		return new SelectorOneTable(TABLE+yyyy,SCHEMA,wh).select();
    }
}
