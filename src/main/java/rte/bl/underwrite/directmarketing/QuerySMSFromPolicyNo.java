/*
 * Given a policy number, returns the DM-type SMS messages sent to the customer's phone numbers
 * over the current year and the two before it. Phone numbers come from the contact address of the
 * individual or ordinary master, whichever the plan type selects, limited to types starting 'M' or
 * 'T', plus the DM master's mobilePhone, with duplicates dropped. Earlier years are read from
 * yearly history tables and the current year from the live message table. Each match becomes a row
 * of receiver, sendDate, smsType, sent flag, referenceNo and message.
 */
package rte.bl.underwrite.directmarketing;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CommunicationData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.PolicyData;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class QuerySMSFromPolicyNo extends MrteUsr{
	Vector vResult = new Vector();
	public QuerySMSFromPolicyNo() {
	}
	public boolean paramOK(Object ob){
		return (ob instanceof String)?true :false;  // String 
	}
	public Object result(Object ob)throws Exception{
		// When no user was supplied, as when running from main, the UserInfo instance is used
		// instead.
		if(user == null)
			user = UserInfo.getInstance() ;
		CunderwriteCenter unw = new CunderwriteCenter();
		PolicyData polData = new PolicyData();
		String policyNo = (String) ob;
		Vector v = new Vector();
		Record mst;
		Record dm = unw.getDmmasterRecordByPolicyNo(user,policyNo);
		
		if( dm != null ){
			if( PlanType.isDMINDPlan (dm.get("planCode")) )   // indy
				mst = polData.getIndmastRecordByPolicyNo(user,policyNo);
			else
				mst = polData.getOrdmastRecordByPolicyNo(user,policyNo);
			
			if(mst != null){							// Customer phone number
				XTempList xphone = polData.selectTelephoneByAddressID(mst.get("contactAddressID"));
				for(boolean ok=xphone.first();ok;ok=xphone.next()){
					if((xphone.get("phoneType").charAt(0)=='M' || xphone.get("phoneType").charAt(0)=='T')&& !v.contains(xphone.get("phoneNo"))){
						v.add(xphone.get("phoneNo"));
					}
				}
				// mobilePhone is added only when the master record was found, since this check
				// sits inside the mst test.
				if(!v.contains(dm.get("mobilePhone"))) 
					v.add(dm.get("mobilePhone"));
			}
		}
		
		// A missing dmmaster, a missing master or no phones at all ends the call here with a fixed
		// message.
		if ( v.isEmpty() )
			throw new Exception(M.stou("ไม่มีการส่งข้อมูลของกรมธรรม์นี้"));
		
		String yyyy = DateInfo.sysDate().substring(0,4);			// find year to stop the loop
		// his is two years before the current year, so for a current year Y the loop covers Y-2,
		// Y-1 and Y.
		String his = M.subnum(yyyy,"2") ;
		
		Vector rt = new Vector();
		CommunicationData comData = new CommunicationData();
		for (int y = M.ctoi(his) ; y <= M.ctoi(yyyy) ; y++){
			for(int i=0;i<v.size();i++){							// each phone number
				String pno = (String)v.elementAt(i);
				boolean ok;
				XTempList fmsg ;
				// Every year other than the current one reads its yearly history table, and the
				// current year reads the live message table.
				if( M.cmps( yyyy,M.itoc(y)) !=0)
						fmsg = comData.selectSmshistoryYYYYByReceiver(M.itoc(y),pno);
				else	
						fmsg = comData.selectShortmsgByReceiver(pno);
				// loop contains receiver = phone number ( find referenceNo to loop policy on cunderwrite ) 
				for(ok=fmsg.first();ok && fmsg.get("receiver").trim().compareTo(pno.trim()) == 0;ok=fmsg.next()){		
					// Only types starting "DM" are kept, an smsType shorter than two characters
					// throws, and the status is "N" when M.itis reports smsId as '0' and "Y"
					// otherwise.
					if(fmsg.get("smsType").substring(0,2).compareTo("DM" ) == 0 ){
						rt.add(new String[]{pno,fmsg.get("sendDate"),fmsg.get("smsType"),(M.itis(fmsg.get("smsId"),'0')?"N":"Y"),fmsg.get("referenceNo"),fmsg.get("message")});		// receiver,sendDate,smsType,status of sms,referenceNo,message
					}
				}
			}
		}
		System.out.println(rt.size());
		return rt;
	}
	/**
	 * The first argument is taken as the policy number, and only the row count or an exception
	 * message is printed.
	 */
	public static void main(String[] args){
		try{
			new 	QuerySMSFromPolicyNo().result(args[0]);
		}catch(Exception e){
			System.out.println("ee - "+e.getMessage());
		}
	}
}
