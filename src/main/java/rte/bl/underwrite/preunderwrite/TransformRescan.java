package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.support.DateInfo;

/**
 * Like TransformName but also searches the previous month's daily file, for scans that cross a
 * month boundary.
 */
public class TransformRescan extends Mrte
{

    public TransformRescan()
    {
    }
    /** Check Parameter is Okay
     *  @param param must be a Vector
     *  @return true if not type error
     */

    public boolean paramOK(Object param)
    {
        return param instanceof java.util.Vector;
    }

    /** Looks up policy numbers and region codes in the daily files of the scan month and the month before
     *  @param param Vector whose first element is the scan date, followed by the keys to look up
     *  @return Vector of "policyNo regionCode" strings
     */
    
    public Object result(Object param)throws Exception
    {
        Vector vc = (Vector) param;
        String sn = (String) vc.elementAt(0);
        System.out.println("Scandate = "+sn);
        String tmpyymm = sn.substring(0,6);
        Mrecord daily = Masic.opens("daily"+tmpyymm+"@cunderwrite");
       daily.start(1);
       // The previous month is derived from the first six characters of the scan date, and its
       // daily file must exist or opening fails.
       String yymm = DateInfo.previousMonth(tmpyymm);
       Mrecord tdaily = Masic.opens("daily"+yymm+"@cunderwrite");
        tdaily.start(1);

       Mrecord portbook = Masic.opens("portbook@cunderwrite");
        System.out.println("aaaa");
        Vector vv = new Vector();
        for (int i = 1; i < vc.size(); i++)
        {
            // Current month first, then the previous month, so a key present in both appears twice
            // in the result.
            if (daily.equal((String) vc.elementAt(i)) &&
                portbook.equal(daily.get("branch")))
            {
                // Unlike TransformName, region "795" is not mapped here and plain Strings are
                // returned, not arrays.
                vv.add(daily.get("policyNo") + " " +
                        portbook.get("regionCode"));
            }
        }
        for (int i = 1; i < vc.size(); i++)
        {
            if (tdaily.equal((String) vc.elementAt(i)) &&
                portbook.equal(tdaily.get("branch")))
            {
                vv.add(tdaily.get("policyNo") + " " +
                        portbook.get("regionCode"));
            }
        }
            daily.close();
            tdaily.close();
            portbook.close();
            System.out.println("rt = "+vv.size());
        return vv;
    }
}
