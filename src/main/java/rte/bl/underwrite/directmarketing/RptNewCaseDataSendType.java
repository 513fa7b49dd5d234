/*
 * Builds report rows for direct-marketing applications whose policy date falls within a given
 * range. result takes a Vector holding the start and end date strings and scans the application
 * table of three months around the start date. For each matching application it reads the first
 * deliver record, a messenger address or rdNo, and a phone number. Each kept case becomes a
 * String[10] in the returned Vector.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CommunicationData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmapplicationYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmdeliverYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmmessengerYYMMCunderwrite;

import utility.cfile.CFile;
import utility.cfile.XTempList;
import utility.support.DateInfo;

public class RptNewCaseDataSendType extends MrteUsr{
	/**
	 * Accepts any Vector; its size and element types are not checked here, so a Vector with fewer
	 * than two String elements fails later in result.
	 */
	public boolean paramOK(Object param)
	{
		if(param instanceof Vector)
		{
			return true;
		}
		return false;
	}
	
	public Object result(Object param) throws Exception 
	{
		Vector vfile = (Vector)param;
		Vector vdata = new Vector();
		
		DateInfo.sysDate();
		String sdate = (String)vfile.get(0);
		String edate = (String)vfile.get(1);

		new CommunicationData();
		CunderwriteCenter unw = new CunderwriteCenter(); 
		SelectDmapplicationYYMMCunderwrite selApp = new SelectDmapplicationYYMMCunderwrite();
		SelectDmdeliverYYMMCunderwrite selDeli = new SelectDmdeliverYYMMCunderwrite();
		SelectDmmessengerYYMMCunderwrite selMsg = new SelectDmmessengerYYMMCunderwrite();

		// previous, current and next month of the start date
		for(int i=-1;i<2;i++)
		{
			System.out.println("/// Chk YYMM Open File ///");
			// Offsets -1, 0 and 1 cover the month before the start date, its own month and the
			// next; characters 2 to 5 of the shifted date form the four-character suffix of the
			// monthly table names.
			String YYMM = DateInfo.nextMonth(sdate,i);
			YYMM = YYMM.substring(2,6);
			// A month whose application table does not exist is skipped.
			if(CFile.isFileExist("dmapplication"+YYMM+"@cunderwrite"))
			{
				System.out.println("/// Open File ///");
				XTempList xdmapp = selApp.selectAllByPolicyNo(YYMM);
				for(boolean app = xdmapp.first();app;app=xdmapp.next())
				{
					System.out.println("/// Loop For dmapp ///");
					// Both bounds are inclusive and the test is a plain string comparison, so
					// policyDate, sdate and edate must share one fixed-width date format for the
					// order to hold.
					if(xdmapp.get("policyDate").compareTo(sdate)>=0)
					{
						if(xdmapp.get("policyDate").compareTo(edate)<=0)
						{
							System.out.println("/// Chk policyDate ///");
							XTempList xdmdeli = selDeli.selectByApplicationNo(YYMM,xdmapp.get("applicationNo"),"0");
							// Only the first deliver record returned for the application is used;
							// applications with none are left out.
							if(xdmdeli.first())
							{
								System.out.println("/// Chk Deliver ///");
								// Cases whose sendBy is anything other than 0 or 1 are dropped.
								if(xdmdeli.get("sendBy").equals("0") || xdmdeli.get("sendBy").equals("1"))
								{
									System.out.println("/// Add Vdata ///");
									String[] data = new String[10];
									data[0] = xdmdeli.get("applicationNo");
									data[1] = xdmdeli.get("seqNo");
									data[2] = xdmdeli.get("sendDate");
									data[3] = xdmdeli.get("receiveDate");
									if(xdmdeli.get("sendBy").equals("1"))
									{
										String mess = "";
										XTempList xdmmsg = selMsg.selectByApplicationNo(YYMM,xdmdeli.get("applicationNo"));
										// All messenger address rows are joined with no separator
										// and trimmed once at the end; with no rows the field is
										// an empty string.
										for(boolean j=xdmmsg.first();j;j=xdmmsg.next())
										{
											mess += xdmmsg.get("address");
										}
										data[4] = mess.trim();
									}else{
										data[4] = xdmdeli.get("rdNo").trim();
									}
									data[5] = xdmdeli.get("sendBy");
									Record dmtel = unw.getDmphoneYYMMRecordByApplicationNo(user,YYMM,xdmdeli.get("applicationNo"),"M","1");
									// A missing phone record yields an empty phone column rather
									// than null.
									if(dmtel!=null)
										data[6] = dmtel.get("phoneNo");
									else
										data[6] = "";
									data[7] = xdmapp.get("firstName");
									data[8] = xdmapp.get("lastName");
									data[9] = xdmapp.get("policyNo");
									vdata.add(data);
								}
							}
						}
					}
				}
			}
		}
		return vdata;
	}
}
