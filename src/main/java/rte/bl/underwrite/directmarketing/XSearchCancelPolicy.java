/*
 * Builds a report of cancelled direct-marketing policies for one cancel period. makeReport hands
 * the period to startSearch, which creates the temp file and fills it through searchCPolicy.
 * searchCPolicy reads the cancel file in key order and adds one row per policy, with premiums
 * drawn from the ordinary master, the individual master, or zero. The status written afterwards
 * depends on whether any row was added. The constructor opens the four master files that the
 * search reads, and makeReport must run startSearch before it touches temp.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.underwrite.DMUtility;

public class XSearchCancelPolicy implements UnwRpt {	
	/**
	 * Record handles opened once in the constructor and shared by the search. Each equal call
	 * moves its handle onto the looked-up policy, so the get calls that follow read that policy.
	 */
	Mrecord cancelP,ordmast,indmast,dmmast;

	TempMasicFile temp;
	boolean remote = false;	
	/**
	 * Column names for temp, paired by index with the widths in tlen. For example, remark is 50
	 * characters and each premium is 10.
	 */
	String[] tfield={"policyNo","planCode","remark","firstPremium","lastPremium","channelCode","approveDate"}; 
		int[] tlen={8,4,50,10,10,3,8};
	

	public XSearchCancelPolicy() throws Exception{
	
		dmmast = CFile.opens("dmmaster@cunderwrite");
		ordmast = CFile.opens("ordmast@mstpolicy");
		indmast = CFile.opens("indmast@mstpolicy");
		cancelP = CFile.opens("canceldmpolicy@cunderwrite");	
					
		
	}
		
	/**
	 * s[0] is the application server and s[1] the report filename. s[2] is the period compared
	 * with the first six characters of cancelDate. The status is 1 when at least one row was found
	 * and 2 otherwise.
	 */
	public void makeReport(String[] s) throws Exception {
		
		String appserv = s[0];
		String filename = s[1];
		startSearch(s[2]);
		if(temp.fileSize() != 0){

			RteRpt.recToTemp(temp,filename);

			System.out.println("write status report -----complete");
			RteRpt.insertReportStatus(appserv,filename,1);
			System.out.println("write status report -----complete");
		}
		else{
			RteRpt.insertReportStatus(appserv,filename,2);
			
		}
		temp.close();
	}
	private void startSearch(String s)throws Exception {

		temp = new TempMasicFile("dmapp",tfield,tlen);	
		
		// Two keys are declared: plan code alone, and channel code plus plan code. Both must be
		// declared before buildTemp.
		temp.keyField(true,false,new String[]{"planCode"});
		temp.keyField(true,false,new String[]{"channelCode","planCode"});
		
		temp.buildTemp();
		
		searchCPolicy(s);
		
	}
	private void searchCPolicy(String s) throws Exception { 
		String premium ;
		// Selects key index 3 and moves to the first record not below s. The loop stops at the
		// first record whose cancel month differs, so it relies on this index keeping records of
		// one month together.
		cancelP .start(3);
		boolean foundPolicy = cancelP.equalGreat(s);
		
		// walk cancelled policies whose cancel month (yyyymm) matches the search period
		while(foundPolicy == true && (M.cmps(cancelP.get("cancelDate").substring(0,6),s) == 0)){
	    		System.out.println("--------- policyNo 1 "+cancelP.get("policyNo"));
	    		temp.set("policyNo",cancelP.get("policyNo"));
				temp.set("planCode",cancelP.get("planCode"));
				temp.set("channelCode",cancelP.get("channelCode"));
				// approveDate in the report is filled from the cancel record's issuedDate.
				temp.set("approveDate",cancelP.get("issuedDate"));				
	    		// The ordinary master is checked first. Its premium is scaled with the mode and
	    		// plan from dmmaster when dmmaster holds the policy, and with ordmast's own values
	    		// otherwise.
	    		if(ordmast.equal(cancelP.get("policyNo"))){
	    			premium = calPa(ordmast.get("policyNo"),ordmast.get("payPeriod"));
					if(dmmast.equal(cancelP.get("policyNo"))){	
						temp.set("firstPremium",calFirstPremium(premium,dmmast.get("mode"),dmmast.get("planCode")));
						temp.set("lastPremium",calLifePremium(premium,dmmast.get("mode"),dmmast.get("planCode")));
					}else{
						temp.set("firstPremium",calFirstPremium(premium,ordmast.get("mode"),ordmast.get("planCode")));
						temp.set("lastPremium",calLifePremium(premium,ordmast.get("mode"),ordmast.get("planCode")));
					}			
	    		}else if (indmast.equal(cancelP.get("policyNo"))){
	    			premium = indmast.get("lifePremium");
	    			temp.set("firstPremium",premium); 
					temp.set("lastPremium",M.multiply(premium,"12",0));
	    		}else{
	    			temp.set("firstPremium","0");  
					temp.set("lastPremium","0");
	    		}
	    		temp.set("remark",cancelP.get("remark"));
				temp.insert();	
				System.out.println("--------- policyNo 2 "+cancelP.get("policyNo"));			
				System.out.println("------- temp size "+temp.fileSize());			
				foundPolicy = cancelP.next();
			}
			
	}
	public  String calPa(String policyNo,String payPeriod)throws
					Exception{
		System.out.println("=============================CalPa============================");
		String premium = "0";
		premium = DMUtility.getMasterPremium(policyNo,payPeriod);
		System.out.println("-------- Premium --------------"+premium);
		return premium;
	}
	/**
	 * For plan DB or DC with mode "1", the premium is multiplied by 12, so 500 becomes 6000. Mode
	 * "0" doubles it. Any other case only passes through M.setlen at the 10-character column
	 * width.
	 */
	private String calFirstPremium(String premium,String mode, String plan){
		if((plan.equals("DB") || plan.equals("DC")) && mode.equals("1")){
			premium = M.multiply(premium,"12",0);
		}else if (mode.equals("0")){
			premium = M.multiply(premium,"2",0);
		}else{
			premium = M.setlen(premium,10);
		}
		return premium;

	}	
	/**
	 * Mode "0", and DB or DC with mode "1", multiply by 12. Mode "4" multiplies by 4, so 250
	 * becomes 1000, and mode "2" doubles. Mode "1" on any other plan falls through to M.setlen
	 * unchanged.
	 */
	private String calLifePremium(String premium,String mode, String plan){
		if((plan.equals("DB") || plan.equals("DC")) && mode.equals("1")){
			premium = M.multiply(premium,"12",0);
		}else if (mode.equals("0")){
			premium = M.multiply(premium,"12",0);
		}else if (mode.equals("4")){
			premium = M.multiply(premium,"4",0);
		}else if (mode.equals("2")){
			premium = M.multiply(premium,"2",0);
		}else{
			premium = M.setlen(premium,10);
		}
		return premium;
	}

	
	
}
