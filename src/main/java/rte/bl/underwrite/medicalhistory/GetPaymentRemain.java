/*
 * Builds one of two reports on hospital contacts into a temp file. With five arguments, makeReport
 * counts, day by day over a date range, the contacts whose order has no expense record. Otherwise
 * it lists one user's contacts for a single result date with order date, insured name, hospital
 * and clear date. Both scans read contacthospital on key 2 and probe medhisexpense, medicalhistory
 * and hospital by key. The temp file is rebuilt inside each scan, then copied to the output file
 * and its status recorded.
 */
package rte.bl.underwrite.medicalhistory;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class GetPaymentRemain implements UnwRpt {
	Mrecord contact, expense, medhis, hospital;
	TempMasicFile temp;
	
	
	public GetPaymentRemain() throws Exception {
		
		expense = CFile.opens("medhisexpense@unwinvestigation");
		contact = CFile.opens("contacthospital@unwinvestigation");
		medhis = CFile.opens("medicalhistory@unwinvestigation");
		hospital = CFile.opens("hospital@unwtable");
	}



	public void makeReport(String[] ss) throws Exception {
		String key = ss[0];
		String randomFile = ss[1];
	
		if(ss.length == 5)
			startSearch(ss[2],ss[3],ss[4]);
				else
			startSearch(ss[2],ss[3]);
		RteRpt.recToTemp(temp, randomFile);
		RteRpt.insertReportStatus(key, randomFile, 1);
		System.out.println("write status report --> complete");
		
	}
	/**
	 * Dates are compared and stepped as strings, so fromDate and toDate must share one format. If
	 * fromDate is after toDate, no day is scanned. Rows with result 'C' are skipped, and a user of
	 * "0000000" counts all requesters. Example: a day with three rows, one 'C' and one whose
	 * orderNo has an expense record, stores a count of 1.
	 */
	public void startSearch(String fromDate, String toDate,String user)throws Exception {
		String[] sfield = {"date","number"};
		int[] slen = {8,4};
	    temp = new TempMasicFile("rptcunw", sfield, slen);
		temp.keyField(true, true, new String[] {"date"});
		temp.buildTemp();		
	      contact.start(2);
		  int count = 0;
		  int sum = 0; 
		  String date = fromDate;
		while (date.compareTo(toDate) <= 0) {
			 sum = 0;
			boolean eof = contact.equal(date);
		  while(eof && date.compareTo(contact.get("resultDate")) == 0)
		  {
			  if(contact.get("result").charAt(0) == 'C')
				  eof = contact.next();
			  else
			  {
			   if(user.compareTo("0000000") != 0)
			   {			   
			   if(user.compareTo(contact.get("requestedPerson")) == 0)
			    {  
				 if(!expense.equal(contact.get("orderNo")))
				 {
					  sum ++;
				 count ++;  
		    	}	
					 eof = contact.next();
			     }
			    else
			    eof = contact.next();
	           }
			  else
			  {
				  if(!expense.equal(contact.get("orderNo")))
					  sum ++;
				  count ++;
				  eof = contact.next();   
			  }
			  
			}
		  }
		  // Days where nothing was counted get no row.
		  if(sum > 0)
		  {   
				    temp.set("date", date);
			        temp.set("number", M.itoc(sum));
		    	    temp.insert();
	              }
		 date = M.nextdate(date,1);
	   }
	}
	/**
	 * Unlike the range scan, this one has no special case for "0000000". Only rows whose
	 * requestedPerson equals user exactly are listed.
	 */
	private void startSearch(String resultdate, String user)throws Exception {
		
		String[] sfield = {"orderNo","name","orderDate","hospital","clearDate"};
		int[] slen = {9,83,8,50,8};
	    temp = new TempMasicFile("rptcunw", sfield, slen);
		temp.keyField(true, true, new String[] {"orderNo"});
		temp.buildTemp();		
	   contact.start(2);
	   int count = 0;
	   boolean eof = contact.equal(resultdate);
	 while(eof && resultdate.compareTo(contact.get("resultDate")) == 0)
		   {
			if(contact.get("result").charAt(0) == 'C')
				eof = contact.next();
				 else
				{
					 if(user.compareTo(contact.get("requestedPerson")) == 0)
					 
					 { 
					   // name and hospital are set only when their lookups succeed, so otherwise
					   // they keep the fill written here.
					   temp.set(' ');
					   String orderno = contact.get("orderNo"); 
					   String ref = contact.get("referenceNo");
					   // A reference of up to eight characters gets one trailing space, so
					   // "12345678" becomes "12345678 ". The medicalhistory key is requestDate,
					   // this reference, insuredIDNO and hospitalCode.
					   if(ref.length() <= 8)
			        	    ref = ref + " ";
				       String key = contact.get("requestDate")+ref+contact.get("insuredIDNO");
			      	   String code = contact.get("hospitalCode");
					   temp.set("orderNo", orderno);
					   // When the order has no expense record, "00000000" is stored as clearDate.
					   if(expense.equal(orderno))
						  temp.set("clearDate", expense.get("clearDate"));
					    else
						  temp.set("clearDate", "00000000");
					   if(medhis.equal(key+code))
					    temp.set("name", medhis.get("preName")+" "+medhis.get("firstName")+" "+medhis.get("lastName"));
					   if(hospital.equal(code))
					    temp.set("hospital", hospital.get("name"));
					   temp.set("orderDate", contact.get("orderDate"));
					   count++;
	                   temp.insert();
	                   eof = contact.next();  
			 }
				else
				{
		       eof = contact.next();
				}
			 }
	   }
	}

}
