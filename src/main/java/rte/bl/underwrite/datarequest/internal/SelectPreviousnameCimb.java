package rte.bl.underwrite.datarequest.internal;

import rte.bl.dataaccess.search.ByKey;
import rte.bl.dataaccess.search.Where;
import rte.bl.dataaccess.selector.SelectorOneTable;

import utility.cfile.XTempList;

/**
 * Read-only queries against the cimb.previousname table.
 */
public class SelectPreviousnameCimb {

    private final String TABLE = "previousname";
    private final String SCHEMA = "cimb";

    /**
     * Returns every previous name for the customer, across all person types.
     */
    public XTempList selectByCustomerID(String customerID) throws Exception
    {

        //creating the ByKey
        ByKey key = new ByKey();
        key.addKey( "customerID" , customerID );


        //create the Where clause
        Where wh = new Where( key );

        //create the selector and execute
        return (  new SelectorOneTable ( TABLE , SCHEMA , wh )   ).select();
    }

    /**
     * Narrows the customer search to one personType, adding it to the key after customerID.
     */
    public XTempList selectByPersonType( String customerID , String personType ) throws Exception{

        //creating the ByKey
        ByKey key = new ByKey();
        key.addKey( "customerID" , customerID );
        key.addKey( "personType" , personType );

        
        //create the Where clause
        Where wh = new Where( key );
        
        //create the selector and execute
        return (  new SelectorOneTable ( TABLE , SCHEMA , wh )   ).select();
    }

}
