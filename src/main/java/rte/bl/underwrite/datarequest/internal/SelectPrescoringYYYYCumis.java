package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Queries the year table whose name is "prescoring" with yyyy added to the end.
 */
public class SelectPrescoringYYYYCumis
{
  private final String TABLE = "prescoring";
  private final String SCHEMA = "cumis";

  public XTempList selectAll ( String yyyy) throws Exception
  {
    //create ByKey criteria
    ByKey k = new ByKey ( );

    //create a search criteria
    Where wh = new Where ( k );

    //create and execute for sequential retrieval
    SelectorOneTable sel = new SelectorOneTable ( TABLE + yyyy, SCHEMA, wh );
    XTempList out = sel.select ( );

    //return the result
    return out;
  }

  /**
   * Filters by month on the default key within the year table.
   */
  public XTempList selectByMonth ( String yyyy, String month ) throws Exception
  {
    //create ByKey criteria
    ByKey k0 = new ByKey( );
    k0.addKey( "month" , month);

    //create a search criteria
    Where w = new Where ( k0 );

    //create and execute for sequential retrieval
    SelectorOneTable sel = new SelectorOneTable ( TABLE + yyyy, SCHEMA, w );
    XTempList out = sel.select ( );

    //return the result
    return out;
  }
}
