/*
 * Builds a report for one receipt number. makeReport calls startSearch, which creates the temp
 * file and fills it through searchData. It then copies the temp file to the named report and
 * records status 1 if the file holds a record, or 2 if it is empty. The arguments are args[0] the
 * app server, args[1] the report file name and args[2] the rpNo.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.underwrite.DMUtility;

public class SearchReceiptBill implements UnwRpt
{	
	 Mrecord  dmrpp;	 
	 TempMasicFile temp ;
	 /**
	  * Names and lengths are parallel: policy 8, rpNo 12, insName 60, payPeriod 4, dueDate 8,
	  * premium 9.
	  */
	 String [] tfield = {"policy","rpNo","insName" , "payPeriod" ,"dueDate" , "premium"};	 
	 int [] tlen = {8,12, 60, 4,8,9};	
	
	public SearchReceiptBill ()throws Exception{		
	 System.out.println("file ");
	 dmrpp = CFile.opens("dmrppayment@cunderwrite");		
	
	}    
	@Override
	public void makeReport( String [] args )throws Exception{
		String appserv = args [0];
		String filename = args[1];				
		System.out.println("before into startSearch process");
		startSearch (args[2]);
		if (temp.fileSize() != 0){
			System.out.println("End startSearch process! ");
			RteRpt.recToTemp(temp,filename);
			System.out.println("write record --> complete");   
			RteRpt.insertReportStatus(appserv,filename,1); 
	    }else {
	    	RteRpt.insertReportStatus(appserv,filename,2);
	    }
	    System.out.println("write status report --> complete");   
		temp.close();	
	 }
	
	/**
	 * searchData writes into temp, which exists only after this runs.
	 */
	private void startSearch (String rpNo) throws Exception{		
		temp = new TempMasicFile ("rptcunw",tfield,tlen);
		temp.keyField( false ,false, new String [] { "policy", "dueDate" ,"payPeriod" });		
		temp.buildTemp();
		System.out.println(" can build Temp in startSearch");
		searchData (rpNo) ;
		System.out.println(" temp size = "+temp.fileSize ());
	}
	
	public void searchData (String rpNo) throws Exception{				    
		    // Index 2 is selected before equal looks up rpNo; one record is copied on a match, so
		    // the report holds at most one row.
		    dmrpp.start(2);
		    if ( dmrpp.equal(rpNo) ){		     						
		     	String insName = "";		     	
		     	Vector vname	 = DMUtility.getMasterNameVector  (rpNo);
		     	// The name is built as element 0, element 1, a space, then element 2; an empty
		     	// Vector leaves the name blank.
		     	if (vname.size() != 0) insName = (String)vname.elementAt(0)+(String)vname.elementAt(1)+" "+ (String)vname.elementAt(2); 
		     	temp.set("policy" 	, dmrpp.get ("policyNo"));		     	
		     	temp.set("rpNo"   	, dmrpp.get ("rpNo"));
		     	temp.set("insName"	, insName);	     	
		     	temp.set("payPeriod", dmrpp.get ("payPeriod"));
		     	temp.set("dueDate" 	, dmrpp.get ("dueDate"));
		     	temp.set("premium" 	, dmrpp.get ("premium"));		     	
		     	temp.insert ();
		 }
	}
}
