/*
 * Builds the month's alteration rows in ulip_alter for each policy in the month's ulip_trans, and
 * flags the policies it touches. For each policy, result reads day tables named from yyyymmBE.
 * Changed birth date, occupation or mode gives CB, CO or CM; qualifying ulipre rows give RI; RPP
 * extra-premium changes give IE or RE. Age and mode are then compared with the policy's row under
 * the -1 month key. A row is inserted only when no matching row exists, and an insert sets
 * reinsure_status to A. The cursor row is saved to ulip_trans, and updateProcess finally sets the
 * month's alter flag.
 */
package rte.bl.underwrite.ulipreinsurance;

import layout.bean.reinsurance.Ulip_alterBean;
import layout.bean.reinsurance.Ulip_alterRecord;
import layout.bean.reinsurance.Ulip_processBean;
import layout.bean.reinsurance.Ulip_processRecord;
import layout.bean.reinsurance.Ulip_transYYYYMMBean;
import layout.bean.reinsurance.Ulip_transYYYYMMRecord;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.UserInfo;

import rte.MrteUsr;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.ReinsuranceData;

import utility.cfile.XTempList;
import utility.support.DateInfo;

//=========================================================================
public class RteUpdateAlter extends MrteUsr {
//=========================================================================
  ReinsuranceData reinsData;
  /**
   * Both data-access fields are created anew at the start of each result call; haveAlter and
   * updateProcess use reinsData, so they work only after result has set it.
   */
  PolicyData plcData;

//-------------------------------------------------------------------------
  public static void main(String[] args) {
    // args[0] is the run month handed to execute as the param; with no argument this line throws
    // before execute is reached.
    System.out.println("--- START --- param = " + args[0]);
    final Result result = new RteUpdateAlter()
    .execute(UserInfo.getInstance(), args[0]);
    System.out.println("--- END --- status = " + result.status());
  }

//-------------------------------------------------------------------------
  public boolean paramOK(Object param) {
    // Only a String is accepted, since result casts param straight to String and uses it as the
    // month key for every table.
    return param instanceof String;
  }

//-------------------------------------------------------------------------
  @Override
  public Object result(Object param) throws Exception {
    String yyyymm = (String) param;
    // Source rows count only when the first six characters of their transactionDate equal
    // yyyymmBE, and yyyymmBE also forms the start of each day-table name.
    String yyyymmBE = DateInfo.toBE(yyyymm);
    // The first six characters of DateInfo.nextMonth with offset -1 give the month whose
    // ulip_trans row is used for the insured_age and mode comparison further down.
    String nextMonth = DateInfo.nextMonth(yyyymm, -1).substring(0, 6);
    System.out.println("========>> RteUpdateAlter : START " + yyyymm);
    System.out.println("-- yyyymmBE : " + yyyymmBE);

    plcData = new PolicyData();
    reinsData = new ReinsuranceData();

    // check process
    RteCheckProcess rteCheckPro = new RteCheckProcess();
    // The process check runs before any row is read, under the same "alter" step name whose flag
    // updateProcess sets at the end.
    rteCheckPro.check(user, "alter", yyyymm);

    // xtmpTransact
    String[] history = {"30", "15"};

    // Each policy in the month's ulip_trans is visited once; the set and update calls below change
    // this cursor row, and the changes reach the table only through updateUlip_transYYYYMM at the
    // end of the loop body.
    XTempList xtmpTransact = reinsData.selectUlip_transYYYYMMAll(yyyymm);
    xtmpTransact.addKey(new String[] {"policy_no"});
    xtmpTransact.start(0);
    boolean blTransact = xtmpTransact.first();
    while (blTransact) {
      Record rec;
      Ulip_alterBean alterBean;
      Ulip_alterBean findBean;
      String tyyyymm = "";
      XTempList xtmpAlu;
      XTempList xtmpUlpre;
      XTempList xtmpAluex;

      // Each suffix is appended to yyyymmBE to name one table per source; for a yyyymmBE of 256701
      // the names end in 25670130 and then 25670115. A table missing from unitlink is skipped, and
      // all three sources are read again for each suffix.
      for (String element : history) {
        tyyyymm = yyyymmBE + element;
        if (DBFactory.isExist("aluliptrn" + tyyyymm, "unitlink")) {
          // aluliptrn but new birth date , new occupation, new mode
          xtmpAlu = plcData.selectAluliptrnYYYYMMDDByPolicyNo(tyyyymm, "L",
              xtmpTransact.get("policy_no"));
          xtmpAlu.start(0);
          System.out.println("-- xtmpAlu size = " + xtmpAlu.recordSize());
          boolean blAlu = xtmpAlu.last();
          // Rows are read from last to first. Each of the three changes is checked on its own, so
          // one row can yield CB, CO and CM rows together.
          while (blAlu) { // descending order
            if (M.cmps(xtmpAlu.get("transactionDate").substring(0, 6), yyyymmBE)
                == 0) {
              // for new birthdate
              if (xtmpAlu.get("newBirthDate").trim().length() != 0) {
                // A birth-date change counts only when M.itis(newBirthDate, '0') is false and the
                // old and new values differ; event_date is the transactionDate passed through
                // DateInfo.toAD.
                if (!M.itis(xtmpAlu.get("newBirthDate"), '0')
                    && M.cmps(xtmpAlu.get("oldBirthDate"),
                        xtmpAlu.get("newBirthDate")) != 0) {
                  rec = Ulip_alterRecord.getRecord(Ulip_alterBean.newInstance());
                  rec.set("yyyymm", yyyymm);
                  rec.set("policy_no", xtmpAlu.get("policyNo"));
                  rec.set("card_code", "CB");
                  rec.set("event_date", DateInfo.toAD(xtmpAlu.get(
                     "transactionDate")));
                  alterBean = Ulip_alterRecord.getUlip_alterBean(rec);
                  // The lookup key is yyyymm, policy_no, card_code and event_date, so rerunning
                  // the month adds no duplicate, and reinsure_status becomes A only when a new row
                  // is inserted.
                  findBean = reinsData.getUlip_alterByEvent_date(user, rec
                      .get("yyyymm"), rec.get("policy_no"), rec.get("card_code"),
                      rec.get("event_date"));
                  if (findBean == null) { // not found
                    reinsData.insertUlip_alter(user, alterBean);
                    // update reinsure_status in ulip_transYYYYMM
                    xtmpTransact.set("reinsure_status", "A");
                    xtmpTransact.update();
                  }
                }
              }
              // for new occupation type
              if (xtmpAlu.get("newOccupationType").trim().length() != 0) {
                // Occupation and mode changes need only a non-blank new value that differs from
                // the old one; no '0' test applies to them.
                if (M.cmps(xtmpAlu.get("oldOccupationType"),
                    xtmpAlu.get("newOccupationType")) != 0) {
                  rec = Ulip_alterRecord.getRecord(Ulip_alterBean.newInstance());
                  rec.set("yyyymm", yyyymm);
                  rec.set("policy_no", xtmpAlu.get("policyNo"));
                  rec.set("card_code", "CO");
                  rec.set("event_date", DateInfo.toAD(xtmpAlu.get(
                      "transactionDate")));
                  alterBean = Ulip_alterRecord.getUlip_alterBean(rec);
                  findBean = reinsData.getUlip_alterByEvent_date(user, rec
                      .get("yyyymm"),rec.get("policy_no"), rec.get("card_code"),
                      rec.get("event_date"));
                  if (findBean == null) { // not found
                    reinsData.insertUlip_alter(user, alterBean);
                    // update reinsure_status in ulip_transYYYYMM
                    xtmpTransact.set("reinsure_status", "A");
                    xtmpTransact.update();
                  }
                }
              }
              // for new mode
              if (xtmpAlu.get("newMode").trim().length() != 0) {
                if (M.cmps(xtmpAlu.get("oldMode"), xtmpAlu.get("newMode")) != 0) {
                  rec = Ulip_alterRecord.getRecord(Ulip_alterBean.newInstance());
                  rec.set("yyyymm", yyyymm);
                  rec.set("policy_no", xtmpAlu.get("policyNo"));
                  rec.set("card_code", "CM");
                  rec.set("event_date", DateInfo.toAD(xtmpAlu.get(
                      "transactionDate")));
                  alterBean = Ulip_alterRecord.getUlip_alterBean(rec);
                  findBean = reinsData.getUlip_alterByEvent_date(user, rec
                      .get("yyyymm"), rec.get("policy_no"), rec.get("card_code"),
                      rec.get("event_date"));
                  if (findBean == null) { // not found
                    reinsData.insertUlip_alter(user, alterBean);
                    // update reinsure_status in ulip_transYYYYMM
                    xtmpTransact.set("reinsure_status", "A");
                    xtmpTransact.update();
                  }
                }
              }
            }
            blAlu = xtmpAlu.previous();
          }
        }
        // ulipre
        if (DBFactory.isExist("ulipre" + tyyyymm, "unitlink")) {
          xtmpUlpre = plcData.selectUlipreYYYYMMDDByPolicyNo(tyyyymm,
              xtmpTransact.get("policy_no"));
          xtmpUlpre.start(0);
          System.out.println("-- xtmpUlpre size = " + xtmpUlpre.recordSize());
          boolean blUlpre = xtmpUlpre.last();
          while (blUlpre) {
            // A ulipre row qualifies when renewType starts with R, its transactionDate falls in
            // the run month and paidBy is not "0"; renewType must be non-empty for charAt(0).
            if (xtmpUlpre.get("renewType").charAt(0) == 'R'
                && (M.cmps(xtmpUlpre.get("transactionDate").substring(0, 6),
                yyyymmBE) == 0) && (!xtmpUlpre.get("paidBy").equals("0"))) {
              rec = Ulip_alterRecord.getRecord(Ulip_alterBean.newInstance());
              rec.set("yyyymm", yyyymm);
              rec.set("policy_no", xtmpUlpre.get("policyNo"));
              rec.set("card_code", "RI");
              // Unlike the other sources, the RI event date is the ulip_trans start_date, so every
              // qualifying ulipre row for a policy looks up the same key.
              rec.set("event_date", xtmpTransact.get("start_date"));
              alterBean = Ulip_alterRecord.getUlip_alterBean(rec);
              findBean = reinsData.getUlip_alterByEvent_date(user, yyyymm, rec
                  .get("policy_no"), rec.get("card_code"), rec.get("event_date"));
              if (findBean == null) {
                reinsData.insertUlip_alter(user, alterBean);
                // update policy_status
                xtmpTransact.set("policy_status", "I");
                //update reinsure_status in ulip_transYYYYMM
                xtmpTransact.set("reinsure_status", "A");
                xtmpTransact.update();
              }
            }
            blUlpre = xtmpUlpre.previous();
          }

        }
        // alulipextra
        if (DBFactory.isExist("alulipextra" + tyyyymm, "unitlink")) {
          xtmpAluex = plcData.selectAlulipextraYYYYMMDDByPolicyNo(tyyyymm,
              xtmpTransact.get("policy_no"));
          xtmpAluex.start(0);
          System.out.println("-- xtmpAluex size = " + xtmpAluex.recordSize());
          // These rows are read first to last, and only rows with extraType RPP in the run month
          // count.
          boolean blAluex = xtmpAluex.first();
          while (blAluex) {
            if ((M.cmps(xtmpAluex.get("transactionDate").substring(0, 6),
                yyyymmBE)==0)&&(xtmpAluex.get("extraType").equals("RPP"))) {
              // IE when the extra premium rises, otherwise RE
              String card_code = "RE";
              // Equal old and new premiums give RE as well, since only a positive M.cmps result
              // picks IE.
              if (M.cmps(xtmpAluex.get("newExtraPremium"), xtmpAluex
                  .get("oldExtraPremium")) > 0) {
                card_code = "IE";
              }
              rec = Ulip_alterRecord.getRecord(Ulip_alterBean.newInstance());
              rec.set("yyyymm", yyyymm);
              rec.set("policy_no", xtmpAluex.get("policyNo"));
              rec.set("card_code", card_code);
              rec.set("event_date", DateInfo.toAD(xtmpAluex.get(
                  "transactionDate")));
              alterBean = Ulip_alterRecord.getUlip_alterBean(rec);
              findBean = reinsData.getUlip_alterByEvent_date(user, rec
                  .get("yyyymm"), rec.get("policy_no"), rec.get("card_code"),
                  rec.get("event_date"));
              if (findBean == null) { // not found
                reinsData.insertUlip_alter(user, alterBean);
                //update rpp_em_rate
                xtmpTransact.set("rpp_em_rate", M.multiply(xtmpAluex.
                    get("newExtraPremium"), "1", 1));
                //update reinsure_status in ulip_transYYYYMM
                xtmpTransact.set("reinsure_status", "A");
                // A new row also puts newExtraPremium, passed through M.multiply with "1", into
                // rpp_em_rate, so when several RPP rows insert, the last one read sets the rate.
                xtmpTransact.update();
              }
            }
            blAluex = xtmpAluex.next();
          }
        }
      }
      // compare ulip_transYYYYMM yyyymm vs nextmonth(yyyymm, -1)
      System.out.println("----- check from ulip_trans : " + nextMonth + " vs "
          + yyyymm);
      // This lookup uses the -1 month key. Duplicates are checked with haveAlter rather than an
      // event-date match, so a CB or CM row already inserted this month from aluliptrn, with any
      // event date, stops a second one here.
      Ulip_transYYYYMMBean ulip_transBean = reinsData
          .getUlip_transYYYYMMByPolicy_no(user, nextMonth, xtmpTransact
              .get("policy_no"));
      // If the policy has no row in the previous month, the age and mode comparisons are skipped.
      if (ulip_transBean != null) {
        // compare insured_age
        if (M.cmps(ulip_transBean.getInsured_age(), xtmpTransact
            .get("insured_age")) != 0) {
          rec = Ulip_alterRecord.getRecord(Ulip_alterBean.newInstance());
          rec.set("yyyymm", yyyymm);
          rec.set("policy_no", xtmpTransact.get("policy_no"));
          rec.set("card_code", "CB");
          // event_date here is start_date, since this comparison has no transaction date of its
          // own.
          rec.set("event_date", xtmpTransact.get("start_date"));
          if (!haveAlter(rec.get("yyyymm"), rec.get("policy_no"), rec
              .get("card_code"))) {
            reinsData.insertUlip_alter(user, Ulip_alterRecord
                .getUlip_alterBean(rec));
            //update reinsure_status in ulip_transYYYYMM
            xtmpTransact.set("reinsure_status", "A");
            xtmpTransact.update();
          }
        }
        // compare mode
        if (M.cmps(ulip_transBean.getMode(), xtmpTransact.get("mode")) != 0) {
          rec = Ulip_alterRecord.getRecord(Ulip_alterBean.newInstance());
          rec.set("yyyymm", yyyymm);
          rec.set("policy_no", xtmpTransact.get("policy_no"));
          rec.set("card_code", "CM");
          rec.set("event_date", xtmpTransact.get("start_date"));
          if (!haveAlter(rec.get("yyyymm"), rec.get("policy_no"), rec
              .get("card_code"))) {
            reinsData.insertUlip_alter(user, Ulip_alterRecord
                .getUlip_alterBean(rec));
            //update reinsure_status in ulip_transYYYYMM
            xtmpTransact.set("reinsure_status", "A");
            xtmpTransact.update();
          }
        }
      }
        // The cursor row is copied back into ulip_trans only when a stored row exists for the run
        // month.
        Ulip_transYYYYMMBean oldRec = reinsData
            .getUlip_transYYYYMMByPolicy_no(user, yyyymm, xtmpTransact
                .get("policy_no"));
        if (oldRec != null) {
          // update old with xtmpTransact
          Record r = xtmpTransact.getRecord(Ulip_transYYYYMMRecord.getRecord(
              Ulip_transYYYYMMBean.newInstance()));
          reinsData.updateUlip_transYYYYMM(user, yyyymm, oldRec, Ulip_transYYYYMMRecord
              .getUlip_transYYYYMMBean(r));
        }

      blTransact = xtmpTransact.next();
    }

    // updateProcess runs only after every policy has been handled, so an exception partway through
    // leaves the month's alter flag unset.
    updateProcess(yyyymm);

    return true;
  }

  //-----------------------------------------------------------------------
  boolean haveAlter(String yyyymm, String policyNo, String cardCode)throws Exception{
    // The event_date range runs from char 0 to char 65535, so any row for the month, policy and
    // card code counts whatever its event date, and the method only reports whether any row
    // came back.
    XTempList xtmpAlter = reinsData.
    selectUlip_alterBetweenEvent_date(yyyymm,policyNo,cardCode,
        ""+(char) 0,""+(char)65535);
    xtmpAlter.addKey(new String[] {"yyyymm", "policy_no", "card_code","event_date"});
    // An empty result means no row exists for the month, policy and card code.
    if(xtmpAlter.recordSize()==0){
      return false;
    }
    return true;
  }

  //-----------------------------------------------------------------------
  void updateProcess(String yyyymm) throws Exception {
    // update ulip_process
    Ulip_processBean procBean = reinsData.getUlip_processByYyyymm(user, yyyymm);
    // With no ulip_process row for the month nothing is written; otherwise a copy of the row with
    // alter set to "1" replaces it through updateUlip_process, which takes both the old and the
    // new bean.
    if (procBean != null) {
      Record r = Ulip_processRecord.getRecord(procBean);
      Ulip_processBean upPrcBn = Ulip_processRecord.getUlip_processBean(r);
      upPrcBn.setAlter("1");
      reinsData.updateUlip_process(user, procBean, upPrcBn);
    }
  }

}
