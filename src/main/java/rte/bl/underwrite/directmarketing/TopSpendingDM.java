/*
 * Selects in-force policy owners who pass a birth-month and Bangkok-address filter, totals their
 * premiums, and exports them as a pipe-delimited file. The constructor runs setTemp,
 * startCreateFile and createFile in that order; an exception at any step is printed and ends the
 * run. startCreateFile scans ordinary policies, then industrial policies, by policy number. For
 * each new owner it calls getDetail, which searches the same policy files by nameID through the
 * separate ord and ind handles.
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
import utility.underwrite.DMUtility;

public class TopSpendingDM {
	
	Mrecord ordmast;
	Mrecord indmast;
	Mrecord name;
	Mrecord person;
	Mrecord address;
	Mrecord tele;
	Mrecord ord;
	Mrecord ind;
	TempMasicFile temp;
	
	TopSpendingDM(){
		try{
			ordmast = CFile.opens("ordmast@mstpolicy");
			indmast = CFile.opens("indmast@mstpolicy");
			name = CFile.opens("name@mstperson");
			person = CFile.opens("person@mstperson");
			address = CFile.opens("address@mstperson");
			tele = CFile.opens("telephone@mstperson");
			// ord and ind are second handles on the policy files, switched with start(1) to the
			// key that getDetail searches by nameID. Because of this, getDetail's searches leave
			// the positions of the ordmast and indmast scans untouched.
			ord = CFile.opens("ordmast@mstpolicy");
			ind = CFile.opens("indmast@mstpolicy");
			ord.start(1);
			ind.start(1);
			setTemp();
			startCreateFile();
			System.out.println("tempsize : "+temp.fileSize());
			createFile();
			System.out.println(" ** END ** ");
		}catch(Exception e){
			System.out.println("err : "+e.getMessage());
		}
	}
	
	void setTemp()throws Exception{
		System.out.println("serTemp");
		String field[] = { "nameID","premium","no","policyNo","name","birthDate","address1","address2","tel"};
		int len[] = { 13,9,3,200,90,8,200,200,100 };
		String key_0[] = { "nameID" };
		String key_1[] = { "premium"}; 
		temp = new TempMasicFile("rptcunw",field,len);
		temp.keyField(false,false,key_0);
		temp.keyField(true,true,key_1);
		temp.buildTemp();
	}
	
	// Collects in-force policy owners living in Bangkok with a birth month from July to November.
	void startCreateFile()throws Exception{
		
		boolean st,add;
		Vector vTele;
		String sTele[];
		String telephone;
		String sNo;
		// Ordinary policies are read from prefix 90 up to, but not including, prefix 92. The scan
		// stops once the temp holds more than 100 rows, so this pass stores at most 101 owners;
		// the industrial pass below has no such cap.
		for(st=ordmast.equalGreat("90");st && M.cmps(ordmast.get("policyNo").substring(0,2),"92") == -1 && temp.fileSize() <= 100 ;st=ordmast.next()){
			// temp.equal on nameID keeps each owner to one row. The month test compares characters
			// 4 to 6 of birthDate with 07 and 11, both ends included. The owner is dropped if the
			// name, person or contact-address lookup fails.
			if(	!temp.equal(ordmast.get("nameID")) &&
				ordmast.get("policyStatus1").charAt(0) == 'I' &&
				name.equal(ordmast.get("nameID")) &&
				person.equal(name.get("personID")) &&
				address.equal(ordmast.get("contactAddressID")) &&
				M.cmps(person.get("birthDate").substring(4,6),"07") != -1 && 
				M.cmps(person.get("birthDate").substring(4,6),"11") != 1 &&
				AddressFnc.itisBangkok(address.get("tumbon")) ){
				telephone = "";
				// Every telephone record for the contact address is visited. A number shorter than
				// 8 characters before its dashes are removed is left out; each kept number is
				// formatted on its own and appended after a space.
				for(add=tele.equalGreat(address.get("addressID"));add && tele.get("addressID").equals(address.get("addressID"));add=tele.next()){ 
					vTele = new Vector();
					sTele = new String[4];
					sNo = "";
					sNo = tele.get("phoneNo");
					if(sNo.length() >= 8){
						sNo = SCR.removeCharacter(sNo, '-');
						sTele[0] = "";
						sTele[1] = tele.get("phoneType");
						sTele[2] = sNo;
						sTele[3] = tele.get("extension");
						vTele.add(sTele);
						telephone = telephone +" "+AddressFnc.formatTelephoneString(vTele);
					}
				}
				
				Vector vDetail = getDetail(ordmast.get("nameID"));
				String policyNo = (String) vDetail.elementAt(0);
				String premium = (String) vDetail.elementAt(1);
				String noP = (String) vDetail.elementAt(2);
				
				String sAddress[] = AddressFnc.format2LineAddress(address.get("address"),address.get("tumbon"));
				
				temp.set("nameID",ordmast.get("nameID"));
				temp.set("premium",M.setlen(premium,9));
				temp.set("policyNo",policyNo);
				temp.set("no",M.setlen(noP,3));
				temp.set("name",Prename.getFull(name.get("preName"))+name.get("firstName")+"  "+name.get("lastName"));
				temp.set("birthDate",person.get("birthDate"));
				temp.set("address1",sAddress[0]);
				temp.set("address2",sAddress[1]);
				temp.set("tel",telephone);
				temp.insert();
			}
		}
		
		// Industrial policies run from prefix 92 up to prefix 93, with the same filters and the
		// same row layout. An owner already stored by the ordinary pass is skipped.
		for(st=indmast.equalGreat("92");st && M.cmps(indmast.get("policyNo").substring( 0, 2),"93") == -1 ;st=indmast.next()){
			if(	!temp.equal(indmast.get("nameID")) &&
				indmast.get("policyStatus1").charAt(0) == 'I' &&
				name.equal(indmast.get("nameID")) &&
				person.equal(name.get("personID")) &&
				address.equal(indmast.get("contactAddressID")) &&
				M.cmps(person.get("birthDate").substring(4,6),"07") != -1 && 
				M.cmps(person.get("birthDate").substring(4,6),"11") != 1 &&
				AddressFnc.itisBangkok(address.get("tumbon")) ){
				telephone = "";
				for(add=tele.equalGreat(address.get("addressID"));add && tele.get("addressID").equals(address.get("addressID"));add=tele.next()){ 
					vTele = new Vector();
					sTele = new String[4];
					sNo = "";
					sNo = tele.get("phoneNo");
					if(sNo.length() >= 8){
						sNo = SCR.removeCharacter(sNo, '-');
						sTele[0] = "";
						sTele[1] = tele.get("phoneType");
						sTele[2] = sNo;
						sTele[3] = tele.get("extension");
						vTele.add(sTele);
						telephone = telephone +" "+AddressFnc.formatTelephoneString(vTele);
					}
				}
				
				Vector vDetail = getDetail(indmast.get("nameID"));
				String policyNo = (String) vDetail.elementAt(0);
				String premium = (String) vDetail.elementAt(1);
				String noP = (String)vDetail.elementAt(2);
				
				String sAddress[] = AddressFnc.format2LineAddress(address.get("address"),address.get("tumbon"));
				
				temp.set("nameID",indmast.get("nameID"));
				temp.set("premium",M.setlen(premium,9));
				temp.set("policyNo",policyNo);
				temp.set("no",M.setlen(noP,3));
				temp.set("name",Prename.getFull(name.get("preName"))+name.get("firstName")+"  "+name.get("lastName"));
				temp.set("birthDate",person.get("birthDate"));
				temp.set("address1",sAddress[0]);
				temp.set("address2",sAddress[1]);
				temp.set("tel",telephone);
				temp.insert();
			}
		}
	}
		
    // Returns the owner's in-force policy list, yearly premium total and policy count.
    Vector getDetail(String nameID)throws Exception{
		
		Vector vDetail = new Vector();
		String policyNo = "";
		String sPremium = "";
		int no=0;
		String premium;
		boolean st;
		for(st = ord.equalGreat(nameID);st && ord.get("nameID").equals(nameID);st = ord.next()){
			if(	ord.get("policyNo").charAt(0) == '9' && 
				ord.get("policyStatus1").charAt(0) == 'I' ){
				no++;
				policyNo = policyNo + ","+ord.get("policyNo");
				premium = DMUtility.getMasterPremium(ord.get("policyNo"),ord.get("payPeriod"));
				// Mode 0 passes the premium through M.multiply with 12, and modes 2 and 4 pass it
				// with 2 and 4. Modes 1 and 9, and any other mode, keep the premium as fetched.
				switch( ord.get("mode").charAt(0) ){
					case '0' :		premium = M.multiply("12",premium,0);
									break;
					case '1' :		break;
					case '2'	:	premium = M.multiply("2",premium,0);
									break;
					case '4'	:	premium = M.multiply("4",premium,0);
									break;
					case '9'	:	break;
					default		:	break;
				}
				sPremium = M.addnum(sPremium,premium);
			}
		}

		for(st = ind.equalGreat(nameID);st && ind.get("nameID").equals(nameID);st = ind.next()){
			if( ind.get("policyNo").charAt(0) == '9' &&
				ind.get("policyStatus1").charAt(0) == 'I' ){
				no++;
				policyNo = policyNo + ","+ind.get("policyNo");
				premium = DMUtility.getMasterPremium(ind.get("policyNo"),ind.get("payPeriod"));
				// Industrial premiums always go through M.multiply with 12, whatever their mode.
				premium = M.multiply("12",premium,0);
				sPremium = M.addnum(sPremium,premium);
			}
		}
		
		// Every number was added with a leading comma, so the first character is dropped; for
		// example, ",9001,9002" becomes "9001,9002".
		policyNo = policyNo.substring(1);
		vDetail.add(policyNo);
		vDetail.add(sPremium);
		// The result always holds three entries in this order, and startCreateFile reads them by
		// position.
		vDetail.add(M.itoc(no));
		return vDetail;
	}
	
	void createFile()throws Exception{
		int i=0;
		FileOutputStream fout = new FileOutputStream("TopSpendingDM.csv");
		String buffer;
		String header = "NO.|premium|No_Policy|policyNo|Name|BirthDate|Address1|Address2|Telephone\n";
		temp.start(1);
		// Rows are walked under key 1 from the last entry backwards, stopping after 2000 rows.
		// Because i is incremented before use, rows are numbered from 1, and each line ends with
		// an extra pipe before the newline.
		for(boolean st = temp.last(); st && i != 2000; st = temp.previous() ){
			buffer =  ++i +"|"+
						temp.get("premium") +"|"+
						temp.get("no") + "|" +
						temp.get("policyNo") + "|" +
						temp.get("name") + "|" +
						DateInfo.formatDate(1,temp.get("birthDate")) +"|" +
						temp.get("address1") + "|" +
						temp.get("address2") + "|" +
						temp.get("tel") + "|" + "\n";
			fout.write(M.utos(buffer));
		}
			
		fout.close();
	}
		
	public static void main(String[] args) {
		new TopSpendingDM();
	}
}
