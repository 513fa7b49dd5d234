/*
 * Builds the list of pending print rows for one region, plan and document type, returned as a
 * Vector of String arrays. result turns the plan and document descriptions into indexes through
 * DocumentType and then takes exactly one branch, chosen in order: hdcard_replace, rekpfile, the
 * policy queue plus laser_printqueue, laser_printqueue alone, or the policy queue plus the
 * printord files for region 001. Most branches join each queue row to ordmast/name or to the
 * monthly appln file for the insured's name. Most loops stop once the Vector holds maxRow rows.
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
import utility.underwrite.UNW;
import utility.underwrite.policy.DocumentType;

public class PcPending2 extends Mrte {
  public static void main(String[] args) {
    try{
      // Runs the region from the command line with the first plan description, the third document
      // description and a cap of 60 rows.
      new PcPending2().result(new String[]{args[0],DocumentType.PLAN_DESC[0],DocumentType.DOC_DESC[2],"60"});
    }catch(Exception e){
      e.printStackTrace();
    }
  }
  public boolean paramOK(Object paramObj) {
    return CheckParam.checkStringArray(paramObj,0);
  }
  public Object result(Object paramObj) throws Exception{
    String[] args = (String[])paramObj;
    String regionCode = args[0];
    String planType = args[1];
    String docType = args[2];
    // The fourth argument caps how many rows most branches collect, since their loops test
    // vt.size() < maxRow.
    int maxRow = M.ctoi(args[3]);
    Vector vt = new Vector();
    DocumentType dt = new DocumentType();
    int planIndex = dt.getPlanIndex(planType);
    int docIndex = dt.getDocIndex(docType);
    System.out.println("PLAN IDX = "+planIndex);
    System.out.println("DOC IDX = "+docIndex);
    System.out.println(regionCode+" "+ planIndex + " "+docIndex);
    // Region CNT never enters this branch or the next two, so for CNT only the docIndex 0/1 branch
    // or the final else branch can produce rows.
    if(planIndex==9 && (regionCode.compareTo("CNT")!=0)){
      Mrecord dummy = CFile.opens("cunderwrite","hdcard_replace");
      Mrecord ordmast = CFile.opens("mstpolicy","ordmast");
      Mrecord name = CFile.opens("mstperson","name");
      // hdcard_replace is keyed by the main branch, not by the region code itself.
      String branch = new GetMainBranch().getMainBranch(regionCode);
      dummy.start(3);
      // Scanning starts at the main branch followed by N and stops at the first entry whose
      // portBranch or status differs, so the matching entries must be contiguous under key 3.
      for(boolean next = dummy.equal(branch+"N"); next; next = dummy.next()){
        if(dummy.get("portBranch").compareTo(branch)!=0 ||
          dummy.get("status").compareTo("N")!=0) break;
        // Keeps policy numbers starting with 8 only when docIndex is 9, and the others only when
        // it is not: docIndex 9 with policy 8123 passes, docIndex 3 with the same policy is
        // skipped.
        if((docIndex==9) == (dummy.get("policyNo").startsWith("8"))){
          if(ordmast.equal(dummy.get("policyNo"))){
            if(name.equal(ordmast.get("nameID"))){
              // Rows here have five columns with an empty fourth one, and the sequence number goes
              // where other branches put appNo.
              vt.add(new String[]{dummy.get("policyNo"), dummy.get("receiptNo"),
                UNW.getFullName(name.copy()),"",dummy.get("sequenceNo")});
            }
          }
        }
      }
    }
    else if(planIndex==4 && (regionCode.compareTo("CNT")!=0)){
      Mrecord rekpFile = CFile.opens("cunderwrite","rekpfile");
      Mrecord ordmast = CFile.opens("mstpolicy","ordmast");
      Mrecord name = CFile.opens("mstperson","name");
      rekpFile.start(2);
      Vector subBranch;
      // For P99 the sub-branch list is empty, so the loop below never runs and no rows are
      // returned.
      if(regionCode.compareTo("P99")==0){
        subBranch = new Vector();
      }else{
        subBranch = new GetSubBranch().getSubBranch(regionCode);
      }
      for(int i = 0; vt.size() < maxRow && i<subBranch.size(); i++){
        String branch = subBranch.get(i).toString();
        System.out.println("BRANCH = "+branch);
        // great positions on the branch key, and the scan ends at the first record whose branch
        // field differs.
        for(boolean next = rekpFile.great(branch); vt.size() < maxRow;
          next = rekpFile.next()){
          if(!next) break;
          if(rekpFile.get("branch").compareTo(branch)!=0) break;
          System.out.println("Reserve  = "+rekpFile.get("reserve"));
          // printThisDoc decides from the reserve string and plan code whether this document
          // applies to the record.
          if(DocumentType.printThisDoc(rekpFile.get("reserve"),rekpFile.get("planCode"),docIndex)){
            System.out.println("Doc OK");
            if(ordmast.equal(rekpFile.get("policyNo"))){
              System.out.println("ord OK");
              if(name.equal(ordmast.get("nameID"))){
                System.out.println("name OK");
                // Rows from rekpfile have only three columns: policy number, receipt and full
                // name.
                vt.add(new String[]{ordmast.get("policyNo"), rekpFile.get("receipt"),
                  UNW.getFullName(name)});
              }
            }
          }
        }
      }
    }

    else if(docIndex==7 && (regionCode.compareTo("CNT")!=0)){
    System.out.println("q1");
      Mrecord queue =
        CFile.opens("cunderwrite", (planIndex == 0 ? "polqueueo" : (planIndex == 1 ? "polqueuei" : "polqueuep")));
      boolean next = queue.great(regionCode);
      for (; vt.size() < maxRow; next = queue.next()) {
        if (!next) {
          break;
        }
        if (queue.get("regionCode").compareTo(regionCode) != 0) {
          break;
        }
       // Queue rows whose insuredFlag is 0 are skipped.
       if(queue.get("insuredFlag").compareTo("0")==0) continue;


        Mrecord app =
          CFile.opens("cunderwrite", "appln" + queue.get("yymm"));

          if (!app.equal(queue.get("appNo"))) {
          continue;
        }
        // A row is added only when the application still points to the same policy number.
        if (app.get("policyNo").compareTo(queue.get("policyNo")) == 0) {
        vt.add(new String[]
          {queue.get("policyNo"), queue.get("rpNo"),UNW.getFullName(app),
            queue.get("yymm"),queue.get("appNo")});
        }
      }
System.out.println("q2");
        // The laser_printqueue scan shares the same Vector and the same maxRow cap, so it adds
        // rows only if the policy queue scan left room.
        String mainBranch = new GetMainBranch().getMainBranch(regionCode);
        Mrecord laserPrintQueue = CFile.opens("cunderwrite","laser_printqueue");
        laserPrintQueue.start(1);
System.out.println("q3");
        // The key is the main branch plus the plan's character, and it is compared against branch
        // plus policyType to end the scan.
        String branchChar = mainBranch+DocumentType.PLAN_CHAR[planIndex];
        for(boolean nextx = laserPrintQueue.equalGreat(branchChar); vt.size() < maxRow; 
	        nextx = laserPrintQueue.next()){
          if((!nextx) ||
            (branchChar.compareTo(laserPrintQueue.get("branch") +
              laserPrintQueue.get("policyType"))!=0)) break;
System.out.println("q1");
          if(laserPrintQueue.get("ownerCard").compareTo("0")==0) continue;
System.out.println("q2");
           Mrecord app =
          CFile.opens("cunderwrite", "appln" + laserPrintQueue.get("yymm"));
          if (app.equal(laserPrintQueue.get("applicationNo"))
              && app.get("policyNo").compareTo(laserPrintQueue.get("policyNo")) == 0) {
        vt.add(new String[]
          {laserPrintQueue.get("policyNo"), laserPrintQueue.get("rpNo").substring(4),UNW.getFullName(app),
            laserPrintQueue.get("yymm"),laserPrintQueue.get("applicationNo")});
      }

System.out.println("q3");
      }
System.out.println("q4");
    }
    else if(docIndex==0 || docIndex==1){
      String mainBranch = new GetMainBranch().getMainBranch(regionCode);
      Mrecord laserPrintQueue = CFile.opens("cunderwrite","laser_printqueue");
      Mrecord app;
      Mrecord canPolicy = CFile.opens("cunderwrite","cancelnewpolicy");
      // docIndex 0 filters on the waterMark column and docIndex 1 on plainPaper; rows with 0 in
      // that column are skipped.
      String waterMark = (docIndex==0?"waterMark":"plainPaper");
      laserPrintQueue.start(1);
      String branchChar = mainBranch+DocumentType.PLAN_CHAR[planIndex];
      for(boolean next = laserPrintQueue.equalGreat(branchChar); vt.size() < maxRow; 
      	        next = laserPrintQueue.next()){
          if((!next) || 
            (branchChar.compareTo(laserPrintQueue.get("branch") + 
              laserPrintQueue.get("policyType"))!=0)) break;

          if(laserPrintQueue.get(waterMark).compareTo("0")==0) continue;


          app = CFile.opens("cunderwrite","appln"+laserPrintQueue.get("yymm"));
          if(app.equal(laserPrintQueue.get("applicationNo"))){
            if(app.get("policyNo").compareTo(laserPrintQueue.get("policyNo"))==0){
              vt.add(new String[]
                {laserPrintQueue.get("policyNo"), laserPrintQueue.get("rpNo").substring(4),UNW.getFullName(app),
                  laserPrintQueue.get("yymm"),laserPrintQueue.get("applicationNo")});
              // A row that matches the application is added once; the continue stops it being
              // checked again against cancelnewpolicy.
              continue;
            }else if(canPolicy.equal(laserPrintQueue.get("policyNo"))
                  && canPolicy.get("yymm").compareTo(laserPrintQueue.get("yymm"))==0
                  && canPolicy.get("applicationNo").compareTo(laserPrintQueue.get("applicationNo"))==0){
              vt.add(new String[]
                {laserPrintQueue.get("policyNo"), laserPrintQueue.get("rpNo").substring(4),UNW.getFullName(app),
                  laserPrintQueue.get("yymm"),laserPrintQueue.get("applicationNo")});
            }
          }
        }
      }else{
        String queue =
          (planIndex == 0 ? "polqueueo" : (planIndex == 1 ? "polqueuei" : "polqueuep"));
        // The queue column to filter on comes from dotFlag for this document index.
        String keyField = dt.dotFlag(docIndex);
        System.out.println("keyfield = "+keyField);
        Mrecord app;
        Mrecord polQueue = CFile.opens("cunderwrite",queue);
        Mrecord canPolicy = CFile.opens("cunderwrite","cancelnewpolicy");
        boolean next = polQueue.great(regionCode);
        for(; vt.size() < maxRow; next = polQueue.next()){
          if(!next) break;
          if(polQueue.get("regionCode").compareTo(regionCode)!=0) break;
          if(polQueue.get(keyField).compareTo("0") == 0) continue;
          app = CFile.opens("cunderwrite","appln"+polQueue.get("yymm"));
          if(app.equal(polQueue.get("appNo"))){
            if(app.get("policyNo").compareTo(polQueue.get("policyNo"))==0){
              vt.add(new String[]
                {polQueue.get("policyNo"), polQueue.get("rpNo"),UNW.getFullName(app),
                  polQueue.get("yymm"),polQueue.get("appNo")});
              continue;
            }else{
              if(canPolicy.equal(polQueue.get("policyNo"))
                  && canPolicy.get("yymm").compareTo(polQueue.get("yymm"))==0
                  && canPolicy.get("applicationNo").compareTo(polQueue.get("appNo"))==0){

                vt.add(new String[]
                  {polQueue.get("policyNo"), polQueue.get("rpNo"),UNW.getFullName(app),
                    polQueue.get("yymm"),polQueue.get("appNo")});
                System.out.println("Cancel policy "+polQueue.get("policyNo"));
              }else continue;
            }
          }
        }
        // Region 001 also takes rows from printord and then printordx, both under the same maxRow
        // cap.
        if (regionCode.compareTo("001")==0){
          Mrecord printOrd = CFile.opens("cunderwrite","printord");
          for(boolean nextord = printOrd.first(); vt.size() < maxRow; nextord = printOrd.next()){
            if(!nextord) break;
            // The industrial test yields 1 or 0, so for any plan index other than 0 or 1 every
            // printord row is skipped.
            if((PlanType.isIndustrialPlan(printOrd.get("planCode"))? 1:0)  != planIndex) continue;
            boolean chk = false;
            // Only docIndex 2, 5 and 4 pick a flag here; any other index leaves chk false and adds
            // nothing.
            if(docIndex==2) chk = (printOrd.get("policyFlag").compareTo("1")==0);
            else if(docIndex==5) chk = (printOrd.get("cardFlag").compareTo("1")==0);
            else if(docIndex==4) chk = (printOrd.get("cvFlag").compareTo("1")==0);
            if(chk){
              vt.add(new String[]
                {printOrd.get("policyNo"), printOrd.get("receiptNo").substring(4),
                  printOrd.get("insuredName"),"0000","000000000"});
            }
          }
          Mrecord printOrdX = CFile.opens("cunderwrite","printordx");
          for(boolean nextord = printOrdX.first(); vt.size() < maxRow; nextord = printOrdX.next()){
            if(!nextord) break;
            if((PlanType.isIndustrialPlan(printOrdX.get("planCode"))? 1:0)  != planIndex) continue;
            boolean chk = false;
            // printordx checks docIndex 11 for the policy flag instead of 2, and marks its rows
            // with XXXX in the yymm column.
            if(docIndex==11) chk = (printOrdX.get("policyFlag").compareTo("1")==0);
            else if(docIndex==5) chk = (printOrdX.get("cardFlag").compareTo("1")==0);
            else if(docIndex==4) chk = (printOrdX.get("cvFlag").compareTo("1")==0);
            if(chk){
              vt.add(new String[]
                {printOrdX.get("policyNo"), printOrdX.get("receiptNo").substring(4),
                  printOrdX.get("insuredName"),"XXXX","000000000"});
            }
          }
        }
      }
      System.out.println("VRS = "+vt.size());
      return vt;
  }
}
