/*
 * Scans the whole daily file for the month given as the first argument, and passes the yymm and
 * application number of each qualifying record to ToReinsurance, one record at a time.
 */
package rte.bl.underwrite.urte;

import insure.Insure;
import insure.PlanType;

import manit.Masic;
import manit.Mrecord;

class InsertToReins 
{
	public InsertToReins() 
	{
		super();
	}


	/**
	 * Sends every non-renewal GIO policy of the given month that can be reinsured to reinsurance.
	 */
	public static void main(String arg[])
	{
		try{
			Mrecord daily = Masic.opens("daily" + arg[0] + "@cunderwrite");
			boolean b = daily.first();
			while(b){
				if(!(daily.get("policyType").charAt(0) == 'R')){
					if (PlanType.isGIOPlan(daily.get("planCode"))) {
						if (Insure.canReinsure(daily.get("planCode"))) {
							new ToReinsurance().result(new String[]{daily.get("yymm"),daily.get("applicationNo")});					
						}
					}
				}
				b = daily.next();
			}	
			daily.close();
			// Exit status 0 means the scan finished; any exception prints its message and exits
			// with 2, abandoning the remaining records.
			System.exit(0);
		}catch(Exception e){
			System.out.println("Error --> " + e.getMessage());
			System.exit(2);
		}	
	}	
}
