/*
 * Builds a temporary detail report of worksite applications paid within a range of year-months,
 * going branch by branch. Each application that has a worksite record adds one row, which holds
 * the worksite name, the insured's full name and the G-level sales person from getGSale. It also
 * holds the annual premium from getPremYear, the purchase type and the policy fields. The result
 * holds the temp file name with its field names and lengths, or "No data!!!" with code 1.
 */
package rte.bl.underwrite.report.other;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.prename.Prename;

public class RteWorksiteDetailReport implements Task {

  TempMasicFile tmp;
  Mrecord struct,salesName,person;
  Result result;

  public RteWorksiteDetailReport() {
  }

  /**
   * data[0] must be "createReport", followed by the start month, end month and application type.
   * Any other command returns null, and an exception returns its message with code -1.
   */
  public Result execute(Object obj) {
    System.out.println("-------------------- class RteWorksiteDetailReport -------------------");
    result = null;
    try {
      Object [] data = (Object []) obj;
      if(data[0].equals("createReport")) {
        result = createReport ((String) data[1],(String) data[2], (String) data[3]);
      }
    } catch (Exception e) {
      result = new Result(e.getMessage(), -1);
    }
    return result;
  }

  String[] fieldNames = new String[]{
      "worksiteCode","worksiteName","salesID","salesName","payDate","name","policyNo",
      "policyDate", "planCode","caseType","prem","tempPolicyNo"};

  /**
   * The twelve lengths belong to the twelve fieldNames in the same order.
   */
  int[] fieldLengths = new int []{3,150,8,100,8,150,8,8,4,1,9,8};

  public Result createReport(String sDate,String eDate,String pType) throws Exception {
    System.out.println("=========>>>> createReport <<<<=======");
    tmp = new TempMasicFile("rptbranch",fieldNames,fieldLengths);
    // The main key is worksite code, then sales ID, then pay date.
    tmp.keyField(true,true,new String[]{"worksiteCode","salesID","payDate"});
    // policyNo is a second key that allows duplicates, so repeated policy numbers (such as all
    // zeros) still insert; a failure is only printed.
    tmp.keyField(true,true,new String[]{"policyNo"});
    tmp.buildTemp();
    System.out.println("==>> buildTemp");
    Mrecord frs   = CFile.opens("nbworksite@cbranch");
    Mrecord fapp  = CFile.opens("nbapplication@cbranch");
    Mrecord fws   = CFile.opens("worksite@cbranch");
    Mrecord lapp  = CFile.opens("nbinsured@cbranch");
    Mrecord fbra  = CFile.opens("brafile@commontable");
    struct = CFile.opens("struct@sales");
    salesName = CFile.opens("name@sales");
    person = CFile.opens("person@sales");
    // salesName uses key 1 for the lookups in getGSale, and the application file uses key 4 for
    // the search by branch and date.
    salesName.start(1);
    fapp.start(4);
    System.out.println("--->> openFile");
    System.out.println("--->> appType : "+pType);
    for(boolean b = fbra.first(); b ; b = fbra.next()) {
      // b is shared by both loops and by insert below. Each loop step assigns it again before it
      // is tested, so the outer loop still moves to the next branch.
      b = fapp.equalGreat(fbra.get("branch") + sDate);
      for(; b && fapp.get("caseOwnerBranch").equals(fbra.get("branch")) &&
          (M.cmps(fapp.get("payDate").substring(0,6),sDate) >= 0) &&
          (M.cmps(fapp.get("payDate").substring(0,6),eDate) <= 0);
          b = fapp.next()){
          // Type "1" leaves out applications whose policy number is all '0'; every other type
          // keeps them.
          if(pType.equals("1") && M.itis(fapp.get("policyNo"),'0'))
            continue;
        System.out.println("---> step 1 : "+fapp.get("tempPolicyNo"));
        if(frs.equal(fapp.get("tempPolicyNo"))) {
          System.out.println("---> step 2");
          String wsName = "";
          if(fws.equal(frs.get("worksiteCode"))) wsName = fws.get("worksiteName");
          String name = "";
          // The prename code is turned into its full form and put directly before the first name.
          if(lapp.equal(fapp.get("tempPolicyNo"))) name = Prename.getFull(lapp.get("preName"))+
              lapp.get("firstName") + " " + lapp.get("lastName");
          String[] gSale = this.getGSale(fapp.get("salesID"));
          System.out.println("---> step 3");
          String premYear = this.getPremYear(fapp.get("totalPremium"),fapp.get("firstPay"),fapp.get("mode"));
          tmp.set("worksiteCode",frs.get("worksiteCode"));
          tmp.set("worksiteName",wsName);
          tmp.set("salesID",gSale[0]);
          tmp.set("salesName",gSale[1]);
          tmp.set("payDate",fapp.get("payDate"));
          tmp.set("name",name);
          System.out.println("---> step 4");
          tmp.set("policyNo",fapp.get("policyNo"));
          tmp.set("policyDate",fapp.get("policyDate"));
          tmp.set("planCode",fapp.get("planCode"));
          tmp.set("caseType",frs.get("purchaseType"));
          tmp.set("prem",premYear);
          tmp.set("tempPolicyNo",fapp.get("tempPolicyNo"));
          // A failed insert is only printed. The next fapp.next() replaces b, so the loop goes on.
          b = tmp.insert();
          System.out.println("==>> insert temp : "+fapp.get("tempPolicyNo")+" "+fapp.get("policyNo")+" => "+b);
        }
      }
    }
    if(tmp.fileSize() <= 0) {
      result = new Result("No data!!!",1);
    }
    else {
      result = new Result (new Object[] { tmp.name(),fieldNames,fieldLengths }, 0);
    }
    return result;
  }

  /**
   * Always divides by fPay, then multiplies by 12 for mode '0', by 1 for mode '9', or by the mode
   * as it stands. For example, 6000 / 6 × 12 = 12000.
   */
  public String getPremYear(String totalPrem, String fPay, String mode) throws Exception {
    String premYear = M.divide(totalPrem, fPay, 0);
    if (mode.charAt(0) == '0') mode = "12";
    else if (mode.charAt(0) == '9') mode = "1";
    premYear = M.multiply(premYear, mode, 0);
    return premYear;
  }

  /**
   * Returns {personID, first and last name} of the G-level entry above the seller, or two empty
   * strings when none is found.
   */
  public String[] getGSale(String pos) throws Exception {
    String[] ret = new String[]{"",""};
    struct.start(1);
    person.start(0);
    // move to the seller's A or B position, then walk up to the G level
    boolean b;
    // Steps through the seller's entries on key 1 until one at rank A or B; if none, empty fields
    // are returned.
    for(b = struct.equal(pos); b && (M.cmps(pos,struct.get("salesID")) == 0) &&
        (struct.get("strid").charAt(0) != 'B') && (struct.get("strid").charAt(0) != 'A');
        b = struct.next()){
    }
    // A seller with no entry at rank A or B stops here with empty fields.
    if(!b || M.cmps(pos,struct.get("salesID")) != 0) return ret;
    pos = struct.get("strid");
    struct.start(0);
    b = struct.equal(pos);
    // The loop climbs through parentStrid until it reaches an entry starting with 'G'. If a parent
    // lookup fails first, it ends with empty fields.
    while(b){
      if(struct.get("strid").charAt(0) == 'G'){
        System.out.println("G : "+struct.get("strid")+"  "+struct.get("salesID"));
        // The person file uses key 0 here, and is matched on the G-level entry's salesID.
        if(person.equal(struct.get("salesID"))) ret[0] = person.get("personID");
        if(salesName.equal(struct.get("salesID"))) ret[1] = salesName.get("firstName")+
            " "+salesName.get("lastName");
        break;
      }else{
        b = struct.equal(struct.get("parentStrid"));
      }
    }

    return ret;
  }
}
