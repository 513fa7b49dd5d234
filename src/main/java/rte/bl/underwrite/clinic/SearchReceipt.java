/*
 * Reads the receipt range record stored under key "*" and returns its min, max and current values,
 * or three nulls when that record is absent.
 */
package rte.bl.underwrite.clinic;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class SearchReceipt extends Mrte
{
    public SearchReceipt()
    {
    }

    Mrecord rp;

    public boolean paramOK(Object obj)
    {
        return true;
	}

	public Object result(Object obj) throws Exception
	{
        rp = Masic.opens("clinic_rprange@cunderwrite");

        boolean ok = rp.equal("*");

        String[] arr=new String[3];

        if(ok)
        {
            arr[0] = rp.get("min");
            arr[1] = rp.get("max");
            arr[2] = rp.get("current");
        }

		return arr;
        
	}
}
