package rte.bl.underwrite.preunderwrite;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

/**
 * Turns scanned keys into "policyNo regionCode" strings using the daily file of the scan month.
 */
public class TransformName extends Mrte
{

    public TransformName()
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

    /** Looks up policy numbers and region codes in the daily file
     *  @param param Vector whose first element is the scan date, followed by the keys to look up
     *  @return Vector of one-element String arrays holding "policyNo regionCode"
     */

    public Object result(Object param)throws Exception
    {
        Vector vc = (Vector) param;
        String sn = (String) vc.elementAt(0);
        // The first six characters of the scan date choose the monthly daily file, so the scan
        // date must have at least six.
        Mrecord daily = Masic.opens("daily"+sn.substring(0,6)+"@cunderwrite");
       // Switch to key 1 so equal() below searches by the scanned key.
       daily.start(1);
        Mrecord portbook = Masic.opens("portbook@cunderwrite");
        String rootf = "/home/scan/" + sn;
        Vector vv = new Vector();
        for (int i = 1; i < vc.size(); i++)
        {
            // Keys missing from daily, or whose branch has no portbook row, are skipped silently.
            if (daily.equal((String) vc.elementAt(i)) &&
                portbook.equal(daily.get("branch")))
            {
                // Region "795" is reported as "P99".
                if (portbook.get("regionCode").compareTo("795") == 0)
                {
                    vv.add(new String[]{
                        daily.get("policyNo") + " " + "P99"});
                }
                else
                {
                    vv.add(new String[]{
                        daily.get("policyNo") + " " +
                        portbook.get("regionCode")
                    });

                }
            }
        }
            daily.close();
            portbook.close();
        return vv;
    }
}
