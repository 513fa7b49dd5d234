/*
 * Reads lines from DN_direct_Mail.csv, each holding a policy number optionally followed by first
 * name, last name and a user number. It builds one temp-file record per line, taking branch name,
 * plan, status, name, two address lines, zip code and telephones from the policy master files.
 * writeFile then writes the records as pipe-separated lines to ReportPolicy.txt. The constructor
 * opens all files, defines the temp layout and runs the whole process. readText sets the name
 * fields that startCreateFile reads, so each line is parsed before its record is built.
 */
package rte.bl.underwrite.directmarketing;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.UNW;

public class SubPolicyNo{
	Mrecord ord;
	Mrecord ind;
	Mrecord whl;
	Mrecord name;
	Mrecord address;
	Mrecord brafile;
	Mrecord tele;
	TempFile temp;
	
	
	/**
	 * Counts the lines processed; it is incremented before use, so the first record gets index 1.
	 */
	int num = 0; //index
	Vector vPolicy = new Vector();
	
	
	/**
	 * Set for each input line by readText; rFirstName and rLastName are written only when the
	 * policy is not found, while numUser is written into every record.
	 */
	String numUser ="", rFirstName="", rLastName=""; //field from file

	SubPolicyNo()throws Exception{
		ord 	= CFile.opens("ordmast@mstpolicy");
		ind 	= CFile.opens("indmast@mstpolicy");
		whl 	= CFile.opens("whlmast@mstpolicy");
		name 	= CFile.opens("name@mstperson");
		address = CFile.opens("address@mstperson");
		brafile	= CFile.opens("brafile@commontable");
		tele	= CFile.opens("telephone@mstperson");
		
		String[] fieldName = new String[]{"index","policyNo","branch",
										  "planCode","policyStatus1","policyStatusDate1",
										  "firstName", "lastName","address1",
										  "address2","zipCode","telephone","numUser"};
		// Widths pair with fieldName by position, for example 4 for index and 9 for policyNo.
		int[] fieldSize = new int []{4,9,30,4,1,10,30,30,120,120,5,120,2};
		temp = new TempFile(fieldName, fieldSize);
		// A single key on index alone.
		temp.setNoOfKey(1);
		temp.setKey(0,new String[]{"index"});
		
		readText();
	}
	
	public void readText() throws Exception{
		try
		{
			
			FileInputStream fip1 = new FileInputStream("DN_direct_Mail.csv");
			BufferedInputStream bb = new BufferedInputStream(fip1);
			DataInputStream dip = new DataInputStream(bb);
			
			String str = "";
			while((str = dip.readLine())!= null){
				// Pipes are turned into semicolons so either separator splits fields. With exactly
				// two fields the names become a space and numUser keeps the value from the
				// previous line.
				String[] altData = str.replace('|',';').split(";");

				if (altData.length == 3){
						rFirstName = altData[1];
						rLastName  = altData[2];
						numUser =" ";
				
				}else if(altData.length==2){
						rFirstName =" ";
						rLastName  =" ";
				
				}else if(altData.length==1){
						rFirstName =" ";
						rLastName  =" ";
						numUser =" ";
				}else{  // four or more fields
					// Four or more fields: anything after the fourth is ignored.
					rFirstName = altData[1];
					rLastName = altData[2];
					numUser= altData[3];
				}
	
				String strSub = null;
				strSub = altData[0];
				// Every line, including any header line, becomes one temp record.
				startCreateFile(strSub);
			}
			
			if ((str = dip.readLine())==null)
			{
			System.out.println("End");
			}
			
			// Runs once, after every line has been added.
			writeFile();
		}
		catch(Exception Ex)
		{
		System.out.println("no read  : "+Ex.getMessage());
		}
	}
	
	private void startCreateFile(String subPolicyNo) throws Exception{
		String tmpPolicyNo ="";
		String ppFirstName ="";
		String ppLastName = "";
		// This local shadows the field, so each policy gathers its telephone rows into a fresh
		// vector.
		Vector vPolicy = new Vector();

		
		num++;
		// M.setlen gives the index four characters; for example, the third line gets 3 set to that
		// length.
		temp.set("index", M.setlen(M.itoc(num),4));
		
		
		String branchCode = "";
		String nameID = "";
		String addressID = "";
		
		//อ่านข้อมูลจากไฟล์ Mast (Ord, Ind, Whl)
		if(ord.equal(subPolicyNo)) {
			temp.set("policyNo",ord.get("policyNo"));
			temp.set("planCode",ord.get("planCode"));
			temp.set("policyStatus1",ord.get("policyStatus1"));
			temp.set("policyStatusDate1",DateInfo.formatDate(1,ord.get("policyStatusDate1")));
			branchCode = ord.get("branch");
			nameID = ord.get("nameID");
			addressID = ord.get("contactAddressID");
		}
		else if(ind.equal(subPolicyNo)) {
			temp.set("policyNo",ind.get("policyNo"));
			temp.set("planCode",ind.get("planCode"));
			temp.set("policyStatus1",ind.get("policyStatus1"));
			temp.set("policyStatusDate1",ind.get("policyStatusDate1")); 
			temp.set("policyStatusDate1",DateInfo.formatDate(1,ind.get("policyStatusDate1"))); 
			branchCode = ind.get("branch");
			nameID = ind.get("nameID");
			addressID = ind.get("contactAddressID");
		}
		else if(whl.equal(subPolicyNo)){
			temp.set("policyNo",whl.get("policyNo"));
			temp.set("planCode",whl.get("planCode"));
			temp.set("policyStatus1",whl.get("policyStatus1"));
			temp.set("policyStatusDate1",DateInfo.formatDate(1,whl.get("policyStatusDate1")));
			branchCode = whl.get("branch");
			nameID = whl.get("nameID");
			addressID = whl.get("contactAddressID");
		}else{
			//policy not found: keep the values read from the file
			temp.set("policyNo",subPolicyNo);
			temp.set("firstName",rFirstName);
			temp.set("lastName",rLastName);
			temp.set("numUser",numUser);
			temp.set("branch"," ");
			temp.set("planCode"," ");
			temp.set("policyStatus1"," ");
			temp.set("policyStatusDate1"," ");
			temp.set("address1"," ");
			temp.set("address2"," ");
			temp.set("zipCode"," ");
			temp.set("telephone"," ");
			// The record keeps the file values and blanks, and the branch, name, address and
			// telephone lookups below are skipped.
			temp.add();
			return;
		}
		
		//get branch
		if(brafile.equal(branchCode))
			temp.set("branch",brafile.get("branchName"));
			
		//get First Name and Last Name
		if(name.equal(nameID)){ 
			temp.set("firstName", name.get("firstName"));
			temp.set("lastName", name.get("lastName"));
			
		} 
		
		//get Address 1 and Address 2
		if(address.equal(addressID)) {

			// address1 and address2 come from the two elements returned for address, tumbon and
			// zip code.
			String[] addr = UNW.format2LineAddress(address.get("address"),address.get("tumbon"),address.get("zipCode"));
			
			temp.set("address1",addr[0]);
			
			temp.set("address2",addr[1]);
			
			temp.set("zipCode",address.get("zipCode"));
		}
		
		//Get Telephone 
		boolean bTele = tele.equalGreat(addressID);
		// Each telephone record of the address becomes a {sequence, phoneType, phoneNo, extension}
		// array, and AddressFnc.formatTelephoneString turns the vector into one string.
		while (bTele && addressID.equals(tele.get("addressID"))){
			String vT[] = new String[4];
			 vT[0] = tele.get("sequence");
			 vT[1] = tele.get("phoneType");
			 vT[2] = tele.get("phoneNo");
			 vT[3] = tele.get("extension");
			 vPolicy.add(vT);
			 
			 bTele = tele.next();
		}
 
	 
		String splitSign = "-";
		String temptelephone = AddressFnc.formatTelephoneString(vPolicy);
		temp.set("telephone",temptelephone);
		temp.set("numUser",numUser);
		
		temp.add();
		System.out.println("index  = "+num);
		System.out.println("policyno ="+subPolicyNo);
		System.out.println("temp Size"+temp.fileSize());
	}
	
	
	/**
	 * Writes the first record before the loop and each following record inside it, with twelve
	 * pipe-separated fields per line ending in LF.
	 */
	public void writeFile() throws Exception{
		FileOutputStream ops = new FileOutputStream("ReportPolicy.txt");

		String checkPolicyno = "";
		temp.first();
		checkPolicyno = temp.get("policyNo");
		ops.write(M.utos(temp.get("policyNo")+"|"+
						 temp.get("firstName")+"|"+
						 temp.get("lastName")+"|"+
						 temp.get("numUser")+"|"+
						 temp.get("branch")+"|"+
						 temp.get("planCode")+"|"+
						 temp.get("policyStatus1")+"|"+
						 temp.get("policyStatusDate1")+"|"+
						 temp.get("address1")+"|"+
						 temp.get("address2")+"|"+
						 temp.get("zipCode")+"|"+
						 temp.get("telephone")+"\n"));

		while (temp.next()){
			
			String pNo  = temp.get("policyNo");
			
				ops.write(M.utos(temp.get("policyNo")+"|"+
								 temp.get("firstName")+"|"+
								 temp.get("lastName")+"|"+
								 temp.get("numUser")+"|"+
								 temp.get("branch")+"|"+
								 temp.get("planCode")+"|"+
								 temp.get("policyStatus1")+"|"+
								 temp.get("policyStatusDate1")+"|"+
								 temp.get("address1")+"|"+
								 temp.get("address2")+"|"+
								 temp.get("zipCode")+"|"+
								 temp.get("telephone")+"\n"));
				
				if (checkPolicyno == pNo){
					break;
				}
		}
		
	
	}
	
	/**
	 * Construction alone reads the input, fills the temp file and writes the report.
	 */
	public static void main(String[] args) throws Exception{
		new SubPolicyNo();

	
	
	}
	
}
