/*
 * Builds two fixed-width address print files for a direct-marketing mailing from a comma-separated
 * input list. The constructor does all the work. It reads each row, finds the policy in one of
 * three policy masters and follows its contactAddressID into the address file. It then puts the
 * record into a short-layout or long-layout temporary file, depending on how wide the formatted
 * address lines are. Both temporary files are then walked from first() onward and written as
 * back-to-back fixed-width records, with filledString padding every field and getAddressType
 * supplying the leading key code.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.address.AddressFnc;
import utility.cfile.TempFile;

class CreateAddressForLinePrinter {
	Mrecord ordFile ;
	Mrecord indFile ;
	Mrecord whlFile ;
	Mrecord benFile ;
	Mrecord addFile ;
	Mrecord dmFile ;
	Mrecord nm1File ;
	Mrecord nm2File ;
	Mrecord dmMobile ;
	String endDate ;
	/**
	 * Collects the trimmed first and last name of every row that passes the column checks; dupName
	 * walks it.
	 */
	TempFile name ;
	boolean addOK ;
	
		
	CreateAddressForLinePrinter(){			 
		endDate = "25510931";
		name = new TempFile(new String[] {"firstName","lastName"},new int[]{30,30});
		addOK = true;
		try {			
			ordFile = Masic.opens("ordmast@mstpolicy");
			indFile = Masic.opens("indmast@mstpolicy");
			whlFile = Masic.opens("whlmast@mstpolicy");
			addFile = Masic.opens("address@mstperson");
			dmFile = Masic.opens("dmmaster@cunderwrite");
			boolean tax = true;
			// The two temporary files share field names and the key addrType, zipCode, policyNo.
			// Only the two address widths differ: 50 in print1 and 100 in print2.
			String fields[] ={"addrType","zipCode","policyNo","preName","firstName","lastName","address1","address2"};
			int lengths[] ={1,5,8,20,30,30,50,50};
			int lengths2[] ={1,5,8,20,30,30,100,100};
			
			
			String[] key ={"addrType","zipCode","policyNo"};
			TempFile print1 =new TempFile( fields,lengths);
			TempFile print2 =new TempFile( fields,lengths2);
			
						
			print1.setNoOfKey(1);
			print1.setKey(0,key);
			print2.setNoOfKey(1);
			print2.setKey(0,key);
			
			String filename1 = "/c/rte/bl/underwrite/directmarketing/dmaddress1.txt";
			String filename2 = "/c/rte/bl/underwrite/directmarketing/dmaddress2.txt";
			FileOutputStream fout1 = new FileOutputStream(filename1);
			FileOutputStream fout2 = new FileOutputStream(filename2);
			
			
			String buffer="";
			
			int count = 0;
	 	
		
		String fNameTxt = "/c/rte/bl/underwrite/directmarketing/all905Final.csv";
		RandomAccessFile file = new RandomAccessFile(fNameTxt,"r");
		boolean st ;
		for (String data = file.readLine();data != null;data = file.readLine()){
			Record  mst = new Record();
		
			// Every '|' becomes '!' before the split on commas, so no pipe character reaches the
			// output records.
			data = data.replace('|','!');
			String fields2[] = data.split(",");
			
			// Rows with fewer than 10 comma-separated columns, or a blank policy or column 5, are
			// skipped. A policy number must be exactly 8 characters unless it starts with a tab.
			// The later reads of columns 8 and 9 are covered by this length check.
			if(fields2.length < 10 || fields2[4].trim().length() == 0 || fields2[5].trim().length() == 0 || (fields2[4].length() != 8 && fields2[4].charAt(0) != '\t'))continue;
			String policyNo = fields2[4];
			byte bname[] =new byte[80];
			String pName = "",fName="",lName="";
			String addrType="";
			pName = M.stou("คุณ");
			// Columns 8 and 9 lose their first and last character, so a quoted value "ABC" with
			// its quotes becomes ABC. An empty column makes substring throw, which lands in the
			// outer catch and stops the whole run.
			fName = fields2[8].substring(1,fields2[8].length()-1);
			lName = fields2[9].substring(1,fields2[9].length()-1);
			System.out.println("name = "+fName);
			
			// The name is recorded before the policy and address lookups, so it is kept even when
			// those lookups later skip the row.
			name.set("firstName",fName.trim());
			name.set("lastName",lName.trim());
			name.add();

			String policyType="O";
			// Lookup order is ordFile, then indFile, then whlFile. The first master holding the
			// policy number supplies the record, and a number found in none of them skips the row.
			if(ordFile.equal(policyNo)){
				mst = ordFile.copy();
				policyType ="O";
			
			}else if(indFile.equal(policyNo)){
				mst = indFile.copy();
				policyType ="I";
			}else if(whlFile.equal(policyNo)){
				mst =  whlFile.copy();
				policyType ="W";
			}else continue;		
			byte baddress[] =new byte[100];
			byte baddress2[] =new byte[200];
		
				// A row whose contactAddressID has no address record writes nothing to either
				// print file.
				if(addFile.equal(mst.get("contactAddressID"))){
					
					String address[] = AddressFnc.format2LineAddress(true,addFile.get("address"),addFile.get("tumbon"),addFile.get("zipCode"));
					// If both lines are at most 50 characters and M.ntype3 of each is at most 40,
					// the record goes to print1. Otherwise it goes to print2 if both lines fit in
					// 100 characters, and if not, only an error message is printed. For example,
					// lines of 45 and 30 characters where the first has an M.ntype3 of 42 go to
					// print2.
					if(addOK && address[0].length()<=50 && address[1].length() <= 50){
						// lines wider than 40 columns go to the long layout
						if((M.ntype3(address[0]) >40 ||M.ntype3(address[1])>40)) {
						int i = 0;
						while(i < baddress2.length) baddress2[i++] = ' ';
						
						address = AddressFnc.format2LineAddress(true,addFile.get("address"),addFile.get("tumbon"),addFile.get("zipCode"));
						if(addOK && address[0].length()<=100 && address[1].length() <= 100){
							M.strmove(address[0].length(),address[0].getBytes(),0,baddress2,0);
							M.strmove(address[1].length(),address[1].getBytes(),0,baddress2,100);
							addrType = getAddressType(addFile.get("tumbon"));	
							print2.set("policyNo",policyNo);
							print2.set("preName",pName);
							print2.set("firstName",fName);
							print2.set("lastName",lName);
							print2.set("zipCode",addFile.get("zipCode"));
							print2.set("address1",address[0]);
							print2.set("address2",address[1]);
							print2.set("addrType",addrType);
							print2.add();
							}else System.out.println("Error address policyNo:"+policyNo);
						
					
						}else{
							int i = 0;
							while(i < baddress.length) baddress[i++] = ' ';
							M.strmove(address[0].length(),address[0].getBytes(),0,baddress,0);
							M.strmove(address[1].length(),address[1].getBytes(),0,baddress,50);
							// addrType is "0" for a Bangkok or boundary tumbon and "1" otherwise,
							// and it is the first field of the sort key.
							addrType = getAddressType(addFile.get("tumbon"));	
							print1.set("policyNo",policyNo);
							print1.set("preName",pName);
							print1.set("firstName",fName);
							print1.set("lastName",lName);
							print1.set("zipCode",addFile.get("zipCode"));
							print1.set("address1",address[0]);
							print1.set("address2",address[1]);
							print1.set("addrType",addrType);
							print1.add();
						}
						
					}else{
						int i = 0;
						while(i < baddress2.length) baddress2[i++] = ' ';
						address = AddressFnc.format2LineAddress(true,addFile.get("address"),addFile.get("tumbon"),addFile.get("zipCode"));
						if(addOK && address[0].length()<=100 && address[1].length() <= 100){
							M.strmove(address[0].length(),address[0].getBytes(),0,baddress2,0);
							M.strmove(address[1].length(),address[1].getBytes(),0,baddress2,100);
							addrType = getAddressType(addFile.get("tumbon"));	
							print2.set("policyNo",policyNo);
							print2.set("preName",pName);
							print2.set("firstName",fName);
							print2.set("lastName",lName);
							print2.set("zipCode",addFile.get("zipCode"));
							print2.set("address1",address[0]);
							print2.set("address2",address[1]);
							print2.set("addrType",addrType);
							print2.add();
							}else System.out.println("Error address policyNo:"+policyNo);
						
					}
					
						
				}				
		}	
			// Each print1 record is the policy number followed by preName, firstName, lastName,
			// address1 and address2, padded or cut to 20, 30, 30, 50 and 50 characters. Records
			// are written with no separator between them.
			for(st = print1.first();st;st = print1.next()){
					buffer = print1.get("policyNo");
					byte bname[] =new byte[80];
					int i = 0;
					while(i < bname.length) bname[i++] = ' ';					
					buffer += filledString(print1.get("preName"),20);
					buffer += filledString(print1.get("firstName"),30);
					buffer += filledString(print1.get("lastName"),30);
					System.out.println("Name:"+buffer+"|");
					byte baddress[] =new byte[100];
					i = 0;
					while(i < baddress.length) baddress[i++] = ' ';
					
					buffer += filledString(print1.get("address1"),50);
					buffer += filledString(print1.get("address2"),50);		
					
					
					System.out.println("Address:"+(new String(baddress))+"|");
																
					fout1.write(M.utok(buffer));
							
				}
								
				fout1.close();
				System.out.println(" Total For Print1 :"+print1.fileSize());
				
				// Same layout as print1, but both address fields are 100 characters wide.
				for(st = print2.first();st;st = print2.next()){
					buffer = print2.get("policyNo");
					byte bname[] =new byte[80];
					int i = 0;
					while(i < bname.length) bname[i++] = ' ';					
					buffer += filledString(print2.get("preName"),20);
					buffer += filledString(print2.get("firstName"),30);
					buffer += filledString(print2.get("lastName"),30);
					buffer += filledString(print2.get("address1"),100);
					buffer += filledString(print2.get("address2"),100);
							
					fout2.write(M.utok(buffer));
							
				}
								
				fout2.close();
				System.out.println(" Total For Print2 :"+print2.fileSize());
				
			}catch(Exception ex){
				System.out.println("ERROR:"+ ex.getMessage());
				
			}
	}
	/**
	 * Returns "0" when AddressFnc treats the tumbon as Bangkok or boundary and "1" otherwise. As
	 * the first key field, it separates the two groups in both print files.
	 */
	public String getAddressType(String tumbon){
		String addrType ="1";
		if(AddressFnc.itisBangkok(tumbon)|| AddressFnc.itisBoundary(tumbon))addrType = "0";
		return addrType;
	}

	
	
	/**
	 * Right-pads with spaces or truncates to exactly lenFilledString characters: ("AB",5) gives
	 * "AB   " and ("ABCDEF",3) gives "ABC". A string already at the target length comes back
	 * unchanged, and a null string throws.
	 */
	public String filledString(String oldString,int lenFilledString){
		String filledStr ="";
		int lenOldString  = oldString.length();
		if(lenOldString > lenFilledString){
			return oldString.substring(0,lenFilledString);
		}		
		while(lenOldString < lenFilledString){	
			filledStr += " ";
			lenOldString ++;			
		}
		filledStr = oldString+filledStr;
		return filledStr;	
	}
	/**
	 * Walks name from its first record while the last name matches (M.cmps returns 0), and returns
	 * true when a first name also matches. The scan stops at the first record with a different
	 * last name, so a match stored after that record is not found.
	 */
	boolean dupName(String firstName,String lastName){
		boolean st = name.first();
		while(st && M.cmps(name.get("lastName"),lastName) == 0){
			if(M.cmps(name.get("firstName"),firstName) == 0) return true;
			st = name.next();
		}
		return false;	
	}
	
	
	/**
	 * Constructing the object runs the whole job.
	 */
	public static void main(String args[]){
	 	CreateAddressForLinePrinter dmlabel = new CreateAddressForLinePrinter();  
	}
}
