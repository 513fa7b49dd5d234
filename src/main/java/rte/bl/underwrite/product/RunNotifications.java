/*
 * Writes notification records for sales plans on a given date. Each determineforsales record whose
 * endDate falls five days before that date gets type "0". Otherwise, when the plan's fund record
 * has an actualAmount exactly equal to 90% of max it gets type "1", and when it equals max it gets
 * type "2". Any error prints a message and exits with status 2.
 */
package rte.bl.underwrite.product;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RunNotifications 
{
	Mrecord tmp6;
	Vector vdata = new Vector();
	boolean save = true;
	
	RunNotifications(String date) 
	{		
		System.out.println("-------------------- RunNotifications -------------------");
		try {
			Mrecord dm = CFile.opens("determineforsales@cunderwrite");
			Mrecord tf = CFile.opens("tlfund@cunderwrite");
			Mrecord nt = CFile.opens("notifications@cunderwrite");
			
			String previous = DateInfo.nextDay(date, -5);
			
			boolean eof = dm.first();
			while (eof) {
				// The end-date case takes precedence, so the fund file is not checked for that
				// record.
				if (M.cmps(dm.get("endDate"), previous) == 0) {
					nt.set("planCode", dm.get("planCode"));
					nt.set("type", "0");
					nt.set("max", dm.get("max"));
					nt.set("date", date);
					nt.insert();					
				}			
				// เช็ค ตาราง fund
				else if (tf.equal(dm.get("planCode"))) {
					// 90% of max with zero decimals, for example max 1000 gives 900. It is padded
					// with M.setlen to length 10 so it can be compared as a string with
					// actualAmount; only an exact match fires, so 899 or 901 gives no
					// notification.
					String ref = M.divide(M.multiply(dm.get("max"), "90", 0), "100", 0);
					// =90%			
					if (tf.get("actualAmount").equals(M.setlen(ref, 10))) {						
						nt.set("planCode", dm.get("planCode"));
						nt.set("type", "1");
						nt.set("max", dm.get("max"));
						nt.set("date", date);
						nt.insert();
					}
					// =100%
					else if (tf.get("actualAmount").equals(M.setlen(dm.get("max"), 10))) {						
						nt.set("planCode", dm.get("planCode"));
						nt.set("type", "2");
						nt.set("max", dm.get("max"));
						nt.set("date", date);
						nt.insert();
					}
				}
				eof = dm.next();
				
			}
		}// try
		catch (Exception e) {
			System.out.println("Error : "+e.getMessage());
			System.exit(2);
		}		
	}//RunNotifications

	public static void main(String[] args) 
	{				
		// No argument uses today's date and one argument uses the given date; any other count only
		// prints a hint, and the exit status is still 0.
		if (args.length == 0) {
			System.out.println("------->>> system run auto");
			RunNotifications rd = new RunNotifications(DateInfo.sysDate());			
		}
		else if (args.length == 1) {
			System.out.println("------->>> run input parameter : "+args[0]);
					
			RunNotifications rd = new RunNotifications(args[0]);
		}
		else {
			System.out.println("insert 1 parameter");
		}	
		System.out.println(">>>>>>> END <<<<<<");						
		System.exit(0);
	}
}
