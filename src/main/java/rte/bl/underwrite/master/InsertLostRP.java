/*
 * Rebuilds policy master records and first-premium receipt records for a list of policies from
 * their stored application data. main reads policy numbers from a text file and checks each
 * against the industrial or ordinary master. It fetches the application data vector through
 * NewTransactionClient and passes it to updateMaster, which writes receipt control rows through
 * updateOrdReceipt or updateIndReceipt according to the plan code. The remaining methods write
 * master, rider, extra premium, dependent, name, payer, employer, guardian, address and
 * beneficiary rows. They share the Mrecord handles opened by the constructor, the
 * fromUpdateTransaction flag, and the result vector with its seq counter.
 */
package rte.bl.underwrite.master;

import insure.PlanType;
import insure.RiderType;

import java.io.FileInputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.master.GetAddressID;
import rte.bl.underwrite.master.GetNewPerson;
import rte.bl.underwrite.master.UpdateRP;

import utility.address.AddressFnc;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.text.RelationshipCode;
import utility.underwrite.CalAppPremium;
import utility.underwrite.NewTransactionClient;
import utility.underwrite.tempfile.TmpRider;

public class InsertLostRP {
  /**
   * File handles opened once by the constructor and shared by every method. Each method positions
   * a handle with equal, great or next, or fills it with set, then calls insert, update or delete.
   * Two methods must therefore not work on the same handle at the same time, or they overwrite
   * each other's current record.
   */
  Mrecord ord;
  Mrecord rid;
  Mrecord guar;
  Mrecord ind;
  Mrecord irid;
  Mrecord bnf;
  Mrecord emp;
  Mrecord dpd;
  Mrecord acc;
  Mrecord ext;
  Mrecord name;
  Mrecord psfile;
  Mrecord agentpol;
  Mrecord ircfile;
  Mrecord orcfile;
  Mrecord nbfile;
  Mrecord pyfile;
  Mrecord prp;
  Mrecord irpfile;
  Mrecord rpfile;
  String accdate;

  /**
   * When true, existing rows for a policy are deleted before they are rebuilt, and the old nameID
   * and address IDs are carried over. When false, a new name ID is generated and written after the
   * master row is inserted.
   */
  boolean fromUpdateTransaction = false;

//generate id
  GetNewPerson ncp = new GetNewPerson();
  /**
   * Supplies address IDs to updateAddress and stores phone numbers for those addresses through
   * getPhone.
   */
  GetAddressID aid = new GetAddressID();

  /**
   * Each handle is opened by a "file@database" string. Any exception from Masic.opens propagates
   * to the caller, so no half-built object is returned.
   */
  public InsertLostRP(boolean trans) throws Exception {
    fromUpdateTransaction = trans;

    ord = Masic.opens("ordmast@mstpolicy");
    ext = Masic.opens("extrapremium@mstpolicy");
    rid = Masic.opens("rider@mstpolicy");
    bnf = Masic.opens("beneficiary@mstperson");
    guar = Masic.opens("guardian@mstpolicy");
    name = Masic.opens("name@mstperson");
    emp = Masic.opens("employer@mstperson");
    dpd = Masic.opens("dependent@mstpolicy");
    nbfile = Masic.opens("nbapplication@cbranch");
    ind = Masic.opens("indmast@mstpolicy");
    irid = Masic.opens("indrider@mstpolicy");
    ircfile = Masic.opens("irctrl@receipt");
    orcfile = Masic.opens("orctrl@receipt");
    psfile = Masic.opens("person@mstperson");
    pyfile = Masic.opens("payer@mstperson");
    irpfile = Masic.opens("irprider@receipt");
    rpfile = Masic.opens("rprider@receipt");

  }

  /**
   * Status rows for the current policy, each shaped {seq, file label, message}. updateMaster
   * replaces this vector on every call, so callers must read it before processing the next policy.
   */
  public Vector result = new Vector();
  /**
   * Running step number used in the result rows. Some steps increment it before adding a row, and
   * others add a row with its current value.
   */
  int seq;
  /**
   * d[0] is the path of a text file with one policy number per line. Any exception ends the whole
   * run after its message is printed, so the remaining policies are not processed.
   */
  public static void main(String[] d){
    try{
    InsertLostRP rp = new InsertLostRP(true);
    new UpdateRP();
    new NewTransactionClient();

Masic.opens("appln5305@cunderwrite").start(1);
Masic.opens("orctrl@receipt").start(1);
Masic.opens("irctrl@receipt").start(1);

Masic.opens("rprider@receipt");
Masic.opens("irprider@receipt");

Mrecord mord = Masic.opens("ordmast@mstpolicy");
Mrecord mind = Masic.opens("indmast@mstpolicy");
Mrecord ma = Masic.opens("appln0000@cunderwrite");

// read policy numbers, one per line, without duplicates
FileInputStream ff = new FileInputStream(d[0]) ;
// Reads the file in one read sized by available(), which is enough for a local file read in full.
byte[] b = new byte[ff.available()] ;
ff.read(b) ;
String pp = new String(b) ;
// Lines are split on "\n" only. The trim below removes a trailing "\r" and surrounding spaces
// before the duplicate check.
String[] p = pp.split("\n") ;
Vector pol = new Vector() ;
for(int i=0 ;i<p.length; i++){
if (!pol.contains(p[i].trim())) pol.add(p[i].trim()) ;
}
System.out.println("vw = "+pol.size());

for(int ik=0; ik<pol.size(); ik++){

Vector v ;
// Skips a header line reading "policy" and any blank line. charAt(0) below therefore never sees an
// empty string.
if (((String)pol.elementAt(ik)).compareTo("policy")==0||((String)pol.elementAt(ik)).length()==0) continue ;
String pp1 = (String)pol.elementAt(ik);
System.out.println("pol  - "+pp1) ;
v = new Vector() ;
// A number starting with '4' is looked up in indmast, and any other number in ordmast. Policies
// found in neither master are skipped.
if (pp1.charAt(0)=='4') {
    if (mind.equal(pp1)){
      // If an application record exists under "S" plus the policy number, the data comes from the
      // application search. Otherwise it comes from the industrial or ordinary policy search.
      if (ma.equal("S"+pp1)) v = NewTransactionClient.searchByApplicationNo("S"+pp1);
      else v = NewTransactionClient.searchIndByPolicy("uwclerk",pp1);
    }else continue ;
}
else{ if(mord.equal(pp1)){
    if (ma.equal("S"+pp1)) {
        System.out.println("I'm 0000");
        v = NewTransactionClient.searchByApplicationNo("S"+pp1);
    }
    else v = NewTransactionClient.searchOrdByPolicy("uwclerk",pp1);
    }else continue ;
}

System.out.println("v - "+v.size());
// updateMaster chooses the receipt path from the plan code in element 1 of v.
rp.updateMaster('O',v) ;

}
   }
  catch (Exception e){
   System.out.println("Error - "+e.getMessage());
  }
 }

 /**
  * reg is the application data vector. Element 1 is the master record, 2 the rider records, 3 a
  * second record passed on to CalAppPremium, 6 the premium records and 8 the extra premium
  * records. Exceptions are swallowed, so a failure appears only in the printed trace or in the
  * rows written to result.
  */
 public void updateMaster(char policyType,Vector reg){
  String respond = "" ;
  // Starts a fresh result list and step count for this policy.
  result = new Vector() ;
  seq = 0 ;


  Record ordm = (Record)reg.elementAt(1) ;
System.out.println("hpol = "+ordm.get("policyNo")+" "+ordm.get("planCode"));

    try {
   // Non-industrial plans get ordinary receipt rows priced through CalAppPremium. Industrial plans
   // get one industrial receipt row for each paid month.
   if (!PlanType.isIndustrialPlan(ordm.get("planCode"))) {
  System.out.println("before Receipt -- >"+ordm.get("firstPay")+" new size -->"+ordm.get("firstPay")+orcfile .fileSize());
          updateOrdReceipt(ordm,
           (Record) reg.elementAt(3),
           (Vector) reg.elementAt(2),
           (Vector) reg.elementAt(8), //extrapermium vector
           (Vector) reg.elementAt(6)); //premium vector
   System.out.println("After UpdateReceipt -- >"+ordm.get("firstPay")+" new size -->"+ordm.get("firstPay")+orcfile .fileSize());

   }
   else {
System.out.println("before Receipt -- >"+ordm.get("firstPay")+" new size -->"+ordm.get("firstPay")+ircfile .fileSize());
    updateIndReceipt(ordm);
System.out.println("After UpdateReceipt -- >"+ordm.get("firstPay")+" new size -->"+ordm.get("firstPay")+ircfile .fileSize());

}
}
    catch (Exception e){}

 }


 /**
  * Writes one irctrl row for each of the first firstPay payments. Fields shared by every row are
  * set once, and only payPeriod and rpNo change inside the loop. Any exception stops the loop
  * silently.
  */
 void updateIndReceipt(Record ordm){
  String rpNo ;
 try {
    ircfile.set('0');
    ircfile.set("policyNo",ordm.get("policyNo"));
    ircfile.set("effectiveDate",ordm.get("effectiveDate")) ;
    ircfile.set("payDate",ordm.get("payDate")) ;
    // Uses lifePremium without its first five characters as the receipt premium.
    ircfile.set("premium",ordm.get("lifePremium").substring(5)) ;
    ircfile.set("sysDate",ordm.get("payDate")) ;
    ircfile.set("currentStatus","P") ;
    ircfile.set("originalStatus","N") ;
    ircfile.set("time","0") ;
    ircfile.set("gracePeriod"," ");
    ircfile.set("submitBranch",ordm.get("branch")) ;
    ircfile.set("submitNo",ordm.get("submitNo")) ;
    ircfile.set("moneyOk","Y") ;
  int r = 0; int k = 1 ;
    // With firstPay 0 or less, no row is written. For payment r, counted from 0, payPeriod is the
    // effectiveDate year and month advanced by r months by findPayperiod.
    for (r=0; r<M.ctoi(ordm.get("firstPay")); r++){
         ircfile.set("payPeriod",findPayperiod(ordm.get("effectiveDate"),M.itoc(r)));
        // When rpNo passes the M.itis test against '0', receipt numbers are built from the policy
        // number. Otherwise they use rpNo from its fifth character on. Either way, the counter k
        // (1, 2, 3 and so on) is appended through M.setlen(…, 4) to keep numbers distinct.
        if (M.itis(ordm.get("rpNo"),'0')) rpNo = ircfile.get("policyNo")+M.setlen(M.itoc(k),4);
        else rpNo = ordm.get("rpNo").substring(4)+M.setlen(M.itoc(k),4) ;
        ircfile.set("rpNo",rpNo) ;
        // A failed insert is printed but does not stop the loop, so later months are still
        // attempted.
        if (!ircfile.insert()) System.out.println("Insert Ind receipt Fail= "+ircfile.get("policyNo")+ircfile.get("payPeriod"));
        System.out.println("Insert = "+ircfile.get("policyNo")+" "+ircfile.get("payPeriod"));
        k++ ;
    }
 }
 catch (Exception e){}
 }

 /**
  * Prices each of the first firstPay payments and writes one orctrl row per payment. Riders and
  * the life cover are first loaded into a TmpRider temp file, which CalAppPremium reads. Only the
  * result of the last insert decides the final "orctrl" status row.
  */
 public void updateOrdReceipt(Record ordm, Record ord,Vector rid,Vector extra,Vector prem){
  boolean status = false ;
  String pd = null ;
  String[] ep2=null;
  Record tmpr = null ;

 try {
    orcfile.set('0');
    orcfile.set("submitBranch",ordm.get("branch"));
    orcfile.set("policyNo",ordm.get("policyNo"));

  String[] ep = null;

  try {
  System.out.println("Rider");
  System.out.println(rid==null);
  // Inside this inner try, a failure only prints a message. ep and ep2 then stay null, and the
  // first ep[r-1] below throws into the outer catch, which records the exception message in
  // result.
  TempFile fileTmpR = TmpRider.tempfile() ;
  Record r ;
  for (int i=0; rid!=null&&i<rid.size(); i++){
    r = (Record) rid.elementAt(i);
    tmpr = null ;
    // Finds the premium record whose trimmed riderType equals this rider's. tmpr is reset to null
    // after each miss, so it is null when nothing matches.
    for (int ii=0; ii<prem.size(); ii++){
     tmpr = (Record)prem.elementAt(ii);
     if (r.get("riderType").trim().compareTo(tmpr.get("riderType").trim())==0) break ;
     tmpr = null ;
    }
    System.out.println("RidR ");
    TmpRider tmpR = new TmpRider();
    tmpR.setRider(r,tmpr);
    fileTmpR.insertRecord(tmpR.copy());
  }
System.out.println("Life");
  tmpr = null ;
  Record l ;
  for (int i=0;i<prem.size(); i++){
     l = (Record)prem.elementAt(i);
     // Takes the first premium record whose riderType starts with the two-character code built by
     // M.stou and treats it as the life cover's premium. If none matches, setLife receives null.
     if (M.match(2,M.stou("\u00aa\u00c7"),0,l.get("riderType"),0)){
       tmpr = l;
       break;
     }
  }
System.out.println("TmpRider");
  TmpRider t = new TmpRider();
  t.setLife(ordm,tmpr);
  fileTmpR.insertRecord(t.copy());
System.out.println("===== tmpR = "+fileTmpR.fileSize());
  // CalAppPremium returns per-payment arrays. Index r-1 in the loop below holds the premium and
  // extra premium of payment r.
  CalAppPremium cal = new CalAppPremium(ordm,ord,fileTmpR.allData(),extra);
  ep = cal.getPeriodPremium() ;
  ep2 = cal.getPeriodExtra() ;

    } catch (Exception e) {
    System.out.println("Err-"+e.getMessage());
  }

  if (ep==null) {
  System.out.println("Cannot find premium !!!");
  }

// The buffer is set up again with set('0') before the receipt fields are filled, so values set
// earlier in this method are written anew.
orcfile.set('0');
orcfile.set("policyNo",ordm.get("policyNo"));
    orcfile.set("effectiveDate",ordm.get("effectiveDate"));
    orcfile.set("payDate",ordm.get("payDate"));
    orcfile.set("currentStatus","P") ;
    orcfile.set("originalStatus","N") ;
    orcfile.set("mode",ordm.get("mode")) ;
    orcfile.set("time","0") ;
    orcfile.set("gracePeriod"," ");
    orcfile.set("sysDate",orcfile.get("payDate"));
    orcfile.set("submitNo",ordm.get("submitNo")) ;
    orcfile.set("submitBranch",ordm.get("branch")) ;
    orcfile.set("moneyOk","Y") ;

    int j=1 ;
    String[] mm ;
System.out.println("firstPay = "+ordm.get("firstPay"));
    // Payments are counted from 1 here. For example, firstPay 3 writes payments 1, 2 and 3 using
    // ep[0], ep[1] and ep[2].
    for (int r=j; r<=M.ctoi(ordm.get("firstPay")); r++){
       // The payment number is passed through M.setlen(…, 3). getPayPeriod only uses its numeric
       // value to produce the year-and-period code that ends rpNo and fills payPeriod.
       pd = getPayPeriod(ordm.get("mode"),M.setlen(M.itoc(r),3)) ;
       orcfile.set("rpNo",ordm.get("rpNo").substring(4)+pd);
    orcfile.set("payPeriod",pd);
// getPostAdjust returns zero for both premium and extra premium, so M.subnum leaves the calculated
// amounts as they are before they are sized to 9 and 8 characters.
mm = getPostAdjust(ordm.get("rpNo")) ;
orcfile.set("premium",M.setlen(M.subnum(ep[r-1],mm[0]),9)) ;
orcfile.set("extraPrem",M.setlen(M.subnum(ep2[r-1],mm[1]),8)) ;
System.out.println("pd = "+orcfile.get("payPeriod")+" "+orcfile.get("premium")+" "+orcfile.get("extraPrem"));
     if (!(status=orcfile.insert())) System.out.println("Insert Ord receipt Fail= "+orcfile.get("policyNo")+orcfile.get("payPeriod"));
    }
 }
 catch (Exception e){
     seq++ ;
     result.addElement(new String[]{M.itoc(seq),"orctrl",e.getMessage()});
 }
 seq++ ;
 result.addElement(new String[]{M.itoc(seq),"orctrl",(status?"Process Success":"Process Fail")});
 }


 /**
  * Returns the premium and extra premium adjustments as {"0","0"}.
  */
 String[] getPostAdjust(String rpNo){
  String prem = "0" ;
  String ext = "0" ;

 return new String[]{prem, ext};
 }



 /**
  * v holds String[] entries in which [1] is a rider type and [2] and [3] are its text parts. The
  * first entry that RiderType.isLife accepts supplies [2]+[3]. With no such entry, the
  * M.clears('0',15) value is used.
  */
 String getLife(Vector v){
 String[] st = null ;

 for (int i=0; i<v.size(); i++){
   st = (String[])v.elementAt(i) ;
   if (RiderType.isLife(st[1])) return st[2]+st[3] ;
 }
   return M.clears('0',15) ;
 }



 /**
  * Builds one rprider text line per paid period. Each line is the life text followed by the type
  * and text of every non-life rider whose period number matches. The line is split across two rows
  * when it is too long. An exception adds a message row to result and stops further inserts.
  */
 public void insertOrdReceipt(Vector v,Record ordm, boolean lifeRider){
 String pm = null ;
 String[] st = null ;
 String[] tmp = null ;
 int i ;
 try {
   int t = M.ctoi(ordm.get("firstPay")) ;

   String[] info = new String[t] ;
   for (i=0; i<info.length; i++) info[i] = "" ;

   for (i=0; i<t; i++){
      pm = getPayPeriod(ordm.get("mode"),M.itoc(i+1)) ;
      info[i] = pm+":"+getLife(v) ;
       for (int j=0; j<v.size(); j++){
         st = (String[])v.elementAt(j) ;
         // Matching uses only the period-within-year part of pm, so the year is ignored. With a
         // monthly mode and firstPay 14, periods 0101 and 0201 both match an entry whose st[0] is
         // 1.
         if (M.ctoi(pm.substring(2))==M.ctoi(st[0])){
           // Two-character rider types get a trailing space so every rider takes three characters
           // in the text. The change is made on the shared array, so it also appears in v.
           if (st[1].length()==2) st[1] = st[1]+" " ;
           if (!RiderType.isLife(st[1]))
              info[i] = info[i]+st[1]+st[2]+st[3] ;
         }
       }
   }

   for (int j=0; j<info.length; j++){
     tmp = info[j].split(":") ;

     rpfile.set("rpNo",ordm.get("rpNo").substring(4)+tmp[0]) ;
     // This local seq numbers the text rows within one rpNo and hides the class's step counter.
     int seq = 1 ;
       // Text longer than 123 characters after trimming is written as row 1 with the first 123
       // characters and row 2 with the rest, prefixed by the M.clears('0',9) value. Anything
       // shorter goes into a single row.
       if (tmp[1].trim().length()>123){
         rpfile.set("seqNo",""+seq) ;
         rpfile.set("riderText",tmp[1].substring(0,123)) ;
         rpfile.insert() ;
         seq++ ;
         rpfile.set("seqNo",""+seq) ;
         rpfile.set("riderText",M.clears('0',9)+tmp[1].substring(123)) ;
         rpfile.insert() ;
       }
       else {
         rpfile.set("seqNo",""+seq) ;
         rpfile.set("riderText",tmp[1]) ;
         rpfile.insert() ;
       }
   }

 }
 catch (Exception e){
     seq++ ;
     result.addElement(new String[]{M.itoc(seq),"orctrl",e.getMessage()});
 }

}

 /**
  * Writes extrapremium rows only for life cover, or for riders already present in the rider file.
  * updateOrdMaster therefore calls it after inserting riders. Each row is keyed by policyNo,
  * riderType and start year "01".
  */
 void insertExtrapremium(Vector extra, Record ordm){

  System.out.println("extra - "+extra.size());

  Record r ;
  for (int i=0; i<extra.size(); i++){
      r = (Record)extra.elementAt(i) ;
      if (RiderType.isLife(r.get("riderType"))||
           rid.equal(ordm.get("policyNo")+r.get("riderType"))){
      System.out.println("extra - 1");
         // When no row exists for the key, a full row is inserted. When one exists, equal has left
         // it current, and only its date, amount, mode and EP fields are updated.
         if (!ext.equal(ordm.get("policyNo")+r.get("riderType")+"01")){
           ext.set("policyNo",ordm.get("policyNo"));
           ext.set("extraType",r.get("riderType"));
           ext.set("startYear","01") ;
      System.out.println("extra - 2");
           // A year value that passes the M.itis test against '0' becomes "99" years. Any other
           // value is copied as given.
           if (M.itis(r.get("year"),'0')) ext.set("noOfYear","99") ;
           else ext.set("noOfYear",r.get("year")) ;
           ext.set("startDate",ordm.get("effectiveDate"));
           ext.set("extraPremium",r.get("extraPremium"));
      System.out.println("extra - 3");
           ext.set("mode",ordm.get("mode"));
           ext.set("emRate",r.get("EmRate")) ;
           ext.set("epFromEM",r.get("EpFromEm")) ;
      System.out.println("extra - 4");
           ext.set("epUnderwrt",r.get("EpUnderwrt")) ;
           ext.insert() ;
         }
         else {
           ext.set("startDate",ordm.get("effectiveDate"));
           ext.set("extraPremium",r.get("extraPremium"));
           ext.set("mode",ordm.get("mode"));
           ext.set("epFromEM",r.get("EpFromEm")) ;
           ext.set("epUnderwrt",r.get("EpUnderwrt")) ;
           ext.update() ;
         }
      }
   }
 }

/**
 * An empty vector returns at once, before any existing rows are deleted. In an update transaction,
 * all dependent rows for the policy are removed first. Each dependent whose status does not start
 * with 'T' is then inserted with a newly generated name ID.
 */
void updateDependent(Record ordm,Vector dpdrec){

if (dpdrec.isEmpty()) return ;
boolean f = false ;

 if (fromUpdateTransaction) {
   // Walks forward from great(policyNo) and deletes rows while their policyNo still equals this
   // policy, stopping at the first other policy or at the end of the file.
   f = dpd.great(ordm.get("policyNo"));
   while (f&&M.cmps(dpd.get("policyNo"),ordm.get("policyNo"))==0) {
     dpd.delete();
     f = dpd.next();
   }
 }

 Record d ;
 String[] nameid = null ;
  for (int i=0; i<dpdrec.size(); i++){
      d = (Record)dpdrec.elementAt(i) ;
      // Dependents whose status starts with 'T' are not written, but they keep their place in the
      // input order.
      if (d.get("status").charAt(0)!='T'){
        dpd.set(' ');
        dpd.set("policyNo",ordm.get("policyNo"));
        dpd.set("dependentType",d.get("type"));
        dpd.set("sequence",d.get("sequence")) ;
        nameid = ncp.generate(d,"D",d.get("sex")) ;
        dpd.set("nameID",nameid[1]) ;
        dpd.set("age",d.get("age"));
        dpd.set("status",d.get("status"));
        dpd.set("statusDate",ordm.get("effectiveDate"));
        dpd.set("startDate",ordm.get("effectiveDate"));
        dpd.insert();
      }
   }
 }


/**
 * Rebuilds the ordinary policy: riders, extra premium, the ordmast row, the insured's name, payer
 * or employer rows, and the guardian, adding a status row to result after each part. The order
 * matters. Riders must exist before insertExtrapremium checks them, and ordmast must be inserted
 * before the name ID is written into it.
 */
void updateOrdMaster(Record ordm,Vector rider,Record mc,Vector ext,Vector v,
       Vector adrV, Vector ftV, Vector person, Vector org){

System.out.println("update Rider ="+fromUpdateTransaction) ;

 boolean f = false ;
 if (fromUpdateTransaction){
  // In an update transaction, every rider row for the policy is deleted before the riders are
  // inserted again.
  f = rid.great(ordm.get("policyNo"));
  while (f&&M.cmps(rid.get("policyNo"),ordm.get("policyNo"))==0){
    rid.delete();
    f= rid.next();
  }
 }

   boolean status = false ;
   String pm = M.clears('0',9) ;
   Record rd ;
System.out.println("rider 11 ");
   for (int i=0; rider!=null && i<rider.size(); i++){
      rd = (Record)rider.elementAt(i) ;
      if (rd==null) System.out.println("rd --null");
      else {
       // Skips riders whose status starts with 'T' or 'C', and the MC rider on plan TN. status
       // keeps only the result of the last rider insert.
       if (((rd.get("status").charAt(0) != 'T'&& rd.get("status").charAt(0)!='C'))&&
          (ordm.get("planCode").trim().compareTo("TN")!=0||rd.get("riderType").trim().compareTo("MC")!=0)){
      System.out.println("Rier 111");
         rid.set(' ');
         rid.set("policyNo",ordm.get("policyNo"));
         rid.set("riderType",rd.get("riderType")) ;
         rid.set("riderSum",rd.get("sum")) ;
     System.out.println("Rier 113");
         // A negative rider premium is stored as the M.clears('0',9) value.
         if (M.ctoi(rd.get("premium"))<0)
              rid.set("riderPremium",pm);
         else rid.set("riderPremium",rd.get("premium")) ;
     System.out.println("Rier 114");
         rid.set("riderStatus",rd.get("status")) ;
         rid.set("riderStatusDate",ordm.get("effectiveDate")) ;
         rid.set("effectiveDate",ordm.get("effectiveDate")) ;
     System.out.println("Rier 115");
         status = rid.insert() ;
         if (!status) System.out.println("Insert Rider Fail= "+rid.lastError()+" "+rid.get("policyNo")+rid.get("riderType"));
       }
      }
    }

      System.out.println("Rier 116");
	 insertExtrapremium(ext,ordm);

  System.out.println("Rier 117");
     seq++ ;
     result.addElement(new String[]{M.itoc(seq),"rider",(status?"Process Success":"Process Fail")});
  System.out.println("Update ordmast");

    String nameid = "";
    String contadr = "" ;
    String localadr = "" ;

    // Saves nameID and both address IDs from the existing row before deleting it, so the new row
    // keeps links written by earlier runs. In a new transaction they stay empty strings.
    if (fromUpdateTransaction){
      if (ord.equal(ordm.get("policyNo"))) {
        nameid = ord.get("nameID") ;
        contadr = ord.get("contactAddressID") ;
        localadr = ord.get("localAddressID") ;
        ord.delete() ;
      }
    }

    String salesid = "0000000000" ;

    // salesID comes from the nbapplication record under tempPolicyNo. If there is none, it is ten
    // zeros.
    if (nbfile.equal(ordm.get("tempPolicyNo"))) salesid = nbfile.get("salesID") ;
    ord.set(' ');
    ord.set("policyNo",ordm.get("policyNo"));
    ord.set("nameID",nameid) ;
    ord.set("contactAddressID",contadr) ;
    ord.set("localAddressID",localadr) ;
    ord.set("salesID",salesid) ;
    ord.set("branch",ordm.get("branch"));
    ord.set("planCode",ordm.get("planCode"));
    ord.set("effectiveDate",ordm.get("effectiveDate"));
    ord.set("policyStatus1","I");
    ord.set("policyStatusDate1",M.clears('0',8));
    ord.set("policyStatusDate2",M.clears('0',8));
    ord.set("oldPolicyStatusDate1",M.clears('0',8));
    ord.set("oldPolicyStatusDate2",M.clears('0',8));
    // Medical codes 'A' and 'N' map to "N", and 'B' and 'M' map to "M". Any other code leaves the
    // field as set(' ') left it.
    switch (ordm.get("medical").charAt(0)){
          case 'A':
          case 'N': ord.set("medical","N"); break;
          case 'B':
          case 'M': ord.set("medical","M"); break;
    }
    ord.set("class",ordm.get("class"));
    ord.set("occupationCode",ordm.get("occCode"));
    ord.set("occupationType",ordm.get("occupationType"));
    ord.set("insuredAge",ordm.get("insureAge"));
    pm = M.clears('0',9) ;
   // PA plans store zero sum and premium, mode "1" and payPeriod "0101". Single-premium plans
   // store insureYear followed by "09". All other plans store the period of the last paid payment,
   // from getPayPeriod(mode, firstPay).
   if (PlanType.isPAPlan(ordm.get("planCode"))){
         ord.set("sum",pm);
  	       ord.set("lifePremium",pm);
          ord.set("mode","1") ;
          ord.set("payPeriod","0101") ;
    }
   else {
   ord.set("sum",ordm.get("lifeSum")) ;
         ord.set("lifePremium",ordm.get("lifePremium"));
         ord.set("mode",ordm.get("mode"));
	 if (PlanType.isSinglePremiumPlan(ordm.get("planCode")))
              ord.set("payPeriod",ordm.get("insureYear")+"09") ;
	          else
	    ord.set("payPeriod",getPayPeriod(ordm.get("mode"),ordm.get("firstPay")));
    }

    ord.set("dueDate",ordm.get("dueDate"));
    ord.set("rpNo",ordm.get("rpNo"));
    ord.set("payDate",ordm.get("payDate"));
    ord.set("remark","N");
    ord.set("lapseFlag","N");
    ord.set("tabianLapseFlag","N");
    ord.set("benefitRate","100");
    ord.set("hivFlag",ordm.get("hivFlag"));
    ord.set("invalid"," ");
    if (PlanType.isPAPlan(ordm.get("planCode")))
    ord.set("planPA",M.edits(ordm.get("planPA"))) ;

    // status now holds the ordmast insert result. The "name" row below also reports this value,
    // because the name updates do not change status.
    status = ord.insert() ;
    seq++ ;
    result.addElement(new String[]{M.itoc(seq),"ordmast",(status?"Process Success":"Process Fail")});


  System.out.println("Update Name");

  String[] nameID = null ;
  // A new transaction generates a name ID and writes it into the just-inserted ordmast row. An
  // update transaction keeps the old ID and instead rewrites the name and person records in place.
  if (!fromUpdateTransaction){
     nameID = ncp.generate(ordm.copy(),"N",ordm.get("sex"));
     if (ord.equal(ordm.get("policyNo"))){
       ord.set("nameID",nameID[1]) ;
       System.out.println("name="+ord.get("policyNo")+":"+ord.get("nameID"));
       ord.update() ;
     }
  }
  else {
    if (ord.equal(ordm.get("policyNo"))){
     if (name.equal(ord.get("nameID"))){
        name.set("preName",ordm.get("preName")) ;
        name.set("firstName",ordm.get("firstName")) ;
        name.set("lastName",ordm.get("lastName")) ;
        name.update();
        if (psfile.equal(name.get("personID"))){
            psfile.set("birthDate",ordm.get("birthDate"));
            psfile.set("sex",ordm.get("sex"));
            psfile.update();
        }
      }
    }
  }
     seq++ ;
     result.addElement(new String[]{M.itoc(seq),"name",(status?"Process Success":"Process Fail")});

     // PA plans write employer rows and other plans write payer rows. Each payer record in v gives
     // one row, and each row adds its own status entry to result.
     if (PlanType.isPAPlan(ordm.get("planCode"))){
     seq++ ;
     Record r ;
     if (v != null) {
       if (fromUpdateTransaction){
        if (emp.equal(ordm.get("policyNo"))) emp.delete() ;
       }
       for (int i= 0; i<v.size(); i++){
         r = (Record)v.elementAt(i) ;
         emp.set(' ');
         emp.set("policyNo",ordm.get("policyNo"));
         // A 'P' payer takes the name of the first person record, and only when that first name is
         // not blank. A 'C' payer takes the first organization name. r is reused here, so later
         // reads use the replacement record.
         if (r.get("payerType").charAt(0) == 'P' && !person.isEmpty()) {
           r = (Record)person.elementAt(0) ;
           if (r.get("firstName").trim().length()>0){
             emp.set("employerName",Prename.getAbb(r.get("preName"))+
                          r.get("firstName")+" "+r.get("lastName"));
           }
         }
         else {
           if (r.get("payerType").charAt(0) == 'C' && !org.isEmpty()) {
             r = (Record)org.elementAt(0) ;
             emp.set("employerName",r.get("organizationName").trim());
           }
         }
                // Only the first address of type 'P' is used. AddressFnc.toFieldAddress turns it
                // into {field, value} pairs, each of which is set on the employer row.
                for (int j=0; j<adrV.size(); j++){
             r = (Record)adrV.elementAt(j) ;
             if (r.get("addressType").charAt(0) != 'P') continue ;
           Vector fields = AddressFnc.toFieldAddress(r.get("address"),r.get("tumbon"),r.get("zipCode"),ftV);
             String[] as = null ;
              for (int h=0; h<fields.size(); h++){
              	 	as = (String[])fields.elementAt(h);
                   emp.set(as[0],as[1]);
              }
      break ;
    }
         seq++ ;
         status = emp.insert() ;
         if (!status) System.out.println("Insert Employer Fail= "+emp.lastError()+" "+emp.get("policyNo"));
     result.addElement(new String[]{M.itoc(seq),"employer",(status?"Process Success":"Process Fail")});
        }
       }
    }
  else {
  seq++ ;
  System.out.println("Update Payer file");
     Record r ;
     if (v != null) {

       if (fromUpdateTransaction){
        if (pyfile.equal(ordm.get("policyNo"))) pyfile.delete() ;
       }

       for (int i= 0; i<v.size(); i++){
         r = (Record)v.elementAt(i) ;
         pyfile.set(' ');
         pyfile.set("policyNo",ordm.get("policyNo"));
         if (r.get("payerType").charAt(0) == 'P' && !person.isEmpty()) {
           for (int j=0; j<person.size(); j++){
             r = (Record)person.elementAt(j) ;
             // The person record must be of type 'P' and have the same sequence as the payer
             // record. If several match, the last one decides the name.
             if (r.get("type").charAt(0)=='P'&&r.get("sequence").compareTo(((Record)v.elementAt(i)).get("sequence"))==0){
                if (r.get("firstName").trim().length()>0){
            	 	  pyfile.set("payerName",Prename.getAbb(r.get("preName"))+
                          r.get("firstName")+" "+r.get("lastName"));
            }
            // A relationship code that is not blank and fails the M.itis test against '0' adds its
            // name in parentheses after the payer name. The inserted rows are labelled "employer"
            // in result, like the PA branch.
            if (((Record)v.elementAt(i)).get("relationshipCode").trim().length()>0&&
             !M.itis(((Record)v.elementAt(i)).get("relationshipCode"),'0')){
             pyfile.set("payerName",pyfile.get("payerName")+
             " ("+RelationshipCode.getRelationshipName(((Record)v.elementAt(i)).get("relationshipCode"))+
             ")");
           }
             pyfile.set("relation","1");
             }
           }
         }
         else {
           if (((Record)v.elementAt(i)).get("payerType").charAt(0) == 'C' && !org.isEmpty()) {
             r = (Record)org.elementAt(0) ;
             pyfile.set("payerName",r.get("organizationName").trim());
           }
         }
    seq++ ;
    status = pyfile.insert() ;
    if (!status) System.out.println("Insert Employer Fail= "+emp.lastError()+" "+emp.get("policyNo"));
   result.addElement(new String[]{M.itoc(seq),"employer",(status?"Process Success":"Process Fail")});
        }
    }
  }

  System.out.println("Update Guardian");
  // Without a guardian record (mc null), nothing is deleted or inserted. With one, a row is
  // inserted only when a first name is present. Blank parentClass or kbHIVFlag values default to
  // "N".
  if (mc!=null){
     status = false ;
     if (fromUpdateTransaction){
       if (guar.equal(ordm.get("policyNo"))) guar.delete() ;
     }
         if (mc.get("firstName").trim().length()>0){
             guar.set(' ');
             guar.set("policyNo",ordm.get("policyNo"));
             guar.set("preName",Prename.getAbb(mc.get("preName"))) ;
             guar.set("firstName",mc.get("firstName")) ;
             guar.set("lastName",mc.get("lastName")) ;
             guar.set("birthDate",mc.get("birthDate")) ;
             guar.set("parentAge",mc.get("age"));
             guar.set("parentSex",mc.get("sex"));
             if (mc.get("parentClass").trim().length()==0) guar.set("parentClass","N");
             else guar.set("parentClass",mc.get("parentClass"));
             guar.set("parentIdNo",mc.get("idNo"));
             if (ordm.get("kbHIVFlag").trim().length()==0) guar.set("hivFlag","N");
             else guar.set("hivFlag",ordm.get("kbHIVFlag"));
             status = guar.insert();
             if (!status) System.out.println("Insert guardian Fail= "+guar.lastError()+" "+guar.get("policyNo"));
             seq++ ;
             result.addElement(new String[]{M.itoc(seq),"guardian",(status?"Process Success":"Process Fail")});
         }
  }

}

 /**
  * Turns a payment count into a year number and a period-within-year number. mode "0" means 12
  * periods a year, "9" means 1, and other modes are used as the count itself. For mode "4" and
  * payno 6, pp runs 1, 2, 3, 4, then wraps to 1 with year 2, then reaches 2, giving year 2, period
  * 2.
  */
 String getPayPeriod(String mode ,String payno){

    int m = M.ctoi(mode) ;
    if (m == 0) m = 12 ;
          else if (m == 9) m = 1 ;
    int pm = M.ctoi(payno) ;


    int py = 1 ;
    int pp = 0 ;
    // With payno 0, the loop does not run and the result is year 1, period 0.
    for (int i=1; i<=pm; i++){
       pp++ ;
       if (pp>m){
         pp = 1 ;
         py++ ;
      }
    }
    return M.setlen(M.itoc(py),2)+M.setlen(M.itoc(pp),2);

 }


 /**
  * Maps firstPay to 12 when it is at least 12, to 6 when it is from 6 to 11, and to 1 otherwise.
  * The value is formatted through M.setlen(…, 2).
  */
 String findReserved(String firstPay){
 int k = M.ctoi(firstPay) ;
 k = (k>=12?12:k>=6?6:1) ;
 return M.setlen(M.itoc(k),2) ;
 }

/**
 * Rebuilds the indmast row, carrying over the IDs of any existing row in an update transaction. It
 * then handles the name as the ordinary path does. Plans that PlanType.isIndHaveRider accepts also
 * get two fixed indrider rows.
 */
void updateIndMaster(Record ordm){

  String nameid = "";
  String contadr = "" ;
  String localadr = "" ;

  if (fromUpdateTransaction){
        if (ind.equal(ordm.get("policyNo"))) {
        nameid = ind.get("nameID") ;
        contadr = ind.get("contactAddressID") ;
        localadr = ind.get("localAddressID") ;
        ind.delete() ;
      }
    }

  String salesid = "0000000000" ;
  if (nbfile.equal(ordm.get("tempPolicyNo"))) salesid = nbfile.get("salesID") ;

   boolean status = false ;

    ind.set(' ');
    ind.set("policyNo",ordm.get("policyNo"));
    ind.set("salesID",salesid);
    ind.set("nameID",nameid) ;
    ind.set("contactAddressID",contadr) ;
    ind.set("localAddressID",localadr) ;
    ind.set("branch",ordm.get("branch"));
    // printedReceipt stores the 1, 6 or 12 bucket that findReserved derives from firstPay.
    ind.set("printedReceipt",findReserved(ordm.get("firstPay")));
    ind.set("occupationCode",ordm.get("occCode"));
    ind.set("planCode",ordm.get("planCode"));
    ind.set("effectiveDate",ordm.get("effectiveDate"));
    ind.set("policyStatus1","I") ;
    ind.set("policyStatusDate1",ordm.get("effectiveDate"));
    ind.set("policyStatusDate2",M.clears('0',8));
    ind.set("oldPolicyStatusDate1",M.clears('0',8));
    ind.set("oldPolicyStatusDate2",M.clears('0',8));
    ind.set("insuredAge",ordm.get("insureAge"));
    // sum drops the first three characters of lifeSum.
    ind.set("sum",ordm.get("lifeSum").substring(3));
    String tp = null ;
   // Plans ME and MF store lifePremium less 80, sized to four characters. Other plans store
   // lifePremium without its first five characters.
   if (ordm.get("planCode").compareTo("ME")==0||
       ordm.get("planCode").compareTo("MF")==0){
       tp = M.subnum(ordm.get("lifePremium"),"80");
       ind.set("lifePremium",M.setlen(tp,4));
   }
   else
      ind.set("lifePremium",ordm.get("lifePremium").substring(5));
    // Stores the year and month of the last paid month. This is effectiveDate advanced by firstPay
    // minus one, via M.dec, because the first payment falls in the effective month.
    ind.set("payPeriod",findPayperiod(ordm.get("effectiveDate"),M.dec(ordm.get("firstPay")))) ;
    // rpNo is the policy number followed by firstPay.
    ind.set("rpNo",ordm.get("policyNo")+ordm.get("firstPay")) ;
	ind.set("payDate",ordm.get("payDate"));
    ind.set("remark","N");
    ind.set("hivFlag",ordm.get("hivFlag"));
    ind.set("lapseFlag","N");
    ind.set("tabianLapseFlag","N");

    ind.set("class",ordm.get("class")) ;
    ind.set("medical",ordm.get("medical"));

    ind.set("benefitRate","100");
    ind.set("invalid"," ");

    status = ind.insert() ;
    // This status row reuses the current seq without incrementing it, so it shares a step number
    // with the row added before it.
    result.addElement(new String[]{M.itoc(seq),"indmast",(status?"Process Success":"Process Fail")});

    String[] nameID = null ;
    if (!fromUpdateTransaction){
     nameID = ncp.generate(ordm.copy(),"N",ordm.get("sex"));
     if (ind.equal(ordm.get("policyNo"))){

       ind.set("nameID",nameID[1]) ;
       System.out.println("name="+ind.get("policyNo")+":"+ind.get("nameID"));
       ind.update() ;
     }
  }
  else {
    if (ind.equal(ordm.get("policyNo"))){
     if (name.equal(ind.get("nameID"))){
        name.set("preName",ordm.get("preName")) ;
        name.set("firstName",ordm.get("firstName")) ;
        name.set("lastName",ordm.get("lastName")) ;
        name.update();
        if (psfile.equal(name.get("personID"))){
            psfile.set("birthDate",ordm.get("birthDate"));
            psfile.set("sex",ordm.get("sex"));
            psfile.update();
        }
      }
    }
  }
     seq++ ;
     result.addElement(new String[]{M.itoc(seq),"name",(status?"Process Success":"Process Fail")});


    // Each fixed rider is a {type, sum, premium} triple, with the type codes built by M.stou.
    if (PlanType.isIndHaveRider(ordm.get("planCode"))){
     String[][] re = new String[][]{{M.stou("\u00cd01"),"100000","0027"},{M.stou("\u00c3\u00be"),"000500","0053"}} ;
     for (int i=0; i<re.length; i++){
       irid.set(' ');
       irid.set("policyNo",ordm.get("policyNo"));
       irid.set("riderType",re[i][0]) ;
                 irid.set("riderSum",re[i][1]) ;
                 irid.set("riderPremium",re[i][2]) ;
                 irid.set("riderStatus","N") ;
                 irid.set("riderStatusDate",ordm.get("effectiveDate")) ;
                 irid.set("effectiveDate",ordm.get("effectiveDate")) ;
                 irid.insert() ;
     }

     if (ind.equal(ordm.get("policyNo"))){
     }
    }

}


  /**
   * Opens premforunw for this call only and closes it before returning. It collects copies of
   * records whose rpNo passes the M.itis test against '0', starting at great(pol+premord) and
   * continuing while a record's policyNo equals premord.
   */
  Vector getPremiumForUNW(String pol, String premord){
  Vector v = new Vector() ;
  Mrecord f = Masic.opens("premforunw@receipt") ;
  Record r ;

  boolean gr = f.great(pol+premord) ;
  while (gr&&premord.compareTo(f.get("policyNo"))==0){
    if (M.itis(f.get("rpNo"),'0')){
        r = f.copy() ;
         v.add(r) ;
    }
      gr = f.next() ;
  }
 f.close() ;
 return v ;
 }

/**
 * payNo must begin with six digits, a four-digit year followed by a two-digit month. The second
 * argument is the number of months to add, wrapping month 12 into the next year. For example,
 * month 11 plus 3 gives month 2 of the following year.
 */
String findPayperiod(String payNo, String mode){

// An argument that passes the M.itis test against '0' returns the year and month unchanged.
if (M.itis(mode,'0')) return payNo.substring(0,6) ;

   int m = M.ctoi(mode) ;
   int py = M.ctoi(payNo.substring(0,4));
   int pp = M.ctoi(payNo.substring(4,6));
   while (m-->0){
       pp++ ;
       if (pp>12){
         pp = 1 ;
         py++ ;
      }
    }
    return M.setlen(M.itoc(py),4)+M.setlen(M.itoc(pp),2);

}

 /**
  * Handles only addresses of type 'I'. Each one gets an ID from aid.getID, keyed by the insured's
  * ID number, address, tumbon, zip code and effective date. Its phones are stored, and the ID is
  * written to the industrial or ordinary master chosen by the first character of policyType.
  */
 void updateAddress(String policyType,Record ordm,Vector adrV,Vector tel){
 	  String adrid = "" ;
 	  boolean status = false ;
System.out.println("adrV="+adrV.size());
 	  for (int i=0; i<adrV.size(); i++) {
         Record a = (Record)adrV.elementAt(i) ;
         if (a.get("addressType").charAt(0) != 'I') continue ;
             System.out.println("Before GetID = "+ordm.get("idNo")+" "+a.get("address")+" "+a.get("tumbon"));
            String[] b = new String[]{ordm.get("idNo"),a.get("address"),a.get("tumbon"),a.get("zipCode"),ordm.get("effectiveDate")} ;
               
                   // A master row must already exist for the policy. Otherwise equal fails,
                   // nothing is updated, and a fail row is recorded.
                   adrid = aid.getID(b) ;
                   System.out.println("adrID = "+adrid);
               // Get Phone
               getPhone(adrid,tel) ;
                 status = false ;
	       if (policyType.charAt(0)=='I'){
    		 if (ind.equal(ordm.get("policyNo"))){
              // Sequence '1' fills contactAddressID, and any other sequence fills localAddressID.
              if (a.get("sequence").charAt(0)=='1') ind.set("contactAddressID",adrid) ;
              else ind.set("localAddressID",adrid) ;
              status = ind.update() ;
            	 }
       }
       else {
      		 if (ord.equal(ordm.get("policyNo"))){
              if (a.get("sequence").charAt(0)=='1') ord.set("contactAddressID",adrid) ;
              else ord.set("localAddressID",adrid) ;
              status = ord.update() ;
            	 }
       }

	    // One row is added for each address handled, all sharing the current seq because it is not
	    // incremented here.
	    result.addElement(new String[]{M.itoc(seq),"address",(status?"Process Success":"Process Fail")});
    }
System.out.println("ok from Address");

 }

 /**
  * Phones are only passed to aid.doPhone when the list is not empty.
  */
 void getPhone(String adrid,Vector tel){
 	if (!tel.isEmpty()){
 		aid.doPhone(adrid,tel);
 	}
 }

 /**
  * Returns the relationship code of the first 'P' beneficiary with the given sequence, or "00"
  * when none matches.
  */
 String getRelation(String sequence,Vector bnf){
 String relation = "00" ;
 Record b ;
  for (int i=0; i<bnf.size(); i++){
 	 b = (Record)bnf.elementAt(i) ;
 	 if (b.get("bnfType").charAt(0) == 'P'&&b.get("sequence").equals(sequence)){
 	 	relation = b.get("relationshipCode") ;
 	 	break ;
 	 }
  }
  return relation ;
 }

 /**
  * Returns before deleting anything when beneficiaries is empty. Otherwise it removes the policy's
  * existing rows and inserts one row for each person in bv1 and each organization in bv2 whose
  * type is 'B' and whose sequence matches a beneficiary. The k counter numbers the new rows 1, 2,
  * 3 and so on across both sources.
  */
 void updateBeneficiary(Record ordm,Vector beneficiaries,Vector bv1,Vector bv2){

 boolean status = false ;
 if (beneficiaries.isEmpty()) return ;

  String tp = PlanType.isIndustrialPlan(ordm.get("planCode"))?"I":"O" ;
  Record b ;
  // Starts the scan at great(tp+policyNo), with the "I" or "O" policy type prefix, and deletes
  // while policyNo matches this policy.
  boolean gr = bnf.great(tp+ordm.get("policyNo"));
  while (gr&&M.cmps(bnf.get("policyNo"),ordm.get("policyNo"))==0){
    bnf.delete();
    gr = bnf.next();
  }
  int k=0;
  for(int i=0; i<beneficiaries.size(); i++){
    b = (Record)beneficiaries.elementAt(i) ;
    for (int j=0; j<bv1.size(); j++){
      if (((Record)bv1.elementAt(j)).get("type").charAt(0) != 'B') continue ;
      if (b.get("sequence").compareTo(((Record)bv1.elementAt(j)).get("sequence"))==0){
         k++ ;
         bnf.set("policyType",tp);

	      bnf.set("policyNo",ordm.get("policyNo"));
         bnf.set("sequence",M.itoc(k));
         bnf.set("preName",((Record)bv1.elementAt(j)).get("preName"));
         bnf.set("firstName",((Record)bv1.elementAt(j)).get("firstName"));
         bnf.set("lastName",((Record)bv1.elementAt(j)).get("lastName"));
         bnf.set("relationshipCode",b.get("relationshipCode"));
         bnf.set("percentShare",b.get("percentShare"));
         bnf.set("personFlag","P") ;
         status = bnf.insert();
         if (!status) System.out.println("Insert beneficiary Fail= "+bnf.get("policyNo"));
     }
    }
  for (int j=0; j<bv2.size(); j++){
      if (((Record)bv2.elementAt(j)).get("type").charAt(0) != 'B') continue ;
      if (b.get("sequence").compareTo(((Record)bv2.elementAt(j)).get("sequence"))==0){
         k++ ;
         bnf.set(' ');
         bnf.set("policyType",PlanType.isIndustrialPlan(ordm.get("planCode"))?"I":"O");
         bnf.set("policyNo",ordm.get("policyNo"));
         bnf.set("sequence",M.itoc(k));
         // Organization names longer than 30 characters after trimming are split over preName,
         // firstName and lastName in 30-character parts. For example, a 70-character name fills
         // preName with characters 0 to 29, firstName with 30 to 59, and lastName with 60 to 69.
         if (((Record)bv2.elementAt(j)).get("organizationName").trim().length()<=30)
              bnf.set("preName",((Record)bv2.elementAt(j)).get("organizationName"));
         else {

         bnf.set("preName",((Record)bv2.elementAt(j)).get("organizationName").trim().substring(0,30));
         if (((Record)bv2.elementAt(j)).get("organizationName").trim().substring(30).length()<=30)
            bnf.set("firstName",((Record)bv2.elementAt(j)).get("organizationName").substring(30));
         else {
             bnf.set("firstName",((Record)bv2.elementAt(j)).get("organizationName").trim().substring(30,60));
             bnf.set("lastName",((Record)bv2.elementAt(j)).get("organizationName").trim().substring(60));
           }
         }
         bnf.set("relationshipCode",b.get("relationshipCode"));
         bnf.set("percentShare",b.get("percentShare"));
         bnf.set("personFlag","C") ;
         status = bnf.insert();
         if (!status) System.out.println("Insert beneficiary Fail= "+bnf.get("policyNo"));
     }
   }
  }
 // One status row covers all beneficiaries, and it reflects only the last insert.
 seq++ ;
 result.addElement(new String[]{M.itoc(seq),"beneficiary",(status?"Process Success":"Process Fail")});
}

void closeAllFile(){
}

}
