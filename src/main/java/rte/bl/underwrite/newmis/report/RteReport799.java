/*
 * Builds a temporary report table of "C795" sales orders that fall due in a given month and belong
 * to branch 034, 066 or 799. execute opens the four record files and passes the month to
 * searchProcess. searchProcess walks ordmast from the "C795" key, checks the month, finds the
 * branch through distributor, sums rider premiums and inserts one row per match. The opened
 * Mrecord fields are shared state: searchProcess needs execute to have opened them, and it closes
 * them itself. The Result carries the temp table name, column names and column sizes.
 */
package rte.bl.underwrite.newmis.report;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;

public class RteReport799 implements Task{
	TempMasicFile tmp; 
	Result result;
	Mrecord ord,dis,rid,fis;
	
	/**
	 * Input must be an Object array holding a command name and then the pay month. Any other
	 * command leaves result as it was, which is null on a fresh instance. Any exception, including
	 * a bad cast or a missing element, becomes a Result with the message and status -1.
	 */
	public Result execute(Object input) {
		try{
			ord = CFile.opens("ordmast@mstpolicy");
			// The scan below stops at the first record without the "C795" prefix, so it relies on
			// this key keeping those records together.
			ord.start(3);
			dis = CFile.opens("distributor@cunderwrite");
			rid = CFile.opens("rider@mstpolicy");
			fis = CFile.opens("firstissue@mstpolicy");
			
			Object[] objArr = (Object[])input;
			if (objArr[0].equals("searchProcess")) {
				result = searchProcess((String)objArr[1]);	
			}	
		}catch (Exception e) {
			result = new Result(e.getMessage(),-1);
		}
		return result;
	}
	
	public Result searchProcess(String payMonth) throws Exception {
		System.out.println("====>> searchProcess " + payMonth); 
		
		String[] columnNames = new String[] {"policyNo","planCode","sum","lifePremium","riderPremium","payPeriod","effectiveDate","payDate","branch","rpNo"};
		int[] columnSizes = new int[] {8,4,9,9,9,4,8,8,3,12};
		// Widths pair with columnNames by index. The temp file is keyed on branch, then payPeriod,
		// then rpNo.
		tmp = new TempMasicFile("rptcunw",columnNames,columnSizes);
		tmp.keyField(false,false,new String[]{"branch","payPeriod","rpNo"});
		tmp.buildTemp();
		System.out.println("==>> buildTemp");
		
		// equalGreat positions on the first key at or above "C795".
		boolean found = ord.equalGreat("C795");
		while(found){
			
			if(ord.get("salesID").substring(0,4).equals("C795")){
				String salesID = ord.get("salesID").substring(0,4).trim();
				String payDate = ord.get("payDate").substring(0,6).trim();
				
				String payPeriod = ord.get("payPeriod").substring(0,2).trim();
				System.out.println("---->> salesID : " + salesID + ", policyNo : " + ord.get("policyNo")+ ", payPeriod : " + ord.get("payPeriod"));
				
				// first period is matched on the policy date, later periods on the pay date
				boolean check = false;	
				if(payPeriod.equals("01")){
					if(fis.equal(ord.get("policyNo"))){
						System.out.println("policyNo : " + fis.get("policyNo")+", policyDate : " + fis.get("policyDate"));
						
						// payMonth is compared with the first six characters of the stored date,
						// so it must use the same six-character leading format.
						if(payMonth.equals(fis.get("policyDate").substring(0,6))){
							check = true;
						
						}
					}
				}else{
					System.out.println("policyNo : " + ord.get("policyNo")+", payDate : " + ord.get("payDate"));
					if(payMonth.equals(payDate)){
						check = true;
					}
				}
				if(check){
					System.out.println("payDate ok");
					String branch = "";
					if(dis.equal(ord.get("salesID"))){
						// Characters 1 to 3 of parentStrID form the branch, so "X034..." gives
						// "034".
						branch = dis.get("parentStrID").substring(1,4).trim();
						System.out.println("parentStrID : " + branch);
						if(branch.equals("034") || branch.equals("066") || branch.equals("799")){
							String policyNo = ord.get("policyNo");
							
							String riderPremium = "0";
				    		// Rider rows for this policy are summed with M.addnum, starting at the
				    		// first key at or above policyNo and stopping when policyNo changes.
				    		// If there are no riders, the value stays "0".
				    		boolean	foundRider = rid.equalGreat(policyNo);
				    		while(foundRider){
				    			
				    			if(rid.get("policyNo").equals(policyNo)){
				    				riderPremium = M.addnum(riderPremium,rid.get("riderPremium"));
				    				foundRider = rid.next();
				    			}else{
				    				break;
				    			}
				    		}
							tmp.set("policyNo",policyNo);
							tmp.set("planCode",ord.get("planCode"));
							tmp.set("sum",ord.get("sum"));
							tmp.set("lifePremium",ord.get("lifePremium"));
							tmp.set("riderPremium",riderPremium);
							tmp.set("payPeriod",ord.get("payPeriod"));
							tmp.set("effectiveDate",ord.get("effectiveDate"));
							tmp.set("payDate",ord.get("payDate"));
							tmp.set("branch",branch);
							tmp.set("rpNo",ord.get("rpNo"));
							tmp.insert();
							System.out.println("insert policyNo : " + ord.get("policyNo") + ", branch : " + branch);
						}
					}
				}
			}else{
				break;
			}
			
			found = ord.next();
		}
		// The shared records are closed here, so execute must reopen them before another search.
		ord.close();
		dis.close();
		rid.close();
		fis.close();
		result= new Result(new Object[]{tmp.name(),columnNames,columnSizes},0);
		return result;
	}
}
