/*
 * Sets retrieveForPost to "N" on the application matching each daily record of one month whose
 * policyType is not "R" and whose attachment is blank. The constructor runs the update for the
 * yyyymm passed to main as arg[0]. Any exception ends the scan with a printed message.
 */
package rte.bl.underwrite.content;

import manit.Masic;
import manit.Mrecord;

public class UpdateRetrieveForPost {
	
	Mrecord daily;
	Mrecord appln;
	String yyyymm;
	String yymm;
	String appNo;
	
	/**
	 * Holds the result of the latest update, used only for console output.
	 */
	boolean ok = false;
	UpdateRetrieveForPost(String yyyymm){
		this.yyyymm = yyyymm;
		updateField(this.yyyymm);
	}
	public static void main(String arg[]){
		new UpdateRetrieveForPost(arg[0]);
	}
	public void updateField(String yyyymm){
		try{
			System.out.println("yyyymm "+yyyymm);
			daily = Masic.opens("daily"+yyyymm+"@cunderwrite");
			int count = 1;
			for(boolean found = daily.first(); found ;found = daily.next()){
				
				if(daily.get("policyType").compareTo("R") != 0){		
							// A blank attachment is tested after trimming, so an all-space value
							// also qualifies.
							if(daily.get("attachment").trim().length() == 0){
								System.out.println("policyType :"+daily.get("policyType"));
								appNo = daily.get("applicationNo");
								yymm = daily.get("yymm");
								// A new application file is opened for each record.
								appln = Masic.opens("appln"+yymm+"@cunderwrite");
								if(appln.equal(appNo)){
									System.out.println("Welcome : "+yymm);
									System.out.println("applicationNo : "+appNo);
									System.out.println("retrieveForPost "+appln.get("retrieveForPost"));
									System.out.println("statuss "+appln.get("status"));
									System.out.println("Count "+count);
									appln.set("retrieveForPost","N");
									ok = appln.update();
									System.out.println("Check : "+ok);
									// Counts only applications found and updated, starting from 1,
									// so the printed value is the 1-based number of the current
									// update.
									count++;
									// The appln file is closed on both branches, since a new one
									// is opened for every qualifying record.
									appln.close();
								}else
									appln.close();
						}
					}
				}
				
			
		}catch(Exception e){
			System.out.println("Error : "+e.getMessage());
			
		}
	}

		
}
