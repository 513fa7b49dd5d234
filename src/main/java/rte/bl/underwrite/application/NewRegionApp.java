/*
 * Checks whether a temporary policy can be taken by a region and lists its incomplete addresses.
 * result takes a region code and a temp policy number and loads the new application. It calls exit
 * when the application is missing, already numbered, not yet in status C, or owned by a branch
 * outside the region according to the portbook. It then returns the bytes of each address record
 * whose tumbon or zip code is blank or matches M.itis(..., '0'), skipping USA addresses. The two
 * center fields are created on each result call and are used later by getNbaddressRecord.
 */
package rte.bl.underwrite.application;

import java.util.Vector;

import layout.bean.cbranch.underwrite.NbaddressBean;
import layout.bean.cbranch.underwrite.NbaddressRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectNbaddressCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbapplicationCbranch;
import rte.bl.underwrite.urte.ForwardApp;

import utility.cfile.XTempList;

public class NewRegionApp extends MrteUsr
{
  private CbranchCenter cbranchCenter;
  private CunderwriteCenter cunderwriteCenter;

  public static void main(String[] args)
  {
    try
    {
      NewRegionApp nRegionApp = new NewRegionApp();
      String[] p = {"CNT", "00732602" };
      nRegionApp.result(p);
    }
    catch (Exception e)
    {
      System.out.println("Exit : " + e.getMessage());
    }
  }

  public boolean paramOK(Object p)
  {
    return CheckParam.checkStringArray(p, 2);
  }

  @Override
  public Object result(Object p) throws Exception
  {
    System.out.println("---- 1");
    String[] po = (String[])p;
    String regionTO = po[0];
    String temp = po[1];
    this.cbranchCenter = new CbranchCenter();
    this.cunderwriteCenter = new CunderwriteCenter();
    System.out.println("---- 2");
    XTempList newNbapp = new SelectNbapplicationCbranch().selectByTempPolicyNo(temp);
    // The list must be positioned on the given temp number; otherwise exit is called with code 9.
    if (!newNbapp.equal(temp)) {
      exit(M.stou("ไม่พบ กธ.ชั่วคราว"), 9);
    }
    System.out.println("---- 3");

    System.out.println("new region app 1" + newNbapp.get("applicationNo"));
    System.out.println("---- 4");
    // When an application number already exists and an appcheque with status "D" is found, the
    // case is forwarded through ForwardApp before exit with code 9. Otherwise exit reports the
    // existing number without a code.
    if (!M.itis(newNbapp.get("applicationNo"), '0')) {
      System.out.println("---- 5");
      Record appcheque = this.cunderwriteCenter.getAppchequeRecordByStatus(user, temp, "D");
      System.out.println("---- 6");
      if (appcheque != null) {
        new ForwardApp().forwardApp(false, regionTO, newNbapp.get("caseOwnerBranch"), temp, M.stou("เช็คไม่ผ่าน"));
        exit(M.stou("เช็คไม่ผ่าน ส่งสำนักงานใหญ่"), 9);
      }
      System.out.println("---- 7");
      exit(M.stou("มีเลขคำขอแล้ว ") + newNbapp.get("applicationNo"));
    }
    System.out.println("---- 8");

    // Status "D" and every other status except "C" call exit with code 9, so only status "C" goes
    // on to the portbook check.
    if (newNbapp.get("applicationStatus").compareTo("D") == 0) {
      exit(M.stou("สาขายังป้อนข้อมูลไม่ครบ"), 9);
    }
    System.out.println("---- 9");
    if (newNbapp.get("applicationStatus").compareTo("C") != 0) {
      exit(M.stou("ยังไม่ได้รับนำส่งเบี้ยประกัน"), 9);
    }

    System.out.println("---- 10");
    Record portbookRecord = new CunderwriteCenter().getPortbookRecordByBranch(user, newNbapp.get("caseOwnerBranch"));
    if (portbookRecord == null) {
      exit(M.stou("ไม่พบสาขาใน portbook"), 9);
    }

    System.out.println("---- 11 ");
    // The case owner branch's regionCode must equal the requested region.
    if (portbookRecord.get("regionCode").compareTo(regionTO) != 0) {
      exit(M.stou("ไม่ใช่เคสของสาขาที่รับผิดชอบ ") + newNbapp.get("caseOwnerBranch"));
    }
    XTempList address = new SelectNbaddressCbranch().selectByTempPolicyNo(temp);
    Vector results = new Vector();
    for (boolean ast = address.first(); ast; ast = address.next()) {
      String tumbon = address.get("tumbon").trim();
      String zipCode = address.get("zipCode").trim();
      String countryCode = address.get("countryCode").trim();
      // Example: tumbon "" with zip "10110" and country "THA" is listed, while the same row with
      // country "USA" is skipped.
      if ((tumbon.trim().length() == 0) || (M.itis(tumbon, '0')) || (zipCode.trim().length() == 0) || (M.itis(zipCode, '0'))) {
        if (!countryCode.equals("USA")) {
          // Each qualifying row is re-read by sequence, and a copy of the record is added as
          // bytes.
          results.add(getNbaddressRecord(address.get("tempPolicyNo"), address.get("addressType"), address.get("sequence")).copy().getBytes());
        }
      }
    }
    return results;
  }

  /**
   * A missing row yields a new empty Record instead of an exception, so its bytes still go into
   * the result.
   */
  private Record getNbaddressRecord(String tempPolicyNo, String addressType, String sequence) throws Exception
  {
    NbaddressBean bean = this.cbranchCenter.getNbaddressBySequence(this.user, tempPolicyNo, addressType, sequence);
    if (bean != null) {
      return NbaddressRecord.getRecord(bean);
    }
    return new Record();
  }
}
