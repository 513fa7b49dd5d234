/*
 * For a transaction date in element 0 of the input Vector, returns the short messages of type
 * "DM07" with that date and the sale-name rows their referenceNo points to. The result is a Vector
 * of two Vectors of record bytes: messages first, sale rows second.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cusms.ShortmsgBean;
import layout.bean.cusms.ShortmsgRecord;

import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CommunicationData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.cfile.XTempList;

public class RteStatusSendSMSTSR extends MrteUsr {

	public boolean paramOK(Object param) {
		if (param instanceof Vector) {
			return true;
		}
		return false;
	}
	
	public Object result(Object input) throws Exception {
		Vector vfile = (Vector) input;	
		Vector vdata = new Vector();
		Vector vSMS = new Vector();
		Vector vSale = new Vector();
		String date = (String) vfile.get(0);
		System.out.println("date : "+date);
		
		CommunicationData cmmData = new CommunicationData();
		CunderwriteCenter cunCenter = new CunderwriteCenter();
		
		XTempList xtSms = cmmData.selectShortmsgByTransDate(date);
		
		//	---------------- keep DM07 messages and their sale records ----------------
		for (boolean i = xtSms.first(); i; i = xtSms.next()) {
			if ("DM07".compareTo(xtSms.get("smsType")) == 0) {
				Record sms = xtSms.getRecord(ShortmsgRecord.getRecord(ShortmsgBean.newInstance()));
				
				vSMS.add(sms.copy().getBytes());
				Record sn =cunCenter.getDmsalenameRecordByIdNo(user,sms.get("referenceNo").trim());
				
				// A message whose reference has no sale row adds nothing here, so vSale can be
				// shorter than vSMS and its entries need not line up by index with the messages.
				if(sn!= null){
					vSale.add(sn.copy().getBytes());
				}
			}	
		}
		
		vdata.add(vSMS);
		vdata.add(vSale);
		return vdata;
	}

}
