/*
 * Extends the pending-application deadline for several temp policy numbers and logs a reason for
 * each extension. The vector holds the policy numbers, with the reason as its last element. Each
 * pending row found under key "B01" has its last date pushed forward by five non-holiday days. The
 * old row is then deleted, and a copy with the new date is inserted together with an extension
 * record.
 */
package rte.bl.underwrite.application;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cunderwrite.Extendforns101Bean;
import layout.bean.cunderwrite.PendingappBean;
import layout.bean.cunderwrite.PendingappRecord;

import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectPendingappCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class RteExtendForNS extends MrteUsr{
	private CunderwriteCenter cunderwriteCenter;

	public boolean paramOK(Object o){
		return o instanceof Vector;
	}

	public Object result(Object o) throws Exception{
		Vector params = (Vector)o;
		
		cunderwriteCenter = new CunderwriteCenter();

		// the last element is the reason, all others are temp policy numbers
		for(int i=0;i<params.size()-1;i++){
			String tempPolicyNo = (String)params.elementAt(i);
			System.out.println(tempPolicyNo);
			XTempList pend = new SelectPendingappCunderwrite().searchByKey0(tempPolicyNo, "B01");
			
			for (boolean more = pend.first(); more; more = pend.next()) {
				String date = pend.get("lastDate");
				System.out.println("1. DATE : "+date);
		        int dd = 0;
		        // A day counts only if it is not a holiday, and the date advances after each
		        // check, so the start date itself counts when it is a working day; e.g. with no
		        // holidays ahead the date moves exactly five days, and one holiday in that span
		        // makes it six.
		        while (dd < 5) {
		            if (!DateInfo.isHoliday(date))
		            dd++;
		            
		            date = DateInfo.nextDay(date, 1);
		        }
		        
		        // If the count ends on a holiday, keep moving forward until a non-holiday is
		        // reached.
		        while (DateInfo.isHoliday(date)) {
		            date = DateInfo.nextDay(date, 1);
		        }
		        
		        System.out.println("2. DATE : "+date);
		        
				System.out.println("from file : "+pend.get("lastDate")+"  "+date);
				pend.set("lastDate", date);
					
				// The record is built after lastDate is set, so the copy that is reinserted
				// already carries the extended date.
				Record rtmp = getPendingappRecord(pend).copy();
				
				// A failed delete is swallowed and only skips the reinsert and the extension
				// record for that row, so the old row is not duplicated.
				boolean ok = true;
				try{
					cunderwriteCenter.deletePendingapp(
						user,
						pend.get("tempPolicyNo"),
						pend.get("processNo"),
						pend.get("referenceKey"));
				}
				catch(Exception e){
					ok = false;
				}
				
				if(ok){
					System.out.println(
						pend.get("tempPolicyNo")+":"+
						pend.get("processNo")+":"+
						pend.get("referenceKey")+":"+
						pend.get("fromSection")+":"+
						pend.get("toSection")+":"+
						pend.get("sendDate")+":"+
						pend.get("lastDate"));

					cunderwriteCenter.insertPendingapp(user, PendingappRecord.getPendingappBean(rtmp));

					Extendforns101Bean fext = Extendforns101Bean.newInstance();
					fext.setTempPolicyNo(pend.get("tempPolicyNo"));
					fext.setReason((String)params.elementAt(params.size() - 1));
					cunderwriteCenter.insertExtendforns101(user, fext);
				}
				
			}		
		}
		
		return null;
	}

	/**
	 * Copies each default field of the current temp-list row, by name, into a fresh
	 * pending-application record.
	 */
	private Record getPendingappRecord(XTempList xtl) throws Exception{
    	ArrayList<String> arl = xtl.getDefaultFields();
    	Record rec = PendingappRecord.getRecord(PendingappBean.newInstance());
    	for(String f:arl){
    		rec.set(f, xtl.get(f));	
    	}
        return rec;
    }	
	
	public static void main(String args[]){
		try {
			Vector params = new Vector();
			params.addElement("XO006809");
			params.addElement("test01");
			
			RteExtendForNS ns = new RteExtendForNS();
			ns.result(params);
		} catch (Exception e) {
			System.out.println("Exception : "+e.getMessage());
		}	
	}
	
}
