/*
 * Reports claims made between two dates on direct-marketing policies numbered 90000000 to
 * 99999999, optionally limited to one plan. Each master row resolves to an individual master for
 * numbers starting 92, or an ordinary master otherwise, and is filtered by plan. It is then given
 * a sum and premium and passed to SearchDataByPolicy.getData for its claims. The result holds a
 * Vector of 15-field rows, one per claim, then the count of plan-matching policies as a string.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.claim.claim.SearchDataByPolicy;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectDmmasterCunderwrite;

import utility.branch.SMFunction;
import utility.cfile.XTempList;
import utility.underwrite.DMUtility;

public class SearchRenewPolicyClaim extends MrteUsr {
	
	CunderwriteCenter unw;
	
	public boolean paramOK(Object param){ 
		if(param instanceof Vector){
			return true;
		}else{
			return false;
		}
	}
	
	public static void main(String[] args) throws Exception {
		Vector<String> v = new Vector<String>();
		v.add("DN");
		v.add("25601001");
		v.add("25601010");
		
		new SearchRenewPolicyClaim().result(v);
		
	}
	
	/**
	 * param must be a Vector holding startDate, endDate and planCode at indexes 0 to 2.
	 */
	public Object result(Object param) throws Exception{
		
		Record pc,app;
		
		unw = new CunderwriteCenter();
		
		Vector vdata = new Vector();
		Vector vtemp = new Vector();
		
		PolicyData policyData = new PolicyData();
		Vector vfile = (Vector)param;
		String startDate = (String)vfile.get(0);
		String endDate = (String)vfile.get(1);
		String planCode = (String)vfile.get(2);
		int policyAmt = 0;
		int policyCheck = 0;
		String policyType = "";
		SearchDataByPolicy sp = new SearchDataByPolicy(); 
		XTempList ms = new SelectDmmasterCunderwrite().selectBetweenPolicyNo("90000000","99999999");
		System.out.println( "SelectDmmaster.searchByPolicyNoBetween(90000000, 99999999) >>> ... "+ms.recordSize() );
		
		for(boolean x = ms.first(); x; x = ms.next()){
			
			// skip policy numbers made only of zeros
			if(!M.itis((ms.get("policyNo")),'0') ){
				
				if(ms.get("policyNo").startsWith("92")){
					pc = policyData.getIndmastRecordByPolicyNo(user, ms.get("policyNo"));
					policyType = "I";
				}else{
					pc = policyData.getOrdmastRecordByPolicyNo(user, ms.get("policyNo"));
					policyType = "O";
				}
				
				policyCheck++;
				System.out.println( "policyNo : "+ms.get("policyNo"));
				if(pc!=null){
					System.out.println( "policyNo : "+pc.get("policyNo"));
					System.out.println( "planCode1 : "+pc.get("planCode"));
					// A planCode of 0000 matches every plan; otherwise the trimmed codes must be
					// equal. policyAmt counts these matches even when they have no claims.
					if(planCode.trim().compareTo("0000") == 0 || pc.get("planCode").trim().equals(planCode.trim())){
						
						policyAmt++;
						System.out.println( "planCode2 : "+pc.get("planCode"));
						
		               String premium = pc.get("lifePremium");
		               String sum = pc.get("sum");
		               
		               if(pc.get("policyNo").startsWith("9")){
		            	   
		            	   // no sum or premium on the policy: take them from the application
		            	   if( M.itis(sum,'0') || M.itis(premium,'0') ){
		            		   // The application comes from splitting referenceNo into a
		            		   // four-character yymm and the rest. If none is found, the zero sum
		            		   // and premium stay.
		            		   app  = unw.getDmapplicationYYMMRecordByApplicationNo(user, ms.get("referenceNo").substring(0,4),ms.get("referenceNo").substring(4));
		                       if(app != null){
		                    	   sum = app.get("lifeSum");
		                    	   premium=M.addnum(app.get("lifePremium"),app.get("riderPremium"));
		                       }
		            	   }
		            	   	           
		               }
						
						
						String firstYear = SMFunction.getPremiumFlag( pc.get("policyNo"), pc.get("effectiveDate"), pc.get("payPeriod"));
						String cusName = DMUtility.preNameFormat(ms.get("preName"))+" "+ms.get("firstName")+"  "+ms.get("lastName");
						Vector vClaim = sp.getData(pc.get("policyNo"),startDate,endDate,policyType);
						if(vClaim.size() != 0){
							for(int z = 0; z < vClaim.size(); z++){
								String arr[] = (String[])vClaim.get(z);
								String claimDate = arr[0].trim();
								String claimPremium = arr[1].trim();
								String refundPremium = arr[2].trim();
								String remark = arr[3].trim();
								String resultDate = arr[4].trim();
								String status = arr[5].trim();
								
								// Row order: claim date, policy number, name, plan, effective
								// date, sum, premium, branch, claim premium, refund premium,
								// remark, status, premium flag, insured age, result date.
								String[] data = {claimDate,pc.get("policyNo"),cusName,pc.get("planCode"),pc.get("effectiveDate"),sum,premium,pc.get("branch"),claimPremium,refundPremium,remark,status,firstYear,pc.get("insuredAge"),resultDate}; 
								vtemp.add(data);
							}
						}
					}
				}
			}
		}
		System.out.println("policyNo Total Master: "+policyCheck+"|"+vtemp.size()+"|"+M.itoc(policyAmt));
		// vdata always has two elements: the row Vector, then policyAmt as a string.
		vdata.add(vtemp);
		vdata.add(M.itoc(policyAmt));
		return vdata;
	}
	
}
