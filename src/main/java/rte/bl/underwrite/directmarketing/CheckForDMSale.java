/*
 * Standalone batch job run through main, where the constructor opens five data files and then runs
 * getDetail. getDetail reads a pipe-delimited CSV, finds each policy's owner nameID in ordmast,
 * indmast or whlmast, and then scans that owner's ordmast and indmast policies. Each owner policy
 * that passes the date, prefix and payment filters becomes one line in dmoutput.csv, with its
 * premium multiplied by a mode factor. Errors are printed, not thrown.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

class CheckForDMSale
{
	/**
	 * Looked up by nameID to get the owner's first and last name.
	 */
	Mrecord name;
	Mrecord  ind;
	Mrecord  ord;
	Mrecord  whl;
	Mrecord pay;
	CheckForDMSale()
	{
		// If any open fails, the message is printed and getDetail is not run.
		try 
		{
			name =CFile.opens("name@mstperson");
			ind =CFile.opens("indmast@mstpolicy");
			ord =CFile.opens("ordmast@mstpolicy");
			whl =CFile.opens("whlmast@mstpolicy");
			pay =CFile.opens("temprppayment@dmapp");					
			getDetail();
		}
			catch (Exception e)
		 {
			System.out.println("Error:"+e.getMessage());
		}
	}
	public void getDetail()
	{
		try 
		{
		 FileOutputStream fout = new FileOutputStream("/c/rte/bl/underwrite/directmarketing/dmoutput.csv");
		 String sfile =  "/c/rte/bl/underwrite/directmarketing/dmCheck.csv" ;
	     RandomAccessFile file = new RandomAccessFile(sfile,"r");
	     String scount="0";
	     String data;
	     // The first line is a header and is skipped; the second line is the first data row.
	     data =  file.readLine();// read header
	     data = file.readLine();  
		 String policyType = "O";
		 while (data != null)
			{
			  // String.split takes a regular expression in which '|' is a metacharacter, so the
			  // separator is swapped for '!' before splitting.
			  data = data.replace('|','!');
			  String str[] = data.split("!");
			  // The third field is the policy number; a line with fewer fields throws, and the
			  // catch below ends the whole run.
			  String policyNo  = str[2];
			  String nameID="";
			  System.out.println("policyNo:"+policyNo);
			  // ord and ind are switched to start(1) further down to be searched by nameID, so
			  // each row resets them with start(0) before looking up by policy number.
			  ord.start(0);
			  ind.start(0);
			  if(ord.equal(policyNo))
			   {
				nameID =ord.get("nameID");
				
			   }else
			if(ind.equal(policyNo))
			{
				nameID =ind.get("nameID");
				
			}else
				if(whl.equal(policyNo))
				{
					nameID =whl.get("nameID");	
					
				}else
					 {
						// The next line must be read before continue; otherwise the loop would
						// test the same line again without end.
						data = file.readLine(); 
					   	continue;
					 }
			        
				  System.out.println("policyNo:"+policyNo+" nameID:"+nameID);
				  // Only the first two entries are filled, and sName appears only in the console
				  // log.
				  String sName[] = {"","","",""};
			      String birthDate =  "00000000";
			  if(name.equal(nameID))
				  {
					  sName[0] = name.get("firstName");
					  sName[1] = name.get("lastName");
				   }
			    boolean st;
			    ord.start(1);
			    ind.start(1);
			    System.out.println("policyNo:"+policyNo+" "+policyType+" nameID:"+nameID+sName[0]+" "+sName[1]);
					// equal finds the owner's first ord row, and next() together with the nameID
					// comparison stops at the first row of a different owner.
					for (st = ord.equal(nameID);st;st=ord.next()&&ord.get("nameID").compareTo(nameID)==0)
						{
						System.out.println(ord.get("policyNo")+" "+ord.get("effectiveDate"));
							// Dates are compared as strings, which only works when both sides use
							// the same fixed-width digit layout.
							if(ord.get("effectiveDate").compareTo("25530501")>= 0)
								{
								   if(ord.get("policyNo").charAt(0)=='9')
								   {
									 	// equalGreat positions on the first key not below the
									 	// policy number, and the compare that follows keeps exact
									 	// matches only.
									 	if(	pay.equalGreat(ord.get("policyNo")))
									 		{
									 		   if(pay.get("policyNo").compareTo(ord.get("policyNo"))==0)
									    		{
											 		 // The mode's first character picks the multiplier:
											 		 // '0' gives 12, '4' gives 4, '2' gives 2, and
											 		 // anything else gives 1. For example, premium
											 		 // "000001500" with mode '4' becomes 6000, converted
											 		 // back to a string of length 9 with M.setlen.
											 		 int pMonth = 1;					 						 
											 		 if(pay.get("mode").charAt(0)=='0')
											 		 {
											 			pMonth =12;
											 		   }else if(pay.get("mode").charAt(0)=='4')
											 		   {
											 			  pMonth = 4;
											 		   }else if(pay.get("mode").charAt(0)=='2')
											 		   {
											 			  pMonth = 2;
											 		    }
											 		 String totalPremium = pay.get("premium");
											 		 totalPremium = M.setlen(M.itoc(M.ctoi(totalPremium)*pMonth),9);
													 System.out.println(ord.get("policyNo")+"|"+DateInfo.formatDate(1,ord.get("effectiveDate"))+
													 "|"+ord.get("planCode")+"|"+ord.get("policyStatus1")+"|"+DateInfo.formatDate(1,ord.get("policyStatusDate1"))+
													 "|"+"|"+M.edits(totalPremium)+"|"+ord.get("mode"));
													 String sss = ord.get("policyNo")+"|"+DateInfo.formatDate(1,ord.get("effectiveDate"))+
														"|"+ord.get("planCode")+"|"+ord.get("policyStatus1")+"|"+DateInfo.formatDate(1,ord.get("policyStatusDate1"))+
														"|"+"|"+M.edits(totalPremium)+"|"+ord.get("mode")+"\r\n";
													fout.write(M.utos(sss));															 						 		
											}
										}
								   }
								}
						}
					for (st = ind.equal(nameID);st;st=ind.next()&&ind.get("nameID").compareTo(nameID)==0)
						{
							if(ind.get("effectiveDate").compareTo("25530501")>= 0)
								{
								   if(ind.get("policyNo").charAt(0)=='9')
								   {
									 	if(	pay.equalGreat(ind.get("policyNo")))
									 		{
									 		   if(pay.get("policyNo").compareTo(ind.get("policyNo"))==0)
									    		{
											 		 // indmast policies are always multiplied by 12
											 		 // whatever their mode, and their output line has no
											 		 // mode field.
											 		 int pMonth = 12;
											 		 String totalPremium = pay.get("premium");
											 		 totalPremium = M.setlen(M.itoc(M.ctoi(totalPremium)*pMonth),9);
													 System.out.println(ind.get("policyNo")+"|"+DateInfo.formatDate(1,ind.get("effectiveDate"))+
													 "|"+ind.get("planCode")+"|"+ind.get("policyStatus1")+"|"+DateInfo.formatDate(1,ind.get("policyStatusDate1"))+
													 "|"+"|"+M.edits(totalPremium));
													 String sss = ind.get("policyNo")+"|"+DateInfo.formatDate(1,ind.get("effectiveDate"))+
														"|"+ind.get("planCode")+"|"+ind.get("policyStatus1")+"|"+DateInfo.formatDate(1,ind.get("policyStatusDate1"))+
														"|"+"|"+M.edits(totalPremium)+"\r\n";
													fout.write(M.utos(sss));
											}
										}
								   }
								}
						}
		 
		 data = file.readLine();   
		 			 
			}
		
		} catch (Exception e) {
		 // Any exception ends the run; CSV lines after the failing one are not processed.
		 System.out.println("----ERROR:"+e.getMessage());
		}
		
    }
   public static void main(String args[])
   {
	   // The constructor does all the work, so creating the object runs the whole job.
	   CheckForDMSale  check =new CheckForDMSale();
   }
}
