/*
 * Lists sales agents whose status starts with 'N' and whose lcExpiryDate falls in a window ending
 * at the system date, as the result of an MrteUsr task. result calls searchData, which scans every
 * dmsalename row and looks up that row's sales channel. For each match it returns one Vector
 * holding the agent record bytes, the channel record bytes and a label.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmsalenameBean;
import layout.bean.cunderwrite.DmsalenameRecord;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmsalenameCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class SearchLicenseExp extends MrteUsr 
{
	
	/**
	 * Every parameter is accepted; the search uses none of it.
	 */
	public boolean paramOK(Object ob)
	{
		return true;
	}
	
	@Override
	public Object result(Object ob) throws Exception 
	{
		return searchData();
	}
	public static void main(String[] args)
	{
		SearchLicenseExp rte = new SearchLicenseExp();
		rte.execute(UserInfo.getInstance(), "");
	}
	
	/**
	 * Captured when the instance is created, so every search on one instance uses that same date.
	 */
	String sysDate=DateInfo.sysDate();
	Vector searchData() throws Exception
	{
		boolean st;
		String month1,month2;
		String exp;
		Vector vReturn,vData;
		CunderwriteCenter cunCenter;
		SelectDmsalenameCunderwrite selSale;
		XTempList xtSale;
		Record salename,dmchannel;
		
		month1=DateInfo.nextMonth(sysDate,-1);
		month2=DateInfo.nextMonth(sysDate,-2);
		vReturn=new Vector();
		cunCenter=new CunderwriteCenter();
		selSale = new SelectDmsalenameCunderwrite();
		xtSale = selSale.selectAll();
		for(st=xtSale.first();st;st=xtSale.next())
		{
			if(xtSale.get("status").charAt(0)=='N')
			{
				
				vData=new Vector();
				exp=xtSale.get("lcExpiryDate");
				dmchannel=cunCenter.getDmsalechannelRecordByChannelCode(user,xtSale.get("channelCode"));
				// A row is kept only if its channel record exists and month2 <= exp <= sysDate by
				// String comparison, with both ends included.
				if(dmchannel!=null && exp.compareTo(sysDate)<1 && exp.compareTo(month2)>=0)
				{
					salename=xtSale.getRecord(DmsalenameRecord.getRecord(DmsalenameBean.newInstance()));
					vData.add(salename.copy().getBytes());
					vData.add(dmchannel.copy().getBytes());
					// Only an exp strictly after month1 gets the first label; an exp equal to
					// month1 gets the second.
					if(exp.compareTo(month1)>0)
						vData.add(M.stou("1 เดือน"));
					else
						vData.add(M.stou("2 เดือน"));
					vReturn.add(vData);
				}
			}
		}
		System.out.println("-- vReturn size = "+vReturn.size());
		return vReturn;
	}
}
