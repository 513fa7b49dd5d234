/*
 * Copies daily records into a queue file for one policy type, region by region as listed in
 * portbook, taking at most 30 daily records per region. The first argument is the policy type,
 * upper-cased for keys and flag tests and lower-cased for the file name, so "p" writes polqueuep;
 * the second is the year suffix of the daily file. Any exception, including a missing argument,
 * ends the run with its message printed.
 */
package rte.bl.underwrite.policy;

import manit.Mrecord;

import utility.cfile.CFile;

public class InsertTestQueue {
	 public static void main(String[] arg) {
		 try {
			 String policyType = arg[0].toUpperCase();
			 String policyType1 = arg[0].toLowerCase();
			 String year = arg[1];
			 Mrecord queue = CFile.opens("cunderwrite","polqueue"+policyType1);
			 Mrecord daily = CFile.opens("cunderwrite","daily"+year);
			 Mrecord portBook = CFile.opens("cunderwrite","portbook");
			 portBook.start(1);
			 boolean found;
			 String lastRegion = "001";
			 String key;
			 portBook.great(lastRegion);
			 while (found = portBook.great(lastRegion)) {
				 System.out.println("RegionCode = " + portBook.get("regionCode")); 
				 // Each region read becomes the new lower bound, so the next great call moves on
				 // to a later region.
				 lastRegion = portBook.get("regionCode");
				 key = portBook.get("regionCode") + policyType;
				 found = daily.great(key);
				 // The counter caps each region at 30 inserts; the key test below stops sooner
				 // once daily leaves this region and type.
				 for (int i = 30; (i > 0 && found ); i--) {
					if (key.compareTo(daily.get("regionCode")
						      + daily.get("policyType")) != 0)
						break;
					 System.out.println(daily.get("yymm") + " " + daily.get("applicationNo")); 
					 queue.set("regionCode",portBook.get("regionCode"));
					 // substring(4) drops the first four characters; an rpNo shorter than four
					 // throws and stops the whole run.
					 queue.set("rpNo",daily.get("rpNo").substring(4));
					 queue.set("yymm",daily.get("yymm"));
					 queue.set("appNo",daily.get("applicationNo"));
					 queue.set("policyNo",daily.get("policyNo"));
					 queue.set("policyFlag","1");
					 // cashFlag is 0 for type P or any plan starting with T, cardFlag is 0 only
					 // for type I, and taxFlag is 1 only for plan TN.
					 if (policyType.compareTo("P") == 0 || daily.get("planCode").startsWith("T"))
						 queue.set("cashFlag","0");
					 else	
						 queue.set("cashFlag","1");
					 if (policyType.compareTo("I") == 0)
						 queue.set("cardFlag","0");
					 else
						 queue.set("cardFlag","1");
					 queue.set("endorseFlag","0");
					 if (daily.get("planCode").compareTo("TN") == 0)
						 queue.set("taxFlag","1");
					 else
						 queue.set("taxFlag","0"); 
					 queue.insert();
					 found = daily.next();
					}
				}
	 } catch (Exception e) {
		 System.out.println("Xception = " + e.getMessage()); 
	 }
}
}
