/*
 * Builds a report of the policies that share a nameID with one direct-marketing policy. Each row
 * carries the names and channel from dmmaster, the master address as the new address, and the
 * phone numbers whose type does not begin with 'F'. makeReport fills a temp file keyed by
 * policyNo, passing each matching ord record and then each ind record through insertTmp. It
 * records status 2 when nothing was written, or status 1 after the temp file is handed to RteRpt.
 */
package rte.bl.underwrite.directmarketing;

import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.UnwRpt;

import underwrite.bucket.TempMasicFile;

import utility.cfile.CFile;
import utility.underwrite.DMUtility;

public class RteDeliverEditAddress  implements UnwRpt
{
	TempMasicFile tmp;
	Mrecord      ind;
	Mrecord      ord;
	Mrecord    dmmast;
		
	/**
	 * str holds the app server, the output file name and the policy number, in that order.
	 */
	public void makeReport(String []str) throws Exception
	{
		System.out.println("==================== RteDeliverResultReport ====================");
		String   appserv  = str[0];
		String   filename = str[1];
		String   policyNo = str[2];
		String [] field = {"policyNo","planCode","channelCode","effectiveDate","policyStatus","firstName","lastName","addressOld","addressNew","phoneNo"};
		int   [] len = {8,4,3,8,1,30,30,200,200,100};
		tmp   = new TempMasicFile("dmapp",field,len);
		tmp.keyField(true,true,new String[]{"policyNo"});
		tmp.buildTemp();			
	
		ind	  = CFile.opens("indmast@mstpolicy");
		ord	  = CFile.opens("ordmast@mstpolicy");
		dmmast = CFile.opens("dmmaster@cunderwrite");
		
		dmmast.start(0);
		ind.start(1);
		ord.start(1);
		
		Record mst = DMUtility.getMasterByPolicy(policyNo);
		// Nothing is copied unless dmmaster holds this policy. That positioned dmmaster record
		// supplies firstName, lastName and channelCode in insertTmp.
		if(dmmast.equal(policyNo))			
		{
			boolean ordMore = ord.equalGreat(mst.get("nameID"));
			while(ordMore && ord.get("nameID").equals(mst.get("nameID")))
			{
				insertTmp(ord.copy());
				ordMore = ord.next();
			}
	
			boolean indMore = ind.equalGreat(mst.get("nameID"));
			while(indMore && ind.get("nameID").equals(mst.get("nameID")))
			{
				insertTmp(ind.copy());
				indMore = ind.next();
			}
		}
		if(tmp.fileSize() == 0)
		{
			RteRpt.insertReportStatus(appserv,filename,2);
			return;
		}
		RteRpt.recToTemp(tmp,filename);
		RteRpt.insertReportStatus(appserv,filename,1);		
	}
	public void insertTmp(Record rec)throws Exception
	{
		// A policyNo already in tmp is skipped, so an ord record wins over an ind record with the
		// same number.
		if(! tmp.equal(rec.get("policyNo")))
		{									
			String phoneNo = getPhone(rec.get("contactAddressID"));							
			String [] adr = DMUtility.getMasterAddress2Line(rec.get("policyNo"));					
			tmp.set("policyNo" 		,rec.get("policyNo"));
			tmp.set("planCode" 		,rec.get("planCode"));
			tmp.set("effectiveDate" ,rec.get("effectiveDate"));
			tmp.set("policyStatus" 	,rec.get("policyStatus1"));
			tmp.set("firstName" 	,dmmast.get("firstName"));			
			tmp.set("lastName" 		,dmmast.get("lastName"));
			tmp.set("phoneNo" 		,phoneNo);
			// addressOld is left blank, and addressNew joins both lines of the master address with
			// a space.
			tmp.set("addressOld" 	,"");
			tmp.set("addressNew" 	,adr[0]+" "+adr[1]);
			tmp.set("channelCode"	,dmmast.get("channelCode"));							  							
			tmp.insert();
		}
	}
	public String getPhone(String contactAddressID)throws Exception
	{
		Mrecord tel = CFile.opens("telephone@mstperson");
		String phone = "";								
		boolean telMore = tel.equalGreat(contactAddressID);
		while(telMore && tel.get("addressID").equals(contactAddressID))
		{
			// Numbers whose type starts with 'F' are left out and the rest are joined with commas.
			// For example, types H, F and M give the H and M numbers as "h,m".
			if(tel.get("phoneType").charAt(0) != 'F')
			{
				System.out.println("no F");
				if(phone.trim().length() != 0) phone += ",";
				phone += tel.get("phoneNo");
			}			
			telMore = tel.next();
		}
		return phone;
	}
}
