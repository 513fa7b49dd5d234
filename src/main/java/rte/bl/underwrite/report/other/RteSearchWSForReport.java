/*
 * Builds rows of worksite sales for applications paid within a range of year-months, going branch
 * by branch through the branch table. For each branch it positions the application file at the
 * branch code followed by the start month. It reads while the case owner branch still matches and
 * the first six characters of the pay date stay between sYm and eYm. Each application that passes
 * the type filter and has a worksite record under its temp policy number adds a five-string array:
 * worksite code, worksite name, temp policy number, annual premium and plan code.
 */
package rte.bl.underwrite.report.other;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchWSForReport extends Mrte {

  public RteSearchWSForReport() {
  }

  public boolean paramOK(Object obj) {
    return CheckParam.checkStringArray(obj,4);
  }

  public Object result(Object obj) throws Exception {

    String [] data = (String []) obj;
    String branch = data[0];
    String sYm = data [1]; 
    String eYm = data [2]; 
    String type = data[3];

    Vector vResult = new Vector();

    Mrecord fapp = CFile.opens("nbapplication@cbranch");
    Mrecord fbranch = CFile.opens("brafile@commontable");
    Mrecord frs = CFile.opens ("nbworksite@cbranch");
    Mrecord fws = CFile.opens ("worksite@cbranch");

    // Index 4 is chosen once for every branch, before the loop; the lookup value below is the
    // branch code followed by sYm.
    fapp.start(4); 

    for (boolean result = fbranch.first();result;result = fbranch.next()) {
      String thisBraCode = fbranch.get("branch");
      System.out.println(thisBraCode);
      for (boolean t = fapp.great(thisBraCode + sYm);
          t && fapp.get("caseOwnerBranch").equals(thisBraCode) &&
          M.cmps(fapp.get("payDate").substring(0,6), sYm)>= 0      &&
          M.cmps(fapp.get("payDate").substring(0,6), eYm) <= 0;
          t = fapp.next()) {
        // type '0': only paid applications without a policy number yet
        if (type.charAt(0)=='0') {
          // Type '0' keeps an application only when the policy number is still "00000000" and the
          // pay date is not. Type '1' drops any application with no policy number, and every other
          // type keeps all of them.
          if (!(fapp.get("policyNo").equals("00000000") && 
              !fapp.get("payDate").equals("00000000")))
            continue;
        }else if (type.charAt(0)=='1' && fapp.get("policyNo").equals("00000000")) {
          continue;
        }
  
        if (frs.equal(fapp.get("tempPolicyNo"))) {
          System.out.println("--------------------------------------");
          System.out.println("tempPolicyNo : "+fapp.get("tempPolicyNo"));
          String wsName = "";
          if (fws.equal(frs.get("worksiteCode"))) {
            wsName = fws.get("worksiteName");
          }
          
          // The premium is annualised by calPremium, so an application paid in instalments reports
          // a yearly amount.
          String totpremium = this.calPremium(fapp.get("mode"),
                                              fapp.get("firstPay"),
                                              fapp.get("totalPremium"));
        vResult.addElement(new String [] { frs.get("worksiteCode"),wsName,frs.get("tempPolicyNo"),totpremium,
                                            fapp.get("planCode")});

        }
      }//for app
    }//for branch
    return vResult;
  }
  /**
   * Divides the total by firstPay when firstPay is above 1, then multiplies by 12 for mode '0', by
   * 1 for mode '9', and otherwise by the mode string as it stands; for example a total of 3000
   * with firstPay 3 and mode "0" gives 1000 × 12 = 12000.
   */
  String calPremium(String mode,String firstPay, String totalPremium) {
    String multiplier="0";
      if(M.ctoi(firstPay) > 1) {
        totalPremium = M.divide(totalPremium, firstPay, 0);
      }
      if(mode.charAt(0) == '0') {
        mode = "12";
      } else if(mode.charAt(0) == '9') {
        mode = "1";
      }
      return M.multiply(totalPremium, mode, 0);
  }
  /**
   * Takes branch, start month, end month and type from the four arguments and discards the result;
   * an exception prints only its message.
   */
  public static void main(String [] argv) {
    try {
      new RteSearchWSForReport().result(new String [] {argv[0],argv[1],argv[2],argv[3]});
    }catch (Exception e) {
      System.out.println("Exception : "+e.getMessage());
    }
  }
}
