/*
 * Looks up one direct-marketing renewal post record through CunderwriteCenter and then returns its
 * fields, marks it received, or marks it rejected, depending on the first character of the
 * request's first element. result takes a Vector whose elements 0 to 4 are the mode, policy, pay
 * period, type and sequence used as the lookup key. The two write modes also read elements 5 and
 * 6. Both write modes take a bean of the record before editing it and pass the old and new beans
 * to updateDmrenewpost. The reply is a Vector of field values whose length depends on mode and
 * status, and it is empty when no record matches.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmrenewpostBean;
import layout.bean.cunderwrite.DmrenewpostRecord;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.support.DateInfo;

public class ReceiveDocBarcodeOpenFile extends MrteUsr{

	/**
	 * Element count and types are not examined here, so a short Vector or a non-String element
	 * fails later in result's get or cast.
	 */
	public boolean paramOK(Object obj){
		if(obj instanceof Vector)
			return true;
		else
			return false; 
	}
		
	public Object result(Object input) throws Exception{

		System.out.println( ":: ConnectRte :: ReceiveDocBarcodeOpenFile :: "+DateInfo.sysDate()+"-"+DateInfo.sysTime(0));
		CunderwriteCenter cunCenter = new CunderwriteCenter();	
		
		Vector vRes = new Vector();	
		Vector vKey = (Vector) input;
		String t = (String)vKey.get(0); 
		String policy = (String)vKey.get(1); 
		String payPeriod = (String)vKey.get(2); 
		String typePost = (String)vKey.get(3); 
		String seq = (String)vKey.get(4);

		// A four-character pay period gets two spaces appended, making six characters before the
		// lookup: e.g. "2501" becomes "2501  ". Any other length passes through unchanged.
		if(payPeriod.length() == 4)
			payPeriod = payPeriod+"  ";

	 System.out.println("conncet type   = "+t);
	 System.out.println("policy   = "+policy);
	 System.out.println("payPeriod= "+payPeriod+"----");
	 System.out.println("typePost = "+typePost);
	 System.out.println("seq      = "+seq);

		// Mode '0' only reads the record. An empty first element makes charAt(0) throw, and any
		// first character other than '0' or '1' falls to the reject branch.
		if(t.charAt(0) == '0'){
		
			Record rPost = cunCenter.getDmrenewpostRecordByPolicyNo(user,policy,payPeriod,typePost,seq); 
						
			if (rPost != null){
			vRes.add(rPost.get("policyNo"));//0
			vRes.add(rPost.get("payPeriod"));//1
			vRes.add(rPost.get("sendDate"));//2
			vRes.add(rPost.get("type"));//3
			vRes.add(rPost.get("seqNo"));//4
			vRes.add(rPost.get("comment"));//5
			vRes.add(rPost.get("status"));//6
			vRes.add(rPost.get("rdNo"));//7	

				// Elements 8 and 9 depend on status: Y adds receive date and name, N adds reject
				// detail and then comment a second time, and any other status leaves the reply at
				// eight elements.
				if(M.itis(rPost.get("status"),'Y')){
					vRes.add(rPost.get("receiveDate"));//8
					vRes.add(rPost.get("receiveName"));//9
				}else if(M.itis(rPost.get("status"),'N')){
					vRes.add(rPost.get("rejectDetail"));//8
					vRes.add(rPost.get("comment"));//9
				}
			}
		}else if(t.charAt(0) == '1'){
		 	String receiveDate = (String)vKey.get(5); 
		 	String receiveName = (String)vKey.get(6);
		 	
		 	System.out.println("receiveDate= "+receiveDate);
		 	System.out.println("receiveName= "+receiveName);

			Record rPost = cunCenter.getDmrenewpostRecordByPolicyNo(user,policy,payPeriod,typePost,seq); 

			if (rPost != null){
			
				// The bean is taken before the set calls, so updateDmrenewpost receives the
				// record's prior values alongside the edited ones.
				DmrenewpostBean oldBean = DmrenewpostRecord.getDmrenewpostBean(rPost);		
		
					// Receiving sets status Y and blanks reject detail and comment before the
					// reply is read, so element 5 carries the blanked comment and the reply has
					// ten elements.
					rPost.set("status"			,"Y");
				rPost.set("receiveName"	,receiveName);
					rPost.set("receiveDate"	,receiveDate);
					rPost.set("rejectDetail",""); 
				rPost.set("comment"		,"");
					
					cunCenter.updateDmrenewpost(user,oldBean,DmrenewpostRecord.getDmrenewpostBean(rPost));
		
			vRes.add(rPost.get("policyNo"));//0
			vRes.add(rPost.get("payPeriod"));//1
			vRes.add(rPost.get("sendDate"));//2
			vRes.add(rPost.get("type"));//3
			vRes.add(rPost.get("seqNo"));//4
			vRes.add(rPost.get("comment"));//5
			vRes.add(rPost.get("status"));//6
			vRes.add(rPost.get("rdNo"));//7	
			vRes.add(rPost.get("receiveDate"));//8
			vRes.add(rPost.get("receiveName"));//9
				
		}
	}else{
			
		 // Any first character besides '0' and '1' is a reject, and here elements 5 and 6 hold the
		 // reject detail and the comment.
		 String rejectDetail = (String)vKey.get(5); 
		 String comment = (String)vKey.get(6);
		 
		 System.out.println("rejectDetail = "+rejectDetail);
		 System.out.println("comment      = "+comment);		 
		 
			Record rPost = cunCenter.getDmrenewpostRecordByPolicyNo(user,policy,payPeriod,typePost,seq); 
				
			if (rPost != null){
				
					DmrenewpostBean oldBean = DmrenewpostRecord.getDmrenewpostBean(rPost);
												
					rPost.set("status"			,"N");
					rPost.set("rejectDetail",rejectDetail);
					rPost.set("comment"		,comment);
					rPost.set("receiveName",""); 
					// A reject stamps receiveDate with today's system date and clears receiveName.
					// Its nine-element reply ends with rejectDetail at index 8.
					rPost.set("receiveDate"	,DateInfo.sysDate());
                		
					cunCenter.updateDmrenewpost(user,oldBean,DmrenewpostRecord.getDmrenewpostBean(rPost));
							
					vRes.add(rPost.get("policyNo"));//0
					vRes.add(rPost.get("payPeriod"));//1
					vRes.add(rPost.get("sendDate"));//2
					vRes.add(rPost.get("type"));//3
					vRes.add(rPost.get("seqNo"));//4
					vRes.add(rPost.get("comment"));//5
					vRes.add(rPost.get("status"));//6
					vRes.add(rPost.get("rdNo"));//7	
					vRes.add(rPost.get("rejectDetail"));//8						
					
		}
	}
	return vRes;

  }

}//class
