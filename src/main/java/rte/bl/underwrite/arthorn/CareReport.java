/*
 * Builds a receipt report for one branch over a pay-date range from carepolicy, adding each
 * insured's name from careinsured. execute takes branch, start date, end date and user ID. It
 * returns the Vector of record bytes with code 0, or the message with -2 or -3.
 */
package rte.bl.underwrite.arthorn;

import java.util.Vector;

import manit.Layout;
import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;

public class CareReport implements Task
{
	public Result execute(Object param)
	{
		Vector outData = null;
		Result rte = null;
		
		try
		{
	  		String inParam[] = (String[]) param;
		  	Vector reInfo = careReport(inParam[0], inParam[1], inParam[2], inParam[3]);
		  	rte = new Result(reInfo, 0);
		} 
		catch (ClassCastException e) 
		{ rte = new Result(e.getMessage(), -2); } 

		catch (Exception e) 
		{ rte = new Result(e.getMessage(), -3); }

		return rte;
	}

	
/*-------------------------------------------------------------------------------------------------------------

#0 : userID : user ID
#1 : payDate: payment date
#2 : rpNo : reference no
#3 : insuredName : insured name
#4 : status : status
#5 : planCode : plan
#6 : premium : premium

-------------------------------------------------------------------------------------------------------------*/
 
    Vector careReport(String branch, String startDate, String endDate, String userID) throws Exception
 	{
 	System.out.println(new StringBuffer().append("gen report ")
 										 .append(branch).append(" ")
 										 .append(startDate).append(" ")
 										 .append(endDate).toString());

		
		Layout design = new Layout();
		design.field("userID"		,'T',7);
		design.field("payDate"		,'T',8);
		design.field("rpNo"			,'T',10);
		design.field("insuredName"	,'T',80);
		design.field("status"		,'T',1);
		design.field("planCode"		,'T',2);
		design.field("premium"		,'N',4);
		
		Vector vrc = new Vector();
		Mrecord pFile = CFile.opens("cunderwrite" , "carepolicy");
      	Mrecord ciFile = CFile.opens("cunderwrite" , "careinsured");
      	
      	pFile.start(3);
      	
      	// Index 3 is searched with branch plus startDate. The scan ends when the branch field
      	// changes or when payDate gives a positive M.cmps against endDate.
      	boolean flag = pFile.equalGreat(branch+startDate);
      	System.out.println(new StringBuffer().append("equ ")
      										 .append(branch).append(startDate).append(" ")
      										 .append(flag).toString());
      	
      	while ( flag 
			&&  pFile.get("branch").compareTo(branch)==0
			&&  M.cmps( pFile.get("payDate"), endDate )<=0 )
      	{
      		System.out.println("+ _ +");
		
			// A null userID keeps every receipt; otherwise only rows whose userID field equals it
			// are kept. Cancelled receipts are included, with their status copied into the row.
			if (userID == null || pFile.get("userID").compareTo(userID)==0 )
			{
				Record rc = new Record();
				rc.setLayout(design);
				rc.setBuffer();
				// Blank-filling first means insuredName stays blank when careinsured has no record
				// for the receipt's idNo.
				rc.set(' ');
				rc.set("userID"		,pFile.get("userID"));
				rc.set("payDate"	,pFile.get("payDate"));
				rc.set("rpNo"		,pFile.get("rpNo"));
				rc.set("status"		,pFile.get("status"));
				rc.set("planCode"	,pFile.get("planCode"));
				rc.set("premium"	,pFile.get("premium"));
				if ( ciFile.equal( pFile.get("idNo")) )
					rc.set("insuredName",new StringBuffer().append(ciFile.get("preName")).append(ciFile.get("firstName"))
															.append(" ")
															.append(ciFile.get("lastName")).toString() );
																
				// Rows are added in index order, so the output follows the scan above.
				vrc.addElement( rc.getBytes() );
			}
			flag = pFile.next();
		}
		System.out.println(new StringBuffer().append("vrc ----> ").append(vrc.size()).toString());
		return vrc;

 	}
}
