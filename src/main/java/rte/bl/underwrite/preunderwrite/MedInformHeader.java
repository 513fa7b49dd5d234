/*
 * Builds a twelve-slot string array of header values for one application's medical inform screen
 * from the period's application, client, address, payer, beneficiary, person and rider files. The
 * parameters are the yymm period, the application number and an expense key to leave out. Slot 0
 * gets a name when the sex is F or the relationship code is 04, and slot 1 otherwise or for 05.
 * Slots 2 and 9 hold the medical and KB sums, 3 a scaled premium, 4 an expense total, 5 flags plus
 * province codes, and 6, 7, 8, 10 age, pay date, plan and branch. main runs it from the command
 * line and shows each slot in a dialog.
 */
package rte.bl.underwrite.preunderwrite;

import insure.PlanType;
import insure.RiderPlan;
import insure.RiderSpec;
import insure.RiderType;

import java.util.Vector;

import manit.M;
import manit.Mframe;
import manit.Mrecord;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.address.AddressCode;
import utility.cfile.CFile;
import utility.screen.TextDialog;
import utility.support.DateInfo;
import utility.underwrite.AppSet;
import utility.underwrite.ClientApp;
import utility.underwrite.OrdCondition;
import utility.underwrite.UNW;

public class MedInformHeader extends Mrte{
	
	public static void main(String[] args) throws Exception{
		MedInformHeader mt = new MedInformHeader();
		Result r = mt.execute(args);
		System.out.println("STATUS="+r.status());
       	if(r.status()!=0){
       		System.out.println("ERROR= "+r.value().toString());
       	}else{
			Vector v = new Vector(); 
			String[] ret = (String[])r.value();
			for(int i=0;i<ret.length;i++) v.add(i+" "+ret[i]);
			new TextDialog(new Mframe(),"MedInformHeader",v);
		}
	}
	public boolean paramOK(Object obj) {
		// Accepts only an array of three strings: period, application number and excluded expense
		// key.
		return CheckParam.checkStringArray(obj,3) ;
	}
	public Object result(Object obj) throws Exception {
		String [] s = (String[])obj ;
		String yymm = s[0] ;
		String applicationNo = s[1] ;
		String excludeKey = s[2] ;
		
		Mrecord appln = CFile.opens("underwrite","appln"+yymm) ;
		// An unknown application calls exit with code 9.
		if(!appln.equal(applicationNo)){
			exit(M.stou("x \u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8") , 9) ;
		}
		// Slots 2, 3, 4, 6 and 10 start at "0" so that a slot the later steps leave unset still
		// holds a numeric string; slot 7 starts as M.clears('0',8).
		String[] head = new String[]{"", "", "0", "0", "0", "", "0", M.clears('0',8) ,"", "" ,"0","" };
		head[6] = appln.get("insureAge") ;
		// A pay date of all zeros is replaced by the system date.
		head[7] = M.itis(appln.get("payDate"),'0') ? DateInfo.sysDate():appln.get("payDate") ;
		head[8] = appln.get("planCode") ;	//appln - planCode
		head[10] = appln.get("branch");		//appln-branch
		// get client name & age
		Mrecord hkbn = CFile.opens("underwrite","hkbn"+yymm);
		// These defaults feed the KB rider premium lookup further down when no hkbn record exists.
		String clientAge="00";
		String clientSex="M";
		if(hkbn.equal(applicationNo)){
			clientAge = hkbn.get("age");
			clientSex = hkbn.get("sex");
		if(hkbn.get("sex").compareTo("F")==0){
		    head[0]= UNW.getFullName(hkbn);
			}else
		    head[1]= UNW.getFullName(hkbn);}
		
		// Slot 5 is built by concatenation: the two HIV flags, then a province for address I1 and
		// one for I2, each replaced by two spaces when that address record is missing.
		head[5] = appln.get("hivFlag")+appln.get("kbHIVFlag") ;
		// address code
		Mrecord adr = CFile.opens("underwrite","adr"+yymm);
		head[5]+= adr.equal(applicationNo+"I1")?AddressCode.tambonToProvince(adr.get("tumbon")):"  " ;
		head[5]+= adr.equal(applicationNo+"I2")?AddressCode.tambonToProvince(adr.get("tumbon")):"  " ;
		// get payer name
		Mrecord payer = CFile.opens("underwrite","payer"+yymm) ;
		Mrecord bnf =  CFile.opens("underwrite","bnf"+yymm) ;
		Mrecord person =  CFile.opens("underwrite","person"+yymm) ;
                // equalGreat positions at the first payer of this application, and the loop stops
                // at the first record of another application. Only type P payers with relationship
                // 04 or 05 and a person record keyed application + "P" + sequence are used, and
                // each match overwrites the name taken from hkbn.
                for(boolean flag=payer.equalGreat(applicationNo);flag && payer.get("applicationNo").compareTo(applicationNo)==0;flag=payer.next()){
			if(payer.get("payerType").compareTo("P")==0){
				 if( ( payer.get("relationshipCode").compareTo("04")==0 || payer.get("relationshipCode").compareTo("05")==0 )
				  && person.equal(applicationNo+"P"+payer.get("sequence")) ){
					if(payer.get("relationshipCode").compareTo("04")==0){
						head[0]= UNW.getFullName(person.copy()); 
					}else
		              head[1]= UNW.getFullName(person.copy()); 
				 }
			 }
	     }
                // The same scan over beneficiaries with the "B" person key; it runs after the
                // payer scan, so a beneficiary name replaces a payer name in the same slot.
                for(boolean flag=bnf.equalGreat(applicationNo);flag && bnf.get("applicationNo").compareTo(applicationNo)==0;flag=bnf.next()){
			if(bnf.get("bnfType").compareTo("P")==0){
				 if( ( bnf.get("relationshipCode").compareTo("04")==0 || bnf.get("relationshipCode").compareTo("05")==0 )
				  && person.equal(applicationNo+"B"+bnf.get("sequence")) ){
					if(bnf.get("relationshipCode").compareTo("04")==0){
						head[0]= UNW.getFullName(person.copy()); 
					}else
		              head[1]= UNW.getFullName(person.copy()); 
				 }
                }
                    }
		// get Premium, mode and commulative sum
                System.out.println("md 0");
		// For PA and industrial plans slot 2 stays "0" and slot 9 stays "".
		if(!PlanType.isPAPlan(appln.get("planCode")) && !PlanType.isIndustrialPlan(appln.get("planCode"))){
			AppSet itemSet = ClientApp.getApplication(yymm,applicationNo) ;
			OrdCondition orderCondition1 = new OrdCondition() ;
			orderCondition1.startCheck(itemSet) ;
                        System.out.println("md 1");
			head[2] = orderCondition1.getMedSum();
			head[9] = orderCondition1.getKBSum();
                        System.out.println("md 2");
		}
		head[3] = appln.get("lifePremium") ;
                System.out.println("md 3");
		String kb = null ;
		Mrecord hrid = CFile.opens("underwrite","hrid"+yymm) ;
		// Adds the premium of each rider with status N or S to lifePremium. KB riders are left out
		// of this sum, and the type of the last KB rider seen is kept for the step below.
		for(boolean flag=hrid.equalGreat(applicationNo);flag && hrid.get("applicationNo").compareTo(applicationNo)==0;flag=hrid.next()){
			if(RiderType.isKb(hrid.get("riderType"))){
                            kb = hrid.get("riderType");
			}else if( hrid.get("status").compareTo("N")==0 || hrid.get("status").compareTo("S")==0 )
				head[3] = M.addnum(head[3],hrid.get("premium")) ;
		 }
		// Modes 9 and 1 leave the premium unchanged, mode 0 multiplies it by 12, and any other
		// mode multiplies it by the mode digit; for example mode "2" with premium 1000 gives 2000.
		if(appln.get("mode").compareTo("9") != 0 && appln.get("mode").compareTo("1") != 0){
			if(appln.get("mode").compareTo("0") == 0){
				head[3] = M.multiply(head[3], "12",0) ;
			}else{
				head[3] = M.multiply(head[3], appln.get("mode"),0) ;
		   }
	    }		
                System.out.println("md 4");
		// The KB rider premium is added after the mode scaling, so it is not multiplied. Its
		// calculation uses the client age and sex from hkbn and the slot 5 flag string.
		if(kb != null) {
                    System.out.println("md 4.1");
                    RiderPlan rp = RiderSpec.riderType(kb) ;

		// kb
                    System.out.println("md 4.2");
                    String endowmentYear = rp.endowmentYear(appln.get("insureAge"), clientAge, appln.get("payYear"), appln.get("payDate"), appln.get("mode")) ;
                    System.out.println("md 4.3");
                    String riderPremium = rp.riderPrem(clientAge, endowmentYear, appln.get("mode"), clientSex, head[5], appln.get("payDate"));
                    System.out.println("md 4.4");
                    head[3] = M.addnum(head[3], riderPremium);
                    System.out.println("md 4.5");
		}
		
                System.out.println("md 5");
		Vector v = InformHealth.getTableExpense(yymm,applicationNo) ;
                System.out.println("md 6 "+v.size());
		for(int i=0;i<v.size();i++){
			String[] exp = (String[])v.get(i) ;
			// Each expense row has its key at index 1 and its amount at index 2; a row whose key
			// equals excludeKey is skipped.
			if(excludeKey != null && exp[1].compareTo(excludeKey)==0) continue ;
			head[4] = M.addnum(head[4],exp[2]) ;
		}
		return head ;
	}	
}
