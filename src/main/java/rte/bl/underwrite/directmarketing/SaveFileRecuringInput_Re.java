/*
 * Processes a batch of recurring direct-marketing premium results held in a temporary text file,
 * running one of four operations chosen by the first parameter. It can fill each row from policy
 * master data, save the results into the recurring, pay-record, master and receipt files, return
 * the stored receive date for the first row, or rewrite the pay date across those files. result
 * builds the temp layout, opens the files into shared fields, then picks the individual-plan or
 * ordinary file set from the first temp row's policy number. That choice holds for every row, and
 * each helper walks temp from its first row.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import layout.branch.Rtempdsubmit;

import manit.Layout;
import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

/**
 * Record handles are fields so result can open them and the helpers can reuse them; rp and precord
 * are opened only for the save operation, so only saveFile may use them.
 */
public class SaveFileRecuringInput_Re extends Mrte {
  Mrecord dmrecuring,master,temp,addr,rp,precord,temprp,dmmaster,receipt;
  /**
   * Captured once per instance, so every row saved in one run gets the same receive and send date.
   */
  String sysDate = DateInfo.sysDate();
  /**
   * CheckParam checks for a string array with a count of 4; result reads indices 0 to 3 as
   * operation, temp file name, bank code and pay date.
   */
  public boolean paramOK(Object param) {
    return CheckParam.checkStringArray(param,4);
  }
  public Object result(Object param) throws Exception {
    System.out.println("SaveFileRecuringInput_Re");
    String[] sparam = (String[])param;
    // '0' searches, '1' saves and '2' checks an earlier receive date; any other value updates the
    // pay date.
    String op = sparam[0];
    String tempName = sparam[1];
    String bankCode = sparam[2];
    String payDate = sparam[3];
   System.out.println("payDate : "+payDate);
    // Call Temp File
    System.out.println("open temp");
    // Field order must stay aligned with tlen below, since the layout loop walks both arrays by
    // the same index.
    String[] tfield = {
        "dueDate",                      // T(8)
        "policyNo",                     // เลขที่กรมธรรม์ T(8)
        "payPeriod",                    // งวดที่ชำระ     T(6) YYYYMM
        "firstName",                    // ชื่อ           T(30)
        "lastName",                     // นามสกุล        T(30)
        "channelCode",                  // ช่องทางการสั่ง   T(3)
        "planCode",                     // รหัสผลิตภัณฑ์   T(4)
        "creditNo",                     // เลขที่บัตรเครดิต  T(16)
        "expiryDate",                   // T(4)
        "effectiveDate",                // วันที่กรมธรรม์มีผลบังคับ T(8)
        "amount",                       // จำนวนเงิน         T(9)
        "modeDM",                       // รูปแบบการชำระเบี้ย  T(1)
        "modeMaster",                   // รูปแบบการชำระเบี้ย  T(1)
        "payStatus",                    // สถานะการชำระ    T(1) P=ชำระเบี้ย
        "saveStatus",                   // 0=บันทีกเสร็จ,1=บันทึกไม่เสร็จ
        "saveDetail",                   // รายละเอียดกรณีบันทึกไม่เสร็จ
        "addressType",                  // 0=Bangkok or parcel boundary,1=other
        "saveType",                     // 1 = ข้อมูลไม่สัมพันธ์กับหลัก
        "requestDate",                  // T(2)
        "feeAmount",
        "vatAmount"
    };
    // Widths in tfield order, for example 100 for saveDetail and 11 each for feeAmount and
    // vatAmount; a tlen shorter than tfield would throw inside the loop.
    int[] tlen = {8,8,6,30,30,3,4,16,4,8,9,1,1,1,1,100,1,1,2,11,11};
    Layout layout = new Layout();
    for(int i=0;i<tfield.length;i++) {
      layout.field(tfield[i],'T',tlen[i]);
    }
    // Every helper reads and writes rows through these field names, so the layout has to match the
    // temp file's record structure.
    temp = Masic.opent(tempName,layout);
    System.out.println("temp size : "+temp.fileSize());
    // Positions on the first row so the plan checks below can read its policyNo.
    temp.first();
    temprp = CFile.opens("temprppayment@dmapp");
    dmmaster = CFile.opens("dmmaster@cunderwrite");
    addr = CFile.opens("address@mstperson");
    System.out.println("open file");
    // Each branch picks its file set from the first row only, so a batch is handled as wholly
    // individual-plan or wholly ordinary.
    if(op.compareTo("0")==0) {
      if(DMUtility.isDMIndPlanByPolicy(temp.get("policyNo")))
      {
          master = CFile.opens("indmast@mstpolicy");
          dmrecuring = CFile.opens("dmrecuringind@cunderwrite");
      }
      else
      {
          master = CFile.opens("ordmast@mstpolicy");
          dmrecuring = CFile.opens("dmrecuring@cunderwrite");
      }
      boolean res = searchData();
      System.out.println("search Data "+res);
      // This operation returns a Boolean, operation 2 returns a date string, and save and pay-date
      // update fall through to an empty string.
      return new Boolean(res);
    } else if(op.compareTo("1")==0) {  // Save Data
        if(DMUtility.isDMIndPlanByPolicy(temp.get("policyNo")))
        {
          master = CFile.opens("indmast@mstpolicy");
          dmrecuring = CFile.opens("dmrecuringind@cunderwrite");
          // The pay date is part of the pay-record file name, so each pay date writes to its own
          // file.
          precord = CFile.openbuild("payrecordind"+payDate+"@cunderwrite");
          rp = CFile.opens("irctrl@receipt");
          receipt = CFile.opens("irctrl@receipt");
    }
    else
    {
          master = CFile.opens("ordmast@mstpolicy");
          dmrecuring = CFile.opens("dmrecuring@cunderwrite");
          precord = CFile.openbuild("payrecord"+payDate+"@cunderwrite");
          rp = CFile.opens("orctrl@receipt");
          receipt = CFile.opens("orctrl@receipt");
    }
     // rp and receipt are separate handles on the same control file; receipt gets start(1) and is
     // later searched by policyNo+payPeriod, while rp is looked up by a receipt number alone.
     receipt.start(1);
         saveFile(bankCode,payDate);
    }
    else if(op.compareTo("2")==0)
    {
        if(DMUtility.isDMIndPlanByPolicy(temp.get("policyNo")))
        {
             dmrecuring = CFile.opens("dmrecuringind@cunderwrite");
        }
        else
        {
             dmrecuring = CFile.opens("dmrecuring@cunderwrite");
        }
        // Only the first temp row is checked in this operation.
        return checkOldFile(temp.get("policyNo"),temp.get("payPeriod"));
    }
    else
    { // Update pay date
        System.out.println("update");
        if(DMUtility.isDMIndPlanByPolicy(temp.get("policyNo")))
        {
          master = CFile.opens("indmast@mstpolicy");
          dmrecuring = CFile.opens("dmrecuringind@cunderwrite");
          receipt = CFile.opens("irctrl@receipt");
    }
    else
    {
          master = CFile.opens("ordmast@mstpolicy");
          dmrecuring = CFile.opens("dmrecuring@cunderwrite");
          receipt = CFile.opens("orctrl@receipt");
    }
    receipt.start(1);
        updatePayDate(payDate);
    }
    return "";
  }
  /**
   * For every paid row, writes payDate to the first paid receipt for that policy and period, the
   * matching temprp row, the master when its payPeriod equals the row's period, and the recurring
   * row when its pay date differs. Rows whose payStatus is not P are skipped. receipt must already
   * have had start(1) applied, as result does.
   */
  void updatePayDate(String payDate) throws Exception
    {
        boolean st = temp.first();
    while(st) {
      if(temp.get("payStatus").compareTo("P")==0) {
          boolean eq = receipt.equalGreat(temp.get("policyNo")+temp.get("payPeriod"));
          // The scan stays within receipts whose policy and period both match and stops at the
          // first with currentStatus P, so at most one receipt changes per row.
          while(eq&&receipt.get("policyNo").equals(temp.get("policyNo"))&&receipt.get("payPeriod").equals(temp.get("payPeriod"))){
                if(receipt.get("currentStatus").compareTo("P")==0){
                    receipt.set("payDate",payDate);
                    receipt.update();
                    break;
                }
                eq = receipt.next();
          }
          if(temprp.equal(temp.get("policyNo")+temp.get("payPeriod"))) {
              temprp.set("payDate",payDate);
              temprp.update();
          }
          // The master changes only while it still sits on the same period; a master already moved
          // to another period keeps its pay date.
          if(master.equal(temp.get("policyNo"))&&master.get("payPeriod").equals(temp.get("payPeriod")))
          {
              master.set("payDate",payDate);
              master.update();
          }
          if(dmrecuring.equal(temp.get("policyNo")+temp.get("payPeriod"))&&!dmrecuring.get("payDate").equals(payDate))
          {
              dmrecuring.set("payDate",payDate);
              dmrecuring.update();
          }
      }
      st = temp.next();
    }
  }
    /**
     * Looks up the recurring row keyed by policyNo followed by payPeriod and returns its
     * receiveDate. If no row exists or M.itis matches that date against '0', the eight-zero string
     * comes back instead.
     */
    String checkOldFile(String policyNo,String payPeriod) throws Exception
    {
        System.out.println("checkOldFile PolicyNo : "+policyNo+"  payPeriod : "+payPeriod);
        if(dmrecuring.equal(policyNo+payPeriod)&&!M.itis(dmrecuring.get("receiveDate"),'0'))
        {
            return dmrecuring.get("receiveDate");
        }
        return "00000000";
    }
  /**
   * For each row, fails it when the policy is missing from master, otherwise updates or inserts
   * its recurring row. Paid rows are then checked against the master's next period before the
   * payment is recorded and master and receipt updates are submitted through BlRteSubmitPremium.
   * Each outcome writes saveStatus 0 or 1 with saveDetail back to the row, and failure paths call
   * next before continue so the loop advances. An exception from getAllRP is not caught here and
   * stops the whole run.
   */
  void saveFile(String bankCode,String payDate) throws Exception {
    BlRteSubmitPremium sm = new BlRteSubmitPremium();
    boolean st = temp.first();
    while(st) {
      System.out.println("policyNo "+temp.get("policyNo")+"\tpayPeriod : "+temp.get("payPeriod"));
      // chk master
      if(!master.equal(temp.get("policyNo"))) {
        System.out.println("not eq master");
        // not eq master
        temp.set("saveStatus","1");
        temp.set("saveDetail",M.stou("ไม่พบกรมธรรม์ในข้อมูลหลัก"));
        temp.update();
      } else {
        // update dmrecuring
        if(dmrecuring.equal(temp.get("policyNo")+temp.get("payPeriod"))) {
          System.out.println("eq dmrecuring");
          dmrecuring.set("status",temp.get("payStatus"));
            dmrecuring.set("payDate",payDate);
          dmrecuring.set("receiveDate",sysDate);
          dmrecuring.set("bankCode",bankCode);
          dmrecuring.set("amount",temp.get("amount"));
                  dmrecuring.set("feeAmount",temp.get("feeAmount"));
                  dmrecuring.set("vatAmount",temp.get("vatAmount"));
          // A failed update marks the row and skips master and receipt work for it.
          if(!dmrecuring.update()) {
            System.out.println("not update dmrecuring");
              temp.set("saveStatus","1");
            temp.set("saveDetail",M.stou("update dmrecurng ไม่สำเร็จ"));
            temp.update();
            st = temp.next();
            continue;
          }
        } else {
          System.out.println("not eq dmrecuring");
            // A new recurring row is built from the temp row; dueDate is derived by Insure.dueDate
            // from the master mode, effective date and period.
            dmrecuring.set("policyNo",temp.get("policyNo"));
          dmrecuring.set("payPeriod",temp.get("payPeriod"));
            dmrecuring.set("creditNo",temp.get("creditNo"));
           dmrecuring.set("feeAmount",temp.get("feeAmount"));
                  dmrecuring.set("vatAmount",temp.get("vatAmount"));
          dmrecuring.set("receiveDate",sysDate);
          dmrecuring.set("sendDate",sysDate);
          dmrecuring.set("status",temp.get("payStatus"));
          dmrecuring.set("dueDate",Insure.dueDate(temp.get("modeMaster"),temp.get("effectiveDate"),temp.get("payPeriod")));
          dmrecuring.set("rpNo",M.clears('0',12));
          dmrecuring.set("amount",temp.get("amount"));
            dmrecuring.set("payDate",payDate);
            dmrecuring.set("accFlag","N");
          dmrecuring.set("bankCode",bankCode);
          if(!dmrecuring.insert()) {
            System.out.println("not insert dmrecuring");
              temp.set("saveStatus","1");
            temp.set("saveDetail",M.stou("insert dmrecurng ไม่สำเร็จ"));
            temp.update();
            st = temp.next();
            continue;
          }
        }
        // update master and receipt
        System.out.println("payStatus : "+temp.get("payStatus"));
        // Only paid rows reach master and receipt work; any other status is simply marked saved.
        if(temp.get("payStatus").compareTo("P")==0) {
          System.out.println("updateMaster File policyNo : "+temp.get("policyNo")+" payPeriod : "+temp.get("payPeriod"));
            String nextPeriodMaster = "0000";
          // Individual plans step the period through getNextPeriodInd regardless of mode; other
          // plans use Insure.nextPayPeriod with the master mode.
          if(DMUtility.isDMIndPlanByPolicy(temp.get("policyNo"))){
              nextPeriodMaster = getNextPeriodInd(master.get("payPeriod"));
          }else{
              nextPeriodMaster = Insure.nextPayPeriod(master.get("payPeriod"),master.get("mode"));
          }
          System.out.println("nextPeriodMaster : "+nextPeriodMaster);
            // The temp period has to equal the master's next due period; anything else is flagged
            // with saveType 1 and nothing is posted.
            if(M.cmps(nextPeriodMaster,temp.get("payPeriod"))!=0){
                temp.set("saveType","1");
                temp.set("saveStatus","1");
                temp.set("saveDetail",M.stou("งวดไม่สัมพันธ์กับข้อมูลหลัก"));
                temp.update();
            }
            else{
                // The pay record is inserted only when none exists for this policy and period, so
                // a rerun of the batch adds no second one.
                if(!precord.equal(temp.get("policyNo")+temp.get("payPeriod"))) {
                precord.set("policyNo",temp.get("policyNo"));
                precord.set("payPeriod",temp.get("payPeriod"));
                precord.set("creditNo",temp.get("creditNo"));
                precord.set("accountNo",M.clears(' ',16));
                precord.set("amount",temp.get("amount"));
                precord.set("status","P");
                precord.insert();
              }
              // Defaults kept when the plan is neither individual nor ordinary DM: receipt number
              // policyNo+payPeriod, mode and premium from the temp row, extra premium zero.
              String rpNo = temp.get("policyNo")+temp.get("payPeriod");
              String mode = temp.get("modeMaster");
              String premium = temp.get("amount");
              String extraPrem = "0";
              String currentStatus = "P";
              String policyType = DMUtility.getPolicyTypeByPolicy(temp.get("policyNo"));
              if(DMUtility.isDMIndPlanByPolicy(temp.get("policyNo"))||DMUtility.isDMOrdPlanByPolicy(temp.get("policyNo"))){
                  Vector tvrprider = new Vector();
                  String[] paramReceipt = {policyType,temp.get("policyNo"),payDate,"N","P"};
                  // On status 0 the value is a Vector whose element 2 is a Vector of String
                  // arrays, each starting with a period; on other statuses the value is an error
                  // text.
                  Result res = PublicRte.getResult("blservice", "rte.bl.service.renew.CheckPayPremium", paramReceipt);
                  System.out.println("call CheckPayPremium status : "+res.status());
                  if(res.status()!=0){
                      System.out.println("error call CheckPayPremium : "+(String)res.value());
                    temp.set("saveStatus","1");
                    temp.set("saveDetail","call CheckPayPremium : "+(String)res.value());
                    temp.update();
                    st = temp.next();
                    continue;
                  }

                  Vector vChkPremium = (Vector) res.value();
                  Vector vPrem = (Vector)vChkPremium.elementAt(2);
                  // Keeps only the premium entries whose first item matches this row's period;
                  // these are passed on to getAllRP.
                  for (int i = 0; i < vPrem.size(); i++) {
                   String[] sPrem=(String[])vPrem.elementAt(i);
                   if (M.cmps(temp.get("payPeriod"),sPrem[0]) ==0) {
                       tvrprider.addElement(sPrem);
                   }
                 }
                  Vector allrp = getAllRP(temp.get("policyNo"), tvrprider,policyType);
                  System.out.println("----- after getAllRP ------ size : "+allrp.size());

                  // A returned receipt number has to exist in the rp file; that lookup also
                  // positions rp for the mode and premium reads below.
                  if(allrp.size()!=0) {
                      String[] tstr = (String[])allrp.elementAt(0);
                      if(!rp.equal(tstr[0]))
                      {
                          System.out.println("not eq rp");
                          temp.set("saveStatus","1");
                          temp.set("saveDetail",M.stou("เพิ่มข้อมูลใบเสร็จไม่สำเร็จ"));
                          temp.update();
                          st = temp.next();
                          continue;
                      }
                      rpNo = tstr[0];
                   }
                  // Ordinary plans take mode, premium and extra premium from the rp record instead
                  // of the temp row; individual plans keep the temp values.
                  if(!DMUtility.isDMIndPlanByPolicy(temp.get("policyNo")))
                  {
                    mode = rp.get("mode");
                    premium = rp.get("premium");
                    extraPrem = rp.get("extraPrem");
                  }
              }
              System.out.println("------before Rtempdsubmit ");
              Record dstemp = new Rtempdsubmit();
              dstemp.set('0');
              dstemp.set("reference",temp.get("policyNo"));
              dstemp.set("payPeriod",temp.get("payPeriod"));
              dstemp.set("sysDate",sysDate);
              dstemp.set("payDate",payDate);
              dstemp.set("rpNo",rpNo);
              dstemp.set("typeOfPolicy",policyType);
              dstemp.set("mode",mode);
              dstemp.set("premium",premium);
              dstemp.set("extraPrem",extraPrem);
              dstemp.set("currentStatus",currentStatus);
              // Fixed values set payment type 1, branch 801 for both submit and forBranch, and
              // zero-filled payment and submit numbers.
              dstemp.set("paymentType","1");
              dstemp.set("paymentID","000000000000");
              dstemp.set("submitNo","000000000000");
              dstemp.set("submitLinker","000000000000");
              dstemp.set("submitBranch","801");
              dstemp.set("forBranch","801");
              System.out.println("------set Rtempdsubmit ");

              System.out.println("------before updateMaster ");
              // Each call gets its own copy of the record; master is still positioned on this
              // row's policy from the lookup at the top of the loop.
              sm.updateMaster(dstemp.copy(),master);
              System.out.println("end updateMaster");
              System.out.println("------before updateReceipt ");
              // PA plans get a receipt only when checkReceipt finds no paid receipt for the
              // period; other plans always go through updateReceipt.
              if(DMUtility.isDMPAPlanByPolicy(temp.get("policyNo"))){
                  if(checkReceipt(temp.get("policyNo"),temp.get("payPeriod"),temp.get("modeMaster"))){
                      sm.updateReceipt(dstemp.copy(),rp,temprp,master,addr,dmmaster);
                  }
              }
              else
              {
                  sm.updateReceipt(dstemp.copy(),rp,temprp,master,addr,dmmaster);
              }
              System.out.println("update receipt");
              // The row is marked saved even when a PA receipt was skipped.
              temp.set("saveStatus","0");
              temp.set("saveDetail","");
              temp.update();
            }
        } else {
            temp.set("saveStatus","0");
            temp.set("saveDetail","");
            temp.update();
        }
      }
      st = temp.next();
    }
  }
  /**
   * Returns false as soon as a receipt with the same policy and period has currentStatus P, and
   * for non-individual plans the same mode as well. It returns true when the scan leaves that
   * policy and period or reaches the end. result applies start(1) to receipt before this runs.
   */
  boolean checkReceipt(String policyNo,String payPeriod,String mode)throws Exception
  {
      boolean ok = receipt.equalGreat(policyNo+payPeriod);
      while(ok){
            if(M.cmps(policyNo, receipt.get("policyNo")) != 0 || M.cmps(payPeriod, receipt.get("payPeriod")) != 0){
                  break;
            }
          if(DMUtility.isDMIndPlanByPolicy(policyNo))
          {
              if(receipt.get("policyNo").equals(policyNo)&&receipt.get("payPeriod").equals(payPeriod)&&receipt.get("currentStatus").equals("P"))
                  return false;
          }
            else
          {
              if(M.cmps(mode,receipt.get("mode"))==0&&receipt.get("policyNo").equals(policyNo)&&receipt.get("payPeriod").equals(payPeriod)&&receipt.get("currentStatus").equals("P"))
                  return false;
          }
          ok = receipt.next();
      }
      return true;
  }
   /**
    * Calls RtePrintReceiptBySubmit for branch 801 with the selected premium entries and the
    * rpprintqueue file. A non-zero status becomes an Exception carrying the service's message;
    * otherwise the returned Vector of String arrays, each with a receipt number first, is passed
    * back.
    */
   public Vector getAllRP(String policyNo,Vector tvrprider,String policyType) throws Exception {
    System.out.println("getAllRP : "+policyNo);
    Object[] param = {"801",policyType,policyNo,"",tvrprider,"","P","rpprintqueue@bra801app"};
    Result res = PublicRte.getResult("blreceipt", "rte.bl.receipt.RtePrintReceiptBySubmit", param);
    System.out.println("res.status= "+res.status());
    if(res.status()!=0) throw new Exception((String)res.value());
    return (Vector)res.value();
  }
  /**
   * Fills every temp row from the master, dmmaster, name and credit-card files; rows whose policy
   * is missing from master get blanks and zero strings. Always returns true, so result reports
   * success unless a lookup throws.
   */
  boolean searchData() throws Exception {
    System.out.println("searchData");
    Mrecord dmcredit = CFile.opens("dmcreditcard@cunderwrite");
    Mrecord name = CFile.opens("name@mstperson");
    boolean st = temp.first();
    while(st) {
      if(master.equal(temp.get("policyNo"))) {
        temp.set("planCode",master.get("planCode"));
        temp.set("effectiveDate",master.get("effectiveDate"));
        temp.set("addressType",getAddressType(master.get("contactAddressID")));
            // Individual plans store mode '0' in modeMaster, which saveFile later uses as the
            // submit mode and for the receipt check.
            if(DMUtility.isDMIndPlanByPolicy(temp.get("policyNo"))) temp.set("modeMaster","0");
            else temp.set("modeMaster",master.get("mode"));
        if(dmmaster.equal(temp.get("policyNo"))) {
          temp.set("modeDM",dmmaster.get("mode"));
          temp.set("channelCode",dmmaster.get("channelCode"));
        } else {
          temp.set("modeDM","");
          temp.set("channelCode","");
        }
        // The name lookup uses the master's nameID, not the policy number.
        if(name.equal(master.get("nameID"))) {
          temp.set("firstName",name.get("firstName"));
          temp.set("lastName",name.get("lastName"));
        } else {
          temp.set("firstName","");
          temp.set("lastName","");
        }
        if(dmcredit.equal(temp.get("policyNo"))) {
          temp.set("creditNo",dmcredit.get("creditNo"));
          temp.set("expiryDate",dmcredit.get("expiryDate"));
          // substring(2) keeps what follows the first two characters for the 2-wide field; a
          // stored value shorter than two characters would throw StringIndexOutOfBoundsException.
          temp.set("requestDate",dmcredit.get("requestDate").substring(2));
        } else {
          temp.set("creditNo","0000000000000000");
          temp.set("expiryDate","0000");
          temp.set("requestDate","00");
        }
      } else {
        temp.set("planCode","");
        temp.set("effectiveDate","00000000");
        temp.set("addressType","");
        temp.set("modeMaster","");
        temp.set("modeDM","");
        temp.set("channelCode","");
        temp.set("creditNo","0000000000000000");
        temp.set("expiryDate","0000");
        temp.set("requestDate","00");
        temp.set("firstName","");
        temp.set("lastName","");
      }
      temp.update();
      st = temp.next();
    }
    return true;
  }
  /**
   * Returns '0' when the contact address's tumbon passes either AddressFnc check for Bangkok or
   * parcel boundary, and '1' otherwise, including when no address row matches the ID.
   */
  public String getAddressType(String contactID) throws Exception {
    String addrType = "1";
    if (addr.equal(contactID)) {
      if (AddressFnc.itisBangkok(addr.get("tumbon")) || AddressFnc.itisBoundaryForParcel(addr.get("tumbon"))) {
        addrType = "0";
      }
    }
    return addrType;
  }
  /**
   * Treats payPeriod as YYYYMM, splitting year and month by position. The month goes through
   * M.inc, and when that result compares above '12' the month becomes '01' and the year also goes
   * through M.inc. saveFile compares the returned value with the temp row's period.
   */
  public String getNextPeriodInd(String payPeriod) throws Exception
  {
        String year = payPeriod.substring(0,4);
        String period = payPeriod.substring(4,6);
        period = M.inc(period);
        if(M.cmps(period, "12") > 0){
            period = "01";
            year = M.inc(year);
        }
        return year+period;
  }
}
