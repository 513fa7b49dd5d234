package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Read-only queries against the cunderwrite.preunderwrt table.
 */
public class SelectPreunderwrtCunderwrite
{
  private final String TABLE = "preunderwrt";
  private final String SCHEMA = "cunderwrite";

  /**
   * Instead of an empty key, the range runs from employeeID "0000000" to "9999999", so only rows
   * whose employeeID falls inside that range are returned.
   */
  public XTempList selectAll () throws Exception
  {
    //create ByKey criteria
    ByKey k1 = new ByKey( "employeeID" , "0000000" );
    ByKey k2 = new ByKey( "employeeID" , "9999999" );
    
    //create a search criteria
    Where wh = new Where ( k1, k2 );

    //create and execute for sequential retrieval
    SelectorOneTable s = new SelectorOneTable ( TABLE, SCHEMA, wh );
    XTempList out = s.select ();

    //return the result
    return out;
  }

  public XTempList selectByQueueDate ( String queueDate ) throws Exception
  {
    //create ByKey criteria
    ByKey k1 = new ByKey ( "queueDate" , queueDate );
    k1.setKeyNumber ( 2 );

    //create a search criteria
    Where wh = new Where ( k1 );

    //create and execute for sequential retrieval
    SelectorOneTable s = new SelectorOneTable ( TABLE, SCHEMA, wh );
    XTempList out = s.select ();

    //return the result
    return out;
  }

  /**
   * Range on queueDate over key number 2; both ends must use the same key number.
   */
  public XTempList selectBetweenQueueDate ( String startDate, String endDate ) throws Exception
  {
    //create ByKey criteria
    ByKey k1 = new ByKey ( "queueDate" , startDate );
    k1.setKeyNumber ( 2 );

    ByKey k2 = new ByKey ("queueDate" , endDate );
    k2.setKeyNumber ( 2 );

    //create a search criteria
    Where wh = new Where ( k1, k2 );

    //create and execute for sequential retrieval
    SelectorOneTable s = new SelectorOneTable ( TABLE, SCHEMA, wh );
    XTempList out = s.select ();

    //return the result
    return out;
  }

  /**
   * Key number 1 searches by applicationNo; the result is keyed by applicationNo and inYYMM.
   */
  public XTempList selectByApplicationNo ( String applicationNo ) throws Exception
  {
    //create ByKey criteria
    ByKey k1 = new ByKey ( "applicationNo" , applicationNo );
    k1.setKeyNumber ( 1 );

    //create a search criteria
    Where wh = new Where ( k1 );

    //create and execute for sequential retrieval
    SelectorOneTable s = new SelectorOneTable ( TABLE, SCHEMA, wh );
    XTempList out = s.select ();
    out.addKey( new String [] { "applicationNo" , "inYYMM" } );
    

    //return the result
    return out;
  }

  /**
   * Searches on the default key using employeeID.
   */
  public XTempList selectByEmployeeID ( String employeeID ) throws Exception
  {
    //create ByKey criteria
    ByKey k = new ByKey ();
    k.addKey( "employeeID" , employeeID );

    return ( new SelectorOneTable ( TABLE, SCHEMA, new Where ( k ) ) ).select();
    
  }
}
