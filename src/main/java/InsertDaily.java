/*
 * For one appln file and one date prefix, visits every application whose policyDate begins with
 * that prefix and passes each applicationNo to UpdateDailyReport.
 */
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.urte.UpdateDailyReport;

public class InsertDaily 
{

    
    public static void main(String[] p)
    throws Exception
    {
    	Mrecord appln =Masic.opens("appln"+p[0]+"@cunderwrite");
    	// Index 4 is selected before positioning; the loop relies on its records being ordered by
    	// policyDate.
    	appln.start(4);
    	boolean eq = appln.equalGreat(p[1]);
    	String date=p[1];
    	// The scan stops at the first record whose policyDate no longer starts with p[1].
    	while(eq && appln.get("policyDate").startsWith(date))
    	{
    		System.out.println("POLICY " + appln.get("policyNo") + appln.get("policyDate"));
    		new UpdateDailyReport().updateDailyReport(p[0] ,appln.get("applicationNo"));
    		eq =appln.next();
    	}
    }
}
