/*
 * Builds the client-side records for one policy and keeps each kind as string rows in its own
 * Vector of the public value array: main, riders, guardian, address, beneficiaries, payer, sale,
 * impairments, premium steps and premium adjustments. insertNewCase reads an application from
 * month-suffixed underwriting files, insertRenew rebuilds a renewal from the master and renewal
 * files, and insertOIC53 builds a case from one fixed file. In insertNewCase, a temporary premium
 * table keyed by year is filled through initPmTab and addPremium, and rider premiums are added
 * into it. Only year rows whose amount changes are emitted. addPremium reads the planCode and
 * lifeSum fields, so an insert method must set them first, and value keeps growing across calls on
 * one instance.
 */
package rte.bl.underwrite.laser;

import insure.CalRiderPremium;
import insure.Insure;
import insure.PlanSpec;
import insure.PlanType;
import insure.RiderSpec;
import insure.RiderType;
import insure.TLPlan;

import java.util.Vector;

import layout.master.Rrider;
import layout.receipt.Rirctrl;
import layout.receipt.Rorctrl;
import layout.receipt.Rrprider;
import layout.underwrite.policy.LsAddress;
import layout.underwrite.policy.LsAdjust;
import layout.underwrite.policy.LsBeneficiary;
import layout.underwrite.policy.LsGuardian;
import layout.underwrite.policy.LsImpairment;
import layout.underwrite.policy.LsMain;
import layout.underwrite.policy.LsPayer;
import layout.underwrite.policy.LsPremium;
import layout.underwrite.policy.LsRider;
import layout.underwrite.policy.LsSale;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.Mrte;
import rte.bl.underwrite.urte.GetSaleStruct;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.text.RelationshipCode;
import utility.text.ThaiConsonant;
import utility.underwrite.DMUtility;
import utility.underwrite.ExtraPrm;
import utility.underwrite.RmainExtra;
import utility.underwrite.RriderExtra;
import utility.underwrite.UNW;
import utility.underwrite.policy.PText;

public class DMPolicyToClient {
/**
 * One Vector per record kind, indexed by the constants below; each element is the toStrings()
 * result of one layout record, and callers read the vectors directly.
 */
public Vector value [];
/**
 * Index of each record kind in value; there are eleven kinds, matching the array size set in the
 * constructor.
 */
private int MAIN=0,RID=1,GRD=2,ADR=3,CHQ=4,BNF=5,PAY=6,SAL=7,IMP=8,PRM=9,ADJ=10;	
 /**
  * Shared with addPremium, which uses it to pick the tax rule for life premiums; set by
  * insertNewCase and insertOIC53.
  */
 String planCode = "";
 /**
  * Sum assured used by addPremium to compute the non-taxable part for industrial plans other than
  * DN and DN2.
  */
 String lifeSum = "0";
 String insureYear="0",payYear="0";
/**
 * Creates all eleven vectors empty, so every kind can be appended to and counted even when an
 * insert adds nothing to it.
 */
public DMPolicyToClient () throws Exception {
	value = new Vector[11];
	int i=0;
	while(i<value.length)value[i++] = new Vector();
}
 
/**
 * Command-line check: args are the year-month suffix, application number and policy number. For
 * each kind it prints how many rows were built and whether each row is null.
 */
public static void main(String args[]) throws Exception {
   try {
       DMPolicyToClient p = new DMPolicyToClient();
       p.insertNewCase(args[0],args[1],args[2]); 
       for(int i=0; i<p.value.length ;i++){
           System.out.println("=== "+i +" length = "+p.value[i].size());
           for(int j=0; j<p.value[i].size() ;j++){
               System.out.println("    "+i+" "+j+" "+ (p.value[i].get(j)==null));
           }
       }
   } catch(Exception ex){
       System.out.println("Exception = >"+ex.getMessage());
   }    
}
/**
 * Fills value for a new case whose application sits in files suffixed with yymm. Throws when the
 * application key is absent. A policyNo made only of '0' means the application's own policy number
 * is used.
 */
public void insertNewCase(String yymm,String appno,String policyNo) throws Exception {	 
      System.out.println("NEW CASE = "+ yymm + " "+appno + " "+policyNo);
      // Every later lookup against this application reads fields from this record, so it must be
      // positioned by the equal call below.
      Mrecord fap = CFile.opens("cunderwrite","dmapplication" + yymm) ;
      System.out.println("open file oK");
      if (!fap.equal(appno)) {
        System.out.println("not found");
        throw new Exception(PText.APP_NOT_FOUND);
      }
	planCode = fap.get("planCode");
        lifeSum    = fap.get("lifeSum");
	String due = fap.get("dueDate");
        // The caller may pass zeros to take the policy number the application already has.
        if(M.itis(policyNo,'0')) policyNo = fap.get("policyNo");;
    System.out.println("2 --- " );
    LsMain fm = new LsMain();
    fm.set('0');
    fm.set("policyNo",policyNo);
    fm.set("tempPolicyNo","00000000");
    fm.set("applicationNo",fap.get("applicationNo"));
	fm.set("tempRpNo","00000000");
    // With an all-zero receipt number, one is built from four zeros, "D" and the policy number
    // without its first character; for example, policy "X1234567" gives "0000D1234567". An
    // 8-character number is padded to twelve with four leading zeros.
    if (M.itis(fap.get("rpNo"),'0'))  fm.set("rpNo",M.clears('0',4)+"D"+ fap.get("policyNo").substring(1));
    else if (fap.get("rpNo").trim().length()==8) fm.set("rpNo","0000"+fap.get("rpNo"));
    else   fm.set("rpNo",fap.get("rpNo"));
    fm.set("branch","801");
	fm.set("insuredName",UNW.getFullName(fap));
    fm.set("planCode",fap.get("planCode"));
	fm.set("planPA",M.edits(fap.get("planType")));
	fm.set("idNo",fap.get("idNo"));
    fm.set("sex",fap.get("sex"));
	fm.set("mode",fap.get("mode"));
    fm.set("hivFlag","N");
   // The channel code on the master record for this policy picks the medical flag. Channels not
   // listed leave it empty, and only one of the single-code tests below can match.
   Record dmmaster = DMUtility.getDmmasterByPolicy(policyNo);
   String ch = "";
    if((dmmaster.get("channelCode").compareTo("905")==0 && M.cmps(dmmaster.get("approveDate"),"25570101")>0)||
       dmmaster.get("channelCode").compareTo("915")==0){
        ch = "C";
    }
   if(dmmaster.get("channelCode").compareTo("914")==0)  ch = "D";
   if(dmmaster.get("channelCode").compareTo("920")==0)  ch = "E";
   if(dmmaster.get("channelCode").compareTo("921")==0)  ch = "F";
   if(dmmaster.get("channelCode").compareTo("922")==0)  ch = "G";
   if(dmmaster.get("channelCode").compareTo("923")==0)  ch = "H";
    fm.set("medical",ch);
	fm.set("occupationType",fap.get("occupationType"));
    fm.set("class","N");
	fm.set("payDate",fap.get("effectiveDate"));
	fm.set("policyDate",fap.get("effectiveDate"));
    fm.set("effectiveDate",fap.get("effectiveDate"));  
     // The plan specification gives the insured and paying years from the entry age. They are kept
     // in fields because the premium table and the rider years use them later.
     TLPlan tlplan = PlanSpec.getPlan(fap.get("planCode")); 
       insureYear =tlplan.endowmentYear(fap.get("insuredAge"));
       payYear    =tlplan.payYear(fap.get("insuredAge"));
       System.out.println(">>>>>>>>>>>>>>>>>> payYear : "+payYear);
    // Maturity is the effective date moved forward by the insured years; the due date stored is
    // one day before the application's due date.
    fm.set("matureDate",DateInfo.nextYear(fap.get("effectiveDate"),M.ctoi(insureYear))); 
    fm.set("dueDate",M.nextdate(due,-1));
    fm.set("agent",fap.get("agent"));
    fm.set("license",fap.get("licenseNo"));
    fm.set("saleName",fap.get("saleName"));
    fm.set("age",fap.get("insuredAge"));
    fm.set("insYear",insureYear);
    // add one month           
   String polAge = Insure.calPolicyAge(fap.get("effectiveDate"),fap.get("dueDate"));
   String firstPay="00";
   if(!M.itis(polAge.substring(4),'0')) firstPay = "01";
   if(fap.get("mode").charAt(0)=='0')   firstPay = M.setlen(M.addnum(polAge.substring(2, 4), firstPay),2);
   else firstPay = "01";
   // DB || DC || DN
   if((fap.get("planCode").compareTo("DB")==0||
      fap.get("planCode").compareTo("DC")==0||
      fap.get("planCode").compareTo("DN")==0)&&
      fap.get("mode").charAt(0)=='1') {
          // Yearly mode '1' on these three plans is recorded as monthly with twelve premiums paid.
          // The premium table and rider calls below still use the application's original mode.
          fm.set("mode","0");
      firstPay = "12";
   }
   // DN2 converts yearly, half-yearly and mode '5' to monthly with 12, 6 and 24 premiums paid.
   // Other modes keep the firstPay computed above.
   if(PlanType.isDMINDPlan(fap.get("planCode"))){
        System.out.println("DN2222222222222222");
       if(fap.get("planCode").compareTo("DN2")==0){
           if(fap.get("mode").charAt(0)=='1'){
             fm.set("mode","0");
               firstPay = "12";
           }
           else if(fap.get("mode").charAt(0)=='2'){
             fm.set("mode","0");
             firstPay = "6";
           }else if(fap.get("mode").charAt(0)=='5'){
             fm.set("mode","0");
             firstPay = "24"; 
               
           }
        System.out.println("mode : "+fm.get("mode")+" "+firstPay);
       }
   }
   
   String tPrem ="0";   
   // Total paid is one instalment of life plus rider premium times the number of premiums paid,
   // with no decimals; for example, 500 + 100 with firstPay 12 gives 7200.
   tPrem = M.addnum(fap.get("lifePremium"),fap.get("riderPremium"));
   tPrem = M.multiply(firstPay, tPrem, 0);
   fm.set("firstPay",firstPay);
   fm.set("totalPaid",tPrem);
   fm.set("occupationCode",fap.get("occupationCode"));
   // "99" marks no spouse or child. Every later spouse/child test in this method compares against
   // that value.
   fm.set("spouse","99");
   fm.set("child","99");
   System.out.println("3 --- ");
   fm.set("noFreeLook","S");
   if (CFile.isFileExist("dmspouse" + yymm+"@cunderwrite")) {
      Mrecord hd = CFile.opens("cunderwrite","dmspouse" + yymm);
      if (hd.equal(appno)) {
        System.out.println("6 --- TTTTTTTTTTTTTTTTTTTTTTTT");

      }
   }
   String addPrem = "0";
   String dedPrem = "0";
      // Additional and deducted premiums are looked up from receipts only for application status M
      // or S; otherwise both stay zero.
      if(fap.get("status").compareTo("M")==0 ||fap.get("status").compareTo("S")==0){
          System.out.println("7 --- ");
          String[] pp = getAddPrem((PlanType.isIndustrialPlan(fap.get("planCode"))?"I":"O"),appno,fap.get("policyNo"),fap.get("policyDate"));
          addPrem = pp[0];
          dedPrem = pp[1];
      }
  
  System.out.println("8 --- addPrem:"+addPrem);
  System.out.println("8 --- dedPremium:"+dedPrem);
  fm.set("addPremium",addPrem);
  fm.set("dedPremium",dedPrem); 
  // When the policy number used differs from the application's, the case is marked class X and its
  // policy date is zeroed.
  if (fap.get("policyNo").compareTo(policyNo) != 0) {
     fm.set("class","X");     
	 fm.set("policyDate",M.clears('0',8));  
  }
  Mrecord frid = CFile.opens("cunderwrite","dmrider" + yymm) ;
  fm.set("EMRate","000");
  // The main record is stored now. Later changes to fm fields are not reflected in this row,
  // though fm is still read for spouse and child.
  value[MAIN].add(fm.toStrings());
  RmainExtra xmain = new RmainExtra();
  xmain.set("planCode",fap.get("planCode"));
  xmain.set("age",fap.get("insuredAge"));
  xmain.set("sex",fap.get("sex"));
  xmain.set("kbAge","00");
  xmain.set("kbSex","");
  xmain.set("effectiveDate",fap.get("effectiveDate"));
  xmain.set("occupation",fap.get("occupationType"));
  xmain.set("mode",fap.get("mode"));
  // The extra-premium input flags spouse and child as present only when the stored code is not
  // "99".
  xmain.set("spouse",(M.cmps(fm.get("spouse"),"99")==0 ? "N":"Y"));
  xmain.set("child",(M.cmps(fm.get("child"),"99")==0 ? "N":"Y"));
  // Defaults for the parent age and sex passed to rider premium calculation when no guardian
  // record applies.
  String kbAge = "0";
  String kbSex = "M";
   System.out.println("10 --- ");
  // A guardian row is produced only for non-PA plans, when the guardian file for this month exists
  // and has a record with a non-blank pre-name for the application. Its age and sex then replace
  // the defaults above.
  if (!PlanType.isDMPAPlan(fap.get("planCode")) && CFile.isFileExist("dmguardian" + yymm+"@cunderwrite")) {
      Mrecord fk = CFile.opens("cunderwrite","dmguardian" + yymm);
      if (fk.equal(appno) && fk.get("preName").trim().length() != 0) {
         LsGuardian fg = new LsGuardian();
         fg.set(' ');
         fg.set("policyNo",policyNo);
         fg.set("parentName",UNW.getFullName(fk));
         fg.set("sex",fk.get("parentSex"));
         fg.set("age",fk.get("parentAge"));
         value[GRD].add(fg.toStrings()); 
         kbAge = fk.get("parentAge");
         kbSex = fk.get("parentSex");
      }
  }
   System.out.println("11 --- ");
  ExtraPrm xtp = new ExtraPrm(xmain);
  // Year-indexed premium table keyed on the two-digit startYear. The emitted premium rows are read
  // from it at the end, so every premium must be added before that final loop.
  TempFile pmtab = new TempFile(new LsPremium());
  pmtab.setNoOfKey(1);
  pmtab.setKey(0,new String[]{"startYear"});
  // For PA plans, each year's premium is the sum of the premiums in the plan's rider vector; null
  // entries are skipped. The insType argument is 1 alone, 3 with a spouse, or 2 for a DC3 family
  // member whose parent policy is another policy.
  if(PlanType.isDMPAPlan(fap.get("planCode"))){
      PlanSpec.getPlan(fap.get("planCode"));
      String occ   = fap.get("occupationType");
	  String age   = fap.get("insuredAge");	
      String pack  = M.edits(fap.get("planType"));
      int year = 1; 
      String premium = M.clears('9',9);
      // One row per year starting at 01. After each row the loop stops once the year passes 60 or
      // the premium just stored is all zeros, so a zero premium still produces its own row before
      // stopping.
      do{
        System.out.println("----set pmtab:"+fap.get("planCode"));   
	    String r2 ="1";
	    if(fap.get("spouse").charAt(0)!='N') r2 = "3" ;
	    else r2 = "1";
        if(fap.get("planCode").trim().compareTo("DC3")==0) { 
            System.out.println("-------:"+policyNo);
            Mrecord dmfamily = CFile.opens("dmfamily@cunderwrite");
            if(dmfamily.equal(policyNo) && dmfamily.get("parentPolicyNo").compareTo(policyNo)!=0){
               System.out.println("-------family:"+r2);      
               r2 = "2";
            }
            dmfamily.close();
        }
        System.out.println("-------insType:"+r2);  
        Vector vR = tlplan.riderType("S",r2,fap.get("mode"),pack);
        premium = "0";    
        System.out.println("----vr.length:"+vR.size());
        for(int ix=0; ix<vR.size() ;ix++){
            Object or = vR.get(ix);
            if(or != null){
                Record rd = (Record)or;
                premium = M.addnum(premium,rd.get("premium"));
            }
        }
	    System.out.println("-------pol:"+policyNo +" prem:"+premium);  
	    pmtab.newRecord();pmtab.initRecord('0');
	    pmtab.set("policyNo",policyNo);
	    pmtab.set("startYear",M.setlen(M.itoc(year),2));
	    pmtab.set("amount",premium);
	    pmtab.add();
   	    age = M.addnum(age,"1");
      } while (++year <= 60 && !M.itis(premium,'0'));
      System.out.println("12 --- pmtab.size:"+pmtab.fileSize());
  } else {
          
     // For other plans the table gets one zero row per insured year, or a single row for mode 9,
     // so addPremium has rows to add into.
     if(fap.get("mode").compareTo("9")==0) initPmTab(pmtab,policyNo,1);
     else                                  initPmTab(pmtab,policyNo,M.ctoi(insureYear));
    
     LsRider fr = new LsRider();
     fr.set(' ');
     fr.set("policyNo",policyNo);
     fr.set("riderType",RiderType.LIFE);
     fr.set("sum",fap.get("lifeSum"));
     fr.set("premium",fap.get("lifePremium"));
     fr.set("year",payYear);
     // The life premium is added to every year from 1 to the paying years, which also updates the
     // tax amount by the life tax rule.
     addPremium(pmtab,RiderType.LIFE,1,M.ctoi(payYear),fap.get("lifePremium"));
     value[RID].add(fr.toStrings());    
     System.out.println("13 --- ");
  }  
  // Shared input record for every rider premium and term calculation below, including the KB pass.
  // It carries the application's original mode, not any mode rewritten above.
  Record vRec = CalRiderPremium.getVarRec();
   vRec.set("age",fap.get("insuredAge"));
   vRec.set("sex",fap.get("sex"));
   vRec.set("parentAge",kbAge);
   vRec.set("parentSex",kbSex);
   vRec.set("insureYear",insureYear);
   vRec.set("payYear",payYear);
   vRec.set("effectiveDate",fap.get("effectiveDate"));
   vRec.set("mode",fap.get("mode"));
   vRec.set("occupationType",fap.get("occupationType"));
   vRec.set("spouse",fm.get("spouse"));
   vRec.set("children",fm.get("child"));    
   vRec.set("planCode",fap.get("planCode"));
   vRec.set("firstPayDate",fap.get("effectiveDate"));   
   System.out.println("14 --- ");
   Record kbRid = null;
  // Individual plans take no riders from the rider file. Those that have one get a fixed rider
  // with sum 500 and zero premium, which is not added to the premium table.
  if (PlanType.isDMINDPlan(fap.get("planCode")) ){
      if(PlanType.isIndHaveRider(fap.get("planCode"))){
          LsRider fr = new LsRider();
          fr.set(' ');
          fr.set("policyNo",policyNo);
          fr.set("riderType",""+ThaiConsonant.BOAT+ThaiConsonant.TRAY);
          fr.set("sum",M.setlen("500",9));
          fr.set("premium",M.clears('0',9));
          fr.set("year",payYear);
          value[RID].add(fr.toStrings());
      }
  } else {
  System.out.println("15 --- ");
  // Positions on the first rider row at or after the application number and walks while the rows
  // still belong to it. Only status N or S rows are used.
  boolean ok = frid.equalGreat(appno);
  while (ok && frid.get("applicationNo").compareTo(appno)==0) {

      if (frid.get("riderStatus").compareTo("N") == 0 || frid.get("riderStatus").compareTo("S") == 0){
        System.out.println(">>>>>>>>>>>>>>>>>> riderType : " + frid.get("riderType"));
          LsRider fr = new LsRider();
          fr.set(' ');
          fr.set("policyNo",policyNo);
          fr.set("riderType",frid.get("riderType"));
          fr.set("sum",frid.get("riderSum"));
          fr.set("premium",frid.get("riderPremium"));
          fr.set("year","01");
          // spouse and child were set to "99" above, so this comparison holds and an SR[1] rider
          // is always recorded as SR[0] here.
          if(frid.get("riderType").compareTo(RiderType.SR[1])==0 && (M.cmps(fm.get("spouse"),"99") <= 0 ||
                                                                     M.cmps(fm.get("child"),"99")  <= 0)){
              fr.set("riderType",RiderType.SR[0]);
          }
          // PA-plan riders are listed as read, with year 01, and contribute nothing to the premium
          // table.
          if(PlanType.isPAPlan(fap.get("planCode"))) {
              value[RID].add(fr.toStrings());
          } else {
              RiderSpec.riderType(frid.get("riderType"));
              String ryear= CalRiderPremium.endowmentYear(vRec,frid.get("riderType"));
              // The rider term comes from the premium calculator, but single-premium mode 9 uses
              // one year, matching the one-row table built for that mode.
              if(fap.get("mode").compareTo("9")==0) ryear="01";
              fr.set("year",ryear);
              System.out.println(">>>>>>>>>>>>>>>>>> payYear : "+payYear+" ryear : "+ryear);
              if(RiderType.isKb(frid.get("riderType")))
              {
                  // A KB rider is only copied here; its premium is computed after the loop from
                  // the yearly totals, so it must wait until all other premiums are in the table.
                  // If several appear, the last one is kept.
                  kbRid = fr.copy();
              } else if(RiderType.isAdjustPremium(frid.get("riderType"))){
                  // For riders whose premium varies by year, each year's premium is computed and
                  // added to that year alone. An adjustment row is written whenever it differs
                  // from the previous year's, starting from zero; for example, 100, 100, 120 gives
                  // rows at years 01 and 03.
                  String pvPm = "0";           
                  for(int y=1; y <= M.ctoi(ryear) ;y++){
                      String pmYear = CalRiderPremium.calculate(vRec,frid.get("riderType"),frid.get("riderSum"),M.setlen(M.itoc(y),2)); 
                      addPremium(pmtab,frid.get("riderType"),y,y,pmYear);                               
                      if(M.cmps(pmYear,pvPm)!=0){
                          LsAdjust fj = new LsAdjust();
                          fj.set("policyNo",policyNo);
                          fj.set("riderType",frid.get("riderType"));
                          fj.set("atYear",M.setlen(M.itoc(y),2));
                          fj.set("premium",pmYear);
                          value[ADJ].add(fj.toStrings());                                  
                      }
                      pvPm = pmYear;          
                  }
              }else{
                  // A fixed-premium rider adds its application premium to each year of its term.
                  addPremium(pmtab,frid.get("riderType"),1,M.ctoi(ryear),frid.get("riderPremium")); 
              }
              value[RID].add(fr.toStrings());
          }
      }
    ok = frid.next();
  } // end while next
  System.out.println("16 --- ");
  }
// The KB premium for each year is calculated on that year's table amount, which by now holds the
// life and every other rider premium. It is then added to the same row, and an adjustment row is
// written whenever it changes.
if (kbRid != null){
    String ryear= CalRiderPremium.endowmentYear(vRec,kbRid.get("riderType"));
    String pvPm = "0";
    for(int y=1; y <= M.ctoi(ryear) ;y++){
        String yy = M.setlen(M.itoc(y),2);
        // Years beyond the table rows are skipped, since there is no base amount to use.
        if(pmtab.equal(yy)){
            String kbSum = pmtab.get("amount");
            String pmYear = CalRiderPremium.calculate(vRec,kbRid.get("riderType"),kbSum,yy);    
            addPremium(pmtab,kbRid.get("riderType"),y,y,pmYear);                               
            if(M.cmps(pvPm,pmYear)!=0){
                LsAdjust fj = new LsAdjust();
                fj.set("policyNo",policyNo);
                fj.set("riderType",kbRid.get("riderType"));
                fj.set("atYear",yy);
                fj.set("premium",pmYear);
                value[ADJ].add(fj.toStrings());                                  
            }
            pvPm = pmYear; 
        }   
    }
  System.out.println("17 --- ");    
}    
 
  System.out.println("18 --- ");
  Mrecord fad = CFile.opens("cunderwrite","dmaddress" + yymm) ;
  Mrecord ftl = CFile.opens("cunderwrite","dmphone" + yymm) ;
  if (fad.equal(appno + "1")) {        
     String[] aLine = UNW.format2LineAddress(fad.get("address"), 
											 fad.get("tumbon"),
											 fad.get("zipCode"));
     LsAddress fa = new LsAddress();
     fa.set(' ');
     fa.set("policyNo",policyNo);
     fa.set("addressType","I");
     fa.set("address1",aLine[0]);
     fa.set("address2",aLine[1]);

     String phText = getPhoneString(ftl,appno,"I","1");
     fa.set("telephone",phText);
     value[ADR].add(fa.toStrings());  
	}
  System.out.println("19 --- ");

  System.out.println("20 --- ");
   System.out.println("21 --- ");
   String polType = (PlanType.isIndustrialPlan(fap.get("planCode"))?"I":"O");
   Mrecord fbf = CFile.opens("mstperson","beneficiary");
   Mrecord fpay = CFile.opens("cunderwrite","dmpayer"+ yymm);
   String[] fld = {"relationshipCode","beneficiary","percentShare","sequence"};
   System.out.println("22 --- ");
   int[] len = {2,200,5,1};
   // Temporary table sorted by relationship code then sequence, so the loop below can take each
   // relationship's beneficiaries together.
   TempFile tmp = new TempFile(fld,len);
   tmp.setNoOfKey(1);
   tmp.setKey(0,new String[]{"relationshipCode","sequence"});
  String bnfName = "";
  System.out.println("--------Ben:"+policyNo+" "+polType);
   boolean bok = fbf.equalGreat(polType+policyNo);
  System.out.println("--------getBen:"+bok+" "+policyNo+" "+fbf.get("policyNo"));
   while (bok && fbf.get("policyNo").compareTo(policyNo)==0) {
      System.out.println("--------ben1:"+fbf.get("sequence"));
      tmp.newRecord();
      System.out.println("--------ben2:"+tmp.get("beneficiary"));
      tmp.initRecord(' ');
      System.out.println("--------ben3:"+tmp.get("beneficiary"));
      tmp.set("relationshipCode",fbf.get("relationshipCode"));
      tmp.set("sequence",fbf.get("sequence"));
      // The share is stored without its decimal point and restored with two decimals when the text
      // is built.
      tmp.set("percentShare",M.undot(fbf.get("percentShare")));
      tmp.set("beneficiary",UNW.getFullName(fbf.copy()));
      tmp.add();
      System.out.println("--------ben4:"+tmp.get("beneficiary"));
      bok = fbf.next();
   }
   String seq = "0";
   String relText = "";
   // Walks relationships in the order of the RelationshipCode table. Each one present adds its
   // name to relText and builds text from its beneficiaries.
   String[][] rcode = RelationshipCode.relationship;
   System.out.println("-----rCode:"+rcode.length);
   for (int i=0; i<rcode.length ;i++) {
      String bname = "";
      String code = rcode[i][0];
	         // great positions on the first entry keyed after the bare two-character code, which
	         // is that code's first beneficiary when one exists.
	         if (tmp.great(code) && tmp.get("relationshipCode").equals(code)) {
                        relText += RelationshipCode.getRelationshipName(code)+",";
                 }
      bok = tmp.great(code);
      while (bok && tmp.get("relationshipCode").compareTo(code)==0) {
         bname += tmp.get("beneficiary").trim();
         if (!M.itis(tmp.get("percentShare"),'0')) 
            bname += "["+M.edits(M.endot(tmp.get("percentShare"),2))+"%]";
        System.out.println("BNAME TYPE3 ="+M.ntype3(bname)+"  "+bname);
            // Once the text built so far measures 50 or more by M.ntype3, it is closed with the
            // relationship label, written as its own numbered record and restarted. Otherwise a
            // comma is appended and the next name is joined on.
            if(M.ntype3(bname) >=50){
                if(code.compareTo("14")==0) bname += " ("+rcode[i][1]+" "+RelationshipCode.CREDITOR_COMMENT+")";
                else if(code.compareTo("15")==0) bname += " ("+rcode[i][1]+" "+RelationshipCode.EMPLOYER_COMMENT+")";
                else                             bname += " ("+rcode[i][1]+")";                                              
                seq = M.inc(seq);
                LsBeneficiary fbx = new LsBeneficiary();
                fbx.set(' ');
                fbx.set("policyNo",policyNo);
                fbx.set("sequence",seq);
                fbx.set("beneficiaryName",bname);
                value[BNF].add(fbx.toStrings());
                bname = "";
            }else {
                 bname += ",";
            }
         bok = tmp.next();
      }
      if (bname.trim().length() != 0) {
         seq = M.inc(seq);
         // Drops the comma appended after the last name before the relationship label is added.
         bname = bname.substring(0,bname.length()-1);

        if(code.compareTo("14")==0) bname += " ("+rcode[i][1]+" "+RelationshipCode.CREDITOR_COMMENT+")";
        else if(code.compareTo("15")==0) bname += " ("+rcode[i][1]+" "+RelationshipCode.EMPLOYER_COMMENT+")";
        else                             bname += " ("+rcode[i][1]+")";      
                                                
         LsBeneficiary fb = new LsBeneficiary();
         fb.set(' ');
         fb.set("policyNo",policyNo);
         fb.set("sequence",seq);
         fb.set("beneficiaryName",bname);
         value[BNF].add(fb.toStrings());      
      }
   }
    // A final record with sequence Z lists every relationship found, comma-separated, without the
    // trailing comma.
    if(relText.length() > 0){
        LsBeneficiary fb = new LsBeneficiary();
        fb.set(' ');
        fb.set("policyNo",policyNo);
        fb.set("sequence","Z");
        fb.set("beneficiaryName",relText.substring(0,relText.length()-1));
        value[BNF].add(fb.toStrings());      
    }
    // SALE     
    Mrecord fsale = CFile.opens("cunderwrite", "dmsalename");
    // A sale record is always added. The name fields are filled only when the application's agent
    // is found in the sale-name file.
    LsSale fs = new LsSale();
    fs.set(' ');
    fs.set("policyNo",policyNo);
    if (fsale.equal(fap.get("agent"))) {
       fs.set("preName",fsale.get("preName"));
       fs.set("firstName",fsale.get("firstName"));
       fs.set("lastName",fsale.get("lastName")); 
    }
    value[SAL].add(fs.toStrings());
    System.out.println("sale ok");

    Mrecord fimp = CFile.opens("cunderwrite","impairment");
    // Impairment rows whose reference number equals the policy number are copied. The rider
    // sequence goes into the riderType field.
    boolean ok = fimp.equalGreat(policyNo);
    while (ok && policyNo.equals(fimp.get("referenceNo"))) { 
       LsImpairment fim = new LsImpairment();
       fim.set(' ');
       fim.set("policyNo",policyNo);
       fim.set("riderType",fimp.get("riderSequence")); 
       fim.set("effectiveDate",fimp.get("effectiveDate"));
       fim.set("messageLine1",fimp.get("messageLine1"));
       fim.set("messageLine2",fimp.get("messageLine2"));
       fim.set("messageLine3",fimp.get("messageLine3"));
       value[IMP].add(fim.toStrings());
       ok = fimp.next();
    }
  // Emits a premium row only where the year's amount differs from the last emitted one, starting
  // from zero. Amounts 1000, 1000, 1200 therefore give rows for years 01 and 03, and leading zero
  // years give none.
  String iprem = "0";
  ok = pmtab.first();   	
  while(ok){
      if(M.cmps(pmtab.get("amount"),iprem) != 0){
          LsPremium ft = new LsPremium();
          ft.putBytes(pmtab.tempRecord().getBytes());
          System.out.println(ft.get("startYear")+" "+ft.get("amount")+" "+ft.get("taxAmount"));           
          value[PRM].add(ft.toStrings());
          iprem = pmtab.get("amount");  
          System.out.println("IPREM "+iprem);   
      }
      ok = pmtab.next();
  }
       
} 

/**
 * Adds one zero-filled row per year 1..iyear, with two-digit startYear; iyear of zero adds none.
 */
private void initPmTab(TempFile tmp, String policyNo,int iyear) {  
    for(int i = 1; i<=iyear; i++){
        tmp.newRecord();tmp.initRecord('0');
        tmp.set("policyNo",policyNo);
        tmp.set("startYear",M.setlen(M.itoc(i),2));
        tmp.add();
    }
} 
/**
 * Adds amt to the amount of each existing table row from fromYear to toYear inclusive. Missing
 * years are skipped, and a from-year of zero adds nothing. Life and JP riders also add to
 * taxAmount, and every changed row is written back with update.
 */
private void addPremium(TempFile tmp, String riderType, int fromYear, int toYear,String amt) {  
    String fyear = M.setlen(M.itoc(fromYear),2);
    String tyear = M.setlen(M.itoc(toYear),2);
System.out.println("add from "+fyear+" "+tyear+" "+amt);    
    while(M.cmps(fyear,"0")!=0 && M.cmps(fyear,tyear)<=0){
System.out.println("YEAR : "+fyear+" "+amt);
           if(tmp.equal(fyear)){
System.out.println("EQUAL");                   tmp.set("amount",M.addnum(tmp.get("amount"),amt));
               if(RiderType.isLife(riderType)){
System.out.println("LIFE OK");    
                      // For industrial plans, only the part of a life premium above a non-taxable
                      // part is added. DN and DN2 deduct 80. Other plans take lifeSum × 0.00036 to
                      // five decimals, add one when those decimals are not all zero, and shift and
                      // pad the result to nine characters before subtracting.
                      if(PlanType.isIndustrialPlan(planCode)){
                         if(planCode.compareTo("DN")==0 || planCode.compareTo("DN2")==0){
                            tmp.set("taxAmount",M.addnum(tmp.get("taxAmount"),M.subnum(amt,"80")));
                        }else {   
                            String noTax = M.multiply(lifeSum,"0.00036",5);
                            if(!noTax.endsWith("00000")) noTax = M.addnum(noTax,"1",5);
                            noTax = M.setlen(M.rshift(noTax,6,'0'),9);
                            tmp.set("taxAmount",M.addnum(tmp.get("taxAmount"),M.subnum(amt,noTax)));
                        }
                      } else  tmp.set("taxAmount",M.addnum(tmp.get("taxAmount"),amt));          
               } else if(RiderType.isJp(riderType)){    
                   tmp.set("taxAmount",M.addnum(tmp.get("taxAmount"),amt));
               }       
               tmp.update();
           }
           fyear = M.inc(fyear);
    }
}
/**
 * Joins into one formatted string every phone row whose application number, type and sequence
 * together equal the key. Returns an empty string when none match.
 */
public String getPhoneString(Mrecord ftl, String appno, String atype, String seq) {
   Vector vt = new Vector();
   String key = appno + atype + seq;
   boolean ok = ftl.equalGreat(key);
   while (ok && key.compareTo(ftl.get("applicationNo")+ftl.get("type")+ftl.get("sequence"))==0) {
     vt.add(new String[]{"",ftl.get("type"),ftl.get("phoneNo"), ftl.get("extension")});
     ok = ftl.next();
   }
   if (vt.isEmpty())
        return "";
   else return AddressFnc.formatTelephoneString(vt);
}
/**
 * Splits extra premium into up to two periods of {start year, end year, amount}. With underwriting
 * extra, the first runs from year 1 to the record's year. When EmRate is also set, the second runs
 * from the next year to payYear and holds the amount left after the calculated EU premium. Without
 * underwriting extra, one period covers 1..payYear.
 */
private String[][] divExtra(ExtraPrm xtp,Record ap,Record rd,Record xt,String payYear) {
   String[][] extra = {{"0","0","0"},{"0","0","0"}};
   if (M.cmps(xt.get("EpUnderwrt"),"0") != 0 ) {
       extra[0] = new String[]{"1",xt.get("year"),xt.get("extraPremium")};
       if (M.cmps(xt.get("EmRate"),"0") != 0)  {
          RriderExtra xrid = new RriderExtra();
          // A null rider record means the extra applies to the life cover, so the application's
          // life sum, premium and pay years are used.
          if(rd == null){
              xrid.set('0');
              xrid.set("riderType",RiderType.LIFE);
              xrid.set("sum",ap.get("lifeSum"));
              xrid.set("premium",ap.get("lifePremium"));
              xrid.set("payYear",ap.get("payYear"));
          }else {
              xrid.set('0');
              xrid.set("riderType",rd.get("riderType"));
              xrid.set("sum",rd.get("sum"));
              xrid.set("premium",rd.get("premium"));
              xrid.set("payYear",payYear); 
          }
          xrid.set("EUYear",xt.get("year")); 
          xrid.set("EU",xt.get("EpUnderwrt"));
          xtp.calExtra(xrid,"0",ap.get("lifeSum"));            
          String emPrm =  M.subnum(xt.get("extraPremium"),xrid.get("EUPrm"));
          System.out.println("EM PREMIUM : "+emPrm+" "+xt.get("year"));
          extra[1] = new String[]{M.addnum(xt.get("year"),"1"),payYear,emPrm};
     }
   } else {
        extra[0] = new String[]{"1",payYear,xt.get("extraPremium")};
   }
   return extra;
}
/**
 * Totals receipts found for the policy through the receipt search service and returns {total
 * premium, deducted premium}; a failed search gives {"0","0"}. Only status A or X receipts with a
 * numeric receipt number count, and industrial receipts also need non-zero digits after the first
 * three.
 */
private String[] getAddPrem(String policyType,String appno,String policyNo,String policyDate) throws 
Exception {
     String next12 = DateInfo.nextDay(policyDate,12);
     if(M.cmps(policyDate,"25530524") < 0) next12 = M.nextdate(next12,5);
     Result rs = PublicRte.getResult("searchreceipt","rte.search.receipt.SearchByPolicy",new String[]{policyType,policyNo,"PBE",""});
     if (rs.status() != 0) {
         return new String[]{"0","0"};
     }
     String totalPrem = "0";
     String dedPrem = "0"; 
     Vector vRcp   = (Vector)rs.value();
     // Elements before index 2 of the search result are not receipt records and are skipped.
     for (int i=2; i< vRcp.size() ;i++) {
         String rpNo    = null;
         String premium = null;
         if (policyType.compareTo("I") == 0) {
            Rirctrl irc = new Rirctrl();
            irc.putBytes((byte[]) vRcp.get(i));
            if(M.numeric(irc.get("rpNo")) && !M.itis(irc.get("rpNo").substring(3),'0')&&
              (irc.get("originalStatus").compareTo("A")==0||irc.get("originalStatus").compareTo("X")==0)){
                    rpNo    = irc.get("rpNo");
                    premium = irc.get("premium");
            } else
           continue;
         }
         else {
            Rorctrl orc = new Rorctrl();
            orc.putBytes((byte[]) vRcp.get(i));
            if(M.numeric(orc.get("rpNo"))) {
                  System.out.println("RECEIPT NO "+orc.get("rpNo")+" "+orc.get("originalStatus")+" "+orc.get("premium"));
                  if(orc.get("originalStatus").compareTo("A")==0||orc.get("originalStatus").compareTo("X")==0){
                      rpNo    = orc.get("rpNo");
                      premium = orc.get("premium"); 
                      String[] rpparam = new String[] {"O",orc.get("rpNo"),"1"};
                      // For an ordinary receipt, rider detail is fetched by receipt number, and
                      // the deducted amounts are read from the riderText of each detail row.
                      Result rpDet = PublicRte.getResult("searchreceipt","rte.search.receipt.SearchRpByRpNo",rpparam);
                      if (rpDet.status() == 0) {
                         Vector vcTotal = (Vector)rpDet.value();
                         Vector vcRider = (Vector)vcTotal.elementAt(1);
                         for(int j=0; j<vcRider.size() ;j++){    
                             byte[] bRd = (byte[]) vcRider.get(j);
                             Rrprider rd = new Rrprider();
                             rd.putBytes(bRd);                         
                             // The first detail row starts with a 9-character and a 6-character
                             // amount, both added to the deduction. Its rider groups therefore
                             // begin at offset 15 instead of 0.
                             if(j == 0) {
                                 dedPrem = M.addnum(dedPrem,M.addnum(rd.get("riderText").substring(0,9),rd.get("riderText").substring(9,15)));           
                             }
                             // Each 18-character group holds a 3-character rider type, a
                             // 9-character premium and a 6-character extra. JP riders add both to
                             // the deduction, and a partial group at the end is ignored; for
                             // example, length 51 on the first row reads groups at 15 and 33.
                             for(int x = (j ==0 ? 15:0); x+18<=rd.get("riderText").length() ;x+=18){
                                 String rdType =rd.get("riderText").substring(x,x+3);
                                 String prem   =rd.get("riderText").substring(x+3,x+12);
                                 String xprm   =rd.get("riderText").substring(x+12,x+18);
                                 if(RiderType.isJp(rdType)) dedPrem = M.addnum(dedPrem,M.addnum(prem,xprm));
                             }
                         }
                      }
                      
                  }else continue;
                } else
                  continue;
         }
	totalPrem = M.addnum(totalPrem,premium);	
    }    
    return new String[]{totalPrem,dedPrem};   
}

	// for renewal
public void insertRenew(String policyNo) throws Exception {
    System.out.println("Renew = "+ policyNo);
	Mrecord fdmst = CFile.opens("cunderwrite","dmmaster");
	if (!fdmst.equal(policyNo)) {
		throw new Exception(PText.APP_NOT_FOUND+ "(1)");
	}
	String yymm = fdmst.get("effectiveDate").substring(0,4);
    // The application file is chosen from the first four characters of the master's reference
    // number and searched on its second key, by policy number.
    Mrecord fap = CFile.opens("cunderwrite","dmapplication" +  fdmst.get("referenceNo").substring(0,4));
    fap.start(1);
    if(!fap.equal(policyNo)) {
      System.out.println("not found");
		throw new Exception(PText.APP_NOT_FOUND); 	
	}

	Mrecord fmst = CFile.opens("mstpolicy","ordmast");
	if (!fmst.equal(policyNo)) {
		throw new Exception(PText.APP_NOT_FOUND+ "(2)");
	}
	// The renewal file is first taken from the pay-date year. If the policy is absent there, the
	// effective-date year file is tried, but only when the pay date is later than the effective
	// date.
	Mrecord frek = CFile.opens("cunderwrite","dmrenewpa" + fmst.get("payDate").substring(0,4));
	if (!frek.equal(policyNo)) {
		if (M.cmps(fmst.get("payDate"),fdmst.get("effectiveDate")) <= 0)
			throw new Exception(PText.APP_NOT_FOUND+ "(1)");
		frek = CFile.opens("cunderwrite","dmrenewpa" +  fdmst.get("effectiveDate").substring(0,4));
		if (!frek.equal(policyNo)) 
			throw new Exception(PText.APP_NOT_FOUND+ "(1)");
    }

	String policyDate = frek.get("policyDate");
	// A renewal with no policy date is given today's date, which is written back to the renewal
	// file before use.
	if (M.itis(policyDate,'0')) {
		policyDate = DateInfo.sysDate();
		frek.set("policyDate",policyDate);
		frek.update();
	}
    Mrecord fn1 = CFile.opens("mstperson","name");
	Mrecord fps = CFile.opens("mstperson","person");
	Mrecord fcp = CFile.opens("mstperson","compensateid");
    String insName = "";
    String idNo    = "";
    // The insured name comes from the name record. The ID number comes from the person record, and
    // an ID starting with COMP is replaced by the compensate record's reference ID when one is
    // found.
    if (fn1.equal(fmst.get("nameID"))) {
		insName = UNW.getFullName(fn1);
        if (fps.equal(fn1.get("personID"))) {
           idNo = fps.get("referenceID");
		   if (idNo.startsWith("COMP")) {
				if (fcp.equal(fps.get("referenceID"))) 
				   idNo = fcp.get("referenceID");
		   }
        }
	}
	Mrecord fdsale = CFile.opens("sales","person");
	Mrecord fds = CFile.opens("sales","name");
	Mrecord fdl = CFile.opens("license","license");
	Mrecord fstc = CFile.opens("sales","struct");

	Mrecord fpy = CFile.opens("mstperson","employer");
	Mrecord fbn = CFile.opens("mstperson","beneficiary");
	Mrecord fad = CFile.opens("mstperson","address");
		
	LsMain fm = new LsMain();
	fm.set(' ');
    fm.set("policyNo",policyNo);
    fm.set("tempPolicyNo",M.clears('0',8));
    fm.set("applicationNo",M.clears('0',9));
	fm.set("tempRpNo",M.clears('0',12));
	fm.set("rpNo",frek.get("rpNo"));
    fm.set("branch",fmst.get("branch"));
	fm.set("insuredName",insName);
    fm.set("planCode",fmst.get("planCode"));
	fm.set("planPA",fmst.get("planPA"));
	fm.set("idNo",idNo);
    fm.set("mode",fmst.get("mode"));
    fm.set("hivFlag","N");
    // Medical flag from the channel, else N; it is replaced later by the policy master's medical
    // value before the main row is stored.
    if((fdmst.get("channelCode").compareTo("905")==0 && M.cmps(fdmst.get("approveDate"),"25570101")>0)||
        fdmst.get("channelCode").compareTo("915")==0){
        fm.set("medical","C");
    }else if(fdmst.get("channelCode").compareTo("914")==0)  fm.set("medical","D");
    else if(fdmst.get("channelCode").compareTo("920")==0)   fm.set("medical","E");
    else                                                    fm.set("medical","N");
	fm.set("occupationType",fmst.get("occupationType"));
    fm.set("class",fmst.get("class"));
	fm.set("payDate",fmst.get("payDate"));
	fm.set("policyDate",frek.get("policyDate"));
    fm.set("effectiveDate",frek.get("effectiveDate"));  
	// Renewal cover runs one year: both the maturity and due dates are the effective date plus one
	// year.
	fm.set("matureDate",DateInfo.nextYear(frek.get("effectiveDate"),1)); 
    fm.set("dueDate",DateInfo.nextYear(frek.get("effectiveDate"),1));
    fm.set("agent",M.clears('0',8));
    fm.set("firstPay","001");
    fm.set("license",fap.get("licenseNo"));
    fm.set("saleName",fap.get("saleName")); 
	String totalPaid = "0";
    fm.set("age",frek.get("insuredAge")); 
	// PA plans take the insured years from the first two characters of the pay period; others use
	// 01.
	if (PlanType.isPAPlan(frek.get("planCode"))) {
		fm.set("insYear",fmst.get("payPeriod").substring(0,2));
	} else {
        fm.set("insYear","01");    
    }
	fm.set("spouse","99");
	fm.set("child","99");
	fm.set("EMRate","000");

	Vector vRel = new Vector();
	// Beneficiary records are keyed O plus policy number. A person name is built with the usual
	// full-name format, and any other kind by joining trimmed name parts.
	boolean ok = fbn.equalGreat("O"+policyNo);
	while (ok && fbn.get("policyNo").compareTo(policyNo)==0) {
		LsBeneficiary fb = new LsBeneficiary();
		fb.set(' ');
		fb.set("policyNo",policyNo);
		fb.set("sequence",fbn.get("sequence"));
		String bname = "";
		if (fbn.get("personFlag").compareTo("P")==0) 
			bname = UNW.getFullName(fbn);
		else bname = fbn.get("preName").trim() + fbn.get("firstName").trim() + fbn.get("lastName").trim();
        // Relationship code 75 gets no relationship label and is left out of the combined list.
        // Each other relationship name appears once in that list, in first-seen order.
        if	(fbn.get("relationshipCode").compareTo("75")!=0) 
			bname += " ("+RelationshipCode.getRelationshipName(fbn.get("relationshipCode"))+")";
		if (M.cmps(fbn.get("percentShare"),"0") > 0)
			bname += " ["+M.edits(fbn.get("percentShare"))+"]";
		fb.set("beneficiaryName",bname);
        if	(fbn.get("relationshipCode").compareTo("75")!=0) {
			String relText = RelationshipCode.getRelationshipName(fbn.get("relationshipCode"));
               if (!vRel.contains(relText)) vRel.add(relText);
        }
		value[BNF].add(fb.toStrings());
		ok = fbn.next();
	}
	String allRel = "";
	for (int i=0; i<vRel.size() ;i++) {
		allRel += vRel.get(i)+",";
	}
	if (allRel.length() > 0) {
		LsBeneficiary fb = new LsBeneficiary();
		fb.set(' ');
		fb.set("policyNo",policyNo);
		fb.set("sequence","Z");
		fb.set("beneficiaryName",allRel.substring(0,allRel.length()-1));
		value[BNF].add(fb.toStrings());
	}
	 
	// rider 
	Result rdRs = PublicRte.getResult("searchmaster","rte.search.master.SearchRider",policyNo);
	// A failed rider search ends the process through Mrte.exit with the service message and
	// status.
	if (rdRs.status() != 0) Mrte.exit(rdRs.value().toString(),rdRs.status());
	System.out.println("rek 3");
	Vector vRd = (Vector) rdRs.value();
	System.out.println("vRd size "+vRd.size());
	for (int x=0; x<vRd.size() ;x++) {
		Rrider frd = new Rrider();
		frd.putBytes((byte[])vRd.get(x));
		LsRider fr = new LsRider();
		System.out.println(frd.get("riderType")+" "+frd.get("riderSum")+" "+frd.get("riderPremium"));
		fr.set(' ');
		fr.set("policyNo",policyNo);
		fr.set("riderType",frd.get("riderType"));
		fr.set("sum",frd.get("riderSum"));
		fr.set("premium",frd.get("riderPremium"));
		fr.set("year","01");
		value[RID].add(fr.toStrings());
	}
    
	// Non-PA plans also get a life rider whose premium is the renewal premium, and that premium
	// becomes the total paid.
	if (!PlanType.isPAPlan(fm.get("planCode"))) {
		LsRider fr = new LsRider();
		fr.set(' ');
		fr.set("policyNo",policyNo);
		fr.set("riderType",RiderType.LIFE);
		fr.set("sum",fmst.get("sum"));
		fr.set("premium",M.subnum(frek.get("premium"),totalPaid));
		fr.set("year","01");
		value[RID].add(fr.toStrings());
		totalPaid = M.addnum(totalPaid,fr.get("premium"));
  	}
    System.out.println("rek 4");  	

   
	// The address comes from the contact address ID on the policy master and is split into two
	// lines by this class's own formatter.
	if (fad.equal(fmst.get("contactAddressID"))) {
		LsAddress fa = new LsAddress();
		fa.set(' ');
		fa.set("policyNo",policyNo);
		fa.set("addressType","I");
		String[] line = format2LineAddress(fad.get("address"), 
											 fad.get("tumbon"),
											 fad.get("zipCode"));
		fa.set("address1",line[0]);
		fa.set("address2",line[1]);
		value[ADR].add(fa.toStrings());
	}
    System.out.println("rek 5");
	// A payer record is added only when an employer is registered for the policy.
	if (fpy.equal(policyNo)) {
		LsPayer fp = new LsPayer();
		fp.set(' ');
		fp.set("policyNo",policyNo);
		fp.set("sequence","1");
		fp.set("payerName",fpy.get("employerName"));
		value[PAY].add(fp.toStrings());
	}
	
    System.out.println("rek 6");

	fm.set("totalPaid",M.setlen(totalPaid,9));
    fm.set("addPremium",M.clears('0',9));
    fm.set("dedPremium",M.clears('0',9));
    fm.set("medical",fmst.get("medical"));
    fm.set("occupationCode",fmst.get("occupationCode"));
	System.out.println("rek 7");
	value[MAIN].add(fm.toStrings());
}
   /**
    * Returns two address lines, or two empty strings if any argument is null. Blank lines are
    * dropped first, and the line "P" is used when nothing remains. When the formatter gives three
    * parts, the first two are joined by a newline.
    */
   public String[] format2LineAddress(String address, String tambon, String zip) {
	if (address ==null || tambon == null || zip == null) return new String[]{"",""};
    String[] str = address.split("\n");
        String address2 = "";
        for(int i=0;i<str.length;i++){
		 if(str[i].trim().length()!=0){
				String s = str[i].charAt(0)+"";
				address2+=str[i]+"\n";
			}
        }
	 if(address2.trim().length()==0)address2="P\n";
        String adrx[] = AddressFnc.format2MultiLineAddress(false,address2,tambon,zip);	
     if(adrx.length==2) return adrx;
	  return new String[]{adrx[0]+"\n"+adrx[1],adrx[2]};
	}
   
   /**
    * Builds main, rider, address and beneficiary rows from the oic2553 file for one policy. A
    * missing record, or a policy date of all '9', throws APP_NOT_FOUND.
    */
   public void insertOIC53(String policyNo) throws Exception {	
    
      Mrecord fap = CFile.opens("cunderwrite","oic2553") ;
      System.out.println("open file oK");
      if (fap.equal(policyNo) == false || M.itis(fap.get("policyDate"),'9')) {
        System.out.println("not found");
		throw new Exception(PText.APP_NOT_FOUND); 	
      }
        policyNo = fap.get("policyNo");
        // Sets the shared plan code to TX, which is also the plan looked up below for the riders.
        planCode = "TX";
	String due = DateInfo.nextYear(fap.get("effectiveDate"),1);
    System.out.println("2 --- " );
    LsMain fm = new LsMain();
    fm.set('0');
    fm.set("policyNo",policyNo);
    fm.set("tempPolicyNo","");
    fm.set("applicationNo",policyNo);
	fm.set("tempRpNo",M.clears('0',12));
    fm.set("rpNo",M.clears('0',12));
    fm.set("branch","799");
	fm.set("insuredName",UNW.getFullName(fap));
    fm.set("planCode",planCode);
	fm.set("planPA","1");
	fm.set("idNo",fap.get("idNo"));
    fm.set("sex",fap.get("sex"));
	fm.set("mode","1");
    fm.set("hivFlag","N");
    fm.set("medical","N");
	fm.set("occupationType",fap.get("occupationType"));
    fm.set("class","N");
	fm.set("payDate","00000000");
	fm.set("policyDate",fap.get("policyDate"));
    fm.set("effectiveDate",fap.get("effectiveDate"));  
	fm.set("matureDate",DateInfo.nextYear(fap.get("effectiveDate"),1)); 
    fm.set("dueDate",M.nextdate(due,-1));
    fm.set("agent","79900696");
    fm.set("license","5301009636");
	fm.set("saleName",M.stou("\ufffd\u0639\ufffd\ufffd\ufffd \ufffd\u0472\ufffd\u043e\ufffd\ufffd\ufffd\u0479\ufffd\ufffd\ufffd"));
    // Age is computed from birth date at the effective date and passed to the plan's rider lookup
    // with the occupation type; null entries in the returned vector are skipped.
    String age = Insure.getAge(fap.get("birthDate"),fap.get("effectiveDate"));
	fm.set("age",age);
    fm.set("insYear","01");
    fm.set("totalPaid","0");
    fm.set("firstPay","001");
    fm.set("occupationCode",fap.get("occupationCode"));
	fm.set("spouse","99");
	fm.set("child","99");
   System.out.println("3 --- ");
   fm.set("addPremium","0");
   fm.set("dedPremium","0");
	value[MAIN].add(fm.toStrings());
   TLPlan tlp = PlanSpec.getPlan(planCode);
   Vector vRid = tlp.riderType("S", age, fap.get("occupationType"),"1");
   for (int i=0; i<vRid.size() ;i++) {
    if (vRid.get(i)==null) continue;
      Record rd = (Record) vRid.get(i);
      LsRider fr = new LsRider();
      fr.set(' ');
      fr.set("policyNo",policyNo);
      fr.set("riderType",rd.get("riderType"));
      fr.set("sum",rd.get("sum"));
      fr.set("premium",rd.get("premium"));
      fr.set("year","01");   
	  value[RID].add(fr.toStrings());
        System.out.println("13 --- "+rd.get("riderType"));
    }
        String[] aLine = UNW.format2LineAddress(fap.get("address"), 
											 fap.get("tumbon"),
											 fap.get("zipCode"));
     LsAddress fa = new LsAddress();
     fa.set(' ');
     fa.set("policyNo",policyNo);
     fa.set("addressType","I");
     fa.set("address1",aLine[0]);
     fa.set("address2",aLine[1]);
     Vector vph = new Vector();
     // The phone text is built from the single phone stored on the record, with an empty first
     // element as getPhoneString uses.
     vph.add(new String[]{"",fap.get("phoneType"),fap.get("phoneNo"),fap.get("extension")});
     String phText = AddressFnc.formatTelephoneString(vph);
     fa.set("telephone",phText);
     value[ADR].add(fa.toStrings());      
	// beneficiary    	
     LsBeneficiary fb = new LsBeneficiary();
     fb.set(' ');
     fb.set("policyNo",policyNo);
     fb.set("sequence","1");
     String bname = "";
     // A person beneficiary gets a formatted full name; any other kind takes the organization
     // name. Either is followed by the relationship name in parentheses.
     if (fap.get("personFlag").compareTo("P")==0) 
       bname = UNW.getFullName(fap.get("bPrename"),fap.get("bFirstname"),fap.get("bLastname"));
     else bname = fap.get("organizationName");
     bname += "(" +RelationshipCode.getRelationshipName(fap.get("relationshipCode")) + ")";
     fb.set("beneficiaryName",bname);
     value[BNF].add(fb.toStrings());; 

     GetSaleStruct gsale = new GetSaleStruct();
     String[][] sale = gsale.getSales("0000","C799000700");
  System.out.println("af sale "+(sale ==null));

String[] post = {"A","B","D","G","H","L"};



} 

}
