/*
 * Builds a report of payments on policy numbers that start with "90", paid within a date range and
 * backed by a bank-transfer record. The constructor opens the order master, payment and transfer
 * files. makeReport calls startSearch, which creates the temp file and calls createFile.
 * createFile walks the payment file, matches each payment against the transfer file and the order
 * master, and inserts one temp row per qualifying payment. makeReport then writes the report and
 * its status from that temp file. temp is only assigned inside startSearch, so makeReport must be
 * the entry point.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;

public class SearchPayNotBookBank implements UnwRpt {
	Mrecord omast;
	Mrecord payc;
	Mrecord btt;
	TempMasicFile temp;
	
	boolean remote = false;
	
	public SearchPayNotBookBank() throws Exception {
		omast = CFile.opens("ordmast@mstpolicy");
		payc = CFile.opens("paycmastord@mstpolicy");
		btt = CFile.opens("bttransferperm@srvservice");
		
		// Selects key 1 on the transfer file once; the equalGreat lookups by policyNo in
		// createFile depend on this key staying selected.
		btt.start(1);
	}
	
	/**
	 * args[] = {appserv,fileName,startDate,endDate}
	 */
	public void makeReport(String[] args) throws Exception {
		String appserv = args[0];
		String filename = args[1];
		// args[2] and args[3] are the start and end dates; createFile compares them as strings
		// through M.cmps.
		startSearch(args[2],args[3]);
		System.out.println(temp.fileSize()+"----------------------fileSize");
		// A report with rows is written with status 1; an empty temp file only records status 2.
		if(temp.fileSize()!=0){
			//gen report
			RteRpt.recToTemp(temp, filename);
			System.out.println("write status report -----complete");	
			//insert status
			RteRpt.insertReportStatus(appserv,filename,1);
			System.out.println("write status report -----complete");	
		}else{
			//result is zero
			RteRpt.insertReportStatus(appserv,filename,2);
		}
		// Reached on both branches, but skipped if any earlier step throws.
		temp.close();
	}
       
	private void startSearch(String sdate, String edate) throws Exception{
		System.out.println("build temp file.........");
		// Fourteen fields, with widths paired by position: payDate 8, policyNo 8, premium 12, and
		// so on down to informDate 8.
		temp = new TempMasicFile("dmapp",new String[]{"payDate","policyNo","premium","planCode","fname","lname","payYear","sum","status","bankCode","accountNo","bankbranch","accountName","informDate"},
				new int[]{	8	,	8	,	12	,	4	,	50	,	50	,	4	,	12	,	2	,	4	,	15	,	50	,	100	,	8	});		
		// Rows are keyed by policyNo, then payDate.
		temp.keyField(false,false, new String[]{"policyNo","payDate"});			
		// Must follow the field and key setup, and must run before createFile calls set and
		// insert.
		temp.buildTemp();
		
		createFile(sdate,edate);
	}

       private void createFile(String sdate, String edate) throws Exception{
               Result result = null;
               // equalGreat positions on the first key not below "90". The loop ends at the first
               // policyNo whose first two characters differ, so a "91…" key stops the scan.
               boolean ok = payc.equalGreat("90");
               while(ok && M.cmps(payc.get("policyNo").substring(0,2), "90")==0){
            	   
            	   // payDate bounds are inclusive: a payDate equal to sdate or edate passes both
            	   // comparisons, because each allows 0.
            	   System.out.println("-----policyNo "+payc.get("policyNo")+"-----payDate "+payc.get("payDate"));
            	   
                       //M.cmps is compare(start,end)=-1,0,1
            	   if(M.cmps(payc.get("payDate"),sdate)>=0 && M.cmps(payc.get("payDate"),edate)<=0){
            		   System.out.println("---- btt ----");
            		   boolean bool = btt.equalGreat(payc.get("policyNo"));
            		   if(bool && M.cmps(btt.get("policyNo"),payc.get("policyNo"))==0){
            			   boolean found = false;
            			   while(bool && M.cmps(btt.get("policyNo"),payc.get("policyNo"))==0){
                     		  
                     		  // Transfer rows with operationType "2" are passed over and never set
                     		  // found.
                     		  if(M.cmps(btt.get("operationType"), "2")==0){
                     			  bool = btt.next();	
                     			  continue;
                     		  }
                     		  // With several usable transfer rows, each one overwrites the bank
                     		  // fields, so the inserted row carries the last one visited.
                     		  found = true;
                     		  // Temp fields are only filled for payFlag "2"; for other flags the
                     		  // scan still runs but nothing is inserted.
                     		  if(M.cmps(payc.get("payFlag"),"2")==0){
                     		  	  String[] arr = new String[2];
                     		  	  // Without an order master record, the plan, status and name are
                     		  	  // blanked and sum becomes "0", but the bank details still come
                     		  	  // from the transfer row.
                     		  	  if(omast.equal(payc.get("policyNo"))){
                     		  		  temp.set("planCode", omast.get("planCode").trim());
	                           		      temp.set("status", omast.get("policyStatus1").trim());
	                           		      System.out.println("------ Sum -------   "+omast.get("sum").trim());
	                           		      temp.set("sum", omast.get("sum").trim().trim());
	                           		      System.out.println("------ Sum -------   "+omast.get("sum"));
	                           		      // getName returns single spaces when the name is
	                           		      // missing, which trim turns into empty strings.
	                           		      arr = getName(omast.get("nameID"));
	                           		      temp.set("fname",arr[0].trim());
	    	                           	  temp.set("lname",arr[1].trim());
	                           		      temp.set("bankCode", btt.get("bankCode"));
	                           		      temp.set("accountNo", btt.get("bankAccount"));
	                           		      temp.set("bankbranch", btt.get("bankBranch"));
	                           		      temp.set("accountName", btt.get("accountName"));
	                           		      temp.set("informDate", btt.get("informDate"));
                     		  	  		}else{
                     		  	  			temp.set("planCode", " ");
	                           		      	temp.set("status", " ");
	                           		      	temp.set("sum","0");
	                           		      	temp.set("fname","");
	    	                           	  	temp.set("lname","");
	                           		      	temp.set("bankCode", btt.get("bankCode"));
	                           		      	temp.set("accountNo", btt.get("bankAccount"));
	                           		      	temp.set("bankbranch", btt.get("bankBranch"));
	                           		      	temp.set("accountName", btt.get("accountName"));
	                           		      	temp.set("informDate", btt.get("informDate"));
                     		  	  		}
                     		  	}
                     		  	// A row with operationType "0" ends the scan after its bank fields
                     		  	// are stored, so its details win over any later rows.
                     		  	if(M.cmps(btt.get("operationType"),"0")==0) break;
	                   		  	bool = btt.next();
	                  	  }
            			   // One row is inserted per payment with at least one non-"2" btt row, however
            			   // many btt rows matched.
            			   if(found && M.cmps(payc.get("payFlag"),"2")==0){
            				   // The payment's own fields are set last, on top of the bank and
            				   // master fields already buffered, and then the row is inserted.
            				   temp.set("payDate", payc.get("payDate").trim());
                        	   temp.set("payYear", payc.get("payYear").trim());
                        	   temp.set("policyNo", payc.get("policyNo").trim());
                        	   temp.set("premium", payc.get("amount").trim());
                        	   temp.insert();
            			   }    
            		   	   // Each of the three branches advances the payment cursor exactly once
            		   	   // before the loop test.
            		   	   ok = payc.next();
            		   	   continue;
            		   }
            	   	   ok = payc.next();
            	   	   continue;
            	   }

            	   ok = payc.next();
               	}
       }
        
       /**
        * Returns true when the second character of planCode is D, H, J or K; planCode needs at
        * least two characters.
        */
       private boolean checkPlanCode(String planCode) throws Exception {
               char s = planCode.charAt(1);
               switch(s){
               	case 'D' : return true;
               	case 'H' : return true;
               	case 'J' : return true;
               	case 'K' : return true;
               	default	: return false;
               }
       }
        
       /**
        * Opens the name file on each call. It returns {" ", " "} when nameID is not found,
        * otherwise the first and last names.
        */
       private String[] getName(String nameID) throws Exception {
                String fname = " ";
                String lname = " ";
                String[] arr = {fname,lname};

                Mrecord rname = CFile.opens("name@mstperson");
               if(rname.equal(nameID)){
                       fname = rname.get("firstName");
                       lname  = rname.get("lastName");
                       arr[0] = fname;
                       arr[1] = lname;
               }
               return arr;
       }

}
