/*
 * Builds a direct-marketing list from the policy masters by scanning ordmast numbers
 * 90000000–90999999 and then indmast numbers 92000000–92999999. A holder qualifies when
 * countPolicy finds at least two in-force 9-prefixed policies across both masters and their
 * contact address tumbon is Bangkok or boundary. Each qualifying holder gets one temp row with
 * name, three-line address, telephones and summed premium. The constructor opens every file,
 * switches ordmast1/indmast1 to key 1 for countPolicy's nameID lookups, then runs startCreateFile
 * before writeFile, which turns the temp rows into a pipe-separated text file.
 */
package rte.bl.underwrite.directmarketing;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.TempMasicFile;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.prename.Prename;
import utility.underwrite.DMUtility;

/*
 * Direct marketing list of customers living in Bangkok or its boundary
 * who hold at least two in-force policies numbered 9xxxxxxx.
 */
public class DMMore2Policy {
	/**
	 * ordmast and indmast drive the main scan in policy-number order, while ordmast1 and indmast1
	 * are separate cursors on the same files that countPolicy searches by nameID, so counting
	 * never moves the scan position.
	 */
	Mrecord ordmast,indmast,name,person,addr,ordmast1,indmast1,tele;
	TempMasicFile temp;
	DMMore2Policy() throws Exception {
		try {
			ordmast = CFile.opens("ordmast@mstpolicy");
			ordmast1 = CFile.opens("ordmast@mstpolicy");
			indmast = CFile.opens("indmast@mstpolicy");
			indmast1 = CFile.opens("indmast@mstpolicy");
			name = CFile.opens("name@mstperson");
			person = CFile.opens("person@mstperson");
			addr = CFile.opens("address@mstperson");
			tele = CFile.opens("telephone@mstperson");
			// These key switches must happen before startCreateFile, because countPolicy calls
			// equalGreat(nameID) on these cursors.
			ordmast1.start(1);
			indmast1.start(1);
			startCreateFile();
			writeFile();
			System.out.println("----------End ---------"+temp.fileSize());
		}
		catch(Exception e){
			System.out.println("Error = "+e);
		}
	}
	private void startCreateFile() throws Exception{
		// Each width in lenField belongs to the field name at the same index, for example 13 for
		// nameID and 9 for premium.
		String[] fieldName = {"nameID","preName","firstName","lastName","address1","address2","address3","tele","premium"};
		int[] lenField = {13,50,50,50,130,130,130,90,9};
		String[] key = {"nameID"};
		String[] key1 = {"premium"};
		temp = new TempMasicFile("dmapp",fieldName,lenField);
		// The nameID key is what the temp.equal checks in both loops search, so each holder is
		// inserted at most once.
		temp.keyField(false,false,key);
		temp.keyField(true,true,key1);
		temp.buildTemp();
		
		boolean st;
		
		// ordmast policies 90000000 - 90999999
		for(st=ordmast.equalGreat("90000000");st;st=ordmast.next()){
			if(M.cmps(ordmast.get("policyNo"),"91000000")!=-1)break;
				// A holder with several policies in range reaches this line once per policy, and
				// every visit after the first insert is skipped.
				if(temp.equal(ordmast.get("nameID")))continue;
					//check nameID issue number of policy
					System.out.println("****** policy = "+ordmast.get("policyNo"));
					// obj[0] is true when the holder has two or more qualifying policies, and
					// obj[1] is the summed premium sized to 9 characters.
					Object[] obj = countPolicy(ordmast.get("nameID"));
					if((Boolean)obj[0]){
						if(addr.equal(ordmast.get("contactAddressID"))){
							System.out.println("eq addr");
							// Only contact addresses whose tumbon is Bangkok or boundary pass, so
							// holders outside them are never inserted and are looked up again on
							// their next policy.
							if(AddressFnc.itisBangkok(addr.get("tumbon"))||AddressFnc.itisBoundary(addr.get("tumbon"))){
								System.out.println("eq bangkok || boundary");
							if(name.equal(ordmast.get("nameID"))){
								System.out.println("eq name");
								temp.set("nameID",ordmast.get("nameID")); 	// nameID
								System.out.println("prename "+Prename.getFull(name.get("preName")));
								// When M.itis matches preName against '0', a fixed placeholder
								// text is stored instead of a full prename.
								if(M.itis(name.get("preName"),'0'))
									temp.set("preName",M.stou("ไม่พบข้อมูล"));
								else
									temp.set("preName",Prename.getFull(name.get("preName"))); 				// preName
								temp.set("firstName",name.get("firstName")); 	// firstName
								temp.set("lastName",name.get("lastName"));												
								String[] address = AddressFnc.format2MultiLineAddress(true,
										   addr.get("address"),addr.get("tumbon"),addr.get("zipCode")); 			// address
								System.out.println("address 1 = "+address[0]);
								temp.set("address1",address[0]);	
								System.out.println("address 2 = "+address[1]);
								temp.set("address2",address[1]);	
								System.out.println("address 3 = "+address[2]);
								temp.set("address3",address[2]);	
								System.out.println("premium = "+obj[1].toString());
								temp.set("premium",obj[1].toString());  // premium
										
								boolean su;
								Vector vTelephone = new Vector();
								// Telephone rows are read from the contact address onward, and the
								// loop breaks at the first row whose addressID differs.
								for(su=tele.equalGreat(ordmast.get("contactAddressID"));su;su=tele.next()){
									if(!ordmast.get("contactAddressID").equals(tele.get("addressID"))) break;
									String sNo = "";
									sNo = tele.get("phoneNo");
									// Numbers under 8 characters are dropped, and the rest lose
									// their dashes, so 02-123-4567 becomes 021234567.
									if(sNo.length()<8)continue;
									if(sNo.length()>1){
										String[] no = sNo.split("-");
										sNo = ""; 
										for(int i=0;i<no.length;i++)sNo = sNo+no[i];
									}
									String[] sTelephone = new String[4];
									sTelephone[0] = tele.get("sequence");
									sTelephone[1] = tele.get("phoneType");
									sTelephone[2] = sNo;
									sTelephone[3] = tele.get("extension");
									vTelephone.add(sTelephone);
								}
								System.out.println("vTelephone size = "+vTelephone.size());
								String tel = "";
								tel =(String)AddressFnc.formatTelephoneString(vTelephone); 			// telephone
								// If formatting yields only blanks, for example because every
								// number was too short, the same placeholder text is stored.
								if(tel.trim().length()<=0)tel = M.stou("ไม่พบข้อมูล");
								System.out.println("tel = "+tel);
								temp.set("tele",tel); 
								// A row is inserted only after every field is set, one per
								// qualifying holder.
								temp.insert();
							}
							}
						}
					}
		}
		// indmast policies 92000000 - 92999999
		for(st=indmast.equalGreat("92000000");st;st=indmast.next()){
			if(M.cmps(indmast.get("policyNo"),"93000000")!=-1)break;
				// This lookup also skips holders already inserted during the ordmast pass.
				if(temp.equal(indmast.get("nameID")))continue;
					//check nameID issue number of policy
					System.out.println("****** policy = "+indmast.get("policyNo"));
					Object[] obj = countPolicy(indmast.get("nameID"));
					if((Boolean)obj[0]){
						System.out.println("count true");
						if(addr.equal(indmast.get("contactAddressID"))){
							System.out.println("eq addr");
							if(AddressFnc.itisBangkok(addr.get("tumbon"))||AddressFnc.itisBoundary(addr.get("tumbon"))){
								System.out.println("eq bangkok || boundary");
							if(name.equal(indmast.get("nameID"))){
								System.out.println("eq name");
								temp.set("nameID",indmast.get("nameID")); 	// nameID
								System.out.println("prename "+Prename.getFull(name.get("preName")));
								if(M.itis(name.get("preName"),'0'))
									temp.set("preName",M.stou("ไม่พบข้อมูล"));
								else
									temp.set("preName",Prename.getFull(name.get("preName"))); 				// preName
								temp.set("firstName",name.get("firstName")); 	// firstName
								temp.set("lastName",name.get("lastName"));												
								String[] address = AddressFnc.format2MultiLineAddress(true,
										   addr.get("address"),addr.get("tumbon"),addr.get("zipCode")); 			// address
								System.out.println("address 1 = "+address[0]);
								temp.set("address1",address[0]);	
								System.out.println("address 2 = "+address[1]);
								temp.set("address2",address[1]);	
								System.out.println("address 3 = "+address[2]);
								temp.set("address3",address[2]);	
								System.out.println("premium = "+obj[1].toString());
								temp.set("premium",obj[1].toString());  // premium
										
								boolean su;
								Vector vTelephone = new Vector();
								for(su=tele.equalGreat(indmast.get("contactAddressID"));su;su=tele.next()){
									if(!indmast.get("contactAddressID").equals(tele.get("addressID"))) break;
									String sNo = "";
									sNo = tele.get("phoneNo");
									if(sNo.length()<8)continue;
									if(sNo.length()>1){
										String[] no = sNo.split("-");
										sNo = ""; 
										for(int i=0;i<no.length;i++)sNo = sNo+no[i];
									}
									String[] sTelephone = new String[4];
									sTelephone[0] = tele.get("sequence");
									sTelephone[1] = tele.get("phoneType");
									sTelephone[2] = sNo;
									sTelephone[3] = tele.get("extension");
									vTelephone.add(sTelephone);
								}
								System.out.println("vTelephone size = "+vTelephone.size());
								String tel = "";
								tel =(String)AddressFnc.formatTelephoneString(vTelephone); 			// telephone
								if(tel.trim().length()<=0)tel = M.stou("ไม่พบข้อมูล");
								System.out.println("tel = "+tel);
								temp.set("tele",tel); 
								temp.insert();
							}
							}
						}
					}
		}
	}
	/**
	 * Walks each master's key-1 cursor from nameID while the nameID still matches. A policy counts
	 * only if its number starts with '9' and policyStatus1 starts with 'I', and each counted
	 * policy adds its master premium for its payPeriod. For example, qualifying premiums of 12000
	 * and 8000 return true with 20000 sized to 9 by M.setlen.
	 */
	Object[] countPolicy(String nameID) throws Exception{
		int count = 0;
		String premium = "0";
		for(boolean st=ordmast1.equalGreat(nameID);st&&ordmast1.get("nameID").equals(nameID);st=ordmast1.next()){
			if(ordmast1.get("policyNo").charAt(0) == '9' && ordmast1.get("policyStatus1").charAt(0)=='I'){
				count++;
				premium = M.addnum(premium,DMUtility.getMasterPremium(ordmast1.get("policyNo"),ordmast1.get("payPeriod")));
			}
		}
		for(boolean st=indmast1.equalGreat(nameID);st&&indmast1.get("nameID").equals(nameID);st=indmast1.next()){
			if(indmast1.get("policyNo").charAt(0) == '9' && indmast1.get("policyStatus1").charAt(0)=='I'){
				count++;
				premium = M.addnum(premium,DMUtility.getMasterPremium(indmast1.get("policyNo"),indmast1.get("payPeriod")));
			}
		}
		// The premium is returned in both cases, but the scan loops read it only when the flag is
		// true.
		if(count>=2)
			return new Object[]{new Boolean(true),M.setlen(premium,9)};
		return new Object[]{new Boolean(false),M.setlen(premium,9)};	
	}
	/**
	 * Writes a header line and then one pipe-separated line per temp record, trimming the address
	 * and telephone fields and formatting premium with M.edits. Each line passes through M.utos
	 * and is written directly to fout.
	 */
	public void writeFile() throws Exception{
		temp.start(1);
		FileOutputStream fout = new FileOutputStream("DMMore2Policy.txt");
		BufferedOutputStream bout = new BufferedOutputStream ( fout );
		PrintStream pr = new PrintStream (  bout);
		String data = "คำนำหน้า|ชื่อ|นามสกุล|ที่อยู่1|ที่อยู่2|ที่อยู่3|โทรศัพท์|เบี้ย\n";
		fout.write(M.utos(data));
		for(boolean st=temp.first();st;st=temp.next()){
			data = temp.get("preName")+"|"+temp.get("firstName")+"|"+temp.get("lastName")+"|"+
					temp.get("address1").trim()+"|"+temp.get("address2").trim()+"|"+temp.get("address3").trim()+"|"+temp.get("tele").trim()+"|"+
					M.edits(temp.get("premium"))+"\n";
			fout.write(M.utos(data));
		}
	}
	
	/**
	 * All work runs inside the constructor, so main only creates the object.
	 */
	public static void main(String[] args) throws Exception{
		new DMMore2Policy();
	}

}
