/*
 * Builds fixed-width name-and-address print files for selected policies. The constructor loads a
 * list of names to suppress from returnaddr.csv and opens the policy, person and DM master files.
 * It prepares two keyed TempFiles, one for address lines up to 50 characters and one for lines up
 * to 100. The option's first character picks the source: '1' scans dmmaster by policy status, and
 * '2' to '4' read dmCheck1 to dmCheck3 .csv lists. Each policy passes through addTempAddress, and
 * writeAddress writes both TempFiles to sDmaddr_ and lDmaddr_ files.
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
import utility.support.TextUtility;
import utility.underwrite.DMUtility;

class CreateAddLinePrinter1072{
	Mrecord ordFile,indFile,whlFile,benFile,addFile,dmFile,nmFile,dmMobile ;
	TempFile temp2,temp;
	String endDate = "25510931";
	/**
	 * Holds the names to suppress; each part is 60 wide and both together form the single key,
	 * which is why dupName pads both parts to 60 before looking them up.
	 */
	TempFile name = new  TempFile(new String[] {"firstName","lastName"},new int[] {60,60});
	boolean addOK = true;
	CreateAddLinePrinter1072(String option){
		try{
			 name.setNoOfKey(1);
			name.setKey(0, new String []{"firstName","lastName"});
			ordFile = Masic.opens("ordmast@mstpolicy");
			indFile = Masic.opens("indmast@mstpolicy");
			whlFile = Masic.opens("whlmast@mstpolicy");
			addFile = Masic.opens("address@mstperson");
			nmFile = Masic.opens("name@mstperson");
			dmFile = Masic.opens("dmmaster@cunderwrite");
			String sfile = "/c/rte/bl/underwrite/directmarketing/returnaddr.csv";
			RandomAccessFile file = new RandomAccessFile(sfile,"r");
			String scount = "0";
			Record wreg;
			// Discards the header row before the data rows are read.
			file.readLine();
			String policyType = "O";
			String data ;
			
			// each line holds a first and last name that is skipped when addresses are collected
			for (data = file.readLine(); data != null ; data = file.readLine()) {
				wreg = new Record();
				// Either '|' or '!' separates fields. A row with no separator leaves str[1] out of
				// range; the exception reaches the constructor's catch, so no option runs and
				// nothing is written.
				data=data.replace('|','!');
				String[] str = data.split("!");
				name.set("firstName",str[0].trim());
    				name.set("lastName",str[1].trim());
				name.add();
			}
			file.close();
			
			 boolean tax = true;
				// Both TempFiles share these fields and the key addrType, zipCode, policyNo, and
				// differ only in address width (50 in temp, 100 in temp2). Because addTempAddress
				// always stores addrType "0" and policyNo "TAXNOV10", zipCode is the only key part
				// that varies.
				String[] tempF = new String[] {"addrType","zipCode","policyNo","preName","firstName","lastName","address1","address2"};
				int[] tempL = new int[]{1,5,8,20,30,30,50,50};

				int[] tempL2 = new int[]{1,5,8,20,30,30,100,100};
				String key[]={"addrType","zipCode","policyNo"};

				temp = new TempFile(tempF,tempL);
				temp2 = new TempFile(tempF,tempL2);
				temp.setNoOfKey(1);
				temp.setKey(0, key);
				temp2.setNoOfKey(1);
				temp2.setKey(0, key);
			// Only the first character counts, so "1x" acts as "1". Any other character writes no
			// files, and an empty option throws and is caught below.
			if(option.charAt(0) == '1' ){
				createDMPolicy();
			}
			else if(option.charAt(0) == '2' ){
				createPartAddr("dmCheck1");
			}
			else if(option.charAt(0) == '3' ){
				createPartAddr("dmCheck2");
			}
			else if(option.charAt(0) == '4' ){
				createPartAddr("dmCheck3");
		}
		}
		catch(Exception ex){
			System.out.println("ERROR:"+ex.getMessage());
		}
	}
	/**
	 * Finds each dmmaster policy in ordmast or else indmast, skipping it if neither has it. It
	 * adds an address only when policyStatus1 starts with L, S, #, A, J or K. An empty status
	 * makes charAt throw, which abandons the loop and skips writeAddress, so no files are written.
	 */
	void createDMPolicy(){
		try{
			boolean ok;
			Record record;
			byte[] b ;
			String policyNo;
			String pName = "",fName = "",lName = "";
			for(ok = dmFile.first(); ok; ok = dmFile.next()){
				record = new Record();
				policyNo = dmFile.get("policyNo");
				
				String policyType = "O";
				b = new byte[80];
				if(ordFile.equal(policyNo)){
					record =ordFile.copy();
					policyType = "O";
				}
				else if(indFile.equal(policyNo)){
					record = indFile.copy();
					policyType = "I";
				}
				else
					continue;

				if( record.get("policyStatus1").charAt(0) == 'L' || record.get("policyStatus1").charAt(0) == 'S' || record.get("policyStatus1").charAt(0) == '#' || record.get("policyStatus1").charAt(0) == 'A' || record.get("policyStatus1").charAt(0) == 'J' || record.get("policyStatus1").charAt(0) == 'K'){
					addTempAddress(record.copy());
				}
			}
			writeAddress("dm");
		}
		catch(Exception ex){
			System.out.println("ERROR:" + ex.getMessage());
		}
	}
	/**
	 * Reads the named .csv list after its header row. Rows with fewer than 7 fields or a blank
	 * fifth or sixth field are skipped. The untrimmed third field is looked up in ordmast, indmast
	 * and whlmast in that order; the first hit supplies the record, and unknown policies are
	 * skipped.
	 */
	void createPartAddr(String fileName){
		try{
			String sfile = "/c/rte/bl/underwrite/directmarketing/" + fileName + ".csv";
			RandomAccessFile file = new RandomAccessFile(sfile,"r");
			String scount = "0";
			String data;
			file.readLine();
			for (data = file.readLine(); data != null ; data = file.readLine()) {
				Record wreg = new Record();
				data=data.replace('|','!');
				String[] str = data.split("!");
  	                        if( str.length < 7 || str[4].trim().length() == 0 || str[5].trim().length() == 0 )
        	                        continue;
				String policyNo = str[2] ;
				String policyType = "O";
				if(ordFile.equal(policyNo)){
					wreg =ordFile.copy();
					policyType = "O";
				}
				else if(indFile.equal(policyNo)){
					wreg = indFile.copy();
					policyType = "I";
				}
				else if(whlFile.equal(policyNo)){
					wreg = whlFile.copy();
					policyType = "W";
				}
				else
					continue;
				addTempAddress(wreg.copy());
			}
			file.close();
			writeAddress(fileName);
		}
		catch(Exception ex){
			System.out.println("ERROR:" + ex.getMessage());
		}
	}
	/**
	 * Adds at most one entry per record, and none when nameID or contactAddressID is not found. A
	 * name on the suppress list still yields an entry, but with blank prefix, first and last name.
	 * The labeled block xx lets each route exit after its single add.
	 */
	public void addTempAddress(Record record){
		   String pName="",fName = "",lName = "";
		   if( nmFile.equal(record.get("nameID")) ){
			// check in temp Name .
			if(!dupName(nmFile.get("firstName"),nmFile.get("lastName"))){
				pName = DMUtility.preNameFormat(nmFile.get("preName"),2);
				fName = nmFile.get("firstName");
				lName = nmFile.get("lastName");
			}

			xx:
			{
				byte[] baddress = new byte[100];
				byte[] baddress2 = new byte[200];
				String addrType = "0";
				if( addFile.equal(record.get("contactAddressID"))){
					String[] address = AddressFnc.format2LineAddress(true,addFile.get("address"),addFile.get("tumbon"),addFile.get("zipCode"));
	// lines longer than 50 characters go to the wide file
	if(!addOK || address[0].length() > 50 || address[1].length() > 50 ){
					int i = 0;
					while(i<baddress2.length){
						baddress2[i++] = 32;
					}
					address = AddressFnc.format2LineAddress(true,addFile.get("address"),addFile.get("tumbon"),addFile.get("zipCode"));
	// Lines that do not fit even 100 characters are logged with the policy number and dropped.
	if(!addOK || address[0].length() > 100 || address[1].length() > 100 ){
	 System.out.println("Error address policyNo:" + record.get("policyNo"));
		break xx;
	}
					M.strmove(address[0].length(),address[0].getBytes(),0,baddress2,0);
					M.strmove(address[1].length(),address[1].getBytes(),0,baddress2,100);
					temp2.set("policyNo","TAXNOV10");
					temp2.set("preName",pName);
					temp2.set("firstName",fName);
					temp2.set("lastName",lName);
					temp2.set("zipCode",addFile.get("zipCode"));
					temp2.set("address1",address[0]);
					temp2.set("address2",address[1]);
					temp2.set("addrType",addrType);
					temp2.add();
	break xx;
	}
if(M.ntype3(address[0]) > 40 || M.ntype3(address[1]) > 40 ){
					int i = 0;
					while(i<baddress2.length){
						baddress2[i++] = 32;
					}

					address = AddressFnc.format2LineAddress(true,addFile.get("address"),addFile.get("tumbon"),addFile.get("zipCode"));
					if(!addOK || address[0].length() > 100 || address[1].length() > 100 ){
	 System.out.println("Error address policyNo:" + record.get("policyNo"));
		break xx;
					}
					M.strmove(address[0].length(),address[0].getBytes(),0,baddress2,0);
					M.strmove(address[1].length(),address[1].getBytes(),0,baddress2,100);
					temp2.set("policyNo","TAXNOV10");
					temp2.set("preName",pName);
					temp2.set("firstName",fName);
					temp2.set("lastName",lName);
					temp2.set("zipCode",addFile.get("zipCode"));
					temp2.set("address1",address[0]);
					temp2.set("address2",address[1]);
					temp2.set("addrType",addrType);
					temp2.add();
	break xx;
}
					int i = 0;
					while(i<baddress.length){
						baddress[i++] = 32;
					}
					M.strmove(address[0].length(),address[0].getBytes(),0,baddress,0);
					M.strmove(address[1].length(),address[1].getBytes(),0,baddress,50);
						temp.set("policyNo","TAXNOV10");
						temp.set("preName",pName);
						temp.set("firstName",fName);
						temp.set("lastName",lName);
						temp.set("zipCode",addFile.get("zipCode"));
						temp.set("address1",address[0]);
						temp.set("address2",address[1]);
						temp.set("addrType",addrType);
						temp.add();
				}
			}
		}
	}
	/**
	 * Writes temp to sDmaddr_<suffix>.txt and temp2 to lDmaddr_<suffix>.txt, replacing existing
	 * files. Each entry's fields are padded or cut by filledString and written with no separator
	 * between entries. With policyNo always "TAXNOV10", that gives 8+20+30+30+50+50 = 188
	 * characters per entry in the short file and 8+20+30+30+100+100 = 288 in the long one, before
	 * M.utok converts them.
	 */
	public void writeAddress( String suffix ){
		String buffer = "";
		try{
			String filename1 = "/logfile/underwrite/sDmaddr_" + suffix + ".txt";
			String filename2 = "/logfile/underwrite/lDmaddr_" + suffix + ".txt";
			FileOutputStream fout1 = new FileOutputStream(filename1);
			FileOutputStream fout2 = new FileOutputStream(filename2);
			int count  = 0;
			boolean ok;
			for(ok = temp.first();ok;ok = temp.next())
			{
				buffer = temp.get("policyNo");
				byte[] b = new byte[80];
				int i = 0;
				while(i<b.length)
					b[i++] = 32;
				buffer += filledString(temp.get("preName"),20);
				buffer += filledString(temp.get("firstName"),30);
				buffer += filledString(temp.get("lastName"),30);
				System.out.println("Name:" + buffer + "|");
				byte[] baddress = new byte[100];
				i = 0;
				while(i<baddress.length)
					baddress[i++] = 32;
				buffer += filledString(temp.get("address1"),50);
				buffer += filledString(temp.get("address2"),50);
				System.out.println("Address:" + new String(baddress) + "|");
				fout1.write(M.utok(buffer));
			}
			fout1.close();
			System.out.println(" Total For Print1 :" + temp.fileSize());
			for(ok = temp2.first();ok; ok = temp2.next()){
				buffer = temp2.get("policyNo");
				byte[] b = new byte[80];
				int i = 0;
				while(i<b.length)
					b[i++] = 32;
				buffer += filledString(temp2.get("preName"),20);
				buffer += filledString(temp2.get("firstName"),30);
				buffer += filledString(temp2.get("lastName"),30);
				buffer += filledString(temp2.get("address1"),100);
				buffer += filledString(temp2.get("address2"),100);
				fout2.write(M.utok(buffer));
			}
			fout2.close();
			System.out.println(" Total For Print2 :" + temp2.fileSize());
		}
		catch( Exception ex ){
			System.out.println("ERROR:" + ex.getMessage());
		}
	}
	/**
	 * Right-pads with spaces up to lenFilledString, or cuts to that length: ("ABC",5) gives "ABC
	 * " and ("ABCDEF",4) gives "ABCD". A null string throws.
	 */
	public String filledString(String oldString,int lenFilledString )
	{
		String filledStr = "";
		int lenOldString = oldString.length();
		if( lenOldString > lenFilledString )
			return oldString.substring(0,lenFilledString);
		while( lenOldString < lenFilledString )
		{
		filledStr = filledStr + " ";
		lenOldString++;
		}
		filledStr = oldString+filledStr ;
		return	filledStr ;
	}
	/**
	 * Pads both parts to the 60-character widths of the name TempFile so that their concatenation
	 * lines up with its two-field key for the exact lookup.
	 */
	boolean dupName(String firstName,String lastName){
		firstName = TextUtility.fillString(firstName,60,false);
		lastName = TextUtility.fillString(lastName,60,false);
		if( name.equal(firstName+lastName))
			return true;
		return false;
	}
	public static void main(String[] args){
		// args[0] is read before the constructor's try, so running with no argument throws out of
		// main.
		new CreateAddLinePrinter1072(args[0]);
	}
}
