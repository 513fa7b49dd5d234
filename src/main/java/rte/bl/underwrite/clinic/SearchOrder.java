/*
 * Returns the full name and age for one reference number as a two-slot array. Both slots stay null
 * without a name record, and the age slot stays null when only the insured record is missing.
 */
package rte.bl.underwrite.clinic;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class SearchOrder extends Mrte
{
    public SearchOrder()
    {
    }

    Mrecord insured,name;

    public boolean paramOK(Object obj)
    {
        return (obj instanceof String);
    }

    public Object result(Object obj) throws Exception
    {
    	String refNo = (String)obj;
        String[] arr = new String[2];

        name = Masic.opens("clinic_insuredname@cunderwrite");
        insured = Masic.opens("clinic_insured@cunderwrite");
        
        if(name.equal(refNo))
        {
            arr[0] = name.get("preName")+name.get("firstName") + "  " + name.get("lastName");

            if(insured.equal(refNo))             
                arr[1] = insured.get("age");

        }
        
        return arr;
     }
}
