/*
 * Supports tracking of deliveries. Trans "0" finds one delivery by rdNo and returns a nine-field
 * detail row. Trans "1" records receipt data on existing delivery records. Deliveries and
 * applications live in per-month tables named with a yymm suffix, so the search probes several
 * months and returns the matched yymm as element 1. Every path other than a search returns an
 * empty string.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmdeliverYYMMBean;
import layout.bean.cunderwrite.DmdeliverYYMMRecord;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmdeliverYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class ProcessTrackPost  extends MrteUsr{
	
	public boolean paramOK(Object o){
		if(o instanceof Object[]){
			return true;
		}else{
			return false;
		}
	}
	
	public Object result(Object o)throws Exception{
		System.out.println("ProcessTrackPost");
		Object[] para = (Object[])o;
		String trans = (String)para[0];
		System.out.println("trans : "+trans);
		if(trans.compareTo("0")==0){				// Search Detail
			return searchDetail((String)para[1]);
		}else if(trans.compareTo("1")==0){			// Save
			saveData((Vector)para[1]);
		}
		return "";
	}
	
	void saveData(Vector vData)throws Exception{
		CunderwriteCenter unw = new CunderwriteCenter();
		for(int i = 0;i<vData.size();i++){
			String[] data = (String[])vData.get(i);
			// Each row is read by index: entries 0 to 3 locate the delivery, entry 5 is
			// receiveBook and entry 6 is comment, and entry 4 is ignored.
			Record deliver = unw.getDmdeliverYYMMRecordByApplicationNo(user,data[0],data[1],data[2],data[3]);
			// A row with no matching delivery is skipped without error.
			if(deliver!=null){
				// The bean built before the fields change is the old image, and
				// updateDmdeliverYYMM receives it together with the new one built afterwards.
				DmdeliverYYMMBean obean = DmdeliverYYMMRecord.getDmdeliverYYMMBean(deliver);
				deliver.set("receiveDate",DateInfo.sysDate());
				deliver.set("receiveBook",data[5]);
				deliver.set("comment",data[6]);
				// successDate is stamped with today only when M.itis does not report receiveBook
				// as '0', while receiveDate is always stamped.
				if(!M.itis(deliver.get("receiveBook"),'0') ) {
					deliver.set("successDate",DateInfo.sysDate());
				 }
				DmdeliverYYMMBean nbean = DmdeliverYYMMRecord.getDmdeliverYYMMBean(deliver);
				unw.updateDmdeliverYYMM(user,data[0],obean,nbean);
			}
			
		}
	}
	
	String[] searchDetail(String rdNo)throws Exception{
		String sysDate = DateInfo.sysDate();
		SelectDmdeliverYYMMCunderwrite sel = new SelectDmdeliverYYMMCunderwrite();
		CunderwriteCenter unw = new CunderwriteCenter();
		// Offsets -6 to 1 probe the months from six before today to one after it, and
		// substring(2,6) of a yyyymmdd date such as 20240315 gives "2403".
		for(int i=-6;i<2;i++){
			String yymm = DateInfo.nextMonth(sysDate,i).substring(2,6);
			if(DBFactory.isExist("dmdeliver"+yymm,"@cunderwrite")){
				// Only the first delivery row of the earliest month whose table exists is used,
				// and the search moves on when that month has no row or no application.
				XTempList xdeliver = sel.selectByRdNo(yymm,rdNo);
				if(xdeliver.first()){
					Record dmapp = unw.getDmapplicationYYMMRecordByApplicationNo(user,yymm,xdeliver.get("applicationNo"));
					if(dmapp!=null){
						String[] arr = {dmapp.get("policyNo"),yymm,dmapp.get("applicationNo"),xdeliver.get("type")
										,xdeliver.get("seqNo"),dmapp.get("firstName") + " " +dmapp.get("lastName"),
										xdeliver.get("sendDate"),xdeliver.get("receiveDate"),xdeliver.get("receiveBook")};
						return arr;
					}
				}
			}
		}
		// A null return means no month in the window held both a delivery and its application.
		return null;
	}
}
