package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Read-only query against the cumis.prescoringindex table.
 */
public class SelectPrescoringIndexCumis
{
  private final String TABLE = "prescoringindex";
  private final String SCHEMA = "cumis";
  public XTempList selectAll ( ) throws Exception
  {
    //create ByKey criteria
    ByKey k1 = new ByKey ( );

    //create a search criteria
    Where wh = new Where ( k1 );

    //create and execute for sequential retrieval
    SelectorOneTable s = new SelectorOneTable ( TABLE, SCHEMA, wh );

    XTempList out = s.select ();
    // The returned list is keyed by position.
    out.addKey( new String [] {"position"});

    //return the result
    return out;
  }
}
