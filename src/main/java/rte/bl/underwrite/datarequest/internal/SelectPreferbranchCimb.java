/*
 * Reads rows of the preferbranch table in the cimb schema, either all rows through an empty ByKey
 * or the rows for one zone code through key number 1. Each call builds a fresh SelectorOneTable
 * and returns its select result.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPreferbranchCimb {

    private final String TABLE = "preferbranch";
    private final String SCHEMA = "cimb";

    public XTempList selectAll() throws Exception
    {

      SelectorOneTable s = new SelectorOneTable ( TABLE, SCHEMA, new Where ( new ByKey ( ) ) );
      XTempList out = s.select();
      return out;
    }

    /**
     * The name starts with an upper-case letter, unlike selectAll, and Java names are case
     * sensitive, so callers must spell it SelectByZoneCode exactly.
     */
    public XTempList SelectByZoneCode( String zoneCode ) throws Exception
   {

       // create the ByKey criteria
       ByKey k1 = new ByKey( );
       k1.addKey( "zoneCode" , zoneCode );
       k1.setKeyNumber( 1 );

       // create the where clause
       Where wh = new Where( k1 );

       // create the selector and execute
       SelectorOneTable s = new SelectorOneTable( TABLE , SCHEMA , wh );
       XTempList out = s.select();

       //return the execution results
       return out;
  }
 
}
