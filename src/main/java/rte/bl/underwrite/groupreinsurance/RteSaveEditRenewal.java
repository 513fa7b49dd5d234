package rte.bl.underwrite.groupreinsurance;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class RteSaveEditRenewal extends Mrte {
public boolean paramOK(Object x) {
 if(x instanceof Vector) return true;
 else                    return false;
 }

public Object result(Object x) throws Exception {
 System.out.println("========================= class RteSaveEditRenewal =========================");
 // $yyyymm,$polno,$perid,$personType,$personSequence,$benefitType,$retentionRate,$retentionAmount,$reinsureAmount,$premium,$extraPremium,$vRemark;
 Vector vEdit   = (Vector)x;
 String yyyymm  = (String)vEdit.get(0);
 String polno   = (String)vEdit.get(1);
 String perid   = (String)vEdit.get(2);
 String personType  = (String)vEdit.get(3);
 String personSequence  = (String)vEdit.get(4);
 String benefitType     = (String)vEdit.get(5);
 String retentionRate   = (String)vEdit.get(6);
 String retentionAmount = (String)vEdit.get(7);
 String reinsureAmount  = (String)vEdit.get(8);
 String premium         = (String)vEdit.get(9);
 String extraPremium    = (String)vEdit.get(10);
 Vector vRemark         = (Vector)vEdit.get(11);
 
 // The person id is padded to 10 characters so the lookup keys line up.
 String personid = TextUtility.fillString(perid,10,false);
 boolean person  = false;
 boolean ben     = false;
 boolean rem     = false;
 
 Mrecord per      = CFile.opens("groupreinsperson@groupreinsurance");
 Mrecord rb       = CFile.opens("renewbenefit"+yyyymm+"@groupreinsurance");
 Mrecord rm       = CFile.opens("groupreinspersonremark@groupreinsurance");
 
 System.out.println("************* key ="+polno+personid+personType+personSequence+benefitType);
 boolean eq;
 // The benefit is looked up by polno, padded id, type, sequence and benefit type, the person by
 // polno, padded id, type padded to 3 and benefit type. When no record matches, its flag stays
 // false and the call returns "f".
 if(rb.equal(polno+personid+personType+personSequence+benefitType)) {
  rb.set("retentionRate",retentionRate);
  rb.set("retentionAmount",retentionAmount);
  rb.set("reinsureAmount",reinsureAmount);
  rb.set("premiumAmount",premium);
  rb.set("extraPremium",extraPremium);
  // Update
  ben = rb.update();
  System.out.println("************* update benefit ="+ben);
  }
  
 if(per.equal(polno+personid+TextUtility.fillString(personType,3,false)+benefitType)) {
  per.set("retentionRate",retentionRate);
  per.set("retentionAmount",retentionAmount);
  per.set("reinsureAmount",reinsureAmount);
  person = per.update(); 
  System.out.println("************* update person  ="+person);
  }
  
 // An empty remark list leaves the existing remarks in place and counts as success.
 if(vRemark.size() != 0) {
  System.out.println("************* vRemark size="+vRemark.size());
  
  // All remarks for this person and sequence are deleted first, so the new list replaces the old one instead of
  // adding to it. The scan stops at the first record that belongs to another person.
  eq = rm.equalGreat(polno+personid+TextUtility.fillString(personType,3,false)); // Clear
  while(eq) {
   if(rm.get("polno").equals(polno) && rm.get("personid").trim().equals(perid) && rm.get("personType").trim().equals(personType)) {
    if(rm.get("personSequence").equals(personSequence))
     rm.delete();
    }
   else break;
   eq = rm.next();
   }
  // Insert
  for(int n=0;n<vRemark.size();n++) {
   String[] sRe = (String[])vRemark.get(n);
   // The record buffer is cleared before each insert so that no field carries over from the
   // previous remark.
   rm.set('0');
   rm.set("polno",polno);
   rm.set("personid",personid);
   rm.set("personType",personType);
   rm.set("personSequence",personSequence);
   rm.set("seq",sRe[0]);
   rm.set("remark",sRe[1]);
   // Only the result of the last insert is kept, so a failure in an earlier insert does not show
   // in the return value.
   rem = rm.insert();
   System.out.println("************* insert groupreinspersonremark key="+polno+personid+personType+personSequence+sRe[0]+"="+rem);
   }
  }
 else rem=true;
 
 // Returns "t" only when the benefit update, the person update and the remark step all succeeded.
 // None of the earlier writes are rolled back on "f".
 if(ben && person && rem) return "t";
 else                     return "f";
}

}
