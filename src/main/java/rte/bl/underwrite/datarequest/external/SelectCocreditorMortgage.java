/*
 * Reads the cocreditor table of the mortgage schema by policy and application number, optionally
 * narrowed by an ID number, or by ID number alone. Each method adds its columns to a ByKey in
 * order, wraps it in a Where and runs SelectorOneTable on the fixed table and schema.
 */
package rte.bl.underwrite.datarequest.external;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectCocreditorMortgage {

  private final String TABLE = "cocreditor";
  private final String SCHEMA = "mortgage";

  public utility.cfile.XTempList selectByAppNo(String policyNo, String appNo )
                                                              throws Exception{
    ByKey k = new ByKey();
    k.addKey("policyNo",policyNo);
    k.addKey("appNo",appNo);
    Where w = new Where(k);
    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
    XTempList out = sel.select();
    // Only this method registers key columns on its result; both selectByIdNo overloads return the
    // list without addKey.
    out.addKey(new String[]{"policyNo","appNo"});
    return out;
  }

  /**
   * idNo is added as a third column after policyNo and appNo with no key number set.
   */
  public utility.cfile.XTempList selectByIdNo(String policyNo, String appNo, String idNo )
                                                             throws Exception{
    ByKey k = new ByKey();
    k.addKey("policyNo",policyNo);
    k.addKey("appNo",appNo);
    k.addKey("idNo",idNo);
    Where w = new Where(k);
    SelectorOneTable sel = new SelectorOneTable(TABLE,SCHEMA,w);
    XTempList out = sel.select();
    return out;
  }

	public utility.cfile.XTempList selectByIdNo(String idNo ) throws Exception {
		ByKey k = new ByKey();            
		k.addKey("idNo",idNo);
		// Key number 2 goes with idNo as the only column, while the three-argument overload sets
		// none.
		k.setKeyNumber(2);
		SelectorOneTable sel = 
			new SelectorOneTable(TABLE,SCHEMA,new Where(k));
		XTempList out = sel.select();
		return out;
	}

}
