/*
 * Cancels an RE service submission for one policy by deleting its rows across several tables
 * through POSData. execute checks for a three-string parameter (policy type, policy number,
 * transaction date), stores the caller in the user field and hands off to submitServiceCancel,
 * which passes that field to every delete. submitServiceCancel first looks for a pending RE
 * request in svauthorizedtrans. If it finds one, it removes it and then clears the re, rp and
 * rpdet rows in the permit tables; otherwise it clears the re, rp, pm and rpdet rows in tables
 * chosen by the accounting date. Either path returns early when the re row's submitBranch passes
 * M.itis against '0'.
 */
package rte.bl.underwrite.directmarketing;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.bl.underwrite.datarequest.POSData;

import utility.cfile.XTempList;
import utility.service.ServiceException;
import utility.support.AccDateInfo;

/**
 * ยกเลิกรายการบริการ RE ที่ส่งเข้ามาแล้ว ทั้งรายการที่รอ permit และรายการตามวันที่บัญชี
 */
public class SubmitServiceCancel implements TaskUsr {
  String serviceServer = "srvservice";
  /**
   * Caller of the current execute; submitServiceCancel passes it to every delete, so a direct call
   * to submitServiceCancel uses whatever user was last stored here.
   */
  UserInfo user;

  /**
   * param: policyType, policyNo, transactionDate
   */
  @Override
  public Result execute(UserInfo user, Object param) {
    Result result = null;
    String success = "F";
    this.user = user;
    try {
      // Anything CheckParam does not accept as three strings yields code 2 with a fixed message,
      // before any table is touched.
      if (!CheckParam.checkStringArray(param, 3)) {
        return new Result("Invalid Parameter", 2);
      } else {
        String[] params = (String[]) param;
        // submitServiceCancel returns "T" on every normal path, so code 0 always carries "T";
        // failures reach the caller only as the exceptions caught below.
        success = submitServiceCancel(params[0], params[1], params[2]);
        return new Result(success, 0);
      }
    } catch (ServiceException e) {
      e.printStackTrace(System.out);
      return new Result(e.getMessage(), 2);
    } catch (Exception e) {
      e.printStackTrace(System.out);
      return new Result(e.getMessage(), -1);
    }

  }

  /**
   * 1. เช็กว่ามีรายการ RE รอ permit อยู่หรือไม่ ถ้ามีให้ลบออกจาก svauthorizedtrans แล้วลบข้อมูลในตาราง permit
   * 2. ถ้าไม่มี ให้ลบข้อมูลในตารางตามวันที่บัญชี
   * 
   * @return "T" เมื่อยกเลิกสำเร็จ
   */
  public String submitServiceCancel(String policyType, String policyNo, String transactionDate) throws Exception {
    String success = "F";
    String permitFlag = "N";// P = พบรายการรอ permit
    String refilename = "";
    String rpfilename = "";
    String pmfilename = "";
    String drpfilename = "";

    POSData pos = new POSData();
    // Accounting date derived from the transaction date; it names the tables used when no permit
    // request is pending.
    String accDate = AccDateInfo.checkAccDate(transactionDate);

    // 1. เช็กว่ามีการ submit permit ไว้ก่อน ที่ tmp มั๊ย
    XTempList auFile = pos.selectSvauthorizedtransByServiceType("RE", policyType.toUpperCase(), policyNo);
    auFile.addKey(new String[] { "serviceType", "policyType", "policyNo", "requestDate" });
    // equalGreat positions at the first row whose key is at or after RE + upper-cased type +
    // policy number + transaction date. The three equals checks reject a landing on another
    // policy, but requestDate is not compared, so any request at or after that key counts.
    // Example: type "t", policy "123" seeks "RET123" plus the date and accepts only a row with
    // serviceType RE, policyType T and policyNo 123. Only that one row is deleted.
    if (auFile.equalGreat("RE" + policyType.toUpperCase() + policyNo + transactionDate)
        && (auFile.get("serviceType")).equals("RE") && (auFile.get("policyType")).equals(policyType.toUpperCase())
        && (auFile.get("policyNo")).equals(policyNo)) {
      permitFlag = "P";
      // ลบ svauthorizedtrans รายการนี้
      pos.deleteSvauthorizedtrans(user, auFile.get("serviceType"), auFile.get("policyType"), auFile.get("policyNo"),
          auFile.get("requestDate"));

    }

    if (permitFlag.charAt(0) == 'P') {
      // ตาราง re ของ permit
      Record reFile = null;
      boolean deleteFlag = false;
      // Types starting with 'I' use the Ire/Irp methods; every other type uses the T methods,
      // which also take the lower-cased type.
      if (policyType.charAt(0) == 'I') {
        reFile = pos.getIreYYYYMMDDRecordByPolicyNo(user, "permit", policyNo, "", "");
      } else {
        reFile = pos.getTreYYYYMMDDRecordByPolicyNo(user, policyType.toLowerCase(), "permit", policyNo, "", "");
      }

      // When no re row is found, deleteFlag stays false and the rp and rpdet deletes below still
      // run.
      if (reFile != null) {
        if (M.itis(reFile.get("submitBranch"), '0')) {
          // submitBranch เป็น '0' ทั้งหมด => จบโดยไม่ลบต่อ
          deleteFlag = true;
        } else if (policyType.charAt(0) == 'I') {
          pos.deleteIreYYYYMMDD(user, "permit", reFile.get("policyNo"), reFile.get("transactionDate"),
              reFile.get("sequence"));

        } else {
          pos.deleteTreYYYYMMDD(user, policyType.toLowerCase(), "permit", reFile.get("policyNo"),
              reFile.get("transactionDate"), reFile.get("sequence"));

        }
      }
      System.out.println("deleteFlag = " + deleteFlag);
      // A '0' submitBranch returns "T" at once, leaving the re row and every rp and rpdet row in
      // place.
      if (deleteFlag) {
        return "T";
      } else {
        XTempList rpFile = null;
        XTempList pmFile = null;
        XTempList drpFile = null;

        if (policyType.charAt(0) == 'I') {
          // rp rows are selected by policy number and transaction date; for non-I types the table
          // name part is the lower-cased type joined to "permit", e.g. "t" gives "tpermit".
          rpFile = pos.selectIrpYYYYMMDDSrvserviceByPolicyNo("permit", policyNo, transactionDate);
        } else {
          rpFile = pos.selectRpTNNNNNNNNSrvserviceByPolicyNo(policyType.toLowerCase() + "permit", policyNo,
              transactionDate);
        }

        // rpdet rows are matched by policy type and number only, with no date filter, so every
        // detail row of the policy in the permit table is removed.
        drpFile = pos.selectRpdetYYYYMMDDSrvserviceByPolicyType("permit", policyType.toUpperCase(), policyNo);

        // Each row is deleted using the key read from the current row: policyNo, transactionDate,
        // payPeriod and sequence.
        for (boolean hasRow = rpFile.first(); hasRow; hasRow = rpFile.next()) {
          if (policyType.charAt(0) == 'I') {
            pos.deleteIrpYYYYMMDD(user, "permit", rpFile.get("policyNo"), rpFile.get("transactionDate"),
                rpFile.get("payPeriod"), rpFile.get("sequence"));
          } else {
            pos.deleteTrpYYYYMMDD(user, policyType.toLowerCase(), "permit", rpFile.get("policyNo"),
                rpFile.get("transactionDate"), rpFile.get("payPeriod"), rpFile.get("sequence"));
          }

        }

        for (boolean hasRow = drpFile.first(); hasRow; hasRow = drpFile.next()) {
          pos.deleteRpdetYYYYMMDD(user, "permit", drpFile.get("policyType"), drpFile.get("policyNo"),
              drpFile.get("payPeriod"), drpFile.get("sequence"), drpFile.get("seqNo"));
        }

      }
    } else {
      // ไม่มีรายการรอ permit ใช้ตารางตามวันที่บัญชี
      Record reFile = null;
      // Same re lookup as the permit path, but in the table named by accDate.
      if (policyType.charAt(0) == 'I') {
        reFile = pos.getIreYYYYMMDDRecordByPolicyNo(user, accDate, policyNo, "", "");
      } else {
        reFile = pos.getTreYYYYMMDDRecordByPolicyNo(user, policyType.toLowerCase(), accDate, policyNo, "", "");
      }

      boolean deleteFlag = false;
      if (reFile != null) {

        if (M.itis(reFile.get("submitBranch"), '0')) {
          // submitBranch เป็น '0' ทั้งหมด => จบโดยไม่ลบต่อ
          deleteFlag = true;
        } else if (policyType.charAt(0) == 'I') {
          pos.deleteIreYYYYMMDD(user, accDate, reFile.get("policyNo"), reFile.get("transactionDate"),
              reFile.get("sequence"));

        } else {
          pos.deleteTreYYYYMMDD(user, policyType.toLowerCase(), accDate, reFile.get("policyNo"),
              reFile.get("transactionDate"), reFile.get("sequence"));

        }
      }

      System.out.println("deleteFlag = " + deleteFlag);
      // Same early return as the permit path: nothing further is deleted when submitBranch is '0'.
      if (deleteFlag) {
        return "T";
      } else {

        XTempList rpFile = null;
        XTempList pmFile = null;
        XTempList drpFile = null;

        if (policyType.charAt(0) == 'I') {
          rpFile = pos.selectIrpYYYYMMDDSrvserviceByPolicyNo(accDate, policyNo, transactionDate);
          // pm rows are selected only on this path, by the same policy number and transaction date
          // as rp.
          pmFile = pos.selectIpmYYYYMMDDSrvserviceByPolicyNo(accDate, policyNo, transactionDate);
        } else {
          rpFile = pos.selectRpTNNNNNNNNSrvserviceByPolicyNo(policyType.toLowerCase() + accDate, policyNo,
              transactionDate);
          pmFile = pos.selectTpmYYYYMMDDSrvserviceByPolicyNo(policyType.toLowerCase(), accDate, policyNo,
              transactionDate);
        }

        drpFile = pos.selectRpdetYYYYMMDDSrvserviceByPolicyType(accDate, policyType.toUpperCase(), policyNo);

        // Deletes run in the order rp, pm, then rpdet, each keyed from the selected row.
        for (boolean hasRow = rpFile.first(); hasRow; hasRow = rpFile.next()) {

          if (policyType.charAt(0) == 'I') {
            pos.deleteIrpYYYYMMDD(user, accDate, rpFile.get("policyNo"), rpFile.get("transactionDate"),
                rpFile.get("payPeriod"), rpFile.get("sequence"));
          } else {
            pos.deleteTrpYYYYMMDD(user, policyType.toLowerCase(), accDate, rpFile.get("policyNo"),
                rpFile.get("transactionDate"), rpFile.get("payPeriod"), rpFile.get("sequence"));
          }

        }

        for (boolean hasRow = pmFile.first(); hasRow; hasRow = pmFile.next()) {
          if (policyType.charAt(0) == 'I') {
            pos.deleteIpmYYYYMMDD(user, accDate, pmFile.get("policyNo"), pmFile.get("transactionDate"),
                pmFile.get("sequence"));
          } else {
            pos.deleteTpmYYYYMMDD(user, policyType.toLowerCase(), accDate, pmFile.get("policyNo"),
                pmFile.get("transactionDate"), pmFile.get("sequence"));
          }

        }

        for (boolean hasRow = drpFile.first(); hasRow; hasRow = drpFile.next()) {
          pos.deleteRpdetYYYYMMDD(user, accDate, drpFile.get("policyType"), drpFile.get("policyNo"),
              drpFile.get("payPeriod"), drpFile.get("sequence"), drpFile.get("seqNo"));
        }

      }

    }

    // ยกเลิกสำเร็จ
    success = "T";
    return success;
  }

}
