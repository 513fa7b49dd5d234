/*
 * Builds a pipe-separated list of persons whose contact address passes AddressFnc.itisBangkok or
 * itisBoundary and writes it to a CSV log file. The constructor opens the two policy master files
 * used for the per-person policy lookup, has setTemp create the temporary file, fills it through
 * getData, then writes one numbered line per temporary record. getData scans two policy-number
 * ranges and follows each qualifying policy's contact address through the tambon, amphur and
 * province records, collecting phones and a name. getAllPolicy then joins the person's policy
 * numbers. setTemp must run before getData, because getData and the writer both use temp.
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
import utility.support.TextUtility;

public class DMBankkokAndBoundary {
	
	/**
	 * getData probes this file by nameID before inserting, so each person gets at most one row.
	 */
	TempMasicFile temp;
	/**
	 * Opened apart from the ord and ind handles that getData iterates, so getAllPolicy moves these
	 * cursors and leaves the scan position alone.
	 */
	Mrecord ordmast;
	Mrecord indmast;
	
	//Constructor
	DMBankkokAndBoundary() {

		try {
			
			ordmast = CFile.opens("ordmast@mstpolicy");
			indmast = CFile.opens("indmast@mstpolicy");
			
			// Key 1 is the key that getAllPolicy searches with nameID through equal.
			ordmast.start(1);
			indmast.start(1);
			
			setTemp();
			getData();
			System.out.println("temp Size : "+temp.fileSize());
			// FileOutputStream without append truncates, so each run replaces the previous file.
			FileOutputStream fout = new FileOutputStream("/logfile/underwrite/DMBankkokAndBoundary.csv");
			int count = 0;
			temp.start(1);
			boolean st;
			fout.write(M.utos("No.|name|policyNo|address1|address2|telephone|\r\n"));
			 for (st = temp.first(); st; st = temp.next()) {
				
				String buffer = "";
				
				// Rows are numbered from 1, and trim strips the padding of the fixed-length temp
				// fields.
				buffer = M.itoc(++count)+"|"+temp.get("name").trim()+"|"+temp.get("policyNo").trim()+"|"+temp.get("address1").trim()+"|"+temp.get("address2").trim()+"|"+temp.get("telephone").trim()+"\r\n";
				fout.write(M.utos(buffer));
			}
			
			
		} catch (Exception e) {
			// Any failure ends the run with only a message, and lines already written stay in the
			// file.
			System.out.println("Error : "+e.getMessage());
		}
		
		
		
	}
	
	void getData() throws Exception{
		Mrecord dmmaster = CFile.opens("dmmaster@cunderwrite");
		Mrecord ord = CFile.opens("ordmast@mstpolicy");
		Mrecord ind = CFile.opens("indmast@mstpolicy");
		Mrecord address = CFile.opens("address@mstperson");
		Mrecord province = CFile.opens("province@address");
		Mrecord amphur = CFile.opens("amphur@address");
		Mrecord tambon = CFile.opens("tambon@address");
		Mrecord tele = CFile.opens("telephone@mstperson");
		Mrecord name = CFile.opens("name@mstperson");
		
		boolean st;
		
		// equalGreat places the cursor on the first policy at or after "90", and the loop stops
		// before "9200000000". For example, "9112345678" is processed and "9200000001" ends the
		// scan.
		st =ord.equalGreat("90");
		while(st && ord.get("policyNo").compareTo("9200000000") < 0){
			
			// The temp lookup skips a person already inserted, so the first qualifying policy
			// decides that person's address and phone.
			if(ord.get("policyStatus1").equals("I") && !temp.equal(ord.get("nameID"))) {

				if(address.equal(ord.get("contactAddressID"))){

					if(AddressFnc.itisBangkok(address.get("tumbon")) || AddressFnc.itisBoundary(address.get("tumbon"))){
						
						// Each lookup in this chain must succeed. A missing tambon, amphur,
						// province or name record drops the person without any message.
						if(tambon.equal(address.get("tumbon"))){
							
							if(amphur.equal(tambon.get("amphur"))) {
								
								if(province.equal(amphur.get("province"))){
									
									if(name.equal(ord.get("nameID"))){
										
										// Padded to 50, the length given to province and amp in
										// setTemp.
										String prov = TextUtility.fillString(province.get("name"),50,false);
										String amp = TextUtility.fillString(amphur.get("name"),50,false);
										
										String[] sAddress = AddressFnc.format2LineAddress(address.get("address"), address.get("tumbon"));
										
										boolean add;
										
										String telephone = "";
										// Walks every telephone record from the first key at or
										// after the addressID and stops when the addressID
										// changes.
										for(add=tele.equalGreat(address.get("addressID"));add && tele.get("addressID").equals(address.get("addressID"));add=tele.next()){
											
											// A new Vector on each pass makes
											// formatTelephoneString see one number at a time, and
											// each result is appended after a space.
											Vector vTele = new Vector();
											
											String[] sTele = new String[4];
											String sNo = "";
											
											sNo = tele.get("phoneNo");
											
											// Length is tested before dashes are removed. For
											// example, "02-123-4567" has 11 characters, passes,
											// and becomes "021234567".
											if(sNo.length() >= 8){
												sNo = SCR.removeCharacter(sNo,'-');
												
												sTele[0] = "";
												sTele[1] = tele.get("phoneType");
												sTele[2] = sNo;
												sTele[3] = tele.get("extension");
												vTele.add(sTele);
												telephone = telephone + " " + AddressFnc.formatTelephoneString(vTele);
											}
										}
										
										
										// The dmmaster mobile phone, keyed by policy number, is
										// used only when no telephone record qualified.
										if(telephone.trim().length() <= 0){
											if(dmmaster.equal(ord.get("policyNo"))){
												
												telephone = dmmaster.get("mobilePhone");
												
											}
										}
										
										
										
										temp.set("nameID",ord.get("nameID"));
										temp.set("province",prov);
										temp.set("amp",amp);
										// Builds the name from the full prefix, the first name,
										// two spaces and the last name.
										temp.set("name",Prename.getFull(name.get("preName"))+name.get("firstName")+"  "+name.get("lastName"));
										temp.set("address1",sAddress[0]);
										temp.set("address2",sAddress[1]);
										temp.set("telephone",telephone);
										
										// Stores every policy of this person that getAllPolicy
										// accepts, not only the one found by the scan.
										temp.set("policyNo",getAllPolicy(ord.get("nameID")));
										temp.insert();
										
									}//if name.equal
									
								}//if province.equal
								
							}//if amphur.equal
							
						}//if tambon.equal
						
					}//if AddressFnc.itisBangkok
				}//if address.equal
			}//if policyStatus1.equals

			st=ord.next();
		}//while(st
			
		// The same steps as the ord scan run on the ind file for policy numbers from "92" up to,
		// but not including, "9300000000".
		st =ind.equalGreat("92");
		while(st && ind.get("policyNo").compareTo("9300000000") < 0){
			
			if(ind.get("policyStatus1").equals("I") && !temp.equal(ind.get("nameID"))) {

				if(address.equal(ind.get("contactAddressID"))){

					if(AddressFnc.itisBangkok(address.get("tumbon")) || AddressFnc.itisBoundary(address.get("tumbon"))){
						
						if(tambon.equal(address.get("tumbon"))){
							
							if(amphur.equal(tambon.get("amphur"))) {
								
								if(province.equal(amphur.get("province"))){
									
									if(name.equal(ind.get("nameID"))){
										
										String prov = TextUtility.fillString(province.get("name"),50,false);
										String amp = TextUtility.fillString(amphur.get("name"),50,false);
										
										String[] sAddress = AddressFnc.format2LineAddress(address.get("address"), address.get("tumbon"));
										
										boolean add;
										
										String telephone = "";
										for(add=tele.equalGreat(address.get("addressID"));add && tele.get("addressID").equals(address.get("addressID"));add=tele.next()){
											
											Vector vTele = new Vector();
											
											String[] sTele = new String[4];
											String sNo = "";
											
											sNo = tele.get("phoneNo");
											
											if(sNo.length() >= 8){
												sNo = SCR.removeCharacter(sNo,'-');
												
												sTele[0] = "";
												sTele[1] = tele.get("phoneType");
												sTele[2] = sNo;
												sTele[3] = tele.get("extension");
												vTele.add(sTele);
												telephone = telephone + " " + AddressFnc.formatTelephoneString(vTele);
											}
										}
										
										
										if(telephone.trim().length() <= 0){
											if(dmmaster.equal(ind.get("policyNo"))){
												
												telephone = dmmaster.get("mobilePhone");
												
											}
										}
										
										
										
										temp.set("nameID",ind.get("nameID"));
										temp.set("province",prov);
										temp.set("amp",amp);
										temp.set("name",Prename.getFull(name.get("preName"))+name.get("firstName")+"  "+name.get("lastName"));
										temp.set("address1",sAddress[0]);
										temp.set("address2",sAddress[1]);
										temp.set("telephone",telephone);
										
										temp.set("policyNo",getAllPolicy(ind.get("nameID")));
										temp.insert();
										
									}//if name.equal
									
								}//if province.equal
								
							}//if amphur.equal
							
						}//if tambon.equal
						
					}//if AddressFnc.itisBangkok
				}//if address.equal
			}//if policyStatus1.equals

			st=ind.next();
		}//while(st
		
		
	}
	
	/**
	 * Each accepted policy is appended after ", ", and substring(2) drops the leading separator.
	 * For example, "9100000001" and "9200000002" become "9100000001, 9200000002". With no match
	 * the string is empty and substring(2) throws.
	 */
	String getAllPolicy(String nameID) throws Exception {
		
		String policyNo = "";
		boolean st;
		
		st=ordmast.equal(nameID);
		while(st && nameID.equals(ordmast.get("nameID"))){
			
			// Accepts any policy starting with '9' whose status starts with 'I', a wider range
			// than the scans in getData.
			if(ordmast.get("policyStatus1").charAt(0) == 'I' && ordmast.get("policyNo").charAt(0) == '9'){
				policyNo = policyNo + ", " + ordmast.get("policyNo");
			}
			
			st=ordmast.next();
		}
		
		st=indmast.equal(nameID);
		while(st && nameID.equals(indmast.get("nameID"))){
			
			if(indmast.get("policyStatus1").charAt(0) == 'I' && indmast.get("policyNo").charAt(0) == '9'){
				
				policyNo = policyNo + ", " + indmast.get("policyNo");
			}
			
			st=indmast.next();
		}
		
		return policyNo.substring(2);
	}
	
	/**
	 * Field lengths pair with the field names by position, for example nameID with 13 and policyNo
	 * with 200.
	 */
	void setTemp() throws Exception{
		String[] field = {"nameID","province","amp","name","address1","address2","telephone","policyNo"};
		int[] len = {13,50,50,120,200,200,100,200};
		
		String[] key0 = {"nameID"};
		String[] key1 = {"province","amp"};
		
		temp = new TempMasicFile("rptcunw", field, len);
		temp.keyField(false,false,key0);
		temp.keyField(true,true,key1);
		temp.buildTemp();
	}

	public static void main(String[] args) {
		
		new DMBankkokAndBoundary();

	}

}
