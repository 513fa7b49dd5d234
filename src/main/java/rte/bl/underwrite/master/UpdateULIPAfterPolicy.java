/*
 * Copies a ULIP policy's transaction detail into the master files. updateMaster takes the policy
 * record and several detail vectors from fixed positions of its input vector, then runs the
 * address, beneficiary and dependent updates in that order. All three steps share the record
 * handles that the constructor opens, so the constructor must run first, and each step moves those
 * handles' current positions. Each reporting step adds a {sequence, step name, status} row to
 * result; updateMaster resets result and seq at the start of every call.
 */
package rte.bl.underwrite.master;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.underwrite.NewTransactionClient;

public class UpdateULIPAfterPolicy {
	/**
	 * Record handles shared by all update steps; each set/insert/delete acts on the handle's
	 * current record.
	 */
	Mrecord
		ord,
		guar,
		ind,
		bnf,
		emp,
		dpd,
		acc,
		name,
		psfile,
		urcfile,
		nbfile,
		pyfile,
		prp;
	
	
	/**
	 * When true, updateDependent deletes the policy's existing dependent rows before inserting the
	 * new ones.
	 */
	boolean fromUpdateTransaction =false ;
	
	
	GetNewPerson ncp = new GetNewPerson();	
	GetAddressID aid = new GetAddressID();
	/**
	 * One String[] per reported step: the seq value, the step name and "Process Success" or
	 * "Process Fail".
	 */
	public Vector result = new Vector();
	/**
	 * Row counter for result, reset to 0 by updateMaster and advanced only by updateBeneficiary.
	 */
	int seq;
	
	
	
	public static void main(String arg[]){
		try{
			Vector v = NewTransactionClient.searchOrdByPolicy("O", arg[0]);
			new UpdateULIPToMaster(false).updateMaster('O',v);
		}catch (Exception e){
			System.out.println("err - "+e.getMessage());		
		}
	}
	
	
	
	/**
	 * Only some master files are opened here; ind is never opened, so the 'I' address branch
	 * depends on it being set elsewhere.
	 */
	public UpdateULIPAfterPolicy(boolean fm) throws Exception{
		fromUpdateTransaction = fm;
		ord = Masic.opens("unitlink@unitlink");		
		bnf = Masic.opens("beneficiary@mstperson");
		guar = Masic.opens("guardian@mstpolicy");
		emp = Masic.opens("employer@mstperson");
		dpd = Masic.opens("dependent@mstpolicy");
		
		nbfile = Masic.opens("nbapplication@cbranch");
		
		psfile = Masic.opens("person@mstperson");
		pyfile = Masic.opens("payer@mstperson");
		
	}
	
	
	public  void updateMaster(char type, Vector v) {		
		String qNo;		
		result = new Vector();
		seq=0;
		
		// Element 1 is the policy record. Elements 5 and 9 feed the address step, 4, 10 and 11
		// feed beneficiaries, and 8 feeds dependents.
		Record	idx= (Record)v.elementAt(1);
		
		System.out.println("hpol = "+idx.get("policyNo"));	


	System.out.println("updateOrdMaster");
			// Type is passed as "O", so updateAddress writes to ord and never touches ind.
			updateAddress("O",idx,(Vector)v.elementAt(5),(Vector)v.elementAt(9));			


		System.out.println("UpdateBenefit");
			updateBeneficiary(idx,(Vector)v.elementAt(4),(Vector)v.elementAt(10),(Vector)v.elementAt(11));


		System.out.println("updateDependent");
			updateDependent(idx,(Vector)v.elementAt(8));


		System.out.println("Finish From Update ULIP Detail To Master");
		
	}
	
	
	void updateAddress(String type,Record idx,Vector va, Vector vt)
	{
		String adrID;
				
		boolean con;
		Record   x;
		
		System.out.println("adrV="+va.size());
		for(int i = 0 ; i<va.size();i++){
			x = (Record) va.elementAt(i);
					
			// Only addresses whose addressType starts with 'I' are stored; every other entry is
			// skipped and adds no result row.
			if(x.get("addressType").charAt(0) != 'I') continue;		
			System.out.println("Before GetID = "+idx.get("idNo")+" "+x.get("address")+" "+ x.get("tumbon"));
			String zipCode = x.get("zipCode");
			
	
			// The address ID is looked up or created from the insured's ID number, address text,
			// tumbon, zip code and the policy's effective date.
			adrID = aid.getID(new String[]{idx.get("idNo"), x.get("address"), x.get("tumbon"), zipCode, idx.get("effectiveDate")});

			System.out.println("adrID = "+adrID);

			getPhone(adrID,vt);
	
			con = false;
			if (type.charAt(0) == 'I') {
				if (ind.equal(idx.get("policyNo"))){
					// Sequence '1' becomes the contact address, and any other sequence becomes the
					// local address. When two addresses are given, the later one for the same slot
					// overwrites the earlier.
					if (x.get("sequence").charAt(0)=='1') ind.set("contactAddressID",adrID);
					else ind.set("localAddressID",adrID);
						con = ind.update();
				}
			} else if (ord.equal(idx.get("policyNo"))){
				if (x.get("sequence").charAt(0)=='1') ord.set("contactAddressID",adrID);
				else ord.set("localAddressID",adrID);
					con = ord.update();
			}


			// con stays false when the policy is not found, so that case is reported as "Process
			// Fail". These rows carry the current seq, which this method never advances.
			result.addElement(new String[]{M.itoc(seq),"address",(con? "Process Success":"Process Fail")});	
		}
		System.out.println("ok from Address");
	}
	
	void getPhone(String adrID, Vector vt){
		// When there are no phone records, doPhone is not called.
		if (vt.isEmpty()) return;
		
		
		aid.doPhone(adrID,vt);
	}
	
  String getRelation(String s,Vector bnfV){

  	// Returns the relationshipCode of the first 'P' beneficiary entry whose sequence equals s, or
  	// "00" when none matches.
  	String rel = "00";
  	int i;
  	Record x;
  	for(i=0;i<bnfV.size();i++){
  		 x = (Record)bnfV.elementAt(i);
  		if (x.get("bnfType").charAt(0) != 'P') continue;
  		 if (!x.get("sequence").equals(s)) continue;
  		rel = x.get("relationshipCode");
  		break;
  	}
  		
  	return rel;
  	
  }




void	updateBeneficiary(Record idx,Vector beneV,Vector vperson,Vector vcorp){
	int i,j;
	Record x,y;
	boolean con = false;
	
	// An empty beneficiary list returns before any delete, and no result row is added.
	if (beneV.isEmpty()) return;

	String	 type = "L";
	
	// Deletes existing beneficiary rows under policy type "L", then under "I" or "O" (by plan
	// code), stopping once policyNo no longer matches.
	boolean found = bnf.great(type+idx.get("policyNo"));
	while(found
		&& M.cmps(bnf.get("policyNo"),idx.get("policyNo"))==0){
		bnf.delete();
		found = bnf.next();
	}
	found = bnf.great(((PlanType.isIndustrialPlan(idx.get("planCode")))? "I" : "O")+idx.get("policyNo"));
	while(found
		&& M.cmps(bnf.get("policyNo"),idx.get("policyNo"))==0){
		bnf.delete();
		found = bnf.next();
	}

	j=0;
	for (i=0 ; i<beneV.size(); i++){
		x = (Record)beneV.elementAt(i);
		// A beneficiary entry is inserted once for every person record of type 'B' with the same
		// sequence. j renumbers the inserts, so entries with sequences 1 and 3 are stored as 1 and
		// 2.
		for (int k=0; k<vperson.size();k++){
			y = (Record)vperson.elementAt(k);
			if(y.get("type").charAt(0) !='B') continue;
			if(x.get("sequence").compareTo(y.get("sequence"))!= 0) continue ;
			// we have to rewrite the sequence of benefit.
			j++;
			
			bnf.set("policyType",type);
			bnf.set("policyNo",idx.get("policyNo"));
			bnf.set("sequence",M.itoc(j));
			bnf.set("preName",y.get("preName"));
			bnf.set("firstName",y.get("firstName"));
			bnf.set("lastName",y.get("lastName"));
			bnf.set("relationshipCode",x.get("relationshipCode"));
			bnf.set("percentShare",x.get("percentShare"));
			bnf.set("idNo",y.get("idNo"));
			bnf.set("birthDate",y.get("birthDate"));			
			bnf.set("personFlag","P");
									
			con = bnf.insert();
			if (!con) System.out.println("Insert beneficiary Fail= "+bnf.get("policyNo"));
			
		}	

		/* step 2 : Find Corporate Beneficiary */

		for (int k=0; k<vcorp.size();k++){
			y = (Record)vcorp.elementAt(k);
			if(y.get("type").charAt(0) !='B') continue;
			if(x.get("sequence").compareTo(y.get("sequence"))!= 0) continue ;
			// we have to rewrite the sequence of benefit.
			j++;
			
			// Corporate rows start from a blank record and are stored under the plan's "I"/"O"
			// policy type, not under "L".
			bnf.set(' ');
			bnf.set("policyType",((PlanType.isIndustrialPlan(idx.get("planCode")))? "I" : "O"));
			bnf.set("policyNo",idx.get("policyNo"));
			bnf.set("sequence",M.itoc(j));

			// The organization name is spread over three 30-character fields. A 70-character
			// trimmed name gives preName chars 0-29, firstName 30-59 and lastName 60-69.
			if (y.get("organizationName").trim().length() <= 30)
				bnf.set("preName",y.get("organizationName")); 
			else {
				bnf.set("preName",y.get("organizationName").trim().substring(0,30));
				if (y.get("organizationName").trim().substring(30).length() <= 30)
					bnf.set("firstName",y.get("organizationName").substring(30));
				else  {
					bnf.set("firstName",y.get("organizationName").trim().substring(30,60));
					bnf.set("lastName",y.get("organizationName").trim().substring(60));
				}
			}
			
			bnf.set("relationshipCode",x.get("relationshipCode"));
			bnf.set("percentShare",x.get("percentShare"));			
			bnf.set("personFlag","C");
									
			con = bnf.insert();
			if (!con) System.out.println("Insert beneficiary Fail= "+bnf.get("policyNo"));
				
		}
	}
	seq++;
	// The single status row reflects only the last insert attempted; earlier failures show only in
	// the console.
	result.addElement(new String[]{M.itoc(seq),"beneficiary",(con? "Process Success":"Process Fail")});
}

void	updateDependent(Record idx,Vector v){
	int i;
	Record x;
	String[] nameID;
	boolean con;
	
	// No dependents means no delete and no result row.
	if (v.isEmpty()) return;
	
	if(fromUpdateTransaction){
		con = dpd.great(idx.get("policyNo"));
	
		while (con
			&& M.cmps(dpd.get("policyNo"),idx.get("policyNo"))==0){
			dpd.delete();
			con = dpd.next();
		}
	}
	for (i=0 ; i<v.size(); i++){
		x = (Record)v.elementAt(i);
		
		// Dependents with status 'T' are not inserted.
		if (x.get("status").charAt(0) == 'T') continue;
			dpd.set(' ');
			dpd.set("policyNo",idx.get("policyNo"));
			dpd.set("dependentType",x.get("type"));
			dpd.set("sequence",x.get("sequence"));
			
			// generate creates a name entry of kind "D" for the dependent, and its second element
			// is stored as nameID.
			nameID = ncp.generate(x,"D",x.get("sex"));
			dpd.set("nameID",nameID[1]);
			dpd.set("age",x.get("age"));
			dpd.set("status",x.get("status"));
			dpd.set("statusDate",idx.get("effectiveDate"));
			dpd.set("startDate",idx.get("effectiveDate"));
					
			// The insert outcome is ignored, and this step adds no result row.
			dpd.insert();
		}
	}
		
	void closeAllFile(){
		
	}
		
	
	
	
	
	
}
