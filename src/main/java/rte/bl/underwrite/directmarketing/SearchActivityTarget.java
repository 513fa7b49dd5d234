/*
 * Builds a report of application counts and first-year premiums per agent for one sales channel
 * over a range of payment receive dates. makeReport reads channel, start date, end date and a
 * status filter from the parameter array, and records status 0, 1 or 9 as the other report tasks
 * do. startCreateFile walks new-case payments in date order and finds each payment's application
 * in the monthly application files around its receive date. It adds the results into a temp file
 * keyed by the agent's idNo, using checkStatus for the policy status and calAmountTL for the
 * premium split.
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

public class SearchActivityTarget implements UnwRpt {

	/**
	 * Record handles shared between startCreateFile and checkStatus. ind and ord are reopened and
	 * closed on every call to checkStatus.
	 */
	Mrecord sn;
	Mrecord app;
	Mrecord pm;
	Mrecord ind;
	Mrecord ord;
	TempMasicFile temp;
	String channelCode;
	String startDate;
	String endDate;
	String statusTarget;

	public SearchActivityTarget() {
		super();
	}

	public void makeReport(String param_array[]) {
		String appserv = param_array[0];
		String filename = param_array[1];
		try {
			channelCode = param_array[2];
			startDate = param_array[3];
			endDate = param_array[4];
			statusTarget = param_array[5];

			setTemp();
			startCreateFile();
			if (temp.fileSize() == 0) {
				RteRpt.insertReportStatus(appserv, filename, 1);
				return;
			}
			RteRpt.recToTemp(temp, filename);
			RteRpt.insertReportStatus(appserv, filename, 0);
		} catch (Exception e) {
			System.out.println("error : " + e.getMessage());
			RteRpt.insertReportStatus(appserv, filename, 9);
		}
	}

	private void startCreateFile() throws Exception {
		sn=Masic.opens("dmsalename@cunderwrite");
		pm=Masic.opens("dmnewcasepayment@cunderwrite");
		// Key 1 of the payment file starts at startDate+channelCode, so records arrive in
		// receive-date order. Rows of other channels are skipped one at a time rather than ending
		// the walk.
		pm.start(1);
		sn.start(4);
		boolean i=pm.equalGreat(startDate+channelCode);
		while (i) {
			if (!pm.get("channelCode").trim().equals(channelCode)) {i=pm.next();continue;}
			// Because payments are read in date order, the first receiveDate after endDate ends
			// the whole report, not just this payment.
			if (endDate.compareTo(pm.get("receiveDate")) < 0)return ;
			// loop check application for -1,0,+1 month
			for(int x=-1;x<2;x++){
				// Offsets -1, 0 and +1 search the month before, the month of and the month after
				// receipt. Characters 2 to 5 of the shifted date name the monthly file, and any
				// month whose file does not exist is skipped.
				String yymm=DateInfo.nextMonth(pm.get("receiveDate"),x);
	            yymm = yymm.substring(2,6);
	            boolean chkFile = CFile.isFileExist("dmapplication"+yymm+"@cunderwrite");
	            if(!chkFile) continue;
	            app=Masic.opens("dmapplication"+yymm+"@cunderwrite");
	            app.start(2);
	            String appNo=pm.get("appRefNo").trim();
				boolean j=app.equal(appNo);
				while(j){
					if(!app.get("appRefNo").trim().equals(appNo))break;
				    // "A" = policy found in the master file, "R" = not found
					String status=checkStatus(app.get("policyNo").trim());
					// With filter A, only applications whose policy is in a master file are
					// counted. Any other filter value counts both A and R.
					if(statusTarget.equals("A")){
						System.out.println("---- check status ----");
						if(status.equals("R")) {j=app.next();continue;}
					}
					// An application whose paying agent is not found in dmsalename by key 4 is
					// left out of the report.
					if(sn.equal(pm.get("idNoAgent"))){
						System.out.println("appRefNo : "+ appNo);
						System.out.println("status : "+ status);
						String[] amount = calAmountTL(pm.get("amountTL").trim(),pm.get("mode").trim(),pm.get("periodOfPayment").trim());
						// agent already in temp file: accumulate totals
						if (temp.equal(pm.get("idNoAgent").trim())) {
							temp.set("app",M.addnum(temp.get("app"),"1"));						
							temp.set("FYP",M.addnum(temp.get("FYP"),amount[0].trim()));
							temp.set("AFYP",M.addnum(temp.get("AFYP"),amount[1].trim()));
							temp.update();
						} else {
							temp.set("app","1");
							temp.set("channelCode",pm.get("channelCode").trim());
							temp.set("refNo1",pm.get("referenceNo1").trim());
							temp.set("refNo2",pm.get("referenceNo2").trim());
							temp.set("agent",sn.get("agent").trim());
							temp.set("preName",sn.get("preName").trim());
							temp.set("firstName",sn.get("firstName").trim());
							temp.set("lastName",sn.get("lastName").trim());
							temp.set("opCode",sn.get("opCode").trim());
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
					j=app.next();
				}// found in a file
				app.close();
	          }// loop for yymm
			i=pm.next();
		}
	}
	
	private String checkStatus(String policyNo) throws Exception{
		ind=Masic.opens("indmast@mstpolicy");
		ord=Masic.opens("ordmast@mstpolicy");
		try {
		// Policy numbers starting with 92 are looked up in indmast, all others in ordmast. A blank
		// or one-character number (a case not yet issued) is not in either master.
		if(policyNo.length() < 2) return "R";
		if(policyNo.startsWith("92")){
			if(ind.equal(policyNo)){
				return "A";
			}else return "R";
		}else{
			if(ord.equal(policyNo)){
				return "A";
			}else return "R";
		}
		} finally {
			ind.close();
			ord.close();
		}
	}

	/**
	 * FYP is amountTL passed through M.divide by the number of periods, where "00" counts as one
	 * period. AFYP is scaled by mode: 0 times 12, 2 times 2 and 3 times 3, while 1 and 9 keep FYP.
	 * Any other mode leaves AFYP empty.
	 */
	private String[] calAmountTL(String amountTL,String mode,String period)throws Exception{
		if(period.equals("00"))period="01";
		String FYP= M.divide(amountTL,period,0);
		String AFYP="";
		System.out.println("mode : "+ mode);	
		switch(mode.charAt(0)){
	    	case '0': AFYP=M.multiply(FYP, "12",0);break;
    		case '1': AFYP=FYP;break;
    		case '2': AFYP=M.multiply(FYP, "2",0);break;
  			case '3': AFYP=M.multiply(FYP, "3",0);break;
    		case '9': AFYP=FYP;break;
		}
		return new String[]{FYP,AFYP};	
	}

	private void setTemp() throws Exception {
		String fieldName[]={"channelCode","refNo1","refNo2","idNo","preName","firstName","lastName","licenseNo","lcEffectiveDate","lcExpiryDate","startDate","endDate","FYP","AFYP","status","app","agent","opCode"};
		int lenField[]={3,8,8,13,6,30,30,10,8,8,8,8,10,10,1,3,8,2};
		String key[]={"idNo"};
		temp=new TempMasicFile("rptcunw",fieldName,lenField);
		temp.keyField(false,false,key);
		temp.buildTemp();
	}
}
