/*
 * Reads rows of a per-year prescoringindex table in the cumis schema, whose name is
 * "prescoringindex" followed directly by the yyyy argument. Lookups go by employeeID alone, by
 * employeeID and mm through key number 1, or fetch every row. The two keyed lookups call addKey on
 * the returned list with the same field names they searched by.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPrescoringindexYYYYCumis
{
  private final String TABLE = "prescoringindex";
  private final String SCHEMA = "cumis";

  public XTempList selectByEmployeeID( String yyyy, String employeeID ) throws Exception
  {

    ByKey k = new ByKey();
    k.addKey( "employeeID", employeeID );


    Where w = new Where ( k );

    //create and execute for sequential retrieval
    SelectorOneTable sel = new SelectorOneTable ( TABLE + yyyy, SCHEMA, w );
    XTempList out = sel.select ( );
    out.addKey(new String [] { "employeeID" });

    //return the result
    return out;
  }

  public XTempList selectByEmployeeIDMonth (  String yyyy, String employeeID, String mm )
    throws Exception
  {

    ByKey k = new ByKey();

    k.addKey( "employeeID", employeeID );
    k.addKey( "mm", mm );
    k.setKeyNumber(1);

    Where w = new Where ( k );

    //create and execute for sequential retrieval
    SelectorOneTable sel = new SelectorOneTable ( TABLE + yyyy, SCHEMA, w );
    XTempList out = sel.select ( );
    out.addKey(new String [] { "employeeID"
                             , "mm"
    });
    //return the result
    return out;
  }

  public XTempList selectAll( String yyyy ) throws Exception{

    SelectorOneTable s = new SelectorOneTable( TABLE + yyyy, SCHEMA, new Where( new ByKey() ) );
    XTempList out = s.select();
    
    return out;
  }

}
