package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Read-only query against the tlp.premium_sa table.
 */
public class SelectPremium_saTlp
{
  private final String TABLE  = "premium_sa";
  private final String SCHEMA = "tlp";


  public XTempList selectByIdNo ( String idNo ) throws Exception
  {
     // create the search key
    ByKey key = new ByKey ();
    key.addKey ( "idNo", idNo );

    // create the criteria
    Where wh = new Where ( key );

    // create the selector
    SelectorOneTable sel = new SelectorOneTable ( TABLE, SCHEMA, wh  );

    // execute the selector
    XTempList out = sel.select();
    // The returned list is keyed by idNo and productType.
    out.addKey( new String [] { "idNo", "productType" }  );

    // return the result
    return out;
   }
}
