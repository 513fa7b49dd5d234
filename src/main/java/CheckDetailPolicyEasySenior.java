import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;

public class CheckDetailPolicyEasySenior {
	Mrecord ord ; 
	Mrecord ms  ; 
	Mrecord cm  ;
	TempFile tmp;

	/**
	 * Opens the three files and then runs searchData; any failure, including while opening, is
	 * printed and leaves the object partly set up.
	 */
	CheckDetailPolicyEasySenior(){
		try {
			ord = Masic.opens("");
			ms  = Masic.opens("");
			cm  = Masic.opens("");
			searchData();
		}catch( Exception error) {
			System.out.println("Error : "+error.getMessage());
		}
	}

	/**
	 * Totals are numeric strings that start at "0" and grow through M.addnum; ms rows with no
	 * matching ord record add nothing.
	 */
	private void searchData() throws Exception {
		String policy = "0";
		String sumIns = "0";
		String preIns = "0";

		boolean found = ms.first();
		while(found) {
			if (ms.get("planCode").trim().compareTo("")==0) {
				if( ord.equal(ms.get("policyNo"))) {
					System.out.println("PolicyNo : "+ms.get("policyNo")+" planCode : "+ms.get("planCode"));
					policy = M.addnum(policy,"1");
					sumIns = M.addnum(sumIns,ord.get("sum"));
					preIns = M.addnum(preIns,ord.get("lifePremium"));
				}
			}
			found = ms.next();
		}
		System.out.println("policy : "+policy+" sum : "+sumIns+" premium : "+preIns);
	}
	private void searchDetail() throws Exception {
		boolean found = ms.first();
		while(found) {
			if (PlanType.isEasySenior(ms.get("planCode"))) {
				String y = ms.get("effectiveDate").substring(0,4);
				System.out.println("PolicyNo : "+ms.get("policyNo")+" year : "+y+" planCode : "+ms.get("planCode"));
				// Years are four-character strings, so string order matches number order: 2554
				// passes and 2557 fails.
				if(y.compareTo("2553")>=0&&y.compareTo("2556")<=0) {
					if( ord.equal(ms.get("policyNo"))) {
						System.out.println("PolicyNo : "+ms.get("policyNo")+" year : "+y+" status : "+ord.get("policyStatus1"));
						String claim = "0";
						// The claim record found may belong to another policy, so its policy
						// number is checked again before the claim counts.
						if (cm.equalGreat(ms.get("policyNo")+"")) {
							System.out.println("claimType : "+cm.get("claimType")+""+cm.get("")+" PolicyNo : "+cm.get("policyNo"));
							if (cm.get("claimType").compareTo("")==0&&cm.get("")
								.compareTo("")==0) {
								if (cm.get("policyNo").compareTo(ms.get("policyNo"))==0) {
									claim = "1";
								}
							}
						}	
						// The same check runs again only when the first found no claim, so claim
						// stays 0 or 1 for each policy.
						if(!claim.equals("1")) {
						System.out.println("claim = "+claim);
						if (cm.equalGreat(ms.get("policyNo")+"")) {
							System.out.println("claimType : "+cm.get("claimType")+""+cm.get("")+" PolicyNo : "+cm.get("policyNo"));
							if (cm.get("claimType").compareTo("")==0&&cm.get("")
								.compareTo("")==0) {
								if (cm.get("policyNo").compareTo(ms.get("policyNo"))==0) {
									claim = "1";
								}
							}
						}
						}
						String have = "0";
						String notHave = "0";
						// have and notHave are each 0 or 1 from the first letter of the status, so
						// a policy adds at most one to either counter.
						if (ord.get("policyStatus1").charAt(0)=='I') {
							have = "1";
						}
						if (ord.get("policyStatus1").charAt(0)=='L') {
							notHave = "1";
						}
						System.out.println("claim : "+claim+" haveI : "+have+""+notHave);
						// Rows exist only for 2553 to 2556, matching the year filter above.
						if(tmp.equal(y)) {
							tmp.set("policyAmt",M.addnum(tmp.get("policyAmt"),"1"));
							tmp.set("premium",M.addnum(tmp.get("premium"),ord.get("lifePremium")));
							tmp.set("have",M.addnum(tmp.get("have"),have));
							tmp.set("",M.addnum(tmp.get(""),notHave));
							tmp.set("claim",M.addnum(tmp.get("claim"),claim));
							tmp.update();
						}
					}
				}
			}
			found = ms.next();
		}
	}
	/**
	 * Defines a temp file with six fields keyed on year and seeds one zeroed row per year, so
	 * searchDetail can update rows without inserting.
	 */
	private void setTempFile() throws Exception {

		String fieldName[] = {  "year"		
								,"policyAmt"
								,"premium"
								,"have"
								,""
								,"claim"
								};
		int mode[] = { };
		tmp = new TempFile(fieldName,mode);
		tmp.setNoOfKey(1);
		tmp.setKey(0,new String[]{	 "year"								
									}	
		);
		String year[] = {"2553","2554","2555","2556"};
		for(int i=0;i<year.length;i++) {
			tmp.newRecord();
			tmp.set("year",year[i]);
			tmp.set("policyAmt","0");
			tmp.set("premium","0");
			tmp.set("have","0");
			tmp.set("","0");
			tmp.set("claim","0");
			tmp.add();
		}
	}

	public static void main(String arg[]) {
		new CheckDetailPolicyEasySenior();
	}
}
