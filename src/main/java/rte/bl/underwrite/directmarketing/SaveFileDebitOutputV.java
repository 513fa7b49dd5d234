/*
 * Saves direct-debit rows into dmdirectdebit@cunderwrite from a Vector of string arrays. result
 * expects an Object array holding the parameters (bankCode, payDate, userID) and that Vector, and
 * stores the Vector in vSave. saveFile then inserts a row for each new policy and period, or
 * overwrites an existing one whose status is N or C. Any other existing status stops the run with
 * an exception.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.support.TextUtility;

public class SaveFileDebitOutputV extends Mrte
{
	String sysDate=DateInfo.sysDate();
	/**
	 * Set by result before saveFile reads it. Each entry is a String array of policyNo, payPeriod,
	 * dueDate, accountNo, totalPeriod, amount, interest and premium at indexes 0 to 7.
	 */
	Vector vSave;

	public boolean paramOK(Object o)
	{
		return true;	
	}
	public Object result(Object o) throws Exception
	{
		System.out.println("SaveFileRecuringV");
		Object result=null;
		Object obj[]=(Object[])o;
		String[] param=(String[])obj[0];
		vSave=(Vector)obj[1];
		System.out.println("vSave : "+vSave.size());

		result=new Boolean(saveFile(param[0],param[1],param[2]));
		return result;
	}
	
	boolean saveFile(String bankCode,String payDate,String userID) throws Exception
	{
		System.out.println("saveFile");
		System.out.println("bankCode : "+bankCode);
		System.out.println("payDate : "+payDate);
		System.out.println("userID\t: "+userID);
	
		Mrecord debit=CFile.opens("dmdirectdebit@cunderwrite");
		System.out.println("open file");
		
		for(int i=0;i<vSave.size();i++)	
		{	
			String[] detail=(String[])vSave.get(i);
			// An existing row in any status other than N or C aborts the whole batch, and rows
			// earlier in vSave stay saved. Rows with status N or C are rewritten and set back to
			// N.
			if(debit.equal(detail[0]+TextUtility.fillString(detail[1],6,false)))
				if(debit.get("status").compareTo("N")!=0 && debit.get("status").compareTo("C")!=0)
					throw new Exception(M.stou("\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c "+detail[0]+" \u0e07\u0e27\u0e14 "+detail[1]+" \u0e15\u0e31\u0e14\u0e40\u0e07\u0e34\u0e19\u0e1c\u0e48\u0e32\u0e19\u0e41\u0e25\u0e49\u0e27"));
				else
				{	
						debit.set("payDate",payDate);
						debit.set("dueDate",detail[2]);
						debit.set("bankCode",bankCode);
						// accountNo is stored as given, without the trim applied in
						// SaveFileDebitOutput.
						debit.set("accountNo",detail[3]);
						debit.set("amount",M.setlen(detail[5],9));
						debit.set("interest",M.setlen(detail[6],9));
						debit.set("premium",M.setlen(detail[7],9));
						debit.set("totalPeriod",M.setlen(detail[4],2));
				
						debit.set("status","N");
						debit.set("accFlag","N");
						debit.set("sendDate",sysDate);
						debit.set("receiveDate","00000000");
						debit.set("userID",userID);
						if(!debit.update())
							throw new Exception(M.stou("not update dmdirectdebit@cunderwrite "+detail[0]+" "+detail[1]+" Error "+debit.lastError()));
				}
			else
			{
				// This branch pairs with the key lookup, so it handles only policy and period
				// pairs not yet in the file.
				debit.set("policyNo",detail[0]);
				debit.set("payPeriod",detail[1]);
				
				debit.set("dueDate",detail[2]);
				debit.set("payDate",payDate);
				debit.set("bankCode",bankCode);
				debit.set("accountNo",detail[3]);
				debit.set("totalPeriod",M.setlen(detail[4],2));
				debit.set("amount",M.setlen(detail[5],9));
				debit.set("interest",M.setlen(detail[6],9));
				debit.set("premium",M.setlen(detail[7],9));
				
				debit.set("status","N");
				debit.set("accFlag","N");
				debit.set("sendDate",sysDate);
				debit.set("receiveDate","00000000");
				debit.set("userID",userID);
				if(!debit.insert())
					throw new Exception(M.stou("not insert dmdirectdebit@cunderwrite "+detail[0]+" "+detail[1]+" Error "+debit.lastError()));			
			}
		}
			
		return true;
	}
}
