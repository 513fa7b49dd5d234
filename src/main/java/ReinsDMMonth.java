/*
 * Marks branch 801 DM PA renewals for one period. A submission qualifies when its payPeriod has
 * "01" in its third and fourth characters, its policy is in ordmast and dmMaster, and it is not
 * yet in the current system year's dmrenewpa file. Each one gets a renewal record, a dmapplication
 * update and a new dmMaster effective date. The period comes from the first argument, and the
 * process exits with 0 on success or 1 after printing the error message. reinsPAPolicy builds the
 * renewal in the rekp buffer and hands a copy to insertDMFile, which opens and closes its own file
 * handles on each call.
 */
import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.support.DateInfo;

class ReinsDMMonth{
	
	ReinsDMMonth(String period)throws Exception{
		reinsPAPolicy(period);
	}
	
	public static void main(String args[]){
		try{
			DateInfo.sysDate();
			new ReinsDMMonth(args[0]);
			System.exit(0);
		}catch(Exception ex){
			System.out.println("Err "+ex.getMessage());
			System.exit(1);
		}
	}
	
	void reinsPAPolicy(String period)throws Exception{
			//reinsPA
		System.out.println("Run at data  period = "+period);
		Mrecord dsubmit = Masic.opens("dsubmit@cbranch");
		dsubmit.start(3);

		Mrecord dmRenew = Masic.opens("dmrenewpa"+DateInfo.sysDate().substring(0,4)+"@cunderwrite");
		Mrecord rekp = Masic.opens("rekpfile@cunderwrite");	
		Mrecord dmMaster  = Masic.opens("dmmaster@cunderwrite");
		
		Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
		// Starting strictly after "801" plus the period means a record whose key equals that
		// string exactly is not visited; the loop ends at the first record outside branch 801 or
		// the period.
		boolean pf = dsubmit.great("801"+period);
		while (pf && dsubmit.get("forBranch").compareTo("801")==0 && dsubmit.get("payDate").substring(0,6).compareTo(period)==0){
			if (ordmast.equal(dsubmit.get("tempPolicyNo"))){
			if (  PlanType.isDMPAPlan(dsubmit.get("planCode")) 
				  && (dsubmit.get("payPeriod").substring(2,4).compareTo("01")==0)) {
					
					if (!dmRenew.equal(dsubmit.get("tempPolicyNo"))){
						if (dmMaster.equal(dsubmit.get("tempPolicyNo"))){
							System.out.println( dsubmit.get("tempPolicyNo")+" "+dsubmit.get("payPeriod"));
							rekp.set('0');
							rekp.set("policyNo",dsubmit.get("tempPolicyNo"));
							rekp.set("branch",dsubmit.get("forBranch"));
							String effectiveDate = ""+(M.dec(M.addnum(ordmast.get("effectiveDate").substring(0,4),ordmast.get("payPeriod").substring(0,2))))+ordmast.get("effectiveDate").substring(4);
							// For a 29 February start, the day becomes the length of February in
							// the renewal year, looked up from the first of that month.
							if (ordmast.get("effectiveDate").substring(4,8).compareTo("0229")==0){
								int days = DateInfo.daysInMonth(effectiveDate.substring(0,6)+"01");
								effectiveDate = effectiveDate.substring(0,6)+M.setlen(M.itoc(days),2);
							}
							rekp.set("effectiveDate",effectiveDate);
							rekp.set("planCode",ordmast.get("planCode"));
							// insuredAge is combined with the first two characters of payPeriod,
							// the same way the effective year is derived.
							rekp.set("age",M.setlen(M.dec(M.addnum(ordmast.get("insuredAge"),ordmast.get("payPeriod").substring(0,2))),2));
							rekp.set("premium",dsubmit.get("premium") );
							rekp.set("flag","N");
							rekp.set("receipt",ordmast.get("rpNo"));
							
							System.out.println("IS DM RENEW 01 At Branch");
							rekp.set("policyDate",ordmast.get("payDate"));
							System.out.println(rekp.get("policyNo")+" "+rekp.get("effectiveDate")+" "+dsubmit.get("payPeriod")+" "+rekp.get("receipt"));									
							insertDMFile(rekp.copy(),dmMaster.get("referenceNo").substring(0,4));
						if (dmMaster.equal(rekp.get("policyNo"))){
							
								dmMaster.set("effectiveDate",rekp.get("effectiveDate"));
								dmMaster.update();
							}
					}						
				}
			}
				}
		pf = dsubmit.next();
		}
	}
	
	void insertDMFile(Record rec,String yymm){
		// Output file year follows the system date, as does the duplicate check against
		// dmrenewpa in reinsPAPolicy.
		Mrecord dmRenew = Masic.opens("dmrenewpa"+DateInfo.sysDate().substring(0,4)+"@cunderwrite");
		Mrecord dmApp = Masic.opens("dmapplication"+yymm+"@cunderwrite");
		dmApp.start(1);
		String vars[] = {"policyNo","policyDate","branch","effectiveDate","planCode","premium","flag","bookNo"};
		// After blanking, eight fields come from rec; flag and bookNo are then replaced by fixed
		// values, and rpNo, insuredAge and yymm are filled from the receipt, age and file period.
		dmRenew.set(' ');
		for (int i=0;i<vars.length;i++){
			dmRenew.set(vars[i],rec.get(vars[i]));
		}
		dmRenew.set("flag","Y");
		dmRenew.set("pFlag","1");
		dmRenew.set("bookNo","01010");
		dmRenew.set("rpNo",rec.get("receipt"));
		dmRenew.set("insuredAge",rec.get("age"));
		dmRenew.set("yymm",yymm);
		
		System.out.println("insert dmrenewpa");
		dmRenew.insert();

		//update to dmapp
		if (dmApp.equal(rec.get("policyNo"))){
			dmApp.set("effectiveDate",rec.get("effectiveDate"));
			dmApp.update();
		}

		dmRenew.close();
		dmApp.close();

	}
}
