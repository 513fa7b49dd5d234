/*
 * Writes a colon-separated report with one CRLF-terminated line per case. Each line ends with the
 * six-level sales structure of the case's agent. When the first argument starts with '1', it reads
 * the daily<param> file, skips PA plans and takes the sales ID from nbapplication. Otherwise it
 * reads refused cases, resolving the sales ID through a chain of fallbacks. getSales follows
 * parentStrid links in the structure file for the pay month. getName returns the name for each
 * level, trying the current name file before the old one.
 */
import insure.PlanType;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.Branch;
import utility.support.DateInfo;

public class Project11194 {
  /**
   * nameRecord and oldNameRecord serve getName, and strucRecord serves getSales when payDate is
   * "00000000". All three must be opened before either method runs.
   */
  Mrecord  nameRecord,oldNameRecord,nbApplication,nbInsured,strucRecord;
  FileOutputStream output=null;


  Project11194(String args,String param) throws Exception {
    nbApplication = CFile.opens("nbapplication@cbranch");
    nbInsured     = CFile.opens("nbinsured@cbranch");
    nameRecord    = CFile.opens("name@sales");
    oldNameRecord    = CFile.opens("oldname@sales");
    strucRecord      = CFile.opens("struct@sales");
    Mrecord pName         = CFile.opens("person@sales");
    Mrecord pOldName      = CFile.opens("oldperson@sales");
    Mrecord  ordMaster        = CFile.opens("ordmast@mstpolicy");

    nbApplication.start(3);
    nameRecord.start(1);
    oldNameRecord.start(1);
    pName.start(1);
    pOldName.start(1);
    // The output file depends on the mode: param "123456" gives approve_123456.txt or
    // refuse_1234.txt.
    if(args.charAt(0)=='1'){
      output = new FileOutputStream("approve_"+param+".txt");
    } else {
      output = new FileOutputStream("refuse_"+param.substring(0,4)+".txt");
    }

    int cnt=0;
    if(args.charAt(0)=='1'){
      Mrecord daily     = CFile.opens("daily"+param+"@cunderwrite");
      System.out.println("YYYYMM : "+param +"   "+ daily.fileSize());
      for (boolean success = daily.first(); success;  success = daily.next()) {
          if(PlanType.isPAPlan(daily.get("planCode")))
              continue;

          // When nbApplication has no record, the zero defaults are still written and the policy
          // number is printed to the console.
          String salesID = "0000000000";
          String tempPolicyNo = "00000000";
          if(nbApplication.equal(daily.get("policyNo"))){
            salesID = nbApplication.get("salesID");
            tempPolicyNo = nbApplication.get("tempPolicyNo");
          } else {
              System.out.println("SALEID >>>>> "+daily.get("policyNo"));
          }

          // getSales returns six slots, and all six are joined into the line.
          String strBranch[] = getSales(daily.get("payDate"),salesID);

          String st = daily.get("policyNo")+":"+daily.get("applicationNo")+":"+tempPolicyNo+":"+
                      daily.get("idNo")+":"+daily.get("planCode")+":"+DateInfo.formatDate(1,daily.get("payDate"))+":"+
                      daily.get("branch")+":"+
                      strBranch[0]+":"+strBranch[1]+":"+strBranch[2]+":"+strBranch[3]+":"+strBranch[4]+":"+strBranch[5];
          output.write(M.utos(st))         ;
          output.write(13);
          output.write(10);
          cnt++;
      }
    } else {
      String yyyy = param.substring(0,4);
      Mrecord refuse = CFile.opens("refuse@cunderwrite");
      refuse.start(2);

      // The loop starts at the first index-2 key not below param. It ends at the first record
      // whose cancelDate's first four characters compare above yyyy.
      for(boolean success=refuse.great(param); success && M.cmps(refuse.get("cancelDate").substring(0,4),yyyy) <=0 ; success=refuse.next() ) {
          String referenceNo = "00000000";
          String applicationNo = "000000000";
          String idNo          = "";
          String salesID = "0000000000";
          System.out.println("referenceNo="+refuse.get("referenceNo"));
          // An 8-character referenceNo is looked up in nbApplication, which supplies the
          // application number, idNo through nbInsured, and the sales ID. A blank or all-zero
          // sales ID then falls back to ordMaster.
          if(refuse.get("referenceNo").trim().length()==8){
            referenceNo = refuse.get("referenceNo");
            // Index 3 is selected again on each record because the other branch switches
            // nbApplication to index 0.
            nbApplication.start(3);
            if(nbApplication.equal(referenceNo)) {
              applicationNo = nbApplication.get("applicationNo");
              if(nbInsured.equal(nbApplication.get("tempPolicyNo"))) {
                idNo = nbInsured.get("idNo");
              }
              salesID = nbApplication.get("salesID");
              System.out.println("salesID ---- 1 "+salesID);
            }
            if(salesID.trim().length()==0 || salesID.equals("0000000000")) {
              if(ordMaster.equal(referenceNo)){
                salesID = ordMaster.get("salesID");
              }
              System.out.println("salesID ---- 2 "+salesID);
            }
          }else{
            // Otherwise referenceNo serves as the application number. The ubook file for the
            // record's yyyy gives the yymm of the appln file. That appln record supplies idNo, and
            // its agent field is looked up in person, then oldperson, for the sales ID.
            applicationNo = refuse.get("referenceNo");

            if(refuse.get("yyyy").equals("0000")) {
              nbApplication.start(0);
              if(nbApplication.equal(refuse.get("tempPolicyNo"))) {
                applicationNo = nbApplication.get("applicationNo");
                if(nbInsured.equal(nbApplication.get("tempPolicyNo"))) {
                  idNo = nbInsured.get("idNo");
                }
                salesID = nbApplication.get("salesID");
                System.out.println("salesID ---- 3 "+salesID);
              }
            }
            Mrecord ubook         = CFile.opens("ubook"+refuse.get("yyyy")+"@cunderwrite");
            if(ubook.equal(refuse.get("bookNo"))){
              Mrecord appln         = CFile.opens("appln"+ubook.get("yymm")+"@cunderwrite");
              if(appln.equal(applicationNo)){
                idNo            = appln.get("idNo");
                if(pName.equal(appln.get("agent"))){
                  salesID = pName.get("salesID");
                  System.out.println("salesID ---- 4 "+salesID);
                } else if(pOldName.equal(appln.get("agent"))){
                  salesID = pOldName.get("salesID");
                }
                System.out.println("salesID ---- 5 "+salesID+"  "+refuse.get("payDate"));
              }
            }
          }
          System.out.println(referenceNo+":"+applicationNo+":"+refuse.get("branchCode")+" "+salesID);
          String strBranch[] = {"","","","","","","",""};
          // Branches that are neither ADC nor BD take their structure from getSales. ADC and BD
          // branches fill only the first two slots from the refuse record's unit and division
          // fields, leaving slots 2 to 5 empty.
          if(!Branch.isADC(refuse.get("branchCode")) && !Branch.isBD(refuse.get("branchCode"))){
          	strBranch = getSales(refuse.get("payDate"),salesID);
          }else{
          	strBranch[0] = refuse.get("unitCode")+","+refuse.get("unitName");
            strBranch[1] = refuse.get("divisionCode")+","+refuse.get("divisionName");
          }

          String str = refuse.get("status")+":"+referenceNo+":"+applicationNo+":"+
                       refuse.get("tempPolicyNo")+":"+idNo+":"+refuse.get("planCode")+":"+
                       DateInfo.formatDate(1,refuse.get("payDate"))+":"+
                       refuse.get("branchCode")+":"+
                       strBranch[0]+":"+strBranch[1]+":"+strBranch[2]+":"+strBranch[3]+":"+strBranch[4]+":"+strBranch[5];
          output.write(M.utos(str))         ;
          output.write(13);
          output.write(10);
      }
    }
  }

   /**
    * A payDate of "00000000" uses the current struct file. Otherwise the file name is built from
    * characters 2 to 5, so "12345678" gives str3456@sales. If that file is missing, all six slots
    * stay empty.
    */
   String[] getSales(String payDate,String Id) throws Exception {
    String strBranch[] = {"","","","","",""};
    String strid,str="";
    Mrecord strucName;
    if(payDate.equals("00000000")) {
      strucName = strucRecord;
    } else {
      if(!CFile.isFileExist("str"+payDate.substring(2,6)+"@sales")) return strBranch;
      strucName = CFile.opens("str"+payDate.substring(2,6)+"@sales");
    }
    strucName.start(1);
    String strBC="00000";

    if(strucName.equal(Id)) {
      // skip to the sales ID's branch-level ('B' or 'A') structure entry
      boolean success;
      // On index 1, this walks Id's entries until it finds a strid starting with 'B' or 'A'. If
      // none is found, it uses "00000".
      for (success = strucName.equal(Id); success && (M.cmps(Id,strucName.get("salesID"))==0) &&
             !(strucName.get("strid").charAt(0) == 'B' || strucName.get("strid").charAt(0) == 'A'); success = strucName.next());
      strid = (success && M.cmps(Id,strucName.get("salesID"))==0) ? strucName.get("strid") : strBC;
      // Index 0 looks up strid, and each step moves to parentStrid. The prefixes B, D, G, H, L and
      // N fill slots 0 to 5, and other prefixes are ignored. The loop ends when a strid is not
      // found.
      strucName.start(0);
      while(strucName.equal(strid)) {
        if(strucName.get("strid").charAt(0) == 'B' ) {
          strBranch[0] = strucName.get("strid")+","+getName(strucName.get("salesID"));
        } else if(strucName.get("strid").charAt(0) == 'D' ) {
          strBranch[1] = strucName.get("strid")+","+getName(strucName.get("salesID"));
        } else if(strucName.get("strid").charAt(0) == 'G') {
          strBranch[2] = strucName.get("strid")+","+getName(strucName.get("salesID"));
        } else if(strucName.get("strid").charAt(0) == 'H') {
          strBranch[3] = strucName.get("strid")+","+getName(strucName.get("salesID"));
        } else if(strucName.get("strid").charAt(0) == 'L') {
          strBranch[4] = strucName.get("strid")+","+getName(strucName.get("salesID"));
        } else if(strucName.get("strid").charAt(0) == 'N') {
          strBranch[5] = strucName.get("strid")+","+getName(strucName.get("salesID"));
        }
        strid = strucName.get("parentStrid");
      }
    }


    return strBranch;
  }

   /**
    * Keeps the name of the last matching record, built as the full prename directly followed by
    * the first name, a space and the last name. The old-name file is searched only when the
    * current file has no record, and "" is returned when neither has one.
    */
   String getName(String agentID) {
    int complete=1;
    String str = "";
    for(boolean success=nameRecord.equal(agentID); success && nameRecord.get("salesID").equals(agentID);success=nameRecord.next()) {
        str = Prename.getFull(nameRecord.get("preName"))+nameRecord.get("firstName")+" "+nameRecord.get("lastName");
        complete=0;
    }
    if(complete!=0) {
      for(boolean success=oldNameRecord.equal(agentID); success && oldNameRecord.get("salesID").equals(agentID);success=oldNameRecord.next()) {
        str = Prename.getFull(oldNameRecord.get("preName"))+oldNameRecord.get("firstName")+" "+oldNameRecord.get("lastName");
      }
    }
    return str;
  }


   /**
    * args[0] selects the mode through its first character, and args[1] is the period key used for
    * file names and lookups.
    */
   public static void main(String args[]) {
    try {
      new Project11194(args[0], args[1]);
    } catch (Exception e) {e.printStackTrace();System.out.println("Error = "+e.getMessage());}
  }
}
