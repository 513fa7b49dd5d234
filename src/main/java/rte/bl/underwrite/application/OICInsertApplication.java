/*
 * Copies an application held in the cbranch tables, found by temporary policy number, into the
 * cunderwrite tables, which are keyed by a yymm period and an application number. If the cbranch
 * application still has an all-zero yymm, a new yymm and application number are taken from
 * GetAppNo and written back to the cbranch record. Otherwise the underwriting rows already stored
 * under the existing number are deleted and then rebuilt. The dsubmit files supply the submit
 * number, cheque date and cashier name, and a payment-history row is added when none exists.
 * Address, phone, beneficiary and person rows are copied next, and the main application row is
 * inserted last.
 */
package rte.bl.underwrite.application;

import insure.PlanSpec;
import insure.PlanType;
import insure.TLPlan;

import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cbranch.underwrite.NbapplicationRecord;
import layout.bean.cbranch.underwrite.NbinsuredBean;
import layout.bean.cunderwrite.AdrYYMMBean;
import layout.bean.cunderwrite.AdrYYMMRecord;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.BnfYYMMBean;
import layout.bean.cunderwrite.BnfYYMMRecord;
import layout.bean.cunderwrite.HpayYYMMBean;
import layout.bean.cunderwrite.HpayYYMMRecord;
import layout.bean.cunderwrite.PersonYYMMBean;
import layout.bean.cunderwrite.PersonYYMMRecord;
import layout.bean.cunderwrite.PhoneYYMMBean;
import layout.bean.cunderwrite.PhoneYYMMRecord;
import layout.bean.cunderwrite.PortbookBean;
import layout.bean.sales.PersonBean;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.BillingCollectionData;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.SalesStructureData;
import rte.bl.underwrite.datarequest.internal.SelectAdrYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectBnfYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectNbaddressCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbbeneficiaryCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbpersonCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbtelephoneCbranch;
import rte.bl.underwrite.datarequest.internal.SelectPersonYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPhoneYYMMCunderwrite;

import utility.branch.SMFunction;
import utility.cfile.XTempList;
import utility.rteutility.PublicRte;
import utility.service.EmployeeInfo;
import utility.support.DateInfo;
import utility.underwrite.AppFnc;
import utility.underwrite.DateFnc;

/**
 * Runs as an MrteUsr task; the user field used by every data call below is inherited and set by
 * the constructors.
 */
public class OICInsertApplication extends MrteUsr {
  /**
   * Command-line entry point: switches PublicRte to local mode, so the employee lookup below
   * passes isRemote() as false, then runs result with the raw arguments.
   */
  public static void main(String[] args)  throws Exception {
	PublicRte.setRemote(false);
    new OICInsertApplication(UserInfo.getInstance()).result(args);
  }
  public OICInsertApplication() { user = UserInfo.getInstance(); }
  public OICInsertApplication(UserInfo user) { this.user = user; }

  /*String[] args
  0 - branch
  1 - tempPolicyNo
  2 - wsdl or cbranch
  */
  public boolean paramOK(Object param) { return CheckParam.checkStringArray(param, 0); }
  /**
   * Reads branch and temporary policy number from the first two entries. Entries 2 to 4 are
   * optional: wsCbranch defaults to "cbranch", attachment to an empty string and termOfMRTA to
   * null. Entry 3 serves both as the attachment text and as the extended-MRTA flag, which is true
   * only when it equals "Y".
   */
  @Override
  public Object result(Object param) throws Exception {
	System.out.println("OICInsertApplication : EDM Ver");
    String[] aParam = (String[]) param;
    String branch = (String) aParam[0];
    String tempPolicyNo = (String) aParam[1];
    String wsCbranch = aParam.length > 2 ? (String) aParam[2] : "cbranch";
    String attachment = aParam.length > 3 ? (String) aParam[3] : "";
    boolean isExtendedMRTA = aParam.length > 3 && ((String) aParam[3]).compareTo("Y") == 0;
    String termOfMRTA = aParam.length > 4 ? (String) aParam[4] : null;
    
    return insertApplication(branch, tempPolicyNo, wsCbranch, isExtendedMRTA, termOfMRTA, attachment);
  }
  
  /**
   * Short form with no MRTA term. With termOfMRTA null, the insure year always comes from the plan
   * table.
   */
  public String[] insertApplication(String branch, String tempPolicyNo, String wsCbranch, String attachment) throws Exception {
    return insertApplication(branch, tempPolicyNo, wsCbranch, false, null, attachment);
  }
  
  
  /**
   * Instance state set to false when the cbranch application already carries a yymm. It then
   * drives the deletion of the old appln and child rows before they are reinserted.
   */
  boolean insertApp = true;
  public String[] insertApplication(String branch, String tempPolicyNo, String wsCbranch, boolean isExtendedMRTA, String termOfMRTA, String attachment) throws Exception {
    CbranchCenter dcb = new CbranchCenter();
    CunderwriteCenter dcu = new CunderwriteCenter();
    BillingCollectionData datBC = new BillingCollectionData();
    SalesStructureData datS = new SalesStructureData();

    SelectAdrYYMMCunderwrite datAdr = new SelectAdrYYMMCunderwrite();
    SelectPhoneYYMMCunderwrite datPhone = new SelectPhoneYYMMCunderwrite();
    SelectBnfYYMMCunderwrite datBnf = new SelectBnfYYMMCunderwrite();
    SelectPersonYYMMCunderwrite datPer = new SelectPersonYYMMCunderwrite();

    SelectNbaddressCbranch datNbadr = new SelectNbaddressCbranch();
    SelectNbtelephoneCbranch datNbtel = new SelectNbtelephoneCbranch();
    SelectNbbeneficiaryCbranch datNbbnf = new SelectNbbeneficiaryCbranch();
    SelectNbpersonCbranch datNbper = new SelectNbpersonCbranch();

    System.out.println("Call Cinsert " + tempPolicyNo + " " + branch);
    String sysDate = DateInfo.sysDate();

    // Resolves the branch to its portbook region code when one exists. The later "001" and "TLF"
    // checks therefore compare against the region code, not the caller's branch.
    PortbookBean prbBean = dcu.getPortbookByBranch(user, branch);
    System.out.println("-- EQUAL PORTBOOK prbBean = " + (prbBean == null ? "null" : prbBean.getRegionCode()));
    if (prbBean != null) branch = prbBean.getRegionCode();
    System.out.println("REGION CODE _" + branch);

    NbapplicationBean nbaBean = dcb.getNbapplicationByTempPolicyNo(user, tempPolicyNo);
    System.out.println("-- nbaBean = " + (nbaBean == null ? "null" : nbaBean.getTempPolicyNo()));

    NbinsuredBean nbiBean = dcb.getNbinsuredByTempPolicyNo(user, tempPolicyNo);
    System.out.println("-- nbiBean = " + (nbiBean == null ? "null" : nbiBean.getFirstName() + " " + nbiBean.getLastName()));
    // Both the application and the insured record are needed, because nearly every appln field
    // below is read from one of them; exit is called with code 9 when either is missing.
    if (nbaBean == null || nbiBean == null)
      exit(M.stou("ไม่พบเลขกรมธรรม์ชั่วคราว 1"), 9);
    nbaBean.getApplicationNo();

    String yymm = nbaBean.getYymm();
    String applicationNo = nbaBean.getApplicationNo();
    String agentId = "";
    System.out.println("I'm in OICInsertApplication " + yymm + " " + applicationNo);
    // An all-zero yymm means no underwriting number has been issued yet, so one is allocated here.
    if (M.itis(yymm, '0')) {
      GetAppNo apNo = new GetAppNo(user);
      char planType = AppFnc.whichPlanType(nbaBean.getPlanCode());
      // Plan type 'P' keeps its own number series only in region "001"; elsewhere it, like 'M', is
      // numbered as 'O'. For example, a 'P' plan in region "002" requests numbers as 'O'.
      if (planType == 'P' && branch.compareTo("001") != 0) { // P,M,O
        planType = 'O';
      } else if (planType == 'M') {
        planType = 'O';
      }
      // The returned array holds the new yymm at index 0 and the application number at index 1.
      String[] aBegin = apNo.getAppNo(branch, planType, 'N');

      yymm = aBegin[0];
      applicationNo = aBegin[1];

      // The update gets a copy built through a record round-trip, so that nbaBean can still serve
      // as the old image passed to updateNbapplication.
      NbapplicationBean updNbaBean = NbapplicationRecord.getNbapplicationBean(NbapplicationRecord.getRecord(nbaBean));
      updNbaBean.setYymm(yymm);
      updNbaBean.setApplicationNo(applicationNo);
      updNbaBean.setOriginSalesID(nbaBean.getSalesID());
      dcb.updateNbapplication(user, nbaBean, updNbaBean);
      System.out.println("-- updateNbapplication OK : " + nbaBean.getTempPolicyNo());
      // nbaBean is replaced by a copy of the updated bean, so later reads such as getApplicationNo
      // for the appln lookup see the new number.
      nbaBean = NbapplicationRecord.getNbapplicationBean(NbapplicationRecord.getRecord(updNbaBean));
    } else {
      insertApp = false;
    }

    PersonBean perBean = datS.getPersonBySalesID(user, nbaBean.getSalesID());
    System.out.println("-- perBean = " + (perBean == null ? "null" : perBean.getPersonID()));
    if (perBean != null) agentId = perBean.getPersonID();

    Record recHPay;

    System.out.println("bf insert =  " + yymm + " " + applicationNo + " " +  agentId);

    // dsub
    System.out.println("I'm in OICInsertApplication1");
    // Twelve zeros stay as the submit number when no matching dsubmit row is found.
    String submitNo = M.clears('0', 12);
    System.out.println("I'm in OICInsertApplication1.6");
    String[] files = SMFunction.dsubFiles(AppFnc.whichPlanType(nbaBean.getPlanCode()), nbaBean.getPayDate());
    boolean isLastPayDate = false;
    // In region "TLF", or for yymm "7777", found starts true: the dsubmit search is skipped, so
    // submitNo stays all zeros and chequeDate stays "00000000".
    boolean found = branch.compareTo("TLF") == 0 || branch.compareTo("TLF") == 0
        || yymm.compareTo("7777") == 0;

    System.out.println("I'm in OICInsertApplication1.7");
    String cashierName = "";
    String chequeDate = "00000000";
    // Searches the dsubmit files in order and stops after the first file that has a row for this
    // receipt.
    for (int i = 0; !found && i < files.length; i++) {
      XTempList xtDsub = null;
      String dsubfile = null;

      // The table name is the part before '@'. "dsubmit" means the current table; a longer name
      // passes the text after its seven-character prefix, so "dsubmit24@x" would select with "24".
      dsubfile = files[i].substring(0, files[i].indexOf("@"));
      if (dsubfile.compareTo("dsubmit") == 0)
        xtDsub = datBC.selectDsubmitByTempPolicyNo(tempPolicyNo);
      else
        xtDsub = datBC.selectDsubmitYYByTempPolicyNo(dsubfile.substring(7), tempPolicyNo);

      System.out.println("-" + files[i] + "- xtDsub size = " + xtDsub.recordSize());
      for (boolean hasDsub = xtDsub.first(); hasDsub; hasDsub = xtDsub.next()) {
        // A dsubmit row belongs to this application only when its rpNo equals the temporary
        // receipt number. The first such row supplies the pay date, the cashier (fields 6 and 7 of
        // the employee record, joined by a space) and the submit number.
        if (xtDsub.get("rpNo").compareTo(nbaBean.getTempRpNo()) == 0) {
          chequeDate = xtDsub.get("payDate");

          found = true;
          EmployeeInfo emp = new EmployeeInfo();
          String[] aInfo = emp.searchEmployeeInfo(xtDsub.get("userID"), PublicRte.isRemote());
          cashierName = (String) aInfo[6] + " " + (String) aInfo[7];
          submitNo = xtDsub.get("submitNo");
          isLastPayDate = false;
          break;
        }
      } // end for hasDSub
      System.out.println("I'm in OICInsertApplication1.8 " + found + " " + isLastPayDate);
      // After a match, a payment-history row is inserted only if none exists for this application.
      // The new row's cheque date is zeros and carries only the cashier name.
      if (found && !isLastPayDate) {
        Record hpayRecord = dcu.getHpayYYMMRecordByApplicationNo(user, yymm, applicationNo);
        System.out.println("-- hpayBean = " + (hpayRecord == null ? "null" : hpayRecord.get("applicationNo")));
        if (hpayRecord == null) {
          recHPay = HpayYYMMRecord.getRecord(HpayYYMMBean.newInstance());
          recHPay.set(' ');
          recHPay.set("applicationNo", applicationNo);
          recHPay.set("chequeDate", "00000000");
          recHPay.set("cashierName", cashierName);
          recHPay.set("reserve", "");
          dcu.insertHpayYYMM(user, yymm, HpayYYMMRecord.getHpayYYMMBean(recHPay));
          System.out.println("-- insertHpayYYMM OK : " + recHPay.get("applicationNo"));
        }
        System.out.println("I'm in OICInsertApplication1.9");
      }

    } // for ของ dsub แต่ละ file
    System.out.println("xx 1 " + nbaBean.getPlanCode());
    TLPlan aPlan = PlanSpec.getPlan(nbaBean.getPlanCode());
    System.out.println("xx 2 " + (aPlan == null));
    // For a bank MRTA plan given a term, that term becomes the insure year; otherwise the plan
    // derives it from the insured's age. Single-premium plans always pay for year "01".
    String insureYear = PlanType.isBankMRTA(nbaBean.getPlanCode()) && termOfMRTA != null ? termOfMRTA : aPlan.endowmentYear(nbiBean.getAge());
    String payYear = aPlan.payYear(nbiBean.getAge());
    System.out.println("xx 3 ");
    if (PlanType.isSinglePremiumPlan(nbaBean.getPlanCode())) payYear = "01";
    // decode Bean
    ApplnYYMMBean appBean = dcu.getApplnYYMMByApplicationNo(user, yymm, nbaBean.getApplicationNo());
    System.out.println("-- appBean = " + (appBean == null ? "null" : appBean.getApplicationNo()));
    // When the number already existed, its old appln row is removed so that the insert at the end
    // does not meet an existing one.
    if (!insertApp && appBean != null) {
      dcu.deleteApplnYYMM(user, yymm, appBean.getApplicationNo());
      System.out.println("-- deleteApplnYYMM OK : " + appBean.getApplicationNo());
    }

    // The appln row is built from a fresh record on which set(' ') is called first; only the
    // fields set below come from the source data.
    Record recAppln = ApplnYYMMRecord.getRecord(ApplnYYMMBean.newInstance());
    recAppln.set(' ');
    appBean = ApplnYYMMRecord.getApplnYYMMBean(recAppln);
    appBean.setApplicationNo(applicationNo);
    appBean.setFirstName(nbiBean.getFirstName());
    appBean.setLastName(nbiBean.getLastName());
    appBean.setPreName(nbiBean.getPreName());
    appBean.setPolicyNo(nbaBean.getPolicyNo());
    appBean.setPlanCode(nbaBean.getPlanCode());
    appBean.setBranch(nbaBean.getCaseOwnerBranch());
    appBean.setMedical(nbaBean.getMedical());
    appBean.setDocMedical(nbaBean.getMedical());
    appBean.setOccupationType(nbaBean.getOccupationType());
    System.out.println("xx 3.1 ");
    appBean.setJclass(nbaBean.getJclass());
    appBean.setMode(nbaBean.getMode());
    appBean.setSex(nbiBean.getSex());
    appBean.setInsureAge(nbiBean.getAge());
    appBean.setBirthDate(nbiBean.getBirthDate());
    appBean.setEffectiveDate(nbaBean.getEffectiveDate());
    // The due date is computed from the effective date, insure year, payment mode and first-pay
    // value.
    appBean.setDueDate(DateFnc.dueDate(nbaBean.getEffectiveDate(),
        insureYear,
        nbaBean.getMode(), nbaBean.getFirstPay()));
    System.out.println("xx 3.2 ");
    appBean.setPolicyDate(nbaBean.getPolicyDate());
    appBean.setSysDate(sysDate);
    appBean.setTempRpNo(nbaBean.getTempRpNo());
    // The receipt number keeps the temporary one's characters from index 4 onward behind four
    // zeros. For example, "AB12345678" becomes "0000345678", the same length.
    appBean.setRpNo("0000" + nbaBean.getTempRpNo().substring(4));
    appBean.setInsureYear(insureYear);
    appBean.setPayYear(payYear);
    appBean.setFirstPay(nbaBean.getFirstPay());
    appBean.setTotalSum(M.clears('0', 9));
    appBean.setPaymentType(isLastPayDate ? "3" : "2");
    appBean.setStatus("M");
    appBean.setHivFlag(nbaBean.getHivFlag());
    appBean.setKbHIVFlag("N");
    appBean.setUApprove("N");
    appBean.setSubmitNo(submitNo);
    System.out.println("xx 3.3 ");
    // An all-zero cheque date, as when no dsubmit row matched, falls back to the application's
    // record date.
    appBean.setPayDate(M.itis(chequeDate, '0') ? nbaBean.getRecordDate() : chequeDate);
    appBean.setIdNo(nbiBean.getIdNo());
    appBean.setCardType(nbaBean.getCardType());
    appBean.setTempPolicyNo(tempPolicyNo);
    System.out.println("xx 3.4 " + nbaBean.getTotalPremium());
    appBean.setAttachment(attachment);
    // A blank total premium is stored as "0", and plan PA below follows the same rule.
    appBean.setTotalPrem(nbaBean.getTotalPremium().trim().length() == 0 ? "0" : nbaBean.getTotalPremium());
    appBean.setTotalPaid("0");
    appBean.setReceiveDate(M.clears('0', 8));
    System.out.println("xx 3.5 ");
    appBean.setLicenseNo(nbaBean.getLicenseNo());
    System.out.println("xx 4 ");
    appBean.setSaleName(M.stou("ทะเบียนชำระเอง"));
    System.out.println("bf sale");
    appBean.setAgent(agentId);
    System.out.println("set sale");
    appBean.setPlanPA(nbaBean.getPlanPA().trim().length() == 0 ? "0" : nbaBean.getPlanPA());
    appBean.setUnderwriter(nbaBean.getUserID());
    appBean.setScore("0");
    appBean.setOccCode(nbaBean.getOccupationCode());
    appBean.setRetrieveForPost("N");
    appBean.setPrintedDate(M.clears('0', 8));
    appBean.setIsSecondPolicy("N");
    appBean.setLifeSum(M.clears('0', 9));
    appBean.setLifePremium(nbaBean.getTotalPremium());

    System.out.println("InsertApp - " + insertApp + " " + yymm + " " + applicationNo);
    // For an existing number, every address, phone, beneficiary and person row under that yymm and
    // application number is deleted by its full key, so the copies that follow do not duplicate
    // them.
    if (!insertApp) {
      XTempList xtAdr = datAdr.selectByApplicationNo(yymm, applicationNo);
      System.out.println("-- xtAdr size = " + xtAdr.recordSize());
      for (boolean hasData = xtAdr.first(); hasData; hasData = xtAdr.next()) {
        dcu.deleteAdrYYMM(user, yymm, xtAdr.get("applicationNo"), xtAdr.get("addressType"), xtAdr.get("sequence"));
        System.out.println("-- deleteAdrYYMM OK : " + xtAdr.get("applicationNo") + " " + xtAdr.get("addressType") + " " + xtAdr.get("sequence") );
      }

      XTempList xtPhone = datPhone.selectByApplicationNo(yymm, applicationNo);
      System.out.println("-- xtPhone size = " + xtPhone.recordSize());
      for (boolean hasData = xtPhone.first(); hasData; hasData = xtPhone.next()) {
        dcu.deletePhoneYYMM(user, yymm, xtPhone.get("applicationNo"), xtPhone.get("addressType"), xtPhone.get("sequence"), xtPhone.get("type"), xtPhone.get("phoneSeq"));
        System.out.println("-- deletePhoneYYMM OK : " + xtPhone.get("applicationNo") + " " + xtPhone.get("addressType") + " " + xtPhone.get("sequence") + " " + xtPhone.get("type") + " " + xtPhone.get("phoneSeq"));
      }

      XTempList xtBnf = datBnf.selectByApplicationNo(yymm, applicationNo);
      System.out.println("-- xtBnf size = " + xtBnf.recordSize());
      for (boolean hasData = xtBnf.first(); hasData; hasData = xtBnf.next()) {
        dcu.deleteBnfYYMM(user, yymm, xtBnf.get("applicationNo"), xtBnf.get("sequence"));
        System.out.println("-- deleteBnfYYMM OK : " + xtBnf.get("applicationNo") + " " + xtBnf.get("sequence"));
      }

      XTempList xtPer = datPer.selectByApplicationNo(yymm, applicationNo);
      System.out.println("-- xtPer size = " + xtPer.recordSize());
      for (boolean hasData = xtPer.first(); hasData; hasData = xtPer.next()) {
        dcu.deletePersonYYMM(user, yymm, xtPer.get("applicationNo"), xtPer.get("type"), xtPer.get("sequence"));
        System.out.println("-- deletePersonYYMM OK : " + xtPer.get("applicationNo") + " " + xtPer.get("type") + " " + xtPer.get("sequence"));
      }
    }

    // Each cbranch address is re-keyed from the temporary policy number to the application number,
    // keeping its address type and sequence.
    XTempList xtAdr = datNbadr.selectByTempPolicyNo(tempPolicyNo);
    System.out.println("-- xtNbadr size = " + xtAdr.recordSize());
    for (boolean hasData = xtAdr.first(); hasData; hasData = xtAdr.next()) {
      Record rec = AdrYYMMRecord.getRecord(AdrYYMMBean.newInstance());
      rec.set(' ');
      rec.set("applicationNo", applicationNo);
      rec.set("addressType", xtAdr.get("addressType"));
      rec.set("sequence", xtAdr.get("sequence"));
      rec.set("address", xtAdr.get("address"));
      rec.set("tumbon", xtAdr.get("tumbon"));
      rec.set("zipCode", xtAdr.get("zipCode"));
      dcu.insertAdrYYMM(user, yymm, AdrYYMMRecord.getAdrYYMMBean(rec));
    }

    XTempList xtTel = datNbtel.selectByTempPolicyNo(tempPolicyNo);
    System.out.println("-- xtNbtel size = " + xtTel.recordSize());
    // The cbranch phoneType field is stored in the underwriting type field; the rest of the key
    // (address type, sequence and phone sequence) is copied unchanged.
    for (boolean hasData = xtTel.first(); hasData; hasData = xtTel.next()) {
      Record rec = PhoneYYMMRecord.getRecord(PhoneYYMMBean.newInstance());
      rec.set(' ');
      rec.set("applicationNo", applicationNo);
      rec.set("addressType", xtTel.get("addressType"));
      rec.set("sequence", xtTel.get("sequence"));
      rec.set("type", xtTel.get("phoneType"));
      rec.set("phoneSeq", xtTel.get("phoneSeq"));
      rec.set("phoneNo", xtTel.get("phoneNo"));
      rec.set("extension", xtTel.get("extension"));
      dcu.insertPhoneYYMM(user, yymm, PhoneYYMMRecord.getPhoneYYMMBean(rec));
      System.out.println("-- insertPhoneYYMM OK : " + rec.get("applicationNo"));
    }
    System.out.println("beneficiary == " + nbaBean.getPayDate());
    XTempList xtBnf = datNbbnf.selectByTempPolicyNo(tempPolicyNo);
    System.out.println("-- xtNbbnf size = " + xtBnf.recordSize());
    // The beneficiary type is taken from the cbranch personFlag field.
    for (boolean hasData = xtBnf.first(); hasData; hasData = xtBnf.next()) {
      Record rec = BnfYYMMRecord.getRecord(BnfYYMMBean.newInstance());
      rec.set(' ');
      rec.set("applicationNo", applicationNo);
      rec.set("sequence", xtBnf.get("sequence"));
      rec.set("bnfType", xtBnf.get("personFlag"));
      rec.set("relationshipCode", xtBnf.get("relationshipCode"));
      rec.set("percentShare", xtBnf.get("percentShare"));
      dcu.insertBnfYYMM(user, yymm, BnfYYMMRecord.getBnfYYMMBean(rec));
      System.out.println("-- insertBnfYYMM OK : " + rec.get("applicationNo"));
    }

    XTempList xtPer = datNbper.selectByTempPolicyNo(tempPolicyNo);
    System.out.println("-- xtNbper size = " + xtPer.recordSize());
    for (boolean hasData = xtPer.first(); hasData; hasData = xtPer.next()) {
      Record rec = PersonYYMMRecord.getRecord(PersonYYMMBean.newInstance());
      rec.set(' ');
      rec.set("applicationNo", applicationNo);
      rec.set("type", xtPer.get("type"));
      rec.set("sequence", xtPer.get("sequence"));
      rec.set("preName", xtPer.get("preName"));
      rec.set("firstName", xtPer.get("firstName"));
      rec.set("lastName", xtPer.get("lastName"));
      rec.set("idNo", xtPer.get("idNo"));
      rec.set("birthDate", xtPer.get("birthDate"));
      dcu.insertPersonYYMM(user, yymm, PersonYYMMRecord.getPersonYYMMBean(rec));
      System.out.println("-- insertPersonYYMM OK : " + rec.get("applicationNo"));
    }
    System.out.println("appln totalPrem = " + appBean.getTotalPrem());
    // The main appln row goes in only after all child rows are written.
    dcu.insertApplnYYMM(user, yymm, appBean);
    System.out.println("-- insertApplnYYMM OK : " + appBean.getApplicationNo());
    System.out.println("------ finish --------");
    // Returns the yymm and application number actually used, either newly allocated or already
    // present on the cbranch record.
    return new String[] { yymm, applicationNo };
  }
}
