/*
 * Builds the display data for one application, reading either the new-business tables or the
 * application tables through a shared Application object. The mode flag chooses which: 'B' uses
 * the new-business records, and 'U' uses the application records. The tempNo constructor starts in
 * 'B' and switches to 'U' with a new Application once the new-business record carries a yymm. The
 * other constructor always uses 'U'. get maps an NBType name to one getter. Each getter wraps the
 * records in a helper class and returns that helper's get() result.
 */
package rte.bl.underwrite.ul;

import insure.PlanSpec;
import insure.PlanType;
import insure.RiderType;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.branch.SMFunction;
import utility.cfile.CFile;
import utility.ul.underwrite.NBType;
import utility.ul.underwrite.NBaddress;
import utility.ul.underwrite.NBappdet;
import utility.ul.underwrite.NBdependent;
import utility.ul.underwrite.NBimpair;
import utility.ul.underwrite.NBname;
import utility.ul.underwrite.NBpayer;
import utility.ul.underwrite.NBperson;
import utility.ul.underwrite.NBpolicy;
import utility.ul.underwrite.NBrider;
import utility.ul.underwrite.NBtelephone;
import utility.ul.underwrite.VRecord;
import utility.underwrite.UNW;

public class NBApplication{
  /**
   * Every getter reads its records through this object, so replacing it in a constructor redirects
   * all later reads.
   */
  Application file;
  /**
   * 'B' selects the nb* record sets and 'U' selects the application record sets, and every getter
   * branches on it.
   */
  char mode;

  // new business
  public NBApplication(String tempNo)throws Exception{
    file = new Application();
    file.setTempNo(tempNo);
    mode = 'B';
    Record nbapp = file.nbapplication();

    // Unless M.itis finds yymm to be '0', the new-business record points to an application by yymm
    // and number, so reads switch to that Application in 'U' mode.
    if (!M.itis(nbapp.get("yymm"),'0')) {
      file = new Application(nbapp.get("yymm"), nbapp.get("applicationNo"));
      mode = 'U'; //updated mode
    }
  }
  // policy inforcing (after update)
  public NBApplication(String yymm,String appNo){
    file = new Application(yymm,appNo);
    mode = 'U'; //updated mode

  }
  /**
   * Rebinds the shared Application to another temp number and returns its new-business record; the
   * mode is left as it was.
   */
  public Record nbapplication(String tempNo)throws Exception{
    file.setTempNo(tempNo);
    return file.nbapplication();
  }

  
  /**
   * Unknown names fall through to null, and so does a null name, because its NPE is caught below.
   * Any getter exception is printed and also gives null, so callers cannot tell "absent" from
   * "failed".
   */
  public Object get(String object) {
    
    
    
    System.out.println("MODE = " + mode + " " + object);
    
    try {
      if (object.compareTo(NBType.INSURED) == 0) {
        return getInsured();
      }
      else if (object.compareTo(NBType.OLD_NAME) == 0) {
        return getNames();
      }
      else if (object.compareTo(NBType.ADR_CNT) == 0) {
        // The first argument is the address type and the second is the sequence: "1" serves the
        // ADR_CNT and TEL_CNT entries and "2" serves ADR_LOC and TEL_LOC.
        return getAddress("I", "1");
      } else if (object.compareTo(NBType.ADR_LOC) == 0) {
        return getAddress("I", "2");
      } else if (object.compareTo(NBType.TEL_CNT) == 0) {
        return getTelephone("I", "1");
      } else if (object.compareTo(NBType.TEL_LOC) == 0) {
        return getTelephone("I", "2");
      }
      else if (object.compareTo(NBType.GUARDIAN) == 0) {
        return getGuardian();

      }
      else if (object.compareTo(NBType.FAMILY) == 0) {
        return getFamily();

      }
      else if (object.compareTo(NBType.DEPENDENT) == 0) {
        return getDependent();

      }
      else if (object.compareTo(NBType.BNF) == 0) {
        return getBnfPay('B');

      } else if (object.compareTo(NBType.PAYER) == 0) {
        return getBnfPay('P');

      } else if (object.compareTo(NBType.POLICY) == 0) { 
         
        return getPolicy();

      }
      else if (object.compareTo(NBType.RIDER) == 0) {
        return getRider();

      }
      else if (object.compareTo(NBType.IMPAIR) == 0) {
        return getImpairment();

      } else if(object.compareTo(NBType.APPLN) == 0) {
          
        return getAppln();
      }
      

     
    }catch(Exception e){System.out.println("Cannot get "+object+" "+e.getMessage());}
    return null;
  }

  /**
   * In 'B' mode every field comes from the new-business record. In 'U' mode the application record
   * supplies the identity fields, and the new-business record, when present, supplies submit type,
   * benefit rate, sales ID and pay date. Without that record the sales ID is looked up from the
   * agent code and the benefit rate defaults to "100".
   */
  public Object getAppln() throws Exception {

    NBappdet c = new NBappdet();
    Record nbapp = null, app = null, nb = null;
    String salesId = null;
    // Stays "0000" when no pay date is read, and is used as the period for the sales hierarchy
    // lookup.
    String paydate = "0000";

    if (mode == 'B') {
      nbapp = file.nbapplication();
      c.tempNo = nbapp.get("tempPolicyNo");
      c.applicationNo = nbapp.get("applicationNo");
      c.policyNo = nbapp.get("policyNo");
      c.ownerBranch = nbapp.get("caseOwnerBranch");
      c.licenseNo = nbapp.get("licenseNo");
      c.licenseName = nbapp.get("salesName");
      c.submitType = nbapp.get("submitType");
      c.benefitRate = nbapp.get("benefitRate");
      c.privilege = "";
      c.rpNo = ""; // is not kept in NBApplication but in Application
      salesId = nbapp.get("salesID");
      // Keeps characters 2 to 5 of the pay date, for example "12345678" gives "3456".
      paydate = nbapp.get("payDate").substring(2, 6);
    }
    else {
      app = file.application();
      c.tempNo = app.get("tempPolicyNo");
      c.applicationNo = app.get("applicationNo");
      c.policyNo = app.get("policyNo");
      c.ownerBranch = app.get("branch");
      c.licenseNo = app.get("licenseNo");
      c.licenseName = app.get("saleName");
      c.rpNo = app.get("rpNo");

      nb = file.nbapplication();
      if(nb==null){
        // look up salesID from the agent code
        salesId = salesID(app.get("agent"));
        c.submitType = "";
        c.benefitRate = "100";
        c.privilege = "";
       }else{ 
        c.submitType = nb.get("submitType");
        c.benefitRate = nb.get("benefitRate");
        c.privilege = "";
        salesId = nb.get("salesID");
        paydate = nb.get("payDate").substring(2, 6);
      }
    }
    // sale code
    c.codeA = "";
    c.nameA = "";
    c.codeB = "";
    c.nameB = "";
    c.codeD = "";
    c.nameD = "";
    c.codeG = "";
    c.nameG = "";
    c.codeL = "";
    c.nameL = "";
    c.codeN = "";
    c.nameN = "";

    // salesID returns null when no sales record matches the agent code.
    if (salesId != null) { // null if the agent was not found
      try{
        System.out.println("Search "+salesId+" "+paydate);
        RteSaleStruct sale = new RteSaleStruct();
        // Rows 0 to 5 fill the A, B, D, G, L and N levels in that order, with column 2 as the code
        // and columns 3 to 5 as the name parts. If there are fewer rows, the exception is caught
        // and any fields already set keep their values.
        String salecode[][] = (String[][]) sale.result(new String[] {salesId, paydate});System.out.println("set up sales");
        c.codeA = salecode[0][2];
        c.nameA = UNW.getFullName(salecode[0][3], salecode[0][4], salecode[0][5]);
        c.codeB = salecode[1][2];
        c.nameB = UNW.getFullName(salecode[1][3], salecode[1][4], salecode[1][5]);
        c.codeD = salecode[2][2];
        c.nameD = UNW.getFullName(salecode[2][3], salecode[2][4], salecode[2][5]);
        c.codeG = salecode[3][2];
        c.nameG = UNW.getFullName(salecode[3][3], salecode[3][4], salecode[3][5]);
        c.codeL = salecode[4][2];
        c.nameL = UNW.getFullName(salecode[4][3], salecode[4][4], salecode[4][5]);
        c.codeN = salecode[5][2];
        c.nameN = UNW.getFullName(salecode[5][3], salecode[5][4], salecode[5][5]);
      }catch(Exception e){System.out.println("Sale : "+e.getMessage());}
    }
    return c.get();
  }

  public Object getImpairment() throws Exception {

    // Gives one converted row per impairment record, or null when the record set is null.
    Record impair[] = (mode == 'B') ? file.nbimpairment() : file.impairment();
    if (impair == null) {
      return null;
    }
    String[][] output = new String[impair.length][];
    for (int i = 0; i < impair.length; i++) {
      NBimpair c = new NBimpair(impair[i]);
      output[i] = c.get();
    }
    return output;
  }

  /**
   * Each rider is placed in a fixed slot: first one slot per entry of mainRd, then one per
   * allRiderType entry. The output lists the filled slots in slot order, so main riders come first
   * and the order does not depend on record order. A contract matching both lists fills two slots
   * and is counted twice.
   */
  public Object getRider() throws Exception {
    /* main riders come first, followed by all other rider types
     */
    String mainRd[] =  {
        RiderType.LIFE, "TOP"}; // main riders

    String riders[] = RiderType.allRiderType();

    int counter = 0;
    NBrider c[] = new NBrider[mainRd.length + riders.length];
    for(int i=0;i<c.length;i++){ c[i]=null;} // initialize to null

    if (mode == 'B') {
      Record nbRider[] = file.nbrider();
      System.out.println("RIDER LENGTH = "+nbRider.length);
      for (int i = 0; i < nbRider.length; i++) {
        System.out.println("CNT : "+nbRider[i].get("contract"));

        for(int m=0;m<mainRd.length;m++){System.out.println("Loop mainRd");
          if (nbRider[i].get("contract").trim().compareTo(mainRd[m].trim()) == 0) {
            c[m] = new NBrider(nbRider[i]);
            counter++;System.out.println("COUNT x = "+counter);
          }
        }

        for(int r=0;r<riders.length;r++){
          if (nbRider[i].get("contract").trim().compareTo(riders[r].trim()) == 0) {
            c[r + mainRd.length] = new NBrider(nbRider[i]);
            counter++;
            System.out.println("COUNT y = "+counter);

          }
        }

      }
    }
    else { // app file
      Record app[] = file.rider();
      Record extra[] = file.extra();
      Record application = file.application();

      // no rider for pa
      if (!PlanType.isPAPlan(application.get("planCode") )) {
        // find extra for MainRider
        Record mainRdExtra= null;
        // The first extra record whose rider type is LIFE goes with the main rider.
        for (int ex = 0; mainRdExtra == null && extra != null && ex < extra.length; ex++) {
          if (extra[ex].get("riderType").compareTo(RiderType.LIFE) == 0) {
            mainRdExtra = extra[ex];
          }
        }
        // The main rider is built from the application record itself, flagged true.
        c[0] = new NBrider(true, application, mainRdExtra); // main rider
        counter++;
      }

      for (int i = 0; i < app.length; i++) {
        // get extra if found
        Record ex = null;
        // Each rider takes the first extra record with the same rider type, or none.
        for (int j = 0; ex == null && extra != null && j < extra.length; j++) {
          if (extra[j].get("riderType").compareTo(app[i].get("riderType")) == 0) {
            ex = extra[j];
          }
        }

        // Starts at 1 because slot 0 was filled from the application above, so only the later
        // mainRd entries match here.
        for (int m = 1; m < mainRd.length; m++) { // second Main rider
          if (app[i].get("riderType").trim().compareTo(mainRd[m].trim()) == 0) {
            c[m] = new NBrider(false, app[i], ex);
            counter++;
          }
        }

        // Starts at 1, so the first allRiderType entry is not matched in this mode, unlike in 'B'
        // mode.
        for (int r = 1; r < riders.length; r++) {
          if (app[i].get("riderType").trim().compareTo(riders[r].trim()) == 0) {
            c[r + mainRd.length] = new NBrider(false, app[i], ex);
            counter++;
          }
        }
      }
    }

    // just make them compatible to former
    int idx = 0;
    System.out.println("COUNT RIDER : "+counter);

    // Sized by counter and filled by compacting the non-null slots in order.
    String[][] out = new String[counter][];
    for (int i = 0; i < c.length; i++) {
      if (c[i] != null) {
        out[idx] = c[i].get();
        idx++;
      }
    }
    return out;
  }
    /**
     * Fills an NBpolicy. In 'B' mode the insurance years come from the plan's endowmentYear for
     * the insured's age and kbHivFlag is fixed at "N". In 'U' mode both are read from stored
     * fields. Guardian age and sex are null when there is no guardian.
     */
    public Object getPolicy() throws Exception {
    NBpolicy c = new NBpolicy();

    if (mode == 'B') {
      Record nbapp = file.nbapplication();
      Record nbinsured = file.nbinsured();
      c.effDate = nbapp.get("effectiveDate");
      c.planCode = nbapp.get("planCode");
      c.planPA = nbapp.get("planPA");
      c.mode = nbapp.get("mode");
      c.uclass = nbapp.get("class");
      c.medical = nbapp.get("medical");
      c.hivFlag = nbapp.get("hivFlag");
      c.kbHivFlag = "N";
      c.firstPay = nbapp.get("firstPay");
      c.insYear = PlanSpec.getPlan(nbapp.get("planCode")).endowmentYear(nbinsured.get("age"));
      c.insAge = nbinsured.get("age");
      c.insSex = nbinsured.get("sex");
      Record guardian = file.nbguardian(); // it might be null
      c.kbAge = guardian==null? null: guardian.get("age");
      c.kbSex = guardian==null? null: guardian.get("sex");
      c.occType = nbapp.get("occupationType");
      c.spouse = "N";
      c.child = "N";
      
      
      c.totalPrem = nbapp.get("totalPremium");
      // Sums the premiums of every submit record for this temp number; see findPaidAmount.
      c.paidAmt = findPaidAmount(false,nbapp.get("tempPolicyNo"), nbapp.get("payDate"));
       
      // Any dependent with status "N" sets spouse to "Y" when its type is "S", and child to "Y"
      // otherwise. Both start at "N".
      Record nbont[] = file.nbdependent();
      for (int i = 0; nbont != null && i < nbont.length; i++) {
        if (nbont[i].get("status").compareTo("N") == 0) {
          if (nbont[i].get("type").compareTo("S") == 0) {
            c.spouse = "Y";
          }
          else {
            c.child = "Y";
          }
        }
      }
    }
    else {
      Record app = file.application();
      c.effDate = app.get("effectiveDate");
      c.planCode = app.get("planCode");
      c.planPA = app.get("planPA");
      c.insYear = app.get("insureYear");
      c.mode = app.get("mode");
      c.uclass = app.get("class");
      c.medical = app.get("medical");
      c.hivFlag = app.get("hivFlag");
      c.kbHivFlag = app.get("kbHIVFlag");
      c.firstPay = app.get("firstPay");
      c.insAge = app.get("insureAge");
      c.insSex = app.get("sex");
      c.occType = app.get("occupationType");
      c.spouse = "N";
      c.child = "N";
      c.totalPrem = app.get("totalPrem");
      
      Record kb = file.guardian(); // it might be null
      c.kbAge = kb==null? null : kb.get("age");
      c.kbSex = kb==null? null : kb.get("sex");
       
      c.paidAmt = findPaidAmount(false,app.get("tempPolicyNo"), app.get("payDate"));

      Record app_ont[] = file.dependent();
      for (int i = 0; app_ont != null && i < app_ont.length; i++) {
        if (app_ont[i].get("status").compareTo("N") == 0) {
          if (app_ont[i].get("type").compareTo("S") == 0) {
            c.spouse = "Y";
          }
          else {
            c.child = "Y";
          }
        }
      }
    }
    return c.get();
  }
  private String findPaidAmount(boolean isUni,String tempNo,String payDate)throws Exception{
    Mrecord submit=null;
    String fds[]=null;
    if(isUni)
      fds = new String[] {"uldsubmit@universal"};
    else{
      fds = SMFunction.dsubFiles(payDate);
      for(int i=0;i<fds.length;i++){fds[i]=fds[i]+"@cbranch";}
    }
    
    String paidAmount = "0";
    for(int i=0;i<fds.length;i++){
      submit = CFile.opens(fds[i]);
      submit.start(1);
      // next() can move past this temp number, so the key is rechecked on every step.
      for(boolean found = submit.equal(tempNo);found && 
          submit.get("tempPolicyNo").compareTo(tempNo)==0; found=submit.next()){
        if(submit.get("originalStatus").compareTo("B")==0)continue;
        paidAmount = M.addnum(paidAmount,submit.get("premium"));
      }
    }
    return paidAmount;
  }

  /**
   * type 'B' reads beneficiaries and 'P' reads payers. For each entry, an organization record with
   * the same type letter and sequence is used, and if several match the last one wins. A person
   * record is searched only when no organization record matches.
   */
  public Object getBnfPay(char type) throws Exception {
     Record p[] = null;
     if (mode == 'B') {
      p = (type == 'B') ? file.nbbeneficiary() : file.nbpayer();
    }
    else {
      p = (type == 'B') ? file.beneficiary() : file.payer();
    }

    if (p == null) {
      return null;
    }

    Record orgRec[] = (mode != 'B') ? file.organization() : file.nborganization();
    Record ind[] = (mode != 'B') ? file.person() : file.nbperson();
    String bp[][]=new String[p.length][];
    for (int i = 0; i < p.length; i++) {
      Record pi = p[i];

      Record ri = null;
      Record org = null;
      for (int io = 0; orgRec != null && io < orgRec.length; io++) {
        if (orgRec[io].get("type").charAt(0) == type &&
            orgRec[io].get("sequence").compareTo(p[i].get("sequence")) == 0) {
          org = orgRec[io];
        }
      }
      // find person if there is no organization record
      if (org == null) {
        for (int io = 0; ind != null && io < ind.length; io++) {
          if (ind[io].get("type").charAt(0) == type &&
              ind[io].get("sequence").compareTo(p[i].get("sequence")) == 0) {
            ri = ind[io];
          }
        }
      }
      NBpayer c = new NBpayer(mode, pi, ri, org);
      bp[i] = c.get();
    }
    return bp;
  }

  public Object getDependent() throws Exception {
    // Gives one converted row per dependent, or null when there are none.
    Record d[] = (mode == 'B') ? file.nbdependent() : file.dependent();
    if (d == null) {
      return null;
    }
    String[][] output = new String[d.length][];
    for (int i = 0; i < d.length; i++) {
      NBdependent c = new NBdependent(d[i]);
      output[i] = c.get();
    }
    return output;
  }

  public Object getGuardian() throws Exception {
    // May be null, and it is passed to setGuardian unchecked.
    Record guardian = (mode == 'B') ? file.nbguardian() : file.guardian();
    NBperson c = new NBperson();
    c.setGuardian(guardian);
    return c.get();
  }

  public Object getFamily() throws Exception {
    Record family[] = (mode == 'B') ? file.nbfamily() : file.family();
    if (family == null) {
      return null;
    }
    NBperson c = new NBperson();
    // Only the first family record is used.
    c.setFamily(family[0]);
    return c.get();
  }


  /**
   * Collects every telephone record matching the address type and sequence, so several numbers can
   * be returned. Both branches differ only in the record source. Null is returned when
   * VRecord.array() yields null.
   */
  public Object getTelephone(String addrType, String addrCode) throws Exception {
    int i;
    if (mode == 'B') {
      Record rec[] = file.nbtelephone();
      VRecord myTel = new VRecord();
      for (i = 0; i < rec.length; i++) {
        if ( (rec[i].get("addressType").compareTo(addrType) == 0) &&
            (rec[i].get("sequence").compareTo(addrCode) == 0)) {
          myTel.add(rec[i]);
        }
      }
      rec = myTel.array();
      if (rec == null) {
        return null;
      }
      String[][] out = new String[rec.length][];
      for (i = 0; i < out.length; i++) {
        NBtelephone c = new NBtelephone(rec[i]);
        out[i] = c.get();
      }
      return out;
    }
    else {
      Record rec[] = file.phone();
      VRecord myTel = new VRecord();
      for (i = 0; i < rec.length; i++) {
        if ( (rec[i].get("addressType").compareTo(addrType) == 0) &&
            (rec[i].get("sequence").compareTo(addrCode) == 0)) {
          myTel.add(rec[i]);
        }
      }
      rec = myTel.array();
      if (rec == null) {
        return null;
      }
      String[][] out = new String[rec.length][];
      for (i = 0; i < out.length; i++) {
        NBtelephone c = new NBtelephone(rec[i]);
        out[i] = c.get();
      }
      return out;
    }
  }

  /**
   * Unlike getTelephone, only the first matching address is returned, or null when none match.
   */
  public Object getAddress(String addrType, String addrCode) throws Exception {
    int i;
    if (mode == 'B') {
      Record rec[] = file.nbaddress();
      for (i = 0; i < rec.length; i++) {
        if ( (rec[i].get("addressType").compareTo(addrType) == 0) &&
            (rec[i].get("sequence").compareTo(addrCode) == 0)) {
          NBaddress c = new NBaddress(rec[i]);
          return c.get();
        }
      }
    }
    else {
      Record rec[] = file.address();
      for (i = 0; i < rec.length; i++) {
        if ( (rec[i].get("addressType").compareTo(addrType) == 0) &&
            (rec[i].get("sequence").compareTo(addrCode) == 0)) {
          NBaddress c = new NBaddress(rec[i]);
          return c.get();
        }
      }
    }
    return null;
  }
  /**
   * Gives one converted row per name record, or null when there are none.
   */
  public Object getNames() throws Exception {
    Record old[] = (mode == 'B') ? file.nbname() : file.name();
    if (old == null) {
      return null;
    }
    String oName[][] = new String[old.length][];
    for (int i = 0; i < oName.length; i++) {
      NBname c = new NBname(old[i]);
      oName[i] = c.get();
    }
    return oName;
  }

  public Object getInsured() throws Exception {
    NBperson c = new NBperson();
    if (mode == 'B') {
      // 'B' mode needs both the new-business application and insured records, while 'U' mode takes
      // everything from the application record.
      c.setInsured(file.nbapplication(), file.nbinsured());
    }
    else {
      c.setInsured(file.application());
    }
    return c.get();
  }

    /**
     * Looks up the sales record whose key 1 equals the code and returns its salesID, or null when
     * no record matches exactly.
     */
    private String salesID(String salesCode)throws Exception{
    Mrecord sales = CFile.opens("sales","person");
    sales.start(1);
    if(sales.equal(salesCode))return sales.get("salesID");
    return null;
  }

}
