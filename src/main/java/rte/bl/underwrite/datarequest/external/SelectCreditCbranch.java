/*
 * Reads the credit table of the cbranch schema by pay-in date, by branch and payment ID, or by
 * branch, system date and payment ID. Each method sets its own key number or none, and only the
 * first two register key columns on the result.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectCreditCbranch {

  private final String TABLE = "credit";
  private final String SCHEMA = "cbranch";

	public utility.cfile.XTempList selectByPayinDate(String payinDate) throws Exception {
		ByKey key = new ByKey();              
		key.addKey("payinDate",payinDate);
		// Key number 1 is paired with payinDate alone; selectByPaymentID uses 3 and selectByBranch
		// sets none.
		key.setKeyNumber(1);
		Where w = new Where(key);
		SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);          
		XTempList out = sel.select();
		out.addKey( new String[] { "payinDate" });
		return out;
	}

  public utility.cfile.XTempList selectByPaymentID( String branch,
                                                    String paymentID )
                                                    throws Exception{
    ByKey key = new ByKey();
    key.addKey("branch",branch);
    key.addKey("paymentID",paymentID);
    // branch precedes paymentID here, and the same two names in the same order are registered on
    // the result.
    key.setKeyNumber(3);

    Where w = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
    XTempList out = sel.select();
    out.addKey(new String[]{"branch","paymentID"});
    return out;
  }

  public utility.cfile.XTempList selectByBranch( String branch,
                                                 String sysDate,
                                                 String paymentID )
                                                  throws Exception
  {
    // sysDate sits between branch and paymentID, and the list comes back without addKey.
    ByKey key = new ByKey();
    key.addKey("branch",branch);
    key.addKey("sysDate",sysDate);
    key.addKey("paymentID",paymentID);

    Where w = new Where(key);
    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
    XTempList out = sel.select();
    return out;
  }

}
