/*
 * Inserts a new branch application under a freshly allocated temporary policy number. result takes
 * an array of Vectors: slot 0 holds the branch, the user ID and the policy type, and the other
 * slots hold raw record bytes for each part of the application. Each byte array is wrapped in a
 * record of the matching NB layout. The records are written through one BraFiles instance, first
 * with insertApp and then with a series of per-part updates keyed by the same temp number. That
 * temp number is returned.
 */
package rte.bl.underwrite.newcase;

import java.util.Vector;

import manit.Record;

import rte.CheckParam;
import rte.Mrte;

import utility.underwrite.newcase.NB;

public class RteBraInsert extends Mrte {
private String branch,userID,tempNo;
BraFiles file;

  public boolean paramOK(Object o){
    return (CheckParam.checkObjectArray(o,0));
  }
  
  /**
   * Wraps one byte array in a freshly initialised record of the given layout type.
   */
  private Record toRecord(int type,byte[] bs){
     Record R = NB.initRecord(type);
     R.putBytes(bs);
     return R;
  }
  
  
  /**
   * Builds one record per byte array in the Vector, copying a single initialised template each
   * time. An empty Vector yields null rather than an empty array, so the update methods receive
   * null for parts that are absent.
   */
  private Record[] toRecord(int type,Vector v){
  if (v.isEmpty()) return null;
     Record R0 = NB.initRecord(type);
     Record[] R = new Record[v.size()];
     for (int i=0;i<R.length;i++) {   
         R[i] = R0.copy();
         R[i].putBytes((byte[]) v.get(i));
     }
     return R;
  }
  public Object result(Object o) throws Exception{
    Vector[] V = (Vector[]) o;
    
    for (int i=0;i<V.length;i++)
      if (V[i]==null) System.out.println("V = null");
      else 	System.out.println(i+" "+V[i].size());
      
    // Slot 0 must hold the branch, the user ID and a Character policy type in that order; any
    // other third element fails the cast.
    branch =  V[0].get(0).toString() ;    
    userID =  V[0].get(1).toString() ; 
    char polType = ((Character) V[0].get(2)).charValue();
    
    tempNo = RteFunction.nextTempPolicyNo(branch,polType);
        
    // Slots 1, 2, 13 and 16 must each have a first element, or get(0) throws; slots 6 and 8 may be
    // empty and then give null KB and family records.
    Record RAPP = toRecord(NB.APP,(byte[]) V[1].get(0));
    Record RINS = toRecord(NB.INSURED,(byte[]) V[2].get(0));
    Record RKB  = V[6].isEmpty() ? null : toRecord(NB.KB , (byte[]) V[6].get(0));
    Record RFM  = V[8].isEmpty() ? null : toRecord(NB.FAMILY,(byte[]) V[8].get(0));
    Record RPOL = toRecord(NB.POLICY,(byte[]) V[13].get(0));
    Record RSAL = toRecord(NB.SALE,(byte[]) V[16].get(0));
    file = new BraFiles();
    
    file.insertApp(tempNo,branch,userID, RAPP,RINS,RPOL,RSAL);
    file.updateInsured(tempNo,RINS);
    file.updateRider(tempNo,toRecord(NB.RIDER ,V[14]));
 
    file.updateKb(tempNo,RKB);
    file.updateName(tempNo,toRecord(NB.NAME,V[3]));
    file.updateAddress(tempNo,toRecord(NB.ADDRESS,V[4]));
    file.updatePhone(tempNo,toRecord(NB.PHONE,V[5]));
    file.updateDpd(tempNo,toRecord(NB.DPD,V[7]));
    file.updateFamily(tempNo,RFM);   
    file.updateBenefit(tempNo,toRecord(NB.BNF,V[9]));
    file.updatePayer(tempNo,toRecord(NB.PAYER,V[10]));
    file.updatePerson(tempNo,toRecord(NB.PERSON,V[11]));
    file.updateOrg(tempNo,toRecord(NB.ORG,V[12]));
    file.updateUnderwrite(tempNo,RINS,RPOL);
    return tempNo;
  }      
}
