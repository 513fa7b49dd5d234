/*
 * Reads rows of the preferzone table in the cimb schema, either all of them or the rows for one
 * zone code.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPreferzoneCimb {

    private final String TABLE = "preferzone";
    private final String SCHEMA = "cimb";

    public XTempList selectByZoneCode(String zoneCode) throws Exception
    {

      // Unlike SelectPreferbranchCimb.SelectByZoneCode, no key number is set here, so the lookup
      // uses whatever key number ByKey holds when none is given.
      ByKey k = new ByKey();
      k.addKey( "zoneCode" , zoneCode );

      Where wh = new Where( k );

      SelectorOneTable s = new SelectorOneTable ( TABLE , SCHEMA , wh );
      XTempList out = s.select();

      return out;
    }

    public XTempList selectAll() throws Exception
    {
     
	   ByKey k = new ByKey();

	   Where wh = new Where( k );

	   SelectorOneTable s = new SelectorOneTable ( TABLE , SCHEMA , wh );

	   XTempList out = s.select();

	   return out;
    }
   
}
