/*
 * Checks whether the sales-person records for an ID number include one whose license is still
 * valid after tomorrow and whose status is N, G, W, F or T, and returns the answer as a Boolean.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectDmsalenameCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class CheckAgentTSR extends MrteUsr
{
    public boolean paramOK(Object o)
    {
        return o instanceof String;
    }

    public Object result(Object o) throws Exception
    {
        String idNo = ((String)o).trim();
        XTempList out = (new SelectDmsalenameCunderwrite()).selectByIdNo(idNo);
        String toDate = DateInfo.sysDate();
        String nextDate = DateInfo.nextDay(toDate, 1);
        // A row whose lcExpiryDate is on or before tomorrow is skipped: an expiry equal to
        // tomorrow is passed over, one a day later is checked. The first row that qualifies
        // returns true, other statuses move on to the next row, and an empty status string throws.
        for(boolean st = out.first(); st; st = out.next())
        {
            if(M.cmps(nextDate, out.get("lcExpiryDate")) >= 0)
                continue;
            if(out.get("status").charAt(0) == 'N')
                return new Boolean(true);
            if(out.get("status").charAt(0) == 'G')
                return new Boolean(true);
            if(out.get("status").charAt(0) == 'W')
                return new Boolean(true);
            if(out.get("status").charAt(0) == 'F')
                return new Boolean(true);
            if(out.get("status").charAt(0) == 'T')
                return new Boolean(true);
        }

        return new Boolean(false);
    }

    public CheckAgentTSR()
    {
    }
}
