package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Read-only queries against the cunderwrite.postunderwrt table; every method builds a key, wraps
 * it in a Where and returns the rows the one-table selector yields.
 */
public class SelectPostunderwrtCunderwrite
{
  private final String TABLE = "postunderwrt";
  private final String SCHEMA = "cunderwrite";

  /**
   * An empty key places no bound on the search, so every row of the table is returned.
   */
  public XTempList selectAll ( ) throws Exception
  {
    // create key
    ByKey key = new ByKey ();

    // create a search criteria
    Where w = new Where ( key );

    // create and execute for sequential retrieval
    SelectorOneTable s = new SelectorOneTable ( TABLE, SCHEMA, w );
    XTempList out = s.select ();

    // return with data
    return out;
  }

  public XTempList selectByEmployeeID ( String employeeID ) throws Exception
  {
    // create key
    ByKey k1 = new ByKey ("employeeID", employeeID);

    // create a search criteria
    Where wh = new Where( k1 );

    // create and execute for sequential retrieval
    SelectorOneTable s = new SelectorOneTable( TABLE , SCHEMA , wh );
    XTempList out = s.select();

    // return with data
    return out;
  }

  /**
   * Overload that matches on both employee ID and policy number using the default key number,
   * unlike the single-argument form below.
   */
  public XTempList selectByPolicyNo ( String employeeID , String policyNo ) throws Exception
  {
    // create key
    ByKey key = new ByKey ( );
    key.addKey( "employeeID" , employeeID  );
    key.addKey( "policyNo" ,  policyNo );

    // create a search criteria
    Where wh = new Where ( key );

    // create and execute for sequential retrieval
    SelectorOneTable s = new SelectorOneTable ( TABLE, SCHEMA, wh );
    XTempList out = s.select ();

    // return with data
    return out;

  }

  public XTempList selectByPolicyNo (String policyNo ) throws Exception
  {
    // create key
    ByKey k1 = new ByKey ("policyNo", policyNo);
    // Key number 2 is set here so the search runs on the policy-number key rather than the default
    // one; the other policyNo searches in this class use the same number.
    k1.setKeyNumber(2);
    Where wh = new Where( k1 );

    // create and execute for sequential retrieval
    SelectorOneTable s = new SelectorOneTable ( TABLE, SCHEMA, wh );
    XTempList out = s.select ();

    // return with data
    return out;
  }

  public XTempList selectByPolicyNo_ReceiveDate_JobNo (String policyNo,
                                                        String receiveDate,
                                                        String jobNo ) throws Exception
  {
    // create key
    ByKey key = new ByKey ();
    key.addKey( "policyNo" , policyNo );
    key.addKey( "receiveDate" , receiveDate);
    key.addKey( "jobNo" , jobNo );
    // The three fields go onto key number 2 in the order they were added, so that order should
    // match the key's field order.
    key.setKeyNumber( 2 );
    Where wh = new Where( key );

    // create and execute for sequential retrieval
    SelectorOneTable sel = new SelectorOneTable ( TABLE, SCHEMA, wh );
    XTempList out = sel.select();
    // Keys the returned list on these five fields, so callers can look rows up by that
    // combination.
    out.addKey( new String [] { "postStatus","employeeID", "policyNo", "receiveDate", "jobNo" });

    // return with data
    return out;

  }

  /**
   * Uses key number 1, the postStatusDate key; searchByPostStatusDate below builds the same query.
   */
  public XTempList selectByPostStatusDate ( String postStatusDate ) throws Exception
  {
    // create key
    ByKey k1 = new ByKey ( "postStatusDate" , postStatusDate );
    k1.setKeyNumber(  1 );

    // create a search criteria
    Where wh = new Where( k1 );

    // create and execute for sequential retrieval
    SelectorOneTable s = new SelectorOneTable( TABLE, SCHEMA, wh );
    XTempList out = s.select();

    // return with data
    return out;
  }

  /**
   * The two keys form a range from (startJobNo, startLastName) to (endJobNo, endLastName) on key
   * number 3; both ends must use the same key number and fields.
   */
  public XTempList selectBetweenJobNo (String startJobNo, String startLastName,
                                        String endJobNo, String endLastName ) throws Exception
  {
    // create key from
    ByKey k1 = new ByKey ();
    k1.addKey( "jobNo", startJobNo );
    k1.addKey( "lastName" , startLastName );
    k1.setKeyNumber(3);

    // create between key range
    ByKey k2 = new ByKey ( );
    k2.addKey( "jobNo" , endJobNo );
    k2.addKey( "lastName" , endLastName );
    k2.setKeyNumber(3);


    Where wh = new Where (  k1, k2 );

    SelectorOneTable s = new SelectorOneTable ( TABLE , SCHEMA , wh );
    XTempList out = s.select ();
    // The list is keyed by jobNo and lastName, the same fields as key number 3.
    out.addKey( new String [] { "jobNo", "lastName" });

    return out;

  }

  /**
   * Passes only jobNo on key number 3, whose second field is lastName, so lastName is left open.
   */
  public XTempList selectByJobNo ( String jobNo ) throws Exception
  {
    // create key from
    ByKey key = new ByKey ();

    key.addKey( "jobNo", jobNo );
    key.setKeyNumber(3);

    // create a search criteria
    Where wh = new Where ( key );

    SelectorOneTable s = new SelectorOneTable( TABLE, SCHEMA, wh );
    XTempList out = s.select ();
    out.addKey( new String [] { "jobNo", "lastName" });

    return out;
  }

  public XTempList selectByLastName ( String jobNo, String lastName ) throws Exception
  {
    // create key from
    ByKey key = new ByKey ();

    key.addKey( "jobNo", jobNo );
    key.addKey( "lastName", lastName );
    key.setKeyNumber(3);

    // create a search criteria
    Where wh = new Where ( key );

    SelectorOneTable s = new SelectorOneTable( TABLE, SCHEMA, wh );
    XTempList out = s.select ();
    out.addKey( new String [] { "jobNo", "lastName" });

    return out;
  }

  /**
   * Range on policyNo over key number 2; the result is keyed by policyNo, receiveDate and jobNo.
   */
  public XTempList selectBetweenPolicyNo (String startPolicyNo, String endPolicyNo ) throws Exception
  {
    // create key from
    ByKey k1 = new ByKey ();
    k1.addKey( "policyNo", startPolicyNo );
    k1.setKeyNumber(2);

    // create between key range
    ByKey k2 = new ByKey ( );
    k2.addKey( "policyNo" , endPolicyNo );
    k2.setKeyNumber(2);


    Where wh = new Where (  k1, k2 );

    SelectorOneTable s = new SelectorOneTable ( TABLE , SCHEMA , wh );
    XTempList out = s.select ();
    out.addKey( new String [] { "policyNo", "receiveDate" , "jobNo" });

    return out;

  }


  /**
   * Builds the same query as selectByPostStatusDate, so both return the same rows.
   */
  public XTempList searchByPostStatusDate ( String postStatusDate ) throws Exception
  {
    // create key
    ByKey k1 = new ByKey ( "postStatusDate" , postStatusDate );
    k1.setKeyNumber(  1 );

    // create a search criteria
    Where wh = new Where( k1 );

    // create and execute for sequential retrieval
    SelectorOneTable s = new SelectorOneTable( TABLE, SCHEMA, wh );
    XTempList out = s.select();

    // return with data
    return out;
  }
}
