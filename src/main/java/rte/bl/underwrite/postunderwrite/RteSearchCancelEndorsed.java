/*
 * Lists cancelled endorsements in the same way as RteSearchCanCelEndorsed. Under key 2 of
 * cancelendorsed, it reads from the equalGreat position on the given policy value until a
 * cancelDate is later than untilDate. For each row it returns the policy number, the insured's
 * name, the endorsement number and the endorsement type. It also returns a fifth column: the
 * comma-separated endorsement numbers still held in endorsed@cunderwrite for that policy, built by
 * getEndorsed through the shared field end.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.prename.Prename;

public class RteSearchCancelEndorsed extends Mrte{
	Mrecord master;
	Mrecord receipt;
	Mrecord end;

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
		// end is a field because getEndorsed reads it, so result must open it before getEndorsed
		// is first called.
		end = CFile.opens("endorsed@cunderwrite");
		Mrecord cancelEndorsed = CFile.opens("cancelendorsed@cunderwrite");
		Mrecord cancelEndorsedRider = CFile.opens("cancelendorsedrider@cunderwrite");
		Mrecord name = CFile.opens("name@mstperson");
				  
  	Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
  	Mrecord indmast = CFile.opens("indmast@mstpolicy");
  	Mrecord whlmast = CFile.opens("whlmast@mstpolicy");
  	Mrecord m[] = new Mrecord[] {ordmast,indmast,whlmast};
  	int i = 0;

  	cancelEndorsed.start(2);
  	System.out.println("RteSearchCancelEndorsed   "+cancelEndorsed.get("policyNo"));	
  	for(boolean success = cancelEndorsed.equalGreat(policyNo);success;success = cancelEndorsed.next()){
  		// The loop stops at the first row dated after untilDate; a row dated on untilDate is kept.
  		if(M.cmps(cancelEndorsed.get("cancelDate"),untilDate)>0){
  			break;
  		}
  	  //Get Name
  	  realPerson = "";

		  // Masters are tried in the order ordmast, indmast, whlmast; realPerson stays empty if
		  // none yields a name.
		  for(i=0;i<m.length;i++){
			  master = m[i];
			  if(master.equal(cancelEndorsed.get("policyNo"))){
				
					if(name.equal(master.get("nameID"))){
						realPerson = Prename.getAbb(name.get("preName")) + name.get("firstName")+" "+name.get("lastName");
						break;
					}
				}
			}
	  result.addElement(new String[]{cancelEndorsed.get("policyNo"),realPerson,cancelEndorsed.get("endorseNo"),cancelEndorsed.get("endorseType"),getEndorsed(cancelEndorsed.get("policyNo"))});
	  System.out.println(cancelEndorsed.get("policyNo")+"  "+realPerson);
	}	
	
	return result;
}
	/**
	 * Joins endorsedNo values with ", " while the records still belong to the policy; for example,
	 * two records A1 and A2 give "A1, A2", and no records give an empty string.
	 */
	String getEndorsed(String policyNo){
		boolean success;
		int i = 0;
		String a = "";
		for(success = end.great(policyNo);success;success = end.next()){
			if(end.get("policyNo").equals(policyNo)){
				if(i==0)
					a = end.get("endorsedNo");
				else
					a = a+", "+end.get("endorsedNo");
			}else{
				break;
			}
			i++;
		}
		return a;
	}
	public static void main(String[] args){
		try{
			new RteSearchCancelEndorsed().result(
							args[0]
			);
		}
		catch (Exception e){
			System.out.println("Error : " + e.getMessage());
		}
	}
}
