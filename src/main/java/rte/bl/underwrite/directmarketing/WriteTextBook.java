/*
 * Builds a list of booking rows by walking every bookmovie record and joining it with the
 * customerprivilege, definemovie and movie_benefit records. As an Mrte subclass it accepts any
 * parameter in paramOK, and result ignores its parameter and does all the work. Each row is a
 * String array of reference number, customer name, customer phone and a colon-joined beneficiary
 * list.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class WriteTextBook extends Mrte
{
    /**
     * Accepts every parameter, including null, because result never reads it.
     */
    public boolean paramOK ( Object param )
    {
        return true ;
    }
    
    /**
     * Opens the four record sets on each call, then keeps a booking only when its customer and
     * that customer's movie both exist.
     */
    public Object  result  ( Object param ) throws Exception
    {

        Mrecord mrd1 = CFile.opens( "definemovie@cunderwrite" );        
        Mrecord mrd2 = CFile.opens( "customerprivilege@cunderwrite" );        
        Mrecord mrd3 = CFile.opens( "bookmovie@cunderwrite" );        
        Mrecord mrd4 = CFile.opens( "movie_benefit@cunderwrite" );
        
        Vector table = new Vector();
        Vector values = new Vector();
        boolean next;
       
        Vector v_book_movies = new Vector();
        
        for ( next = mrd3.first(); next; next = mrd3.next() )
        {
            if ( mrd2.equal( mrd3.get( "referenceNo" )))
            {
                // The definemovie record is only checked for existence and none of its fields are
                // read, so a customer whose movieNo has no match is left out.
                if ( mrd1.equal( mrd2.get( "movieNo" )))
                {
                    String beneficiaries = "";
                    
                    // Starts at the first movie_benefit position found for the booking's
                    // referenceNo and stops at the first record whose referenceNo differs or at
                    // the end, so only one contiguous run of beneficiaries is read.
                    for ( boolean next3 = mrd4.great( mrd3.get( "referenceNo" )); 
                    
                          next3 && M.cmps( mrd4.get( "referenceNo" ), mrd3.get( "referenceNo" )) == 0;
                          
                          next3 = mrd4.next() )
                    {
                        // Each name gets a trailing colon, so "A" and "B" give "A:B:", and a
                        // booking with no beneficiaries gets "".
                        beneficiaries += mrd4.get("beneficiaryName") + ":";
                    }
                    
                    // The reference number comes from bookmovie, while the name and phone come
                    // from the customerprivilege record positioned by the lookup above.
                    v_book_movies.addElement( new String[] { mrd3.get( "referenceNo" ) , mrd2.get( "customerName" ), 
                        
                                                             mrd2.get( "customerPhone" ), beneficiaries });
                }
            }
        }
        
        // An empty Vector is returned when no booking passes both lookups.
        return v_book_movies ;
        
    }
    
    
}
