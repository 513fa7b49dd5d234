/*
 * Builds a pipe-delimited report of in-force policies numbered from "90" up to "92" whose
 * effective date lies in a fixed range and whose contact address is in Bangkok or a boundary area.
 * The constructor opens the master tables, and setTemp builds a keyed temporary file.
 * startCreateFile then walks ordmast and fills that file one row per policy, and createFile writes
 * its rows out in key order. The calls must run in that order, since all three share temp and the
 * positioned records. Any exception only prints its message.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.TempMasicFile;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.prename.Prename;
import utility.screen.SCR;
import utility.support.DateInfo;
import utility.support.StatusInfo;
import utility.underwrite.DMUtility;

public class DM2571 {

	Mrecord ordmast;
	Mrecord indmast;
	Mrecord name;
	Mrecord person;
	Mrecord address;
	Mrecord tele;
	
	Mrecord ord;
	Mrecord ind;
	
	/**
	 * Rows hold names, addresses and phones collected by startCreateFile; createFile later reads
	 * them back in key order.
	 */
	TempMasicFile temp;
	
	DM2571() {
		try {
			ordmast  = CFile.opens("ordmast@mstpolicy");
			indmast  = CFile.opens("indmast@mstpolicy");
			name     = CFile.opens("name@mstperson");
			person   = CFile.opens("person@mstperson");
			address  = CFile.opens("address@mstperson");
			tele     = CFile.opens("telephone@mstperson");
			setTemp();
			startCreateFile();
			System.out.println("tempsize : "+temp.fileSize());
			createFile();
			System.out.println(" ** END ** ");
		}catch(Exception err) {
			System.out.println("err : "+err.getMessage());
		}//end catch
	}//end DM2571

	void setTemp() throws Exception {
		System.out.println("setTemp");
		String [] field = new String [] {"effectiveDate","policyNo","premium","mode","name","address1","address2","phone"};
		int [] len = new int [] {8,8,9,1,200,200,200,200};
		String [] key = new String [] {"policyNo"};
		String [] key1 = new String [] {"effectiveDate"};
		
		temp = new TempMasicFile("rptcunw",field,len);
		temp.keyField(false,false,key);
		temp.keyField(true,true,key1);
		temp.buildTemp();
		
		
		
	}//end setTemp
	
	
	void startCreateFile() throws Exception {
		boolean st = ordmast.equalGreat("90");
		// scan policies starting from "90" until the prefix reaches "92"
		while(st && M.cmps(ordmast.get("policyNo").substring(0,2),"92") == -1) {
			   // Short-circuit order matters: name and person are looked up only after the date
			   // and status tests pass, and the positioned name record is reused for the name
			   // column below.
			   if( M.cmps(ordmast.get("effectiveDate"),"25540701") >= 0 &&
			   	   M.cmps(ordmast.get("effectiveDate"),"25540831") <= 0 &&
			   	   ordmast.get("policyStatus1").charAt(0) == 'I' &&
			   	   name.equal(ordmast.get("nameID")) &&
			   	   person.equal(name.get("personID"))) {
			   	   
			   		
					boolean add = address.equal(ordmast.get("contactAddressID"));
			   		if(add) {
				   		// Check AddressBangkok 
					   	if(AddressFnc.itisBangkok(address.get("tumbon")) || AddressFnc.itisBoundary(address.get("tumbon"))) {
						   	// check tele phone in address	
						   	String[] sAddress = AddressFnc.format2LineAddress(address.get("address"),address.get("tumbon"));
						   	String telephone = "";
						   	// Positions on the first phone at or after this addressID; the loop
						   	// stops at the first record with a different addressID, so it gathers
						   	// every phone of that address.
						   	add = tele.equalGreat(address.get("addressID"));
						   	while(add) {
							   	if(!tele.get("addressID").equals(address.get("addressID")))
							   	  break;
						   		// A fresh one-element Vector per number means
						   		// formatTelephoneString formats just this phone, which is then
						   		// appended after a space.
						   		Vector vTele = new Vector();
						   		String[] sTele = new String[4];
						   		String sNo = "";
						   		sNo = tele.get("phoneNo");
						   		if(sNo.length()>=8) {
							   		
						   			sNo = SCR.removeCharacter(sNo,'-');
						   			sTele[0] = "";
						   			sTele[1] = tele.get("phoneType");
						   			sTele[2] = sNo;
						   			sTele[3] = tele.get("extension");
					   			
						   			vTele.add(sTele);
						   			telephone += (" "+AddressFnc.formatTelephoneString(vTele));
					   	   	    }//end if
							   	
					   	   		add = tele.next(); 
						   	}//end while	
						   	String premium = DMUtility.getMasterPremium(ordmast.get("policyNo"),ordmast.get("payPeriod"));
						   	temp.set("effectiveDate",ordmast.get("effectiveDate"));
							temp.set("policyNo",ordmast.get("policyNo"));
							// Pads or cuts the premium to the 9-character width declared for this
							// field in setTemp.
							temp.set("premium",M.setlen(premium,9));
							temp.set("mode",ordmast.get("mode"));
							temp.set("name",Prename.getFull(name.get("preName"))+name.get("firstName")+"  "+name.get("lastName"));
							temp.set("address1",sAddress[0]);
							temp.set("address2",sAddress[1]);
							temp.set("phone",telephone);
							temp.insert();
					   	}//end if	
		   	   		}//end if
			   	}//end if
			st = ordmast.next();
		}//end while
	}//end startCreateFile
	
	void createFile() throws Exception 
	{
	   	int i = 0;
		// Fixed output path; each run overwrites the previous report.
		FileOutputStream fout = new FileOutputStream("/logfile/underwrite/DM2571.csv");
		String header = "NO.|Effective Date|Policy No|Premium|Mode|Name|Address 1|Address 2|Phone|\n"; 
		fout.write(M.utos(header));
		// Switches to key 1 so first and next walk the temp rows in that key's order rather than
		// insertion order.
		temp.start(1);
		boolean st = temp.first();
		while(st)
		{
			String buffer = "";
			// Pre-increment numbers rows from 1, so the first data line starts with "1|".
			buffer = ++i+"|"+
					 DateInfo.formatDate(1,temp.get("effectiveDate"))+"|"+
					 temp.get("policyNo")+"|"+
					 M.edits(temp.get("premium"))+"|"+
					 StatusInfo.modeStatus(temp.get("mode"))+"|"+
					 temp.get("name")+"|"+
					 temp.get("address1")+"|"+
					 temp.get("address2")+"|"+
					 temp.get("phone")+"\n";
			fout.write(M.utos(buffer));		 					 					 		 			 		 
		 	st = temp.next();
		}
	 	fout.close();	
	}//end createFile
	
	
 	public static void main(String[] args) 
	{
		new DM2571();
	}//end main
}//end DM2571
