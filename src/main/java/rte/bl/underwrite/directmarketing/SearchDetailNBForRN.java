/*
 * Builds a direct-marketing renewal report for one month. It scans the monthly application file
 * for the starting month and, if it exists, the next month's file. It keeps applications whose
 * effective date falls in the starting month, that pass the policy-type filter and that have a
 * renewal payment record, and writes each one as a row of a keyed temp file. makeReport drives
 * startSearch, copies the temp file to the named report, and records status 1 when rows were found
 * or 2 when none were. The temp field is created by startSearch, so it must run before temp is
 * touched.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.underwrite.DMUtility;

public class SearchDetailNBForRN implements UnwRpt{

	/**
	 * dmapp, dmrem and dmrnPay are reopened for each month scanned; dmmst and ordmast are opened
	 * once, in the constructor.
	 */
	Mrecord dmapp, dmrem, dmmst, dmrnPay, ordmast;
	TempMasicFile temp;
	public SearchDetailNBForRN() throws Exception{
		System.out.println("-----SearchDetailNBForRN--- befor openfile");
		dmmst = CFile.opens("dmmaster@cunderwrite");
		ordmast = CFile.opens("ordmast@mstpolicy");
		System.out.println("-----SearchDetailNBForRN--- after openfile");
		dmmst.start(1);
		System.out.println("-----SearchDetailNBForRN--- end openfile");
	}

	@Override
	public void makeReport(String[] args) throws Exception{
		String appserv = args[0];
		String filename = args[1];
		String yymm = args[2];
		String policyType = args[3];
		startSearch(yymm,policyType);
		if(temp.fileSize()!=0){
			RteRpt.recToTemp(temp, filename);
			System.out.println("write status report -----complete");
			RteRpt.insertReportStatus(appserv, filename , 1);
			System.out.println("write status report -----complete");
		}else{
			RteRpt.insertReportStatus(appserv, filename , 2);
		}

		temp.close();
	}

	private void startSearch(String yymm, String policyType) throws Exception{
		System.out.println("Hello startSearch");
		System.out.println("build temp file.........");
		// Field names and widths line up by position; premium, for example, is 9 characters wide,
		// which is why the premium is set to length 9 before it is stored.
		temp = new TempMasicFile("dmapp",new String[]{"policyNo","seqNo","effectiveDate","firstName","lastName","planCode","mode","sum","premium","creditNo","channelCode","remark"},new int[]{8,1,8,30,30,4,1,9,9,20,3,100});
		// Rows are keyed by policy number plus plan code.
		temp.keyField(false,false,new String[]{"policyNo","planCode"});
		temp.buildTemp();
		boolean getYear = true;
		String poli = "";
		String month = "";
		String year = "";
		// yearMonth keeps the starting month while yymm advances, so rows read from the second
		// month's file are still matched against the starting month.
		String yearMonth = yymm;

		// Runs at most twice: once for the starting month, and once for the following month if its
		// application file exists.
		for(int nMonth = 0 ;nMonth < 2 ;nMonth++){
			dmapp = CFile.opens("dmapplication" + yymm + "@cunderwrite");
			dmrem = CFile.opens("dmremark" + yymm + "@cunderwrite");
			dmrnPay = CFile.opens("dmrnpayment" + yymm + "@cunderwrite");
			System.out.println("------dmapplication" + yymm + "--------- month:" + nMonth);
			dmapp.start(1);
			boolean st = dmapp.first();

			while(st){
				System.out.println("-------PolicyNo1---------" + dmapp.get("policyNo"));

					// Characters 2 to 5 of the effective date are compared with the starting
					// month; for an effective date of "25670315" that slice is "6703".
					if(!M.itis(dmapp.get("policyNo"),'0') && M.cmps(dmapp.get("effectiveDate").substring(2,6),yearMonth) == 0){
						System.out.println("------policyType:" +policyType + " planCode:" + dmapp.get("planCode"));
								// A policy type starting with 'P' requires a PA plan, 'O' a tax
								// plan, and 'I' a policy number beginning "92"; any other letter
								// passes all three checks. The final dmrnPay.equal requires a
								// renewal payment record for the application and also leaves
								// dmrnPay positioned on it, which the credit number step below
								// reads.
								if((policyType.charAt(0)!='P' || DMUtility.dmPAPlan(dmapp.get("planCode")))
										&& (policyType.charAt(0)!='O' || DMUtility.dmTaxPlan(dmapp.get("planCode")))
										&& (policyType.charAt(0)!='I' || M.cmps(dmapp.get("policyNo").substring(0,2),"92")==0)
									&& (dmrnPay.equal(dmapp.get("applicationNo")))){
										System.out.println("-------PolicyNo3---------" + dmapp.get("policyNo"));

											String strMode = "0";
											String seqNo = "0";
										temp.set("policyNo", dmapp.get("policyNo"));

										temp.set("effectiveDate",dmapp.get("effectiveDate"));
										temp.set("firstName",dmapp.get("firstName"));
										temp.set("lastName",dmapp.get("lastName"));
										temp.set("planCode",dmapp.get("planCode"));
										temp.set("sum",dmapp.get("lifeSum"));
										temp.set("mode",dmapp.get("mode"));

										// The default premium is life plus rider premium; either
										// branch below may replace it.
										String allPremium = M.addnum(dmapp.get("lifePremium"),dmapp.get("riderPremium"));
										if(policyType.charAt(0)=='I'){
												String typeOfPlan = "1";
												// typeOfPlan becomes "2" when mode '0' has
												// lifePremium at or above "000000700", or mode '1'
												// has it at or above "000007980", compared as
												// strings; otherwise it stays "1".
												if(dmapp.get("mode").charAt(0) == '0' && M.cmps(dmapp.get("lifePremium"),"000000700") >= 0) {
													typeOfPlan = "2";
												}
												else if(dmapp.get("mode").charAt(0) == '1' && M.cmps(dmapp.get("lifePremium"),"000007980") >= 0) {
													typeOfPlan = "2";
												}

												// Only mode '1' recomputes the premium through
												// getPremium; other modes keep the life plus rider
												// sum. The mode read here is the value just copied
												// from dmapp.
												if(temp.get("mode").charAt(0) == '1'){
													allPremium = DMUtility.getPremium(dmapp.get("planCode"),dmapp.get("planType"),typeOfPlan,dmapp.get("mode"),false);
												}
										}else{
											//Read Ordmast
											if(ordmast.equal(dmapp.get("policyNo"))){
												allPremium = calPa(ordmast.get("policyNo"),Insure.nextPayPeriod(ordmast.get("payPeriod"),ordmast.get("mode")));
											}
										}
										allPremium = M.setlen(allPremium,9);
										temp.set("premium",allPremium);
										// Payments whose type is not '1' get a credit number of
										// sixteen zeros.
										temp.set("creditNo", dmrnPay.get("paymentType").charAt(0) == '1' ? dmrnPay.get("creditNo") : "0000000000000000");
										temp.set("channelCode", dmapp.get("channelCode"));
										temp.set("remark", "");

										// walk through the remarks of this application; sequence and message are taken after the walk
										boolean srm = dmrem.equalGreat(dmapp.get("applicationNo")) && dmapp.get("applicationNo").compareTo(dmrem.get("applicationNo")) == 0;
											if(srm){
												String remSeq = "";
												String remMsg = "";
												while(srm){
													// Advances until the key changes or the file ends,
													// keeping the sequence and message of the last
													// matching remark.
													remSeq = dmrem.get("sequence");
													remMsg = dmrem.get("message");
													srm = dmrem.next() && dmapp.get("applicationNo").compareTo(dmrem.get("applicationNo"))==0;
												}
												temp.set("seqNo", remSeq);
												temp.set("remark", remMsg);
												temp.insert();
											}else{
												temp.set("seqNo",seqNo);
												temp.insert();
											}
									}
							}
					st = dmapp.next();
			}

			// A month part of "12" rolls the year part up by one and sets the month to "01"; other
			// months are incremented.
			if(M.cmps(yymm.substring(2,4),"12")==0) yymm = M.setlen(M.itoc(M.ctoi(yymm.substring(0, 2))+1),2) + "01";
			else yymm = M.inc(yymm);

			System.out.println("Month incre " + yymm );
			// The loop ends early when the next month's application file is absent; for a start of
			// "6712", the month checked is "6801".
			if(CFile.isFileExist("dmapplication" + yymm + "@cunderwrite")==false) break;
		}
	}

	/**
	 * Returns whatever DMUtility.getMasterPremium gives for the policy and pay period; the "0"
	 * default is always replaced by that result.
	 */
	public String calPa(String policyNo,String payPeriod)throws Exception{
		System.out.println("=============================CalPa============================");
		String premium = "0";
		premium = DMUtility.getMasterPremium(policyNo,payPeriod);
		System.out.println("-------- Premium --------------" + premium);
		return premium;
	}
}
