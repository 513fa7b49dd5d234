/*
 * Builds a team report of direct-marketing payments for one channel, operator code and parent
 * agent, with one row per parent agent and agent. makeReport reads the parameters and has setTemp
 * build the keyed temporary file. startCreateFile then matches each payment to applications in the
 * surrounding monthly application files and filters them by the agent's operator code and team
 * structure. Totals for all applications sit beside totals for accepted ones only.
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

public class RtePaymentTeamTSR  implements UnwRpt {
	Mrecord sn,app,pm,ind,ord,stc;
	TempMasicFile temp;
	String channelCode,opCode,startDate,endDate,parentCode;

	/**
	 * param order is appserv, file name, channel code, opCode, start date, end date and parent
	 * code. Status 1 means no rows, 0 means written, and 9 means an exception.
	 */
	public void makeReport(String[] param) {
		String appserv = param[0];
		String filename = param[1];
		try {
			channelCode = param[2];
			opCode = param[3];
			startDate = param[4];
			endDate = param[5];
			parentCode = param[6];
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
		stc = Masic.opens("dmtsrstruct@cunderwrite");

		pm.start(1);
		sn.start(4);
		// Other channels are skipped, and the first matching-channel payment received after
		// endDate ends the whole report.
		for (boolean postPM = pm.equalGreat(startDate+channelCode);postPM;postPM = pm.next()) {
			if (pm.get("channelCode").trim().equals(channelCode)) {
				if (endDate.compareTo(pm.get("receiveDate")) < 0) {
					return;
				}else {
					// Searches the application files for the months before, of and after
					// receiveDate; absent months are skipped.
					for (int x=-1;x<2;x++) {
						String yymm = DateInfo.nextMonth(pm.get("receiveDate"),x);
						yymm = yymm.substring(2, 6);
						boolean chkFile = CFile.isFileExist("dmapplication"+yymm+"@cunderwrite");
						if (chkFile) {
							app = Masic.opens("dmapplication"+yymm+"@cunderwrite");
							app.start(2);
							String appNo = pm.get("appRefNo").trim();
							for (boolean postApp = app.equal(appNo);postApp;postApp = app.next()) {
								if (app.get("appRefNo").trim().equals(appNo)) {
									// A payment counts only when its agent is in the sales file
									// with the requested opCode and has a team structure record.
									// That record's parentAgentCode must also equal the trimmed
									// parentCode, or M.itis(parentCode,'0') must hold.
									if (sn.equal(pm.get("idNoAgent"))) {
										if (opCode.equals(sn.get("opCode").trim())) {
											if (stc.equal(sn.get("agent"))) {
												if (stc.get("parentAgentCode").equals(parentCode.trim()) || M.itis(parentCode,'0')) {
													String status = checkStatus(app.get("policyNo").trim());
													String[] amount = calAmountTL(pm.get("amountTL").trim(),pm.get("mode").trim(),pm.get("periodOfPayment").trim());
													// Rows are keyed by parent agent code plus agent id.
													// appAll, FYPAll and AFYPAll count every
													// application, while app, FYP and AFYP count only
													// status A. For example, an A application with FYP
													// 1000 and an R one with FYP 500 give appAll 2,
													// FYPAll 1500, app 1 and FYP 1000.
													if (temp.equal(stc.get("parentAgentCode").trim()+pm.get("idNoAgent").trim())) {
														temp.set("appAll", M.addnum(temp.get("appAll"),"1"));
														temp.set("FYPAll",M.addnum(temp.get("FYPAll"),amount[0].trim()));
														temp.set("AFYPAll",M.addnum(temp.get("AFYPAll"),amount[1].trim()));
														if (status.equals("A")) {
															temp.set("app", M.addnum(temp.get("app"),"1"));
															temp.set("FYP",M.addnum(temp.get("FYP"),amount[0].trim()));
															temp.set("AFYP",M.addnum(temp.get("AFYP"),amount[1].trim()));
														}
														temp.update();
													}else {
														temp.set("parentCode",stc.get("parentAgentCode").trim());
														temp.set("preName",sn.get("preName").trim());
														temp.set("firstName",sn.get("firstName").trim());
														temp.set("lastName",sn.get("lastName").trim());
														temp.set("nickName",sn.get("nickName").trim());
														temp.set("idNo",sn.get("idNo").trim());
														temp.set("startDate",sn.get("startDate").trim());
														temp.set("appAll","1");
														temp.set("FYPAll",amount[0].trim());
														temp.set("AFYPAll",amount[1].trim());

														if (status.equals("A")) {
															temp.set("app","1");
															temp.set("FYP",amount[0].trim());
															temp.set("AFYP",amount[1].trim());
														}else {
															temp.set("app","0");
															temp.set("FYP","0");
															temp.set("AFYP","0");
														}
														temp.insert();
													}
												}
											}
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
	 * Policies starting with 92 are checked in indmast and others in ordmast; found gives A, while
	 * missing or shorter than two characters gives R. Both files are opened and closed on each
	 * call.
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
	 * FYP divides amountTL by the period with no decimals, with period 00 counting as 01. AFYP
	 * multiplies FYP by 12, 2 or 4 for modes 0, 2 and 4, and by 1 for modes 1 and 9. For example,
	 * 6000 over 6 with mode 2 gives FYP 1000 and AFYP 2000.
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
		String[] fieldName = {"parentCode","idNo","preName","firstName","lastName","nickName","startDate","FYP","AFYP","app"
								,"appAll","FYPAll","AFYPAll"};
		int[] lenField = {8,13,6,30,30,20,8,8,8,3,3,8,8};
		// The key parentCode+idNo matches the string startCreateFile passes to temp.equal.
		String[] key = {"parentCode","idNo"};
		temp = new TempMasicFile("rptcunw",fieldName,lenField);
		temp.keyField(false,false,key);
		temp.buildTemp();
	}
}
