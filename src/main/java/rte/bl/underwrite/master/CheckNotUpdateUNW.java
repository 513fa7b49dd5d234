/*
 * Counts one month's applications that are in status P, have a policy date other than today, are
 * absent from cancelnewpolicy, have a daily row with a non-blank attachment, and have a matching
 * nbapplication row. It prints the total. Of these, the ones whose idNo fails
 * CitizenID.isCorrectID are appended to forunw.txt along with the underwriter's name.
 */
package rte.bl.underwrite.master;

import java.io.FileOutputStream;

import manit.Masic;
import manit.Mrecord;

import utility.support.CitizenID;
import utility.support.DateInfo;

class CheckNotUpdateUNW {
	public static void main(String[] s) {
		try {	
			new CheckNotUpdateUNW(s[0]);
		}
		catch(Exception e) {	
			System.out.println("Error = " + e.getMessage());
		}
    }
	CheckNotUpdateUNW(String yymm) throws Exception {	
		Masic.opens("appno@cunderwrite");
		int    count  = 0;
		Mrecord appln = Masic.opens("appln"+yymm+"@cunderwrite");
		Mrecord indf  = Masic.opens("indmast@mstpolicy");
		Mrecord ordf  = Masic.opens("ordmast@mstpolicy");
		Mrecord nbaf  = Masic.opens("nbapplication@cbranch");
		Mrecord emb   = Masic.opens("employee@cunderwrite");
		Mrecord csp   = Masic.opens("cancelnewpolicy@cunderwrite");
		// The true flag opens the file in append mode, so lines from earlier runs stay in it.
		FileOutputStream stream = new FileOutputStream("forunw.txt",true);
		for(boolean b = appln.first(); b; b = appln.next()) {
			if(appln.get("status").charAt(0) == 'P' &&
			   appln.get("policyDate").compareTo(DateInfo.sysDate()) != 0) {
				if(csp.equal(appln.get("policyNo"))) {
					
				}
				else {
					// The daily file is picked for each application from the first six characters
					// of its policyDate; for example, policyDate 25530315 opens daily255303.
					Mrecord dly = Masic.opens("daily"+appln.get("policyDate").substring(0,6)+"@cunderwrite");
					dly.start(1);
					if(dly.equal(appln.get("policyNo"))) {
						if(dly.get("attachment").trim().length() != 0) {
							if(nbaf.equal(appln.get("tempPolicyNo"))) {
								count++;
								String name  = "";
								// The name stays empty when the underwriter is not found in
								// employee.
								if(emb.equal(appln.get("underwriter")))
									name  = emb.get("firstName") + " " + emb.get("lastName").trim();	    
								if(!CitizenID.isCorrectID(appln.get("idNo"))) {
									stream.write((yymm+" "+appln.get("applicationNo")+" "+
										   appln.get("tempPolicyNo")+ " " + appln.get("idNo")+" "+
									       appln.get("policyNo")+" "+
									       appln.get("policyDate")+":"+name).getBytes());
									stream.write('\r');
									stream.write('\n');
								}
							}
						}
					}
				}
			}
		}
	    System.out.println("Count="+count);
	    appln.close();
	}
}
