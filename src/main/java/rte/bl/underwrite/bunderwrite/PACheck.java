/*
 * Checks an application's cumulative sums against limits. checkProcess runs getTotal on the
 * application and on each usable record in old.tpol, filling three 6x3 tables of numeric strings.
 * It then picks limits from plan, occ and age, and calls head with a message for each comparison
 * where M.cmps returns above zero. Old records can also raise problem-policy messages, clear
 * validApp, or set a flag for grateful PA plans. The tables are fields so that showConclusion can
 * print them, which only works after checkProcess has run.
 */
package rte.bl.underwrite.bunderwrite;

import insure.PlanType;
import insure.UnwCondition;

import java.util.Vector;

import manit.M;
import manit.Record;

import utility.underwrite.MessageID;

public class PACheck extends AllCheck
{
  /**
   * All three tables are filled by checkProcess. total takes the application and every counted old
   * record, totalSamePlan takes the application plus old records whose planCode equals plan, and
   * totalOld takes only old records. All three stay null until checkProcess runs.
   */
  String[][] total, totalSamePlan, totalOld;
  public PACheck(Record _app, Record[] _rider, String[] _firstName, String[] _lastName) throws Exception
  {
    // Passes the application, the riders and the name arrays to AllCheck, along with a fresh empty
    // Vector and null in the other slots.
    super(_app,null,_rider,null,new Vector(),_firstName,_lastName,null,null);
  }
  /**
   * Debug printout with one line per row showing its three occupation columns; it throws
   * NullPointerException if checkProcess has not run yet.
   */
  public void showConclusion()
  {
    System.out.println("TOTAL");
    for (int i = 0; i<total.length; i++)
      System.out.println(total[i][0]+" "+total[i][1]+" "+total[i][2]);
    System.out.println("TOTAL SAME");
    for (int i = 0; i<totalSamePlan.length; i++)
      System.out.println(totalSamePlan[i][0]+" "+totalSamePlan[i][1]+" "+totalSamePlan[i][2]);
    System.out.println("TOTAL OLD");
    for (int i = 0; i<totalOld.length; i++)
      System.out.println(totalOld[i][0]+" "+totalOld[i][1]+" "+totalOld[i][2]);
  }
  public void checkProcess() throws Exception
  {
    Record pol;
    String phoList, wapList;
    String rcode, status1, status2, pstat1,pstat2;
    String ddStatus1, ddStatus2;
    boolean gratefulPlan = false;
    boolean occDiff = false;
    // rows: DD, MA, BB, ACC, KJ, HB sums; columns: occupation type
    total = new String[][]{{"0", "0", "0"}, {"0", "0", "0"}, {"0", "0", "0"}, {"0", "0", "0"}, {"0", "0", "0"},
        {"0", "0", "0"}};
    totalSamePlan = new String[][]{{"0", "0", "0"}, {"0", "0", "0"}, {"0", "0", "0"}, {"0", "0", "0"},
        {"0", "0", "0"}, {"0", "0", "0"}};
    totalOld = new String[][]{{"0", "0", "0"}, {"0", "0", "0"}, {"0", "0", "0"}, {"0", "0", "0"}, {"0", "0", "0"},
        {"0", "0", "0"}};

    // validApp starts true, and only the history loop can clear it.
    validApp = true;
    // The application is counted into total and totalSamePlan but not into totalOld, so totalOld
    // holds history alone.
    total = getTotal(total, app);
    totalSamePlan = getTotal(totalSamePlan,app);
    int count = 0;
    System.out.println("----------- query history --------------------------------");
    phoList = "";
    wapList = "";
    // Walks old.tpol from first to next until it runs out, reading the current row through
    // tempRecord on each pass.
    for (boolean have = old.tpol.first();have; have = old.tpol.next()) {
      pol = old.tpol.tempRecord();
      rcode = pol.get("referenceNo");
      PlanType.planType(pol.get("planCode"));
      status1 = pol.get("status1");
      status2 = pol.get("status2");
      ddStatus1 = pol.get("statusDate1");
      ddStatus2 = pol.get("statusDate2");
      // status1 and status2 must be non-empty, because charAt(0) throws
      // StringIndexOutOfBoundsException on an empty string.
      System.out.print("\n"+rcode+" "+status1.charAt(0)+" "+status2.charAt(0)+" "+pol.get("planCode")+ " "+ M.edits(pol.get("sumLife"))+" ");
      // Temp policies skip both branches. An application number whose status2 first character
      // fails BU.oneOf against "PNO" is skipped by continue, so it adds nothing to any table.
      if (!isTempPol(pol.get("referenceNo"))) {
        if (isAppNo(pol.get("referenceNo"))) {
          if (!BU.oneOf(status2.charAt(0),"PNO")) continue;
        }
        else {
          pstat1 = pol.get("status1");
          pstat2 = pol.get("status2");
          // Either condition raises the same message, so a policy that meets both raises it twice.
          if (UnwCondition.policyHaveProblem(checkDate,pol.get("class"),ddStatus1,pstat1.charAt(0),pstat2.charAt(0)))
            head(MessageID.OLD_POLICY_HAVE_PROBLEM);
          if (UnwCondition.debtCondition(pstat1.charAt(0),pstat2.charAt(0),ddStatus1, ddStatus2,pol.get("effectiveDate"),pol.get("dueDate"),checkDate))
            head(MessageID.OLD_POLICY_HAVE_PROBLEM);
        }
      }
      if (PlanType.isPAPlan(pol.get("planCode"))) {
        if (PlanType.isGratefulPlan(pol.get("planCode"))) gratefulPlan = true;
      }
      // occDiff latches: once any old record's occupationType differs from the application's, it
      // stays true.
      occDiff = occDiff? true: pol.get("occupationType").compareTo(app.get("occupationType")) == 0? false: true;
      total = getTotal(total,pol);
      if (pol.get("planCode").compareTo(plan) == 0) totalSamePlan = getTotal(totalSamePlan,pol);
      // Every record that reaches this point goes into total and totalOld, but into totalSamePlan
      // only when its planCode exactly equals plan.
      totalOld = getTotal(totalOld,pol);
      // Builds comma-terminated lists, for example "PHO1,PHO2,".
      if (pol.get("referenceNo").startsWith("PHO"))
        phoList += pol.get("referenceNo")+",";
      else if (pol.get("referenceNo").startsWith("WAP"))
        wapList += pol.get("referenceNo")+",";
      // A class of S, or failing that a statBB of S, clears validApp; the message is raised once
      // after the loop.
      if (pol.get("class").compareTo("S") == 0)
        validApp = false;
      else if (pol.get("statBB").compareTo("S") == 0) validApp = false;
    }
    // limits
    String pl, ma, bb, hb, acc, pa, kj, paMa, paAcc, maKj;
    // sums
    String ddPlan, sumMa, sumBb, sumHb, sumPa, sumPaMa, sumAcc, sumKj, sumPaAcc, sumMaKj;
    // ind must fall in 0..2 to index the three occupation columns below; any other value throws
    // ArrayIndexOutOfBoundsException.
    int ind = M.ctoi(occ) - 1;
    // Each line overrides pl only when plan matches its code, so any other plan keeps "0". An
    // occupation starting with '3' lowers or zeroes the limit: for TK, occ "3" gives "0" and occ
    // "1" gives "5000000".
    pl = plan.compareTo("TJ") == 0 ? occ.charAt(0) == '3' ? "300000" : "700000" : "0";
    pl = plan.compareTo("TK") == 0 ? occ.charAt(0) == '3' ? "0" : "5000000" : pl;
    pl = plan.compareTo("TL") == 0 ? occ.charAt(0) == '3' ? "300000" : "700000" : pl;
    pl = plan.compareTo("TM") == 0 ? occ.charAt(0) == '3' ? "0" : "1000000" : pl;
    pl = plan.compareTo("TN") == 0 ? "100000" : pl;
    pl = plan.compareTo("TQ") == 0 ? "1000000" : pl;
    ma = occ.charAt(0) == '3' ? "600000" : "1700000";
    // TN and TQ get 160000 whatever the occupation; other plans get 30000 for occupation 3 and
    // 140000 otherwise.
    bb = plan.compareTo("TN") == 0 || plan.compareTo("TQ") == 0 ?
         "160000" : occ.charAt(0) == '3' ? "30000" : "140000";
    acc = "8000000";
    pa = "5700000";
    kj = "4000000";
    paMa = "1700000";
    paAcc = "13700000";
    maKj = "5700000";
    if (M.cmps(app.get("age"),"14") <= 0)
      hb = "1000";
    else hb = "3000";

    // These four read only the application's occupation column. The sums below pass all three
    // columns of a row through M.addnum, so they cover every occupation.
    ddPlan = totalSamePlan[0][ind];
    sumMa = total[1][ind];
    sumBb = total[2][ind];
    sumHb = total[5][ind];
    // sumPa comes from row 0, which getTotal fills from sumDD, and sumPaMa comes from row 1, the
    // sumMA row.
    sumPa = M.addnum(M.addnum(total[0][0],total[0][1]),total[0][2]);
    sumPaMa = M.addnum(M.addnum(total[1][0],total[1][1]),total[1][2]);
    sumAcc = M.addnum(M.addnum(total[3][0],total[3][1]),total[3][2]);
    sumKj = M.addnum(M.addnum(total[4][0],total[4][1]),total[4][2]);
    sumPaAcc = M.addnum(sumPa, sumAcc);
    sumMaKj = M.addnum(sumPaMa, sumKj);
    System.out.println("ALL = "+sumHb);
    // ddPlan comes from totalSamePlan, so the plan limit counts only same-plan amounts; a plan
    // left at "0" is flagged whenever M.cmps ranks ddPlan above "0".
    if(M.cmps(ddPlan ,pl) > 0)
      head(MessageID.OVER_SUM_PLAN_OCC,M.edits(ddPlan)+" "+gmax(pl));
    if(M.cmps(sumMa ,ma)> 0)
      head(MessageID.OVER_SUM_MA,M.edits(sumMa)+" "+gmax(ma));
    // The BB and HB limits are tested only when the application's own sumBB or sumHB fails M.itis
    // against '0'.
    if(!M.itis(app.get("sumBB"),'0'))
      if(M.cmps(sumBb ,bb) > 0)
        head(MessageID.OVER_SUM_BB,M.edits(sumBb)+" "+gmax(bb));
    if(!M.itis(app.get("sumHB"),'0'))
      if(M.cmps(sumHb, hb) > 0)
        head(MessageID.OVER_SUM_HB,M.edits(sumHb)+" "+gmax(hb));
    if(M.cmps(sumAcc ,acc) > 0)
      head(MessageID.OVER_SUM_ACC,M.edits(sumAcc)+" "+gmax(acc));
    if(M.cmps(sumPa ,pa) > 0)
      head(MessageID.OVER_SUM_PA,M.edits(sumPa)+" "+gmax(pa));
    if(M.cmps(sumPaAcc,paAcc) > 0)
      head(MessageID.OVER_SUM_ACC_DD,M.edits(sumPaAcc)+" "+gmax(paAcc));
    if(M.cmps(sumPaMa, paMa) > 0)
      head(MessageID.OVER_SUM_PA_MA,M.edits(sumPaMa)+" "+gmax(paMa));
    if(M.cmps(sumKj,kj) > 0)
      head(MessageID.OVER_SUM_KJ,M.edits(sumKj)+" "+gmax(kj));
    if(M.cmps(sumMaKj,maKj) > 0)
      head(MessageID.OVER_SUM_KJ_MA,M.edits(sumMaKj)+" "+gmax(maKj));

    if (gratefulPlan) head(MessageID.HAVE_PA_GRATEFUL);
    if (!validApp) head(MessageID.OLD_POLICY_HAVE_PROBLEM," ");
  }
  private String gmax(String ma){return "max="+M.edits(ma);}
  /**
   * Folds one record into column occupationType minus one of each row. sumAcc1 and sumAcc2 both go
   * into row 3, and sumKj1 and sumKj2 into row 4. It writes into the given array and returns that
   * same array, so the reassignments in checkProcess keep the same reference.
   */
  private String[][] getTotal(String[][] _totT, Record _pa)
  {
    int ind = M.ctoi(_pa.get("occupationType"))-1;
    // Only negative indexes are skipped; an index of 3 or more throws
    // ArrayIndexOutOfBoundsException.
    if (ind < 0) return _totT;
    _totT[0][ind] = M.addnum(_totT[0][ind], _pa.get("sumDD"));
    _totT[1][ind] = M.addnum(_totT[1][ind], _pa.get("sumMA"));
    _totT[2][ind] = M.addnum(_totT[2][ind], _pa.get("sumBB"));
    _totT[5][ind] = M.addnum(_totT[5][ind], _pa.get("sumHB"));
    _totT[3][ind] = M.addnum(_totT[3][ind], _pa.get("sumAcc1"));
    _totT[3][ind] = M.addnum(_totT[3][ind], _pa.get("sumAcc2"));
    _totT[4][ind] = M.addnum(_totT[4][ind], _pa.get("sumKj1"));
    _totT[4][ind] = M.addnum(_totT[4][ind], _pa.get("sumKj2"));
    return _totT;
  }
}
