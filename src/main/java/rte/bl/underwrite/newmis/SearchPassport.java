package rte.bl.underwrite.newmis;

import insure.PlanSpec;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.address.AdrFile;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.Foreign;

public class SearchPassport {

	FileOutputStream fout = null;
	Mrecord strc;
	Mrecord sname;

	TempFile tmp;
	/**
	 * str is both the scan start key and the file suffix, so argument A writes passport_A.txt
	 * under /home/oper.
	 */
	SearchPassport(String str) throws Exception{
		strc = CFile.opens("struct@sales");
		sname = CFile.opens("name@sales");
		Mrecord addr = CFile.opens("address@mstperson");
		Mrecord tel = CFile.opens("telephone@mstperson");
		Mrecord name = CFile.opens("name@mstperson");
		 Mrecord rider = CFile.opens("rider@mstpolicy");
		 Mrecord person = CFile.opens("person@mstperson");
		 Mrecord ben = CFile.opens("beneficiary@mstperson");
		 person.start(1);
		 name.start(1);
		 AdrFile afile = new AdrFile();
		
		 String[] table = {"ord","ind","whl"};
		 fout = new FileOutputStream("/home/oper/passport_"+str+".txt");
		 boolean pson = person.great(str);
		 // The scan ends at the first referenceID whose first character differs from that of str.
		 while(pson && person.get("referenceID").charAt(0) == str.charAt(0)){	
			 // Kept only if referenceID does not start with TL, is at least four characters after
			 // trimming, and does not start with COMP or THA.
			 if(!(person.get("referenceID").substring(0,2).equals("TL")) && (person.get("referenceID").trim().length()>=4) && !(person.get("referenceID").substring(0,4).equals("COMP")) && !(person.get("referenceID").substring(0,3).equals("THA"))){
				boolean be = name.equalGreat(person.get("personID"));
				while(be && name.get("personID").compareTo(person.get("personID")) == 0){
					for(int i =  0; i < 3;i++){
						// The policy master is opened again for every name record and table.
						Mrecord dt = CFile.opens(table[i]+"mast@mstpolicy");
						dt.start(1);
						// Every policy whose key equals the nameID is checked, and only those whose
						// policyStatus1 starts with 'I' are written.
						for(boolean fd = dt.equal(name.get("nameID")); fd && dt.get("nameID").equals(name.get("nameID")); fd = dt.next()){
							if(dt.get("policyStatus1").charAt(0) != 'I') continue;
							// The type letter is the table name's first letter in upper case, so
							// ord gives O, and it prefixes the beneficiary key.
							String tpe = table[i].substring(0,1).toUpperCase();
							String bname ="";
							System.out.println("type : : : "+person.get("referenceID")+": :"+tpe+" : : "+dt.get("policyNo"));
							boolean bp = ben.equalGreat(tpe+dt.get("policyNo"));
							while(bp && dt.get("policyNo").compareTo(ben.get("policyNo")) == 0){
								System.out.println(ben.get("sequence")+" : "+ben.get("firstName")+" : : "+ben.get("lastName"));
								// Every beneficiary of the policy is appended with a trailing
								// colon, e.g. two names give "A B:C D:".
								bname = bname +ben.get("firstName").trim()+" "+ben.get("lastName").trim()+":";
								bp = ben.next();
							}
							 String submit = "0";
							 String countryName = "";
							 String bd = "";
							 String pro_contact = Foreign.getName(person.get("referenceID").substring(0, 3));
							 String[] s = {"",""};
							 if(addr.equal(dt.get("contactAddressID"))){
								 s = AddressFnc.format2LineAddress(addr.get("address"),addr.get("tumbon"));
								 s[1] = s[1]+" "+addr.get("zipCode");
							 }
							 PlanSpec plan = PlanSpec.getPlan(dt.get("planCode"));
							 	// A line is written only for a non-blank referenceID other than
							 	// "0".
							 	if(person.get("referenceID").trim().length() > 0 && person.get("referenceID").compareTo("0") != 0){
							 		// The birth date goes through DateInfo.formatDate with style
							 		// 1, and the beneficiary list comes last.
							 		String nameL = name.get("firstName")+":"+name.get("lastName")+":"+DateInfo.formatDate(1, person.get("birthDate"))+":"+person.get("referenceID")+":"+person.get("sex")+":"+"? ? ?"+":"+bname;
							 		fout.write(M.utos(nameL));
									// Each line ends with a carriage return and a line feed.
									fout.write(13);
									fout.write(10);
							 	}
						}
					}
					be = name.next();
				}
			}
			pson = person.next();
		 }
	}
	
	public static void main(String[] args){
		try{
			// args[0] is the start key; any exception is printed as a message and the program
			// ends.
			new SearchPassport(args[0]);
		}catch(Exception e){
			System.out.println("Error = "+e.getMessage());
		}
	}
}
