/*
 * Totals a person's existing cover from the policy master files and decides whether a new
 * application must be referred to head office. setPersonalInfo stores the citizen ID, name pairs
 * and a date. searchCoverage then resolves the person's name IDs and walks the ordinary,
 * individual and whole-life masters, riders, dependents and guardians. Amounts go into one numeric
 * record through increase, and problems raise the onlyHQ flag through onlyHQ. In region mode the
 * first raised flag throws RteException; otherwise the flag stays set and totals keep building for
 * allSum to print. Neither the totals nor the flag is ever cleared, so a second search on the same
 * instance adds onto the first.
 */
package rte.bl.underwrite.checker;

import insure.Insure;
import insure.PlanSpec;
import insure.PlanType;
import insure.RiderType;
import insure.UnwCondition;

import java.util.Vector;

import manit.Layout;
import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.RteException;

import utility.cfile.CFile;
import utility.service.CalculatePaidUp;
import utility.support.CClass;
import utility.support.CitizenID;
import utility.support.DateInfo;
import utility.text.ThaiConsonant;
import utility.underwrite.MessageText;

public class PersonalCoverage {
  /**
   * Each name becomes a 12-digit numeric field of the cover record, and allSum prints them in this
   * order. DD, BB and MA are defined only for suffixes 1 to 3.
   */
  private String[] coverField = {
    "sumWhl","sumLife",
      "sumIns","sumMed","sumSp","sumVp",
      "sumDisable","sumKB","sumEV","sumIslam",
      "sumNE","sumTS",
      "sumSet",
      "prmInd",
    "ridAcc1","ridAcc2","ridAcc3",
      "ridKj1","ridKj2",
      "ridTr2","ridTr3",
      "ridRp",
      "ridGrp",
      "ridSp",
      "ridSplus","ridGsp",
      "ridVip","ridSr",
    "DD1","DD2","DD3",
      "BB1","BB2","BB3",
      "MA1","MA2","MA3",
      "HB"};
  private Record cover;
  private UnwCondition unwCondition;
  private MessageText messageText;
  private boolean planME_MF = false ;
  private boolean planTR = false ;
  private boolean planTU = false ;
  private boolean planTN = false ;
  private boolean planTP = false ;
  private boolean onlyHQ = false ;
  private boolean forRegion = false ;
  private Vector vNameID ;
  private String checkDate;
  private String newPlan;
  private String idno;
  private String kbDate;
  private String[] fname,lname;
  /**
   * The layout is built from coverField, and the buffer is filled with '0' so that increase can
   * add onto every field from zero.
   */
  public PersonalCoverage() {
    debug("Constructor");
    Layout r = new Layout();
    int i = 0;
    while(i<coverField.length)r.field(coverField[i++],'N',12);
    //Start cover
    cover = new Record();
    cover.setLayout(r);
    cover.setBuffer();
    cover.set('0');
    unwCondition = new UnwCondition();
    messageText = new MessageText();
    debug("Constructor OK");
  }
  /**
   * Each element of vName must be a String[] with the first name at 0 and the last name at 1. An
   * empty vector leaves fname and lname null, which the name loops in findNameID and findMaster
   * test before use.
   */
  public void setPersonalInfo(String idno,Vector vName,String kbDate){
    debug("setPersonalInfo "+idno+" name size ="+vName.size());
    this.idno = idno;
    this.kbDate = kbDate;
    fname = vName.isEmpty()?null:new String[vName.size()];
    lname = vName.isEmpty()?null:new String[vName.size()];
    for (int i=0;i<vName.size();i++){
      String[] name = (String[]) vName.get(i);
      fname[i] = name[0];
      lname[i] = name[1];
    }
  }
  /**
   * The order matters: findNameID fills vNameID, which findMaster reads. forRegion must be stored
   * before any onlyHQ call, because it decides whether a flag throws.
   */
  public void searchCoverage(boolean forRegion,String newPlan,String checkDate)throws Exception{
    this.forRegion = forRegion;
    this.newPlan = newPlan;
    this.checkDate = checkDate;
    debug("search coverage");
    findNameID();//name can duplicate few person id
    findMaster();
    findUnderwriting();
  }
  public void allSum(){
    // Only non-zero totals are printed, formatted with M.edits.
    for (int i = 0;i<coverField.length;i++){
      String sum = cover.get(coverField[i]);
      if(M.cmps(sum,"0")!=0){
        System.out.println(coverField[i]+"-->"+M.edits(sum));
      }
    }
  }
  private void findUnderwriting()throws Exception{
  }
  private void findMaster()throws Exception{
    debug("Find Master");
    Mrecord ordmast = CFile.opens("mstpolicy", "ordmast");
    Mrecord indmast = CFile.opens("mstpolicy", "indmast");
    Mrecord whlmast = CFile.opens("mstpolicy", "whlmast");
    Mrecord dependent = CFile.opens("mstpolicy", "dependent");
    Mrecord guardian = CFile.opens("mstpolicy", "guardian");
    Mrecord rider = CFile.opens("mstpolicy", "rider");
    Mrecord statusue = CFile.opens("srvservice", "statusue");
    ordmast.start(1);
    indmast.start(1);
    whlmast.start(1);
    dependent.start(1);
    for(int s=0;s<vNameID.size();s++){
      // Each vNameID entry is a 13-character name ID followed by the sex code, e.g.
      // "1234567890123M" splits into id "1234567890123" and sex "M".
      String id = vNameID.get(s).toString().substring(0,13);
      String sex = vNameID.get(s).toString().substring(13);
      debug("name id = "+id+" "+sex);
      boolean ok = ordmast.equal(id);
      while(ok && ordmast.get("nameID").compareTo(id)==0){
        String policyNo = ordmast.get("policyNo");
        // When a guardian record exists for the policy, its birthDate is passed to increaseRider,
        // where sumKB is added only if it equals kbDate; otherwise the fixed string of nines is
        // passed.
        String s_birth = guardian.equal(policyNo)?guardian.get("birthDate"):"99999999";
        Record rec = ordmast.copy();
        // verifyMaster may replace rec's "sum" with a paid-up, extended or statusue amount, so the
        // rider loop below reads rec.get("sum") rather than the raw ordmast value.
        boolean include = verifyMaster('O',sex,statusue,rec);
        if(include) {//riders are added only when verifyMaster allows it
          // equalGreat positions on the first rider at or after policyNo, and the loop stops as
          // soon as the policy number changes.
          ok = rider.equalGreat(policyNo);
          while(ok && rider.get("policyNo").compareTo(policyNo)==0){
            increaseRider(ordmast.get("planCode")
                ,rider.get("riderType"),rider.get("riderSum")
                ,rider.get("riderStatus"),rider.get("riderStatusDate")
                ,ordmast.get("occupationType")
                ,ordmast.get("payPeriod")
                ,rec.get("sum")
                ,s_birth);
            ok = rider.next();
          }
        }
        // ok is reused from the rider loop; here it is overwritten by the next ordmast position.
        ok = ordmast.next();
      }
      //search individual
      ok = indmast.equal(id);
      while(ok && indmast.get("nameID").compareTo(id)==0){
        // The include result is ignored for individual and whole-life policies, because no riders
        // are read for them.
        verifyMaster('I',sex,statusue,indmast.copy());
        ok = indmast.next();
      }
      //search whole life
      ok = whlmast.equal(id);
      while(ok && whlmast.get("nameID").compareTo(id)==0){
        verifyMaster('W',sex,statusue,whlmast.copy());
        ok = whlmast.next();
      }
    }
    //search parent for HQ only
    ordmast.start(0);
    for(int s=0;s<vNameID.size();s++){
      String id = vNameID.get(s).toString().substring(0,13);
      boolean ok = dependent.equal(id);
      while(ok && dependent.get("nameID").compareTo(id)==0){
        // A dependent record in status X is flagged only if statusDate plus six months is not
        // before checkDate.
        if(dependent.get("status").compareTo("X")==0){
          onlyHQ(M.cmps(DateInfo.nextMonth(dependent.get("statusDate"),6),checkDate)>=0);
        }
        //child only sr
        if(rider.equal(dependent.get("policyNo")+ThaiConsonant.TIGER+ThaiConsonant.BOAT)){
          // Only rider statuses N and S add the rider sum to ridSr.
          if(rider.get("riderStatus").compareTo("N")==0||rider.get("riderStatus").compareTo("S")==0){
            increase("ridSr",rider.get("riderSum"));
          }
        }//end parent
        ok = dependent.next();
      }
    }
    //search child
    guardian.start(3);
    // The guardian key is the parent's citizen ID. This pass runs whatever idno holds.
    boolean ok = guardian.equal(idno);
    while(ok && guardian.get("parentIdNo").compareTo(idno)==0){
        onlyHQ(guardian.get("parentClass").compareTo("S")==0);
        // Only the first rider at or after the guardian's policy number is checked, and only when
        // it is a KB rider on that same policy.
        if(rider.equalGreat(guardian.get("policyNo"))
            && rider.get("policyNo").compareTo(guardian.get("policyNo"))==0
            && RiderType.isKb(rider.get("riderType"))){
          onlyHQ(rider.get("riderStatus").compareTo("S")==0);
          onlyHQ(rider.get("riderStatus").compareTo("X")==0
              && M.cmps(DateInfo.nextMonth(rider.get("riderStatusDate"),6),checkDate)>=0);
        }
        ok = guardian.next();
    }//end child
    //search child with no name ID
    guardian.start(2);
    // This catches guardian records linked by name alone. Record names are trimmed before
    // comparing, but fname and lname are compared as given.
    for(int s=0;fname!=null&&s<fname.length;s++){
        ok = guardian.equal(lname[s]);
        while(ok && guardian.get("lastName").trim().compareTo(lname[s])==0){
          // A match needs both names equal and either side's citizen ID undefined.
          if(guardian.get("firstName").trim().compareTo(fname[s])==0
              && (CitizenID.isUndefined(guardian.get("parentIdNo"))||CitizenID.isUndefined(idno))){
            onlyHQ(guardian.get("parentClass").compareTo("S")==0);
            if(rider.equalGreat(guardian.get("policyNo"))
                && rider.get("policyNo").compareTo(guardian.get("policyNo"))==0
                && RiderType.isKb(rider.get("riderType"))){
              onlyHQ(rider.get("riderStatus").compareTo("S")==0);
              onlyHQ(rider.get("riderStatus").compareTo("X")==0
                  && M.cmps(DateInfo.nextMonth(rider.get("riderStatusDate"),6),checkDate)>=0);
            }
          }//end equal fname
          ok = guardian.next();
        }//end while
     }//end for
  }
  /**
   * Statuses S, B and recent X raise the head-office flag, while only N and S add to the totals,
   * so S does both. The first matching rider type wins, so each rider adds to at most one field,
   * except that RP and SPPlus choose between two fields by whether the plan is a grateful plan.
   */
  private void increaseRider(String planCode,String riderType,String riderSum
      ,String riderStatus,String riderStatusDate
      ,String occType
      ,String payPeriod
      ,String sum
      ,String birthParent)throws Exception{
    //onlyHQ
    if(riderStatus.compareTo("S")==0
       ||riderStatus.compareTo("B")==0){
      onlyHQ(true);
    }
    if(riderStatus.compareTo("X")==0){//status changed within the last 6 months
      onlyHQ(M.cmps(DateInfo.nextMonth(riderStatusDate,6),checkDate)>=0);
    }
    //OK ,now increase status
    if(riderStatus.compareTo("N")==0
       ||riderStatus.compareTo("S")==0){
      if(RiderType.isAcc1(riderType)){//AB1
        increase("ridAcc1",riderSum);
      }
      else if(RiderType.isAcc2(riderType)){//AB2
        increase("ridAcc2",riderSum);
      }
      else if(RiderType.isAcc3(riderType)){//AB3
        increase("ridAcc3",riderSum);
      }
      else if(RiderType.isKj1(riderType)){//KJ
        increase("ridKj1",riderSum);
      }
      else if(RiderType.isKj2(riderType)){//KJ2
        increase("ridKj2",riderSum);
      }
      else if(RiderType.isTr(riderType)){// TR
        increase("ridTr2",riderSum);
      }
      else if(RiderType.isTr3(riderType)){// TR3
        increase("ridTr3",riderSum);
      }
      else if(RiderType.isRp(riderType)){//RP
        // The two flags are complementary, so the sum goes to exactly one of ridRp or ridGrp.
        increase("ridRp",riderSum,!PlanType.isGratefulPlan(planCode));
        increase("ridGrp",riderSum,PlanType.isGratefulPlan(planCode));
      }
      else if(RiderType.isKb(riderType)){//KB
        // KB adds the policy sum, not the rider sum, and only when the guardian birth date equals
        // kbDate.
        increase("sumKB",sum,birthParent.compareTo(kbDate)==0);
      }
      else if(RiderType.isSP(riderType)){// SP
        increase("ridSp",riderSum);
      }
      else if(RiderType.isSPPlus(riderType)){// SPPlus
        increase("ridSplus",riderSum,!PlanType.isGratefulPlan(planCode));
        increase("ridGsp",riderSum,PlanType.isGratefulPlan(planCode));
      }
      else if(RiderType.isVip(riderType)){// VIPC
        increase("ridVip",riderSum);
      }
      else if(RiderType.isSr(riderType)){// SR
        increase("ridSr",riderSum);
      }
      //combine compon
      else if(riderType.compareTo("DD")==0){
        // The first two characters of payPeriod are halved to two decimals and multiply the rider
        // sum; e.g. a payPeriod starting "20" gives 10.00, so a rider sum of 1000 adds 10000.
        String halfPeriod = M.multiply(M.dec(payPeriod.substring(0,2)),"0.5",2);
        riderSum = M.multiply(riderSum,halfPeriod,0);
        // The occupation type is appended to pick the field, so only types 1 to 3 match a field of
        // the layout.
        increase("DD"+occType,riderSum);
      }
      else if(riderType.compareTo("BB")==0){// BB
        increase("BB"+occType,riderSum);
      }
      else if(riderType.compareTo("MA")==0){ // MA
        increase("MA"+occType,riderSum);
      }
      else if(riderType.compareTo("HB")==0){ // HB
        increase("HB",riderSum);
      }
    }
  }
//////////////basic function////////////////////////////////////////////////
  //only HQ
  private void onlyHQ(boolean flag)throws Exception{
    // M.stou converts the default message before it is passed on; callers that give their own
    // message pass the MessageText value directly.
    onlyHQ(flag,M.stou(messageText.OLD_POLICY_HAVE_PROBLEM));
  }
  private void onlyHQ(boolean flag,String ms)throws Exception{
    // Once set, the flag is final and later calls do nothing, so the first flagged message is the
    // one logged or thrown.
    if(onlyHQ) return;
    //debug onlyHQ
    if(flag){
      // CClass.getFieldName finds which MessageText constant holds ms, for the debug line only.
      String fieldName = CClass.getFieldName("utility.underwrite.MessageText",ms);
      debug("HQ : "+fieldName);
    }
    onlyHQ = onlyHQ || flag;
    if(onlyHQ){
      // In region mode the search stops at the first problem with code 8. At head office it
      // continues with the flag set.
      if(forRegion)
        throw new RteException("POLICY_PROBLEM:"+ms,8);
    }
  }
  /**
   * Returns true only when the policy's riders should be counted. The amounts in rec are added to
   * the totals as a side effect, and rec's "sum" may be replaced.
   */
  private boolean verifyMaster(char policyType,final String sex,Mrecord statusue,Record rec)throws Exception{
    boolean include = false;//not include
    final String policyNo = rec.get("policyNo");
    final char status1 = rec.get("policyStatus1").charAt(0);
    final char status2 = rec.get("policyStatus2").charAt(0);
    final String date1 = rec.get("policyStatusDate1");
    final String date2 = rec.get("policyStatusDate2");
    final String planCode = rec.get("planCode");
    String sum = rec.get("sum");
    // Individual policies have no dueDate field, so one is built from payPeriod plus the tail of
    // effectiveDate from index 6.
    final String dueDate = policyType=='I'?rec.get("payPeriod")+rec.get("effectiveDate").substring(6):rec.get("dueDate");
    final String effectiveDate = rec.get("effectiveDate");
    final String payPeriod = rec.get("payPeriod");
    // This value from effectiveDate to checkDate is compared as a string with "030000" in cases S
    // and L.
    final String pensionDate = DateInfo.calyymmdd(effectiveDate,checkDate);
    final String insuredAge = rec.get("insuredAge");
    ///////////////////////////////////////////////////
    debug(policyNo+" "+status1+"/"+date1+" "+status2+"/"+date2+" "+planCode);
    // Class S on an ordinary or individual policy always raises the flag.
    if((policyType=='I' || policyType=='O') && rec.get("class").compareTo("S")==0){
      debug("class S ");
      onlyHQ(rec.get("class").compareTo("S")==0);
    }
    switch(status2){
      // status2 X is flagged when date2 falls within six months before checkDate, and returns
      // false whatever status1 is, so nothing is added to the totals.
      case 'X':
        onlyHQ(
               status2 =='X'
           && M.cmps(date2,DateInfo.nextMonth(checkDate,-6))>=0
        );
        return include;
      case 'B':
      case 'D':
        onlyHQ(true);
    }
    // Cases fall through with no break. Checks guarded by status1== apply only to their own
    // status, but unguarded ones such as the pensionDate check under S also run for #, D, V and W.
    switch(status1){
      case '#':
      case 'D':
      case 'V':
      case 'W':
        onlyHQ(true);
      case 'S':
        onlyHQ(M.cmps(pensionDate,"030000")<0);
      case 'X':
        onlyHQ(status1=='X' && M.cmps(date1,DateInfo.nextMonth(checkDate,-6))>=0);
      case '*'://not premium mode
        onlyHQ(status1=='*' && M.cmps(date1,DateInfo.nextYear(checkDate,-1))>=0);
        // Statuses #, D, V, W, S, X and * stop here, adding nothing and returning false. A status1
        // not listed in any case also skips the totals.
        break;
      case 'N':
        // N and B always flag, then fall through to the E and J date checks, which carry no status
        // guard.
        case 'B':onlyHQ(true);
      case 'E':
        onlyHQ(M.cmps(date1,DateInfo.nextYear(checkDate,-1))>=0);
      case 'J'://ordmast Individual policy not completely paid
        // Flags when dueDate is within one year before checkDate. It applies to N, B, E and J.
        onlyHQ(M.cmps(dueDate,DateInfo.nextYear(checkDate,-1))>=0
        );
      case 'L'://whole life plan pay enddate ,bypass here
        // For L the due-date window is two years rather than one.
        onlyHQ(status1=='L' &&  M.cmps(dueDate,DateInfo.nextYear(checkDate,-2))>=0);
          onlyHQ(status1=='L' && M.cmps(pensionDate,"030000")<0);
      case 'F':
      case 'I':
      case 'R'://passed bypass case
        // For status R the sum is recomputed as a paid-up amount from plan code, insured age,
        // gender and a premium-age factor. The factor is computed differently for individual
        // policies.
        if(status1=='R') {
        //recalculate the paid-up sum
        final String pfact;
        String premiumPlan = planCode;
        if(policyType == 'I')
          pfact = Insure.calIndPremiumAge(effectiveDate,payPeriod);
        else
          pfact = Insure.calPremiumAge(rec.get("mode"),payPeriod);
        if(planCode.startsWith("ZR")){
          premiumPlan = "ZR";
        }
        else if(planCode.compareTo("DH")==0){
          premiumPlan = "EZ";
        }
        else if(planCode.compareTo("DL")==0){
          premiumPlan = "DA";
        }
        else if(planCode.startsWith("B") && planCode.length()==3){
          premiumPlan = planCode.substring(1);
        }
        // The sex code is passed only when the plan's mortality table is split by sex; otherwise a
        // blank is used.
        final String gender = PlanSpec.getPlan(planCode).MFMortality()
                                               ?sex:" ";
        sum = new CalculatePaidUp().findPaidUp(planCode,rec.get("insuredAge"),gender,pfact);
        }//end paid-up
      // A, E, U and R policies whose status2 matches status1 with a date2 before checkDate return
      // before the totals.
      case 'A':
        if((status1=='A'||status1=='E'||status1=='U'||status1=='R') &&
            M.cmps(date2,checkDate)<0 && status2==status1){//moving terminated to 'A'
          debug("Terminated A : "+date2+" "+checkDate);
          return include;
        }
      // The statusue amounts replace sum only when a statusue record exists for the policy.
      case 'U':
        //good plans
        if(status1=='E' && statusue.equal(policyNo)) sum = statusue.get("extend");
        else if(status1=='U' && statusue.equal(policyNo)) sum = statusue.get("paidUp");
        // Each check flags an existing policy on the same plan as the new one, each with its own
        // message.
        boolean combine = (newPlan.compareTo("ME")==0 ||newPlan.compareTo("MF")==0)
              && (planCode.compareTo("ME")==0 ||planCode.compareTo("MF")==0);
        onlyHQ(combine,messageText.HAVE_ME_OR_MF);
        combine = (newPlan.compareTo("TR")==0) && planCode.compareTo("TR")==0;
        onlyHQ(combine,messageText.HAVE_OLD_PLAN_TR);
        combine = (newPlan.compareTo("TU")==0) && planCode.compareTo("TU")==0;
        onlyHQ(combine,messageText.HAVE_OLD_PLAN_TU);
        combine = (newPlan.compareTo("TN")==0) && planCode.compareTo("TN")==0;
        onlyHQ(combine,messageText.HAVE_PA_GRATEFUL);
        combine = (newPlan.compareTo("TP")==0) && planCode.compareTo("TP")==0;
        onlyHQ(combine,messageText.HAVE_ORD_GRATEFUL);
        //end of good plans////////////////////////////////////////////////////////
        final String[] upsum = unwCondition.upsum(status1,planCode,sum,dueDate,newPlan,checkDate);
        // upsum[0] goes to sumIns and upsum[1] to sumMed below.
        System.out.println("SUM  = "+sum+" "+upsum[0]+" "+upsum[1]);
        //WHL plan
        increase("sumWhl",sum,PlanType.isWholeLifePlan(planCode));
        // sumLife always takes the rider sum from sumForRider, and sumSp takes the same amount
        // only when addToSPSum allows it.
        increase("sumLife",unwCondition.sumForRider(status1,planCode,sum,dueDate,checkDate),true);
        increase("sumIns",upsum[0],true);
        increase("sumMed",upsum[1],true);
        increase("sumSp",unwCondition.sumForRider(status1,planCode,sum,dueDate,checkDate)
            ,unwCondition.addToSPSum(planCode));
        increase("sumVp",unwCondition.sumForVIP(planCode,sum,insuredAge)
                ,unwCondition.addToSPSum(planCode));
        increase("sumDisable",sum,PlanType.isDisablePlan(planCode));
        increase("sumEV",sum,planCode.compareTo("EV")==0);
        increase("sumNE",sum,planCode.compareTo("NE")==0);
        increase("sumTS",sum,planCode.compareTo("TS")==0);
        increase("sumIslam",sum,PlanType.isIslamPlan(planCode));
        // sumSet counts only a SET plan equal to the new plan.
        increase("sumSet",sum,planCode.compareTo(newPlan)==0 && PlanType.isSETPlan(planCode));
        // Only individual policies add their life premium to prmInd.
        increase("prmInd",rec.get("lifePremium"),policyType=='I');
        // Writing the adjusted sum back lets findMaster pass it to increaseRider.
        rec.set("sum",sum);
        // Riders are counted for N, B, J, L, F and I, but not for A, E, U or R, even though those
        // add to the totals.
        include = status1!='A' && status1!='E' && status1!='U' && status1!='R';
    }//end switch status1
    debug("only HQ= "+onlyHQ+" includeRider="+include);
    return include;
  }

  /**
   * Fills vNameID from two sources: every name ID of the person holding idno, then name IDs found
   * by name match. Each entry has the person's sex code appended.
   */
  private void findNameID()throws Exception{
    debug("find name ID "+idno);
    vNameID = new Vector();
    Mrecord mstperson = CFile.opens("mstperson","person");
    Mrecord mstname = CFile.opens("mstperson","name");
    // When idno is undefined, only the name search below runs.
    if(!CitizenID.isUndefined(idno)) {
      debug("search idno");
      mstperson.start(1);
      if(mstperson.equal(idno)){
        String id = mstperson.get("personID");
        mstname.start(1);
        boolean ok = mstname.equal(id);
        while(ok && mstname.get("personID").compareTo(id)==0){
          vNameID.add(mstname.get("nameID")+mstperson.get("sex"));
          ok = mstname.next();
        }
      }
      mstperson.start(0);
    }
    for(int s=0;fname!=null&&s<fname.length;s++){
      // The longer name is the search key, and ties go to the last name. E.g. a 7-letter first
      // name with a 3-letter last name searches key 2 on firstName and checks lastName for each
      // hit.
      int idx = fname[s].length()>lname[s].length()?2:3;
      String key = idx==2?"firstName":"lastName";
      String key2= idx==2?"lastName":"firstName";
      String k = idx==2?fname[s]:lname[s];
      String k2= idx==2?lname[s]:fname[s];
      mstname.start(idx);
      boolean ok = mstname.equal(k);
      while(ok && mstname.get(key).trim().compareTo(k)==0){
        // The other name must match, and the person record must exist for the name's personID.
        if(mstname.get(key2).trim().compareTo(k2)==0 && mstperson.equal(mstname.get("personID"))){
          // A name match is accepted only when the person has no reference ID or idno itself is
          // undefined.
          if(CitizenID.isUndefined(mstperson.get("referenceID"))||CitizenID.isUndefined(idno))
            vNameID.add(mstname.get("nameID")+mstperson.get("sex"));
        }
        ok = mstname.next();
      }
    }
    debug("No of nameID ="+vNameID.size());
  }
  private void debug(String msg){
    System.out.println("Pcover --> "+msg);
  }
  private void increase(String key,String sum){
     increase(key,sum,true);
  }
  /**
   * M.addnum adds sum to the field's current value. When flag is false nothing changes, which lets
   * callers pass the condition inline.
   */
  private void increase(String key,String sum,boolean flag){
    if(flag)cover.set(key,M.addnum(cover.get(key),sum));
  }
  public static void main(String[] args) {
  }
}
