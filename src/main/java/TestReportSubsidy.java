/*
 * Lists branch 799 policies on the three plan codes BI01, BE01 and BW01 over a range of months,
 * writing colon-separated lines with no premium calculation. Each month's daily table is scanned
 * from a day key. Each match is enriched by chained lookups in the application, submission,
 * distributor, policy master and address tables. The policy master lookup also supplies the policy
 * status and insured age. Creating the object runs the whole report.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.DateInfo;
import utility.underwrite.UNW;

public class TestReportSubsidy {

	public static void main(String args[]) {
		// Only start date and end date are read from the arguments; fewer than two throws before
		// anything opens.
		new TestReportSubsidy(args[0],args[1]);
	}

	String st = "";
	String ft = "";

	TestReportSubsidy(String s,String f) {

		st = s;
		ft = f;

		readData(st,ft);

	}

	public void readData(String st,String ft) {

		try {

			System.out.println("st : "+st);
			System.out.println("ft : "+ft);

			// The first six characters form the month and the remainder the day key, which is the
			// scan start in every month.
			String yyyymm = st.substring(0,6);
			String dd = st.substring(6);

			Mrecord nbapplication = Masic.opens("nbapplication@cbranch");
			nbapplication.start(3);
			Mrecord dsubmit = Masic.opens("dsubmit@cbranch");
			dsubmit.start(1);
			Mrecord distributor = Masic.opens("distributor@cunderwrite");
			Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
			Mrecord address = Masic.opens("address@mstperson");

			// The file name is fixed and gets the start month, so all months go into one file.
			FileOutputStream fileout = new FileOutputStream("subsidy"+yyyymm+".csv");

			// Continues while the current month is not later than the end date's month, as
			// compared by M.cmps.
			while(M.cmps(yyyymm,ft.substring(0,6))<=0) {

				Mrecord daily = Masic.opens("daily"+yyyymm+"@cunderwrite");
				daily.start(2);

				System.out.println("yyyymm : "+yyyymm);

				boolean found = daily.equalGreat(dd);

				int count = 0;
				
				String yearDisplay = yyyymm.substring(0,4);
				String monthDisplay = yyyymm.substring(4);

				String statuss = "";
				String policydate = "";
				String salesID = "";
				String parentID = "";
				String agentName = "";
				String policyNo = "";
				String branchName = "";
				String branchNo = "";
				String planName = "";
				String dueDate = "";
				String payDate = "";
				String status1 = "";
				String insuredAge = "";
				String contactAddress[] = {"",""};
				String product = "";
				String lifeSum = "";
				String lifePremium = "";
				String rider1 = "";
				String rider1NB = "";
				String rider1NA = "";
				String rider2 = "";
				String rider2NB = "";
				String rider2NA = "";
				String policyDate = "";
				String insuredSex = "";
				String rider3 = "";

				while(found) {

					// Keeps a record only if its branch is 799 and its plan code is one of the
					// three listed.
					if((daily.get("branch").compareTo("799")==0) && ((daily.get("planCode").compareTo("BI01")==0)||(daily.get("planCode").compareTo("BE01")==0)||(daily.get("planCode").compareTo("BW01")==0))) {

						System.out.println("----------"+daily.get("policyDate")+" "+daily.get("planCode"));
						policyNo = daily.get("policyNo");
						// The plan name below is set only when the application lookup matches;
						// deeper lookups each depend on the one before.
						if(nbapplication.equal(policyNo)) {
							String temporaryPolicyNo = nbapplication.get("tempPolicyNo");
							salesID = nbapplication.get("salesID");
							if(dsubmit.equal(temporaryPolicyNo)) {
								if(distributor.equal(salesID)) {
									parentID = distributor.get("parentStrID");
									agentName = distributor.get("preName")+" "+distributor.get("firstName")+" "+distributor.get("lastName");
									branchName = getBranchName(parentID);
									// Characters seven to nine of the parent ID; a parent ID
									// shorter than nine characters throws and ends the run.
									branchNo = parentID.substring(6,9);
									if(ordmast.equal(policyNo)) {
										// Status and insured age come only from a matching policy
										// master record reached through the full chain.
										status1 = ordmast.get("policyStatus1");
										insuredAge = ordmast.get("insuredAge");
										dueDate = ordmast.get("dueDate");										
										if(address.equal(ordmast.get("contactAddressID"))) {
											contactAddress = UNW.format2LineAddress(address.get("address"),address.get("tumbon"),address.get("zipCode"));
										}
									}
								}
							}

							if(daily.get("planCode").compareTo("BI01")==0) {
								planName = M.stou("\u00e0\u00b5\u00d2\u00bf\u00d5\u00ea\u00b4\u00c3\u00ec 10/5");
							}
							else if(daily.get("planCode").compareTo("BE01")==0) {
								planName = M.stou("\u00b5\u00d0\u00ce\u00ec\u00ab\u00d5\u00b9 20/20");
							}
							else if(daily.get("planCode").compareTo("BW01")==0) {
								planName = M.stou("\u00cd\u00d2\u00c1\u00d2\u00b9\u00d5 90/20");
							}
						}

						System.out.println("policyNo "+policyNo+" "+agentName+" "+salesID+" "+parentID+" "+branchNo+" "+branchName);

						// Unlike the other reports, the line starts with branch number and name
						// and carries status and insured age; it is written whether or not lookups
						// matched.
						fileout.write(M.utos(branchNo+":"+branchName+":"+daily.get("policyNo")+":"+status1+":"+daily.get("insuredName")+":"+daily.get("idNo")+":"+insuredAge+":"+daily.get("planCode")+" "+planName+":"+daily.get("lifeSum")+":"+daily.get("lifePremium")+":"+DateInfo.formatDate(1,dsubmit.get("payDate"))+":"+DateInfo.formatDate(1,dueDate)+":"+agentName+":"+contactAddress[0]+contactAddress[1]+"\n"));
	
						count++;

					}

					found = daily.next();

				}

				yyyymm = DateInfo.nextMonth(yyyymm);
			}
		}
		catch(Exception e) {
			System.out.println("ERROR : "+e.getMessage());
		}
	}

	/**
	 * Looks up the parent ID in a new distributor handle set with start(3); it returns firstName,
	 * or an empty string when no record matches.
	 */
	public String getBranchName(String parentID) {
		Mrecord distributor = Masic.opens("distributor@cunderwrite");
		distributor.start(3);
		String name = "";
		if(distributor.equal(parentID)) {
			name = distributor.get("firstName");
		}
		return name;
	}
}
