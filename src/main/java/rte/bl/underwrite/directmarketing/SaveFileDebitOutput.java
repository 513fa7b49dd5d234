/*
 * Writes, checks and removes direct-debit rows in dmdirectdebit@cunderwrite, chosen by the first
 * character of the fifth string passed to result. saveFile reads a fixed-layout temp file and
 * inserts or refreshes one debit row for each policy and pay period marked for sending. Each of
 * those rows is stamped with the sysDate taken when the object was built. checkFile and deleteFile
 * both walk key index 2 from sendDate followed by bankCode. The first reports whether an
 * unreceived batch exists; the second removes that batch's rows whose status is not P.
 */
package rte.bl.underwrite.directmarketing;

import manit.Layout;
import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.support.TextUtility;

public class SaveFileDebitOutput extends Mrte
{
	/**
	 * Captured once at construction, so every row saved by one instance carries the same sendDate.
	 */
	String sysDate=DateInfo.sysDate();
	public boolean paramOK(Object o)
	{
		return CheckParam.checkStringArray(o,5);
	}
	
	public Object result(Object o) throws Exception
	{
		System.out.println("SaveFileRecuring");
		Object result=null;
		String[] param=(String[])o;
		System.out.println("op : "+param[4]);
		
		// Any operation character other than 0, 1 or 2 matches no case, and result then returns
		// null rather than a Boolean.
		switch(param[4].charAt(0))
		{
			case '0': result=new Boolean(saveFile(param[0],param[1],param[2],param[3])); break;
			case '1': result=new Boolean(checkFile(param[0],param[1]));		break;
			case '2': result=new Boolean(deleteFile(param[0],param[1]));		break;
		}
			
		return result;
	}

	/**
	 * Only the first record at or after the sendDate plus bankCode key is examined. To return true
	 * it must match both values and have a receiveDate that M.itis accepts for '0'; saveFile
	 * writes "00000000" there for every row it saves.
	 */
	boolean checkFile(String sendDate,String bankCode) throws Exception
	{
		System.out.println("checkFile");
		System.out.println("sendDate : "+sendDate+" bankCode : "+bankCode);
	
		Mrecord debit=CFile.opens("dmdirectdebit@cunderwrite");
		debit.start(2);
		
		if(debit.equalGreat(sendDate+bankCode))
			if(debit.get("sendDate").compareTo(sendDate)==0)
				if(debit.get("bankCode").compareTo(bankCode)==0)
					if(M.itis(debit.get("receiveDate"),'0'))
							return true;
						
		return false;
	}
		
	boolean deleteFile(String sendDate,String bankCode) throws Exception
	{
		System.out.println("deleteFile");
		System.out.println("sendDate : "+sendDate+" bankCode : "+bankCode);
	
		Mrecord debit=CFile.opens("dmdirectdebit@cunderwrite");
		debit.start(2);

			boolean st=debit.equalGreat(sendDate+bankCode);
			System.out.println("Debit size be : "+debit.fileSize());
			System.out.println("st : "+st);
			// The loop runs while records keep the requested sendDate, so rows for other banks on
			// that date are stepped over rather than ending the scan. Rows with status P are kept.
			// A failed delete throws with the policy and period, and deletions made before it stay
			// in place.
			while(st)
			{
				if(debit.get("sendDate").compareTo(sendDate)==0)
						if(debit.get("bankCode").compareTo(bankCode)==0)
							if(debit.get("status").compareTo("P")!=0)
								if(!debit.delete())
									throw new Exception("not delete "+debit.get("policyNo")+" "+debit.get("payPeriod")+" "+debit.lastError());
				
				if(sendDate.compareTo(debit.get("sendDate"))==0)
					st=debit.next();
				else
					break;
			}
			System.out.println("Debit size af : "+debit.fileSize());
			// Returns true whenever it returns at all; failure is signalled only by the exception.
			return true;
	}
	
	boolean saveFile(String tempName,String bankCode,String payDate,String userID) throws Exception
	{
		System.out.println("saveFile");
		System.out.println("tempName : "+tempName);
		System.out.println("bankCode : "+bankCode);
		System.out.println("payDate : "+payDate);
		System.out.println("userID\t: "+userID);
	
		Mrecord debit=CFile.opens("dmdirectdebit@cunderwrite");
		System.out.println("open file");

		String[] tfield={"planCode","policyNo","firstName","lastName","accountNo","bankCode","transDate","lifePremium",
		"channelCode","totalPeriod","payPeriod","dueDate","phoneNumber","mobilePhone","effectiveDate","policyStatus",
		"accountName","interest","totalPremium","sendStatus","preName","policyType"};
		// Widths pair by position with tfield, so both arrays must keep the same order and length;
		// for example policyNo is the second field and is 8 characters wide.
		int[] tlen={4,8,30,30,20,3,2,9,3,2,6,8,10,10,8,1,120,9,9,1,50,1};
		
		Layout layout=new Layout();
		for(int i=0;i<tfield.length;i++)
			layout.field(tfield[i],'T',tlen[i]);
			
		Mrecord temp = Masic.opent(tempName,layout);
		System.out.println("temp size : "+temp.fileSize());
		
		boolean st=temp.first();
		while(st)
		{
			// Only rows flagged Y are written; any other row is skipped without touching the debit
			// file.
			if(temp.get("sendStatus").compareTo("Y")==0)
			{
				String payPeriod=temp.get("payPeriod");
				// The key is policyNo followed by payPeriod padded by TextUtility.fillString to
				// six characters, the same key SaveFileDebitOutputV builds.
				if(debit.equal(temp.get("policyNo")+TextUtility.fillString(payPeriod,6,false)))
				{
					// existing records are only refreshed while still unsent
					if(debit.get("status").compareTo("N")==0)
					{
							debit.set("payDate",payDate);
							debit.set("dueDate",temp.get("dueDate"));
							debit.set("bankCode",bankCode);
							debit.set("accountNo",temp.get("accountNo").trim());
							// M.setlen sizes the three money fields to nine characters and
							// totalPeriod to two, the same widths used in both the update and the
							// insert paths.
							debit.set("amount",M.setlen(temp.get("totalPremium"),9));
							debit.set("interest",M.setlen(temp.get("interest"),9));
							debit.set("premium",M.setlen(temp.get("lifePremium"),9));
							debit.set("totalPeriod",M.setlen(temp.get("totalPeriod"),2));
					
							debit.set("status","N");
							debit.set("accFlag","N");
							debit.set("sendDate",sysDate);
							debit.set("receiveDate","00000000");
							debit.set("userID",userID);
							if(!debit.update())
								throw new Exception(M.stou("not update dmdirectdebit@cunderwrite "+temp.get("policyNo")+" "+temp.get("payPeriod"))+"Error "+debit.lastError());
					}
				}
				else
				{
					// A new row needs its key fields set here; the remaining fields mirror the
					// update branch.
					debit.set("policyNo",temp.get("policyNo"));
					debit.set("payPeriod",temp.get("payPeriod"));
					
					debit.set("dueDate",temp.get("dueDate"));
					debit.set("payDate",payDate);
					debit.set("bankCode",bankCode);
					debit.set("accountNo",temp.get("accountNo").trim());
					debit.set("totalPeriod",M.setlen(temp.get("totalPeriod"),2));
					debit.set("amount",M.setlen(temp.get("totalPremium"),9));
					debit.set("interest",M.setlen(temp.get("interest"),9));
					debit.set("premium",M.setlen(temp.get("lifePremium"),9));
					
					debit.set("status","N");
					debit.set("accFlag","N");
					debit.set("sendDate",sysDate);
					debit.set("receiveDate","00000000");
					debit.set("userID",userID);
					// An insert or update failure throws at once, so rows handled earlier from the
					// temp file stay written.
					if(!debit.insert())
						throw new Exception(M.stou("not insert dmdirectdebit@cunderwrite "+temp.get("policyNo")+" "+temp.get("payPeriod"))+"Error "+debit.lastError());			
				}
			}
			st=temp.next();
		}
		return true;
	}
}
