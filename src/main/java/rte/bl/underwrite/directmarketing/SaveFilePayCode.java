/*
 * Records counter-service pay codes submitted as packed byte records, and returns each record in
 * input order tagged with a status and detail text. saveFile unpacks every entry through a
 * TempFile layout and sends it to one of three outcomes. Rows whose channelCode M.itis accepts for
 * '0' go to the error file. Pay codes already paid on a different date go to the duplicate file.
 * The rest go to the daily file unless that payDate, channel and pay code are already there.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;

public class SaveFilePayCode extends Mrte
{
	static final long serialVersionUID=25550720001L;
	String sysDate;

	public boolean paramOK(Object param)
	{
		return true;
	}
	
	public Object result(Object ob) throws Exception
	{
		// Refreshed on every call, so each batch stamps its daily rows with the date of that call.
		sysDate=DateInfo.sysDate();
		Object[] o=(Object[])ob;
		Vector vData=(Vector)o[0];
		String userID=(String)o[1];
		System.out.println("SaveFilePayCode "+vData.size());

		Vector vReturn=saveFile(vData,userID);
		return vReturn;
	}
	
	Vector saveFile(Vector vData,String userID) throws Exception
	{
		Mrecord cs=CFile.opens("dmcounterservice@cunderwrite");
		Mrecord csdup=CFile.opens("dmcounterservicedup@cunderwrite");
		Mrecord cserr=CFile.opens("dmcounterserviceerr@cunderwrite");
		Mrecord csdaily=CFile.opens("dmcounterservicedaily@cunderwrite");
		
		// csdup is walked from the pay code, while cs is looked up by pay code alone.
		csdup.start(1);		
		cs.start(2);		
	
		Vector vReturn=new Vector();
		
		String[] field={"channelCode","payCode","payDate","amount","idx","status","detail","branchCode","zone","seq","idxNo"};
		// Widths pair by position with field, giving a 158-character layout that each byte array
		// in vData is unpacked into.
		int[] len={3,17,8,9,3,1,100,5,2,6,4};
		TempFile temp=new TempFile(field,len);

		for(int i=0;i<vData.size();i++)
		{
			Record rd=temp.tempRecord();
			rd.putBytes((byte[])vData.get(i));
			System.out.println("payCode : "+rd.get("payCode")+" amount : "+rd.get("amount")+":");
			if(M.itis(rd.get("channelCode"),'0'))
			{
				System.out.println("PayCode : "+rd.get("payCode")+" amount : "+rd.get("amount"));
				// An error row is added only once per payDate and payCode, but the record is still
				// returned with its detail set.
				if(!cserr.equal(rd.get("payDate")+rd.get("payCode")))
				{
					cserr.set("payCode",rd.get("payCode"));
					cserr.set("amount",rd.get("amount"));
					cserr.set("balance",rd.get("amount"));
					cserr.set("payDate",rd.get("payDate"));
					cserr.set("userID",userID);
					if(!cserr.insert())
						throw new Exception("insert dmcounterserviceerr failed : "+rd.get("payCode"));
				}
				rd.set("detail",M.stou("\u0e23\u0e30\u0e1a\u0e38\u0e0a\u0e48\u0e2d\u0e07\u0e17\u0e32\u0e07\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49"));
				vReturn.add(rd.getBytes());
			}
			else
			{
				// Applies only when the main file already holds this pay code with a payStatus
				// found within the string BE. A match with the same payDate falls through to the
				// daily check.
				if(cs.equal(rd.get("payCode")) && "BE".indexOf(cs.get("payStatus"))>=0)
				{
					// pay code already paid on another date: record it as a duplicate payment
					if(cs.get("payDate").compareTo(rd.get("payDate"))!=0)
					{
						rd.set("status","2");
						boolean ins=false;
						boolean st=csdup.equal(rd.get("payCode"));
						// Scans the duplicate rows for this pay code and skips the insert when one
						// already has the same payDate and an amount equal under M.cmps.
						// Resubmitting a batch therefore adds no second duplicate.
						while(st && csdup.get("payCodePay").compareTo(rd.get("payCode"))==0)
						{
							if(csdup.get("payDate").compareTo(rd.get("payDate"))==0)
								if(M.cmps(csdup.get("amount"),rd.get("amount"))==0)
								{
									ins=true;
									break;
								}
							st=csdup.next();
						}
						if(!ins)
						{	
							csdup.set("channelCode",cs.get("channelCode"));
							csdup.set("referenceNo1",cs.get("referenceNo1"));
							csdup.set("referenceNo2",cs.get("referenceNo2"));
							csdup.set("payCodePay",rd.get("payCode"));
							csdup.set("amount",rd.get("amount").trim());
							csdup.set("payDate",rd.get("payDate"));
							csdup.set("userID",userID);
							if(!csdup.insert())
								throw new Exception("insert dmcounterservicedup failed : "+rd.get("payCode"));
						}
						rd.set("detail",M.stou("\u0e19\u0e33 Pay Code \u0e40\u0e14\u0e34\u0e21\u0e44\u0e1b\u0e0a\u0e33\u0e23\u0e30\u0e43\u0e2b\u0e21\u0e48"));
						vReturn.add(rd.getBytes());
						// continue keeps a duplicate out of the daily file and out of the final
						// add below, so each input yields exactly one returned record.
						continue;
					}
				}
				
				// A row already in the daily file is marked status 3, its earlier receive date is
				// appended to the detail, and nothing is written.
				if(csdaily.equal(rd.get("payDate")+rd.get("channelCode")+rd.get("payCode")))
				{
					rd.set("detail",M.stou("\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e41\u0e25\u0e49\u0e27 \u0e27\u0e31\u0e19\u0e17\u0e35\u0e48 ") +DateInfo.formatDate(1,csdaily.get("receiveDate")));	
					rd.set("status","3");
				}
				else
				{
					csdaily.set("channelCode",rd.get("channelCode"));
					csdaily.set("payCode",rd.get("payCode"));
					csdaily.set("payDate",rd.get("payDate"));
					csdaily.set("amountPay",rd.get("amount").trim());
					csdaily.set("balance",rd.get("amount").trim());
					csdaily.set("receiveDate",sysDate);
					csdaily.set("approveDate","00000000");
					csdaily.set("status","N");
					csdaily.set("branch",rd.get("branchCode"));
					csdaily.set("zone",rd.get("zone"));
					// The daily seq takes the input's idxNo field, not its seq field.
					csdaily.set("seq",rd.get("idxNo"));
					if(!csdaily.insert())
						throw new Exception("insert dmcounterservicedaily failed : "+rd.get("payCode"));
				}
				vReturn.add(rd.getBytes());
			}
		}
		return vReturn;
	}
}
