/*
 * Reads rows of the prefer table in the cimb schema: all rows, the rows for one employee, or the
 * rows matching a prefer type. Each method builds a ByKey, wraps it in a Where, and hands it to a
 * new SelectorOneTable whose select result is returned unchanged.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Condition;
import rte.bl.dataaccess.search.ConditionEqual;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPreferCimb
{

  private final String TABLE = "prefer";
  private final String SCHEMA = "cimb";


  public SelectPreferCimb() {
  }

  public XTempList selectByPreferType( String preferType) throws Exception
  {
    // preferType goes into an equality Condition rather than into the key, so the Where below
    // carries an empty ByKey, the same kind of key selectAll uses.
    Condition c[] = new Condition[] { new ConditionEqual ( new ByKey ( "preferType", preferType  ) ) };
    ByKey k = new ByKey (  );
    return ( new SelectorOneTable( TABLE , SCHEMA , new Where ( k ) , c ) ).select();
  }

  public XTempList selectByEmployeeID( String employeeID ) throws Exception
  {

    //creating the ByKey
    ByKey k1 = new ByKey( "employeeID" , employeeID );

    //creating the Where clause
    Where wh = new Where( k1 );

    //create and execute the selector
    SelectorOneTable s = new SelectorOneTable ( TABLE, SCHEMA, wh );
    XTempList out = s.select();

    //return the execution results
    return out;
  }

   public XTempList selectAll() throws Exception
    {

    	//create the selector
    	SelectorOneTable s = new SelectorOneTable( TABLE, SCHEMA , new Where( new ByKey( ) ) );
    	XTempList out = s.select();

    	//return the execution results
    	return out;
  }

}
