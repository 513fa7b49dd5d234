/*
 * Summarises application records from twelve monthly files by line code and writes the summary to
 * a text file. For each record with a payDate and an attachment, the constructor finds a line code
 * through nbapplication, findDistribute, getSalesID and MarketLine. It then adds counts, lifeSum
 * and totalPrem into a temp-file row keyed on that code. showFileoutput runs last, once every
 * month is in tmp.
 */
package rte.bl.underwrite.report;

import insure.PlanType;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.underwrite.MarketLine;

public class SearchLCode {
  Mrecord appln;
  FileOutputStream fout=null;
  TempFile tmp;
  /**
   * One row per line code holds a count, a lifeSum total and a totalPrem total for each medical
   * code N, M, A and B, with widths matched by position in fieldLengths.
   */
  String[] fieldNames = {"line","numN","numM","numA","numB","sumN","sumM","sumA","sumB","premiumN","premiumM","premiumA","premiumB"};
  int[]    fieldLengths = {100,6,6,6,6,10,10,10,10,10,10,10,10};
  String[] keyNames={"line"};

  SearchLCode() throws Exception {
    tmp = new TempFile(fieldNames, fieldLengths);
    tmp.setNoOfKey(1);
    tmp.setKey(0,keyNames);
    int cnt=0;
    String monthSelect="01";
    // There is one pass per monthly file, whose name embeds monthSelect; monthSelect starts at 01
    // and is rebuilt at the end of each pass.
    for (int i=0;i<12;i++) {
      cnt=0;
      System.out.println("month = "+monthSelect);
      appln = CFile.opens("appln52"+monthSelect+"@cunderwrite");
      for (boolean b=appln.first();b;b=appln.next()) {
        if (M.cmps(appln.get("payDate"), "00000000") == 0) continue;
          if (appln.get("attachment").trim().length() == 0) continue;
          Mrecord nb = CFile.opens("nbapplication@cbranch");
          if (nb.equal(appln.get("tempPolicyNo"))) {
            String lcode = "00000";
            // The five listed recorder branches are used as the line code directly. All other
            // branches get it from the sales structure and caseOwnerBranch.
            if (M.cmps(nb.get("recorderBranch"), "801") == 0 ||
                M.cmps(nb.get("recorderBranch"), "802") == 0 ||
                M.cmps(nb.get("recorderBranch"), "803") == 0 ||
                M.cmps(nb.get("recorderBranch"), "798") == 0 ||
                M.cmps(nb.get("recorderBranch"), "799") == 0) {
              lcode = nb.get("recorderBranch");
            }
            else {
              String distributeID = findDistribute(nb.get("salesID"));
              // A result starting with 0, such as the 00000 that findDistribute returns when
              // nothing is found, triggers a second lookup through the sales ID on the policy
              // master.
              if (distributeID.charAt(0) == '0') distributeID = findDistribute(getSalesID(nb.get("planCode"), nb.get("policyNo")));
              lcode = MarketLine.getMarketLine(nb.get("caseOwnerBranch"), distributeID);
            }
            // A missing line gets a new row filled with '0' so that the bucket fields can be
            // accumulated. The count flag later decides between add and update.
            boolean count = tmp.equal(lcode);
            if (!count) {
              tmp.newRecord();
              tmp.initRecord('0');
              tmp.set("line", lcode);
            }
            // Only the first character of medical picks the bucket. Any other letter leaves the
            // row unchanged, though a new line is still added with zeros.
            if (appln.get("medical").charAt(0) == 'N') {
              tmp.set("numN",M.inc(tmp.get("numN")));
              tmp.set("sumN",M.addnum(tmp.get("sumN"),appln.get("lifeSum")));
              tmp.set("premiumN",M.addnum(tmp.get("premiumN"),appln.get("totalPrem")));
            }
            else if (appln.get("medical").charAt(0) == 'M') {
              tmp.set("numM",M.inc(tmp.get("numM")));
              tmp.set("sumM",M.addnum(tmp.get("sumM"),appln.get("lifeSum")));
              tmp.set("premiumM",M.addnum(tmp.get("premiumM"),appln.get("totalPrem")));
            }
            else if (appln.get("medical").charAt(0) == 'A') {
              tmp.set("numA",M.inc(tmp.get("numA")));
              tmp.set("sumA",M.addnum(tmp.get("sumA"),appln.get("lifeSum")));
              tmp.set("premiumA",M.addnum(tmp.get("premiumA"),appln.get("totalPrem")));
            }
            else if (appln.get("medical").charAt(0) == 'B') {
              tmp.set("numB",M.inc(tmp.get("numB")));
              tmp.set("sumB",M.addnum(tmp.get("sumB"),appln.get("lifeSum")));
              tmp.set("premiumB",M.addnum(tmp.get("premiumB"),appln.get("totalPrem")));
            }
            if (!count) tmp.add();else tmp.update();
          }
        cnt++;
      }
      monthSelect = M.setlen(M.inc(monthSelect),2);
    }
    showFileoutput();
  }


  /**
   * Writes one colon-separated line per temp-file row, each ended by bytes 13 and 10 (CR LF).
   */
  void showFileoutput() throws Exception {
    System.out.println("----- showFileoutput -----");
    fout = new FileOutputStream("/home/oper/Lcode_2552.txt");
    boolean b=true;
    String total1,total2,total3,total4,total5;
    String totalno1,totalno2,totalno3,totalno4,totalno5,totalsumno1,totalsumno2,totalsum;
    String totalpre1,totalpre2,totalpre;

      for (b=tmp.first();b;b=tmp.next()) {
        total4 = M.addnum(tmp.get("numM"),tmp.get("numA"));
        total5 = M.addnum(total4,tmp.get("numB"));
        totalno1=M.addnum(tmp.get("numN"),total5);
        // Counts get weights 1, 2, 4 and 5 for N, M, A and B through M.multiply. total1 is total3,
        // the combined weighted counts, passed to M.divide with totalno1.
        totalno2=M.multiply(tmp.get("numN"),"1",2);
        totalno3=M.multiply(tmp.get("numM"),"2",2);
        totalno4=M.multiply(tmp.get("numA"),"4",2);
        totalno5=M.multiply(tmp.get("numB"),"5",2);
        total2=M.addnum(totalno5,M.addnum(totalno3,totalno4));
        total3=M.addnum(total2,totalno2);
        total1=M.divide(total3,totalno1,2);
        // Every sum column is passed to M.divide with 1000000 before output, while premiums are
        // written as stored.
        totalsumno1=M.addnum(tmp.get("sumM"),tmp.get("sumA"));
        totalsumno2=M.addnum(totalsumno1,tmp.get("sumB"));
        totalsum=M.addnum(tmp.get("sumN"),totalsumno2);

        totalpre1=M.addnum(tmp.get("premiumM"),tmp.get("premiumA"));
        totalpre2=M.addnum(totalpre1,tmp.get("premiumB"));
        totalpre=M.addnum(tmp.get("premiumN"),totalpre2);
        String s = tmp.get("line")+":"+tmp.get("numN")+":"+tmp.get("numM")+":"+tmp.get("numA")+":"+tmp.get("numB")+":"+total5+":"+totalno1+
                   ":"+totalno2+":"+totalno3+":"+totalno4+":"+totalno5+":"+total3+
                   ":"+total1+":"+M.divide(tmp.get("sumN"),"1000000",2)+":"+M.divide(tmp.get("sumM"),"1000000",2)+
                   ":"+M.divide(tmp.get("sumA"),"1000000",2)+
                   ":"+M.divide(tmp.get("sumB"),"1000000",2)+
                   ":"+M.divide(totalsum,"1000000",2)+
                   ":"+tmp.get("premiumN")+":"+tmp.get("premiumM")+
                   ":"+tmp.get("premiumA")+
                   ":"+tmp.get("premiumB")+
                   ":"+totalpre;

       //--- write
       fout.write(M.utos(s));
       fout.write(13);
       fout.write(10);
    }
  }

  // walk up the sales structure from the sales ID and keep the last 'L' strid found
  String findDistribute(String salesID) throws Exception {
    String distributeID = "00000";
    Mrecord sales = CFile.opens("struct@sales");
    // start(1) is set before the sales ID lookup and start(0) before following strid and
    // parentStrid. The walk ends when a parentStrid lookup fails.
    sales.start(1);
    String strid = "";
    if (sales.equal(salesID)) {
      strid = sales.get("strid");
      sales.start(0);
      for (boolean b = sales.equal(strid); b; b = sales.equal(sales.get("parentStrid"))) {
        if (sales.get("strid").charAt(0) == 'L') {
          distributeID = sales.get("strid");
          continue;
        }
        // The check uses the starting strid, which does not begin with L, so a sales ID under it
        // returns L511 on the first pass.
        if (M.cmps(strid, "G390.06G") == 0) return "L511";
      }
    }
    return distributeID.trim();
  }

  /**
   * Picks the master file by plan type. A blank sales ID falls back to ordmast, and a policy
   * absent there gives 0000000000.
   */
  String getSalesID(String planCode, String policyNo) throws Exception {
    Mrecord mast;
    String salesID = "";
    if (PlanType.isIndustrialPlan(planCode)) mast = CFile.opens("indmast@mstpolicy");
    else if (PlanType.isWholeLifePlan(planCode)) mast = CFile.opens("whlmast@mstpolicy");
    else mast = CFile.opens("ordmast@mstpolicy");
    if (mast.equal(policyNo)) {
      salesID = mast.get("salesID");
    }

    if (salesID.trim().length() == 0) {
      mast = CFile.opens("ordmast@mstpolicy");
      if (mast.equal(policyNo)) {
        salesID = mast.get("salesID");
      }
      else salesID = "0000000000";
    }
    return salesID;
  }

  public static void main(String[] args) {
    try {
      SearchLCode o = new SearchLCode();
    }
    catch (Exception e) {
      System.out.println("Error = "+e.getMessage());
    }

  }
}
