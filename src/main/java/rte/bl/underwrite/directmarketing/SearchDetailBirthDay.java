/*
 * Writes a pipe-separated CSV of policyholders whose birthday is tomorrow. The constructor opens
 * the source files, names the output after tomorrow's date and runs the scan itself, so main only
 * constructs the object. Each policy row is joined to its master row, to its monthly application
 * file for the birth date, and to the name file for a person ID. Any exception ends the run with a
 * printed message.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class SearchDetailBirthDay {
	Mrecord ms,ord,ind,nm, pl;
	FileOutputStream txt;
	SearchDetailBirthDay(){
		try{
			ms    = Masic.opens("dmmaster@cunderwrite");
			ord   = Masic.opens("ordmast@mstpolicy");
			ind   = Masic.opens("indmast@mstpolicy");
			nm    = Masic.opens("name@mstperson");
		       
			String toDate = DateInfo.nextDay(DateInfo.sysDate(),1);
			txt = new FileOutputStream("BirthDay"+toDate+".csv");
			getDetailBirthDay(toDate);
			       
		} catch(Exception e){
			System.out.println("Error : "+e.getMessage());
		}	      
	}
	
	public void getDetailBirthDay(String toDate) throws Exception{
		System.out.println("BirthDay : "+toDate);
	
		String[] arrPolicy = {"90000000","92000000"};
		
		// Keys starting with 92 scan the ind file and the others scan the ord file; each scan
		// stops at the first policy number not starting with '9'.
		for (int i=0; i<arrPolicy.length; i++) {
			pl = ord;
			if (arrPolicy[i].startsWith("92")) pl = ind;
			boolean st = pl.great(arrPolicy[i]);
			while(st && pl.get("policyNo").charAt(0)=='9'){
				if (ms.equal(pl.get("policyNo"))) {
					if((ms.get("mobilePhone").trim().length()>=9)&&(M.itis(ms.get("mobilePhone").trim(),'0')!=true)&&(ms.get("payStatus").charAt(0)=='P')) {					
						// The first four characters of referenceNo name the monthly application
						// file and the rest is its key; a missing application row leaves the birth
						// date as all zeros.
						if (CFile.isFileExist("dmapplication"+ms.get("referenceNo").substring(0,4)+"@cunderwrite")) {
							String birthDate = "00000000";
							Mrecord app   = Masic.opens("dmapplication"+ms.get("referenceNo").substring(0,4)+"@cunderwrite");
							if (app.equal(ms.get("referenceNo").substring(4))) 
								birthDate = app.get("birthDate");
							app.close();
							System.out.println(">> "+birthDate.substring(4));
							// Only the characters after the first four are compared, so the month
							// and day must match but the year may differ.
							if(toDate.substring(4).compareTo(birthDate.substring(4))==0){
								
								String nameID = "";
								if (pl.equal(ms.get("policyNo"))) {
									nameID = pl.get("nameID");
								}
								String customerID = "0000000000000";
								if (nm.equal(nameID)) {
									customerID = nm.get("personID");
								}
			
								// The line holds the person ID, the phone, two empty fields, the
								// policy number, two zero fields, a formatted zero date and the
								// formatted birth date.
								String ss = customerID+"|"+ms.get("mobilePhone").trim()+"|"+"|"+"|"+ms.get("policyNo")+"|"+"0"+"|"+"0"+"|";
								ss = ss + DateInfo.formatDate(1,"00000000")+"|"+DateInfo.formatDate(1,birthDate);
								txt.write(M.utos(ss+"\n"));
							}					
						} 
					} 
				}  
				st=pl.next();
			}
		}	          	
	}
	public static void main(String[] args){
		new SearchDetailBirthDay();
	}

}
