/*
 * Reads the disc table of the collection schema by receipt number, by policy number, or by policy
 * number and pay period, and each method registers on the result the same column names it matched
 * on. Only the rpNo lookup leaves the key number unset; the other two set 1.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDiscCollection {

  private final String TABLE = "disc";
  private final String SCHEMA = "collection";

	public utility.cfile.XTempList selectByRpNo(String rpNo) throws Exception {
		ByKey k1 = new ByKey();            
		k1.addKey("rpNo",rpNo);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);          
		XTempList out = sel.select();
		// addKey runs after select, so it labels the returned list rather than changing the query.
		out.addKey(new String[] { "rpNo" });
		return out;
	}

	public utility.cfile.XTempList selectByPolicyNo(String policyNo) throws Exception {
		ByKey k1 = new ByKey();            
		k1.addKey("policyNo",policyNo);
    k1.setKeyNumber(1);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);          
		XTempList out = sel.select();
		out.addKey(new String[] { "policyNo" });
		return out;
	}

	public utility.cfile.XTempList selectByPayPeriod( String policyNo ,
                                                  String payPeriod) throws Exception {
		ByKey k1 = new ByKey();            
		k1.addKey("policyNo",policyNo);
		k1.addKey("payPeriod",payPeriod);
    // This lookup shares key number 1 with the policyNo-only lookup, adding payPeriod as a second
    // column after policyNo.
    k1.setKeyNumber(1);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);          
		XTempList out = sel.select();
		out.addKey(new String[] { "policyNo","payPeriod" });
		return out;
	}
  
}
