/*
 * Lists counter-service payments for a channel code on an approval date. Only payments with
 * payStatus B or E that have a matching new-case payment record are kept. Each row ends with "Y"
 * or "N", depending on whether a dmapplication for the same channel is found within a month either
 * side of that record's receiveDate.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.UserInfo;

import rte.MrteUsr;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmcounterserviceCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class RteSearchReportApprovePaymentNewCase extends MrteUsr{
	CunderwriteCenter cunCenter;
	
	public boolean paramOK(Object param) {
		System.out.println("RteSearchReportApprovePaymentNewCase");
		return true;
	}
	
	public static void main(String[] args) {
		RteSearchReportApprovePaymentNewCase rte = new RteSearchReportApprovePaymentNewCase();
		Result res = rte.execute(UserInfo.getInstance(), args);
		System.out.println("-- status = "+res.status());
	}

	public Object result(Object o) throws Exception {
		System.out.println("RteSearchReportApprovePaymentNewCase");
		Vector v = new Vector();
		// The parameter must be a String array with channel code first and approval date second.
		String [] para = (String [])o;
		cunCenter = new CunderwriteCenter();

		System.out.println("para length "+para.length);
		v = searchData(para[0],para[1]);

		return v;
	}
	
	Vector searchData(String channelCode, String approveDate) throws Exception{
		SelectDmcounterserviceCunderwrite selCss = new SelectDmcounterserviceCunderwrite();
		Vector vData = new Vector();
		XTempList xtCss = selCss.selectByPayDate(approveDate, channelCode);
		for (boolean st = xtCss.first();st;st = xtCss.next()){
			if ("BE".indexOf(xtCss.get("payStatus"))>=0){
				Record nc = cunCenter.getDmnewcasepaymentRecordByChannelCode(user, xtCss.get("channelCode"), xtCss.get("referenceNo1"), xtCss.get("referenceNo2"));
				if (nc != null){
					boolean b = haveDMApp(nc.get("receiveDate"),nc.get("appRefNo"), nc.get("channelCode"));
					vData.add(new String[]{xtCss.get("channelCode"),xtCss.get("referenceNo1"),xtCss.get("referenceNo2"),xtCss.get("payDate"),xtCss.get("payStatus"),b?"Y":"N"});
				}
			}
		}
		System.out.println("-- vData = "+vData.size());
		
		return vData;
	}
	
	/**
	 * Checks the month before, the month of, and the month after receiveDate, skipping yymm tables
	 * that do not exist. appRefNo is tried as given, then as its integer value, so "000123" is
	 * retried as "123".
	 */
	boolean haveDMApp(String receiveDate, String appRefNo, String channelCode) throws Exception{
		for (int i=-1;i<2;i++){
			String yymm = DateInfo.nextMonth(receiveDate, i).substring(2,6);
			System.out.println("yymm : "+yymm);
			if (DBFactory.isExist("dmapplication"+yymm,"cunderwrite")){
				Record dmapp = cunCenter.getDmapplicationYYMMRecordByAppRefNo(user, yymm, appRefNo);
				if (dmapp == null) dmapp = cunCenter.getDmapplicationYYMMRecordByAppRefNo(user, yymm, M.ctoi(appRefNo)+"");
				if (dmapp != null) {
					if (channelCode.equals(dmapp.get("channelCode"))) return true;
				}
			}
		}
		return false;
	}
}
