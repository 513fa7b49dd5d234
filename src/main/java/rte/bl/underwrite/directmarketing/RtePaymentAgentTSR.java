/*
 * Builds a sales report for one telesales agent, given by agentCode and idNo, over a range of
 * receive dates. makeReport stores the arguments in fields and builds the temp file.
 * startCreateFile then walks the payment records for the agent's channel, matches each one to
 * application records in the monthly files around its receive date, and sums application counts
 * and premiums by agent, status and month. The report status written back is 1 when nothing
 * matched, 0 after the temp rows are copied into the report, and 9 on any exception.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RtePaymentAgentTSR implements UnwRpt {

	Mrecord sn;
	Mrecord app;
	Mrecord pm;
	Mrecord ind;
	Mrecord ord;
	TempMasicFile temp;

	String channelCode;
	String startDate;
	String endDate;
	String agentCode;
	String idNo;

	@Override
	public void makeReport(String[] args) {

		String appserv = args[0];
		String filename = args[1];

		try {
			agentCode = args[2];
			idNo = args[3];
			startDate = args[4];
			endDate = args[5];

			setTemp();

			startCreateFile();

			if (temp.fileSize()==0) {
					RteRpt.insertReportStatus(appserv,filename,1);
					return;
			}

			RteRpt.recToTemp(temp, filename);
			RteRpt.insertReportStatus(appserv,filename,0);


		} catch (Exception e) {
			System.out.println("error : "+e.getMessage());
			RteRpt.insertReportStatus(appserv,filename,9);
		}
	}

	private void startCreateFile() throws Exception {
		sn = Masic.opens("dmsalename@cunderwrite");
		pm = Masic.opens("dmnewcasepayment@cunderwrite");

		pm.start(1);
		sn.start(4);
		System.out.println("before pm equal");
		// The channel code is the first three characters of agentCode; payments are read on index
		// 1 starting from startDate followed by that channel.
		channelCode = agentCode.substring(0,3);
		boolean verifyPayment = pm.equalGreat(startDate+channelCode);
		// Rows from other channels are skipped without ending the scan; the scan ends only at a
		// row from this channel received after endDate, or at the end of the file.
		while(verifyPayment) {
			System.out.println("pm equal");
			//check code
			if(pm.get("channelCode").trim().equals(channelCode)) {
				//compare date
				if(endDate.compareTo(pm.get("receiveDate"))<0)break;
				//check idNo
				if(idNo.equals(pm.get("idNoAgent"))) {
					//read application file that has receiveDate +- 1 month
					for(int x=-1;x<2;x++) {
						// Three months are tried: the month before receiveDate, its own month and
						// the month after; the file name uses characters 2 to 5 of the shifted
						// date, and a month whose file does not exist is skipped.
						System.out.println("open file 3 month with recevieDate");
						String yymm = DateInfo.nextMonth(pm.get("receiveDate"),x);
						yymm = yymm.substring(2,6);
						System.out.println("yymm : "+yymm+"----");
						boolean chkFile = CFile.isFileExist("dmapplication"+yymm+"@cunderwrite");
						if(chkFile) {
							app = Masic.opens("dmapplication"+yymm+"@cunderwrite");
							app.start(2);
							String appNo = pm.get("appRefNo").trim();
							System.out.println("before app equal");
							// Index 2 is positioned at the payment's appRefNo and read forward
							// while appRefNo still matches, so several applications can count
							// against one payment.
							boolean appEqual = app.equal(appNo);
							while(appEqual) {
								if(!app.get("appRefNo").trim().equals(appNo))break;
								System.out.println("app equal");
								System.out.println("receiveDate : "+pm.get("receiveDate"));
								System.out.println("channelCode : "+pm.get("channelCode"));
								System.out.println("appNo : "+app.get("applicationNo"));
								System.out.println("idNo : "+pm.get("idNoAgent"));
								//get policyNo in application file.
								String status = checkStatus(app.get("policyNo").trim());
								System.out.println("code : "+pm.get("channelCode")+" "+pm.get("referenceNo1")+" "+pm.get("referenceNo2")+"  "+status);

								//generate data to temp file
								if(sn.equal(pm.get("idNoAgent"))) {
									System.out.println("sn equal and insert File");
									System.out.println("status check : "+status);
									// Only agents found in dmsalename are counted.
									String amount[] = calAmountTL(pm.get("amountTL").trim(),pm.get("mode").trim(),pm.get("periodOfPayment").trim());
									System.out.println("cal amount");
									// An existing idNo+status+month row is added to (app count
									// plus one, FYP and AFYP summed); otherwise a new row is
									// started from the sales-name record with an app count of 1.
									if(temp.equal(pm.get("idNoAgent").trim()+status.trim()+pm.get("receiveDate").trim().substring(4,6))) {
										temp.set("app",M.addnum(temp.get("app"),"1"));
										temp.set("FYP",M.addnum(temp.get("FYP"),amount[0].trim()));
										temp.set("AFYP",M.addnum(temp.get("AFYP"),amount[1].trim()));
										temp.update();
									} else {
										temp.set("app","1");
										temp.set("channelCode",pm.get("channelCode").trim());
										temp.set("refNo1",pm.get("referenceNo1").trim());
										temp.set("refNo2",pm.get("referenceNo2").trim());
										temp.set("status",status);
										temp.set("month",pm.get("receiveDate").trim().substring(4,6));
										temp.set("preName",sn.get("preName").trim());
										temp.set("firstName",sn.get("firstName").trim());
										temp.set("lastName",sn.get("lastName").trim());
										temp.set("idNo",sn.get("idNo").trim());
										temp.set("licenseNo",sn.get("licenseNo").trim());
										temp.set("lcEffectiveDate",sn.get("lcEffectiveDate").trim());
										temp.set("lcExpiryDate",sn.get("lcExpiryDate").trim());
										temp.set("startDate",sn.get("startDate").trim());
										temp.set("endDate",sn.get("endDate").trim());
										temp.set("FYP",amount[0].trim());
										temp.set("AFYP",amount[1].trim());
										temp.insert();
									}
								}
								appEqual = app.next();
							}
							// Each month file is closed once its applications are read, before the
							// next month is opened.
							app.close();
						}
					}
				}

			}
			verifyPayment = pm.next();
		}



	}
	/**
	 * Returns A when the policy exists in the master that matches its prefix (indmast for 92,
	 * ordmast otherwise) and R when it does not; both masters are opened and closed on every call.
	 */
	private String checkStatus(String policyNo)throws Exception {
		ind = Masic.opens("indmast@mstpolicy");
		ord = Masic.opens("ordmast@mstpolicy");
		try {
		// A pending application has no policy number yet; it counts as R.
		if(policyNo.length() < 2) {
			return "R";
		}
		if(policyNo.startsWith("92")) {
			if (ind.equal(policyNo)) {
				return "A";
			} else {
				return "R";
			}
		} else {
			if(ord.equal(policyNo)) {
				return "A";
			} else {
				return "R";
			}
		}
		} finally {
			ind.close();
			ord.close();
		}
	}

	/**
	 * FYP is amountTL divided by the number of periods, with a period of 00 treated as 01 to avoid
	 * dividing by zero; AFYP multiplies FYP by 12 for mode 0, by 4 for mode 4, by 2 for mode 2,
	 * and by 1 for modes 9 and 1. Example: amountTL 3000, period 03 and mode 0 give FYP 1000 and
	 * AFYP 12000.
	 */
	private String[] calAmountTL(String amountTL,String mode,String period)throws Exception {
		if(period.equals("00"))period="01";
		String FYP = M.divide(amountTL,period,0);
		String AFYP = "";
		System.out.println("mode : "+mode);
		//mode 0 Month
		switch(mode.charAt(0)) {
			case '0' : AFYP = M.multiply(FYP,"12",0);
				break;
			case '9' : AFYP = FYP;
				break;
			case '1' : AFYP = FYP;
				break;
			case '4' : AFYP = M.multiply(FYP,"4",0);
				break;
			case '2' : AFYP = M.multiply(FYP,"2",0);
				break;
		}
		System.out.println("return");
		return new String[] {FYP,AFYP};
	}

	/**
	 * Seventeen field names with widths in the same order; the key of idNo, status and month is
	 * the one startCreateFile probes to merge rows.
	 */
	private void setTemp()throws Exception {
		String[] fieldName = {"channelCode","refNo1","refNo2","idNo","preName","firstName","lastName","licenseNo","lcEffectiveDate"
													,"lcExpiryDate","startDate","endDate","FYP","AFYP","status","month","app"};
		int[] lenField = {3,8,8,13,6,30,30,10,8,8,8,8,10,10,1,2,3};
		String[] key = {"idNo","status","month"};
		temp = new TempMasicFile("rptcunw",fieldName,lenField);
		temp.keyField(false,false,key);
		temp.buildTemp();
	}
}
