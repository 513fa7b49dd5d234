/*
 * Records an accepted application into the month-partitioned underwrite tables and links it back
 * to the branch and billing data. result(p) unpacks a source flag, an agent id and a list of
 * transaction Records, wraps the list in an AppSet, and then writes the data in one fixed order:
 * the branch application row, the appln row, the no-free-look decision, addresses, phones,
 * beneficiaries and payers, then names, dependents, riders, health, payment, comment, FATCA and
 * height/weight, and finally the check queue. Every write in a call uses the same appno taken from
 * the AppSet and the same yymm computed once at the start, and that yymm is the value returned.
 */
package rte.bl.underwrite.application;

import insure.PlanType;
import insure.RiderType;

import java.util.ArrayList;

import layout.bean.amlo.FatcaBean;
import layout.bean.cbranch.bpc.DsubmitBean;
import layout.bean.cbranch.bpc.DsubmitRecord;
import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cbranch.underwrite.NbapplicationRecord;
import layout.bean.cunderwrite.AdrYYMMBean;
import layout.bean.cunderwrite.AdrYYMMRecord;
import layout.bean.cunderwrite.AppinfoYYMMBean;
import layout.bean.cunderwrite.AppinfoYYMMRecord;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.ApplnYYMMRecord;
import layout.bean.cunderwrite.BnfYYMMBean;
import layout.bean.cunderwrite.FamilypolicyYYMMBean;
import layout.bean.cunderwrite.ForeignadrYYMMBean;
import layout.bean.cunderwrite.ForeignadrYYMMRecord;
import layout.bean.cunderwrite.HdpdYYMMBean;
import layout.bean.cunderwrite.HivYYMMBean;
import layout.bean.cunderwrite.HivpositiveBean;
import layout.bean.cunderwrite.HkbnYYMMBean;
import layout.bean.cunderwrite.HpayYYMMBean;
import layout.bean.cunderwrite.HridYYMMBean;
import layout.bean.cunderwrite.MotherYYMMBean;
import layout.bean.cunderwrite.NameYYMMBean;
import layout.bean.cunderwrite.NofreelookBean;
import layout.bean.cunderwrite.OrganizeYYMMBean;
import layout.bean.cunderwrite.PayerYYMMBean;
import layout.bean.cunderwrite.PersonYYMMBean;
import layout.bean.cunderwrite.PersonYYMMRecord;
import layout.bean.cunderwrite.PhoneYYMMBean;
import layout.bean.cunderwrite.Region_approveYYMMBean;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.BillingCollectionData;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.ComplianceData;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.SalesStructureData;
import rte.bl.underwrite.datarequest.internal.SelectAdrYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectForeignadrYYMMCunderwrite;
import rte.bl.underwrite.urte.InsertCheckQueue;

import utility.cfile.XTempList;
import utility.support.CitizenID;
import utility.underwrite.AppFnc;
import utility.underwrite.AppSet;
import utility.underwrite.ClientApp;
import utility.underwrite.UNW;

public class InsertRgApplication extends MrteUsr {

  /**
   * Rebuilt from the transaction list on each result call and read by every step after it, so
   * result calls on one instance must not overlap.
   */
  AppSet trans;
  /**
   * The data-access helpers below stay null until newClassImport runs at the start of result.
   */
  private CbranchCenter cbranchCenter;
  private CunderwriteCenter cunderwriteCenter;
  private SalesStructureData salesStructureData;
  private BillingCollectionData billingCollectionData;
  private ComplianceData compData;

  /**
   * Accepts any parameter object, so a malformed params array only fails inside result when it is
   * cast or indexed.
   */
  public boolean paramOK(Object o) {
    return true;
  }

  /**
   * Creates fresh helper instances on every result call, so no helper state carries over from an
   * earlier application.
   */
  private void newClassImport() {
    this.compData = new ComplianceData();
    cbranchCenter = new CbranchCenter();
    cunderwriteCenter = new CunderwriteCenter();
    salesStructureData = new SalesStructureData();
    billingCollectionData = new BillingCollectionData();
  }

  @Override
  public Object result(Object p) throws Exception {
    System.out.println("** InsertRgApplication **");
    newClassImport();

    // Expected layout: [0] a Character source flag, [1] the agent id, [2] an ArrayList of Records.
    // Any other shape throws a ClassCastException or an index error here.
    Object params[] = (Object[]) p;
    char source = (Character) params[0];
    String agentId = params[1].toString();
    ArrayList<Record> transactions = (ArrayList<Record>) params[2];
    trans = new AppSet(transactions);

    utility.underwrite.tempfile.TmpAppln nb = trans.app;
    // The single year-month key used for every YYMM table write below and returned to the caller.
    String yymm = AppFnc.currentYM();

    // Child rows use trans.appno, while the branch row below is updated with
    // nb.get("applicationNo").
    String appno = trans.appno;

    // Update approve 
    Record nbapplication = cbranchCenter.getNbapplicationRecordByTempPolicyNo(user, nb.get("tempPolicyNo"));
    // Branch-side updates run only when a pending application exists for the temp policy number;
    // otherwise the code goes straight to the appln insert.
    if (nbapplication != null) {
      // Exit check: a number starting with BRA or TLF always passes; any other number passes only
      // when M.itis(..., '0') holds for both the application number and the policy number.
      if (!nbapplication.get("applicationNo").startsWith("BRA")
          && !nbapplication.get("applicationNo").startsWith("TLF")
          && (!M.itis(nbapplication.get("applicationNo"), '0') || !M.itis(nbapplication.get("policyNo"), '0'))) {
        // Calls exit with code 2 and a message that carries the existing application and policy
        // numbers.
        exit(M.stou("ns101 มีเลขที่คำขอ/กธ. ") + nbapplication.get("applicationNo") + "/" + nbapplication.get("policyNo"), 2);
      }
      // Two beans are built from the same record: n takes the new yymm, application number and
      // status "U", and nold keeps the prior image for the update.
      NbapplicationBean n = NbapplicationRecord.getNbapplicationBean(nbapplication);
      n.setYymm(yymm);
      n.setApplicationNo(nb.get("applicationNo"));
      n.setApplicationStatus("U");
      NbapplicationBean nold = NbapplicationRecord.getNbapplicationBean(nbapplication);
      cbranchCenter.updateNbapplication(user, nold, n);

      // Dsubmit rows for the same temp policy number are scanned. Only rows whose updateFlag is
      // not already "P" and whose planCode differs from the application's plan are switched to
      // "P"; rows of the same plan are left as they are.
      XTempList xlistD = billingCollectionData.selectDsubmitByTempPolicyNo(nb.get("tempPolicyNo"));
      for (boolean hasRow = xlistD.first(); hasRow; hasRow = xlistD.next()) {
        if (xlistD.get("updateFlag").compareTo("P") != 0 &&
            xlistD.get("planCode").compareTo(nb.get("planCode")) != 0) {
          // The old bean is captured before updateFlag is set, so updateDsubmit gets distinct
          // before and after images.
          Record refRecord = this.getDsubmitRecord(xlistD);
          DsubmitBean oldRecord = DsubmitRecord.getDsubmitBean(refRecord);
          refRecord.set("updateFlag", "P");
          billingCollectionData.updateDsubmit(user, oldRecord, (DsubmitRecord.getDsubmitBean(refRecord)));
        }
      }
    }

    // Update Appln 
    ApplnYYMMBean appln = ApplnYYMMBean.newInstance();
    // The appln record starts from a fresh bean and is then filled by nb.newAppln and
    // nb.moveToRec; applicationNo is set between those two calls.
    Record appn = ApplnYYMMRecord.getRecord(appln);
    nb.newAppln(appn);
    appn.set("applicationNo", appno);
    nb.moveToRec(appn);
    appn.set("uApprove", nb.get("uApprove"));
    // Plans that PlanType.isSETPlan accepts always get uApprove "N", whatever value the
    // application carried.
    if (PlanType.isSETPlan(appln.getPlanCode())) {
      appn.set("uApprove", "N");
    }
    cunderwriteCenter.insertApplnYYMM(user, yymm, ApplnYYMMRecord.getApplnYYMMBean(appn));

    //NoFreeLook
    if (!M.itis(appn.get("payDate"), '0')) {
      // Runs only when payDate is not all '0' by M.itis. Any existing no-free-look row for this
      // yymm and appno is deleted first, so a rerun leaves at most the one row inserted below.
      if (cunderwriteCenter.getNofreelookRecordByApplicationNo(user, yymm, appno)!=null)
        cunderwriteCenter.deleteNofreelook(user, yymm, appno);
      // Branch "804" skips the sales check and records reason "S" only when the application itself
      // is flagged "S".
      if (appn.get("branch").compareTo("804")==0){
        if(nb.get("noFreeLook").compareTo("S")==0){
          //insert NoFreeLook
          NofreelookBean nofreelookBean = NofreelookBean.newInstance();
          nofreelookBean.setYymm(yymm);
          nofreelookBean.setApplicationNo(appno);
          nofreelookBean.setReason("S");
          cunderwriteCenter.insertNofreelook(user, nofreelookBean);
        }
      }else{
        // For other branches, checkSale decides eligibility from payDate, branch and agent. A null
        // result would throw on the equals call, and FALSE records nothing.
        NoFreeLook noFreeLook = new NoFreeLook();
        Boolean isNoFreeLook =(Boolean) noFreeLook.checkSale(appn.get("payDate"), appn.get("branch"), appn.get("agent"));
        if (isNoFreeLook.equals(Boolean.TRUE)){
          // When eligible, an application flagged "C" gets reason "C". Any other flag gets reason
          // "S" only if the insured's idNo matches a person in the sales structure.
          if(nb.get("noFreeLook").compareTo("C")==0){
            //insert NoFreeLook
            NofreelookBean nofreelookBean = NofreelookBean.newInstance();
            nofreelookBean.setYymm(yymm);
            nofreelookBean.setApplicationNo(appno);
            nofreelookBean.setReason("C");
            cunderwriteCenter.insertNofreelook(user, nofreelookBean);
          }else{
            XTempList persons = salesStructureData.selectPersonByCitizenID(appn.get("idNo"));
              if (persons.first()) {
                // insert NoFreeLook
                NofreelookBean nofreelookBean = NofreelookBean.newInstance();
                nofreelookBean.setYymm(yymm);
                nofreelookBean.setApplicationNo(appno);
                nofreelookBean.setReason("S");
                cunderwriteCenter.insertNofreelook(user, nofreelookBean);
              }
            }
        }
      }
    }
    // Update Address
    XTempList listAdr_YYMM = new SelectAdrYYMMCunderwrite().selectByApplicationNo(yymm, appno);
    // Existing local address rows for this appno in this month are deleted before reinsertion, so
    // rerunning the same application does not leave duplicate sequences.
    for (boolean adr_yymm = listAdr_YYMM.first(); adr_yymm; adr_yymm =listAdr_YYMM.next()){
      cunderwriteCenter.deleteAdrYYMM(user, yymm, listAdr_YYMM.get("applicationNo"),
                                      listAdr_YYMM.get("addressType"), listAdr_YYMM.get("sequence"));
    }

    // Update Foreign Address
    XTempList listForeignadr_YYMM = new SelectForeignadrYYMMCunderwrite().selectByApplicationNo(yymm, appno);
    // Foreign address rows are cleared the same way, because each address below may land in either
    // table.
    for (boolean adr_yymm = listForeignadr_YYMM.first(); adr_yymm; adr_yymm =listForeignadr_YYMM.next()){
      cunderwriteCenter.deleteForeignadrYYMM(user, yymm, listForeignadr_YYMM.get("applicationNo"),
                listForeignadr_YYMM.get("addressType"), listForeignadr_YYMM.get("sequence"));
    }

    // The contact address is always stored as address type "I", sequence 1, in the local table,
    // with no country check.
    Record adrRecord = AdrYYMMRecord.getRecord(AdrYYMMBean.newInstance());
    adrRecord.set("applicationNo", appno);
    adrRecord.set("addressType", "I");
    adrRecord.set("sequence", "1");
    trans.contact.moveToRec(adrRecord);
    cunderwriteCenter.insertAdrYYMM(user, yymm, AdrYYMMRecord.getAdrYYMMBean(adrRecord));
    // Field names of the contact layout. They are used to copy the other addresses by name, so
    // local_2, current and office must expose the same field names.
    String references[] = trans.contact.layout().fieldName();


    // One template is shared by every non-THA address. The loops overwrite all referenced fields,
    // and sequence and countryCode are set again each time.
    Record foreignAdrRecord = ForeignadrYYMMRecord.getRecord(ForeignadrYYMMBean.newInstance());
    foreignAdrRecord.set("applicationNo", appno);
    foreignAdrRecord.set("addressType", "I");
    foreignAdrRecord.set("sequence", "1");
    boolean f;
    int i;
    // The second address goes in as sequence 2. A countryCode of "THA" reuses adrRecord for the
    // local table; any other code goes to the foreign table with its countryCode kept.
    if (trans.local_2 != null) {

    if(trans.local_2.get("countryCode").compareTo("THA") == 0){
      for (i = 0; i < references.length; i++) {
        adrRecord.set(references[i], trans.local_2.get(references[i]));
      }
      adrRecord.set("sequence", "2");
      cunderwriteCenter.insertAdrYYMM(user, yymm, AdrYYMMRecord.getAdrYYMMBean(adrRecord));
    }else{
      for (i = 0; i < references.length; i++) {
        foreignAdrRecord.set(references[i], trans.local_2.get(references[i]));
      }
      foreignAdrRecord.set("sequence", "2");
      foreignAdrRecord.set("countryCode", trans.local_2.get("countryCode"));
      cunderwriteCenter.insertForeignadrYYMM(user, yymm, ForeignadrYYMMRecord.getForeignadrYYMMBean(foreignAdrRecord));
    }
    }
    // The current address follows the same local-or-foreign rule as sequence 3.
    if (trans.current != null) {
    if(trans.current.get("countryCode").compareTo("THA") == 0){
      for (i = 0; i < references.length; i++) {
        adrRecord.set(references[i], trans.current.get(references[i]));
      }
      adrRecord.set("sequence", "3");
      cunderwriteCenter.insertAdrYYMM(user, yymm, AdrYYMMRecord.getAdrYYMMBean(adrRecord));
    }else{
      for (i = 0; i < references.length; i++) {
        foreignAdrRecord.set(references[i], trans.current.get(references[i]));
      }
      foreignAdrRecord.set("sequence", "3");
      foreignAdrRecord.set("countryCode", trans.current.get("countryCode"));
      cunderwriteCenter.insertForeignadrYYMM(user, yymm, ForeignadrYYMMRecord.getForeignadrYYMMBean(foreignAdrRecord));
    }
    }

    // The office address follows the same rule as sequence 4, so sequences 1 to 4 always mean
    // contact, second, current and office.
    if (trans.office != null) {
    if(trans.office.get("countryCode").compareTo("THA") == 0){
      for (i = 0; i < references.length; i++) {
        adrRecord.set(references[i], trans.office.get(references[i]));
      }
      adrRecord.set("sequence", "4");
      cunderwriteCenter.insertAdrYYMM(user, yymm, AdrYYMMRecord.getAdrYYMMBean(adrRecord));
    }else{
      for (i = 0; i < references.length; i++) {
        foreignAdrRecord.set(references[i], trans.office.get(references[i]));
      }
      foreignAdrRecord.set("sequence", "4");
      foreignAdrRecord.set("countryCode", trans.office.get("countryCode"));
      cunderwriteCenter.insertForeignadrYYMM(user, yymm, ForeignadrYYMMRecord.getForeignadrYYMMBean(foreignAdrRecord));
    }
    }

    System.out.println("upd 6");
    //
    // Update Phone
    //
    String seq = "1";
    // Contact phones attach to address sequence 1, and phoneSeq advances with M.inc per row from
    // "1". Unlike the later phone lists, tContact is not null-checked.
    for (f = trans.tContact.first(); f; f = trans.tContact.next()) {
      Record telePhoneYYMM = trans.tContact.tempRecord();

      PhoneYYMMBean phoneYYMM = PhoneYYMMBean.newInstance();
      phoneYYMM.setApplicationNo(appno);
      phoneYYMM.setAddressType("I");
      phoneYYMM.setSequence("1");
      phoneYYMM.setType((String) telePhoneYYMM.get("type"));
      phoneYYMM.setPhoneSeq(seq);
      phoneYYMM.setPhoneNo((String) telePhoneYYMM.get("phoneNo"));
      phoneYYMM.setExtension((String) telePhoneYYMM.get("extension"));
      cunderwriteCenter.insertPhoneYYMM(user, yymm, phoneYYMM);

      seq = M.inc(seq);
    }

    String sqq = "1";
    System.out.println("upd 7");
    // Phones of the second address attach to sequence 2 and keep their own phoneSeq counter.
    if (trans.tLocal != null) {
      for (f = trans.tLocal.first(); f; f = trans.tLocal.next()) {
        Record telePhoneYYMM = trans.tLocal.tempRecord();

        PhoneYYMMBean phoneYYMM = PhoneYYMMBean.newInstance();
        phoneYYMM.setApplicationNo(appno);
        phoneYYMM.setAddressType("I");
        phoneYYMM.setSequence("2");
        phoneYYMM.setType((String) telePhoneYYMM.get("type"));
        phoneYYMM.setPhoneSeq(sqq);
        phoneYYMM.setPhoneNo((String) telePhoneYYMM.get("phoneNo"));
        phoneYYMM.setExtension((String) telePhoneYYMM.get("extension"));
        cunderwriteCenter.insertPhoneYYMM(user, yymm, phoneYYMM);

        sqq = M.inc(sqq);
      }
    }
    String ss3 = "1";
    System.out.println("inst ==== TelePhone=Current" + (trans.tCurrent == null));

    // A null tCurrent makes the first test false, so the loop body never runs and next is never
    // called.
    for (boolean f3 = (trans.tCurrent != null) ? trans.tCurrent.first() : false; f3; f3 = trans.tCurrent.next()) {
      System.out.println("---- IN PhoneCurrent ");
      Record telePhoneYYMM = trans.tCurrent.tempRecord();
      System.out.println("PhoneCurrent:" + telePhoneYYMM.get("phoneNo"));
      PhoneYYMMBean phoneYYMM = PhoneYYMMBean.newInstance();
      phoneYYMM.setApplicationNo(appno);
      phoneYYMM.setAddressType("I");
      phoneYYMM.setSequence("3");
      phoneYYMM.setType((String) telePhoneYYMM.get("type"));
      phoneYYMM.setPhoneSeq(ss3);
      phoneYYMM.setPhoneNo((String) telePhoneYYMM.get("phoneNo"));
      phoneYYMM.setExtension((String) telePhoneYYMM.get("extension"));
      cunderwriteCenter.insertPhoneYYMM(user, yymm, phoneYYMM);
      ss3 = M.inc(ss3);
    }
    // The counter is reset so office phones, under sequence 4, number again from "1".
    ss3 = "1";
    System.out.println("upd 7" + "==== TelePhone=Office==" + (trans.tOffice == null) + "======" + (trans.tOffice != null && trans.tOffice.first()));
    for (boolean f4 = (trans.tOffice != null) ? trans.tOffice.first() : false; f4; f4 = trans.tOffice.next()) {
      Record telePhoneYYMM = trans.tOffice.tempRecord();
      System.out.println("PhoneOffice:" + telePhoneYYMM.get("phoneNo"));
      PhoneYYMMBean phoneYYMM = PhoneYYMMBean.newInstance();
      phoneYYMM.setApplicationNo(appno);
      phoneYYMM.setAddressType("I");
      phoneYYMM.setSequence("4");
      phoneYYMM.setType((String) telePhoneYYMM.get("type"));
      phoneYYMM.setPhoneSeq(ss3);
      phoneYYMM.setPhoneNo((String) telePhoneYYMM.get("phoneNo"));
      phoneYYMM.setExtension((String) telePhoneYYMM.get("extension"));
      cunderwriteCenter.insertPhoneYYMM(user, yymm, phoneYYMM);
      ss3 = M.inc(ss3);
    }

    System.out.println("upd 8");
    // The first flag tests the person table layout, and the others test the beneficiary and payer
    // temp layouts. Together they decide whether idNo, birthDate and reserve are copied or
    // blanked.
    boolean flgInsertPerson = ClientApp.isNewPerson((PersonYYMMRecord.getRecord(PersonYYMMBean.newInstance())).layout());
    boolean isNewPersonB = ClientApp.isNewPerson((trans.tBnf.tempRecord()).layout());
    boolean isNewPersonP = ClientApp.isNewPerson((trans.tPayer.tempRecord()).layout());

    System.out.println("Person : InsertRgApplication : " + flgInsertPerson + " " + isNewPersonB + " " + isNewPersonP);
    seq = "1";
    // Each beneficiary gets one bnf row plus one person or organization row under the same seq,
    // and that shared seq is what links them.
    for (f = trans.tBnf.first(); f; f = trans.tBnf.next()) {

      Record beneYYMM = trans.tBnf.tempRecord();
      BnfYYMMBean beneficiaryYYMM = BnfYYMMBean.newInstance();
      beneficiaryYYMM.setApplicationNo(appno);
      beneficiaryYYMM.setSequence(seq);
      beneficiaryYYMM.setBnfType((String) beneYYMM.get("type"));
      beneficiaryYYMM.setRelationshipCode((String) beneYYMM.get("relationshipCode"));
      beneficiaryYYMM.setPercentShare((String) beneYYMM.get("percentShare"));
      cunderwriteCenter.insertBnfYYMM(user, yymm, beneficiaryYYMM);
      if (beneficiaryYYMM.getBnfType().compareTo("P") == 0) {
        PersonYYMMBean personYYMM = PersonYYMMBean.newInstance();
        personYYMM.setApplicationNo(appno);
        personYYMM.setType("B");
        personYYMM.setSequence(seq);
        personYYMM.setPreName((String) beneYYMM.get("preName"));
        personYYMM.setFirstName((String) beneYYMM.get("firstName"));
        personYYMM.setLastName((String) beneYYMM.get("lastName"));
        // If the person layout is new but the beneficiary layout is not, a blank citizen id and
        // "00000000" birth date are written. If the person layout is not new, those fields keep
        // the new bean's defaults.
        if (flgInsertPerson) {
          if (isNewPersonB) {
            personYYMM.setIdNo((String) beneYYMM.get("idNo"));
            personYYMM.setBirthDate((String) beneYYMM.get("birthDate"));
            personYYMM.setReserve((String) beneYYMM.get("reserve"));
          }
          else {
            personYYMM.setIdNo(CitizenID.BLANK_ID);
            personYYMM.setBirthDate("00000000");
          }
        }
        cunderwriteCenter.insertPersonYYMM(user, yymm, personYYMM);
      }
      else {
        // A beneficiary of any type other than "P" is stored as an organization with type "B".
        OrganizeYYMMBean organizeYYMM = OrganizeYYMMBean.newInstance();
        organizeYYMM.setApplicationNo(appno);
        organizeYYMM.setType("B");
        organizeYYMM.setSequence(seq);
        organizeYYMM.setOrganizationName((String) beneYYMM.get("organizationName"));
        cunderwriteCenter.insertOrganizeYYMM(user, yymm, organizeYYMM);
      }
      seq = M.inc(seq);
    }
    System.out.println("upd 9");
    //  Update Payer
    seq = "1";
    // Payers mirror the beneficiary logic with type "P" and their own seq counter from "1".
    for (f = trans.tPayer.first(); f; f = trans.tPayer.next()) {
      Record payeer_Yymm = trans.tPayer.tempRecord();
      PayerYYMMBean payerYYMM = PayerYYMMBean.newInstance();
      payerYYMM.setApplicationNo(appno);
      payerYYMM.setSequence(seq);
      payerYYMM.setPayerType((String) payeer_Yymm.get("type"));
      payerYYMM.setRelationshipCode((String) payeer_Yymm.get("relationshipCode"));
      payerYYMM.setPercentShare((String) payeer_Yymm.get("percentShare"));
      cunderwriteCenter.insertPayerYYMM(user, yymm, payerYYMM);

      if (payerYYMM.getPayerType().compareTo("P") == 0) {
        PersonYYMMBean payer = PersonYYMMBean.newInstance();
        payer.setApplicationNo(appno);
        payer.setType("P");
        payer.setSequence(seq);

        payer.setPreName((String) payeer_Yymm.get("preName"));
        payer.setFirstName((String) payeer_Yymm.get("firstName"));
        payer.setLastName((String) payeer_Yymm.get("lastName"));
        if (flgInsertPerson) {
          if (isNewPersonP) {
            payer.setIdNo((String) payeer_Yymm.get("idNo"));
            payer.setBirthDate((String) payeer_Yymm.get("birthDate"));
            payer.setReserve((String) payeer_Yymm.get("reserve"));
          }
          else {
            payer.setIdNo(CitizenID.BLANK_ID);
            payer.setBirthDate("00000000");
          }
        }
        cunderwriteCenter.insertPersonYYMM(user, yymm, payer);
      }
      else {
        OrganizeYYMMBean payer = OrganizeYYMMBean.newInstance();
        payer.setApplicationNo(appno);
        // Payer organisations are stored with type "P", the same type as payer persons, so they
        // stay apart from beneficiary organisations of type "B".
        payer.setType("P");
        payer.setSequence(seq);
        payer.setOrganizationName((String) payeer_Yymm.get("organizationName"));
        cunderwriteCenter.insertOrganizeYYMM(user, yymm, payer);
      }

      // A payer address is inserted only when the address text is non-blank after trimming, under
      // address type "P" and the payer's seq. A null address field would throw here.
      if (((String) payeer_Yymm.get("address")).trim().length() > 0) {
        AdrYYMMBean adrYYMM = AdrYYMMBean.newInstance();
        adrYYMM.setApplicationNo(appno);
        adrYYMM.setAddressType("P");
        adrYYMM.setSequence(seq);
        adrYYMM.setAddress((String) payeer_Yymm.get("address"));
        adrYYMM.setTumbon((String) payeer_Yymm.get("tumbon"));
        adrYYMM.setZipCode((String) payeer_Yymm.get("zipCode"));
            cunderwriteCenter.insertAdrYYMM(user, yymm, adrYYMM);
      }

      String sq = "1";

      // equal(seq) positions tPhone at the first phone of this payer, and the loop stops once
      // sequence changes. This relies on tPhone being ordered by sequence, and sq restarts at "1"
      // for each payer.
      for (boolean f1 = trans.tPhone.equal(seq); f1 && (trans.tPhone.get("sequence").compareTo(seq) == 0); f1 = trans.tPhone.next()) {
        Record telePhoneYYMM = trans.tPhone.tempRecord();
        PhoneYYMMBean phoneYYMM = PhoneYYMMBean.newInstance();
        phoneYYMM.setApplicationNo(appno);
        phoneYYMM.setAddressType("P");
        phoneYYMM.setSequence(seq);
        phoneYYMM.setType((String) telePhoneYYMM.get("type"));
        phoneYYMM.setPhoneSeq(sq);
        phoneYYMM.setPhoneNo((String) telePhoneYYMM.get("phoneNo"));
        phoneYYMM.setExtension((String) telePhoneYYMM.get("extension"));
        cunderwriteCenter.insertPhoneYYMM(user, yymm, phoneYYMM);
        sq = M.inc(sq);
      }
      seq = M.inc(seq);
    }

    System.out.println("upd 10");
    // Former names are numbered from "01", two digits, unlike the other counters that start at
    // "1".
    seq = "01";
    for (f = trans.tName.first(); f; f = trans.tName.next()) {
      Record former_Yymm = trans.tName.tempRecord();
      NameYYMMBean formerYYMM = NameYYMMBean.newInstance();
      formerYYMM.setApplicationNo(appno);
      formerYYMM.setSequence(seq);
      formerYYMM.setPreName((String) former_Yymm.get("preName"));
      formerYYMM.setFirstName((String) former_Yymm.get("firstName"));
      formerYYMM.setLastName((String) former_Yymm.get("lastName"));
      cunderwriteCenter.insertNameYYMM(user, yymm, formerYYMM);
      seq = M.inc(seq);
    }

    System.out.println("upd 11");
    // Dependents keep the sequence carried in their temp rows instead of a generated counter.
    for (f = trans.tDpd.first(); f; f = trans.tDpd.next()) {
      Record h_dpdYYMM = trans.tDpd.tempRecord();
      HdpdYYMMBean h_DpdYYMM = HdpdYYMMBean.newInstance();
      h_DpdYYMM.setApplicationNo(appno);
      h_DpdYYMM.setType((String) h_dpdYYMM.get("type"));
      h_DpdYYMM.setSequence((String) h_dpdYYMM.get("sequence"));
      h_DpdYYMM.setPreName((String) h_dpdYYMM.get("preName"));
      h_DpdYYMM.setFirstName((String) h_dpdYYMM.get("firstName"));
      h_DpdYYMM.setLastName((String) h_dpdYYMM.get("lastName"));
      h_DpdYYMM.setBirthDate((String) h_dpdYYMM.get("birthDate"));
      h_DpdYYMM.setAge((String) h_dpdYYMM.get("age"));
      h_DpdYYMM.setSex((String) h_dpdYYMM.get("sex"));
      h_DpdYYMM.setIdNo((String) h_dpdYYMM.get("idNo"));
      h_DpdYYMM.setCardType((String) h_dpdYYMM.get("cardType"));
      h_DpdYYMM.setStatus((String) h_dpdYYMM.get("status"));
      cunderwriteCenter.insertHdpdYYMM(user, yymm, h_DpdYYMM);
    }
    System.out.println("upd 12");
    // Only riders that RiderType.isLife rejects are written to the hrid table; life riders are
    // skipped.
    for (f = trans.tRider.first(); f; f = trans.tRider.next()) {
      Record premium_Rider_Yymm = trans.tRider.tempRecord();
      if (!RiderType.isLife((String) premium_Rider_Yymm.get("riderType"))) {
        HridYYMMBean hrid = HridYYMMBean.newInstance();

        hrid.setApplicationNo(appno);
        hrid.setRiderType((String) premium_Rider_Yymm.get("riderType"));
        hrid.setSum((String) premium_Rider_Yymm.get("sum"));
        hrid.setPremium((String) premium_Rider_Yymm.get("premium"));
        hrid.setStatus((String) premium_Rider_Yymm.get("status"));
        cunderwriteCenter.insertHridYYMM(user, yymm, hrid);
      }
    }

    System.out.println("upd 13 hkbn  " + yymm + "  " + (trans.hkbn == null));
    if (trans.hkbn != null) {
      System.out.println("appno=" + appno);
      System.out.println("name=" + trans.hkbn.get("firstName") + " " + trans.hkbn.get("lastName") + " " + trans.hkbn.get("age"));
      // A row is inserted only when first and last names are non-blank and age is not all '0' by
      // M.itis. parentClass is always "N".
      if (trans.hkbn.get("firstName").trim().length() > 0 &&
          trans.hkbn.get("lastName").trim().length() > 0 &&
          !M.itis(trans.hkbn.get("age"), '0')) {
        HkbnYYMMBean hkb = HkbnYYMMBean.newInstance();
        hkb.setApplicationNo(appno);
        hkb.setPreName(trans.hkbn.get("preName"));
        hkb.setFirstName(trans.hkbn.get("firstName"));
        hkb.setLastName(trans.hkbn.get("lastName"));
        hkb.setSex(trans.hkbn.get("sex"));
        hkb.setBirthDate(trans.hkbn.get("birthDate"));
        hkb.setAge(trans.hkbn.get("age"));
        hkb.setParentClass("N");
        hkb.setIdNo(trans.hkbn.get("idNo"));
        hkb.setCardType(trans.hkbn.get("cardType"));
        System.out.println("insert hk");
        cunderwriteCenter.insertHkbnYYMM(user, yymm, hkb);
      }
    }

    // At most one family-policy row is written, always with sequence "1" and relationship code
    // "04".
    if (trans.family != null) {
      FamilypolicyYYMMBean f_pol = FamilypolicyYYMMBean.newInstance();
      f_pol.setApplicationNo(appno);
      f_pol.setSequence("1");
      f_pol.setPreName(trans.family.get("preName"));
      f_pol.setFirstName(trans.family.get("firstName"));
      f_pol.setLastName(trans.family.get("lastName"));
      f_pol.setIdNo(trans.family.get("idNo"));
      f_pol.setRelationshipCode("04");
      cunderwriteCenter.insertFamilypolicyYYMM(user, yymm, f_pol);
    }

    for (f = trans.tHiv.first(); f; f = trans.tHiv.next()) {
      Record hivYYMM = trans.tHiv.tempRecord();
      HivYYMMBean hiv = HivYYMMBean.newInstance();
      hiv.setApplicationNo(appno);
      hiv.setRelation(hivYYMM.get("relation"));
      hiv.setMarriageStatus(hivYYMM.get("marriageStatus"));
      hiv.setCheckFrom(hivYYMM.get("checkFrom"));
      hiv.setResult(hivYYMM.get("result"));
      hiv.setCollectPlace(hivYYMM.get("collectPlace"));
      hiv.setCollectProvince(hivYYMM.get("collectProvince"));
      hiv.setCollectDate(hivYYMM.get("collectDate"));
      hiv.setCheckPlace(hivYYMM.get("checkPlace"));
      hiv.setCheckProvince(hivYYMM.get("checkProvince"));
      hiv.setCheckDate(hivYYMM.get("checkDate"));
      hiv.setOccCode(hivYYMM.get("occCode"));
      hiv.setLocalProvince(hivYYMM.get("localProvince"));
      cunderwriteCenter.insertHivYYMM(user, yymm, hiv);
      // A mother row is added for each HIV row whose relation equals UNW.HIV_MOTHER, and
      // trans.mother must then be non-null.
      if (hivYYMM.get("relation").compareTo(UNW.HIV_MOTHER) == 0) {
        MotherYYMMBean m_yymm = MotherYYMMBean.newInstance();
        m_yymm.setApplicationNo(appno);
        m_yymm.setFirstName(trans.mother.get("firstName"));
        m_yymm.setLastName(trans.mother.get("lastName"));
        m_yymm.setIdNo(trans.mother.get("idNo"));
        m_yymm.setAge(trans.mother.get("age"));
        cunderwriteCenter.insertMotherYYMM(user, yymm, m_yymm);
      }

      // Result "1" also adds an hivpositive row keyed by the HIV row's idNo, with yymm stored as a
      // field instead of selecting the table.
      if (hiv.getResult().compareTo("1") == 0) {
        HivpositiveBean hp = HivpositiveBean.newInstance();
        hp.setIdNo(hivYYMM.get("idNo"));
        hp.setYymm(yymm);
        hp.setApplicationNo(appno);
        cunderwriteCenter.insertHivpositive(user, hp);
      }
    }

    System.out.println("ins hpay");
    // Exactly one payment row is written per call. Cheque details are filled only when the appln
    // paymentType is "3".
    HpayYYMMBean hpay = HpayYYMMBean.newInstance();
    hpay.setApplicationNo(appno);
    hpay.setCashierName(trans.app.get("cashierName"));
    if (appn.get("paymentType").compareTo("3") == 0) {
      hpay.setChequeNo(trans.app.get("chequeNo"));
      hpay.setBankName(trans.app.get("bankName"));
      hpay.setBankBranch(trans.app.get("bankBranch"));
      hpay.setChequeAccount(trans.app.get("chequeAccount"));
      hpay.setChequeDate(trans.app.get("chequeDate"));
    }
    cunderwriteCenter.insertHpayYYMM(user, yymm, hpay);
    System.out.println("ins hpay ok " + (trans.comment == null) + " " + yymm);
    // A region-approval row exists only when the transactions carried a comment.
    if (trans.comment != null) {
      Region_approveYYMMBean ra = Region_approveYYMMBean.newInstance();
      ra.setApplicationNo(appno);
      ra.setComment(trans.comment);
      cunderwriteCenter.insertRegion_approveYYMM(user, yymm, ra);
    }

    if (trans.fatca != null) {
      // A FATCA record is inserted only when none exists yet with the same referenceNo. An
      // existing one is left unchanged and only logged.
      FatcaBean fatcaBean = new ComplianceData().getFatcaByReferenceNo(user, trans.fatca.get("referenceNo"));
      if (fatcaBean == null) {
        fatcaBean = FatcaBean.newInstance();
        fatcaBean.setAnswer(trans.fatca.get("answer"));
        fatcaBean.setStatus(trans.fatca.get("status"));
        fatcaBean.setIdNo(trans.fatca.get("idNo"));
        fatcaBean.setYymm(yymm);
        fatcaBean.setApplicationNo(appno);
        fatcaBean.setReceiveDate(trans.fatca.get("receiveDate"));
        fatcaBean.setReferenceNo(trans.fatca.get("referenceNo"));
        fatcaBean.setReceiveDate(trans.fatca.get("receiveDate"));
        this.compData.insertFatca(user, fatcaBean);
      }
      System.out.println("B---In InsertRgApplication===Answer:" + fatcaBean.getAnswer());
    }

    //เพิ่มส่วนสูง น้ำหนัก
    Record appinfoRecord = cunderwriteCenter.getAppinfoYYMMRecordByApplicationNo(user, yymm, appno);
    // An existing appinfo row has its weight and height overwritten, with a second bean from the
    // same record kept as the old image.
    if (appinfoRecord != null){
      AppinfoYYMMBean newRecord = AppinfoYYMMRecord.getAppinfoYYMMBean(appinfoRecord);
      AppinfoYYMMBean oldRecord = AppinfoYYMMRecord.getAppinfoYYMMBean(appinfoRecord);
      newRecord.setWeight(trans.app.get("weight"));
      newRecord.setHeight(trans.app.get("height"));
      cunderwriteCenter.updateAppinfoYYMM(user, yymm, newRecord, oldRecord);
    }else{
      // Without an existing row, one is inserted only when weight or height compares above "0" by
      // M.cmps, so zero values create nothing.
      if ((M.cmps(trans.app.get("weight"), "0") > 0) || (M.cmps(trans.app.get("height"), "0") > 0)) {
        AppinfoYYMMBean newRecord = AppinfoYYMMBean.newInstance();
        newRecord.setApplicationNo(appno);
        newRecord.setWeight(trans.app.get("weight"));
        newRecord.setHeight(trans.app.get("height"));
        cunderwriteCenter.insertAppinfoYYMM(user, yymm, newRecord);
      }
    }

    System.out.println("before call insertCheckQueue "+trans.app.get("planCode"));
  // Plan "BI04" never enters the check queue; every other plan is queued with the agent, source,
  // appno and yymm.
  if (trans.app.get("planCode").compareTo("BI04")!=0)
   insertCheckQueue(agentId, source, appno, yymm);

    // The caller gets the month key under which all YYMM rows for this application were written.
    return (yymm);
  }

  /**
   * Copies every default field of the XTempList's current row by name into a fresh dsubmit record,
   * so the list's field names must match the dsubmit layout.
   */
  private Record getDsubmitRecord(XTempList refList) throws Exception {
    ArrayList<String> fieldList = refList.getDefaultFields();
    Record refRec = DsubmitRecord.getRecord(DsubmitBean.newInstance());
    for (String field : fieldList) {
      refRec.set(field, refList.get(field));
    }
    return (refRec);
  }

  /**
   * The isMain argument is the source flag from result, passed on as a one-character string.
   */
  public void insertCheckQueue(String agent, char isMain, String application, String yymm) throws Exception {
    System.out.println("before insq "+agent +" " +application +yymm);
    InsertCheckQueue checkQueue = new InsertCheckQueue();
    checkQueue.insertCheckQueue(agent, String.valueOf(isMain), application,yymm);
    System.out.println("finish update checkqueue");
  }
}
