/*
 * Fetches the rows of the premmissingrider table in the cunderwrite schema whose policyNo matches
 * the given number, and returns the selector's list as is.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPremmissingriderCunderwrite
{
  private final String TABLE = "premmissingrider";
  private final String SCHEMA = "cunderwrite";

  public XTempList selectByPolicyNo ( String policyNo ) throws Exception
  {
    // create a search criteria
    ByKey key = new ByKey ();
    // No key number is set, so policyNo is matched through the key ByKey uses when none is chosen.
    key.addKey ( "policyNo" , policyNo );
    Where stmt = new Where ( key );

    // create and execute selector
    SelectorOneTable sel = new SelectorOneTable ( TABLE, SCHEMA, stmt );
    XTempList out = sel.select();

    // return with the selected data
    return out;
  }
}
