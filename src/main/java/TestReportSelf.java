/*
 * Builds a colon-separated report of policies sold under branch 799 with plan code p, covering
 * each month from the start date's month to the end date's month. Each month's daily table is read
 * from a day key onward. Every matching record is followed through application, submission,
 * distributor, policy master and address lookups to collect agent, branch, due date and contact
 * address. The premium is multiplied by rate r and split into net and 7% VAT. All work happens
 * during construction.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.DateInfo;
import utility.underwrite.UNW;

public class TestReportSelf {

	public static void main(String args[]) {
		// Needs start date, end date, plan code and rate as the first four arguments; missing ones
		// throw immediately.
		new TestReportSelf(args[0],args[1],args[2],args[3]);
	}

	String st = "";
	String ft = "";

	TestReportSelf(String s,String f,String p,String r) {

		st = s;
		ft = f;

		readData(st,ft,p,r);

	}

	public void readData(String st,String ft,String p,String r) {

		try {

			System.out.println("st : "+st);
			System.out.println("ft : "+ft);

			// Splitting after six characters gives the month and the day key; the day key limits
			// where the scan starts in each month, including later ones.
			String yyyymm = st.substring(0,6);
			String dd = st.substring(6);

			Mrecord nbapplication = Masic.opens("nbapplication@cbranch");
			nbapplication.start(3);
			Mrecord dsubmit = Masic.opens("dsubmit@cbranch");
			dsubmit.start(1);
			Mrecord distributor = Masic.opens("distributor@cunderwrite");
			Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
			Mrecord address = Masic.opens("address@mstperson");

			// Named from the start month before the loop, so records from every month in the range
			// accumulate here.
			FileOutputStream fileout = new FileOutputStream(p+"-"+yyyymm+".csv");

			// Stops after the month equal to the end date's first six characters; if the end is
			// earlier, the file stays empty.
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
				String policyDate = "";
				String insuredAge = "";
				String insuredSex = "";
				String product = "";
				String contactAddress[] = {"",""};

				while(found) {

					if((daily.get("branch").compareTo("799")==0) && (daily.get("planCode").compareTo(p)==0)) {

						System.out.println("----------"+daily.get("policyDate")+" "+daily.get("planCode"));
						policyNo = daily.get("policyNo");
						// A lookup only runs when the previous one matched, carrying the temporary
						// policy number, sales ID and parent ID down the chain.
						if(nbapplication.equal(policyNo)) {
							String temporaryPolicyNo = nbapplication.get("tempPolicyNo");
							salesID = nbapplication.get("salesID");
							if(dsubmit.equal(temporaryPolicyNo)) {
								if(distributor.equal(salesID)) {
									parentID = distributor.get("parentStrID");
									agentName = distributor.get("preName")+" "+distributor.get("firstName")+" "+distributor.get("lastName");
									branchName = getBranchName(parentID);
									// The branch number is characters seven to nine of the parent
									// ID; shorter IDs throw and the catch ends the report.
									branchNo = parentID.substring(6,9);
									if(ordmast.equal(policyNo)) {
										dueDate = ordmast.get("dueDate");
										if(address.equal(ordmast.get("contactAddressID"))) {
											contactAddress = UNW.format2LineAddress(address.get("address"),address.get("tumbon"),address.get("zipCode"));
										}
									}
								}
							}
						}

						// Only these three plan codes receive a plan name; any other p leaves
						// planName empty.
						if(p.compareTo("BI01")==0) {
							planName = M.stou("\u00e0\u00b5\u00d2\u00bf\u00d5\u00ea\u00b4\u00c3\u00ec 10/5");
						}

						if(p.compareTo("BE01")==0) {
							planName = M.stou("\u00b5\u00d0\u00ce\u00ec\u00ab\u00d5\u00b9 20/20");
						}

						if(p.compareTo("BW01")==0) {
							planName = M.stou("\u00cd\u00d2\u00c1\u00d2\u00b9\u00d5 90/20");
						}

						System.out.println("policyNo "+policyNo+" "+agentName+" "+salesID+" "+parentID+" "+branchNo+" "+branchName);

						// premium scaled by the rate, then split into net amount and 7% VAT
						String lifePremiumAdjusted = M.multiply(daily.get("lifePremium"),r,2);
						// Example: adjusted premium 2140.00 gives net 2140.00 × 100 / 107 =
						// 2000.00, VAT 140.00 and total 2140.00.
						String subTotal = M.divide(M.multiply(lifePremiumAdjusted,"100",2),"107",2);
						String vat = M.multiply(subTotal,"0.07",2);
						String grandTotal = M.addnum(subTotal,vat);

						fileout.write(M.utos(daily.get("policyNo")+":"+daily.get("insuredName")+":"+daily.get("idNo")+":"+daily.get("planCode")+" "+planName+":"+daily.get("lifeSum")+":"+daily.get("lifePremium")+":"+lifePremiumAdjusted+":"+subTotal+":"+vat+":"+grandTotal+":"+DateInfo.formatDate(1,dsubmit.get("payDate"))+":"+DateInfo.formatDate(1,dueDate)+":"+agentName+":"+""+":"+""+":"+branchNo+":"+branchName+":"+contactAddress[0]+contactAddress[1]+"\n"));
	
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
	 * Uses a separate distributor handle prepared with start(3) to find the parent ID; it returns
	 * firstName, or an empty string if not found.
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
