/*
 * Builds a report of cancelled direct-marketing policies for one channel whose cancel date lies
 * within a date range, and writes it out through RteRpt. makeReport opens the master and cancel
 * files into shared fields, then calls startSearch with args[2] to args[4]. startSearch creates
 * the temp file, walks the cancel file, and hands each in-range record to searchOrdMaster or
 * searchIndMaster. Each of those reads the cancel record that startSearch has positioned, joins it
 * with its master record, gets premiums from calReceipt and inserts one temp row. The files must
 * be opened before startSearch runs, and only startSearch sets temp.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RteGetAmountCheckToMastFile implements UnwRpt
{
	Mrecord ordmast,
		 indmast, name, cancelPol;
	boolean remote = false;
	TempMasicFile temp ;
	
	/**
	 * Column names of the temp record, and flen gives each column's width at the same index, so
	 * the two arrays must keep the same length and order; for example, name is 100 wide and
	 * premium is 12.
	 */
	String []field = { "typeOfPolicy" ,"planCode" , "effectiveDate", "policyNo",
						"name", "cancelDate" ,"premium" ,"premiumcancel" , "channelCode" };
	int [] flen = {1 ,4 ,8 ,8 ,100 ,8 ,12 ,12 ,3 };
        
public RteGetAmountCheckToMastFile() throws Exception
{
        System.out.println(" ------------------ RteGetAmountCheckToMastFile ------------- ");
}

public void makeReport(String[] args) throws Exception 
{
	System.out.println(" ------------- MakeReport ---------------- ");
	String appserv, filename; 
	ordmast = CFile.opens("ordmast@mstpolicy");
	indmast = CFile.opens("indmast@mstpolicy");
	cancelPol = CFile.opens("canceldmpolicy@cunderwrite") ;
	name = CFile.opens("name@mstperson") ;
        appserv = args[0]; //appserver
        filename = args[1]; //filename
        System.out.println(" ------------------ RteGetAmountCheckToMastFile ------------- ");
	System.out.println(" Date :  " + DateInfo.sysDate());
        for( int i = 0 ; i < args.length ; i++ )
        {        
            System.out.println(" args[ " + i + " ] = " + args[i]);
        }        
	
	// args must hold at least five entries: args[0] (app server) and args[1] (output file name)
	// are used after the search, and args[2] to args[4] are the channel code and the start and end
	// cancel dates.
	startSearch(args[2], args[3], args[4])  ;
		
	System.out.println("End startSearch process! temp.fileSize =  "+ temp.fileSize()) ;
	
	if( temp != null ) // created temp 
	{
		RteRpt.recToTemp(temp, filename);
		System.out.println("write record --> complete");
		RteRpt.insertReportStatus(appserv, filename, 1);
		System.out.println("write status report --> complete" + temp.fileSize()) ;
	}
}

public void startSearch(String channelCode, String startDate, String endDate) throws Exception
{
	temp = new TempMasicFile("dmapp" , field , flen ) ;
	temp.keyField(true, false, new String[] {"planCode"});
	temp.keyField(false, false, new String[] {"effectiveDate", "policyNo"});
	temp.buildTemp();	
	System.out.println(" can build Temp in startSearch");
	
	
	// Index 1 of the cancel file must lead with channelCode, because equalGreat positions on the
	// first key not below the channel and the loop stops as soon as the channel changes, so only
	// that channel's run is read.
	cancelPol.start(1);
	boolean ok = cancelPol.equalGreat(channelCode);
	
	System.out.println("======== OK ========" + ok);
	while(ok && M.cmps(cancelPol.get("channelCode"),channelCode)==0)
	{
               
		// Both bounds are inclusive and compared as strings, so the range test is correct only
		// when the dates share one fixed-width, most-significant-first format.
		if(M.cmps(startDate, cancelPol.get("cancelDate")) <= 0 && M.cmps(endDate, cancelPol.get("cancelDate")) >= 0  )
		{
			String typeOfPolicy = "O" ;
			// A trimmed policy number starting with 92 goes to the individual master and any other
			// prefix to the ordinary master; the number needs at least two characters or substring
			// throws.
			if(M.cmps(cancelPol.get("policyNo").trim().substring(0,2),"92") == 0)
				typeOfPolicy = "I" ;
                        System.out.println(" --policyNo " + cancelPol.get("policyNo"));
			System.out.println(" ---------------- >>> typeOfPolicy : "+typeOfPolicy);
			if(typeOfPolicy.compareTo("O") == 0)
			{
				searchOrdMaster(startDate) ;
			}	
			else
			{
				searchIndMaster(startDate) ;
			}
			ok = cancelPol.next() ;
		}
		else
			ok = cancelPol.next() ;
        }
}

public void searchOrdMaster(String date) throws Exception
{
                          System.out.println(" --------------------------- >>. SearchOrdMaster : 1 ");
                          // A row is written only when the policy exists in the ordinary master
                          // and the cancel record's trimmed reserve field is not M; otherwise the
                          // cancel record is skipped without output.
                          if( ordmast.equal(cancelPol.get("policyNo")) && "M".compareTo(cancelPol.get("reserve").trim()) != 0)
                          {
                                       System.out.println(" --------------- >>> cancelPol policy : "+cancelPol.get("policyNo")+" planCode = "+cancelPol.get("planCode"));
                                        // Ordinary-master numbers starting with 90 are tagged O
                                        // and all others P, so the stored tag can differ from the
                                        // O chosen in startSearch.
                                        if(M.cmps(ordmast.get("policyNo").substring(0,2),"90") == 0)
                                           temp.set("typeOfPolicy", "O") ;
                                        else
                                           temp.set("typeOfPolicy", "P") ;
				        temp.set("planCode" , cancelPol.get("planCode")) ;
				        temp.set("effectiveDate" , ordmast.get("effectiveDate")) ;
				        temp.set("policyNo" , ordmast.get("policyNo")) ;
				        temp.set("name" ,cancelPol.get("insName")) ;
                                        temp.set("cancelDate" ,cancelPol.get("cancelDate")) ;
				        String []array = calReceipt(cancelPol.get("policyNo"), date.substring(0 , 4)) ;                                        
				        temp.set("premium" , array[0]) ;
                                        temp.set("premiumcancel" , array[1]) ;
				        temp.set("channelCode" ,cancelPol.get("channelCode")) ;
                                        System.out.println("-----ord PolicyNo "+ordmast.get("policyNo"));                                          
				        temp.insert() ;
                                        System.out.println("-ord-----temp size "+temp.fileSize());
                          }
}

/**
 * Does the same join as searchOrdMaster but against indmast, with typeOfPolicy fixed to I, and
 * tests the reserve field only after the master lookup succeeds.
 */
public void searchIndMaster(String date) throws Exception
{       if(indmast.equal(cancelPol.get("policyNo")))
        {
              System.out.println("searchIndMaster  "+cancelPol.get("policyNo"));
              System.out.println("----reserve----  "+cancelPol.get("reserve"));
              System.out.println("----Compare----  "+"M".compareTo(cancelPol.get("reserve").trim()));
                        if("M".compareTo(cancelPol.get("reserve").trim()) != 0)
                          {
                               System.out.println(" --------------- >>> ind policy : "+cancelPol.get("policyNo")+" planCode = "+cancelPol.get("planCode"));
                                temp.set("typeOfPolicy", "I") ;
				temp.set("planCode" , cancelPol.get("planCode")) ;
				temp.set("effectiveDate" , indmast.get("effectiveDate")) ;
				temp.set("policyNo" , indmast.get("policyNo")) ;
				temp.set("name" ,cancelPol.get("insName")) ;
                                temp.set("cancelDate" ,cancelPol.get("cancelDate")) ;
				String []array = calReceipt(cancelPol.get("policyNo"), date.substring(0,4)) ;                                        
				temp.set("premium" , array[0]) ;
                                temp.set("premiumcancel" , array[1]) ;
				temp.set("channelCode" ,cancelPol.get("channelCode")) ;
                                System.out.println("-----ind PolicyNo "+indmast.get("policyNo"));     
				temp.insert() ;
                                System.out.println("-ind-----temp size "+temp.fileSize());
                               }
               
        }
}

public String[] calReceipt(String policyNo, String year) throws Exception
{	
	Vector vRp = new Vector() ;
	if(policyNo.substring(0,2).equals("92"))
		vRp = SearchReceipt.searchReceipt("I",policyNo,"999");
	else
		vRp = SearchReceipt.searchReceipt("O",policyNo,"999");
	
	String premiumFYP = "0" ;
	String premiumAFYP = "0" ;
	System.out.println("===== vRp.size() "+ vRp.size());
	for(int i = 0; i<vRp.size();i++)
	{
		String []ar = (String[])vRp.elementAt(i) ;
		// first receipt's premium is the first-year premium; all are summed for the total
		if(i == 0)
			premiumFYP = ar[4] ;
		premiumAFYP = M.addnum(premiumAFYP, ar[4]) ;
	}
	
	
	
	// The result is {first-year, total}: receipts with premiums 1000, 1000 and 500 give {"1000",
	// "2500"}, and no receipts give {"0", "0"}.
	String []array = { premiumFYP , premiumAFYP} ;
		
	return array ;
}
}
