/*
 * Lists applicationNo values from one monthly application file whose first character equals a
 * one-character type and whose policyDate lies between two dates, closing the file even on
 * failure.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class SearchDateDMApp extends Mrte
{

    public boolean paramOK(Object o) 
    {
        if (o instanceof Vector)
            return true ;
        return false ;
    }

    public Object result(Object o) throws Exception 
    {
        Vector vdata = (Vector)o ;
        Vector vfile = new Vector() ;
        String policyType = (String)vdata.get(0) ;
        String YYMM = (String)vdata.get(1) ;
        String sDate = (String)vdata.get(2) ;
        String eDate = (String)vdata.get(3) ;
        Mrecord dmapp = Masic.opens("dmapplication"+YYMM+"@cunderwrite") ;
        String refNo ;
        try
        {
        // The scan ends at the first applicationNo whose first character differs, so a policyType
        // longer than one character ends it immediately.
        for (boolean i = dmapp.equalGreat(policyType); i; i = dmapp.next())
        {
            if (dmapp.get("applicationNo").substring(0,1).equals(policyType))
            {
                // Dates are compared as strings and must share policyDate's format.
                if(dmapp.get("policyDate").compareTo(sDate) >= 0 && dmapp.get("policyDate").compareTo(eDate) <= 0)
                {
                    refNo = dmapp.get("applicationNo") ; 
                    vfile.add(refNo) ;
                }
            }
            else
            {
            	break ;
            }
        }
        }
        finally
        {
            dmapp.close() ;
        }
        return vfile ;
    }

}
