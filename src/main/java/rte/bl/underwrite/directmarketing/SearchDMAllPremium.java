/*
 * Totals, year by year, the direct-marketing applications that have a policy number and match the
 * requested plan code, along with the sum of their receipt amounts. result walks month by month
 * from a fixed start year-month up to the current system month. For each month it selects the
 * applications, counts the ones that qualify and adds their receipt amounts from SearchReceipt.
 * When the month part reaches 13, the year's totals array goes into the returned Vector and a new
 * one is started for the next year.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.datarequest.internal.SelectDmapplicationYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SearchDMAllPremium  extends MrteUsr{
	
	Vector vDT = new Vector();
	String Time = "";	
	TempMasicFile temp;
	boolean remote = false;			

	public boolean paramOK(Object param) {
		// The parameter must be a String array of two elements: application type and product code.
		return CheckParam.checkStringArray(param,2);
	}
	
	public static void main(String[] args) throws Exception{		
		new SearchDMAllPremium().result(new String[]{"","DA"});
	}
	
	public Object result(Object param) throws Exception {
		String[] obj = (String[])param;
		Vector vReturn = new Vector();

		String sApplicationType = obj[0];
		// The product code "All" accepts every plan; any other value must equal a record's trimmed
		// planCode.
		String sProductCode = obj[1].trim();
		
		String yyyymm = "254511";
			
		// Holds the year, the count of qualifying policies and a 10-digit receipt total, all as
		// strings; each completed year adds one such array to vReturn.
		String[] sResult = new String[]{"2545","00000","0000000000"};
		try {
			System.out.println("---->>>checkParam 1");
			System.out.println("---->>>checkParam 3");
			System.out.println("---->>>checkParam 4");
			
			System.out.println("---->>>yyyymm:"+yyyymm);
			boolean running = true;
			while (running) {
				String planCodeYYYYMM = "00";

				// The selection takes the four-character form, so "254511" is queried as "4511".
				XTempList dmapplication = new SelectDmapplicationYYMMCunderwrite().selectByAll(yyyymm.substring(2));
				System.out.println("1 SelectDmapplication.searchAllByApplicationNo(" +(yyyymm.substring(2)) + " >>> " + (dmapplication.recordSize()));
				
				boolean hasRecord = dmapplication.first();
				while (hasRecord) {
					// A record counts only when M.itis gives false for policyNo against both '0'
					// and '#' and the plan code passes the sProductCode filter.
					if(	!(M.itis(dmapplication.get("policyNo"),'0')||M.itis(dmapplication.get("policyNo"),'#'))	&&
						!((sProductCode.compareTo("All") != 0)&&(sProductCode.compareTo(dmapplication.get("planCode").trim()) != 0))){
					
					sResult[1] = M.inc(sResult[1]);
				
						String policyType = DMUtility.getPolicyTypeByPolicy(dmapplication.get("policyNo"));
						Vector vResult = SearchReceipt.searchReceipt(policyType, dmapplication.get("policyNo"), "999");
						
						// add up the receipt amounts of this policy
						for (int i = 0; i < vResult.size(); i++) {
							String body1[] = (String[])vResult.elementAt(i);
							// Column 4 of each receipt row is added in, and the running total is
							// kept at length 10.
							sResult[2] = M.setlen(M.addnum(sResult[2],body1[4]),10);
						}
						
					}
	
					hasRecord = dmapplication.next();
				}
				
				yyyymm = M.inc(yyyymm);
				// month 13 closes the year: store its totals and start the next year
				if(yyyymm.substring(4).compareTo("13") == 0){
					vReturn.addElement(sResult);
					yyyymm = M.inc(yyyymm.substring(0,4))+"01";
					sResult = new String[]{yyyymm.substring(0,4),"0000","0000000000"};
				}
				// The loop goes on while the next six-character year-month is not after the system
				// date's first six characters, compared as text.
				running = yyyymm.compareTo(DateInfo.sysDate().substring(0,6)) <= 0;
			}
		} catch (Exception e) {
			throw new Exception("Error"+e.getMessage());
		}
		
		
		System.out.println("<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<< "+vReturn.size());
		return (vReturn);
	}
}
