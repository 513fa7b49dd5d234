/*
 * Looks up rows of the prepaidcredit table in the adc schema by many different fields; each method
 * picks a numbered key with setKeyNumber and fills it with that key's fields. Single-value lookups
 * pass one ByKey to the Where. Range and prefix searches pass a lower and an upper ByKey built
 * with the same key number and the same leading fields, so only the last field differs between the
 * two bounds. Every method creates its own SelectorOneTable, so calls share no state, and the
 * select result is returned without changes.
 */
package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Condition;
import rte.bl.dataaccess.search.ConditionEqual;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

public class SelectPrepaidcreditAdc
{
  private final String TABLE = "prepaidcredit";
  private final String SCHEMA = "adc";
  
  public XTempList selectByBranchTLBetweenPayDate( String branchTL , String payDate1 , String payDate2) throws Exception
  {

    // Both bounds use key number 2 and the same branchTL, so the range runs over payDate within
    // one branch, from payDate1 to payDate2.
    ByKey k1 = new ByKey( );
    k1.setKeyNumber( 2 );
    k1.addKey( "branchTL" , branchTL );
    k1.addKey( "payDate" , payDate1 );


    ByKey k2 = new ByKey( );
    k2.setKeyNumber( 2 );
    k2.addKey( "branchTL" , branchTL );
    k2.addKey( "payDate" , payDate2 );


    SelectorOneTable s = new SelectorOneTable( TABLE, SCHEMA , new Where(k1, k2) );
    XTempList out = s.select();

    //return the execution results
    return out;
  }
  


  public XTempList selectByBankCodeBetweenPayDate( String bankCode,
                                                   String startDate,
                                                   String endDate,
                                                   String tlbranch ) throws Exception
  {

    ByKey k1 = new ByKey( );
    // Key number 4 is shared with selectByTellerNo, whose key starts with the same bankCode and
    // payDate fields.
    k1.setKeyNumber( 4 );
    k1.addKey( "bankCode" , bankCode );
    k1.addKey( "payDate" , startDate );


    ByKey k2 = new ByKey( );
    k2.setKeyNumber( 4 );
    k2.addKey( "bankCode" , bankCode );
    k2.addKey( "payDate" , endDate );

    // filter by branch only when one is given
    Condition[] con = null;
    // A null, empty or all-space tlbranch leaves con null, and the search then covers every
    // branch. Otherwise the untrimmed value is matched exactly, so " 01" and "01" are treated as
    // different branches.
    if( tlbranch!=null && tlbranch.trim().length()>0)
    {
      con = new Condition[]{new ConditionEqual( new ByKey( "branchTL" , tlbranch ) )};
    }
    if( con!=null)
    {
      SelectorOneTable s = new SelectorOneTable( TABLE, SCHEMA , new Where(k1, k2),con );
      return s.select();
    }
    else
    {
      SelectorOneTable s = new SelectorOneTable( TABLE, SCHEMA , new Where(k1, k2) );
      return s.select();
    }
  }
    public XTempList selectByMatchedDate( String branchTL, String bankCode , String matchedDate) throws Exception
    {
        // setup the key
        ByKey k = new ByKey( );
        k.addKey( "branchTL" , branchTL );
        k.addKey( "bankCode" , bankCode );
        k.addKey( "matchedDate" , matchedDate );
        
        // Key number 8 is also used by selectBetweenMatchedDate, which varies only matchedDate
        // between its two bounds.
        k.setKeyNumber( 8 );

        // create and execute the selector
        SelectorOneTable s = new SelectorOneTable( TABLE, SCHEMA , new Where( k ) );
        XTempList out = s.select();
      
        return out;
    }
    public XTempList selectBetweenMatchedDate( String branchTL , String bankCode, String matchedDate1, String matchedDate2) throws Exception
    {
     
     // create the between keys
        ByKey k1 = new ByKey( );
        k1.addKey( "branchTL" , branchTL );
        k1.addKey( "bankCode" , bankCode );
        k1.addKey( "matchedDate" , matchedDate1 );
        k1.setKeyNumber( 8 );

        // create the search criteria
        ByKey k2 = new ByKey( );
        k2.addKey( "branchTL" , branchTL );
        k2.addKey( "bankCode" , bankCode );
        k2.addKey( "matchedDate" , matchedDate2 );
        k2.setKeyNumber( 8 );     

        SelectorOneTable s = new SelectorOneTable( TABLE, SCHEMA , new Where( k1, k2 ) );
        XTempList out = s.select();
   
        return out;
    }    
    public XTempList selectByTempPolicyNo(String tempPolicyNo) throws Exception
    {
        ByKey k1 = new ByKey( );
        // Key number 1 is shared with selectByKey1, which adds submitNo after tempPolicyNo; this
        // method supplies only the first field.
        k1.setKeyNumber( 1 );
        k1.addKey( "tempPolicyNo" , tempPolicyNo );  
        SelectorOneTable sel = new SelectorOneTable( TABLE, SCHEMA , new Where( k1 ) );
        return sel.select();
    }
    public XTempList selectByReference1( String reference1) throws Exception
    {

      ByKey k1 = new ByKey( );
      // reference1 uses key number 7, creditNo uses 5 and idNo uses 9; each is a single-field key
      // matched by one value.
      k1.setKeyNumber( 7 );
      k1.addKey( "reference1" , reference1 );

      SelectorOneTable sel = new SelectorOneTable( TABLE, SCHEMA , new Where( k1 ) );

      //execute the criteria
      XTempList outList = sel.select();

      //return the result
      return outList;
    }
    public XTempList selectByCreditNo(String creditNo) throws Exception
    {
      ByKey k1 = new ByKey( );
      k1.setKeyNumber( 5 );
      k1.addKey( "creditNo" , creditNo );


      SelectorOneTable s = new SelectorOneTable( TABLE, SCHEMA , new Where( k1 ) );
      XTempList out = s.select();

      //return the execution results
      return out;
    }
    public XTempList selectStartWithOwnFirstName(String ownFirstName) throws Exception
    {
       
      
        // create the search key
        ByKey k1 = new ByKey( );
        k1.addKey( "ownFirstName" , ownFirstName );
        
        k1.setKeyNumber(6);
        
        ByKey k2 = new ByKey( );
        k2.addKey( "ownFirstName" , ownFirstName + (char)65535 );
        
        k2.setKeyNumber(6);
   

        // create and execute the selector
        SelectorOneTable s = new SelectorOneTable( TABLE, SCHEMA , new Where( k1,k2 ) );
        XTempList out = s.select();
        
        return out;
    }


   
   
    public XTempList selectStartWithInsuredLastName(String insuredLastName) throws Exception
    {
       
      
        // create the search key
        ByKey k1 = new ByKey( );
        k1.addKey( "insuredLastName" , insuredLastName );
        
        k1.setKeyNumber(10);
        
        ByKey k2 = new ByKey( );
        // Same prefix range as selectStartWithOwnFirstName, applied to insuredLastName through key
        // number 10.
        k2.addKey( "insuredLastName", insuredLastName + (char)65535);
        
        k2.setKeyNumber(10);
   

        // create and execute the selector
        SelectorOneTable s = new SelectorOneTable( TABLE, SCHEMA , new Where( k1,k2 ) );
        XTempList out = s.select();
        
        return out;
    }
   
    public XTempList selectByIdNo(String idNo) throws Exception
    {
      ByKey k1 = new ByKey( );
      k1.setKeyNumber( 9 );
      k1.addKey( "idNo" , idNo );


      SelectorOneTable s = new SelectorOneTable( TABLE, SCHEMA , new Where( k1 ) );
      XTempList out = s.select();

      //return the execution results
      return out;
    }
    public XTempList selectByTellerNo(String bankCode, String payDate ,String tellerNo) throws Exception
    {
      // create the key
      ByKey k = new ByKey();
      k.addKey( "bankCode" , bankCode );
      k.addKey( "payDate" , payDate );
      k.addKey( "tellerNo" , tellerNo );
      // The three fields fill key number 4 in the order bankCode, payDate, tellerNo;
      // selectByBankCodeBetweenPayDate ranges over the first two of them.
      k.setKeyNumber( 4 );

      // create and execute a selector
      SelectorOneTable s = new SelectorOneTable( TABLE, SCHEMA , new Where(k) );
      XTempList out = s.select();

      //return the execution results
      return out;
    }
    public XTempList selectByKey1(String tempPolicyNo,String submitNo ) throws Exception
    {
      ByKey k1 = new ByKey( );
      k1.addKey( "tempPolicyNo" , tempPolicyNo );
      k1.addKey( "submitNo" , submitNo );
      k1.setKeyNumber( 1 );


      SelectorOneTable s = new SelectorOneTable( TABLE, SCHEMA , new Where( k1 ) );
      XTempList out = s.select();

      //return the execution results
      return out;
    }
}
