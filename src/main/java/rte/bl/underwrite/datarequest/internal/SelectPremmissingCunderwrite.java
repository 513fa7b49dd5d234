package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Read-only query against the cunderwrite.premmissing table.
 */
public class SelectPremmissingCunderwrite
{
  private final String TABLE = "premmissing";
  private final String SCHEMA = "cunderwrite";

  /**
   * An empty key places no bound, so every row is returned.
   */
  public XTempList selectAll ( ) throws Exception
  {
    // create a search criteria
    ByKey key = new ByKey ();
    Where stmt = new Where ( key );

    // create and execute selector
    SelectorOneTable sel = new SelectorOneTable ( TABLE, SCHEMA, stmt );
    XTempList out = sel.select();

    // return with the selected data
    return out;
  }
}
