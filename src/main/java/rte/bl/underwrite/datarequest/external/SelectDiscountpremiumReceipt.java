/*
 * Reads the discountpremium table of the receipt schema for a policy type with either one receipt
 * number or a pair of them. Both methods put typeOfPolicy before rpNo in each key and register
 * typeOfPolicy, rpNo and payPeriod on the result.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectDiscountpremiumReceipt {

  private final String TABLE = "discountpremium";
  private final String SCHEMA = "receipt";

  public XTempList selectByRpNo(String typeOfPolicy,String rpNo) throws Exception {
		ByKey k1 = new ByKey();            
    k1.addKey("typeOfPolicy",typeOfPolicy);
		k1.addKey("rpNo",rpNo);
		Where w = new Where(k1);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);          
		XTempList out = sel.select();
		// payPeriod is registered although it is not part of the query key.
		out.addKey(new String[] { "typeOfPolicy", "rpNo","payPeriod" });
		return out;
	}

  public XTempList selectBetweenRpNo( String typeOfPolicy,
                                      String rpNo1,String rpNo2 ) throws Exception {
 		ByKey k1 = new ByKey();            
    k1.addKey("typeOfPolicy",typeOfPolicy);
		k1.addKey("rpNo",rpNo1);
		ByKey k2 = new ByKey();            
    k2.addKey("typeOfPolicy",typeOfPolicy);
		k2.addKey("rpNo",rpNo2);
		// k1 holds rpNo1 and k2 holds rpNo2, both with the same typeOfPolicy, and Where receives
		// them in that order.
		Where w = new Where(k1,k2);
		SelectorOneTable sel = new SelectorOneTable(TABLE, SCHEMA, w);
		XTempList out = sel.select();
		out.addKey(new String[] { "typeOfPolicy", "rpNo","payPeriod" });
		return out;
  }
}
