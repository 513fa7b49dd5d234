/*
 * Looks up the activity code for an activity type and returns it as the only element of a Vector.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectDmactivityCunderwrite;

import utility.cfile.XTempList;

public class CheckActivityCode extends MrteUsr
{
    /**
     * Accepts only a String, which result then casts and trims.
     */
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
        String data = (String)o;
        XTempList act = (new SelectDmactivityCunderwrite()).selectByActivityType(data.trim());
        String actCode = "";
        // Only the last row's activityCode survives the loop; with no rows the Vector holds an
        // empty string.
        for(boolean st = act.first(); st; st = act.next())
            actCode = act.get("activityCode");

        Vector vfile = new Vector();
        vfile.add(actCode.trim());

        return vfile;
    }

    public CheckActivityCode()
    {
    }
}
