/*
 * Reads policy numbers from the second line onward of a comma-separated input file and looks each
 * one up in the ord, ind and whl policy master files. For each policy it keeps, it writes a
 * pipe-separated row to one of two output files, split by whether the contact address is in
 * Bangkok. A policy is dropped if it is in none of the master files, or if the remote sales check
 * returns true for the insured's name. It is also dropped if the remote duplicate lookup returns
 * status 1 with the value emp, if the insured's age falls outside 24 to 45, or if it has no
 * contact address record. The constructor opens every record file and then runs the whole export,
 * so all fields are open before createFileByProvince reads them.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.RemoteTask;
import manit.rte.Result;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.text.RelationshipCode;
import utility.underwrite.DMUtility;

class  SpDuplicate{
	Mrecord ind;
	Mrecord whl;
    Mrecord ord;
    Mrecord person;
    Mrecord blacklist;
    Mrecord tlPhone;
    Mrecord address;
    Mrecord name;
    Mrecord benf;
  
	/**
	 * Opens the address, telephone and blacklist files through CFile and the rest through Masic,
	 * then runs the export; if any open throws, a message is printed and the export is not run.
	 */
	SpDuplicate(){
		try{
			address = CFile.opens("address@mstperson");
			tlPhone = CFile.opens("telephone@mstperson");
			blacklist = CFile.opens("dmblacklist@cunderwrite");
			person = Masic.opens("person@mstperson");
			name = Masic.opens("name@mstperson");
			ord    = Masic.opens("ordmast@mstpolicy");
			ind    = Masic.opens("indmast@mstpolicy");
			whl    = Masic.opens("whlmast@mstpolicy");
			benf = Masic.opens("beneficiary@mstperson");
			createFileByProvince();
		}catch(Exception e){System.out.println("Error:"+e.getMessage());
		}
	}
	
	public void createFileByProvince(){
		try{
			// Both outputs are created at fixed paths, replacing earlier contents; lbkk receives
			// Bangkok rows and lprv every other row.
			FileOutputStream lbkk = new FileOutputStream("/c/rte/bl/underwrite/directmarketing/lbkk.csv");
			FileOutputStream lprv = new FileOutputStream("/c/rte/bl/underwrite/directmarketing/lprv.csv");
			String data;
			String header = M.stou("\u0e25\u0e33\u0e14\u0e31\u0e1a"+"|"+"\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c"+"|"+"\u0e2a\u0e16\u0e32\u0e19\u0e30"+"|"+"\u0e0a\u0e37\u0e48\u0e2d"+"|"+"\u0e19\u0e32\u0e21\u0e2a\u0e01\u0e38\u0e25"+"|"+
					"\u0e17\u0e35\u0e48\u0e2d\u0e22\u0e391"+"|"+"\u0e17\u0e35\u0e48\u0e2d\u0e22\u0e39\u0e482"+"|"+"\u0e17\u0e35\u0e48\u0e2d\u0e22\u0e39\u0e483"+"|"+"\u0e08\u0e31\u0e07\u0e2b\u0e27\u0e31\u0e14"+"|"+
					"\u0e23\u0e2b\u0e31\u0e2a\u0e44\u0e1b\u0e23\u0e29\u0e13\u0e35"+"|"+"\u0e40\u0e1a\u0e2d\u0e23\u0e4c\u0e21\u0e37\u0e2d\u0e16\u0e37\u0e2d"+
					"|"+"\u0e40\u0e1a\u0e2d\u0e23\u0e4c\u0e1a\u0e49\u0e32\u0e19"+"|"+"\u0e40\u0e1a\u0e2d\u0e23\u0e4c\u0e17\u0e35\u0e48\u0e17\u0e33\u0e07\u0e32\u0e19"+"|"+"\u0e40\u0e1e\u0e28"+"|"+
					"\u0e27/\u0e14/\u0e1b"+" \u0e40\u0e01\u0e34\u0e14"+"|"+"\u0e1c\u0e39\u0e49\u0e23\u0e31\u0e1a\u0e1c\u0e25\u0e1b\u0e23\u0e30\u0e42\u0e22\u0e0a\u0e19\u0e4c");
			// The header and every data row end with CR LF, and the header goes to both outputs.
			header += "\r"+"\n";
			lbkk.write(M.utos(header));
			lprv.write(M.utos(header));
			String path = "/c/rte/bl/underwrite/directmarketing/orphan.csv";
			RandomAccessFile fileRead = new RandomAccessFile(path,"r");
			String scount = "0";
			
			// The input's first line is read and discarded as a header.
			fileRead.readLine();
			String str = "O";
			data = fileRead.readLine();
			while(data !=null){
				// Commas become '!' before the split, and only sdata[0], the policy number, is
				// used; an empty line still yields one element, so sdata[0] exists.
				data = data.replace(',', '!');
				System.out.println("data:"+data);
				String[] sdata = data.split("!");
				Record mst = new Record();
				System.out.println("policyNo:"+sdata[0]);
				if(ord.equal(sdata[0])){
				mst = ord.copy();
				str="O";
				}else if(ind.equal(sdata[0])){
				mst=ind.copy();
				str="I";
				}else if(whl.equal(sdata[0])){
				mst=whl.copy();
				str="W";
				}else{
				data = fileRead.readLine();
				continue;
				}  
				System.out.println("policyNo:"+sdata[0]+" "+str);
				// Name, sex and formatted birth date stay empty, and scBirth stays eight zeros,
				// when the name or person record is missing.
				String Sname[] = new String[]{"","","",""};
				String scBirth = "00000000";
				if(name.equal(mst.get("nameID"))){
					Sname[0] = name.get("firstName");//First Name
					Sname[1] = name.get("lastName");//Last Name
					if(person.equal(name.get("personID"))){
						Sname[2] = person.get("sex");
						Sname[3] = DateInfo.formatDate(1,person.get("birthDate"));//BirthDate
						scBirth = person.get("birthDate");
					}
				}
				
				//check sales
				String[] intSales = new String[]{Sname[0],Sname[1]};
				// The duplicate lookup receives last name then first name, the reverse of the
				// order sent to the sales check.
				String[] dupname = new String[]{Sname[1],Sname[0]};
				RemoteTask rtSales = new RemoteTask("blsales");
				Result rsSales = rtSales.exec("rte.bl.sales.IsSales", intSales);
				System.out.println("-------sales "+rsSales.status());
				// The value is read as a Boolean only when the status is 0; any other status lets
				// the policy through.
				if(rsSales.status() == 0){
					boolean bSales = ((Boolean)rsSales.value()).booleanValue();
					if(bSales){
						data = fileRead.readLine();
						continue;
					}
				}  
				
				Vector DuplicatePerNo = new Vector();
				RemoteTask rt = new RemoteTask("blcunderwrite");  
				Result rs = rt.exec("rte.bl.underwrite.directmarketing.GetDataDuplicate",new Object[]{dupname,DuplicatePerNo});
				System.out.println("------emp "+rs.status()); 
				
				//skip names reported as "emp"
				if(rs.status() == 1){
					String sRtn = (String)rs.value();
					if(sRtn.trim().equals("emp"))
						{
					data = fileRead.readLine(); continue;
				}
				}
				
				//check the age of the insured
				System.out.println("-------chk Age");
					// The age is set to two characters and compared as text with M.cmps, so both
					// bounds are inclusive: an age of 30 passes, while 46 is skipped.
					String custAge = M.setlen(Insure.getAge(scBirth, DateInfo.sysDate()),2);
					if(M.cmps(custAge,"24")>= 0 && M.cmps(custAge,"45")<=0){
					}else{
						data = fileRead.readLine();
						continue;
					}
					System.out.println("-------chk benef");
				boolean bBenef = false;
				// Positions benf at the first key not below the type letter plus the policy
				// number, then confirms that the record belongs to this policy by policyType and
				// M.match with length 8 on policyNo.
				bBenef = benf.equalGreat(str+mst.get("policyNo")) && benf.get("policyType").charAt(0) == str.charAt(0) && M.match(8,benf.get("policyNo"),0,mst.get("policyNo"),0);
				int countbene = 0;
				String[] sBenf = new String[]{"",""};
				int count = 0;
				System.out.println("-------benef"+bBenef);
				// Walks consecutive beneficiary records of the policy, joining names with ", " and
				// appending each nonblank relationship name only once, joined by a fixed
				// connector; count tallies records with relationship code 01.
				while(bBenef){
				String strBene1 = DMUtility.preNameFormat(benf.get("preName"))+benf.get("firstName")+" "+benf.get("lastName");
				String strBene2 = RelationshipCode.getRelationshipName(benf.get("relationshipCode"));
				if(benf.get("relationshipCode").compareTo("01")==0){
				count++;
				}
				if(countbene==0){
				sBenf[0] = strBene1;
				if(strBene2.trim().length()>0 && sBenf[1].indexOf(strBene2)< 0)
				sBenf[1] += strBene2;
				}else {
				sBenf[0] += ", "+strBene1;
				if(strBene2.trim().length()>0 && sBenf[1].indexOf(strBene2)< 0)
				sBenf[1] += M.stou("\u0e41\u0e25\u0e30")+strBene2;
				}
				// The loop ends at the end of the file or at the first record of another policy or
				// type.
				bBenef = benf.next() && benf.get("policyType").charAt(0) == str.charAt(0) && M.match(8,benf.get("policyNo"),0,mst.get("policyNo"),0);	
				countbene++;
				}
				System.out.println("get Address");
				
				// A policy without a contact address record gets no row, because the row is built
				// only inside this block.
				if(address.equal(mst.get("contactAddressID"))){
					//Format Address
					//0 = bkk,1 = prv,2 = bor
					String str123[] = AddressFnc.getAmphurAndProvinceName(address.get("tumbon"));
					String str23[] = new String[]{"","",""};
					String strPrv = "0";
					// With a blank tumbon, the address lines stay empty and strPrv stays 0.
					if(address.get("tumbon").trim().length() != 0){
						str23 = AddressFnc.format2MultiLineAddress(true,address.get("address"),address.get("tumbon"),address.get("zipCode"));
						if(AddressFnc.itisBangkok(address.get("tumbon"))){
							strPrv = "0";
						}else if(AddressFnc.itisBoundaryForParcel(address.get("tumbon"))){
							strPrv = "1";
						}else strPrv = "2";
					}
					String sTelephone[] = new String[]{"","",""};
						// Gathers every telephone record for the address: each number is appended
						// with a leading space to slot 0 for M, 1 for H or 2 for T, and other
						// types are ignored.
						for(boolean b = tlPhone.equalGreat(mst.get("contactAddressID"));
						b && M.cmps(tlPhone.get("addressID"),mst.get("contactAddressID")) == 0;
						b = tlPhone.next()){
							if(tlPhone.get("phoneType").charAt(0) ==  'H'){
							sTelephone[1] = sTelephone[1]+" "+tlPhone.get("phoneNo");
							}else if(tlPhone.get("phoneType").charAt(0) ==  'M'){
							sTelephone[0] = sTelephone[0]+" "+tlPhone.get("phoneNo");
							}else if(tlPhone.get("phoneType").charAt(0) ==  'T'){
							sTelephone[2] = sTelephone[2]+" "+tlPhone.get("phoneNo");
							}
						}
					
					// The row starts with strPrv under the first header column; the policy status
					// and the province each have their own header column.
					data = strPrv+"|"+mst.get("policyNo")+"|"+mst.get("policyStatus1")+"|"+Sname[0]+"|"+Sname[1]+"|"+
					str23[0]+"|"+str23[1]+"|"+str23[2]+"|"+str123[2]+"|"+address.get("zipCode")+"|"+sTelephone[0]+
					"|"+sTelephone[1]+"|"+sTelephone[2]+"|"+Sname[2]+"|"+Sname[3]+"|"+sBenf[0]+"|"+sBenf[1]+"|"+count;
					data+="\r"+"\n";
					// The file is chosen by itisBangkok directly, so rows with strPrv 1 and 2 both
					// go to lprv.
					if(AddressFnc.itisBangkok(address.get("tumbon"))){
					lbkk.write(M.utos(data));
					}else lprv.write(M.utos(data));
					
				}
					// Reached for every kept or address-less policy, so the loop advances whether
					// or not a row was written.
					data = fileRead.readLine();
			} 
		}catch(Exception e){System.out.println("----ERROR:"+e.getMessage());
		}
	}
	
	/**
	 * Takes referenceID from the person record keyed by nameID, or an empty string if there is
	 * none, and forwards it with the name to a remote search; a nonzero status returns true, and
	 * otherwise the result is true only if the returned vector is nonempty.
	 */
	public boolean haveYellowCard(String fname,String lname,String nameID){
			String IDCard="";
			
			if(person.equal(nameID))
			IDCard = person.get("referenceID");
			String []yl=new String[]{fname,lname,IDCard,"NOT"};
			
			String searchRteName = "rte.search.underwrite.yellowcard.";
			Object obj [] ={"searchcunderwrite",searchRteName + "CheckForDirectMarketing",yl};		
			
			Result rs     = PublicRte.getResult("blcunderwrite","rte.ForwardRequest",obj);
			System.out.println("rs - "+rs.status());
			
			Vector vy = new Vector();
			if(rs.status() != 0){
				return true;
			}else vy = (Vector)rs.value();
			
			if(vy.isEmpty())return false;
			else return true;
	}
	/**
	 * The blacklist key is each name padded with spaces to 30 characters, with the padded first
	 * name before the padded last name; for example, "Ann" is followed by 27 spaces.
	 */
	public boolean isBlackList(String fname,String lname){
		String firstName = fname + M.clears(' ', 30 - (fname).length());
		String lastName  = lname + M.clears(' ', 30 - (lname).length());
		if(blacklist.equal(firstName+lastName)){
			return true;
		}
		return false;
	}
	
	/**
	 * Construction alone opens the files and runs the whole export.
	 */
	public static void main(String[] args){
		new SpDuplicate();
	}
}
