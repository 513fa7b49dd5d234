/*
 * Batch job that reads fixed-length name records from a text file, finds each person's phone
 * numbers through the person and policy files, and writes one pipe-separated line per record to a
 * csv file. The constructor opens the tables, runs the read-lookup-write loop and closes both
 * streams, calling getPhoneNo once per record. An exception in the loop prints its message and
 * ends the run, while getPhoneNo instead returns an empty or partial string.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.address.AddressFnc;
import utility.cfile.TempFile;

// Reads names from the input text file and writes them with their phone numbers to a csv file
class GetPhoneNoFromProject1072 { 
	Mrecord ordFile, indFile, whlFile, benFile, addFile, dmFile, nFile,dmMobile;
	Mrecord tPhone;
	TempFile temp2, temp;
	String endDate = "25510931";
	TempFile name = new TempFile(new String[] { "firstName", "lastName" }
	,new int[] { 60,60});
										
	boolean addOK = true;

	GetPhoneNoFromProject1072(String fName) {

		try {
			name.setNoOfKey(1);
			name.setKey(0, new String[]{"firstName", "lastName"});
			
			ordFile = Masic.opens("ordmast@mstpolicy");
			indFile = Masic.opens("indmast@mstpolicy");
			whlFile = Masic.opens("whlmast@mstpolicy");
			ordFile.start(1);
			indFile.start(1);
			whlFile.start(1);
			addFile = Masic.opens("address@mstperson");
			nFile = Masic.opens("name@mstperson");
			nFile.start(3);
			dmFile = Masic.opens("dmmaster@cunderwrite");
			tPhone = Masic.opens("telephone@mstperson");
			java.io.FileInputStream file;
			byte[] recbuff = new byte[188];
			String inFile = "/logfile/underwrite/"+fName+".txt";
			
			file = new java.io.FileInputStream(inFile);
			String outfile = "/logfile/underwrite/"+fName+"_out.csv";
			java.io.FileOutputStream ofile = new java.io.FileOutputStream(outfile);


			// Records are 188 bytes. After M.ktou, characters 28-57 give the first name and 58-87
			// the last name, and 88-137 and 138-187 are two further fields written trimmed into
			// the line.
			int recLength = file.read(recbuff);
			String firstName="",lastName="";
			int line = 1;
			while (recLength > 0){
				String st = M.ktou(recbuff);
				firstName = st.substring(28,58).trim();
				lastName = st.substring(58,88).trim();
				name.set("firstName",firstName);	
				name.set("lastName",lastName);
				// Reading ahead here lets recLength decide whether another pass follows, while st
				// still holds the current record.
				recLength = file.read(recbuff);
				String buffer = firstName + "|" + lastName + "|" +st.substring(88,138).trim()+"|"+st.substring(138,188).trim()+"|"+getPhoneNo(name.get("firstName"),name.get("lastName"))+"\r\n";
				ofile.write(M.utos(buffer));
				line++;
			}
				ofile.close();
				file.close();
		} catch (Exception ex) {
			System.out.println("ERROR:" + ex.getMessage());
		}
		return ;
	}

	String getPhoneNo(String fName,String lName){
		String telephone = "";

		try{
				Record rec = new Record();	 
				// Entries that share the last name are stepped through until the first name also
				// matches; if none matches, an empty string is returned.
				boolean ok = nFile.equal(lName.trim());
				boolean found = false;
				while(ok && lName.trim().compareTo(nFile.get("lastName").trim())==0){
					if(fName.trim().compareTo(nFile.get("firstName").trim())==0){
						found = true;
						break;
					}
					ok = nFile.next();
				}
				if(!found){
					return "";
				}
				String policyType = "O";
				String addrID = "";
				System.out.print("nameID:"+nFile.get("nameID")+":");
				// The contact address comes from the first of ordmast, indmast and whlmast that
				// holds the nameID; a person in none of them gets an empty string.
				if(ordFile.equal(nFile.get("nameID"))){
					
					addrID = ordFile.get("contactAddressID");
				}else if(indFile.equal(nFile.get("nameID"))){
					addrID = indFile.get("contactAddressID");
					
				}else if(whlFile.equal(nFile.get("nameID"))){
					addrID = whlFile.get("contactAddressID");
				}else{
					
					return "";
				}

				
				ok = tPhone.equalGreat(addrID);
				while(ok&&(tPhone.get("addressID")).equals(addrID)){
					
					Vector vTele = new Vector();
					String[] sTele = new String[4];
					 //get phone
			
						String sNo = "";
						sNo = tPhone.get("phoneNo");
		   
						// Numbers shorter than 8 characters are dropped. Others lose their
						// hyphens, so 02-123-4567 becomes 021234567, and each formatted number is
						// appended after a space.
						if(sNo.length()>=8){
							if(sNo.length()>1){
								String no[] = sNo.split("-");
								sNo = "";
								for(int i=0;i<no.length;i++){
									sNo += no[i];
								}
							}
							
							sTele[0] = "";
							sTele[1] = tPhone.get("phoneType");
							sTele[2] = sNo;
							sTele[3] = tPhone.get("extension");
			
							vTele.add(sTele);
			
							telephone+=" "+AddressFnc.formatTelephoneString(vTele);
						}
					
					ok = tPhone.next();
				}
				return telephone;

			}catch(Exception ex){
				System.out.println("ERROR:" + ex.getMessage());
			}
			return telephone;
		}

	public static void main(String[] args) {
		new GetPhoneNoFromProject1072(args[0]);
	}
}
