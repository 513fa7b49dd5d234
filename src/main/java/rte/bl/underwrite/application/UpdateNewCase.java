/*
 * Copies one underwriting application into the branch new-business files under a temporary policy
 * number. The source rows come from per-case files in cunderwrite, whose names end in caseNo, and
 * the targets are the shared cbranch files. Application numbers starting with WAP or PHO count as
 * new cases: a temporary policy number is allocated, an nbapplication row is inserted and a
 * matchapp row is added at the end. Other applications update the nbapplication row named by
 * appln's tempPolicyNo. Each child file is emptied for the policy by clearFile and then refilled
 * from the rows whose applicationNo matches.
 */
package rte.bl.underwrite.application;

import insure.PlanType;
import insure.RiderType;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.branch.newcase.NCR;

import utility.address.AddressCode;
import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.ExtraPrm;
import utility.underwrite.RmainExtra;
import utility.underwrite.RriderExtra;

public class UpdateNewCase extends Mrte {
   /**
    * main runs the job locally (setRemote(false)) and passes the command-line arguments straight
    * to result.
    */
   public static void main(String[] argv) throws Exception {
      PublicRte.setRemote(false);
      new UpdateNewCase().result(argv);
   }
   /**
    * result reads argv[0] and argv[1] without checking the length, so callers must pass at least
    * the case number and the application number.
    */
   public boolean paramOK(Object param) {
      return CheckParam.checkStringArray(param, 0);
   }
   /**
    * argv holds caseNo and applicationNo, then an optional branch and an optional userID. The
    * method works only through its writes to the files and returns null.
    */
   public Object result(Object param) throws Exception {
      String[] argv = (String[])param;
      String caseNo = argv[0];
      String applicationNo = argv[1];
      System.out.println("open "+caseNo);
      // The case number picks the per-case file: caseNo "6501" opens "appln6501" in cunderwrite.
      // The same value is stored as yymm for new cases.
      Mrecord appln = CFile.opens("cunderwrite", "appln"+caseNo);
      // equal both checks that the application exists and positions appln on its row, which every
      // later appln.get reads. A miss ends the run with code 9 before anything is written.
      if (!appln.equal(applicationNo)) exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00e0\u00c5\u00a2\u00a4\u00d3\u00a2\u00cd\u00b9\u00d5\u00e9\u00e3\u00b9\u00e1\u00bf\u00e9\u00c1 appln"),9);
      // The recorder branch defaults to the application's own branch, and the user ID defaults to
      // a 7-long M.clears('0', 7) value.
      String branch = argv.length > 2 ? argv[2] : appln.get("branch");
      String userID = argv.length > 3 ? argv[3] : M.clears('0', 7);
      System.out.println("open1");
      Mrecord nbapplication = CFile.opens("cbranch", "nbapplication");
      Mrecord matchapp = CFile.opens("cunderwrite", "matchapp");
      System.out.println("open2");
      boolean newB2L = false;
      // The system date is used as recordDate for new cases. The policyNo given to it here is
      // replaced in both branches below.
      String applicationDate = DateInfo.sysDate();
      String policyNo = applicationDate;
      if (applicationNo.startsWith("WAP")||applicationNo.startsWith("PHO")) {
         // new case: refuse if already matched, then allocate a temporary policy number
         newB2L = true;
         matchapp.start(1);
         // A new application already present in matchapp ends the run with code 9 before any
         // temporary number is allocated.
         if (matchapp.equal(applicationNo)) exit(M.stou("\u00c1\u00d5\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00e1\u00c5\u00e9\u00c7"),9);
         // Industrial plans get type "I" and all other plans get "O". The new temporary number is
         // drawn for the owner branch, not for the recorder branch.
         String type = PlanType.isIndustrialPlan(appln.get("planCode")) ? "I" : "O";
         policyNo = NCR.newTempPolicy(appln.get("branch"), type);
      } else {
         // For an existing case, nbapplication must already hold the application's temporary
         // policy number. This lookup also positions the row that update() rewrites further down.
         if (!nbapplication.equal(appln.get("tempPolicyNo")))
            exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00aa\u00d1\u00e8\u00c7\u00a4\u00c3\u00d2\u00c7\u00e3\u00b9 nbapplication"),9);
         nbapplication.get("recordDate");
         policyNo = nbapplication.get("tempPolicyNo");
      }
      System.out.println("open underwrite");
      Mrecord adr = CFile.opens("cunderwrite", "adr"+caseNo);
      Mrecord phone = CFile.opens("cunderwrite", "phone"+caseNo);
      Mrecord bnf = CFile.opens("cunderwrite", "bnf"+caseNo);
      Mrecord payer = CFile.opens("cunderwrite", "payer"+caseNo);
      Mrecord person = CFile.opens("cunderwrite", "person"+caseNo);
      Mrecord organize = CFile.opens("cunderwrite", "organize"+caseNo);
      Mrecord hdpd = CFile.opens("cunderwrite", "hdpd"+caseNo);
      Mrecord hkbn = CFile.opens("cunderwrite", "hkbn"+caseNo);
      Mrecord imp = CFile.opens("cunderwrite", "imp"+caseNo);
      Mrecord name = CFile.opens("cunderwrite", "name"+caseNo);
      Mrecord extra = CFile.opens("cunderwrite", "extra"+caseNo);
      Mrecord hrid = CFile.opens("cunderwrite", "hrid"+caseNo);
      System.out.println("open branch");
      Mrecord nbinsured = CFile.opens("cbranch", "nbinsured");
      Mrecord nbaddress = CFile.opens("cbranch", "nbaddress");
      Mrecord nbtelephone = CFile.opens("cbranch", "nbtelephone");
      Mrecord nbbeneficiary = CFile.opens("cbranch", "nbbeneficiary");
      Mrecord nbpayer = CFile.opens("cbranch", "nbpayer");
      Mrecord nbperson = CFile.opens("cbranch", "nbperson");
      Mrecord nborganization = CFile.opens("cbranch", "nborganization");
      Mrecord nbdependent = CFile.opens("cbranch", "nbdependent");
      Mrecord nbguardian = CFile.opens("cbranch", "nbguardian");
      Mrecord nbpreviousname = CFile.opens("cbranch", "nbpreviousname");
      Mrecord nbrider = CFile.opens("cbranch", "nbrider");
      Mrecord nbimpairment = CFile.opens("cbranch", "nbimpairment");
      // These fields are refreshed for both new and existing cases. Fields set only inside the
      // newB2L branch are left unchanged on existing rows.
      nbapplication.set("cardType", appln.get("cardType"));
      nbapplication.set("effectiveDate", appln.get("effectiveDate"));
      nbapplication.set("mode", appln.get("mode"));
      nbapplication.set("occupationType", appln.get("occupationType"));
      nbapplication.set("occupationCode", appln.get("occCode"));
      nbapplication.set("class", appln.get("class"));
      nbapplication.set("medical", appln.get("medical"));
      // The medical code is copied first and then mapped: "A" becomes "N" and "B" becomes "M". Any
      // other code stays as copied.
      if (appln.get("medical").compareTo("A")==0)
         nbapplication.set("medical", "N");
      else if (appln.get("medical").compareTo("B")==0)
         nbapplication.set("medical", "M");
      nbapplication.set("hivFlag", appln.get("hivFlag"));
      nbapplication.set("firstPay", appln.get("firstPay"));
      nbapplication.set("totalPremium", appln.get("totalPrem"));
      nbapplication.set("licenseNo", appln.get("licenseNo"));
      nbapplication.set("salesName", appln.get("saleName"));
      nbapplication.set("planCode", appln.get("planCode"));
      // planPA is stored at length 1 through M.setlen.
      nbapplication.set("planPA", M.setlen(appln.get("planPA"), 1));
      // A new case is inserted with status "N", submit type "B", benefit rate "100" and
      // zero-filled placeholders for the real policy number, policy date, pay date and sales IDs.
      if (newB2L) {
         nbapplication.set("tempPolicyNo", policyNo);
         nbapplication.set("tempRpNo", M.clears('0',12));
         nbapplication.set("caseOwnerBranch", appln.get("branch"));
         nbapplication.set("recorderBranch", branch);
         nbapplication.set("applicationStatus", "N");
         nbapplication.set("submitType", "B");
         nbapplication.set("recordDate", applicationDate);
         nbapplication.set("payDate", M.clears('0', 8));
         nbapplication.set("approveLocation", "H");
         nbapplication.set("originSalesID", M.clears('0',10));
         nbapplication.set("salesID", M.clears('0',10));
         nbapplication.set("policyNo", M.clears('0',8));
         nbapplication.set("policyDate", M.clears('0',8));
         nbapplication.set("userID", userID);
         nbapplication.set("benefitRate","100");
         nbapplication.set("yymm", caseNo);
         nbapplication.set("applicationNo", applicationNo);
         nbapplication.set("tabianLapseFlag", "N");
         nbapplication.set("document", "");
         nbapplication.insert();
      } else {
         // An existing case only takes the policy number and policy date from appln before the
         // positioned row is updated.
         nbapplication.set("policyNo", appln.get("policyNo"));
         nbapplication.set("policyDate", appln.get("policyDate"));
         nbapplication.update();
      }
      // The insured row is updated if one exists for the policy and inserted with its key
      // otherwise. The same seven fields are copied in both cases.
      if (nbinsured.equal(policyNo)) {
         nbinsured.set("preName", appln.get("preName"));
         nbinsured.set("firstName", appln.get("firstName"));
         nbinsured.set("lastName", appln.get("lastName"));
         nbinsured.set("birthDate", appln.get("birthDate"));
         nbinsured.set("age", appln.get("insureAge"));
         nbinsured.set("idNo", appln.get("idNo"));
         nbinsured.set("sex", appln.get("sex"));
         nbinsured.update();
      } else {
         nbinsured.set("tempPolicyNo", policyNo);
         nbinsured.set("preName", appln.get("preName"));
         nbinsured.set("firstName", appln.get("firstName"));
         nbinsured.set("lastName", appln.get("lastName"));
         nbinsured.set("birthDate", appln.get("birthDate"));
         nbinsured.set("age", appln.get("insureAge"));
         nbinsured.set("idNo", appln.get("idNo"));
         nbinsured.set("sex", appln.get("sex"));
         nbinsured.insert();
      }
      String premium = "0";
      // Extra premium is worked out only for class "S" applications that have at least one extra
      // row. Those rows are keyed by applicationNo plus a rider type, so great finds the first one
      // past the bare applicationNo, and the applicationNo comparison confirms it belongs to this
      // application.
      boolean checkExtra = appln.get("class").compareTo("S")==0 && extra.great(applicationNo)
                     && extra.get("applicationNo").compareTo(applicationNo)==0;
      // These defaults reach RmainExtra when no guardian row exists (sex "M", age "0") or no
      // dependent with status "N" exists ("N" flags).
      String spouseSex = "M";
      String spouseAge = "0";
      String existSA = "N";
      String existCH = "N";
      // lifeSum stays "0" for PA plans, because it is set only inside the life-rider branch, and
      // that value is passed to every calExtra call.
      String lifeSum = "0";
         // Only the row found by equal is deleted before the guardian is reinserted from hkbn, so
         // at most one guardian row is written per run.
         if (nbguardian.equal(policyNo))
            nbguardian.delete();
         if (hkbn.equal(applicationNo)) {
            nbguardian.set(' ');
            nbguardian.set("tempPolicyNo", policyNo);
            nbguardian.set("preName", hkbn.get("preName"));
            nbguardian.set("firstName", hkbn.get("firstName"));
            nbguardian.set("lastName", hkbn.get("lastName"));
            nbguardian.set("birthDate", hkbn.get("birthDate"));
            nbguardian.set("idNo", hkbn.get("idNo"));
            nbguardian.set("sex", hkbn.get("sex"));
            nbguardian.set("age", hkbn.get("age"));
            nbguardian.set("guardianClass", hkbn.get("parentClass"));
            // The guardian's sex and age are kept as the kbSex and kbAge inputs for the
            // extra-premium calculation.
            spouseSex = hkbn.get("sex");
            spouseAge = hkbn.get("age");
            nbguardian.insert();
         }
      clearFile(nbdependent, policyNo);
      // equalGreat positions on the first row at or after applicationNo. The loop ends when next()
      // reports the end of the file or when a row for another application is reached.
      boolean more = hdpd.equalGreat(applicationNo);
      while (more && hdpd.get("applicationNo").compareTo(applicationNo)==0) {
         nbdependent.set(' ');
         nbdependent.set("tempPolicyNo", policyNo);
         nbdependent.set("type", hdpd.get("type"));
         nbdependent.set("sequence", hdpd.get("sequence"));
         nbdependent.set("preName", hdpd.get("preName"));
         nbdependent.set("firstName", hdpd.get("firstName"));
         nbdependent.set("lastName", hdpd.get("lastName"));
         nbdependent.set("sex", hdpd.get("sex"));
         nbdependent.set("idNo", hdpd.get("idNo"));
         nbdependent.set("birthDate", hdpd.get("birthDate"));
         nbdependent.set("age", hdpd.get("age"));
         nbdependent.set("cardType", hdpd.get("cardType"));
         nbdependent.set("status", hdpd.get("status"));
         nbdependent.insert();
         // Only dependents with status "N" set the flags. Type "S" sets existSA and any other type
         // sets existCH, so one active child row sets existCH to "Y".
         if (hdpd.get("status").compareTo("N")==0) {
            if (hdpd.get("type").compareTo("S")==0)
               existSA = "Y";
            else
               existCH = "Y";
         }
         more = hdpd.next();
      }
      ExtraPrm extraPrm = null;
      // extraPrm is built only when checkExtra holds. The calExtra calls below run only when it
      // was built and a matching extra row exists, and they use this object.
      if (checkExtra) {
         // This runs after the guardian and dependent loops, so kbAge, kbSex, spouse and child
         // hold their final values.
         RmainExtra mainExtra = new RmainExtra();
         mainExtra.set("planCode", appln.get("planCode"));
         mainExtra.set("age", appln.get("insureAge"));
         mainExtra.set("sex", appln.get("sex"));
         mainExtra.set("kbAge", spouseAge);
         mainExtra.set("kbSex", spouseSex);
         mainExtra.set("effectiveDate", appln.get("effectiveDate"));
         mainExtra.set("occupation", appln.get("occupationType"));
         mainExtra.set("mode", appln.get("mode"));
         mainExtra.set("spouse", existSA);
         mainExtra.set("child",existCH);
         extraPrm = new ExtraPrm(mainExtra);
      }
      clearFile(nbrider, policyNo);
      // the basic life coverage is written as a rider, except for PA plans
      if (!PlanType.isPAPlan(appln.get("planCode"))) {
         // premium is a running total. It starts at the life premium, then each rider's premium
         // and matched extraPremium is added before that rider's calExtra call. For example, life
         // premium 1000 with extra 50 passes 1050.
         premium=appln.get("lifePremium");
         lifeSum=appln.get("lifeSum");
         nbrider.set('0');
         nbrider.set("tempPolicyNo",policyNo);
         nbrider.set("contract", RiderType.LIFE);
         nbrider.set("sum", appln.get("lifeSum"));
         nbrider.set("premium", appln.get("lifePremium"));
         nbrider.set("status",appln.get("class"));
         if (extraPrm != null && extra.equal(applicationNo + RiderType.LIFE)) {
            premium = M.addnum(premium, extra.get("extraPremium"));
            RriderExtra riderExtra = new RriderExtra();
            riderExtra.set('0');
            riderExtra.set("riderType", RiderType.LIFE);
            riderExtra.set("sum", appln.get("lifeSum"));
            riderExtra.set("premium", appln.get("lifePremium"));
            riderExtra.set("payYear", appln.get("payYear"));
            riderExtra.set("EUYear", extra.get("year"));
            riderExtra.set("EM", extra.get("EmRate"));
            riderExtra.set("EU", extra.get("EpUnderwrt"));
            extraPrm.calExtra(riderExtra, premium, lifeSum);
            // The EM and EU results of calExtra are stored at length 8 on the rider row.
            nbrider.set("extraEM", M.setlen(riderExtra.get("EMPrm"),8));
            nbrider.set("extraEU", M.setlen(riderExtra.get("EUPrm"),8));
         }
         nbrider.insert();
      }
      // the Kb rider is held back and written after all other riders
      Record k = null;
      more = hrid.equalGreat(applicationNo);
      while (more && hrid.get("applicationNo").compareTo(applicationNo)==0) {
         // When several Kb rows exist, k holds a copy of the last one read. The copy keeps its
         // values after hrid moves on.
         if (RiderType.isKb(hrid.get("riderType")))
            k = hrid.copy();
         else {
            // A rider premium of 200 after the 1050 life total gives 1250, and any matched
            // extraPremium is added on top before calExtra.
            premium = M.addnum(premium, hrid.get("premium"));
            nbrider.set('0');
            nbrider.set("tempPolicyNo",policyNo);
            nbrider.set("contract",hrid.get("riderType"));
            nbrider.set("sum", hrid.get("sum"));
            nbrider.set("premium", hrid.get("premium"));
            nbrider.set("status",hrid.get("status"));
            if (extraPrm != null && extra.equal(applicationNo + hrid.get("riderType"))) {
               premium = M.addnum(premium, extra.get("extraPremium"));
               RriderExtra riderExtra = new RriderExtra();
               riderExtra.set('0');
               riderExtra.set("riderType", hrid.get("riderType"));
               riderExtra.set("sum", hrid.get("sum"));
               riderExtra.set("premium", hrid.get("premium"));
               // Riders pass payYear "00", while the life rider uses the application's payYear.
               riderExtra.set("payYear", "00");
               riderExtra.set("EUYear", extra.get("year"));
               riderExtra.set("EM", extra.get("EmRate"));
               riderExtra.set("EU", extra.get("EpUnderwrt"));
               extraPrm.calExtra(riderExtra, premium, lifeSum);
               nbrider.set("extraEM", M.setlen(riderExtra.get("EMPrm"),8));
               nbrider.set("extraEU", M.setlen(riderExtra.get("EUPrm"),8));
            }
            nbrider.insert();
         }
         more = hrid.next();
      }
      if (k != null) {
         nbrider.set('0');
         nbrider.set("tempPolicyNo",policyNo);
         nbrider.set("contract",k.get("riderType"));
         nbrider.set("sum", k.get("sum"));
         nbrider.set("premium", k.get("premium"));
         nbrider.set("status",k.get("status"));
         // The Kb rider's own premium and extraPremium are not added to premium, so its calExtra
         // receives the total built from all the other riders.
         if (extraPrm != null && extra.equal(applicationNo + k.get("riderType"))) {
            RriderExtra riderExtra = new RriderExtra();
            riderExtra.set('0');
            riderExtra.set("riderType", k.get("riderType"));
            riderExtra.set("sum", k.get("sum"));
            riderExtra.set("premium", k.get("premium"));
            riderExtra.set("payYear", "00");
            riderExtra.set("EUYear", extra.get("year"));
            riderExtra.set("EM", extra.get("EmRate"));
            riderExtra.set("EU", extra.get("EpUnderwrt"));
            extraPrm.calExtra(riderExtra, premium, lifeSum);
            nbrider.set("extraEM", M.setlen(riderExtra.get("EMPrm"),8));
            nbrider.set("extraEU", M.setlen(riderExtra.get("EUPrm"),8));
         }
         nbrider.insert();
      }
      clearFile(nbaddress, policyNo);
      more = adr.equalGreat(applicationNo);
      while (more && adr.get("applicationNo").compareTo(applicationNo)==0) {
         nbaddress.set(' ');
         nbaddress.set("tempPolicyNo", policyNo);
         nbaddress.set("addressType", adr.get("addressType"));
         nbaddress.set("sequence", adr.get("sequence"));
         nbaddress.set("address", adr.get("address"));
         nbaddress.set("tumbon", adr.get("tumbon"));
         nbaddress.set("zipCode", adr.get("zipCode"));
         nbaddress.insert();
         // Only type "I" addresses feed nbapplication. The province found from the tumbon goes
         // into "province" plus the sequence, so sequence "1" writes province1 and also province2.
         if (adr.get("addressType").compareTo("I")==0) {
            String provinceField = "province"+adr.get("sequence");
            String value = AddressCode.tambonToProvince(adr.get("tumbon"));
            // nbapplication is found again by policyNo on each address. If no row is found, the
            // province is skipped for that address.
            if (nbapplication.equal(policyNo)) {
               nbapplication.set(provinceField, value);
               if (adr.get("sequence").compareTo("1")==0)
                  nbapplication.set("province2", value);
               nbapplication.update();
            }
         }
         more = adr.next();
      }
      clearFile(nbtelephone, policyNo);
      more = phone.equalGreat(applicationNo);
      while (more && phone.get("applicationNo").compareTo(applicationNo)==0) {
         nbtelephone.set(' ');
         nbtelephone.set("tempPolicyNo", policyNo);
         nbtelephone.set("addressType", phone.get("addressType"));
         nbtelephone.set("sequence", phone.get("sequence"));
         // The phone's "type" field is stored as phoneType. The other fields keep their names.
         nbtelephone.set("phoneType", phone.get("type"));
         nbtelephone.set("phoneSeq", phone.get("phoneSeq"));
         nbtelephone.set("phoneNo", phone.get("phoneNo"));
         nbtelephone.set("extension", phone.get("extension"));
         nbtelephone.insert();
         more = phone.next();
      }
      clearFile(nbbeneficiary, policyNo);
      more = bnf.equalGreat(applicationNo);
      while (more && bnf.get("applicationNo").compareTo(applicationNo)==0) {
         nbbeneficiary.set(' ');
         nbbeneficiary.set("tempPolicyNo", policyNo);
         nbbeneficiary.set("sequence", bnf.get("sequence"));
         // The beneficiary's bnfType is stored as personFlag, in the same way the payer's
         // payerType is below.
         nbbeneficiary.set("personFlag", bnf.get("bnfType"));
         nbbeneficiary.set("relationshipCode", bnf.get("relationshipCode"));
         nbbeneficiary.set("percentShare", bnf.get("percentShare"));
         nbbeneficiary.insert();
         more = bnf.next();
      }
      clearFile(nbpayer, policyNo);
      more = payer.equalGreat(applicationNo);
      while (more && payer.get("applicationNo").compareTo(applicationNo)==0) {
         nbpayer.set(' ');
         nbpayer.set("tempPolicyNo", policyNo);
         nbpayer.set("sequence", payer.get("sequence"));
         nbpayer.set("personFlag", payer.get("payerType"));
         nbpayer.set("relationshipCode", payer.get("relationshipCode"));
         nbpayer.set("percentShare", payer.get("percentShare"));
         nbpayer.insert();
         more = payer.next();
      }
      clearFile(nbperson, policyNo);
      more = person.equalGreat(applicationNo);
      while (more && person.get("applicationNo").compareTo(applicationNo)==0) {
         nbperson.set(' ');
         nbperson.set("tempPolicyNo", policyNo);
         nbperson.set("type", person.get("type"));
         nbperson.set("sequence", person.get("sequence"));
         nbperson.set("preName", person.get("preName"));
         nbperson.set("firstName", person.get("firstName"));
         nbperson.set("lastName", person.get("lastName"));
         nbperson.insert();
         more = person.next();
      }
      clearFile(nborganization, policyNo);
      more = organize.equalGreat(applicationNo);
      while (more && organize.get("applicationNo").compareTo(applicationNo)==0) {
         nborganization.set(' ');
         nborganization.set("tempPolicyNo", policyNo);
         nborganization.set("type", organize.get("type"));
         nborganization.set("sequence", organize.get("sequence"));
         nborganization.set("organizationName", organize.get("organizationName"));
         nborganization.insert();
         more = organize.next();
      }
      clearFile(nbimpairment, policyNo);
      more = imp.equalGreat(applicationNo);
      while (more && imp.get("applicationNo").compareTo(applicationNo)==0) {
         nbimpairment.set(' ');
         nbimpairment.set("tempPolicyNo", policyNo);
         nbimpairment.set("riderSequence", imp.get("riderSequence"));
         nbimpairment.set("messageLine1", imp.get("messageLine1"));
         nbimpairment.set("messageLine2", imp.get("messageLine2"));
         nbimpairment.set("messageLine3", imp.get("messageLine3"));
         nbimpairment.insert();
         more = imp.next();
      }
      clearFile(nbpreviousname, policyNo);
      more = name.equalGreat(applicationNo);
      while (more && name.get("applicationNo").compareTo(applicationNo)==0) {
         nbpreviousname.set(' ');
         nbpreviousname.set("tempPolicyNo", policyNo);
         // Every previous name is recorded with personType "I", whatever the source row holds.
         nbpreviousname.set("personType", "I");
         nbpreviousname.set("preName", name.get("preName"));
         nbpreviousname.set("firstName", name.get("firstName"));
         nbpreviousname.set("lastName", name.get("lastName"));
         nbpreviousname.insert();
         more = name.next();
      }
      // The match row is written last: it links the new temporary policy number, stored as
      // applicationNo, to the incoming application number, stored as unpaidApplicationNo. A run
      // that exits earlier leaves no match row.
      if (newB2L) {
         matchapp.set(' ');
         matchapp.set("applicationNo", policyNo);
         matchapp.set("unpaidApplicationNo", applicationNo);
         matchapp.insert();
      }
      return null;
   }
   // removes every record of the given temporary policy number
   private void clearFile(Mrecord file, String policyNo) {
      // The file name is printed before each clearing as a progress trace.
      System.out.println(file.name());
      // Each pass seeks again with equalGreat and deletes the first row at or after policyNo while
      // its tempPolicyNo still matches. An empty file or a first row for another policy deletes
      // nothing.
      while (file.equalGreat(policyNo) && file.get("tempPolicyNo").compareTo(policyNo)==0) {
         file.delete();
      }
   }
}
