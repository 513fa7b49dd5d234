/*
 * Builds the month's termination rows in ulip_alter for each policy in the month's ulip_trans, and
 * marks them with reinsure_status T. result reads the policy's completed payment orders (RC gives
 * LP, SR gives SD), the month's aatrans rows and refuse rows cancelled in the month (CC or UX). A
 * row is inserted only when no row has the same month, policy, card code and event date. A T under
 * the -1 month key is carried forward, and a policy with no RC payment and no T is reset to status
 * I. Cursor rows are saved to ulip_trans, then updateProcess sets the terminate flag.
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
import rte.bl.underwrite.datarequest.internal.SelectAatransYYYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectRefuseCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

//=========================================================================
public class RteUpdateTerminate extends MrteUsr {
//=========================================================================
  ReinsuranceData reinsData;
  /**
   * All three data-access fields are created at the start of result; updateProcess uses reinsData
   * and so needs result to run first.
   */
  PolicyData plcData;
  SelectRefuseCunderwrite selRefuse;
  SelectAatransYYYYMMCunderwrite selAatrans;

//-------------------------------------------------------------------------
  public static void main(String[] args) {
    // args[0] is the run month passed to execute; with no argument this line throws.
    System.out.println("--- START --- param = " + args[0]);
    final Result result = new RteUpdateTerminate()
    .execute(UserInfo.getInstance(), args[0]);
    System.out.println("--- END --- status = " + result.status());
  }

//-------------------------------------------------------------------------
  public boolean paramOK(Object param) {
    // Only a String passes, as result casts param to String.
    return param instanceof String;
  }

//-------------------------------------------------------------------------
  @Override
  public Object result(Object param) throws Exception {
    String yyyymm = (String) param;
    String yyyymmBE = DateInfo.toBE(yyyymm);
    // The first six characters of the -1 month from DateInfo.nextMonth, used to carry a T status
    // forward from that month's ulip_trans row.
    String nextMonth = DateInfo.nextMonth(yyyymm, -1).substring(0, 6);
    boolean haveNew;
    System.out.println("========>> RteUpdateTerminate : START " + yyyymm);
    System.out.println("-- yyyymmBE : " + yyyymmBE);
    reinsData = new ReinsuranceData();
    plcData = new PolicyData();
    selRefuse = new SelectRefuseCunderwrite();
    selAatrans = new SelectAatransYYYYMMCunderwrite();

    // check process
    RteCheckProcess rteCheckPro = new RteCheckProcess();
    // The check runs under the step name "terminate", matching the flag updateProcess sets at the
    // end.
    rteCheckPro.check(user, "terminate", yyyymm);

    // xtmpTransact
    Record rec;
    Ulip_alterBean alterBean;
    Ulip_alterBean findBean;
    XTempList xtmpTransact = reinsData.selectUlip_transYYYYMMAll(yyyymm);
    xtmpTransact.addKey(new String[] {"policy_no"});
    xtmpTransact.start(0);
    boolean blTransact = xtmpTransact.first();
    while (blTransact) {
      haveNew = false;
      // get xtmpCompletePayment
      XTempList xtmpComplete = plcData
          .selectPaymentordercompleteByPolicyNo(xtmpTransact.get("policy_no"));
      xtmpComplete.start(0);
      System.out.println("-- policyNo = " + xtmpTransact.get("policy_no")
          + " -->> xtmpComlete size = " + xtmpComplete.recordSize());
      boolean blCmpl = xtmpComplete.first();
      while (blCmpl) {
        if (M.cmps(xtmpComplete.get("transactionDate").substring(0, 6),
            yyyymmBE) == 0) {
          if (xtmpComplete.get("serviceType").equals("RC")) {
            haveNew = true;
            rec = Ulip_alterRecord.getRecord(Ulip_alterBean.newInstance());
            rec.set("yyyymm", yyyymm);
            rec.set("policy_no", xtmpComplete.get("policyNo"));
            rec.set("card_code", "LP");
            // LP takes policy_status_date from ulip_trans as its event date, not the payment's own
            // date.
            rec.set("event_date", xtmpTransact.get("policy_status_date"));
            findBean = reinsData.getUlip_alterByEvent_date(user, rec
                .get("yyyymm"), rec.get("policy_no"), rec.get("card_code"), rec
                .get("event_date"));
            if (findBean == null) { // not found
              reinsData.insertUlip_alter(user, Ulip_alterRecord
                  .getUlip_alterBean(rec));
              // terminate unless an RI alter exists on or after policy_status_date
              boolean haveReinsure_status = false;
              // An RI row for the month with an event_date on or after policy_status_date keeps
              // the policy from being terminated; RteUpdateAlter inserts RI rows from ulipre. This
              // check runs only when a new LP row was inserted.
              XTempList xtmpULipAlter = reinsData.selectUlip_alterByCard_code(
                  yyyymm, xtmpTransact.get("policy_no"), "RI");
              boolean blULAlt = xtmpULipAlter.first();
              while (blULAlt) {
                if (M.cmps(xtmpULipAlter.get("event_date"), xtmpTransact.get(
                    "policy_status_date")) >= 0) {
                  haveReinsure_status = true;
                  break;
                }
                blULAlt = xtmpULipAlter.next();
              }
              if (haveReinsure_status == false) {
                //update rec ulip_transaction
                xtmpTransact.set("reinsure_status", "T");
                xtmpTransact.update();
              }
            }
          }
          // SR gives an SD row dated by the payment's transactionDate through DateInfo.toAD, and
          // unlike LP it sets T with no RI check.
          if (xtmpComplete.get("serviceType").equals("SR")) {
            rec = Ulip_alterRecord.getRecord(Ulip_alterBean.newInstance());
            rec.set("yyyymm", yyyymm);
            rec.set("policy_no", xtmpComplete.get("policyNo"));
            rec.set("card_code", "SD");
            rec.set("event_date", DateInfo.toAD(xtmpComplete.get(
                "transactionDate")));
            alterBean = Ulip_alterRecord.getUlip_alterBean(rec);
            findBean = reinsData.getUlip_alterByEvent_date(user, rec
                .get("yyyymm"), rec.get("policy_no"), rec.get("card_code"), rec
                .get("event_date"));
            if (findBean == null) { // not found
              reinsData.insertUlip_alter(user, alterBean);
              //update rec ulip_transaction
              xtmpTransact.set("reinsure_status", "T");
              xtmpTransact.update();
            }
          }
        }
        blCmpl = xtmpComplete.next();
      }

      // aatrans: DE and CX records carry their event date in dummy
      if (DBFactory.isExist("aatrans" + yyyymm, "cunderwrite")) {
        // select from aatrans
        XTempList xtmpAatrans = selAatrans.selectByPolicyNo(yyyymm,
            xtmpTransact.get("policy_no"));
        xtmpAatrans.start(0);
        boolean blAatr = xtmpAatrans.first();
        while (blAatr) {
          // The first character of cardCode is dropped, so a value like xDE becomes DE; codes
          // other than DE and CX keep event_date 00000000 and an empty cause_code.
          String card_code = xtmpAatrans.get("cardCode").substring(1);
          String event_date = "00000000";
          String cause_code = "";
          if (card_code.equals("DE")) {
            // For DE the event date is dummy characters 0 to 7 and the cause code characters 48 to
            // 53, so dummy must be at least 54 characters long.
            event_date = xtmpAatrans.get("dummy").substring(0, 8);
            cause_code = xtmpAatrans.get("dummy").substring(48, 54);
          }
          else if (card_code.equals("CX")) {
            // For CX the event date is dummy characters 16 to 23, and a 5 at character 58 turns
            // the code into VX; dummy needs at least 59 characters here.
            event_date = xtmpAatrans.get("dummy").substring(16, 24);
            if (xtmpAatrans.get("dummy").substring(58, 59).equals("5")) {
              card_code = "VX";
            }
          }
          rec = Ulip_alterRecord.getRecord(Ulip_alterBean.newInstance());
          rec.set("yyyymm", yyyymm);
          rec.set("policy_no", xtmpTransact.get("policy_no"));
          rec.set("card_code", card_code);
          rec.set("event_date", event_date);
          rec.set("cause_code", cause_code);
          alterBean = Ulip_alterRecord.getUlip_alterBean(rec);
          findBean = reinsData.getUlip_alterByEvent_date(user, rec
              .get("yyyymm"), rec.get("policy_no"), rec.get("card_code"), rec
              .get("event_date"));
          // Each new aatrans-derived row sets T whatever its card code; these rows get no date
          // filter, as they are read from the run month's aatrans table.
          if (findBean == null) { // not found
            reinsData.insertUlip_alter(user, alterBean);
            //update rec ulip_transaction
            xtmpTransact.set("reinsure_status", "T");
            xtmpTransact.update();
          }
          blAatr = xtmpAatrans.next();
        }
      }

      // select from Refuse
      XTempList xtmpRefuse = selRefuse.selectByReferenceNo(xtmpTransact
          .get("policy_no"));
      xtmpRefuse.start(0);
      boolean blRef = xtmpRefuse.first();
      while (blRef) {
        // Only refuse rows cancelled in the run month count. CC needs policy_status * or #
        // together with refuse status C, # or *, while UX needs only policy_status X, so one
        // refuse row yields at most one of them.
        if (M
            .cmps(xtmpRefuse.get("cancelDate").substring(0, 6), yyyymmBE) == 0) {
          // policy status * or #
          if ((xtmpTransact.get("policy_status").equals("*") || xtmpTransact
              .get("policy_status").equals("#"))
              && (xtmpRefuse.get("status").equals("C")
                  || xtmpRefuse.get("status")
                  .equals("#") || xtmpRefuse.get("status").equals("*"))) {
            rec = Ulip_alterRecord.getRecord(Ulip_alterBean.newInstance());
            rec.set("yyyymm", yyyymm);
            // policy_no comes from the refuse row's referenceNo, the value the rows were selected
            // by.
            rec.set("policy_no", xtmpRefuse.get("referenceNo"));
            rec.set("card_code", "CC");
            rec
                .set("event_date", DateInfo.toAD(xtmpRefuse.get("cancelDate")));
            alterBean = Ulip_alterRecord.getUlip_alterBean(rec);
            findBean = reinsData.getUlip_alterByEvent_date(user, rec
                .get("yyyymm"), rec.get("policy_no"), rec.get("card_code"), rec
                .get("event_date"));
            if (findBean == null) { // not found
              reinsData.insertUlip_alter(user, alterBean);
              //update rec ulip_transaction
              xtmpTransact.set("reinsure_status", "T");
              xtmpTransact.update();
            }
          }

          // policy status X
          if (xtmpTransact.get("policy_status").equals("X")) {
            rec = Ulip_alterRecord.getRecord(Ulip_alterBean.newInstance());
            rec.set("yyyymm", yyyymm);
            rec.set("policy_no", xtmpRefuse.get("referenceNo"));
            rec.set("card_code", "UX");
            rec
                .set("event_date", DateInfo.toAD(xtmpRefuse.get("cancelDate")));
            alterBean = Ulip_alterRecord.getUlip_alterBean(rec);
            findBean = reinsData.getUlip_alterByEvent_date(user, rec
                .get("yyyymm"), rec.get("policy_no"), rec.get("card_code"), rec
                .get("event_date"));
            if (findBean == null) { // not found
              reinsData.insertUlip_alter(user, alterBean);
              //update rec ulip_transaction
              xtmpTransact.set("reinsure_status", "T");
              xtmpTransact.update();
            }
          }
        }
        blRef = xtmpRefuse.next();
      }

      // in case last month reinsure status = 'T'
      Ulip_transYYYYMMBean ulip_transBean = reinsData
          .getUlip_transYYYYMMByPolicy_no(user, nextMonth, xtmpTransact
              .get("policy_no"));
      if (ulip_transBean != null) {
        // A T stored under the -1 month key is copied onto this month even when no new alter row
        // was found; reinsure_status must be non-empty for charAt(0).
        if (ulip_transBean.getReinsure_status().charAt(0) == 'T') {
          // update ulip_transaction
          xtmpTransact.set("reinsure_status", "T");
          xtmpTransact.update();
        }
      }

      if (haveNew == false && (!xtmpTransact.get("reinsure_status").equals("T"))) {
        xtmpTransact.set("policy_status", "I");
        xtmpTransact.set("policy_status_date", "00000000");
        xtmpTransact.update();
      }

      Ulip_transYYYYMMBean oldRec = reinsData.getUlip_transYYYYMMByPolicy_no(
          user, yyyymm, xtmpTransact.get("policy_no"));
      if (oldRec != null) {
        // update old with xtmpTransact
        Record r = xtmpTransact.getRecord(Ulip_transYYYYMMRecord.getRecord(Ulip_transYYYYMMBean.newInstance()));
        reinsData.updateUlip_transYYYYMM(user, yyyymm, oldRec, Ulip_transYYYYMMRecord
            .getUlip_transYYYYMMBean(r));
      }
      blTransact = xtmpTransact.next();
    }

    // Runs after the whole loop; an exception before this point leaves the terminate flag unset.
    updateProcess(yyyymm);
    return true;
  }

  //-----------------------------------------------------------------------
  void updateProcess(String yyyymm) throws Exception {
    // update ulip_process
    Ulip_processBean procBean = reinsData.getUlip_processByYyyymm(user, yyyymm);
    // With no ulip_process row for the month nothing is written; otherwise a copy with terminate
    // set to "1" replaces the stored bean.
    if (procBean != null) {
      Record r = Ulip_processRecord.getRecord(procBean);
      Ulip_processBean upPrcBn = Ulip_processRecord.getUlip_processBean(r);
      upPrcBn.setTerminate("1");
      reinsData.updateUlip_process(user, procBean, upPrcBn);
    }

  }

}
