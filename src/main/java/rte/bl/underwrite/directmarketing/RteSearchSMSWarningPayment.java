/*
 * Lists DM08 short messages for a check date. result moves the given date back eight days, selects
 * short messages by that transaction date, and keeps only type DM08. Each kept row becomes {first
 * 8 characters of referenceNo, salesName, message, receiver, status}, and all rows are returned in
 * a Vector.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.rte.Result;
import manit.rte.UserInfo;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CommunicationData;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class RteSearchSMSWarningPayment extends MrteUsr {


	public boolean paramOK(Object param) {
		return (param instanceof String );
	}

	public static void main(String[] args) {
	
		RteSearchSMSWarningPayment rte = new RteSearchSMSWarningPayment();
		Result res = rte.execute(UserInfo.getInstance(), "25610316");
		System.out.println("-- status = "+res.status());
	}	
			
	@Override
	public Object result(Object param) throws Exception {
		String chkDate = (String)param;
		// For example, 25610316 becomes 25610308.
		chkDate =DateInfo.nextDay(chkDate,-8);
		System.out.println("-- chkDate = "+chkDate);
		Vector vReturn =  new Vector();

		CommunicationData cmmData = new CommunicationData();
		XTempList xtSms = cmmData.selectShortmsgByTransDate(chkDate);
		for(boolean st= xtSms.first();st;st=xtSms.next()) {
			
			if (xtSms.get("smsType").compareTo("DM08")==0) {
				
				// By default the status is text containing the formatted sendDate. An smsId that
				// M.itis reports as zeros, or one starting with '-', replaces it with the fixed
				// alternative text.
				String status = M.stou("ส่งข้อความวันที่ "+DateInfo.formatDate(1, xtSms.get("sendDate")));
				if ( M.itis(xtSms.get("smsId"), '0' )|| xtSms.get("smsId").charAt(0)=='-') {
					status = M.stou("ส่งข้อความไม่สำเร็จ");
				}
				
				// A referenceNo shorter than 8 characters throws StringIndexOutOfBoundsException.
				String[] sData = new String[]{xtSms.get("referenceNo").substring(0,8),xtSms.get("salesName"),xtSms.get("message"),
						xtSms.get("receiver"),status};
				
				vReturn.add(sData);
			}
		}
		
		
		
		
		System.out.println("-- vReturn size = "+vReturn.size());
		return vReturn;
	}

}
