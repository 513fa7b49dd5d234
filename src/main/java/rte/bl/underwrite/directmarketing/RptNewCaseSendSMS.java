/*
 * Lists deliver records sent within a date range by a chosen send method, together with whether an
 * SMS was recorded for each. result takes a Vector of start date, end date and send type, and
 * scans the deliver tables of four consecutive months around the start date. For each matching
 * record it fetches the phone number and looks up short messages by a reference number built from
 * the application and sequence numbers. It then adds applicant names and returns a Vector of
 * String[11] rows, where index 5 holds N, W or Y and index 10 holds the month suffix.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CommunicationData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmdeliverYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class RptNewCaseSendSMS extends MrteUsr{
	/**
	 * Any Vector is accepted here; result then reads three String elements from it.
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
		String sendType = (String)vfile.get(2);
		
		SelectDmdeliverYYMMCunderwrite selDeli = new SelectDmdeliverYYMMCunderwrite();
		CunderwriteCenter unw = new CunderwriteCenter(); 
		CommunicationData comData = new CommunicationData();

		// Offsets -2 to 1 cover the two months before the start date's month, that month and the
		// next; a month is read only when its deliver, application and phone tables all exist.
		for(int x=-2;x<2;x++)
		{
			String YYMM = DateInfo.nextMonth(sdate,x).substring(2,6); 
			if(DBFactory.isExist("dmdeliver"+YYMM,"@cunderwrite"))
			{
				if(DBFactory.isExist("dmapplication"+YYMM,"@cunderwrite"))
				{
					if(DBFactory.isExist("dmphone"+YYMM,"@cunderwrite"))
					{
						XTempList xdmdeli = selDeli.selectBetweenSendDate(YYMM,sdate,edate);
						for(boolean i=xdmdeli.first();i;i=xdmdeli.next())
						{
							System.out.println("------------------ 2.1.4 ------------------- PolicyNo : "+xdmdeli.get("applicationNo"));
							// Only deliver records of type 0 whose sendBy equals the requested
							// send type are reported.
							if(xdmdeli.get("type").equals("0"))
							{							
								System.out.println("------------------ 2.1.5 -------------------");
								if(xdmdeli.get("sendBy").equals(sendType))
								{
									System.out.println("------------------ 2.2 -------------------");
									String[] data = new String[11];
									data[0] = xdmdeli.get("applicationNo");
									data[1] = xdmdeli.get("seqNo");
									data[2] = xdmdeli.get("sendDate");
									data[3] = xdmdeli.get("receiveDate");
									data[4] = xdmdeli.get("rdNo");
									// Starts as N, meaning no short message with a matching
									// receiver has been found.
									data[5] = "N";
									data[10] = YYMM;
									Record dmtel = unw.getDmphoneYYMMRecordByApplicationNo(user,YYMM,xdmdeli.get("applicationNo"),"M","1");
									if(dmtel!=null)
										data[6] = dmtel.get("phoneNo");
									else
										data[6] = "";
									System.out.println("sdate : "+sdate+" YYMM : "+YYMM);
									// from this send date on, the SMS reference number also carries YYMM
									if(M.cmps(xdmdeli.get("sendDate"),"25560501")>=0)
									{
										String referenceNo = xdmdeli.get("applicationNo")+"0"+xdmdeli.get("seqNo")+YYMM;
										XTempList xsms = comData.selectShortmsgByReferenceNo(referenceNo);
										for(boolean j=xsms.first();j;j=xsms.next())
										{
											// Only messages sent to the trimmed phone number
											// count, so without a phone record only a receiver
											// equal to the empty string can match.
											if(data[6].trim().compareTo(xsms.get("receiver"))==0)
											{
												// A matching message whose smsId fails the M.itis
												// check against '0' sets Y and ends the scan; one
												// that passes sets W, which a later matching message
												// can still raise to Y.
												if(!M.itis(xsms.get("smsId"),'0'))
												{
													data[5] = "Y";
													break;
												}else{
													data[5] = "W";
												}
											}
										}
									}else{
										// Older records use the reference number without the month
										// suffix; the status rules are the same.
										String referenceNo = xdmdeli.get("applicationNo")+"0"+xdmdeli.get("seqNo");
										XTempList xsms = comData.selectShortmsgByReferenceNo(referenceNo);
										for(boolean j=xsms.first();j;j=xsms.next())
										{
											if(data[6].trim().compareTo(xsms.get("receiver"))==0)
											{
												if(!M.itis(xsms.get("smsId"),'0'))
												{
													data[5] = "Y";
													break;
												}else{
													data[5] = "W";
												}
											}
										}
									}
									Record dmapp = unw.getDmapplicationYYMMRecordByApplicationNo(user,YYMM,xdmdeli.get("applicationNo"));
									// Without an application record, the name and policy columns
									// stay null.
									if(dmapp!=null)
									{
										data[7] = dmapp.get("firstName");
										data[8] = dmapp.get("lastName");
										data[9] = dmapp.get("policyNo");
									}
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
