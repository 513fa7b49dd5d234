/*
 * Checks a new application entered at a branch, keyed by its temporary policy number, against
 * underwriting limits and decides whether the branch may approve it. result reads the cbranch
 * application, insured and related records, runs PreCheck, and then takes one of several paths: an
 * already-numbered open underwriting case, single-premium or investment plans, plan NM, or the
 * full check of history, riders, medical needs, blacklist codes and YC/HIV searches. searchHistory
 * collects a person's past business from three remote searches run in parallel by SearchThread and
 * merges them. checkValue applies a cap to a new sum together with a history sum. Messages build
 * up in four instance vectors that every method shares, and result returns them as {vErr, vHead,
 * vFull, vWarn}. Paths that handle an unnumbered application also write approveLocation,
 * applicationStatus and submitType back, using changeStatus and changeSubmitType.
 */
package rte.bl.underwrite.checker;

import insure.MedicalCondition;
import insure.PlanSpec;
import insure.PlanType;
import insure.RiderName;
import insure.RiderType;
import insure.UnwCondition;

import java.util.Vector;

import layout.underwrite.Ihistory;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.Mrte;

import utility.branch.newcase.PreCheck;
import utility.branch.sales.BraSales;
import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.Branch;
import utility.support.DateInfo;
import utility.text.RelationshipCode;
import utility.text.ThaiConsonant;
import utility.underwrite.BlackCode;
import utility.underwrite.MessageText;

/**
 * Runs as an Mrte job whose only parameter is the temporary policy number. The message vectors and
 * flags are instance fields that each check appends to and never clears, so each check needs a
 * fresh instance, as main creates. Reusing an instance would carry one application's messages into
 * the next.
 */
public class CheckNewBranch extends Mrte {

  /**
   * Command-line entry that runs the check locally for the policy number in arg[0]. It prints
   * Success on status 0 and the result value otherwise. With no argument, arg[0] throws, and the
   * catch prints the exception message.
   */
  public static void main(String[] arg) {
    Result x;
    try {
        // The remote flag is set before execute, so every PublicRte call made during this run,
        // including the searches, uses non-remote mode.
        PublicRte.setRemote(false);
        x = new CheckNewBranch().execute(arg[0]) ;
        if (x.status() == 0)
            System.out.println("Success") ;
        else {
            System.out.println("Result Error = " + x.value().toString()) ;
        }
    } catch (Exception e) {
        System.out.println("Exception : " + e.getMessage()) ;
    }
  }

  /**
   * Only String parameters are accepted; result turns the parameter into the policy number with
   * toString.
   */
  public boolean paramOK(Object param) { return param instanceof String ; }

  /**
   * Returned in the order vErr, vHead, vFull, vWarn. In this code an entry in vHead sends the case
   * to head office (approveLocation H). Any entry in vFull blocks branch approval and makes
   * submitType B or b instead of P. vWarn entries only inform and change neither field. result
   * replaces vFull with PreCheck's list and vErr with a new empty Vector.
   */
  Vector vErr = new Vector(), vHead = new Vector(), vFull = new Vector(), vWarn = new Vector() ;
  /**
   * UC, TC and MT are single instances shared by every check in result. UC's methods supply the
   * caps and sums passed to checkValue, TC's fields are joined into rider keys, and MT's fields
   * are the message texts.
   */
  UnwCondition UC = new UnwCondition() ;
  ThaiConsonant TC = new ThaiConsonant() ;
  MessageText MT = new MessageText() ;
  
  char planType;
  /**
   * Latches that add each history message only once, even though searchHistory can run for the
   * insured, dependents and the guardian. claim and problem come from the master search, and
   * recent from the application or branch search. childPolicy is set in result; while it is true,
   * the recent message, the bankruptcy search and the HIV/YC searches are skipped.
   */
  boolean problem = false, claim = false, recent = false, childPolicy = false;

  /**
   * Runs one remote search on its own thread, so searchHistory can issue three at once and poll
   * their flags. value receives the String[] found as element 0 of the Object[] that callRte
   * returns. emessage receives the exception text if the call or the casts fail.
   */
  private static class SearchThread extends Thread {
    CheckNewBranch rte;
    boolean finish = false ;
    boolean error = false ;
    String emessage = null ;
    String[] value = null;
    String rteServer = null ;
    String rteClass = null ;

    Vector vDat = null ;

    /**
     * vDat is passed unchanged to callRte as the search parameter; searchHistory gives the same
     * Vector to all three threads.
     */
    public SearchThread(CheckNewBranch rte, String rteServer, String rteClass, Vector vDat) {
        this.rte = rte ;
        this.rteServer = rteServer ;
        this.rteClass = rteClass ;
        this.vDat = vDat ;
    }

    public void startSearch() { start() ; }

    /**
     * Exactly one of finish or error becomes true. finish is set only after both casts succeed,
     * and error is set for any exception, including a ClassCastException when the reply is not an
     * Object[] whose first element is a String[]. A non-zero status inside callRte goes to exit
     * before either flag is set.
     */
    public void run() {
        try {
            value = (String[]) ((Object[]) rte.callRte(rteServer, rteClass, vDat))[0] ;
            finish = true ;
        } catch (Exception e) {
            error = true ;
            emessage = e.getMessage() ;
        }
    }

  }

  /**
   * Gathers one person's past business for the limit checks. v is a search vector laid out like
   * the one result builds for the insured, and p is the role char the callers pass: 'I' insured,
   * 'M' family member, 'D' dependent, 'P' guardian. For 'M' only the master history comes back.
   * For the other roles the three histories may add claim, problem or recent-application messages
   * and are then joined into one Ihistory.
   */
  private Ihistory searchHistory(Vector v, char p, String planCode) throws Exception {
    System.out.println("search 1") ;
    // The master, underwriting-application and branch searches run on separate threads with the
    // same parameter vector, so the total wait is set by the slowest one rather than the sum of
    // all three.
    SearchThread sm1 = new SearchThread(this,"searchmaster","rte.search.master.mstnewcase.MstSearch",v) ;
    SearchThread sm2 = new SearchThread(this,"searchcunderwrite","rte.search.underwrite.checker.AppSearch", v) ;
    SearchThread sm3 = new SearchThread(this,"searchbranch","rte.search.branch.newcase.BraSearch",v) ;
    sm1.startSearch() ;
    sm2.startSearch() ;
    sm3.startSearch() ;
    
    // Polls every 100 ms until all three threads report finish. An error flag on any thread hands
    // that thread's message to exit; the checks run in the order master, application, branch.
    while(!sm1.finish || !sm2.finish || !sm3.finish) {
        if (sm1.error)
            exit(sm1.emessage) ;
        if (sm2.error)
            exit(sm2.emessage) ;
        if (sm3.error)
            exit(sm3.emessage) ;

        Thread.sleep(100) ;
    }
    System.out.println("search 2") ;
    // Each Ihistory is created with the current planType and the role p, then filled from the
    // String[] its own search returned.
    Ihistory IihisSM = new Ihistory(false,planType,p) ; // master
    Ihistory IihisAP = new Ihistory(false,planType,p) ; // ap
    Ihistory IihisBRA = new Ihistory(false,planType,p) ; // bra
    IihisSM.fromStrings(sm1.value) ;
    IihisAP.fromStrings(sm2.value) ;
    IihisBRA.fromStrings(sm3.value) ;
    // For a family-member search, only the master data is used by the caller, so the message
    // checks and the merge are skipped.
    if (p == 'M')
        return IihisSM ;

    // Plan NM skips every history message in this method. The claim latch adds MT.CLAIM_HISTORY to
    // vHead at most once per instance, even when several people are searched.
    if (planCode.compareTo("NM") != 0 && !this.claim && IihisSM.get("claimCondition").compareTo("Y") == 0) {
        this.claim = true ;
        this.vHead.add(MT.CLAIM_HISTORY) ;
    }
    // Same latch pattern for the master's atHQ flag. Here the message goes to vFull, so an old
    // policy with a problem blocks branch approval instead of only routing the case to head
    // office.
    if (planCode.compareTo("NM") != 0 && !this.problem && IihisSM.get("atHQ").compareTo("Y") == 0) {
        this.problem = true ;
        this.vFull.add(MT.OLD_POLICY_HAVE_PROBLEM) ;
    }
    System.out.println("search 5") ;

    // APPLICATION HISTORY
    System.out.println("search 6") ;
    // The recent-application message is added at most once: the application search's atHQ flag is
    // tried first, and the branch search's only if recent is still false. It is skipped while
    // childPolicy is true.
    if (planCode.compareTo("NM") != 0 && !this.childPolicy && !this.recent && IihisAP.get("atHQ").compareTo("Y") == 0) {
        System.out.println("RECENT FROM APP") ;
        this.vHead.add(MT.HAVE_RECENT_APP) ;
        this.recent = true ;
    }
    System.out.println("search 7") ;
    System.out.println("search 7.3") ;
    // BRANCH HISTORY
    System.out.println("search 8") ;
    if (planCode.compareTo("NM") != 0 && !this.childPolicy && !this.recent && IihisBRA.get("atHQ").compareTo("Y") == 0) {
        this.recent = true ;
        System.out.println("RECENT FROM BRANCH") ;
        this.vHead.add(MT.HAVE_RECENT_APP) ;
    }
    System.out.println("search 9") ;
    // The merged history joins master, application and branch records in that order. Callers read
    // fields such as smInsured, smLife, rdSp or planTP from this one object.
    Ihistory Ihis0 = new Ihistory(false,planType,p) ;
    Ihis0.joinRecord(IihisSM) ;
    Ihis0.joinRecord(IihisAP) ;
    Ihis0.joinRecord(IihisBRA) ;
    System.out.println("search 10") ;
    return Ihis0 ;
  }

  /**
   * Used by result and by SearchThread. It logs the call, and a non-zero status passes the value's
   * text and the status to exit. Otherwise the raw value is returned for the caller to cast: an
   * Object[] holding a String[] for the history searches, a Boolean for the yes/no checks, or a
   * Vector for CheckBlackList.
   */
  private Object callRte(String server, String rte, Object param) throws Exception {
    System.out.println("Call " + server + " " + rte);
    Result result = PublicRte.getResult(server, rte, param);
    System.out.println("value = " + result.value());
    if (result.status() != 0) {
      System.out.println(rte + " Exit : " + result.value().toString()) ;
      exit(result.value().toString(),result.status()) ;
    }
    return result.value() ;
  }

  /**
   * Main check for one temporary policy number. Order: reroute an already-numbered open
   * underwriting case; load the insured, address and beneficiaries; stop on PreCheck errors;
   * finish single-premium/investment plans and plan NM by short paths; otherwise run history,
   * medical, rider, blacklist, YC and guardian checks. Each path returns {vErr, vHead, vFull,
   * vWarn}. An unnumbered application also has its status fields rewritten first.
   */
  public Object result(Object param) throws Exception {
    String policyNo = param.toString();
    ////////////// APPLICATION //////////////
    Mrecord application = CFile.opens("cbranch", "nbapplication") ;
    // A missing application goes to exit with code 9 and an M.stou message; the same code and text
    // are used for a missing insured row.
    if (!application.equal(policyNo)) {
        Mrte.exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba \u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a4\u00d3\u00a2\u00cd"), 9) ;
    }

    // When M.itis reports false for applicationNo and '0', the case already has an application
    // number. The underwriting file named appln plus the application's yymm is then looked up by
    // that number.
    if (!M.itis(application.get("applicationNo"),'0')) {
        Mrecord underwrite ;
        underwrite = CFile.opens("cunderwrite",
            "appln" + application.get("yymm")) ;
        // An existing underwriting row with status O ends the check early. Status goes through
        // changeStatus with isNew true and isRMB false, approveLocation is set to H, and only
        // vHead is returned, alongside three new empty vectors.
        if (underwrite.equal(application.get("applicationNo")) &&
             underwrite.get("status").compareTo("O") == 0 ) {
            application.set("applicationStatus",
                this.changeStatus(
                    application.get("caseOwnerBranch"),
                    application.get("applicationStatus"),
                    true,false)) ;
            // Submit type E is kept and gets one vHead text with an extra suffix. Any other type
            // is passed to changeSubmitType with P, which takes effect only if the new status is N
            // or F.
            if (application.get("submitType").compareTo("E") == 0)
                this.vHead.add(M.stou("\u00ca\u00e8\u00a7\u00e0\u00ba\u00d5\u00e9\u00c2\u00a4\u00d3\u00a2\u00cd\u00a2\u00cd\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4 \u00ca\u00b9\u00ad. (\u00e0\u00a4\u00ca\u00e1\u00b7\u00b9)")) ;
            else {
                application.set("submitType",
                    this.changeSubmitType("P",
                        application.get("submitType"),
                        application.get("applicationStatus"))) ;

                this.vHead.add(M.stou("\u00ca\u00e8\u00a7\u00e0\u00ba\u00d5\u00e9\u00c2\u00a4\u00d3\u00a2\u00cd\u00a2\u00cd\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4 \u00ca\u00b9\u00ad.")) ;
            }
            application.set("approveLocation","H") ;
            application.update() ;
            return new Vector[]{new Vector(),vHead,new Vector(),new Vector()} ;
        }
    }

    //////////////// INSURED //////////////////////////////////////////////////////
    Mrecord insured = CFile.opens("cbranch", "nbinsured") ;
    if (!insured.equal(policyNo)) {
        Mrte.exit(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba \u00a2\u00e9\u00cd\u00c1\u00d9\u00c5\u00a4\u00d3\u00a2\u00cd"), 9) ;
    }

    // allInfoOk becomes false when the first insured address (key policyNo + I1) is missing or
    // when no beneficiary exists. It is passed to changeStatus as isNew, which maps to N or C when
    // true and to F or D when false.
    boolean allInfoOk = true;
    Mrecord address = CFile.opens("cbranch", "nbaddress");
    Mrecord beneficiary = CFile.opens("cbranch", "nbbeneficiary") ;
    int c = 0;
    if (!address.equal(policyNo + "I1")) allInfoOk = false;
    // Walks every beneficiary row whose tempPolicyNo equals policyNo and counts them in c. For
    // plans that are neither single premium nor investment, each beneficiary whose relationship
    // code fails RelationshipCode.branchAuthorized adds one warning, so two such beneficiaries add
    // the same text twice.
    boolean found = beneficiary.equalGreat(policyNo) ;
    while (found && beneficiary.get("tempPolicyNo").compareTo(policyNo) == 0) {
        c ++;
        if (!PlanType.isSinglePremiumPlan(application.get("planCode")) && !PlanType.isInvestment(application.get("planCode"))
         && !RelationshipCode.branchAuthorized(beneficiary.get("relationshipCode")))
            this.vWarn.add(M.stou("\u00bc\u00d9\u00e9\u00c3\u00d1\u00ba\u00bb\u00c3\u00d0\u00e2\u00c2\u00aa\u00b9\u00ec\u00b9\u00cd\u00a1\u00cd\u00d3\u00b9\u00d2\u00a8\u00ca\u00d2\u00a2\u00d2")) ;
        found = beneficiary.next() ;
    }
    if (c == 0) allInfoOk = false;

    // ====== CHECK DATA COMPLETE =========

    PreCheck precheck = new PreCheck("cbranch",policyNo) ;
    precheck.startCheck() ;
    this.vErr = new Vector() ;
    this.vFull = precheck.getError() ;
    System.out.println("---- PreCheck ==> " + vErr.size()) ;
    // Any PreCheck error ends the check. Only an unnumbered application is updated, and
    // changeStatus is called with isRMB true, which gives E for an ADC branch whatever the data
    // completeness.
    if (!vFull.isEmpty()) {
        if (M.itis(application.get("applicationNo"),'0')) {
            application.set("applicationStatus",
                this.changeStatus(
                    application.get("caseOwnerBranch"),
                    application.get("applicationStatus"),allInfoOk,true)) ;

            // submitType B is requested only for status N or F. changeSubmitType repeats the same
            // test, so any other status keeps the stored type.
            if (application.get("applicationStatus").compareTo("N") == 0 ||
                application.get("applicationStatus").compareTo("F") == 0)
                application.set("submitType",
                    this.changeSubmitType("B",
                        application.get("submitType"),
                        application.get("applicationStatus"))) ;

            application.update() ;
        }
        return new Vector[]{vErr,vHead,this.vFull,vWarn} ;
    }
    System.out.println("chk 1") ;

    //////////////// GUARDIAN ////////////////////////////////////////////////////
    Mrecord guardian = CFile.opens("cbranch", "nbguardian") ;
    //////////////// PREVIOUS NAME  //////////////////////////////////////////////////
    Mrecord previousName = CFile.opens("cbranch", "nbpreviousname");

    //////////////// RIDER ////////////////////////////////////////////////////
    Mrecord rider = CFile.opens("cbranch", "nbrider") ;
    //////////////// DEPENDENT /////////////////////////////////////////////////////
    Mrecord dependent = CFile.opens("cbranch", "nbdependent");

    //////////////// FAMILY /////////////////////////////////////////////////////
    Mrecord family = CFile.opens("cbranch", "nbfamilypolicy");


    ////////////// CHILD? ///////////////////////////////
    System.out.println("chk 2") ;
    // A child policy is plan SN with a family row keyed policyNo + 1. For example, plan SN with
    // that row gives true. That switches on the family member's master search and the SN date
    // checks, and switches off the bankruptcy, HIV and YC searches.
    childPolicy = application.get("planCode").compareTo("SN") == 0 &&
        family.equal(policyNo + "1") ;
    System.out.println("CHILD = " + childPolicy) ;
    // Without a guardian row, eight zeros go into the birth-date slot of the insured and dependent
    // search vectors.
    String guardianBirthDate = "00000000";
    if (guardian.equal(policyNo)) guardianBirthDate = guardian.get("birthDate") ;
    ///////////////////////////////////////////////////
    System.out.println("chk 3") ;

    String applicationStatus = application.get("applicationStatus");
    String approveLocation = application.get("approveLocation");

    // Starts as P, but only the full path writes medicalRequired back. That path sets it to N or M
    // after the child-policy block and may raise it to M in the medical check.
    String medicalRequired = "P";

    System.out.println("chk 4") ;
    String planCode = application.get("planCode") ;
    System.out.println("chk 5") ;
    // Plans that UC.issueAtHead flags are reported differently by type: disable, SET and Islam
    // plans get the message in vFull and are blocked, while other plans get it in vHead and only
    // need head-office approval.
    if (UC.issueAtHead(planCode)) {
        if (!PlanType.isDisablePlan(planCode) && !PlanType.isSETPlan(planCode)
            && !PlanType.isIslamPlan(planCode))
            this.vHead.add(this.MT.PLAN_NOT_SALE_IN_BRANCH);
        else
            this.vFull.add(this.MT.PLAN_NOT_SALE_IN_BRANCH);
    }

    System.out.println("chk 6") ;
    // equalGreat can position on a later key, so the comparison confirms that the row found is
    // exactly policyNo + CYMBAL + TRAY + 2 before the HO_JP message is added.
    if (rider.equalGreat(policyNo + TC.CYMBAL + TC.TRAY + "2") &&
        (policyNo + TC.CYMBAL + TC.TRAY + "2").compareTo(rider.get("tempPolicyNo") + rider.get("contract")) == 0)
        this.vHead.add(MT.HO_JP) ;


    System.out.println("chk 7") ;
    // The system date serves as the submit date in every search vector, as the fallback medical
    // date, and as the infoDate of the nbmedical row.
    String submitDate = DateInfo.sysDate();

    planType = PlanType.planType(application.get("planCode")) ;

    // v is the insured's search vector; vChild, d and p below follow the same layout. Indexes 0 to
    // 7 hold a FALSE flag, isChild, planType, the role char, planCode, idNo, submit date and
    // guardian birth date. Index 8 holds the three policy numbers, index 9 the current name, and
    // previous names follow.
    Vector v = new Vector();
    // v2 carries only name pairs and goes to the bankruptcy and CheckRefuseYC searches.
    Vector v2 = new Vector() ; // for check Yc
    v.add(Boolean.FALSE) ;
    v.add(new Boolean(this.childPolicy)) ; // isChild
    v.add(new Character(planType)) ; // planType
    v.add(new Character('I')) ;
    v.add(application.get("planCode"));
    v.add(insured.get("idNo"));
    v.add(submitDate);
    v.add(guardianBirthDate);
    System.out.println("chk 8") ;
    v.add(new String[]{policyNo,application.get("applicationNo"),application.get("policyNo")}) ;
    v.add(new String[]{insured.get("firstName"),insured.get("lastName")});
    v2.add(new String[]{insured.get("firstName"),insured.get("lastName")}) ; // for check Yc

    System.out.println("chk 9") ;
    // Adds each previous name of the insured (rows whose tempPolicyNo + personType equals policyNo
    // + I) to both vectors, so the remote searches also match the person's old names.
    found = previousName.great(policyNo+"I") ;
    while (found && (previousName.get("tempPolicyNo") + previousName.get("personType")).
        compareTo(policyNo+"I") == 0) {
        v.add(new String[]{previousName.get("firstName"),previousName.get("lastName")}) ;
        v2.add(new String[]{previousName.get("firstName"),previousName.get("lastName")}) ; // for check Yc
        found = previousName.next() ;
    }

     System.out.println("chk 10") ;
    // The bankruptcy search checks current and previous names and is skipped for a child policy. A
    // TRUE reply adds MT.SOME_PROBLEM to vHead, so the case needs head-office approval but is not
    // blocked.
    if (this.childPolicy == false && this.callRte("searchmaster","rte.search.master.mstnewcase.MstBankrupt",v2).
            equals(Boolean.TRUE)) {
            vHead.add(MT.SOME_PROBLEM);
    }

    System.out.println("chk 11") ;
    // Single-premium plans, and investment plans other than NM, finish here unless
    // PlanType.isThanaPitak holds. They skip the history, medical, rider and blacklist checks, and
    // an investment plan NM goes on to the NM branch.
    if (!PlanType.isThanaPitak(planCode) &&
        (PlanType.isSinglePremiumPlan(planCode) ||
        (planCode.compareTo("NM") != 0 &&
         PlanType.isInvestment(planCode)))) {
        // Only an unnumbered application is written back; application.equal is called again to
        // position the record on policyNo before its fields are set.
        if (application.equal(policyNo) &&
            M.itis(application.get("applicationNo"),'0')) {
            // approveLocation becomes H when vHead has any entry; otherwise the stored value
            // stays.
            application.set("approveLocation",
                this.vHead.isEmpty()?
                    application.get("approveLocation"):"H") ;

            // empty records whether vFull had no entries before the sales check, which lets the
            // submit type tell a sales-only block from other blocks. Example: vFull empty and
            // sales status T adds one message, so empty is true, vFull is non-empty, and the type
            // becomes b.
            boolean empty = this.vFull.isEmpty() ;

            if (this.vFull.isEmpty()) {
                // Sales-agent check on the record from BraSales.getSaleSubmit: status T adds one
                // M.stou text, otherwise blackList Y adds another, so at most one of the two is
                // added.
                BraSales bs = new BraSales() ;
                Record r = bs.getSaleSubmit(application.get("salesID")) ;
                if (r.get("salesStatus").compareTo("T") == 0)
                    this.vFull.add(M.stou("\u00e0\u00a8\u00e9\u00d2\u00a2\u00cd\u00a7\u00e0\u00a4\u00ca\u00e0\u00bb\u00e7\u00b9\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9\u00bd\u00d6\u00a1\u00cb\u00d1\u00b4")) ;
                else
                if (r.get("blackList").compareTo("Y") == 0)
                    this.vFull.add(M.stou("\u00bd\u00e8\u00d2\u00c2\u00a2\u00d2\u00c2\u00a2\u00d2\u00b4\u00e0\u00cd\u00a1\u00ca\u00d2\u00c3")) ;
            }

            // isRMB is false here, so an ADC branch gets E only when allInfoOk is false.
            application.set("applicationStatus",
               this.changeStatus(
                   application.get("caseOwnerBranch"),
                   application.get("applicationStatus"),allInfoOk,false)) ;

            // P when nothing blocks, b when only the sales check blocked, and B when vFull already
            // had entries before the sales check.
            String submitType = this.vFull.isEmpty()?"P":
                empty?"b":"B" ;

            if (application.get("applicationStatus").compareTo("N") == 0 ||
                application.get("applicationStatus").compareTo("F") == 0)
                application.set("submitType",
                    this.changeSubmitType(submitType,
                        application.get("submitType"),
                        application.get("applicationStatus"))) ;
            application.update();
        }
        return new Vector[]{vErr,vHead,this.vFull,vWarn} ;
    }
    else if (planCode.compareTo("NM") == 0) {
        // For plan NM, CheckRefuseYC receives the insured's id and the name pairs. A FALSE reply
        // takes the same write-back as the single-premium path, while TRUE brings in the limit on
        // the insured's NM history.
        Vector v3 = new Vector() ;
        v3.add(insured.get("idNo")) ;
        Boolean YC = (Boolean) this.callRte("searchcunderwrite",
            "rte.search.underwrite.checker.CheckRefuseYC",new Object[]{v3,v2}) ;
        System.out.println("HAVE YC=" + YC.toString()) ;
        if (application.equal(policyNo) &&
            M.itis(application.get("applicationNo"),'0')) {
            if (YC.equals(Boolean.FALSE)) {
                application.set("approveLocation",
                    this.vHead.isEmpty()?
                        application.get("approveLocation"):"H") ;

                boolean empty = this.vFull.isEmpty() ;

                if (this.vFull.isEmpty()) {
                    BraSales bs = new BraSales() ;
                    Record r = bs.getSaleSubmit(application.get("salesID")) ;
                    if (r.get("salesStatus").compareTo("T") == 0)
                        this.vFull.add(M.stou("\u00e0\u00a8\u00e9\u00d2\u00a2\u00cd\u00a7\u00e0\u00a4\u00ca\u00e0\u00bb\u00e7\u00b9\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9\u00bd\u00d6\u00a1\u00cb\u00d1\u00b4")) ;
                    else
                    if (r.get("blackList").compareTo("Y") == 0)
                        this.vFull.add(M.stou("\u00bd\u00e8\u00d2\u00c2\u00a2\u00d2\u00c2\u00a2\u00d2\u00b4\u00e0\u00cd\u00a1\u00ca\u00d2\u00c3")) ;
                }

                application.set("applicationStatus",
                   this.changeStatus(
                       application.get("caseOwnerBranch"),
                       application.get("applicationStatus"),allInfoOk,false)) ;

                String submitType = this.vFull.isEmpty()?"P":
                    empty?"b":"B" ;

                if (application.get("applicationStatus").compareTo("N") == 0 ||
                    application.get("applicationStatus").compareTo("F") == 0)
                    application.set("submitType",
                        this.changeSubmitType(submitType,
                            application.get("submitType"),
                            application.get("applicationStatus"))) ;
                application.update();
            }
            else {   // YC
                // Only the YC case runs the insured's history search, and it reads only smNM. When
                // a RiderType.LIFE rider exists, its sum is combined with smNM through M.addnum,
                // and M.cmps compares the result with 1000000.
                String smNM = this.searchHistory(v,'I',planCode).get("smNM") ;
                if (rider.equal(policyNo + RiderType.LIFE)) {
                    smNM = M.addnum(smNM,rider.get("sum")) ;
                }
                // Within the limit, the write-back is the same as in the FALSE case.
                if (M.cmps(smNM,"1000000") <= 0) {
                    application.set("approveLocation",
                        this.vHead.isEmpty()?
                            application.get("approveLocation"):"H") ;

                    boolean empty = this.vFull.isEmpty() ;

                    if (this.vFull.isEmpty()) {
                        BraSales bs = new BraSales() ;
                        Record r = bs.getSaleSubmit(application.get("salesID")) ;
                        if (r.get("salesStatus").compareTo("T") == 0)
                            this.vFull.add(M.stou("\u00e0\u00a8\u00e9\u00d2\u00a2\u00cd\u00a7\u00e0\u00a4\u00ca\u00e0\u00bb\u00e7\u00b9\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9\u00bd\u00d6\u00a1\u00cb\u00d1\u00b4")) ;
                        else
                        if (r.get("blackList").compareTo("Y") == 0)
                            this.vFull.add(M.stou("\u00bd\u00e8\u00d2\u00c2\u00a2\u00d2\u00c2\u00a2\u00d2\u00b4\u00e0\u00cd\u00a1\u00ca\u00d2\u00c3")) ;
                    }

                    application.set("applicationStatus",
                       this.changeStatus(
                           application.get("caseOwnerBranch"),
                           application.get("applicationStatus"),allInfoOk,false)) ;

                    String submitType = this.vFull.isEmpty()?"P":
                        empty?"b":"B" ;

                    if (application.get("applicationStatus").compareTo("N") == 0 ||
                        application.get("applicationStatus").compareTo("F") == 0)
                        application.set("submitType",
                            this.changeSubmitType(submitType,
                                application.get("submitType"),
                                application.get("applicationStatus"))) ;
                    application.update();
                }
                else {
                    // Beyond the limit, a vFull message is added, so submitType ends as B.
                    // approveLocation is set to H, and the next assignment keeps H whether or not
                    // vHead is empty.
                    this.vFull.add(M.stou("\u00b7\u00d8\u00b9\u00e0\u00a1\u00d4\u00b9 1,000,000 \u00e1\u00c5\u00d0\u00e0\u00a4\u00c2\u00b6\u00d9\u00a1\u00bb\u00af\u00d4\u00e0\u00ca\u00b8 \u00a7\u00b4\u00a2\u00d2\u00c2\u00b8\u00b9\u00b7\u00c7\u00d5 10/5 \u00e1\u00b9\u00d0\u00b9\u00d3\u00e1\u00ba\u00ba \u00b8\u00b9\u00b7\u00c7\u00d5 10/2")) ;
                    application.set("approveLocation","H") ;
                    application.set("approveLocation",
                        this.vHead.isEmpty()?
                            application.get("approveLocation"):"H") ;

                    boolean empty = this.vFull.isEmpty() ;

                    if (this.vFull.isEmpty()) {
                        BraSales bs = new BraSales() ;
                        Record r = bs.getSaleSubmit(application.get("salesID")) ;
                        if (r.get("salesStatus").compareTo("T") == 0)
                            this.vFull.add(M.stou("\u00e0\u00a8\u00e9\u00d2\u00a2\u00cd\u00a7\u00e0\u00a4\u00ca\u00e0\u00bb\u00e7\u00b9\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9\u00bd\u00d6\u00a1\u00cb\u00d1\u00b4")) ;
                        else
                        if (r.get("blackList").compareTo("Y") == 0)
                            this.vFull.add(M.stou("\u00bd\u00e8\u00d2\u00c2\u00a2\u00d2\u00c2\u00a2\u00d2\u00b4\u00e0\u00cd\u00a1\u00ca\u00d2\u00c3")) ;
                    }

                    application.set("applicationStatus",
                       this.changeStatus(
                           application.get("caseOwnerBranch"),
                           application.get("applicationStatus"),allInfoOk,false)) ;

                    String submitType = this.vFull.isEmpty()?"P":
                        empty?"b":"B" ;

                    if (application.get("applicationStatus").compareTo("N") == 0 ||
                        application.get("applicationStatus").compareTo("F") == 0)
                        application.set("submitType",
                            this.changeSubmitType(submitType,
                                application.get("submitType"),
                                application.get("applicationStatus"))) ;
                    application.update();
                }
            }

        }
        return new Vector[]{vErr,vHead,this.vFull,vWarn} ;
    }
    System.out.println("chk 12") ;
    // Every other plan uses the insured's merged history for the limits below. Any claim, problem
    // or recent message it adds is in vHead or vFull before the final write-back.
    Ihistory Ihis0 = this.searchHistory(v,'I',planCode) ;   // master & application
    Ihis0.showHistory() ;
    ///////////////////// CHECK CONDITION for ALL /////////////////////////////////////////

    System.out.println("chk 13") ;
    // When M.itis(payDate,'0') holds, the date comes from DateInfo.getSubmitDate(false,
    // submitDate); otherwise payDate is used. The result is the reference date for the medical,
    // HIV and room-expense rules.
    String medicalDate = M.itis(application.get("payDate"),'0')?
        DateInfo.getSubmitDate(false, submitDate):
        application.get("payDate") ;

    PlanSpec.getPlan(planCode);

    // All four values stay "0" unless the base rider row ELEPHANT + RING exists, so without it the
    // limits run with zero new sums.
    String insuredSum = "0";
    String manfulSum = "0";
    String sumMed = "0";
    String premium = "0";

    String age = insured.get("age") ;
    String hivFlag = application.get("hivFlag") ;
    String fullHiv = application.get("medical");

    boolean newMedical ;
    boolean blackList ;

    // Medical A or B marks a case with an earlier medical decision. It adds a vFull message now,
    // and in the final write-back it maps medicalRequired M to B and N to A.
    boolean isMedicalA = fullHiv.compareTo("A") == 0 ||
                         fullHiv.compareTo("B") == 0 ;

    if (isMedicalA)
        this.vFull.add(M.stou("\u00c1\u00d5\u00bb\u00c3\u00d0\u00c7\u00d1\u00b5\u00d4\u00a1\u00d2\u00c3\u00c3\u00d1\u00a1\u00c9\u00d2")) ;

    // childHistory stays null for a non-child policy; the SP cap and the SN sum check test for
    // null before reading it.
    Ihistory childHistory = null ;
    if (this.childPolicy) {
        System.out.println("------ CHILD POLICY ------- ") ;
        // Family-member search vector. It sets isChild to FALSE and the role to M, puts the family
        // row's id and names in the id and name slots, and puts the insured's birth date in the
        // birth-date slot.
        Vector vChild = new Vector();
        vChild.add(Boolean.FALSE) ;
        vChild.add(Boolean.FALSE) ; // isChild
        vChild.add(new Character(planType)) ; // planType
        vChild.add(new Character('M')) ;
        vChild.add(application.get("planCode"));
        vChild.add(family.get("idNo"));
        vChild.add(submitDate);
        vChild.add(insured.get("birthDate"));
        System.out.println("chk 8") ;
        vChild.add(new String[]{policyNo,application.get("applicationNo"),application.get("policyNo")}) ;
        vChild.add(new String[]{family.get("firstName"),family.get("lastName")}) ;
        childHistory = this.searchHistory(vChild,'M',planCode) ; // master only
        /////////////////////////////////////////////////////////////////////////////
        System.out.println("SN DATE= " + childHistory.get("snDate")) ;
        // A snDate on the family member's history that M.itis finds all '0', or that is blank,
        // adds a blocking message. Otherwise snDate plus five years (DateInfo.nextYear) is
        // compared with the submit date, and the insured's birth date with snDate, each adding its
        // own vFull message.
        if (M.itis(childHistory.get("snDate"),'0') || childHistory.get("snDate").trim().length() == 0)
            this.vFull.add(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba \u00a1\u00b8.\u00a1\u00e9\u00d2\u00c7\u00e1\u00c3\u00a1\u00a2\u00cd\u00a7\u00c1\u00d2\u00c3\u00b4\u00d2")) ;
        else {
            if ( M.cmps(DateInfo.nextYear(childHistory.get("snDate"),5),
                submitDate) < 0)
            this.vFull.add(M.stou("\u00a1\u00b8. \u00c1\u00d2\u00c3\u00b4\u00d2 \u00c1\u00d5\u00bc\u00c5\u00ba\u00d1\u00a7\u00a4\u00d1\u00ba\u00e0\u00a1\u00d4\u00b9 5 \u00bb\u00d5\u00e1\u00c5\u00e9\u00c7")) ;
            if (M.cmps(insured.get("birthDate"),childHistory.get("snDate")) < 0)
                this.vFull.add(M.stou("\u00ba\u00d8\u00b5\u00c3\u00e0\u00a1\u00d4\u00b4\u00a1\u00e8\u00cd\u00b9 \u00a1\u00b8.\u00c1\u00d2\u00c3\u00b4\u00d2\u00c1\u00d5\u00bc\u00c5\u00ba\u00d1\u00a7\u00a4\u00d1\u00ba"));
        }


        ////////////////////////////////////////////////////////////////////////////////////////
        if (M.cmps(Ihis0.get("planSN"),"0") > 0)
            this.vFull.add(M.stou("\u00c1\u00d5\u00a1\u00b8.\u00e0\u00b4\u00d4\u00c1\u00e1\u00ba\u00ba\u00a1\u00e9\u00d2\u00c7\u00e1\u00c3\u00a1\u00e1\u00c5\u00e9\u00c7")) ;
    }

    // M when the stored medical value is B or M, otherwise N. For example, medical A gives N, and
    // the medical check below can still raise it to M.
    medicalRequired = fullHiv.compareTo("B") != 0 &&
                      fullHiv.compareTo("M") != 0 ? "N" : "M" ;

    //////////////
    System.out.println("chk 14") ;
    // The base contract is the rider row ELEPHANT + RING. UC.upsum gives the insured sum (element
    // 0) and the medical sum (element 1), and the row's own sum and premium become manfulSum and
    // premium.
    if (rider.equal(policyNo + TC.ELEPHANT + TC.RING)) {

        String[] sum = UC.upsum("I", planCode, rider.get("sum")) ;

        insuredSum = sum[0] ;
        sumMed = sum[1] ;

        manfulSum = rider.get("sum") ;
        premium = rider.get("premium") ;
    }

    // True when any of the four hivLocation fields contains Y. For example, N, N, Y, N concatenate
    // to NNYN, giving true. The value feeds every MedicalCondition.checkHIV call.
    blackList = (application.get("hivLocation1") + application.get("hivLocation2")
        + application.get("hivLocation3") + application.get("hivLocation4")).indexOf("Y") >= 0 ;

    ////////////////////////////////////// INSURED PLAN ///////////////////////////////////////////////////////////

    if (planType == 'O') {
        // Set from the waiver-of-premium checkValue result. When that check has already added a
        // message, the later RP check for grateful, TR, TU or group cases is skipped.
        boolean lcon10102 = false;
        // A CYMBAL + TRAY + 2 rider adds its sum to both the insured and the medical sums before
        // they are stored and checked.
        if (rider.equal(policyNo + TC.CYMBAL + TC.TRAY + "2")) {

            insuredSum = M.addnum(insuredSum, rider.get("sum")) ;
            sumMed = M.addnum(sumMed,rider.get("sum")) ;
        }

        //////////////// money total rider
        Mrecord medical = CFile.opens("cbranch", "nbmedical") ;
        if (medical.equal(policyNo))
            medical.delete() ;
        medical.set('0') ;
        medical.set("tempPolicyNo", policyNo) ;
        // The temporary number is stored when M.itis finds the application's policyNo all '0';
        // otherwise the real policy number is stored.
        medical.set("policyNo", M.itis(application.get("policyNo"),'0') ? policyNo : application.get("policyNo")) ;
        // The medical sum source depends on the plan. EH, EV and BEV use manfulSum with
        // savingPlan1, EI and EU use manfulSum with savingPlan2, and other plans use sumMed with
        // smMed. The medical check below repeats this choice, so both places must change together.
        if (planCode.compareTo("EH") == 0 || planCode.compareTo("EV") == 0 || planCode.compareTo("BEV") == 0)
            medical.set("medicalSum", M.setlen(M.addnum(manfulSum,Ihis0.get("savingPlan1")),10));
        else if (planCode.compareTo("EI") == 0 || planCode.compareTo("EU") == 0)
            medical.set("medicalSum", M.setlen(M.addnum(manfulSum,Ihis0.get("savingPlan2")),10));
        else
            medical.set("medicalSum", M.setlen(M.addnum(sumMed,Ihis0.get("smMed")),10));
        medical.set("insuredSum", M.setlen(M.addnum(insuredSum, Ihis0.get("smInsured")),10));
        medical.set("infoDate", submitDate);
        // Keeps the first four characters of the unformatted time from DateInfo.sysTime(6).
        medical.set("infoTime", DateInfo.unformatTime(DateInfo.sysTime(6)).substring(0,4));
        medical.insert();



        ////////// Rider WAIVER OF PREMIUM ////////////////
        if (rider.equal(policyNo + TC.BOAT + TC.TRAY + " ")) {
            System.out.println("Max rp = " + childPolicy + " " + age + " " + manfulSum + " " + Ihis0.get("smLife")) ;
            String maxRp = UC.maxRpSum(childPolicy, planCode, age, M.addnum(manfulSum,Ihis0.get("smLife")), Ihis0.get("smInsured")) ;
            if (!PlanType.isGratefulPlan(planCode))
                lcon10102 = checkValue(rider.get("sum"),
                          Ihis0.get("rdRp"),maxRp,MT.RP_RIDER_OVERFLOW) ;
        }

        ///////////////////////CHECK SR /////////////////

        if (rider.equal(policyNo + TC.TIGER + TC.BOAT + " ")) {
            // SR rider (TIGER + BOAT + space). The insured is first capped by UC.maxSrSum. Then
            // each dependent gets its own three-way history search with role D, and the rider sum
            // is checked against that dependent's rdSr with a cap of 10, naming the dependent in
            // the message.
            String maxSr = UC.maxSrSum(planCode,M.addnum(manfulSum,Ihis0.get("smLife")),Ihis0.get("smInsured")) ;
            checkValue(rider.get("sum"),Ihis0.get("rdSr"),maxSr,MT.MISCONDITION_RIDER + " " + TC.TIGER + TC.BOAT);
            found = dependent.great(policyNo) ;
            while (found && dependent.get("tempPolicyNo").compareTo(policyNo) == 0) {
                Vector d = new Vector();
                d.add(Boolean.FALSE) ;
                d.add(new Boolean(this.childPolicy)) ; // isChild
                d.add(new Character(planType)) ; // planType
                d.add(new Character('D')) ;
                d.add(application.get("planCode"));
                d.add(dependent.get("idNo"));
                d.add(submitDate);
                d.add(guardianBirthDate);
                d.add(new String[]{policyNo,application.get("applicationNo"),application.get("policyNo")}) ;
                d.add(new String[]{dependent.get("firstName"),dependent.get("lastName")});

                Ihistory historyDependent = this.searchHistory(d,'D',planCode) ;
                System.out.println("for dpd " +
                                    rider.get("sum") + " " +
                                    historyDependent.get("rdSr")) ;
                checkValue(rider.get("sum"),
                           historyDependent.get("rdSr"),"10",
                           MT.SR_RIDER_OVERFLOW + " " +
                           dependent.get("firstName"));
                found = dependent.next() ;
            }
        }

        ///////////////////////CHECK VIP AND SP /////////////////
        String vipSum = "0" ;
        // VIP rider with contract RING + TRAY + 1 or 2. A maxVip of 0 blocks any VIP. A maxVip of
        // 1 blocks when the third character of the contract is 2. Otherwise a contract with third
        // character 2 only goes to vHead. The contract's room expense is added to vipSum.
        if (rider.equal(policyNo + TC.RING +TC.TRAY + "1") ||
            rider.equal(policyNo + TC.RING +TC.TRAY + "2")) {
            String contract = rider.get("contract").substring(2,3) ;
            String maxVip = UC.maxVipSum(planCode,age,manfulSum) ;
            if (M.cmps(maxVip,"0")==0)
                this.vFull.add(this.MT.CANNOT_BUY_VIP);
            else if ((M.cmps(maxVip,"1")==0) && contract.compareTo("2")==0)
                this.vFull.add(this.MT.OVER_VIP + " " + M.stou(" (Max=\u00c7\u00be1)") );
            else
            if (contract.compareTo("2") == 0)
                this.vHead.add(MT.OVER_VIP) ;
            vipSum = M.addnum(vipSum,UC.getRoomExpense(rider.get("contract"))) ;
        }

        // SP rider: the first rider of this policy whose contract starts with TRAY. The cap maxSp
        // comes from UC.maxSPPlusSum and, for a child policy, is lowered to the family member's
        // rdSplus when M.cmps finds maxSp larger.
        if (rider.equalGreat(policyNo + TC.TRAY) &&
            rider.get("tempPolicyNo").compareTo(policyNo) == 0 &&
            rider.get("contract").startsWith(TC.TRAY)) {
            String maxSp = UC.maxSPPlusSum(childPolicy, application.get("planCode"),
                    M.addnum(manfulSum,Ihis0.get("smForRider")),
                    age) ;
            if (childHistory != null && M.cmps(maxSp,childHistory.get("rdSplus")) > 0)
                maxSp = childHistory.get("rdSplus");
            String vipMoney = UC.getRoomExpense(rider.get("contract"));
            if (!PlanType.isGratefulPlan(planCode)) {
                // For non-grateful plans, M.subnum of maxSp and rdSplus, floored at "0" and passed
                // through UC.maxPossibleSP, gives the remaining room. Zero blocks any SP. A room
                // expense above the room blocks with a Max built from possSp padded to four
                // characters by M.setlen.
                String possSp = M.subnum(maxSp,Ihis0.get("rdSplus")) ;
                if (M.cmps(possSp,"0") < 0)
                   possSp = "0" ;
                possSp = UC.maxPossibleSP(rider.get("contract"),possSp) ;
                if (M.cmps(possSp,"0") == 0)
                    this.vFull.add(this.MT.CANNOT_BUY_SP) ;
                else
                if (M.cmps(vipMoney,possSp) > 0)
                    this.vFull.add(this.MT.SP_RIDER_OVERFLOW + " (Max = " + TC.TRAY + M.setlen(possSp,4).substring(0,2) + ")") ;
            }
            vipSum = M.addnum(vipSum,vipMoney) ;
        }
        // The combined VIP and SP room expense of this policy is compared with 3500. Above it, the
        // case goes to head office with the edited amount in the message.
        if (M.cmps(vipSum,"3500") > 0)
            this.vHead.add(MT.SP_VIP_OVER_IN_BRANCH +" (" +M.edits(vipSum)+"> 3,500"+")");

        // Plan caps through checkValue, each combining the new sum with the named history field:
        // youth plans 500000 on smInsured, plans starting with Y 300000 on smWhl, NE 50000, TS
        // 600000, and Islam plans 500000.
        if (UC.isYouth(planCode,age))
            checkValue(insuredSum,Ihis0.get("smInsured"),"500000",MT.TOTAL_SUM_OVER_INSURED) ;
        // For SN at age 0, with a dated family history, the base sum may not exceed the family
        // member's smSN; the message shows smSN edited by M.edits.
        if (planCode.compareTo("SN") == 0 && M.cmps(age,"0") == 0 && childHistory != null &&
            !M.itis(childHistory.get("snDate"),'0') && M.cmps(manfulSum,childHistory.get("smSN")) > 0)
            this.vFull.add(MT.TOO_HIGH_SUM + " " +
                M.stou("\u00c1\u00d2\u00c3\u00b4\u00d2\u00c1\u00d5\u00b7\u00d8\u00b9\u00a1\u00e9\u00d2\u00c7\u00e1\u00c3\u00a1 ") +
                M.edits(childHistory.get("smSN"))) ;
        if (planCode.startsWith("Y"))
            checkValue(manfulSum,Ihis0.get("smWhl"),"300000",MT.TOTAL_SUM_OVER_INSURED) ;
        if (planCode.compareTo("NE") == 0)
            checkValue(manfulSum,Ihis0.get("smNE"),"50000",MT.TOO_HIGH_SUM) ;
        if (planCode.compareTo("TS") == 0)
            checkValue(manfulSum,Ihis0.get("smTS"),"600000",MT.TOO_HIGH_SUM) ;
        if (PlanType.isIslamPlan(planCode))
            checkValue(manfulSum,Ihis0.get("smIslam"),"500000",MT.TOO_HIGH_SUM) ;

        ///////////////////////CHECK ACCIDENT, KJ AND TR RIDERS /////////////////
        String lifeSum = M.addnum(manfulSum,Ihis0.get("smLife")) ;
        String maxAcc1 = UC.maxTotalAcc1(age,lifeSum) ;
        String maxAcc2 = UC.maxTotalAcc2(age,lifeSum) ;
        String maxAcc3 = UC.maxTotalAcc3(lifeSum) ;
        String maxKj1 = UC.maxTotalKj1(age,lifeSum) ;
        String maxKj2 = UC.maxTotalKj2(age,lifeSum) ;
        // Each single accident or KJ cap applies only when the history already holds that rider
        // type (M.cmps above "0") and this policy has the matching BASIN or BELL + DISH rider.
        if (M.cmps(Ihis0.get("rdAcc1"),"0") > 0 &&
            rider.equal(policyNo + TC.BASIN + "01"))
            checkValue(rider.get("sum"),Ihis0.get("rdAcc1"),maxAcc1,
                MT.TOTAL_RIDER + RiderName.abAcc01) ;
        if (M.cmps(Ihis0.get("rdAcc2"),"0") > 0 &&
            rider.equal(policyNo + TC.BASIN + "02"))
            checkValue(rider.get("sum"),Ihis0.get("rdAcc2"),maxAcc2,
                MT.TOTAL_RIDER + RiderName.abAcc02) ;

        // number of accident riders, new and old
        int accCount = 0 ;
        String accSum = "0" ;
        if (rider.equal(policyNo + TC.BASIN + "01")) {
            accSum = rider.get("sum") ;
            accCount++ ;
        }
        if (rider.equal(policyNo + TC.BASIN + "02")) {
            accSum = M.addnum(accSum,rider.get("sum")) ;
            accCount++ ;
        }
        if (M.cmps(Ihis0.get("rdAcc1"),"0") > 0)
            accCount++ ;
        if (M.cmps(Ihis0.get("rdAcc2"),"0") > 0)
            accCount++ ;
        if (accCount > 1)
            checkValue(accSum,M.addnum(Ihis0.get("rdAcc1"),Ihis0.get("rdAcc2")),maxAcc1,
                MT.TOTAL_RIDER + " " + RiderName.abAcc01 + "+" + RiderName.abAcc02) ;
        // The same combined accident amount is also checked against 2000000 with
        // MT.HO_SUM_OVER_AUTH, which checkValue puts in vHead instead of vFull.
        checkValue(accSum,M.addnum(Ihis0.get("rdAcc1"),Ihis0.get("rdAcc2")),"2000000",MT.HO_SUM_OVER_AUTH) ;
        if (M.cmps(Ihis0.get("rdAcc3"),"0") > 0 &&
            rider.equal(policyNo + TC.BASIN + "03"))
            checkValue(rider.get("sum"),Ihis0.get("rdAcc3"),maxAcc3,
                MT.TOTAL_RIDER + " " + RiderName.abAcc03) ;
        if (M.cmps(Ihis0.get("rdKj1"),"0") > 0 &&
            rider.equal(policyNo + TC.BELL + TC.DISH + "1"))
            checkValue(rider.get("sum"),Ihis0.get("rdKj1"),maxKj1,
                MT.TOTAL_RIDER + " " + RiderName.abKj1) ;
        if (M.cmps(Ihis0.get("rdKj2"),"0") > 0 &&
            rider.equal(policyNo + TC.BELL + TC.DISH + "2"))
            checkValue(rider.get("sum"),Ihis0.get("rdKj2"),maxKj2,
                MT.TOTAL_RIDER + " " + RiderName.abKj2) ;
        // When the history holds both KJ types and this policy has both riders, their combined
        // sums are capped by maxKj1. kj1Sum must be read before the second rider.equal call, after
        // which rider.get returns the KJ2 row.
        if (M.cmps(Ihis0.get("rdKj1"),"0") > 0 && M.cmps(Ihis0.get("rdKj2"),"0") > 0) {
            if (rider.equal(policyNo + TC.BELL + TC.DISH + "1")) {
                String kj1Sum = rider.get("sum") ;
                if (rider.equal(policyNo + TC.BELL + TC.DISH + "2"))
                    checkValue(M.addnum(kj1Sum,rider.get("sum")),
                        M.addnum(Ihis0.get("rdKj1"),Ihis0.get("rdKj2")),maxKj1,
                        MT.TOTAL_RIDER + " " + RiderName.abKj1 + "+" + RiderName.abKj2) ;
            }
        }
        // A TR2 rider is capped alone by UC.maxTotalTr2, and also together with an old TR3 by
        // UC.maxTotalTr. A TR3 rider is capped by UC.maxTotalTr whenever the history holds either
        // TR type.
        if (M.cmps(Ihis0.get("rdTr2"),"0") > 0 &&
            rider.equal(policyNo + TC.SOLDIER + TC.BOAT + "2")) {
            checkValue(rider.get("sum"),Ihis0.get("rdTr2"),UC.maxTotalTr2(),
                MT.TOTAL_RIDER + " " + RiderName.abTr2) ;
            if (M.cmps(Ihis0.get("rdTr3"),"0") > 0)
                checkValue(rider.get("sum"),M.addnum(Ihis0.get("rdTr2"),Ihis0.get("rdTr3")),UC.maxTotalTr(),
                    MT.TOTAL_RIDER + " " + RiderName.abTr) ;
        }
        if ((M.cmps(Ihis0.get("rdTr2"),"0") > 0 || M.cmps(Ihis0.get("rdTr3"),"0") > 0) &&
            rider.equal(policyNo + TC.SOLDIER + TC.BOAT + "3"))
            checkValue(rider.get("sum"),M.addnum(Ihis0.get("rdTr2"),Ihis0.get("rdTr3")),UC.maxTotalTr(),
                MT.TOTAL_RIDER + " " + RiderName.abTr) ;

        ///////////////////////TOTAL VIP AND SP /////////////////
        String vipTotal = Ihis0.get("rdVip") ;
        if (rider.equal(policyNo + TC.RING + TC.TRAY + "1") ||
            rider.equal(policyNo + TC.RING + TC.TRAY + "2"))
            vipTotal = M.addnum(vipTotal,UC.getRoomExpense(rider.get("contract"))) ;
        String spTotal = M.addnum(Ihis0.get("rdSp"),Ihis0.get("rdSplus")) ;
        boolean hasSpRider = false ;
        if (rider.equalGreat(policyNo + TC.TRAY) &&
            rider.get("tempPolicyNo").compareTo(policyNo) == 0 &&
            rider.get("contract").startsWith(TC.TRAY)) {
            hasSpRider = true ;
            if (!PlanType.isGratefulPlan(planCode))
                spTotal = M.addnum(spTotal,UC.getRoomExpense(rider.get("contract"))) ;
        }
        // The combined condition below is true when at least two of the three flags hold. For
        // example, VIP and SP+ only give true, SP alone gives false, and all three give true.
        boolean haveVip = M.cmps(vipTotal,"0") > 0 ;
        boolean haveSp = M.cmps(Ihis0.get("rdSp"),"0") > 0 ;
        boolean haveSpPlus = hasSpRider || M.cmps(Ihis0.get("rdSplus"),"0") > 0 ;
        // at least two of VIP, SP and SP+
        boolean combined = haveVip && (haveSp || haveSpPlus) || haveSp && (haveVip || haveSpPlus)
            || haveSpPlus && (haveVip || haveSp) ;
        boolean overVipSp = false ;
        // For non-grateful plans with two or more room riders, UC.maxRoomExpense for the VIP sum
        // plus smForVIP at medicalDate must not be below vipTotal and spTotal combined. overVipSp
        // keeps the group-SP check from adding the same message a second time.
        if (!PlanType.isGratefulPlan(planCode) && combined) {
            String sumVip = UC.sumForVIP(planCode,manfulSum,age) ;
            if (M.cmps(UC.maxRoomExpense(M.addnum(sumVip,Ihis0.get("smForVIP")),age,medicalDate),
                    M.addnum(vipTotal,spTotal)) < 0) {
                this.vFull.add(MT.TOTAL_VIP_SP_OVER) ;
                overVipSp = true ;
            }
        }
        // A history group SP (rdGsp above "0") is also capped at 6500, combined with vipTotal and
        // spTotal.
        if (!overVipSp && M.cmps(Ihis0.get("rdGsp"),"0") > 0 &&
            M.cmps(M.addnum(Ihis0.get("rdGsp"),M.addnum(vipTotal,spTotal)),"6500") > 0)
            this.vFull.add(MT.TOTAL_VIP_SP_OVER) ;

        // The RP rider BOAT + TRAY is checked for grateful plans, TR, TU, or a history holding
        // group RP. The cap of 4000 is tried first, and only if it adds nothing does the 3000
        // check add its own M.stou text, so at most one message results.
        if (!lcon10102 && (PlanType.isGratefulPlan(planCode) || planCode.compareTo("TR") == 0 ||
            planCode.compareTo("TU") == 0 || M.cmps(Ihis0.get("rdGrp"),"0") > 0) &&
            rider.equal(policyNo + TC.BOAT + TC.TRAY)) {
            String oldRp = M.addnum(Ihis0.get("rdRp"),Ihis0.get("rdGrp")) ;
            if (!checkValue(rider.get("sum"),oldRp,"4000",MT.RP_RIDER_OVERFLOW))
                checkValue(rider.get("sum"),oldRp,"3000",
                    M.stou("\u00b7\u00d8\u00b9\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9 \u00c3\u00be. \u00e0\u00a1\u00d4\u00b9\u00cd\u00d3\u00b9\u00d2\u00a8\u00ca\u00d2\u00a2\u00d2")) ;
        }

        // Disable plans always get the PE or APS warning, whatever their sums.
        if (PlanType.isDisablePlan(planCode))
            this.vWarn.add(MT.PE_OR_APS_FOR_DISABLE) ;

        /////////////////// CHECK MEDICAL /////////////////////////
        String medicalSum = M.addnum(sumMed,Ihis0.get("smMed")) ;
        if (planCode.compareTo("EH") == 0 || planCode.compareTo("EV") == 0 || planCode.compareTo("BEV") == 0)
            medicalSum = M.addnum(manfulSum,Ihis0.get("savingPlan1")) ;
        else if (planCode.compareTo("EI") == 0 || planCode.compareTo("EU") == 0)
            medicalSum = M.addnum(manfulSum,Ihis0.get("savingPlan2")) ;

        // newMedical selects the newer rules by date. checkMedical decides whether an examination
        // is needed for this plan, age and medical sum, and getMedicalList names the examinations.
        newMedical = MedicalCondition.isNewMedical(medicalDate) ;
        boolean checkMedical = MedicalCondition.checkMedical(planCode,age,
            "",medicalSum,medicalDate) ;
        Vector medicalVector = MedicalCondition.getMedicalList(medicalSum,
            age,"",medicalDate,false) ;
        boolean hiv = false ;
        System.out.println("medreq = " + medicalDate + " " + checkMedical + " " + medicalSum + " " + planCode + " " + age + " " + medicalVector.size()) ;
        if ( checkMedical) {
            medicalRequired = "M" ;
            String whatMed = "" ;
            // With an empty exam list under the new rules, getNewMedical returning 55 picks one
            // M.stou text and any other value picks another. Under the old rules whatMed stays
            // empty.
            if (medicalVector.isEmpty()) {
                if (newMedical) {
                    if (MedicalCondition.getNewMedical(
                        medicalSum,age,medicalDate) == 55)
                        whatMed = M.stou("\u00e4\u00c1\u00e8\u00ca\u00d2\u00c1\u00d2\u00c3\u00b6\u00b7\u00d3\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00aa\u00d5\u00c7\u00d4\u00b5\u00e4\u00b4\u00e9") ;
                    else
                        whatMed = M.stou("\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2\u00e0\u00bb\u00e7\u00b9\u00c3\u00d2\u00c2\u00e6 \u00e4\u00bb") ;
                }
            }
            else {
                // Joins the exam names with commas and drops the trailing one; for example, a list
                // of A and B builds A,B, and then becomes A,B.
                for (int i = 0 ; i < medicalVector.size() ; i++ ) {
                    whatMed += medicalVector.get(i).toString() + "," ;
                }
                if (whatMed.endsWith(","))
                    whatMed =
                        whatMed.substring(0,whatMed.length()-1) ;
                else
                    whatMed = "PE" ;
            }
            // An exam list already naming HIV (any case) skips the extra check. Otherwise a
            // positive checkHIV appends ,Anti-HIV, marks the case, and sets hivFlag Y for the
            // final write-back.
            hiv = whatMed.toUpperCase().indexOf("HIV") >= 0 ;
            if (!hiv && MedicalCondition.checkHIV(blackList,planCode,age,medicalSum,
                    application.get("caseOwnerBranch"),medicalDate)) {
                whatMed += ",Anti-HIV" ;
                hiv = true ;
                hivFlag = "Y" ;
            }
            this.vFull.add(MT.MEDICAL_EXAMINATION_REQUIRED + " " + whatMed) ;
        }
        // With a guardian, manfulSum combined with the history's smParent above 1000000 requires a
        // parent medical.
        if (guardian.equal(policyNo)) {
            if (M.cmps(M.addnum(manfulSum,Ihis0.get("smParent")),"1000000") > 0)
                this.vFull.add(this.MT.PARENT_MEDICAL) ;
        }
        if (newMedical && UC.healthBookRequired(age,medicalSum))
            this.vFull.add(this.MT.HEALTH_BOOK_REQUIRED) ;
        // When no HIV exam was requested above, checkHIV runs again; a positive result only warns
        // and sets hivFlag.
        if (!hiv) {
            boolean checkHiv = MedicalCondition.checkHIV(blackList,planCode,age,medicalSum,
                    application.get("caseOwnerBranch"),medicalDate) ;
            System.out.println("check HIV = " + medicalSum + " " + checkHiv) ;
            if (checkHiv) {
                this.vWarn.add(MT.HIV_EXAMINATION) ;
                hivFlag = "Y" ;
            }
        }
        // A medical sum of 20000000 or more only adds a head-office medical test warning; it does
        // not route the case.
        if (M.cmps(medicalSum,"20000000") >= 0)
            this.vWarn.add(MT.HO_MEDICAL_TEST) ;
        if (PlanType.isWholeLifePlan(planCode) && M.cmps(age,"15") < 0)
            this.vWarn.add(MT.PARENT_MUST_BE_INSURED) ;
        // TP, TR and TU are blocked when the history already holds the same plan.
        if (planCode.compareTo("TP") == 0 &&
            M.cmps(Ihis0.get("planTP"),"0") > 0)
            this.vFull.add(MT.HAVE_OLD_GRATEFUL) ;
        if (planCode.compareTo("TR") == 0 &&
            M.cmps(Ihis0.get("planTR"),"0") > 0)
            this.vFull.add(MT.HAVE_OLD_PLAN_TR) ;
        if (planCode.compareTo("TU") == 0 &&
            M.cmps(Ihis0.get("planTU"),"0") > 0)
            this.vFull.add(MT.HAVE_OLD_PLAN_TU) ;

        // The branch authority limit depends on age and branch. Ages 6 to 60 use 1500000. Other
        // ages use 1000000 in a metro branch and 700000 elsewhere. For example, age 65 at a
        // non-metro branch with a total above 700000 sends the case to head office.
        String sumInsured = M.addnum(insuredSum,Ihis0.get("smInsured")) ;
        System.out.println("TOTAL INS = "+sumInsured);
        if (M.cmps(age,"6") >= 0 && M.cmps(age,"60") <= 0) {
            if (M.cmps(sumInsured,"1500000") > 0)
                this.vHead.add(MT.HO_SUM_OVER_AUTH);
        } else {
            if (Branch.isMetroBranch(application.get("caseOwnerBranch"))) {
                if (M.cmps(sumInsured,"1000000") > 0)
                    this.vHead.add(MT.HO_SUM_OVER_AUTH);
            } else {
                if (M.cmps(sumInsured,"700000") > 0)
                    this.vHead.add(MT.HO_SUM_OVER_AUTH);
            }
        }
        /////// For Individual Plan ///////////////////////////////////////////
    }
    else if (planType == 'I') {
        // Individual plans check HIV on smInd with the new sum. They cap the sum at 150000 and the
        // premium at 1000, both with MT.SUM_IND_OVER. ME, MF and DN are blocked when the history
        // holds ME or MF.
        if (MedicalCondition.checkHIV(blackList,planCode,age,M.addnum(Ihis0.get("smInd"),manfulSum),
                application.get("caseOwnerBranch"),medicalDate)) {
            this.vWarn.add(this.MT.HIV_EXAMINATION) ;
            hivFlag = "Y" ;
        }
        checkValue(manfulSum,Ihis0.get("smInd"),"150000",MT.SUM_IND_OVER);

        checkValue(premium,Ihis0.get("pmInd"),"1000",MT.SUM_IND_OVER);
        if (planCode.compareTo("ME") == 0 ||
            planCode.compareTo("MF") == 0 ||
            planCode.compareTo("DN") == 0) {
            if ((M.cmps(Ihis0.get("planME"),"0") > 0) ||
                (M.cmps(Ihis0.get("planMF"),"0") > 0))
                this.vFull.add(this.MT.HAVE_ME_OR_MF) ;
        }
    }
    else {      // for supplement plan

        if (planCode.compareTo("TN") == 0
            && M.cmps(Ihis0.get("planTN"),"0") > 0)
            this.vFull.add(MT.HAVE_OLD_GRATEFUL) ;


        String occupationType = application.get("occupationType") ;
        // The DD rider is capped in three ways: against the same-plan history by occupation,
        // against the history DD total with UC.maxDDSum, and together with rdAcc1 and rdDDA with
        // UC.maxACDD. Old accident totals above UC.maxAC block on their own, and a DD sum above
        // 2000000 needs head office.
        if (rider.equal(policyNo + "DD")) {

            String maxRider = UC.maxDDSamePlan(planCode,occupationType) ;

            checkValue(rider.get("sum"),Ihis0.get("rdDDS"),
                    maxRider,
                     MT.OVER_SUM_PLAN_OCC) ;

            checkValue(rider.get("sum"),Ihis0.get("rdDDA"),
                    UC.maxDDSum(),
                    MT.OVER_SUM_PA) ;

            String accidentSum = M.addnum(Ihis0.get("rdAcc1"), Ihis0.get("rdAcc2"));
            if (M.cmps(accidentSum, UC.maxAC()) > 0)
                this.vFull.add(this.MT.OVER_SUM_ACC);

            String accidentDD = M.addnum(Ihis0.get("rdAcc1"), Ihis0.get("rdDDA"));
            maxRider = UC.maxACDD() ;
            checkValue(rider.get("sum"),accidentDD,maxRider,MT.OVER_SUM_ACC_DD);
            if (M.cmps(rider.get("sum"),"2000000") > 0)
                this.vHead.add(MT.HO_SUM_OVER_AUTH);

        }
        if (rider.equal(policyNo + "BB")) {
            checkValue(rider.get("sum"),
                    Ihis0.get("rdBB"),UC.maxBBSum(planCode,occupationType),
                    MT.OVER_SUM_BB) ;
        }
        if (rider.equal(policyNo + "HB")) {
            checkValue(rider.get("sum"),
                    Ihis0.get("rdHB"),UC.maxHB(age),
                    MT.OVER_SUM_HB) ;
        }
        // The history field name is built as rdMA + occupationType, so occupation type 2 reads
        // rdMA2. The rider is then capped against all three MA fields together and against the KJ
        // and MA totals, and the old KJ total alone above UC.maxKJ blocks.
        if (rider.equal(policyNo + "MA")) {
            String totalMRsum = M.addnum(M.addnum(Ihis0.get("rdMA1"), Ihis0.get("rdMA2")), Ihis0.get("rdMA3"));
            checkValue(rider.get("sum"),
                    Ihis0.get("rdMA" + occupationType),
                    UC.maxMASum(occupationType), MT.OVER_SUM_MA) ;
            checkValue(rider.get("sum"),
                    totalMRsum,
                    UC.maxAllMA(), MT.OVER_SUM_PA_MA) ;

            String kjSum = M.addnum(Ihis0.get("rdKj1"), Ihis0.get("rdKj2"));
            if (M.cmps(kjSum,UC.maxKJ()) > 0)
                this.vFull.add(MT.OVER_SUM_KJ) ;
            checkValue(rider.get("sum"),
                M.addnum(kjSum,totalMRsum),
                UC.maxKJMA(),MT.OVER_SUM_KJ_MA) ;
        }
    } // ////// for supplement plan

    // Built only when nothing blocks yet. It starts as 0, adds 2 for high-protection plans and 3
    // when medical is M. Each rider that is not life, TP or AP adds 4 plus one of 5 (SP or VIP), 6
    // (accident), 7 (JP) or 8 (TR). For example, a high-protection plan with no medical and one
    // VIP rider gives 0245.
    if (this.vFull.isEmpty()) {
        String riderSymbol = "0";

        if (PlanType.isHighProtectionPlan(planCode))
            riderSymbol += "2" ;
        if (medicalRequired.compareTo("M") == 0)
            riderSymbol += "3" ;

        found = rider.equalGreat(policyNo) ;
        while (found && rider.get("tempPolicyNo").compareTo(policyNo) == 0) {
            if (!RiderType.isLife(rider.get("contract")) &&
                !RiderType.isTp(rider.get("contract")) && !RiderType.isAp(rider.get("contract"))) {
                riderSymbol += "4" ;
                if (RiderType.isAnySP(rider.get("contract")) || RiderType.isVip(rider.get("contract")))
                    riderSymbol += "5" ;
                else if (RiderType.isAnyAcc(rider.get("contract")))
                    riderSymbol += "6" ;
                else if (RiderType.isJp(rider.get("contract")))
                    riderSymbol += "7" ;
                else if (RiderType.isAnyTr(rider.get("contract")))
                    riderSymbol += "8" ;
            }
            found = rider.next() ;
        }

        // The blacklist request holds riderSymbol, medicalDate, P plus the tumbon of each insured
        // address found (I1, I2), S plus the sales ID, and B plus the owner branch. CheckBlackList
        // returns a Vector of codes.
        Vector vBlack = new Vector() ;
        vBlack.add(riderSymbol) ;
        vBlack.add(medicalDate) ;
        if (address.equal(policyNo + "I1"))
            vBlack.add("P" + address.get("tumbon")) ;
        if (address.equal(policyNo + "I2"))
            vBlack.add("P" + address.get("tumbon")) ;
        vBlack.add("S" + application.get("salesID")) ;
        vBlack.add("B" + application.get("caseOwnerBranch")) ;

        Vector vBlackListText = (Vector) this.callRte("searchcunderwrite",
            "rte.search.underwrite.checker.CheckBlackList",vBlack) ;

        // M.ctoi turns the first two characters of each code into c1 and c2, which index
        // BlackCode1 and BlackCode2. Each message uses the entries' text after their first two
        // characters.
        String[] BlackCode1 = BlackCode.getFirstBlackCode() ;
        String[] BlackCode2 = BlackCode.getSecondBlackCode() ;
        // Entry 0 of the second table is set to "0 ", whose text after two characters is empty, so
        // a code with second digit 0 shows only BlackCode1's text.
        BlackCode2[0] = "0 " ;
        for (int i = 0 ; i < vBlackListText.size() ; i++) {
            String code = vBlackListText.get(i).toString() ;
            int c1 = M.ctoi(code.substring(0,1)) ;
            int c2 = M.ctoi(code.substring(1,2)) ;
            // c1 chooses the severity. 0 warns. 1 sends an accident (c2 6) or CYMBAL + TRAY (c2 7)
            // rider to head office only when its sum is above manfulSum. 2 warns once while
            // hivFlag is N, then sets it to Y. 5 blocks. Any other value goes to head office.
            switch(c1) {
                case 0 :
                    this.vWarn.add(
                        BlackCode2[c2].substring(2) +
                        BlackCode1[c1].substring(2)) ;
                    break;
                case 1 :
                    if (c2 == 6) {
                        if (rider.equal(policyNo + TC.BASIN + "01") &&
                            M.cmps(rider.get("sum"),manfulSum) > 0)
                            this.vHead.add(BlackCode1[c1].substring(2) + " "
                                 + rider.get("contract")) ;
                        if (rider.equal(policyNo + TC.BASIN + "02") &&
                            M.cmps(rider.get("sum"),manfulSum) > 0)
                            this.vHead.add(BlackCode1[c1].substring(2) + " "
                                 + rider.get("contract")) ;
                    }
                    else if (c2 == 7) {
                        if (rider.equal(policyNo + TC.CYMBAL + TC.TRAY) &&
                            M.cmps(rider.get("sum"),manfulSum) > 0)
                            this.vHead.add(BlackCode1[c1].substring(2) + " "
                                 + rider.get("contract")) ;
                    }
                    break;
                case 2 :
                    if (hivFlag.compareTo("N") == 0) {
                        this.vWarn.add(
                            BlackCode2[c2].substring(2) +
                            BlackCode1[c1].substring(2)) ;
                        hivFlag = "Y" ;
                    }
                    break;
                case 5 :
                    this.vFull.add(
                        BlackCode2[c2].substring(2) +
                        BlackCode1[c1].substring(2)) ;
                break;
                default:
                    this.vHead.add(
                        BlackCode2[c2].substring(2) +
                        BlackCode1[c1].substring(2));
            }
        }
    }

    // Runs only if nothing blocks. vYC and vName are built in step, so each name pair shares an
    // index with an id. The elements of v from index 8 onward are paired with the insured's id,
    // then the guardian and each dependent add one id and one name pair each.
    if (this.vFull.isEmpty()) {
        Vector vYC = new Vector(), vName = new Vector() ;
        for (int i = 8 ; i < v.size() ; i++) {
            vYC.add(insured.get("idNo"));
            vName.add(v.get(i));
        }
        if (guardian.equal(policyNo)) {
            vYC.add(guardian.get("idNo"));
            vName.add(new String[]{guardian.get("firstName"),guardian.get("lastName")});
        }
        found = dependent.equalGreat(policyNo);
        while (found && dependent.get("tempPolicyNo").compareTo(policyNo) == 0) {
            vYC.add(dependent.get("idNo"));
            vName.add(new String[]{dependent.get("firstName"),dependent.get("lastName")});
            found = dependent.next();
        }
        // Skipped for a child policy. The HIV-positive search runs first, and only when it replies
        // FALSE does the YC search run with planType. A TRUE from either adds MT.SOME_PROBLEM to
        // vFull.
        if (this.childPolicy == false) {
            if (((Boolean)this.callRte("searchcunderwrite",
                "rte.search.underwrite.checker.CheckHIVPositive",vYC)).equals(Boolean.TRUE)) {
                this.vFull.add(MT.SOME_PROBLEM);
            }
            else
            if (((Boolean)this.callRte("searchcunderwrite",
                "rte.search.underwrite.checker.CheckYC",
                new Object[]{new Character(this.planType),vYC,vName})).equals(Boolean.TRUE)) {
                this.vFull.add(MT.SOME_PROBLEM);
            }
        }
    }

    // The guardian's history search runs only when nothing blocks. Its returned Ihistory is not
    // read; the call matters for the claim, problem or recent messages that searchHistory may add
    // for the parent.
    if (this.vFull.isEmpty()) {
        if (guardian.equal(policyNo)) { // check PARENT
            Vector p = new Vector();
            p.add(Boolean.FALSE) ;
            p.add(new Boolean(this.childPolicy)) ; // isChild
            p.add(new Character(planType)) ; // planType
            p.add(new Character('P')) ;
            p.add(application.get("planCode"));
            p.add(guardian.get("idNo"));
            p.add(submitDate);
            p.add(guardian.get("birthDate"));
            p.add(new String[]{policyNo,application.get("applicationNo"),application.get("policyNo")}) ;
            p.add(new String[]{guardian.get("firstName"),guardian.get("lastName")});
            this.searchHistory(p,'P',planCode) ;
        }
    }
    // Final write-back for an unnumbered application. Unlike the short paths, approveLocation
    // becomes H when either vHead or vFull has entries.
    if (application.equal(policyNo) &&
        M.itis(application.get("applicationNo"),'0')) {

        application.set("approveLocation",
            this.vHead.isEmpty() && this.vFull.isEmpty()?
                application.get("approveLocation"):"H") ;

        // Starts false and becomes true only when vFull is empty before the sales check, giving
        // the same P, b or B choice as the short paths.
        boolean empty = false ;

        if (this.vFull.isEmpty()) {
            empty = true ;
            BraSales bs = new BraSales() ;
            Record r = bs.getSaleSubmit(application.get("salesID")) ;
            if (r.get("salesStatus").compareTo("T") == 0)
                this.vFull.add(M.stou("\u00e0\u00a8\u00e9\u00d2\u00a2\u00cd\u00a7\u00e0\u00a4\u00ca\u00e0\u00bb\u00e7\u00b9\u00b5\u00d1\u00c7\u00e1\u00b7\u00b9\u00bd\u00d6\u00a1\u00cb\u00d1\u00b4")) ;
            else
            if (r.get("blackList").compareTo("Y") == 0)
                this.vFull.add(M.stou("\u00bd\u00e8\u00d2\u00c2\u00a2\u00d2\u00c2\u00a2\u00d2\u00b4\u00e0\u00cd\u00a1\u00ca\u00d2\u00c3")) ;
        }

        // Stores N or M as computed. For a case marked A or B earlier, M is stored as B and N as
        // A. hivFlag carries any Y set by the HIV or blacklist checks.
        application.set("medical",medicalRequired) ;
        if (isMedicalA)
            application.set("medical",medicalRequired.compareTo("M") == 0 ? "B" : "A") ;
        application.set("hivFlag",hivFlag) ;
        application.set("applicationStatus",
           this.changeStatus(
               application.get("caseOwnerBranch"),
               application.get("applicationStatus"),allInfoOk,false)) ;

        String submitType = this.vFull.isEmpty()?"P":
            empty?"b":"B" ;

        if (application.get("applicationStatus").compareTo("N") == 0 ||
            application.get("applicationStatus").compareTo("F") == 0)
            application.set("submitType",
                this.changeSubmitType(submitType,
                    application.get("submitType"),
                    application.get("applicationStatus"))) ;
        application.update();
    }
    return new Vector[]{vErr,vHead,this.vFull,vWarn} ;
  }

  /**
   * Shorthand without a replacement text; the messages are built from msg and the computed Max.
   */
  private boolean checkValue(String originSum, String oldSum, String maxSum, String msg) {
    return checkValue(originSum,oldSum,maxSum,msg,null) ;
  }

  /**
   * Returns true and adds exactly one message when M.cmps finds originSum different from "0" and
   * finds M.addnum(originSum, oldSum) above maxSum; otherwise it returns false and adds nothing. A
   * msg equal to MT.HO_SUM_OVER_AUTH goes to vHead, any other to vFull. Max is M.subnum(maxSum,
   * oldSum), set to "0" when not above zero, and a non-null jmsg replaces the text only in that
   * case.
   */
  private boolean checkValue(String originSum, String oldSum,
        String maxSum, String msg,String jmsg) {
    String sumAll = M.addnum(originSum,oldSum) ;
    String canBuy ;

    if (M.cmps(originSum,"0") != 0 && M.cmps(sumAll,maxSum) > 0) {
        canBuy = M.subnum(maxSum,oldSum) ;
        System.out.println("Can buy " + canBuy);
        if (M.cmps(canBuy,"0") <= 0) {
            canBuy = "0" ;
            if (msg.compareTo(this.MT.HO_SUM_OVER_AUTH) == 0) {
                if (jmsg == null)
                    this.vHead.add(msg + "(Max=" + M.edits(canBuy) + ")") ;
                else
                    this.vHead.add(jmsg) ;
            }
            else if (jmsg == null)
                this.vFull.add(msg + "(Max=" + M.edits(canBuy) + ")") ;
            else
                this.vFull.add(jmsg) ;
        }
        else {
            System.out.println("2Check " + originSum + " " + oldSum + " " + maxSum + " " + msg) ;
            if (msg.compareTo(this.MT.HO_SUM_OVER_AUTH) == 0)
                this.vHead.add(msg + "(Max=" + M.edits(canBuy) + ")") ;
            else
                this.vFull.add(msg + "(Max=" + M.edits(canBuy) + ")") ;
        }
        System.out.println("3check " + originSum + " " + oldSum + " " + maxSum + " " + msg) ;
        return true ;
    }

    return false ;
  }

  /**
   * An ADC branch gets E when the data is incomplete or when called from the PreCheck path
   * (isRMB). Otherwise E, X, N and F become N (complete) or F (incomplete), D and C become C or D,
   * and any other status is returned unchanged. For example, a non-ADC branch with status X and
   * isNew false gives F.
   */
  private String changeStatus(String branch, String status, boolean isNew, boolean isRMB) {
    if (Branch.isADC(branch) && (!isNew || isRMB)) return "E";
    if (status.compareTo("E") == 0 || status.compareTo("X") == 0 || status.compareTo("N") == 0 || status.compareTo("F") == 0)
        return isNew?"N":"F";
    if (status.compareTo("D") == 0 || status.compareTo("C") == 0)
        return isNew?"C":"D";
    return status;
  }

  /**
   * Only status N or F takes the new type; for example, status C keeps typeOld whatever typeNew
   * is.
   */
  private String changeSubmitType(String typeNew, String typeOld, String status) {
    if (status.compareTo("N") == 0 || status.compareTo("F") == 0)
        return typeNew;
    return typeOld;
  }

}
