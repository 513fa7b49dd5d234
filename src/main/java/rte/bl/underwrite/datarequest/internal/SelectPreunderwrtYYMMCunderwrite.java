package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Reads the table named "preunderwrt" with yymm added to the end, such as preunderwrt2401 for
 * "2401".
 */
public class SelectPreunderwrtYYMMCunderwrite
{
  private final String TABLE = "preunderwrt";
  private final String SCHEMA = "cunderwrite";

  public XTempList selectAll ( String yymm ) throws Exception
  {
    //create ByKey criteria
    ByKey k1 = new ByKey ( );

    //create a search criteria
    Where wh = new Where ( k1 );

    //create and execute for sequential retrieval
    SelectorOneTable s = new SelectorOneTable ( TABLE + yymm, SCHEMA, wh );
    XTempList out = s.select ();

    //return the result
    return out;
  }

}
