/*
 * Checks a pipe-delimited contact list, named by the first program argument, against the master
 * person and policy tables. It writes a copy with an extra status column: each row is matched by
 * last and first name through checkCustomer, then getAddressID finds a contact address. checkPhone
 * then compares the row's three phone columns with the stored numbers for that address. The header
 * line is copied with "|status" added.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class DM2577 {
	Mrecord name;
	Mrecord ord;
	Mrecord ind;
	Mrecord whl;
	Mrecord ul;
	Mrecord tel;
	
	DM2577(String fileName) {
		try {
			name    = CFile.opens("name@mstperson");
			ord     = CFile.opens("ordmast@mstpolicy");
			ind     = CFile.opens("indmast@mstpolicy");
			whl     = CFile.opens("whlmast@mstpolicy");
			ul      = CFile.opens("universallife@universal");
			tel     = CFile.opens("telephone@mstperson");
			// These start calls select the keys that the later equal and equalGreat lookups
			// search; getAddressID searches by nameID and checkCustomer by last name.
			ord.start(1);ind.start(1);whl.start(1);ul.start(1);
			name.start(3);
			
			RandomAccessFile file = new RandomAccessFile(fileName,"r");
			String s = file.readLine();
			// Keeps the base name, for example "/in/list.txt" becomes "list", for the output file
			// name.
			fileName = fileName.substring(fileName.lastIndexOf("/")+1,fileName.indexOf("."));
			FileOutputStream fout = new FileOutputStream("/logfile/underwrite/"+fileName+"_afterCheck.csv");
			fout.write(M.utos(s+"|status\n"));
			s = file.readLine();
			while(s!=null) {
				String status = "";
				// split takes a regex in which '|' is special, so bars become '!' first; the -1
				// limit keeps trailing empty columns, so index 8 still exists when the last phones
				// are blank.
				String[] data = s.replace('|','!').split("!",-1);
				String[] phone = {data[6],data[7],data[8]};
				// Adds a missing leading zero, for example "812345678" becomes "0812345678", so
				// input numbers can equal stored ones.
				for(int i=0;i<phone.length;i++) {
					if(phone[i].trim().length()>0)
						if(phone[i].charAt(0)!='0') 
							phone[i] = "0"+phone[i];	 
				}//end for
				
				String firstName = M.stou(data[2].trim());
				String lastName = M.stou(data[3].trim());
				String nameID = checkCustomer(firstName,lastName);
				String addressID = null;
				if(nameID==null) 
				 fout.write(M.utos(s+"|"+M.stou("ไม่ใช่ลูกค้า\n")));
				else {
					addressID = getAddressID(nameID);
					if(addressID==null)
					  fout.write(M.utos(s+"|"+M.stou("ไม่พบข้อมูล\n"))); 
					else {
						String phoneNo = checkPhone(addressID,phone);
						if(phoneNo==null)
						  fout.write(M.utos(s+"|"+M.stou("ตรงกับข้อมูลหลัก\n")));
						else
						  fout.write(M.utos(s+"|"+M.stou("ไม่ตรงกับข้อมูลหลัก ")+phoneNo+"\n"));
						
					}//end else	
				}//end else					
				s = file.readLine();
			}//end while		
			fout.close();
			
			
		}catch(Exception err) {
			System.out.println("Error : "+err.getMessage());
		}//end catch
	}//end DM2577
	
	/**
	 * Returns null as soon as any stored phone of the address matches an input number. Otherwise
	 * it returns the stored numbers joined by commas, or a fixed message when the address has
	 * none.
	 */
	String checkPhone(String addressID,String[] phone) throws Exception {
		boolean st = tel.equalGreat(addressID);
		String num = "";
		while(st) {
			if(!tel.get("addressID").equals(addressID)) break;
			
			// Replaces the stored number's first character with "08", for example "812345678"
			// gives "0812345678", as a second form to compare.
			String test = "08"+(tel.get("phoneNo").substring(1));
			for(int i=0;i<phone.length;i++) {
				if(phone[i].trim().length()>0)
				  if(phone[i].equals(test.trim())) 
				    return null;
			}//end for
				 	
			String pcheck = tel.get("phoneNo");
			for(int i=0;i<phone.length;i++) 
				if(phone[i].trim().length()>0)
				  if(phone[i].equals(pcheck.trim())) return null;
			
			num += ", "+tel.get("phoneNo")+ (tel.get("extension").trim().length()>0?(" "+tel.get("extension")):"");
			st = tel.next();
		}//end while	
		if(num.trim().length()<=0) return M.stou("ไมีพบเบอร์ในข้อมูลหลัก");
		// Drops only the leading comma, so ", 021234567, 0812345678" returns " 021234567,
		// 0812345678".
		return num.substring(1);
	}//end checkPhone
	
	/**
	 * Tries ordmast, indmast, whlmast and universallife in that order; the first record whose
	 * nameID matches supplies the contact address.
	 */
	String getAddressID(String nameID) throws Exception {
		boolean st = ord.equal(nameID);
		if(st) {
			if(nameID.equals(ord.get("nameID")))
			  return ord.get("contactAddressID");
		}//end if
		
		st = ind.equal(nameID);
		if(st) {
			if(nameID.equals(ind.get("nameID")))
			  return ind.get("contactAddressID");
		}//end if	
		
		st = whl.equal(nameID);
		if(st) {
			if(nameID.equals(whl.get("nameID")))
			  return whl.get("contactAddressID");
		}//end if	
		
		st = ul.equal(nameID);
		if(st) {
			if(nameID.equals(ul.get("nameID")))
			  return ul.get("contactAddressID");
		}//end if	
		return null;	
	}//end getAddressID
	
	/**
	 * Walks names from the first last name at or after the input while trimmed last names stay
	 * equal, returning the first record whose first name also matches.
	 */
	String checkCustomer(String firstName,String lastName) throws Exception {
		boolean st = name.equalGreat(lastName);
		while(st) {
			if(!lastName.equals(name.get("lastName").trim())) break;
			if(firstName.equals(name.get("firstName").trim())) 
			  return name.get("nameID");
			st = name.next();
		}//end while
		return null;		
	}//end checkCustomer
	
	public static void main(String[] args) {
		new DM2577(args[0]);
	}//end main
}
