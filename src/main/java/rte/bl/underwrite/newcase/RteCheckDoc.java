/*
 * Builds the list of documents required for a branch application, each entry an Object array
 * holding a Boolean flag, a document code and a trailing text. Plan type and age, the HIV flag,
 * the insured's ID card, a KB rider and the KB record's ID card each add fixed entries. Each
 * beneficiary then gets a document from RelationshipCode, and its stored documentFlag is switched
 * between Y and N to match.
 */
package rte.bl.underwrite.newcase;

import insure.PlanType;
import insure.RiderType;

import java.util.Vector;

import manit.M;
import manit.Record;

import rte.Mrte;

import utility.support.CitizenID;
import utility.text.RelationshipCode;
import utility.underwrite.newcase.AppDoc;

public class RteCheckDoc extends Mrte {

  public boolean paramOK(Object o){
      return (o instanceof String) ;
  }

  public Object result(Object o) throws Exception{
    String tempNo = o.toString();
    BraFiles F = new BraFiles();

    Record app = F.getRecord(F.mcApp ,tempNo);
    Record ins = F.getRecord(F.mcIns ,tempNo);

    // A missing application or insured record ends the request through exit with status 9.
    if (app==null||ins==null) exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba \u00a1\u00b8.\u00aa\u00d1\u00e8\u00c7\u00a4\u00c3\u00d2\u00c7"),9);

    Vector vobj = new Vector();
    String docs = app.get("document");
    String plan = app.get("planCode");
    // Single-premium or investment plans add the single-premium document when M.cmps finds the
    // insured's age at most "65".
    if ((PlanType.isSinglePremiumPlan(plan)||PlanType.isInvestment(plan))
     && M.cmps(ins.get("age"),"65")<=0) vobj.add( docType(AppDoc.SING_DOC.code,docs) );

    if (app.get("hivFlag").compareTo("Y")==0) vobj.add( docType(AppDoc.HIV_DOC.code ,docs));

    vobj.add(citizenType(AppDoc.INS_DOC.code,ins.get("idNo"),app.get("cardType"),""));

    if (F.rider(tempNo,RiderType.KB)!=null) vobj.add(docType(AppDoc.KB_APP.code,docs));

    Record kb = F.getRecord(F.mcKb ,tempNo);
    if (kb!=null) vobj.add(citizenType(AppDoc.GRD_DOC.code,kb.get("idNo"),"XX",""));

    Record[] R = F.getRecords(F.mcBnf,tempNo);
    Record m = F.getRecord(F.mcMed,tempNo);
    boolean mchl = m!=null&&M.cmps(m.get("insuredSum"),"20000000")>=0;

   for (int i=0;R!=null&&i<R.length;i++) {
	   String last ="",first="";
	   // Person and organisation details are keyed by tempNo + "B" + the beneficiary sequence. A
	   // person record takes priority; otherwise the organisation name becomes first.
	   Record prs = F.getRecord(F.mcPrs,tempNo+"B"+R[i].get("sequence"));
	   Record org = F.getRecord(F.mcOrg,tempNo+"B"+R[i].get("sequence"));

	   if (prs!=null) { last = prs.get("lastName");
	                    first = prs.get("firstName");
	   } else if (org!=null) { first = org.get("organizationName");
	   }
	   mchl = mchl||RelationshipCode.requiredPch60(R[i].get("relationshipCode"))?true:false;
	   // A null result means this beneficiary needs no document.
	   String bdoc = RelationshipCode.requiredDocument(R[i].get("relationshipCode") ,R[i].get("personFlag") ,ins.get("lastName"),last);
	   System.out.println(" BDOC = "+(bdoc==null));
	   // A flag of Y with no document needed becomes N, and a flag of N with a document needed
	   // becomes Y; any other value, such as S, is left as it is.
	   if (bdoc==null) {
	     if (R[i].get("documentFlag").compareTo("Y")==0)
	     F.updateBnfDoc(tempNo,R[i].get("personFlag"),R[i].get("sequence"),"N");
	   } else {
	     if (R[i].get("documentFlag").compareTo("N")==0)
	     F.updateBnfDoc(tempNo,R[i].get("personFlag"),R[i].get("sequence"),"Y");
	     // The Boolean is true only when documentFlag is S. The text is the sequence followed by
	     // the person's first name or the organisation name, empty when neither record exists.
	     Object[] oo = {new Boolean(R[i].get("documentFlag").compareTo("S")==0),bdoc,""+R[i].get("sequence")+first};
	     vobj.add(oo);
	   }
   }

   return vobj;
  }

  /**
   * Marks the document present when its code occurs anywhere in the application's document string.
   */
  private Object[] docType(String s,String docs) {
   Object[] obj = {Boolean.FALSE,s,""};
   if (docs.indexOf(s)>=0) obj[0] = Boolean.TRUE;
   return obj ;
  }


  private Object[] citizenType(String s,String idno,String cardType,String picture) {
   System.out.println("check id  = "+idno+" "+cardType+" "+picture);
   Object[] obj = {Boolean.TRUE,s,picture};
   // The ID document counts as valid unless the ID is undefined or the card type is "00". The KB
   // record is passed card type "XX", so only its ID decides.
   if (CitizenID.isUndefined(idno)||cardType.compareTo("00")==0) obj[0] = Boolean.FALSE;

   return obj ;
  }
}
