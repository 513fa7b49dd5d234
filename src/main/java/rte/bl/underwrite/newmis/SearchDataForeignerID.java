/*
 * Looks up one application by year-month table and application number, then scans master person
 * records whose referenceID shares the first three characters of the application's idNo and whose
 * birth date and sex match. For each matching person it reads the name record and walks the ord,
 * ind and whl policy masters by nameID, collecting up to two beneficiary names per policy. Rows go
 * into the instance field v, so a reused instance keeps earlier rows.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.prename.Prename;

public class SearchDataForeignerID  extends Mrte{
	/**
	 * Only a two-element String array passes; result reads element 0 as the table suffix and
	 * element 1 as the application number.
	 */
	public boolean paramOK(Object param){
		return CheckParam.checkStringArray(param,2);
	}
	
	/**
	 * Shared across calls of result: rows are appended and never cleared.
	 */
	Vector v = new Vector();
	
	Mrecord appln;
	Mrecord person;
	Mrecord name;
	Mrecord ord;
	Mrecord ind;
	Mrecord whl;
	Mrecord ben;
	
	String yymm = "";
	String appNo = "";
	String id = "";
	String fullName = "";
	String birthDate = "";
	String  sex = "";
	String personID = "";
	String nameID = "";
	String fName = "";
	String policyNo = "";
	String benName = "";
	
	public Object result(Object param) throws Exception{
		System.out.println("========== SearchDataForeignerID ==========");
		String obj[]  = (String[]) param;
		yymm  = obj[0];
		appNo  = obj[1];
		// The table name is built from yymm, so "2401" opens appln2401@cunderwrite.
		appln = Masic.opens("appln"+yymm+"@cunderwrite");
		ord = Masic.opens("ordmast@mstpolicy");
		ord.start(1);
		ind = Masic.opens("indmast@mstpolicy");
		ind.start(1);
		whl = Masic.opens("whlmast@mstpolicy");
		whl.start(1);
		
		// Array position fixes the type letter used below: 0 gives O, 1 gives I, 2 gives W.
		Mrecord[] s = {ord,ind,whl};
		person = Masic.opens("person@mstperson");
		person.start(1);
		name = Masic.opens("name@mstperson");
		name.start(1);
		ben = Masic.opens("beneficiary@mstperson");
		
		System.out.println("yymm >>> "+yymm);
		System.out.println("appNo >>> "+appNo);
		String sType ="";
		String[] arrBCN = {"",""};
		String co = "";
		String ns = "";
		
		if(appln.equal(appNo)){
			System.out.println("----- equal appln -----");
			fullName = Prename.getFull(appln.get("preName"))+" "+appln.get("firstName").trim()+" "+appln.get("lastName").trim();
			id = appln.get("idNo");
			birthDate = appln.get("birthDate");
			sex = appln.get("sex");
			System.out.println(" KEY === "+id.substring(0,3)+" "+birthDate+" "+sex);
			boolean be = person.equalGreat(id.substring(0,3));
			// The scan continues only while referenceID keeps the same three-character prefix as
			// the application idNo.
			while(be && person.get("referenceID").substring(0,3).compareTo(id.substring(0,3))==0){
				System.out.println("EQUAL == "+person.get("referenceID")+" "+  person.get("birthDate")+" : "+birthDate);
				// Same birth date and same sex count as the same person; the rest of referenceID
				// is not compared.
				if(person.get("birthDate").compareTo(birthDate)==0 && person.get("sex").equals(sex)){
					//equal person							
					personID = person.get("personID");
					String ss = person.get("referenceID");
					System.out.println(">>>>"+person.get("birthDate")+":"+birthDate+" "+person.get("sex")+":"+sex);
					if(name.equal(personID)){
						nameID = name.get("nameID");
						fName = Prename.getFull(name.get("preName"))+" "+name.get("firstName").trim()+" "+name.get("lastName").trim();
						for(int i=0;i<s.length;i++){
							boolean ps = s[i].equalGreat(nameID);
							while(ps && s[i].get("nameID").equals(nameID)){
								policyNo = s[i].get("policyNo");
								if(i==0){
									sType = "O";
								}else if(i==1){
									sType = "I";
								}else if(i==2){
									sType = "W";
								}
								System.out.println("KEY + "+sType+" "+policyNo);
								int u = 0;
								// Reset for each policy so one policy's beneficiaries do not carry
								// into the next; a policy with none gives two empty strings.
								arrBCN = new String[]{"",""};
								// The beneficiary key is the type letter plus policyNo, e.g. O and
								// 1234567 give O1234567; the loop then compares only policyNo.
								boolean nbin = ben.equalGreat(sType+policyNo);
								while(nbin && (ben.get("policyNo").equals(policyNo))){
									arrBCN[u] = Prename.getFull(ben.get("preName"))+" "+ben.get("firstName").trim()+" "+ben.get("lastName").trim();
									u++;
									// Stops after the second name, so only arrBCN[0] and arrBCN[1]
									// are ever filled.
									if(u>1){
										break;
									}
									nbin = ben.next();
								}
								// One row a policy, with its first two beneficiaries or none.
								System.out.println("DATA ----- " +" "+policyNo+" "+ss+" "+fName +" "+personID+" "+arrBCN[0]+":"+arrBCN[1]);
								// Row layout: application full name, person referenceID,
								// application birth date and sex, policyNo, application idNo,
								// name-record full name, personID, two beneficiary names.
								v.addElement(new String[]{fullName,ss,birthDate,sex,policyNo,id,fName,personID,arrBCN[0],arrBCN[1]});
								ps = s[i].next();
							}
						}
					}
				}
				be = person.next();
			}
		}
		return v;
	}
}
