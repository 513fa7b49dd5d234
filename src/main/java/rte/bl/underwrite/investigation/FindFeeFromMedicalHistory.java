/*
 * Sums medical-history fees for a policy number. It finds the policy's order through
 * NewTransactionClient, then walks the medicalhistory records for that order's applicationNo, each
 * contacthospital record matching a history entry, and each medhisexpense row for that contact's
 * orderNo, adding every fee. The total is returned as a string, or 0 when no order is found.
 */
package rte.bl.underwrite.investigation;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;

import utility.cfile.CFile;
import utility.underwrite.NewTransactionClient;

public class FindFeeFromMedicalHistory extends Mrte
{
	public boolean paramOK(Object o)
	{
			return o instanceof String;
	}
	
	public Object result(Object o) throws Exception
	{
		return searchFee(o);
	}
	
	/**
	 * Runs searchFee once with a fixed policy number and prints any exception message.
	 */
	public static void main(String a[])
	{
		try
		{
			new FindFeeFromMedicalHistory().searchFee(
						"21941031"
			);
		}
		catch (java.lang.Exception e) 
		{
			System.out.println("er = " + e.getMessage());
		}
	}
	
	String searchFee(Object o)throws Exception
	{ 		 
		String policyNo = (String)o;
		System.out.println("frr ="+policyNo);
		
		new NewTransactionClient();
		// Element 1 of the returned vector is read as the order Record, so a non-empty result must
		// hold at least two elements.
		Vector vector	= NewTransactionClient.searchOrdByPolicy("P",policyNo); 									
		
		if (vector.isEmpty()) // not found order
		{
			return "0";
		}else{
			Mrecord m1							=	CFile.opens("medicalhistory@cunderwrite");
						// Index 1 is scanned from applicationNo, and the loop stops once
						// referenceNo no longer equals it.
						m1.start(1);
			Mrecord orderAppTab     =	CFile.opens("contacthospital@cunderwrite");
			Mrecord expensTab				=	CFile.opens("medhisexpense@cunderwrite");
			Record  orderRecord 		= (Record)vector.elementAt(1);
			boolean found						= m1.equalGreat(orderRecord.get("applicationNo"));
			String  sumOfFee				= "0";
			
			while(found && m1.get("referenceNo").compareTo(orderRecord.get("applicationNo")) == 0 )
			{
				System.out.println(m1.get("referenceNo")+" "+ m1.get("requestDate") );

				//* Get fee from orderNo in contacthospital and sum to sumOfFee			
				boolean foundO = orderAppTab.equalGreat(m1.get("requestDate").concat(m1.get("referenceNo")).concat(m1.get("insuredIDNO")).concat(m1.get("hospitalCode")));
				// The key is requestDate, referenceNo, insuredIDNO and hospitalCode; all four
				// fields are rechecked at each step, so the scan ends at the first contact that
				// belongs to another history entry.
				while ( foundO &&
							(orderAppTab.get("referenceNo").compareTo(m1.get("referenceNo")) == 0) &&
								(orderAppTab.get("requestDate").compareTo(m1.get("requestDate")) == 0) &&
								(orderAppTab.get("insuredIDNO").compareTo(m1.get("insuredIDNO")) == 0) &&
								(orderAppTab.get("hospitalCode").compareTo(m1.get("hospitalCode")) == 0)) 
				{
					
				 	boolean foundX =  expensTab.equal(orderAppTab.get("orderNo"));
				 	while(  
					 				(foundX) && 
					 					(expensTab.get("orderNo").compareTo(orderAppTab.get("orderNo")) == 0)
							)
					{ 
						// M.addnum adds each fee to a running total that is kept as a string and
						// starts at 0.
						sumOfFee =	M.addnum(expensTab.get("fee"),sumOfFee);		
						foundX =	expensTab.next();
					}		
					foundO = orderAppTab.next();
			 	}
				
				found = m1.next(); 
			}
						
			System.out.println("Fee - " + sumOfFee); 
			// Files are closed only on this path; the no-order return has opened none.
			m1.close();
			orderAppTab.close();			
			expensTab.close();
			
			
			return sumOfFee;	
		}
	}
}
