/*
 * Hands out a receipt number. Under a lock on the range record keyed "*", it returns the old
 * current value and stores M.inc of it as the new current. Release and close run on both paths.
 */
package rte.bl.underwrite.clinic;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class SearchReceiptNo extends Mrte
{
    public SearchReceiptNo()
    {
    }


    @Override
	public boolean paramOK(Object obj)
    {
        return true;
	}

    @Override
	public Object result(Object obj) throws Exception
	{
        Mrecord rp = Masic.opens("clinic_rprange@cunderwrite");
        rp.lock();
        String rpno = "";
        String rp1 = "";

        if(rp.equal("*"))
        {
            String a=rp.get("current");
            String b =M.inc(rp.get("current"));
            rp.set("current",b);
            // When M.cmps puts the new value above max, the use field is set to a blank.
            if(M.cmps(b,rp.get("max"))>0)
            rp.set("use"," ");
            rp.update();
            rp.release();
            rp.close();
            return a;
        }
        else
        {
            rp.release();
            rp.close();
            throw  new Exception("No Receipt !!");
        }

	}
}
