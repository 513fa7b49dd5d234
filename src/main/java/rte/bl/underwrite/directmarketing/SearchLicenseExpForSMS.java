/*
 * A console-only form of the license-expiry check. On creation it runs searchData, which proceeds
 * only when sysDate from index 6 on is "15" or "30". It then scans dmsalename directly through
 * CFile and prints "1 Month" or "2 Month" for each 'N' agent whose channel exists and whose
 * lcExpiryDate lies in the same window.
 */
package rte.bl.underwrite.directmarketing;

import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class SearchLicenseExpForSMS {
	String sysDate=DateInfo.sysDate();
	
	SearchLicenseExpForSMS()
	{
		try
		{
			searchData();
		}catch(Exception e)
		{
			System.out.println("err : " + e.getMessage());
		}
	}
	
	void searchData() throws Exception
	{
		if(sysDate.substring(6).compareTo("15")==0 || sysDate.substring(6).compareTo("30")==0)
		{
			boolean st;
			String month1,month2;
			String exp;
	
			
			Mrecord salename,dmchannel;
			
			month1=DateInfo.nextMonth(sysDate,-1);
			month2=DateInfo.nextMonth(sysDate,-2);
			salename = CFile.opens("dmsalename@cunderwrite");
			dmchannel = CFile.opens("dmsalechannel@cunderwrite");
			for(st=salename.first();st;st=salename.next())
			{
				if(salename.get("status").charAt(0)=='N')
				{
					
					exp=salename.get("lcExpiryDate");
					// dmchannel.equal is evaluated first, so the channel is looked up for every
					// 'N' row before the date tests run.
					if(dmchannel.equal(salename.get("channelCode"))&& exp.compareTo(sysDate)<1 && exp.compareTo(month2)>=0)
					{
						if(exp.compareTo(month1)>0)
							System.out.println("1 Month");
						else
							System.out.println("2 Month");
					}
				}
			}
			System.out.println("END");
		}
		else
			System.out.println("not 15 / 30");
	}
	
	public static void main(String[] args)
	{
		new SearchLicenseExpForSMS();
	}
}
