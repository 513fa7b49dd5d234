/*
 * Lists cancelled endorsements. Under key 2 of cancelendorsed, it positions with equalGreat on the
 * given policy value and reads forward until a row's cancelDate is later than untilDate. For each
 * row it returns the policy number, the insured's name, the endorsement number and the endorsement
 * type. The name comes from the first of ordmast, indmast or whlmast that holds the policy and
 * whose nameID is found in name@mstperson.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.prename.Prename;

public class RteSearchCanCelEndorsed extends Mrte{
	Mrecord master;
	Mrecord receipt;

	public boolean paramOK(Object obj){
		return CheckParam.checkStringArray(obj,2);
	}
	
	static final long serialVersionUID = 25550720001l;

	public Object result(Object obj)  throws Exception{
	
		String[] s;
		String policyNo,untilDate;
		
		s = (String[]) obj;
		
		policyNo= s[0];
		untilDate = s[1];

		String realPerson ="";
		Vector result = new Vector();
		Mrecord cancelEndorsed = CFile.opens("cancelendorsed@cunderwrite");
		Mrecord cancelEndorsedRider = CFile.opens("cancelendorsedrider@cunderwrite");
		
		Mrecord name = CFile.opens("name@mstperson");
				  
  	Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
  	Mrecord indmast = CFile.opens("indmast@mstpolicy");
  	Mrecord whlmast = CFile.opens("whlmast@mstpolicy");
  	Mrecord m[] = new Mrecord[] {ordmast,indmast,whlmast};
  	int i = 0;
  	cancelEndorsed.start(2);
  System.out.println("RteSearchCanCelEndorsed   "+cancelEndorsed.get("policyNo"));	
  	for(boolean success = cancelEndorsed.equalGreat(policyNo);success;success = cancelEndorsed.next()){
  	    // Rows whose cancelDate equals untilDate are still included.
  	    if(M.cmps(cancelEndorsed.get("cancelDate"),untilDate)>0){
  	    	break;
  	  }
  	  //Get Name
  	  realPerson = "";
		  // If a master holds the policy but its nameID is not found, the search goes on to the
		  // next master; if none succeeds, the name is empty.
		  for(i=0;i<m.length;i++){
			  master = m[i];
			  if(master.equal(cancelEndorsed.get("policyNo"))){
				
				if(name.equal(master.get("nameID"))){

					// The name is the title abbreviation, then the first name, a space and the
					// last name.
					realPerson = Prename.getAbb(name.get("preName")) + name.get("firstName")+" "+name.get("lastName");
					break;
				}
			}
		}
	  result.addElement(new String[]{cancelEndorsed.get("policyNo"),realPerson,cancelEndorsed.get("endorseNo"),cancelEndorsed.get("endorseType")});
	  System.out.println(cancelEndorsed.get("policyNo")+"  "+realPerson);
	}	
	
	return result;
}
	public static void main(String[] args){
		try{
			new RteSearchCanCelEndorsed().result(
							args[0]
			);
		}
		catch (Exception e){
			System.out.println("Error : " + e.getMessage());
		}
	}
}
