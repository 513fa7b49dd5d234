/*
 * Works out the next sequence number for an activity's detail rows by adding one to the seq of the
 * last row selected.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectDmactivitydetailCunderwrite;

import utility.cfile.XTempList;

public class CheckActivitySeq extends MrteUsr
{

    public boolean paramOK(Object o)
    {
        System.out.println("CHK ParamOK");
        if(o instanceof String)
        {
            return true;
        } else
        {
            return false;
        }
    }

    public Object result(Object o) throws Exception
    {
        String activity = (String)o;
        String seq = "0";
        XTempList detail = (new SelectDmactivitydetailCunderwrite()).selectByActivityCode(activity);
        // Only the last row counts, so the result is one above the highest seq only if rows come
        // back in ascending order; with no rows, "0" plus one gives the first number.
        for(boolean st = detail.first(); st; st = detail.next())
            seq = detail.get("seq");

        return M.addnum(seq, "1");
    }

    public CheckActivitySeq()
    {
    }
}
