/*
 * Builds a report of one channel's direct-marketing payments over a date range, with one row per
 * agent, policy status and month. makeReport reads the parameters and has setTemp build the keyed
 * temporary file. It then has startCreateFile match each payment to applications in nearby monthly
 * application files and to the agent's sales record, adding counts and premiums into temp.
 * checkStatus classifies each application's policy, and calAmountTL turns the payment into
 * first-year and annualised premium.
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

public class RtePaymentChannelTSR  implements UnwRpt {
	Mrecord sn,app,pm,ind,ord;
	TempMasicFile temp;
	String channelCode,startDate,endDate;

	/**
	 * param holds appserv, output file name, channel code, start date and end date, in that order.
	 * Status 1 is recorded when no rows were built, 0 after temp is copied to the output, and 9
	 * when any step throws.
	 */
	public void makeReport(String[] param) {
		String appserv = param[0];
		String filename = param[1];
		try {
			channelCode = param[2];
			startDate = param[3];
			endDate = param[4];
			setTemp();
			startCreateFile();

			if (temp.fileSize() == 0) {
				RteRpt.insertReportStatus(appserv, filename, 1);
				return;
			}else{
				RteRpt.recToTemp(temp, filename);
				RteRpt.insertReportStatus(appserv, filename, 0);
			}
		}
		catch (Exception e) {
			System.out.println("error : " + e.getMessage());
			RteRpt.insertReportStatus(appserv, filename, 9);
		}
	}

	private void startCreateFile() throws Exception{
		sn = Masic.opens("dmsalename@cunderwrite");
		pm = Masic.opens("dmnewcasepayment@cunderwrite");
		pm.start(1);
		sn.start(4);
		System.out.println("before pm equal");
		// Positions at the first key not below startDate+channelCode and reads forward. Rows of
		// other channels are skipped, and the whole scan ends at the first matching-channel
		// payment received after endDate.
		for (boolean postPM = pm.equalGreat(startDate+channelCode);postPM;postPM = pm.next()) {
			System.out.println("pm equal");
			if (pm.get("channelCode").trim().equals(channelCode)) {
				if (endDate.compareTo(pm.get("receiveDate")) < 0) {
					return;
				}else {
					// x runs -1, 0 and 1, so the months before, of and after receiveDate are
					// searched; monthly files that don't exist are skipped.
					for (int x=-1;x<2;x++) {
						System.out.println("open file 3 month with recevieDate");
						String yymm = DateInfo.nextMonth(pm.get("receiveDate"),x);
						yymm = yymm.substring(2, 6);
						System.out.println("yymm : "+yymm+"----");
						boolean chkFile = CFile.isFileExist("dmapplication"+yymm+"@cunderwrite");
						if (chkFile) {
							app = Masic.opens("dmapplication"+yymm+"@cunderwrite");
							app.start(2);
							String appNo = pm.get("appRefNo").trim();
							System.out.println("before app equal");
							// Key 2 reads every application row with this appRefNo; the first row
							// with a different appRefNo breaks the loop.
							for (boolean postApp = app.equal(appNo);postApp;postApp = app.next()) {
								if (app.get("appRefNo").trim().equals(appNo)) {
									System.out.println("app equal");
									System.out.println("receiveDate : "+pm.get("receiveDate"));
									System.out.println("channelCode : "+pm.get("channelCode"));
									System.out.println("appNo : "+app.get("applicationNo"));
									System.out.println("idNo : "+pm.get("idNoAgent"));
									String status = checkStatus(app.get("policyNo").trim());
									System.out.println("code : "+pm.get("channelCode")+" "+pm.get("referenceNo1")+" "+pm.get("referenceNo2")+"  "+status);
									// Payments whose idNoAgent has no sales record add nothing to
									// the report.
									if (sn.equal(pm.get("idNoAgent"))) {
										System.out.println("sn equal and insert File");
										System.out.println("status check : "+status);
										String[] amount = calAmountTL(pm.get("amountTL").trim(),pm.get("mode").trim(),pm.get("periodOfPayment").trim());
										System.out.println("cal amount");
										// The temp key is agent id, status and characters 4-5 of
										// receiveDate, so one row sums an agent's applications per
										// status and month. A hit adds 1 to app plus the amounts;
										// a miss inserts a new row with app 1.
										if (temp.equal(pm.get("idNoAgent").trim()+status.trim()+pm.get("receiveDate").trim().substring(4, 6))) {
											temp.set("app", M.addnum(temp.get("app"),"1"));
											temp.set("FYP",M.addnum(temp.get("FYP"),amount[0].trim()));
											temp.set("AFYP",M.addnum(temp.get("AFYP"),amount[1].trim()));
											temp.update();
										}else {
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
								}else {
									break;
								}
							}
							app.close();
						}//end check file
					}//end for x
				}
			}
		}
	}

	/**
	 * Policy numbers starting with 92 are looked up in indmast and all others in ordmast; found
	 * gives A, not found gives R. Both files are opened and closed on every call.
	 */
	private String checkStatus(String policyNo) throws Exception {
		ind = Masic.opens("indmast@mstpolicy");
		ord = Masic.opens("ordmast@mstpolicy");
		try {
		// A pending application has no policy number yet; it counts as R.
		if (policyNo.length() < 2) {
			return "R";
		}
		if (policyNo.startsWith("92")) {
			if (ind.equal(policyNo))
				return "A";
			else
				return "R";
		}else {
			if (ord.equal(policyNo))
				return "A";
			else
				return "R";
		}
		} finally {
			ind.close();
			ord.close();
		}
	}

	/**
	 * FYP is amountTL divided by the period with no decimals, and period 00 is read as 01 so the
	 * divisor is never zero. AFYP scales FYP by mode's first character: 0 by 12, 2 by 2, 4 by 4,
	 * and 1 or 9 by 1. For example, 12000 over period 12 gives FYP 1000, and mode 0 then gives
	 * AFYP 12000.
	 */
	private String[] calAmountTL(String amountTL,String mode,String period) throws Exception {
		if (period.equals("00")) period = "01";
		String FYP = M.divide(amountTL,period,0);
		String AFYP="";
		System.out.println("mode : "+mode);
		switch (mode.charAt(0)) {
			case('0'):AFYP=M.multiply(FYP,"12",0);break;
			case('1'):AFYP=FYP;break;
			case('2'):AFYP=M.multiply(FYP,"2",0);break;
			case('4'):AFYP=M.multiply(FYP,"4",0);break;
			case('9'):AFYP=FYP;
		}
		System.out.println("return");
		return new String[]{FYP,AFYP};
	}

	private void setTemp() throws Exception {
		String[] fieldName = {"channelCode","refNo1","refNo2","idNo","preName","firstName","lastName","licenseNo","lcEffectiveDate"
								,"lcExpiryDate","startDate","endDate","FYP","AFYP","status","month","app"};
		int[] lenField = {3,8,8,13,6,30,30,10,8,8,8,8,10,10,1,2,3};
		String[] key = {"idNo","status","month"};
		temp = new TempMasicFile("rptcunw",fieldName,lenField);
		temp.keyField(false,false,key);
		temp.buildTemp();
	}

}
