package rte.bl.underwrite.newmis;

import manit.Masic;
import manit.Mrecord;

public class RteReformatFile{
		
	public static void main(String [] args){
		
		new RteReformatFile(args[0]);
		
	}//end main
	
	/**
	 * The three checks are separate ifs, but the argument can equal only one letter, so at most
	 * one copy runs. compareTo is case-sensitive, so "a" selects nothing.
	 */
	RteReformatFile(String type){
		if(type.compareTo("A") == 0){
			readAddress();
		}//end if
		
		if(type.compareTo("I") == 0){
			readInsured();
		}//end if
		
		if(type.compareTo("N") == 0){
			readNewappfield();
		}//end if
	}//end constructor
	
	public void readAddress(){
		try{
			System.out.println("===== ADDRESS =====");			
			
			Mrecord mnew = Masic.opens("nbaddress@cbranch");
			Mrecord mold = Masic.opens("oldnbaddress@cbranch");
			
			boolean status = false;
			
			// mold drives the loop and mnew is only written to. Every field is set on each pass,
			// so no value carries over from the previous record.
			boolean ok = mold.first();
			
			while(ok){
				mnew.set("tempPolicyNo",mold.get("tempPolicyNo"));
				mnew.set("addressType",mold.get("addressType"));
				mnew.set("sequence",mold.get("sequence"));
				mnew.set("address",mold.get("address"));
				mnew.set("tumbon",mold.get("tumbon"));
				mnew.set("zipCode",mold.get("zipCode"));
				// countryCode has no source field in the old table, so it starts empty.
				mnew.set("countryCode","");
				// status keeps only the result of the last insert, which is what the final print
				// reports. An empty old table prints false.
				status = mnew.insert();		
				ok = mold.next();
			}//end while
			System.out.println("BOOLEAN : : : " + status);
		}catch(Exception e){
			System.out.println("ERROR : " + e.getMessage());
		}//end try & catch		
	}//end method
	
	public void readInsured(){
		
		try{
			
			System.out.println("===== INSURED ======");
			
			Mrecord mnew = Masic.opens("nbinsured@cbranch");
			Mrecord mold = Masic.opens("oldnbinsured@cbranch");
			
			boolean ok = mold.first();
			boolean status = false;
			
			while(ok){
				mnew.set("tempPolicyNo",mold.get("tempPolicyNo"));
				mnew.set("preName",mold.get("preName"));
				mnew.set("firstName",mold.get("firstName"));
				mnew.set("lastName",mold.get("lastName"));
				mnew.set("birthDate",mold.get("birthDate"));
				mnew.set("age",mold.get("age"));
				mnew.set("sex",mold.get("sex"));
				mnew.set("idNo",mold.get("idNo"));
				// The two nationality fields have no old counterpart and start empty.
				mnew.set("national1","");
				mnew.set("national2","");
				status = mnew.insert();		
				ok = mold.next();
			}//end while
			System.out.println("BOOLEAN : : : " + status);
		}catch(Exception e){
			System.out.println("ERROR : " + e.getMessage());
		}//end try & catch
	}//end method
	
	public void readNewappfield(){
		
		try{
			System.out.println("===== nbnewappfield =====");
			
			Mrecord mnew = Masic.opens("nbnewappfield@cbranch");
			Mrecord mold = Masic.opens("old_nbnewappfield@cbranch");
			
			boolean ok = mold.first();
			boolean status = false;
			
			while(ok){
				mnew.set("tempPolicyNo",mold.get("tempPolicyNo"));
				mnew.set("race",mold.get("race"));
				mnew.set("nation",mold.get("nation"));
				mnew.set("religion",mold.get("religion"));
				mnew.set("marriage",mold.get("marriage"));
				mnew.set("workplace",mold.get("workplace"));
				mnew.set("contactAdrType",mold.get("contactAdrType"));
				mnew.set("occupationCode2",mold.get("occupationCode2"));
				mnew.set("workPosition1",mold.get("workPosition1"));
				mnew.set("workPosition2",mold.get("workPosition2"));
				mnew.set("annualIncome1",mold.get("annualIncome1"));
				mnew.set("annualIncome2",mold.get("annualIncome2"));
				mnew.set("answerRefuse",mold.get("answerRefuse"));
				mnew.set("answerDrugCrime",mold.get("answerDrugCrime"));
				mnew.set("answerDrugAbuse",mold.get("answerDrugAbuse"));
				mnew.set("answerHealthy",mold.get("answerHealthy"));
				mnew.set("status",mold.get("status"));
				// taxID and taxStatus have no old counterpart and start empty.
				mnew.set("taxID","");
				mnew.set("taxStatus","");
				
				status = mnew.insert();		
				ok = mold.next();
			}//end while
			
			System.out.println("BOOLEAN ::: " + status);
		}catch(Exception e){
			System.out.println("ERROR : " + e.getMessage());
		}//end try & catch
	}//end method
}//end class
