/*
 * Fills in master records that are missing for policies issued in a fixed date range. Ten monthly
 * application files are read, backward from yymm 5205. Each status M application whose policy is
 * absent from indmast (industrial plans) or ordmast (all others) is fetched through
 * NewTransactionClient and handed to UpdateFromTransaction.updateMaster with 'I' or 'O'. A failed
 * fetch or update is printed and the scan goes on.
 */
package rte.bl.underwrite.master;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.support.DateInfo;
import utility.underwrite.NewTransactionClient;

class ListExtra{
	 
Mrecord agentpolicy,agentsms;

	/**
	 * Construction runs the whole update; errors are printed, not thrown.
	 */
	ListExtra(){
		
		try{
			startUpdateProcess();
		}catch(Exception e){
			System.out.println("Error Exception="+e.getMessage()); 		
		}	
		
	} 

	void startUpdateProcess() throws Exception{
		int c = 10;	
		int totalNewCase = 0;
		Record rtOrdPolicy = null;
			Record rtIndPolicy = null;
		NewTransactionClient client  = new NewTransactionClient();
 
		UpdateFromTransaction uft = new UpdateFromTransaction(false);
		Vector vector = null;
		String yymm = "5205";
		String startDate = "25520526";
		String endDate = "25520526";
			Mrecord crpolicy1 = Masic.opens("ordmast@mstpolicy");  
			Mrecord ip = Masic.opens("indmast@mstpolicy");  
 
		// walk back month by month over the application files
		while(c-->0){
		System.out.println("YYMM= "+yymm+" StartDate="+startDate+"EndDate="+endDate);
			Mrecord appln = Masic.opens("appln"+yymm+"@cunderwrite");
			appln.start(4);
			// Starts at the first key 4 entry not below startDate and breaks once policyDate
			// passes endDate.
			boolean pass = appln.equalGreat(startDate);
			while(pass){
				if(M.cmps(appln.get("policyDate"), endDate) > 0) break;
				if(appln.get("status").charAt(0) == 'M'){
					if( PlanType.isIndustrialPlan(appln.get("planCode"))){
						if(!ip.equal(appln.get("policyNo"))){		
						
					totalNewCase++;
					try{
						vector = client.searchIndByPolicy("demouser",appln.get("policyNo"));
						rtIndPolicy = (Record) vector.elementAt(1);
						System.out.println("app="+rtIndPolicy.get("applicationNo")+" policyNo="+rtIndPolicy.get("policyNo"));
						uft.updateMaster('I', vector); 
					} catch (Exception e) {
					 	System.out.println("RMI Ord Error="+e.getMessage()); 
						}					  
						}				
						
				}else{
					
					if(!crpolicy1.equal(appln.get("policyNo"))){		
						
						// totalNewCase counts every missing policy, industrial or ordinary,
						// whether or not its update succeeds.
						totalNewCase++;
							try{
							vector = client.searchOrdByPolicy("demouser",appln.get("policyNo"));
							rtOrdPolicy = (Record) vector.elementAt(1);
							System.out.println("app="+rtOrdPolicy.get("applicationNo")+" policyNo="+rtOrdPolicy.get("policyNo"));
							uft.updateMaster('O', vector);
						} catch (Exception e) {
					 		System.out.println("RMI Ord Error="+e.getMessage());	
					}}}
				}
	          	pass = appln.next();
			}
			appln.close();
		yymm = DateInfo.previousYYMM(yymm);
		}
		
		System.out.println("Total Ord NewCase count="+totalNewCase);
	}

	public static void main(String[] args) 
	{
		new ListExtra(); 
	}
}
