/*
 * Builds a direct-marketing list from policies that have a dmmaster entry, writes it as three
 * pipe-delimited files split by address region, and prints a count line per province. The
 * constructor does all the work in a fixed order. First it scans ordmast and then indmast, filters
 * each policy by number and status, and adds one row per policy to a two-key TempFile. Each row
 * holds the name, beneficiary counts, contact address, phones, status and policy age, looked up in
 * the person files. It then reads the rows by plan code and policy number to write the files,
 * switches to the province key, and prints the summary.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.support.StatusInfo;

public class ListDMPolicy
{	Mrecord ordmast, indmast, name, address, benf, amphur, tambon, phone, dmmast;	 
	/**
	 * Any exception from opening files, lookups or writing is caught and only its message is
	 * printed, so main returns normally even when the list is incomplete.
	 */
	ListDMPolicy()
	{ try
		{ long i = 10000;
		  int j = 1;int t = (45+2250%j--);System.out.println(t);
		  System.out.println("----------------ListDMPolicy 1");
		  
		  
		  // Field names and widths are paired by position, so both arrays must keep the same
		  // length (19 each) and order when a column is added.
		  TempFile temp = new TempFile (new String[] {"addrType","planCode","policyNo","firstName","lastName","child","etc","tambon","amphur","province","zipCode","address1","address2","address3","status","policyAge","mode","mbPhone","hPhone"}, 
		  	new int[] {1,4,8,30,30,1,1,40,40,20,5,100,100,100,1,2,1,10,30});
		  System.out.println("----------------ListDMPolicy 2");
		  // Key 0 (plan code, policy number) orders the file output. Key 1 (province, policy
		  // number) groups rows for the province summary after changeKey(1).
		  temp.setNoOfKey(2); 
		  temp.setKey (0, new String[] {"planCode","policyNo"});
		  temp.setKey (1, new String[] {"province","policyNo"});

		  System.out.println("----------------ListDMPolicy 3");
		  ordmast = CFile.opens("ordmast@mstpolicy"); 
		  System.out.println("----------------ListDMPolicy 4");
		  indmast = CFile.opens("indmast@mstpolicy");
		  System.out.println("----------------ListDMPolicy 5");
		  name = CFile.opens("name@mstperson"); 
		  System.out.println("----------------ListDMPolicy 6");
		  address = CFile.opens("address@mstperson"); 
		  phone = CFile.opens("telephone@mstperson"); 
          benf = CFile.opens("beneficiary@mstperson");      
		  dmmast = CFile.opens("dmmaster@cunderwrite");

		  boolean st;
		  String index = "00000";
		  // The scan starts at the first policy number at or above 90000000 and stops at the first
		  // number that does not begin with 9 or at end of file.
		  st = ordmast.equalGreat("90000000");
		  while (st && ordmast.get("policyNo").charAt(0) == '9') 
		  { if (!dmmast.equal(ordmast.get("policyNo")))
			{ st = ordmast.next(); continue;
			}
			// The status filter depends on the second digit of the policy number: 0 keeps statuses
			// I, J or A, and 1 keeps I, K or L. Other second digits pass without a status check.
			if (ordmast.get("policyNo").charAt(1) == '0' && "IJA".indexOf(ordmast.get("policyStatus1")) < 0)
			{ st = ordmast.next(); continue;
			} 
			if (ordmast.get("policyNo").charAt(1) == '1' && "IKL".indexOf(ordmast.get("policyStatus1")) < 0)
			{ st = ordmast.next(); continue;
			}			
			temp.set("planCode", ordmast.get("planCode"));	 
			temp.set("policyNo", ordmast.get("policyNo"));	
		    if (name.equal(ordmast.get("nameID")))
		    { temp.set("firstName", name.get("firstName"));	 
		      temp.set("lastName", name.get("lastName"));
		    }
		    temp.set("child", "0");
		    temp.set("etc", "0");
		    // count the policy's beneficiaries as children or others
		    boolean stt = benf.equalGreat("O"+ordmast.get("policyNo")) && benf.get("policyNo").compareTo(ordmast.get("policyNo")) == 0;
            // Each beneficiary row adds one to exactly one counter. Relationship 01 or the fixed
            // last-name text counts as a child, and anything else counts as other. For example,
            // rows with codes 01, 01 and 03 give child 2 and etc 1.
            while (stt)
            { if (benf.get("relationshipCode").compareTo("01") == 0 || benf.get("lastName").trim().compareTo(M.stou("บุตร")) == 0)
              	temp.set("child", M.inc(temp.get("child")));
              else
              	temp.set("etc", M.inc(temp.get("etc")));
              // The loop ends at end of file or at the first beneficiary of a different policy.
              stt = benf.next() && benf.get("policyNo").compareTo(ordmast.get("policyNo")) == 0;
            }			  
					
			// address type: 0 = Bangkok, 1 = other province, 2 = no address
			temp.set("addrType", "2");
			temp.set("tambon", "");
			temp.set("amphur", "");
			temp.set("province", "");
			temp.set("zipCode", "");
			temp.set("address1", "");
			temp.set("address2", "");
			temp.set("address3", "");
		    if (address.equal(ordmast.get("contactAddressID")))
		    { String[] add = AddressFnc.getAmphurAndProvinceName(address.get("tumbon"));
		      temp.set("tambon", add[0]);
		      temp.set("amphur", add[1]);
		      temp.set("province", add[2]);
		      temp.set("zipCode", address.get("zipCode"));
		      String[] sAddress = new String[]{"","",""};
		      // The formatted lines are built only when a tumbon code exists; otherwise the three
		      // address lines stay empty.
		      if(address.get("tumbon").trim().length() != 0){
		    	  sAddress = AddressFnc.format2MultiLineAddress(true,address.get("address"), address.get("tumbon"),address.get("zipCode"));		
		      }
		      temp.set("address1", sAddress[0]);
		      temp.set("address2", sAddress[1]);
		      temp.set("address3", sAddress[2]);  
		      
		      // addrType decides the output file later: 0 goes to the Bangkok file and 1 to the
		      // other-province file.
		      if(AddressFnc.itisBangkok(address.get("tumbon"))){
		    	  temp.set("addrType", "0");
		      }else{
		    	  temp.set("addrType", "1");
		      }
		      
		    }
            // A phone row keyed by contact address plus M1 is used only if its trimmed number has
            // exactly 10 characters; otherwise the dmmaster mobile number is used.
            if (phone.equal(ordmast.get("contactAddressID") + "M1") && phone.get("phoneNo").trim().length() == 10)
            	temp.set("mbPhone", phone.get("phoneNo"));
            else
              	temp.set("mbPhone", dmmast.get("mobilePhone"));
            // hPhone is taken from the H1 row and left empty when no such row exists.
            if (phone.equal(ordmast.get("contactAddressID") + "H1"))            	
            	temp.set("hPhone", phone.get("phoneNo"));
            else
            	temp.set("hPhone", "");
            temp.set("status", ordmast.get("policyStatus1"));
            temp.set("mode", ordmast.get("mode"));
            // Policy age is computed against today's system date, so reruns on different days can
            // give different ages.
            temp.set("policyAge", Insure.calYearOfPolicy(temp.get("planCode"), ordmast.get("effectiveDate"), ordmast.get("payPeriod"), temp.get("mode"), DateInfo.sysDate(), temp.get("status")));
            // index counts written rows from 00000 and prints progress every 1000 rows. The 1000th
            // row makes index 01000, and 1000 % 1000 == 0 triggers the print.
            index = M.inc(index);
            if (M.ctoi(index) % 1000 == 0)
            	System.out.println(index + " " + temp.get("planCode") + " " + temp.get("policyNo"));
		    // add stores the current field buffer as a new row; the fields are then overwritten
		    // for the next policy.
		    temp.add();
		    
		    st = ordmast.next();
		  }
		  
		  System.out.println("----------------indmast");		  
		  // Individual policies are scanned from 92000000 with the same dmmaster check. Only
		  // numbers with second digit 0 are filtered, here by statuses I, J, A or R.
		  st = indmast.equalGreat("92000000");
		  while (st && indmast.get("policyNo").charAt(0) == '9') 
		  { if (!dmmast.equal(indmast.get("policyNo")))
			{ st = indmast.next(); continue;
			}
			if (indmast.get("policyNo").charAt(1) == '0' && "IJAR".indexOf(indmast.get("policyStatus1")) < 0)
			{ st = indmast.next(); continue;
			} 	
			temp.set("planCode", indmast.get("planCode"));	 
			temp.set("policyNo", indmast.get("policyNo"));	
		    if (name.equal(indmast.get("nameID")))
		    { temp.set("firstName", name.get("firstName"));	 
		      temp.set("lastName", name.get("lastName"));
		    }  
		    temp.set("child", "0");
		    temp.set("etc", "0");
		    boolean stt = benf.equalGreat("O"+indmast.get("policyNo")) && benf.get("policyNo").compareTo(indmast.get("policyNo")) == 0;
            while (stt)
            { if (benf.get("relationshipCode").compareTo("01") == 0 || benf.get("lastName").trim().compareTo(M.stou("บุตร")) == 0)
              	temp.set("child", M.inc(temp.get("child")));
              else
              	temp.set("etc", M.inc(temp.get("etc")));
              stt = benf.next() && benf.get("policyNo").compareTo(indmast.get("policyNo")) == 0;
            }  
		    // address type: 0 = Bangkok, 1 = other province, 2 = no address
		    temp.set("addrType", "2");
		    temp.set("tambon", "");
		    temp.set("amphur", "");
		    temp.set("province", "");
		    temp.set("zipCode", "");
		    temp.set("address1", "");
		    temp.set("address2", "");
		    temp.set("address3", "");
		    if (address.equal(indmast.get("contactAddressID")))
		    { String[] add = AddressFnc.getAmphurAndProvinceName(address.get("tumbon"));
		      temp.set("addrType", AddressFnc.itisBangkok(address.get("tumbon")) ? "0" : "1");
		      temp.set("tambon", add[0]);
		      temp.set("amphur", add[1]);
		      temp.set("province", add[2]);
		      temp.set("zipCode", address.get("zipCode"));		      				      
		      String[] sAddress = new String[]{"","",""};
		      if(address.get("tumbon").trim().length() != 0){
		    	  sAddress = AddressFnc.format2MultiLineAddress( true,address.get("address"), address.get("tumbon"),address.get("zipCode"));
		      }
		      temp.set("address1", sAddress[0]);
		      temp.set("address2", sAddress[1]);
		      temp.set("address3", sAddress[2]);    
		    }
		
            if (phone.equal(indmast.get("contactAddressID") + "M1") && phone.get("phoneNo").trim().length() == 10)
            	temp.set("mbPhone", phone.get("phoneNo"));
            else
              	temp.set("mbPhone", dmmast.get("mobilePhone"));
            if (phone.equal(indmast.get("contactAddressID") + "H1"))            	
            	temp.set("hPhone", phone.get("phoneNo"));		    		    
            else
            	temp.set("hPhone", "");
		    temp.set("status", indmast.get("policyStatus1"));
            // Individual policies always get mode 0, which also feeds the age calculation and the
            // mode text in the output.
            temp.set("mode", "0");
            temp.set("policyAge", Insure.calYearOfPolicy(temp.get("planCode"), indmast.get("effectiveDate"), indmast.get("payPeriod"), temp.get("mode"), DateInfo.sysDate(), temp.get("status")));            
		    index = M.inc(index);
            if (M.ctoi(index) % 1000 == 0)
            	System.out.println(index + " " + temp.get("planCode") + " " + temp.get("policyNo"));
		    temp.add();
		    st = indmast.next();
		  }		  

		  String planCode = "";
		  int xindex = 0;			
		  FileOutputStream f1,f2,f3;
		  // Rows go to dmlbkk for Bangkok (type 0), dmlbb for other provinces (type 1) and dmlprv
		  // for policies without an address (type 2).
		  f1 = new FileOutputStream("/c/rte/bl/underwrite/directmarketing/dmlbkk.csv");
		  f2 = new FileOutputStream("/c/rte/bl/underwrite/directmarketing/dmlbb.csv");
		  f3 = new FileOutputStream("/c/rte/bl/underwrite/directmarketing/dmlprv.csv");		  
		  // This pass still uses key 0, so each file is ordered by plan code and then policy
		  // number.
		  st = temp.first();
		  while (st)
		  { xindex ++;
			// The running number is shared across all three files, so numbers within one file have
			// gaps. For example, rows 1 and 3 in Bangkok and row 2 without an address give dmlbkk
			// the numbers 1 and 3.
			index = M.itoc(xindex);
			// The column order differs from the TempFile layout: zipCode comes before province,
			// and mode is written as StatusInfo.modeStatus text. Each line ends in CRLF.
			String buffer =    index + "|"			
			 					+ temp.get("planCode")  + "|"			 					
								+ temp.get("policyNo")  + "|"
								+ temp.get("firstName") + "|"
								+ temp.get("lastName")  + "|"
								+ temp.get("child")     + "|"
								+ temp.get("etc")       + "|"
								+ temp.get("tambon")    + "|"
								+ temp.get("amphur")    + "|"
								+ temp.get("zipCode")   + "|"
								+ temp.get("province")  + "|"
								+ temp.get("address1")  + "|"
								+ temp.get("address2")  + "|"
								+ temp.get("address3")  + "|"
								+ temp.get("status")    + "|"
								+ temp.get("policyAge") + "|"
								+ StatusInfo.modeStatus(temp.get("mode")) + "|"
								+ temp.get("mbPhone")   + "|"
								+ temp.get("hPhone")    + "\r\n";	
		    if (temp.get("addrType").charAt(0) == '0')
		    { f1.write(M.utos(buffer));	  
		    }	  
		    else if (temp.get("addrType").charAt(0) == '1')
		    { f2.write(M.utos(buffer));	  
		    }
		    else
		    { f3.write(M.utos(buffer));		  	
		    }
			st = temp.next();								
		  }			  		  
		  f1.close(); 
		  f2.close();
		 // Switching to the province key makes rows of the same province adjacent, which the
		 // change-detection loop below depends on.
		 temp.changeKey(1);
		  
		 String province = "";
		 int pol = 0;int iSt = 0; int etc = 0; int idx = 0;
		 st = temp.first();
		 // Prints idx, province and counts when the province changes and after the last row;
		 // counters restart for each province and every row is counted.
		 while (st)
		 { if (province.compareTo(temp.get("province")) != 0)
		   { if (province.length() != 0)
		     { System.out.println(idx + "|" + province + "|" + pol + "|" + iSt + "|" + etc);
		   	 }
			 // idx numbers provinces from 1 in sorted order, and the counters restart for each new
			 // province.
			 province = temp.get("province");
			 idx ++;
			 pol = 0; iSt = 0; etc = 0;
		   }
		   { pol ++;
		     if (temp.get("status").charAt(0) == 'I')
		       iSt ++;
		     else 
				etc ++;		     
		   } 
		   st = temp.next();
		 }	 
		 // Rows with a blank province sort first and match the initial empty province. Their
		 // counts are discarded at the first named province and are not printed.
		 if (province.length() != 0)
		   System.out.println(idx + "|" + province + "|" + pol + "|" + iSt + "|" + etc);
	  }
	  catch(Exception e)
	  { System.out.println("ERROR:" + e.getMessage());
	  }
	}		
	public static void main(String[] args)
	{ System.out.println("-----ListDMPolicy");
	  // The constructor does the whole run, and no argument is read.
	  ListDMPolicy obj = new ListDMPolicy();
	}
}
