/*
 * Builds a temporary report file of issued worksite policies for one year. SearchWorksitePolicy
 * supplies the candidate rows, which carry factory, sales code, temp policy number and purchase
 * type. Each row is filtered by factory or sales code and must match an application that already
 * has a policy number. The row is then written with worksite and sales names, next-year premium
 * figures, and APE, premium and credit amounts split by purchase type. The result holds the temp
 * file name with its field names and lengths, or "No data!!!" with code 1.
 */
package rte.bl.underwrite.report.other;

import insure.PlanType;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.cfile.TempFile;

public class RteSearchWorksiteByYears implements Task {

  /**
   * createReport opens these files, so getFactoryName and getSalesName work only after
   * createReport has started.
   */
  Mrecord fwsname,fsname,fsale,fperson;
  FileOutputStream fout ;
  Result result;
  TempMasicFile temp,tempSum;

  public RteSearchWorksiteByYears() {
  }

  /**
   * Expects an Object array of six strings in createReport's parameter order; any exception
   * becomes a Result carrying its message and code -1.
   */
  public Result execute(Object obj) {
    result = null;
    try {
      Object [] data = (Object []) obj;
      result = createReport((String)data[0], (String)data[1], (String)data[2],(String)data[3],(String)data[4],(String)data[5]);
    } catch (Exception e) {
      result = new Result(e.getMessage(), -1);
    }
    return result;
  }

  public Result createReport(String sYear, String factory, String startDate, String endDate,String searchType,String type) throws Exception {
    Vector vResult = new Vector();
    FileOutputStream out = new FileOutputStream("summary_"+sYear+".txt");

    String fNames[] = {"factory","factoryName","salesID","salesName","payDate","policyDate",
                        "policyNo","tempPolicyNo","insuredName","planCode",
                        "ape1","premium1","credit1","ape2","premium2","credit2",
                        "nextpay","percent"};
    // Each length belongs to the name at the same position in fNames, with 18 entries in each
    // array.
    int fLength[] = {3,150,8,150,8,8,8,8,100,4,9,9,9,9,9,9,9,9};
    // Rows in the temp file are keyed by factory, then policy date.
    String[] key = {"factory","policyDate"};
    temp = new TempMasicFile("rptbranch",fNames,fLength);
    temp.keyField(true, true, key);
    temp.buildTemp();

    Mrecord fapp = CFile.opens("nbapplication@cbranch");
    Mrecord fapplife = CFile.opens("nbinsured@cbranch");
    fwsname = CFile.opens("worksite@cbranch");
    fsname = CFile.opens("name@sales");
    fperson = CFile.opens("person@sales");
    // Key 1 of the name and person files is what getSalesName uses to look up by sales and person
    // ID.
    fsname.start(1);
    fperson.start(1);
    String encacheType = "1";

    System.out.println("call SearchWorksitePolicy    type "+searchType);
    SearchWorksitePolicy s = new SearchWorksitePolicy(sYear,startDate,endDate,type);
    TempFile tf = (TempFile)s.getData();
    System.out.println("file size = "+tf.fileSize());
    for (boolean result = tf.first();result;result = tf.next()) {
      // 'F' filters by factory, 'S' by sales code, anything else takes all
      boolean b = true;
      if(searchType.charAt(0)=='F') b = tf.get("factory").equals(factory.trim());
      else if(searchType.charAt(0)=='S') b = tf.get("scode").equals(factory.trim());
      if(b){
        // A candidate row is skipped when its temp policy number has no application, or when that
        // application's policy number is still "00000000".
        if(fapp.equal(tf.get("tempPolicyNo"))) {
          if (!fapp.get("policyNo").equals("00000000")) {
            // Each row starts with set('0'). The amount fields below add to the value read back
            // from the buffer, and only one of the two amount groups is filled per row.
            temp.set('0');
            temp.set("factory", tf.get("factory"));
            temp.set("factoryName", this.getFactoryName(tf.get("factory")));
            temp.set("salesID", tf.get("scode"));
            temp.set("salesName", this.getSalesName(tf.get("scode")));
            temp.set("payDate", fapp.get("payDate"));
            temp.set("policyDate", fapp.get("policyDate"));
            temp.set("policyNo", fapp.get("policyNo"));
            temp.set("tempPolicyNo", fapp.get("tempPolicyNo"));

            // The next-year premium and percent are looked up again for every row, from the year
            // joined with endDate, the factory and the sales code.
            SearchPremiumNextYear spn = new SearchPremiumNextYear(sYear+endDate,tf.get("factory"),tf.get("scode"),encacheType);
            temp.set("nextpay",spn.getNextPremium());
            temp.set("percent",spn.getPercent());
            if (fapplife.equal(tf.get("tempPolicyNo")))
              temp.set("insuredName",fapplife.get("firstName")+" "+fapplife.get("lastName"));
            temp.set("planCode", fapp.get("planCode"));
            // An empty plan code makes mode '9' count as 1, so basePremium never takes the 10%
            // single-premium rule that ape may take.
            String basePremium = this.calPremium(fapp.get("mode"), fapp.get("firstPay"), fapp.get("totalPremium"), "");
            String ape = this.calPremium(fapp.get("mode"),fapp.get("firstPay"),fapp.get("totalPremium"),fapp.get("planCode"));
            // Credit is basePremium × performance / 100; for example a base of 12000 with a
            // performance of 80 gives 960000 / 100 = 9600.
            String credit = M.divide(M.multiply(basePremium, PlanType.
                calculatePerformance(fapp.get("planCode")), 0), "100", 0);
            // Purchase type "0" fills the "1" columns, and every other purchase type fills the "2"
            // columns.
            if(tf.get("purchaseType").equals("0")) {
              temp.set("ape1",M.addnum(temp.get("ape1"),ape));
              temp.set("premium1", M.addnum(temp.get("premium1"),fapp.get("totalPremium")));
              temp.set("credit1",M.addnum(temp.get("credit1"),credit));
            }else{
              temp.set("ape2",M.addnum(temp.get("ape2"),ape));
              temp.set("premium2", M.addnum(temp.get("premium2"),fapp.get("totalPremium")));
              temp.set("credit2",M.addnum(temp.get("credit2"),credit));
            }
            temp.insert();
          }
        }
      }
    }
    System.out.println("temp : "+temp.fileSize());
    // An empty temp file returns code 1; otherwise code 0 returns the file name and its layout.
    if(temp.fileSize() <= 0) {
      result = new Result("No data!!!",1);
    }
    else result = new Result (new Object [] {temp.name(),fNames,fLength}, 0);
    return result;
  }
  private Mrecord getStruct(String aType) throws Exception {
    Mrecord struct;
    if(CFile.isFileExist("str"+aType+"@sales"))
      struct = CFile.opens("sales","str"+aType);
    else
      struct = CFile.opens("struct@sales");
    return struct;
  }
  /**
   * Finds the person by personID, then reads every name record with that person's salesID. The
   * last one read gives the name, and the result is empty when the person or the name record is
   * missing.
   */
  String getSalesName(String personID) {
    System.out.println("personID="+personID);
    String name = "";
    if(fperson.equal(personID)) {
      for(boolean b = fsname.equal(fperson.get("salesID"));
          b && fsname.get("salesID").equals(fperson.get("salesID"));
          b = fsname.next()) {
        name = fsname.get("firstName") + " " + fsname.get("lastName");
      }
    }
    return name;
  }
  /**
   * The factory code is trimmed before the lookup; an unknown code gives an empty name.
   */
  String getFactoryName(String factory) {
    if(fwsname.equal(factory.trim())) {
      return fwsname.get("worksiteName");
    }
    return "";
  }
  /**
   * Works like an annualising premium helper, with one difference for mode '9'. There, a plan code
   * accepted by checkAPE returns 10% of the per-payment premium, for example 100000 × 0.10 =
   * 10000. A blank or other plan code multiplies by 1.
   */
  String calPremium(String mode,String firstPay, String totalPremium, String plancode) {
    String multiplier="0";
      if(M.ctoi(firstPay) > 1) {
        totalPremium = M.divide(totalPremium, firstPay, 0);
      }
      if(mode.charAt(0) == '0') {
        mode = "12";
      }else if(mode.charAt(0) =='9') {
        if(plancode.trim().length() == 0) {
          mode="1";
        }else{
          if(this.checkAPE(plancode))
            return M.multiply(totalPremium, "0.10", 0);
          else mode="1";
        }
      }
      return M.multiply(totalPremium, mode, 0);
  }
  /**
   * True for plans that PlanType reports as single premium, ULIP single or UL single.
   */
  boolean checkAPE(String planCode) {
    System.out.println("planCode="+planCode+" "+PlanType.isSinglePremiumPlan(planCode));
    if(PlanType.isSinglePremiumPlan(planCode)||
        PlanType.isULIPSingle(planCode)||PlanType.isULSingle(planCode))
      return true;
    return false;
  }
}
