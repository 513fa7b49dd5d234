/*
 * Validates and removes a newly issued OIC policy, driven by a Vector request. result dispatches
 * on the first parameter, either to a search that checks the case and returns the details to
 * display, or to a delete. The delete runs the same search first, so both paths share one set of
 * preconditions, and a failed check throws before any row is removed. The delete then clears
 * related rows in mstpolicy, mstperson, receipt, cbranch and cunderwrite. Each delete step catches
 * its own exception, and the labels of the failed stores are collected into the Vector returned to
 * the caller.
 */
package rte.bl.underwrite.oic;

import java.util.Vector;

import layout.bean.cbranch.underwrite.NbapplicationBean;
import layout.bean.cbranch.underwrite.NbinsuredBean;
import layout.bean.cunderwrite.ApplnYYMMBean;
import layout.bean.cunderwrite.DailyYYYYMMBean;
import layout.bean.cunderwrite.HpayYYMMBean;
import layout.bean.cunderwrite.OicprintqueueBean;
import layout.bean.cunderwrite.ReinsoicBean;
import layout.bean.mstperson.AddressBean;
import layout.bean.mstpolicy.FirstissueBean;
import layout.bean.mstpolicy.OrdmastBean;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.BillingCollectionData;
import rte.bl.underwrite.datarequest.CbranchCenter;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.FinanceAccountingData;
import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.internal.SelectAdrYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectBnfYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDiffpremiumCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectNbaddressCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbbeneficiaryCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbpersonCbranch;
import rte.bl.underwrite.datarequest.internal.SelectNbtelephoneCbranch;
import rte.bl.underwrite.datarequest.internal.SelectPersonYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPhoneYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.prename.Prename;
import utility.support.DateInfo;

/**
 * The only state used is the user field, which this class does not declare and so takes from
 * MrteUsr. Every data-center call below receives it. Data centers are created fresh on each call,
 * so nothing carries over between requests.
 */
public class RteOICCancelPolicy
	extends MrteUsr {
	//==== constructor ==============================================
  public RteOICCancelPolicy() { }
	//==============================================================

  //==== parameter check ==========================================
  public boolean paramOK(Object obj) {
    // Only the container type is checked, not its size or its element types. result still needs at
    // least five String elements, or get and the casts throw ArrayIndexOutOfBoundsException or
    // ClassCastException.
    if (obj instanceof Vector)
      return true;
    return false;
  }
	//==============================================================

  //===== process =================================================
  @Override
  public Object result(Object obj) throws Exception {
    System.out.println("*********** RteOICCancelPolicy ***********");

    //-- receive data --
    Vector param = (Vector)obj;
    // Positional request layout: 0 is the action ("search" or "delete"), 1 is the system date, 2
    // is the case-owner branch, 3 is the policy number and 4 is the insured's ID number. The
    // system date is later split as year and month in the first six characters and the day from
    // the seventh on.
    String type = (String)param.get(0);
    String sysDate  = (String)param.get(1);
    String caseOwnerBranch = (String)param.get(2);
    String policyNo = (String)param.get(3);
    String idNo = (String)param.get(4);
    System.out.println("-- type     = "+type);
    System.out.println("-- sysDate  = "+sysDate);
    System.out.println("-- branch   = "+caseOwnerBranch);
    System.out.println("-- type     = "+type);
    System.out.println("-- policyNo = "+policyNo);
    System.out.println("-- idNo     = "+idNo);

    //-- search or delete data --
    Vector vt = new Vector();
    // The match is exact and case-sensitive. Any other action string falls through and the empty
    // Vector is returned. A null action throws NullPointerException here.
    if (type.equals("search"))
      vt = searchData(sysDate,caseOwnerBranch,policyNo,idNo);
    else if (type.equals("delete"))
      vt = deleteData(sysDate,caseOwnerBranch,policyNo,idNo);

    // For search this holds the nine display fields. For delete it holds the labels of the stores
    // whose deletion failed.
    return vt;
  }
	//==============================================================

	//========= search data ==============================================================
  Vector searchData(String sysDate,String branch,String policyNo,String idNo)
    throws Exception {
    // The checks run in a fixed order and each failure throws an Exception carrying the
    // caller-facing message, so the first broken rule decides the outcome. The application must
    // exist, its insured must exist, the policy date must pass the check against sysDate, no
    // reinsoic row may reference the policy, and the ID and branch must match.
    System.out.println("--- searchData");

    //-- setup datacenter --
    CbranchCenter cbrDC = new CbranchCenter();
    CunderwriteCenter cunDC = new CunderwriteCenter();

    //-- check nbapplication --
    NbapplicationBean appBean = cbrDC.getNbapplicationByPolicyNo(user,policyNo);
    if (appBean == null) throw new Exception("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e43\u0e19 nbapplication");
    // The insured row is keyed by the application's temporary policy number, not by policyNo, so
    // this lookup depends on the application found just before.
    NbinsuredBean insBean = cbrDC.getNbinsuredByTempPolicyNo(user,appBean.getTempPolicyNo());
    if (insBean == null) throw new Exception("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e43\u0e19 nbinsured");

    //-- policyDate (system date) --
    if (M.cmps(appBean.getPolicyDate(),sysDate) != 0)
      throw new Exception(M.stou("\u0e27\u0e31\u0e19\u0e17\u0e35\u0e48\u0e2d\u0e2d\u0e01\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e15\u0e49\u0e2d\u0e07\u0e40\u0e1b\u0e47\u0e19\u0e27\u0e31\u0e19\u0e19\u0e35\u0e49\u0e40\u0e17\u0e48\u0e32\u0e19\u0e31\u0e49\u0e19"));

    //-- check reinsoic --
    ReinsoicBean rinBean = cunDC.getReinsoicByPolicyNo(user,policyNo);
    // Reinsoic is searched both ways: a row whose policy number is this policy, and a row whose
    // old policy number is this policy. Either one blocks the case with the same message, and the
    // variable is reused for the second lookup.
    System.out.println("-- rinBean = "+((rinBean==null)?"null":rinBean.getPolicyNo()));
    if (rinBean != null)
      throw new Exception(M.stou("\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e17\u0e35\u0e48\u0e15\u0e48\u0e2d\u0e2a\u0e31\u0e0d\u0e0d\u0e32\u0e41\u0e25\u0e49\u0e27\u0e44\u0e14\u0e49"));
    rinBean = cunDC.getReinsoicByOldPolicyNo(user,policyNo);
    System.out.println("-- rinBean = "+((rinBean==null)?"null":rinBean.getOldPolicyNo()));
    if (rinBean != null)
      throw new Exception(M.stou("\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e17\u0e35\u0e48\u0e15\u0e48\u0e2d\u0e2a\u0e31\u0e0d\u0e0d\u0e32\u0e41\u0e25\u0e49\u0e27\u0e44\u0e14\u0e49"));

    //-- check id no. and branch --
    if (!idNo.equals(insBean.getIdNo()))
      throw new Exception(M.stou("\u0e40\u0e25\u0e02\u0e17\u0e35\u0e48\u0e1b\u0e23\u0e30\u0e08\u0e33\u0e15\u0e31\u0e27\u0e1b\u0e23\u0e30\u0e0a\u0e32\u0e0a\u0e19\u0e44\u0e21\u0e48\u0e15\u0e23\u0e07\u0e01\u0e31\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c"));
    // ID and branch are compared with equals, so extra spaces or a different case count as a
    // mismatch. A null idNo or branch in the request throws NullPointerException instead of the
    // message.
    if (!branch.equals(appBean.getCaseOwnerBranch()))
      throw new Exception(M.stou("\u0e15\u0e49\u0e2d\u0e07\u0e04\u0e49\u0e19\u0e2b\u0e32\u0e42\u0e14\u0e22\u0e2a\u0e32\u0e02\u0e32\u0e17\u0e35\u0e48\u0e2d\u0e2d\u0e01\u0e01\u0e23\u0e21\u0e18\u0e23\u0e23\u0e21\u0e4c\u0e43\u0e2b\u0e49\u0e40\u0e17\u0e48\u0e32\u0e19\u0e31\u0e49\u0e19"));

    // The caller must read this positionally: 0 policy number, 1 plan code, 2 effective date, 3
    // pay date, 4 total premium, 5 ID number, 6 full prename from Prename.getFull, 7 first name, 8
    // last name. Items 1 and 6 to 8 are trimmed, so a null stored value there throws
    // NullPointerException.
    Vector printData = new Vector();
    printData.add(appBean.getPolicyNo());
    printData.add(appBean.getPlanCode().trim());
    printData.add(appBean.getEffectiveDate());
    printData.add(appBean.getPayDate());
    printData.add(appBean.getTotalPremium());
    printData.add(insBean.getIdNo());
    printData.add(Prename.getFull(insBean.getPreName()).trim());
    printData.add(insBean.getFirstName().trim());
    printData.add(insBean.getLastName().trim());

    return printData;
	}

  //========= delete data ==============================================================
  Vector deleteData(String sysDate,String branch,String policyNo,String idNo)
    throws Exception {
    // Before any row is touched, searchData reruns every check and throws on the first failure, so
    // a rejected case deletes nothing. The print data it returns is discarded.
    System.out.println("--- deleteData");

    //-- same conditions as search (policy date, reinsoic, id no. and branch) --
    searchData(sysDate,branch,policyNo,idNo);

    //-- setup datacenter --
		PolicyData polDC = new PolicyData();
		// These five data centers are new instances. searchData built its own two, so nothing is
		// shared with the validation pass.
		FinanceAccountingData finDC = new FinanceAccountingData();
		BillingCollectionData bilDC = new BillingCollectionData();
    CbranchCenter cbrDC = new CbranchCenter();
    CunderwriteCenter cunDC = new CunderwriteCenter();

    // Collects failure labels written as table@schema. Loop steps add their label once thanks to
    // the contains checks, while single-row steps add theirs directly. Deletions that already
    // succeeded are not undone by this method.
    Vector vt = new Vector();

    //--- delete ord, adr, rpr --

    //-- check mstpolicy --
		OrdmastBean ordBean = polDC.getOrdmastByPolicyNo(user,policyNo);
    System.out.println("-- ordBean = "+((ordBean==null)?"null":ordBean.getPolicyNo()));
    // The address, receipt-rider and orctrl steps sit inside this block because they take their
    // keys from the ordmast bean. Without an ordmast row none of them runs.
    if (ordBean != null) {
      try {
        polDC.deleteOrdmast(user,ordBean.getPolicyNo());
        System.out.println("-- deleteOrdmast OK : "+ordBean.getPolicyNo());
      }
      catch (Exception e) {
        vt.add("ordmast@mstpolicy");
        System.out.println("-- Error : deleteOrdmast : "+ordBean.getPolicyNo()+" : "+e.getMessage());
      }

      //-- adr mstperson --
      //-- contactAddressID --
      AddressBean adrBean = polDC.getAddressByAddressID(user,ordBean.getContactAddressID());
      // ordBean was read before the delete, so its contact address ID is still at hand whether
      // deleteOrdmast succeeded or failed.
      System.out.println("-- adrBean = "+((adrBean==null)?"null":adrBean.getAddressID()));
      if (adrBean != null) {
        try {
          polDC.deleteAddress(user,adrBean.getAddressID());
          System.out.println("-- deleteAddress OK : "+adrBean.getAddressID());
        }
        catch (Exception e) {
          vt.add("address@mstperson");
          System.out.println("-- Error : deleteAddress : "+adrBean.getAddressID()+" : "+e.getMessage());
        }
      }

      //-- check receipt --
      String rpNo = ordBean.getRpNo().substring(4)+ordBean.getPayPeriod(); //-- drop the first 4 characters
			// rpNo drops the first four characters of the stored receipt number and appends the
			// pay period. For example, ABCD1234 with pay period 01 gives 123401. A stored value
			// shorter than four characters makes substring throw, and that exception is not
			// caught, so it ends the whole delete.
			XTempList xtRpr = bilDC.selectRpriderByRpNo(rpNo);
			System.out.println("-- xtRpr size = "+xtRpr.recordSize());
			// The loop runs while first and next return true, so an empty result skips it. A
			// failed row is logged and the loop moves on to the next one.
			for (boolean ok=xtRpr.first(); ok; ok=xtRpr.next()) {
        try {
          bilDC.deleteRprider(user,xtRpr.get("rpNo"),xtRpr.get("seqNo"));
          System.out.println("-- deleteRprider OK : "+xtRpr.get("rpNo"));
        }
        catch (Exception e) {
          if (!vt.contains("rprider@receipt")) vt.add("rprider@receipt");
          System.out.println("-- Error : deleteRprider : "+xtRpr.get("rpNo")+" : "+e.getMessage());
        }
      }

      //-- check orctrl --
      Record rdOrc = bilDC.getOrctrlRecordByPolicyNo(user,policyNo,ordBean.getPayPeriod(),rpNo);
      // The orctrl lookup combines policyNo, the pay period and the derived rpNo, so it targets
      // the same receipt whose rider rows were just processed.
      System.out.println("-- rdOrc = "+((rdOrc==null)?"null":rdOrc.get("policyNo")));
      if (rdOrc != null) {
        try {
          // The delete keys come from the fetched record rather than the local values, so the row
          // removed is exactly the one read.
          bilDC.deleteOrctrlByPolicyNo(user,rdOrc.get("policyNo"),rdOrc.get("payPeriod"),rdOrc.get("rpNo"));
          System.out.println("-- deleteOrctrl OK : "+rdOrc.get("policyNo"));
        }
        catch (Exception e) {
          vt.add("orctrl@receipt");
          System.out.println("-- Error : deleteOrctrl OK : "+rdOrc.get("policyNo")+" : "+e.getMessage());
        }
      }
		}

    //--- delete masterpolicy --

    //-- firstissue --
		FirstissueBean fisBean = polDC.getFirstissueByPolicyNo(user,policyNo);
    System.out.println("-- fisBean = "+((fisBean==null)?"null":fisBean.getPolicyNo()));
    // From here on, each step runs whether or not an ordmast row existed, keyed directly by
    // policyNo.
    if (fisBean != null) {
      try {
        polDC.deleteFirstissue(user,fisBean.getPolicyNo());
        System.out.println("-- deleteFirstissue OK : "+fisBean.getPolicyNo());
      }
      catch (Exception e) {
        vt.add("firstissue@mstpolicy");
        System.out.println("-- Error : deleteFirstissue : "+fisBean.getPolicyNo()+" : "+e.getMessage());
      }
    }

    //-- beneficiary --
		XTempList xtBen = polDC.selectBeneficiaryByPolicyNo("O",policyNo);
		// The select gets the fixed policy-type argument "O". Each delete then uses the policyType
		// stored on the returned row.
		System.out.println("-- xtBen size = "+xtBen.recordSize());
		for (boolean ok=xtBen.first(); ok; ok=xtBen.next()) {
      try {
        polDC.deleteBeneficiary(user,xtBen.get("policyType"),xtBen.get("policyNo"),xtBen.get("sequence"));
        System.out.println("-- deleteBeneficiary OK : "+xtBen.get("policyNo"));
      }
      catch (Exception e) {
        if (!vt.contains("beneficiary@mstperson")) vt.add("beneficiary@mstperson");
        System.out.println("-- Error : deleteBeneficiary : "+xtBen.get("policyNo")+" : "+e.getMessage());
      }
    }

    //-- rider --
		XTempList xtRid = polDC.selectRiderByPolicyNo(policyNo);
		// A policy may have several riders. Each is deleted by policyNo and its riderType, and one
		// failure does not stop the others.
		System.out.println("-- xtRid size = "+xtRid.recordSize());
		for (boolean ok=xtRid.first(); ok; ok=xtRid.next()) {
      try {
        polDC.deleteRider(user,xtRid.get("policyNo"),xtRid.get("riderType"));
        System.out.println("-- deleteRider OK : "+xtRid.get("policyNo"));
      }
      catch (Exception e) {
        if (!vt.contains("rider@mstpolicy")) vt.add("rider@mstpolicy");
        System.out.println("-- Error : deleteRider : "+xtRid.get("policyNo")+" : "+e.getMessage());
      }
    }

    //--- delete billing (oic) --
    // submitNo = OIC + policyNo from position 3, set to 9 characters
    // ac file date = 15th of the month, or the last day of the month after the 15th

    String submitNo = "OIC"+M.setlen(policyNo.substring(3),9);

    //-- acYYYYMMDD --
    String acDate = sysDate.substring(0,6)+"15";
    // For example, sysDate YYYYMM09 keeps YYYYMM15, while YYYYMM20 switches to the last day of
    // that month as given by DateInfo.lastDayOfMonth. sysDate needs at least six characters or
    // substring throws.
    if (M.cmps(sysDate.substring(6),"15") > 0)
      acDate = DateInfo.lastDayOfMonth(sysDate);
    // submitNo takes policyNo without its first three characters and prefixes OIC; a policyNo
    // shorter than three characters throws before any billing row is touched. The same submitNo
    // keys this accounting search and the dsubmit and summaryvoucher searches below. A failure
    // label here includes acDate, as ac plus acDate plus @cbranch.
    XTempList xtAc = finDC.selectAcYYYYMMDDBySubmitNo(acDate,submitNo);
    System.out.println("-- xtAc size = "+xtAc.recordSize());
    for (boolean ac=xtAc.first(); ac; ac=xtAc.next()) {
      try {
        // Every key column comes from the fetched row, so all accounting lines for this submitNo
        // in that file are removed, whatever their branch, pay date or debit/credit flag.
        finDC.deleteAcYYYYMMDD(user,acDate,
          xtAc.get("branch"),xtAc.get("payDate"),xtAc.get("policyNo"),xtAc.get("paySeq"),xtAc.get("acType"),xtAc.get("dcFlag"));
        System.out.println("-- deleteAcYYYYMMDD OK : "+acDate+" "+xtAc.get("policyNo"));
      }
      catch (Exception e) {
        if (!vt.contains("ac"+acDate+"@cbranch")) vt.add("ac"+acDate+"@cbranch");
        System.out.println("-- Error : deleteAcYYYYMMDD : "+acDate+" "+xtAc.get("policyNo")+" : "+e.getMessage());
      }
    }

		XTempList xtDsm = bilDC.selectDsubmitBySubmitNo(submitNo);
		System.out.println("-- xtDsm size = "+xtDsm.recordSize());
		for (boolean ok=xtDsm.first(); ok; ok=xtDsm.next()) {
      try {
        // Rows are deleted by submitNo, rpNo and sequenceRpno. The log lines print the row's
        // tempPolicyNo, which is not part of that key.
        bilDC.deleteDsubmit(user,xtDsm.get("submitNo"),xtDsm.get("rpNo"),xtDsm.get("sequenceRpno"));
        System.out.println("-- deleteDsubmit OK : "+xtDsm.get("tempPolicyNo"));
      }
      catch (Exception e) {
        if (!vt.contains("dsubmit@cbranch")) vt.add("dsubmit@cbranch");
        System.out.println("-- Error : deleteDsubmit : "+xtDsm.get("tempPolicyNo")+" : "+e.getMessage());
      }
    }

		XTempList xtSmv = bilDC.selectSummaryvoucherBySubmitNo(submitNo);
		System.out.println("-- xtSmv size = "+xtSmv.recordSize());
		for (boolean ok=xtSmv.first(); ok; ok=xtSmv.next()) {
      try {
        // A submit number may have several summary rows, told apart by policy type and pay status.
        // All rows returned are attempted.
        bilDC.deleteSummaryvoucher(user,xtSmv.get("submitNo"),xtSmv.get("typeOfPolicy"),xtSmv.get("payStatus"));
        System.out.println("-- deleteSummaryvoucher OK : "+xtSmv.get("submitNo"));
      }
      catch (Exception e) {
        if (!vt.contains("summaryvoucher@cbranch")) vt.add("summaryvoucher@cbranch");
        System.out.println("-- Error : deleteSummaryvoucher : "+xtSmv.get("submitNo")+" : "+e.getMessage());
      }
    }

		// Diffpremium is read through its own select helper by policyNo. Each row is then deleted
		// with the policyDate stored on it.
		XTempList xtDif = new SelectDiffpremiumCunderwrite().selectByPolicyNo(policyNo);
		System.out.println("-- xtDif size = "+xtDif.recordSize());
		for (boolean ok=xtDif.first(); ok; ok=xtDif.next()) {
      try {
        cunDC.deleteDiffpremium(user,xtDif.get("policyDate"),xtDif.get("policyNo"));
        System.out.println("-- deleteDiffpremium OK : "+xtDif.get("policyNo"));
      }
      catch (Exception e) {
        if (!vt.contains("diffpremium@cunderwrite")) vt.add("diffpremium@cunderwrite");
        System.out.println("-- Error : deleteDiffpremium : "+xtDif.get("policyNo")+" : "+e.getMessage());
      }
    }

    //--- delete underwrite --
		NbapplicationBean appBean = cbrDC.getNbapplicationByPolicyNo(user,policyNo);
		// The application is read again rather than taken from searchData. It existed at
		// validation time; if it is gone now, every underwrite and cbranch step below is skipped.
		if (appBean != null) {

      //-- daily --
			DailyYYYYMMBean dlyBean = cunDC.getDailyYYYYMMByPolicyNo(user,appBean.getPolicyDate().substring(0,6),policyNo);
      // The lookup picks the monthly daily table from the first six characters of the
      // application's policy date. The delete names it from the first six characters of sysDate.
      System.out.println("-- dlyBean = "+((dlyBean==null)?"null":dlyBean.getPolicyNo()));
      if (dlyBean != null) {
        try {
          cunDC.deleteDailyYYYYMM(user,sysDate.substring(0,6),dlyBean.getRegionCode(),dlyBean.getPolicyType(),
            dlyBean.getPolicyDate(),dlyBean.getBranch(),dlyBean.getPolicyNo());
          System.out.println("-- deleteDailyYYYYMM OK : "+dlyBean.getPolicyNo());
        }
        catch (Exception e) {
          vt.add("daily"+sysDate.substring(0,6)+"@cunderwrite");
          System.out.println("-- Error : deleteDailyYYYYMM : "+dlyBean.getPolicyNo()+" : "+e.getMessage());
        }
      }

      // The deletes below use the daily row's yymm when one was found, otherwise the
      // application's. The lookups still use appBean.getYymm(). Failure labels embed this yymm,
      // for example appln plus yymm plus @cunderwrite.
      String yymm = (dlyBean != null) ? dlyBean.getYymm() : appBean.getYymm();

      //-- appln --
		  ApplnYYMMBean alnBean = cunDC.getApplnYYMMByApplicationNo(user,appBean.getYymm(),appBean.getApplicationNo());
      // Appln and hpay each hold at most one row per application number here. A missing row is
      // simply skipped, and a failed delete adds its label directly.
      System.out.println("-- alnBean = "+((alnBean==null)?"null":alnBean.getApplicationNo()));
      if (alnBean != null) {
        try {
          cunDC.deleteApplnYYMM(user,yymm,alnBean.getApplicationNo());
          System.out.println("-- deleteApplnYYMM OK : "+alnBean.getApplicationNo());
        }
        catch (Exception e) {
          vt.add("appln"+yymm+"@cunderwrite");
          System.out.println("-- Error : deleteApplnYYMM : "+alnBean.getApplicationNo()+" : "+e.getMessage());
        }
      }

      //-- hpay --
		  HpayYYMMBean hpyBean = cunDC.getHpayYYMMByApplicationNo(user,appBean.getYymm(),appBean.getApplicationNo());
      System.out.println("-- hpyBean = "+((hpyBean==null)?"null":hpyBean.getApplicationNo()));
      if (hpyBean != null) {
        try {
          cunDC.deleteHpayYYMM(user,yymm,hpyBean.getApplicationNo());
          System.out.println("-- deleteHpayYYMM OK : "+hpyBean.getApplicationNo());
        }
        catch (Exception e) {
          vt.add("hpay"+yymm+"@cunderwrite");
          System.out.println("-- Error : deleteHpayYYMM : "+hpyBean.getApplicationNo()+" : "+e.getMessage());
        }
      }

      //-- adr --
		  XTempList xtAdr = new SelectAdrYYMMCunderwrite().selectByApplicationNo(appBean.getYymm(),appBean.getApplicationNo());
			// The adr, phone, bnf and person tables may hold several rows per application. Rows
			// are told apart by address type, type and sequence, and for phones also the phone
			// sequence. Every returned row is attempted.
			System.out.println("-- xtAdr size = "+xtAdr.recordSize());
			for (boolean ok=xtAdr.first(); ok; ok=xtAdr.next()) {
        try {
          cunDC.deleteAdrYYMM(user,yymm,xtAdr.get("applicationNo"),
            xtAdr.get("addressType"),xtAdr.get("sequence"));
          System.out.println("-- deleteAdrYYMM OK : "+xtAdr.get("applicationNo"));
        }
        catch (Exception e) {
          if (!vt.contains("adr"+yymm+"@cunderwrite")) vt.add("adr"+yymm+"@cunderwrite");
          System.out.println("-- Error : deleteAdrYYMM : "+xtAdr.get("applicationNo")+" : "+e.getMessage());
        }
      }

      //-- phone --
		  XTempList xtPhn = new SelectPhoneYYMMCunderwrite().selectByApplicationNo(appBean.getYymm(),appBean.getApplicationNo());
			System.out.println("-- xtPhn size = "+xtPhn.recordSize());
			for (boolean ok=xtPhn.first(); ok; ok=xtPhn.next()) {
        try {
          cunDC.deletePhoneYYMM(user,yymm,xtPhn.get("applicationNo"),
            xtPhn.get("addressType"),xtPhn.get("sequence"),xtPhn.get("type"),xtPhn.get("phoneSeq"));
          System.out.println("-- deletePhoneYYMM OK : "+xtPhn.get("applicationNo"));
        }
        catch (Exception e) {
          if (!vt.contains("phone"+yymm+"@cunderwrite")) vt.add("phone"+yymm+"@cunderwrite");
          System.out.println("-- Error : deletePhoneYYMM : "+xtPhn.get("applicationNo")+" : "+e.getMessage());
        }
      }

      //-- beneficiary --
		  XTempList xtBnf = new SelectBnfYYMMCunderwrite().selectByApplicationNo(appBean.getYymm(),appBean.getApplicationNo());
			System.out.println("-- xtBnf size = "+xtBnf.recordSize());
			for (boolean ok=xtBnf.first(); ok; ok=xtBnf.next()) {
        try {
          cunDC.deleteBnfYYMM(user,yymm,xtBnf.get("applicationNo"),xtBnf.get("sequence"));
          System.out.println("-- deleteBnfYYMM OK : "+xtBnf.get("applicationNo"));
        }
        catch (Exception e) {
          if (!vt.contains("bnf"+yymm+"@cunderwrite")) vt.add("bnf"+yymm+"@cunderwrite");
          System.out.println("-- Error : deleteBnfYYMM : "+xtBnf.get("applicationNo")+" : "+e.getMessage());
        }
      }

      //-- person --
		  XTempList xtPrs = new SelectPersonYYMMCunderwrite().selectByApplicationNo(appBean.getYymm(),appBean.getApplicationNo());
			System.out.println("-- xtPrs size = "+xtPrs.recordSize());
			for (boolean ok=xtPrs.first(); ok; ok=xtPrs.next()) {
        try {
          cunDC.deletePersonYYMM(user,yymm,xtPrs.get("applicationNo"),
            xtPrs.get("type"),xtPrs.get("sequence"));
          System.out.println("-- deletePersonYYMM OK : "+xtPrs.get("applicationNo"));
        }
        catch (Exception e) {
          if (!vt.contains("person"+yymm+"@cunderwrite")) vt.add("person"+yymm+"@cunderwrite");
          System.out.println("-- Error : deletePersonYYMM : "+xtPrs.get("applicationNo")+" : "+e.getMessage());
        }
      }

      //-- oicprintqueue --
		  OicprintqueueBean opqBean = cunDC.getOicprintqueueByApplicationNo(user,appBean.getYymm(),appBean.getApplicationNo());
      // The print-queue row is deleted with the yymm stored on that row, not the derived yymm.
      // This failure log omits the exception message.
      System.out.println("-- opqBean = "+((opqBean==null)?"null":opqBean.getApplicationNo()));
      if (opqBean != null) {
        try {
          cunDC.deleteOicprintqueue(user,opqBean.getYymm(),opqBean.getApplicationNo());
          System.out.println("-- deleteOicprintqueue OK : "+opqBean.getApplicationNo());
        }
        catch (Exception e) {
          vt.add("oicprintqueue@cunderwrite");
          System.out.println("-- Error : deleteOicprintqueue : "+opqBean.getApplicationNo());
        }
      }

      //--- delete cbranch --

      //-- nbinsured --
			NbinsuredBean nbiBean = cbrDC.getNbinsuredByTempPolicyNo(user,appBean.getTempPolicyNo());
      // The cbranch rows are all keyed by the application's temporary policy number, the same key
      // searchData used to find the insured.
      System.out.println("-- nbiBean = "+((nbiBean==null)?"null":nbiBean.getTempPolicyNo()));
			if (nbiBean != null) {
        try {
          cbrDC.deleteNbinsured(user,nbiBean.getTempPolicyNo());
          System.out.println("-- deleteNbinsured OK : "+nbiBean.getTempPolicyNo());
        }
        catch (Exception e) {
          vt.add("nbinsured@cbranch");
          System.out.println("-- Error deleteNbinsured : "+nbiBean.getTempPolicyNo()+" "+e.getMessage());
        }
      }

      //-- person --
			XTempList xtNbp = new SelectNbpersonCbranch().selectByTempPolicyNo(appBean.getTempPolicyNo());
			// Person, beneficiary, address and telephone rows can repeat per temporary policy
			// number. Each is removed with its full key from the returned row, and each table's
			// label is added once.
			System.out.println("-- xtNbp size = "+xtNbp.recordSize());
			for (boolean ok=xtNbp.first(); ok; ok=xtNbp.next()) {
        try {
          cbrDC.deleteNbperson(user,xtNbp.get("tempPolicyNo"),xtNbp.get("type"),xtNbp.get("sequence"));
          System.out.println("-- deleteNbperson OK : "+xtNbp.get("tempPolicyNo"));
        }
        catch (Exception e) {
          if (!vt.contains("nbperson@cbranch")) vt.add("nbperson@cbranch");
          System.out.println("-- Error : deleteNbperson : "+xtNbp.get("tempPolicyNo")+" : "+e.getMessage());
        }
      }

      //-- beneficiary --
			XTempList xtNbb = new SelectNbbeneficiaryCbranch().selectByTempPolicyNo(appBean.getTempPolicyNo());
			System.out.println("-- xtNbb size = "+xtNbb.recordSize());
			for (boolean ok=xtNbb.first(); ok; ok=xtNbb.next()) {
        try {
          cbrDC.deleteNbbeneficiary(user,xtNbb.get("tempPolicyNo"),xtNbb.get("sequence"));
          System.out.println("-- deleteNbbeneficiary OK : "+xtNbb.get("tempPolicyNo"));
        }
        catch (Exception e) {
          if (!vt.contains("nbbeneficiary@cbranch")) vt.add("nbbeneficiary@cbranch");
          System.out.println("-- Error : deleteNbbeneficiary : "+xtNbb.get("tempPolicyNo")+" : "+e.getMessage());
        }
      }

      //-- address --
			XTempList xtNbadr = new SelectNbaddressCbranch().selectByTempPolicyNo(appBean.getTempPolicyNo());
			System.out.println("-- xtNbadr size = "+xtNbadr.recordSize());
			for (boolean ok=xtNbadr.first(); ok; ok=xtNbadr.next()) {
        try {
          cbrDC.deleteNbaddress(user,xtNbadr.get("tempPolicyNo"),xtNbadr.get("addressType"),xtNbadr.get("sequence"));
          System.out.println("-- deleteNbaddress OK : "+xtNbadr.get("tempPolicyNo"));
        }
        catch (Exception e) {
          if (!vt.contains("nbaddress@cbranch")) vt.add("nbaddress@cbranch");
          System.out.println("-- Error : deleteNbaddress : "+xtNbadr.get("tempPolicyNo")+" : "+e.getMessage());
        }
      }

      //-- telephone --
			XTempList xtNbt = new SelectNbtelephoneCbranch().selectByTempPolicyNo(appBean.getTempPolicyNo());
			System.out.println("-- xtNbt size = "+xtNbt.recordSize());
			for (boolean ok=xtNbt.first(); ok; ok=xtNbt.next()) {
        try {
          cbrDC.deleteNbtelephone(user,xtNbt.get("tempPolicyNo"),
              xtNbt.get("addressType"),xtNbt.get("sequence"),xtNbt.get("phoneType"),xtNbt.get("phoneSeq"));
          System.out.println("-- deleteNbtelephone OK : "+xtNbt.get("tempPolicyNo"));
        }
        catch (Exception e) {
          if (!vt.contains("nbtelephone@cbranch")) vt.add("nbtelephone@cbranch");
          System.out.println("-- Error : deleteNbtelephone : "+xtNbt.get("tempPolicyNo")+" : "+e.getMessage());
        }
      }

      //-- application --
			try {
        cbrDC.deleteNbapplication(user,appBean.getTempPolicyNo());
        System.out.println("-- deleteNbapplication OK : "+appBean.getTempPolicyNo());
      }
      catch (Exception e) {
        vt.add("nbapplication@cbranch");
        System.out.println("-- Error : deleteNbapplication : "+appBean.getTempPolicyNo()+" : "+e.getMessage());
      }
    }

    // An empty Vector means every attempted delete succeeded or there was nothing to delete.
    // Exceptions from the lookups and selects are not caught and reach the caller instead.
    return vt;
  }

}
