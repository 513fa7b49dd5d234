/*
 * Builds the list of items waiting to be printed for one region, plan and document type, and
 * returns it as a Vector of String arrays. result turns the plan and document descriptions into
 * indexes through DocumentType, then takes exactly one of four branches: a scan of
 * replacement-card requests, a scan of the renewal file by sub-branch, a queue scan filtered on
 * the insured flag, or a queue scan filtered on a document flag (plus, for region "001", two
 * print-order files). Each scan positions an index at a start key and stops as soon as the key
 * field no longer matches. Each row is joined to policy master and person records, or to
 * application records, and skipped when a lookup fails.
 */
package rte.bl.underwrite.policy;

import insure.PlanType;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.urte.GetMainBranch;
import rte.bl.underwrite.urte.GetSubBranch;

import utility.cfile.CFile;
import utility.underwrite.policy.DocumentType;

public class PcPendingList extends Mrte{
    /**
     * Local run with the region from args[0], the first plan description, the third document
     * description and a limit of 60 rows.
     */
    public static void main(String[] args) {
      try{
        Object param = new String[] {args[0],DocumentType.PLAN_DESC[0],DocumentType.DOC_DESC[2],"60"};
      new PcPendingList().result(param);
      }catch(Exception e) {e.printStackTrace();}
  }    
    /**
     * Accepts the parameter only when CheckParam.checkStringArray passes it.
     */
    public boolean paramOK(Object param) {
        return CheckParam.checkStringArray(param,0);
    }

    /**
     * param must be a String array of at least four entries: region code, plan description,
     * document description and the maximum row count as text.
     */
    public Object result(Object param) throws Exception {
        String[] par = (String[])param;

        String regionCode= par[0];
        String planDesc = par[1];
        String docDesc = par[2];
        // count caps the rows in every branch except the replacement-card scan, which lists every
        // matching request.
        int count = M.ctoi(par[3]);
        Vector v=new Vector();

        //get plan & doc index
        DocumentType one=new DocumentType();
        int plan=one.getPlanIndex(planDesc);
        int doc =one.getDocIndex(docDesc);
        System.out.println("PLAN IDX = "+plan);
        System.out.println("DOC IDX = "+doc);

        System.out.println(regionCode+" "+plan+" "+doc);
    // Region "CNT" never enters the first three branches, so it always reaches the final one.
    if( plan==9 && regionCode.compareTo("CNT") != 0){
        Mrecord lastrequest = CFile.opens("cunderwrite","hdcard_replace");
        Mrecord master      = CFile.opens("mstpolicy","ordmast");
        Mrecord owner       = CFile.opens("mstperson","name");
        String mainbranch = new GetMainBranch().getMainBranch(regionCode);
        // Index 3 is ordered by portBranch and then status, so equal(mainbranch+"N") lands on the
        // first request with status N for that branch. For example, main branch "A01" gives the
        // key "A01N", and the loop ends when either field changes.
        lastrequest.start(3);//portBranch+status
        for(boolean b=lastrequest.equal(mainbranch+"N");
                b && lastrequest.get("portBranch").compareTo(mainbranch)==0 && lastrequest.get("status").compareTo("N")==0;
                b=lastrequest.next()) {
            // doc 9 takes only policies starting with "8", every other doc only the rest
            boolean xpol = (doc==9)==lastrequest.get("policyNo").startsWith("8");
            if(!xpol) continue;
            if(master.equal(lastrequest.get("policyNo"))) {
                if(owner.equal(master.get("nameID"))) {
                    // Each row holds the policy number, the receipt, the owner's full name taken
                    // from a copy of the current person record, an empty fourth slot and the
                    // sequence number.
                    v.add(new String[]{lastrequest.get("policyNo"),
                                       lastrequest.get("receiptNo"),
                                       utility.underwrite.UNW.getFullName(owner.copy()),
                                       "",
                                       lastrequest.get("sequenceNo")
                                       });
                }

            }
        }

    } else if( plan==4 && regionCode.compareTo("CNT") != 0){
        Mrecord pa = CFile.opens("cunderwrite","rekpfile");
        Mrecord master      = CFile.opens("mstpolicy","ordmast");
        Mrecord owner       = CFile.opens("mstperson","name");
        // Index 2 is read from each branch name, and the inner loop keeps going only while the
        // branch field still equals that name.
        pa.start(2);
        // Region "P99" gets an empty branch list, so neither loop runs and this branch returns no
        // rows.
        Vector b2 = regionCode.compareTo("P99")==0 ?
                           new Vector() :
                           new GetSubBranch().getSubBranch(regionCode);

        // The inner loop checks count again, so the limit applies to the total across all
        // sub-branches and not to each branch separately.
        for(int i=0;v.size()<count && i<b2.size();i++) {
          String s = b2.get(i).toString();
          System.out.println("BRANCH = "+s);
          boolean b = pa.great(s);
          for(;v.size()<count && b && pa.get("branch").compareTo(s)==0; b=pa.next()) {
              System.out.println("Reserve  = "+pa.get("reserve"));
              // DocumentType.printThisDoc decides from the reserve field and the plan code whether
              // this record needs the requested document.
              if(!DocumentType.printThisDoc(pa.get("reserve"),pa.get("planCode"),doc)) continue;
              System.out.println("Doc OK");
              if(master.equal(pa.get("policyNo"))) {
                         System.out.println("ord OK");
                  if(owner.equal(master.get("nameID"))) {
                         System.out.println("name OK");
                    // Rows here have only three elements, while the other branches build five, so
                    // callers that read index 3 or 4 must check the length.
                    v.add(new String[] {master.get("policyNo"),pa.get("receipt"),utility.underwrite.UNW.getFullName(owner)});
                  }
              }
          }
        }


    } else if( (doc==9 || doc==8 ||
                doc==7) && regionCode.compareTo("CNT") != 0){
        System.out.println("q1 "+doc);
        // Plan 0 reads polqueueo, plan 1 reads polqueuei and any other plan reads polqueuep.
        String plan2= plan == 0 ? "polqueueo" :
                      plan == 1 ? "polqueuei":
                      "polqueuep";

        String temp = regionCode;

                System.out.println("q1.1 "+plan2);
        Mrecord poq = CFile.opens("cunderwrite",plan2);
        // The scan starts from the region code and ends at the first queue record whose regionCode
        // differs.
        boolean b = poq.great(temp);

            for(;v.size()<count && b && poq.get("regionCode").compareTo(temp)==0; b=poq.next()) {
                    // Queue records with insuredFlag "0" are left out.
                    if(poq.get("insuredFlag").compareTo("0")==0) continue;
                    // Application files are kept per month and named "appln" followed by the queue
                    // record's yymm, so a file is opened for each queue record.
                    Mrecord app = CFile.opens("cunderwrite","appln"+poq.get("yymm"));
                    if(!app.equal(poq.get("appNo"))) continue;

                    // A record is kept only if its application carries the same policy number as
                    // the queue record.
                    if(app.get("policyNo").compareTo(poq.get("policyNo"))!=0) continue;
                    // yymm and appNo go into slots 3 and 4, and the print-info lookup later uses
                    // them to find the application.
                    v.add(new String[] {poq.get("policyNo"),poq.get("rpNo"),utility.underwrite.UNW.getFullName(app),poq.get("yymm"),poq.get("appNo")});
            }
            System.out.println("q2");

            new GetMainBranch().getMainBranch(regionCode);

System.out.println("q4");

      } else {
          // Document indexes 0 and 1 reach none of the scans below, so for them the list comes
          // back empty.
          if(doc!=0 && doc!=1) {
              // dotFlag gives the name of the queue field that marks this document, and records
              // where that field is "0" are skipped.
              String  xdoc = DocumentType.dotFlag(doc);
              System.out.println("keyfield = "+xdoc);
              String plan2= plan == 0 ? "polqueueo" :
                            plan == 1 ? "polqueuei":
                            "polqueuep";

              Mrecord poq = CFile.opens("cunderwrite",plan2);
              Mrecord can = CFile.opens("cunderwrite","cancelnewpolicy");
              boolean b = poq.great(regionCode);
              for(;v.size()<count && b && poq.get("regionCode").compareTo(regionCode)==0; b=poq.next()) {
                      if(poq.get(xdoc).compareTo("0")==0) continue;
                    Mrecord app = CFile.opens("cunderwrite","appln"+poq.get("yymm"));
                    if(!app.equal(poq.get("appNo"))) continue;

                    // When the application's policy number differs, the record can still be listed
                    // through a cancelnewpolicy entry for that policy.
                    if(app.get("policyNo").compareTo(poq.get("policyNo"))==0) {
                          v.add(new String[] {poq.get("policyNo"),poq.get("rpNo"),utility.underwrite.UNW.getFullName(app),poq.get("yymm"),poq.get("appNo")});
                    } else if(can.equal(poq.get("policyNo"))) {
                          // cancelled policy: accept only when it belongs to the same application
                          if(!(can.get("yymm").compareTo(poq.get("yymm"))==0 &&
                                  can.get("applicationNo").compareTo(poq.get("appNo"))==0)) continue;
                          v.add(new String[] {poq.get("policyNo"),poq.get("rpNo"),utility.underwrite.UNW.getFullName(app),poq.get("yymm"),poq.get("appNo")});
                          System.out.println("Cancel policy "+poq.get("policyNo"));
                    }
            }
          // Only region "001" also reads the print-order files; those rows come after the queue
          // rows and share the same count limit.
          if(regionCode.compareTo("001")==0) {
              Mrecord print = CFile.opens("cunderwrite","printord");
              boolean     b1      = print.first();
              for(;v.size()<count && b1;b1=print.next()) {
                  // plan group: 1 = industrial, 3 = islam, 0 = others
                  int result = 0;
                  if(PlanType.isIndustrialPlan(print.get("planCode")))
                        result=1;
                  else if(PlanType.isIslamPlan(print.get("planCode")))
                      result=3;
                    // result can only be 0, 1 or 3, so a plan index of 2 never matches here.
                    if(result!=plan) continue;
                    boolean c = false;
                    // The flag that must be "1" depends on the document: policyFlag for 2 or 0,
                    // cardFlag for 5 or 1, cvFlag for 4. Any other document leaves c false, and
                    // the row is skipped.
                    if(doc==2 || doc==0)
                        c = print.get("policyFlag").compareTo("1")==0;
                    else if(doc==5 || doc==1)
                        c = print.get("cardFlag").compareTo("1")==0;
                    else if(doc==4)
                        c = print.get("cvFlag").compareTo("1")==0;
                    if(!c) continue;
                  // The first four characters of the receipt number are dropped. "0000" in the
                  // yymm slot marks rows from printord, and "XXXX" marks rows from printordx; the
                  // print-info routines branch on these markers.
                  v.add(new String[] {print.get("policyNo"),print.get("receiptNo").substring(4),print.get("insuredName"),"0000",
                            "000000000"});
              }
              Mrecord printx = CFile.opens("cunderwrite","printordx");
              b1      = printx.first();
              for(;v.size()<count && b1;b1=printx.next()) {
                  int result = 0;
                  if(PlanType.isIndustrialPlan(printx.get("planCode")))
                        result=1;
                  else if(PlanType.isIslamPlan(printx.get("planCode")))
                      result=3;
                    if(result!=plan) continue;
                    boolean c = false;
                    // The same filter is used as above, except that document 11 takes the place of
                    // 2 for policyFlag.
                    if(doc==11||doc==0)
                        c = printx.get("policyFlag").compareTo("1")==0;
                    else if(doc==5 || doc==1)
                        c = printx.get("cardFlag").compareTo("1")==0;
                    else if(doc==4)
                        c = printx.get("cvFlag").compareTo("1")==0;
                    if(!c) continue;
                  v.add(new String[] {printx.get("policyNo"),printx.get("receiptNo").substring(4),printx.get("insuredName"),"XXXX",
                            "000000000"});
              }
          }
          }
      }
        System.out.println("VRS = "+v.size());
        // Returns the Vector even when it is empty; it is never null.
        return v;
    }
}
