/*
 * Walks ordmast from the position given by great("2170") and keeps policies whose sum compares
 * above "3000000" and whose nameID has a name record. It joins the name and person records, then
 * writes lines of policyNo:firstName:lastName:referenceID to fileOrd.txt.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

class SearchOrd {	
	SearchOrd() throws Exception{
		//------ init
		int coun = 0;
		Vector vtmp = new Vector();
		Mrecord ord = Masic.opens("ordmast@mstpolicy");
		Mrecord name = Masic.opens("name@mstperson");
		Mrecord person = Masic.opens("person@mstperson");
		//------ get record
		boolean res = ord.great("2170");
		while(res){
			// If the name lookup fails, the record is skipped and the count stays the same.
			if(M.cmps(ord.get("sum"),"3000000") > 0 && name.equal(ord.get("nameID"))){
				person.equal(name.get("personID"));
				vtmp.addElement(ord.get("policyNo")+":"+
										  name.get("firstName")+":"+name.get("lastName")+":"+person.get("referenceID"));
				coun++;
			} //-- if
			// The count only grows on a kept record, so the scan stops after 50 lines or at the
			// end of ordmast.
			if(coun == 50)break;
			res = ord.next();
		}
		FileOutputStream fout = new FileOutputStream("fileOrd.txt");
		for(int i=0;i < vtmp.size();i++){
			fout.write(M.utos((String)vtmp.elementAt(i)));
			fout.write(13); fout.write(10);
		} //-- for
	}
	public static void main(String av[]){
		try{
			new SearchOrd();
		} catch(Exception e){
			System.out.println("Error :"+e.getMessage());
		}
	} //-- main
} //-- class
