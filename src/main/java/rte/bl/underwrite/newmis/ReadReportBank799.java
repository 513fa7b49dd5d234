/*
 * Builds report rows for branch 795 sales of plans BI01, BE01 and BW01, one String[] per daily
 * record. readData walks one daily table per month from the start month to the finish month. It
 * adds application, payment, agent, branch, address and bank-employee data from other tables to
 * each record and computes premium splits. Rows accumulate in the field v, which is never cleared,
 * so a second result call on the same instance also returns the earlier rows.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.support.DateInfo;
import utility.underwrite.UNW;

public class ReadReportBank799 extends Mrte {



	public boolean paramOK(Object oP) {
		// result reads s[0] and s[1], so two strings are needed: a start date and a finish date,
		// each beginning with yyyymm.
		return CheckParam.checkStringArray(oP, 2);
	}

	String st = "";
	String ft = "";
	Vector v = new Vector();


	public Object result(Object o) {
		String s[] = (String[]) (String[]) o;
		this.st = s[0];
		this.ft = s[1];
		v = (Vector) readData(st,ft);

		return (Vector)v;
	}


	public Vector readData(String tt,String ft) {
	try{

		System.out.println("st : "+tt);
		System.out.println("ft : "+ft);
		// The first six characters pick the month table, and the rest of the start date is the
		// first key read in it; the finish date's day part is never used.
		String yyyymm = tt.substring(0, 6);
		String dd = tt.substring(6);

		Mrecord nb = Masic.opens("nbapplication@cbranch");
		nb.start(3);
		Mrecord ds = Masic.opens("dsubmit@cbranch");
		ds.start(1);
		Mrecord distributor = Masic.opens("distributor@cunderwrite");
		Mrecord distributoremployee = Masic.opens("distributorEmployee@cunderwrite");
		Mrecord ord = Masic.opens("ordmast@mstpolicy");
		Mrecord address = Masic.opens("address@mstperson");
		Mrecord newApp = Masic.opens("nbnewappfield@cbranch");
		Mrecord brafile = Masic.opens("branchdetail@cumis");
		Mrecord channelPayment = Masic.opens("channelpayment@cunderwrite");
		Mrecord employeeIbank = Masic.opens("employeeIbank@cumis");



		// Months are compared through M.cmps on their yyyymm text; if the start month is after the
		// finish month, no table is opened and v comes back unchanged.
		while (M.cmps(yyyymm, ft.substring(0, 6)) <= 0) {
			Mrecord daily = Masic.opens("daily" + yyyymm + "@cunderwrite");
			daily.start(2);
			System.out.println("yyyymm : " + yyyymm);

			int i = 0;
			yyyymm.substring(0, 4);
			yyyymm.substring(4);

			String branchName = "";
			String policyNo = "";
			String tempPolicyNo = "";
			String payinNo = "";

			String tempRPNo ="";
			String payerName = "";
			String payerAddress = "";
			String feeCode = "";
			String feePrefix = "";
			String salesID = "";
			String branchCode = "";
			String preName = "";
			String firstName = "";
			String lastName = "";
			String agentName = "";
			String agentStr = "";
			String distributorStr = "";
			String parentStr = "";
			String brancheName = "";
			String branchNamePosition = "";
			String planCode = "";
			String dueDate = "";
			String payDate = "";
			String premRecAddress = "";
			String premRecZipCode = "";
			String positionName = "";
			String positionCode = "";
			String distributorPosStr = "";
			String[] txtAddress = {"",""};
			String brcodeName = "";
			String agentCodePosition = "";
			String bkEmpID ="";
			String bkNewEmpID = "";
			String bkEmpName = "";
			String bkLicenseNo = "";
			String accurPosition = "";
			String lifePrem = "";
			String prem = "";
			String vat = "";
			String sNert = "";
			String stripBe = "";
			String stripBi = "";
			String datePayment ="";
			String gName ="";
			String dName ="";

			String amountPayin = "";
			String bkEmpPosition = "";
			String newBkEmpID = "";
			String licenseNo ="";
			String religion ="";


			// The first month's scan begins at key dd, the day taken from the start date; later
			// months begin at their first day. Each runs to the end of that table.
			for(boolean be = daily.equalGreat(dd);be;be = daily.next()){
			String tempNewEmpID = "";
			String tempLicenseNo = "";
			if((daily.get("branch").compareTo("795")==0)&&
				((daily.get("planCode").compareTo("BI01")==0)||(daily.get("planCode").compareTo("BE01")==0)||(daily.get("planCode").compareTo("BW01")==0))){

					policyNo = daily.get("policyNo");
					agentName = ""; branchCode = ""; branchName = ""; brcodeName = ""; dueDate = ""; payDate = "";
					txtAddress = new String[]{"",""};

					System.out.println("------------- "+daily.get("policyDate")+" "+daily.get("planCode")+" "+policyNo);


				  if(nb.equal(policyNo)){
					tempPolicyNo = nb.get("tempPolicyNo");
					// payinNo is tempRpNo from index 5 on, passed through M.setlen with 8. A
					// tempRpNo shorter than five characters throws here and ends the whole scan
					// through the outer catch.
					payinNo = M.setlen(nb.get("tempRpNo").substring(5),8);
					salesID= nb.get("originSalesID");

					if(newApp.equal(tempPolicyNo)){
						religion = newApp.get("religion");
					}

					if (ds.equal(tempPolicyNo)){
					payDate = ds.get("payDate");
					if(distributor.equal(salesID)){
					System.out.println("branchCode === "+distributor.get("parentStrID"));

						branchCode = distributor.get("parentStrID");
						agentName = distributor.get("preName")+" "+distributor.get("firstName").trim()+" "+distributor.get("lastName").trim();
						branchName = getBranchName(branchCode);
						// brcodeName is characters 6 to 8 of parentStrID; a code shorter than nine
						// characters throws here, and readData ends with the rows gathered so far.
						brcodeName = branchCode.substring(6,9);

						 if(brafile.equal(brcodeName)){

						   dName = brafile.get("dName");
						   gName = brafile.get("gName");

						 }

						if(ord.equal(policyNo)){
							dueDate = ord.get("dueDate");
							if (address.equal(ord.get("contactAddressID"))){
								txtAddress = UNW.format2LineAddress(address.get("address"),address.get("tumbon"), address.get("zipCode"));
							}
						}
					}
				}

			System.out.println("payinNo -*-*-*-*--*-*-*- "+payinNo);

			// bank employee who took the pay-in
			for(boolean b2 = channelPayment.equalGreat("066"+payinNo);(b2&& M.setlen(channelPayment.get("payinNo"),8).compareTo(payinNo)==0);b2 = channelPayment.next()){

				bkEmpID = channelPayment.get("bkEmpID");
			if(employeeIbank.equal("066"+bkEmpID)){
			tempNewEmpID = employeeIbank.get("newEmpID");
			tempLicenseNo = employeeIbank.get("licenseNo");
			System.out.println("+-+-+-+-+-+-+-+-+- "+tempNewEmpID + " "+tempLicenseNo);
				}

			}

			}







		// The branch filter admits only these three plans, so exactly one branch runs and every
		// premium value is recomputed for each row. BI01 uses 0.065, 0.021 and 0.014; BE01 and
		// BW01 share 0.195, 0.063 and 0.042 and differ only in the plan label.
		if((daily.get("planCode")).compareTo("BI01")==0){

									sNert = daily.get("lifePremium");
									// prem is lifePremium taken through M.multiply with the plan
									// factor and 100, then M.divide with 107. vat is prem through
									// M.multiply with 0.07, and lifePrem is M.addnum of prem and
									// vat.
									sNert = M.multiply(M.multiply(sNert,"0.065",2),"100",2);
									sNert = M.divide(sNert,"107",2);
									prem = sNert;

									vat =  M.multiply(sNert,"0.07",2);

									lifePrem = M.addnum(sNert,vat,2);
									// stripBe and stripBi repeat these steps with their own
									// factors, starting again from lifePremium rather than from
									// prem.
									stripBe = M.multiply( M.multiply((daily.get("lifePremium")),"0.021",2) ,"100",2);
									stripBe = M.divide(stripBe, "107",2);
									stripBe = M.addnum(stripBe,M.multiply(stripBe,"0.07",2),2);
									stripBi = M.multiply(M.multiply((daily.get("lifePremium")),"0.014",2) ,"100",2);
									stripBi = M.divide(stripBi, "107",2);
									stripBi = M.addnum(stripBi,M.multiply(stripBi,"0.07",2),2);

									planCode = M.stou("TFT11001 : \u00e0\u00b5\u00d2\u00bf\u00d5\u00ea\u00b4\u00c3\u00ec 10/5") ;


									}else if((daily.get("planCode")).compareTo("BE01")==0){

									sNert = daily.get("lifePremium");

									sNert = M.multiply(M.multiply(sNert,"0.195",2),"100",2);
									sNert = M.divide(sNert,"107",2);

									prem = sNert;

									vat =  M.multiply(sNert,"0.07",2);

									lifePrem = M.addnum(sNert,vat,2);

									stripBe = M.multiply( M.multiply((daily.get("lifePremium")),"0.063",2) ,"100",2);
									stripBe = M.divide(stripBe, "107",2);
									stripBe = M.addnum(stripBe,M.multiply(stripBe,"0.07",2),2);

									stripBi = M.multiply(M.multiply((daily.get("lifePremium")),"0.042",2) ,"100",2);
									stripBi = M.divide(stripBi, "107",2);
									stripBi = M.addnum(stripBi,M.multiply(stripBi,"0.07",2),2);

									planCode = M.stou("TFT11002 : \u00b5\u00d0\u00ce\u00ec\u00ab\u00d5\u00b9 20/20") ;


								}else if((daily.get("planCode")).compareTo("BW01")==0){

									sNert = daily.get("lifePremium");
									sNert = M.multiply(M.multiply(sNert,"0.195",2),"100",2);
									sNert = M.divide(sNert,"107",2);

									vat =  M.multiply(sNert,"0.07",2);
									lifePrem = M.addnum(sNert,vat,2);

									prem = sNert;

									stripBe = M.multiply( M.multiply((daily.get("lifePremium")),"0.063",2) ,"100",2);
									stripBe = M.divide(stripBe, "107",2);
									stripBe = M.addnum(stripBe,M.multiply(stripBe,"0.07",2),2);

									stripBi = M.multiply(M.multiply((daily.get("lifePremium")),"0.042",2) ,"100",2);
									stripBi = M.divide(stripBi, "107",2);
									stripBi = M.addnum(stripBi,M.multiply(stripBi,"0.07",2),2);

									planCode = M.stou("TFT11003 : \u00cd\u00d2\u00c1\u00d2\u00b9\u00d5 90/20") ;


								}

				// Each row added below has 23 columns in a fixed order; the plan label follows the
				// raw plan code, and the formatted pay and due dates follow lifePremium.
				System.out.println("policyNo "+policyNo+" "+agentName+" "+salesID+" "+branchCode+" "+brcodeName+" "+
					branchName+lifePrem+" : "+
					stripBe+" : "+
					stripBi);

			// Agent, branch, dates and address are cleared for each record; values such as religion
			// are declared once per month, so a record whose own lookup fails keeps them from the
			// previous match.
			v.addElement(new String[]{daily.get("policyNo"),daily.get("insuredName"),
				daily.get("idNo").toString(),daily.get("planCode"),planCode,
				daily.get("lifeSum").toString(), daily.get("lifePremium").toString(),DateInfo.formatDate(1, payDate),DateInfo.formatDate(1, dueDate),
				agentName,brcodeName,branchName,txtAddress[0],txtAddress[1],
				lifePrem,stripBe,stripBi,prem, religion,dName,gName,tempNewEmpID,tempLicenseNo});


				 i++;
				 }
			}
	 yyyymm = DateInfo.nextMonth(yyyymm);
	 dd = "01";

	}

	}catch (Exception err){
		System.out.println("ERROR : "+err.getMessage());
			}

			// On any exception the message is printed, and the rows gathered so far are still
			// returned.
			return (Vector)v;
	}

	/**
	 * Opens a new distributor handle on every call, looks the code up on index 3 and returns its
	 * firstName, or an empty string when nothing matches.
	 */
	public String getBranchName(String brCode)
	 {
		Mrecord mbranch = Masic.opens("distributor@cunderwrite");
		mbranch.start(3);
		String brancName = "";
		if (mbranch.equal(brCode))
		  brancName = mbranch.get("firstName");
		return brancName;
	 }
}
