/*
 * Screens each row of the dmnameload file whose status is not "0" against a blacklist, sales
 * agents, employees, existing policyholders and earlier yearly direct-marketing lists, and writes
 * a status code, remark, detail and date back onto the row. result drives the run: it opens the
 * record files, picks their lookup indexes, classifies rows through checkCondition, then appends
 * the rows left at status "6" with empty detail to the current year's list. The helpers share
 * state through fields. checkSixMonth points dmlist at the yearly list that matched, fills blank
 * phone fields on the current nameload record and queues copies in vOld, which result writes back
 * at the end. nameload must therefore be positioned on the row being checked whenever
 * checkCondition runs.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.support.TextUtility;

public class DuplicateData3 extends Mrte {
  /**
   * Record handles are opened in result and then read or repositioned by the helper methods, so
   * the helpers only work after result has opened them.
   */
  Mrecord blacklist,nameload,name,personsale,listphone,ord,ind,whl,ul,emp,cus,msphone;
  Mrecord dmlist,dmlist50,dmlist51,dmlist52,dmlist53,dmlist54,dmlist55;
  /**
   * sixMonth is the date six months before sysDate and is the cutoff used by checkSixMonth;
   * fileName and channelCode come from the caller's parameter array.
   */
  String sysDate,sixMonth,fileName,channelCode;
  Mrecord namFile,onamFile;
  /**
   * Holds copies of yearly-list records matched during checking; result re-inserts them into the
   * current year's list after the scan.
   */
  Vector vOld;
  /**
   * Accepts any parameter; result itself casts its argument to String[] and reads elements 0 and
   * 1.
   */
  public boolean paramOK(Object param){
    return true;
  }
  /**
   * Expects a String[] of {fileName, channelCode} and always returns null; its output is the
   * updates made to nameload and dmlist.
   */
  public Object result(Object o)throws Exception{

    System.out.println("-------- DuplicateData ---------time : "+M.systime());
    String[] para = (String[])o;
    fileName = para[0];
    channelCode = para[1];
    System.out.println("fileName : "+fileName+"\tlength : "+fileName.length());
    sysDate = DateInfo.sysDate();
    sixMonth = DateInfo.nextMonth(sysDate,-6);
      nameload   = CFile.opens("dmnameload@dmapp");
      blacklist  = CFile.opens("dmblacklist@cunderwrite");//call center - black list
      name       = CFile.opens("name@mstperson");
      personsale = CFile.opens("person@sales");
      listphone  = CFile.opens("dmlistphone@cunderwrite");
      ord        = CFile.opens("ordmast@mstpolicy");
      ind        = CFile.opens("indmast@mstpolicy");
      whl        = CFile.opens("whlmast@mstpolicy");
      ul         = CFile.opens("universallife@universal");
      emp        = CFile.opens("name@srvpayroll");//employee
      namFile    = CFile.opens("name@sales");//to check Sale
      onamFile   = CFile.opens("oldname@sales");//to check Sale
      cus        = CFile.opens("dmlistcustomer@cunderwrite");
      msphone    = CFile.opens("telephone@mstperson");
      dmlist50    = CFile.opens("dmlistname2550@cunderwrite");
      dmlist51    = CFile.opens("dmlistname2551@cunderwrite");
      dmlist52    = CFile.opens("dmlistname2552@cunderwrite");
      dmlist53    = CFile.opens("dmlistname2553@cunderwrite");
      dmlist54    = CFile.opens("dmlistname2554@cunderwrite");
      dmlist55    = CFile.opens("dmlistname2555@cunderwrite");
      System.out.println("openfile");
      // start selects which index later equal and next calls use; the helpers then look up
      // namFile, onamFile, name and emp by last name and the four policy masters by nameID.
      namFile.start(3); //to check Salesman
      onamFile.start(3); //to check Salesman
      emp.start(2);
      ord.start(1);
      ind.start(1);
      whl.start(1);
      ul.start(1);
      name.start(3);
      boolean st;
    vOld = new Vector();
    int i=0;
    // First pass: rows already at status "0" are left alone, and every other row is reclassified.
    for(st=nameload.first();st;st=nameload.next()){
      i++;
      if(nameload.get("status").compareTo("0")!=0){
        System.out.println("index\t:\t"+nameload.get("index"));
        // checkCondition may also set phone, channel and usage fields on the current nameload
        // record, and update writes those together with the four results.
        String[] check = checkCondition(nameload.get("firstName"),nameload.get("lastName"),nameload.get("phoneNumber1"),nameload.get("phoneNumber2"),nameload.get("phoneNumber3"));
        nameload.set("status",check[0]);
        nameload.set("remark",check[1]);
        // Only the detail is cut, to 90 characters.
        if(check[2].length()>90)check[2] = check[2].substring(0,90);
        nameload.set("detail",check[2]);
        nameload.set("workDate",check[3]);
        nameload.update();
      }
    }
    System.out.println("End Duplicate");
    // The first four characters of sysDate choose the yearly list file, so dmlist no longer refers
    // to any list that checkSixMonth selected.
    dmlist     =  CFile.opens("dmlistname"+sysDate.substring(0,4)+"@cunderwrite");
    // Second pass: only rows classified "New" with empty detail are appended, marked "Y" with
    // blank phoneBy and useByOther.
    for(st=nameload.first();st;st=nameload.next())
    if(nameload.get("status").compareTo("6")==0&&nameload.get("detail").trim().length()==0){
      dmlist.set("preName",nameload.get("preName"));
      dmlist.set("firstName",nameload.get("firstName"));
      dmlist.set("lastName",nameload.get("lastName"));
      dmlist.set("phoneNumber1",nameload.get("phoneNumber1"));
      dmlist.set("phoneNumber2",nameload.get("phoneNumber2"));
      dmlist.set("phoneNumber3",nameload.get("phoneNumber3"));
      dmlist.set("fileName",fileName);
      dmlist.set("workDate",sysDate);
      dmlist.set("status","Y");
      dmlist.set("channelCode",channelCode);
      dmlist.set("phoneBy","");
      dmlist.set("useByOther","");
      dmlist.insert();
    }
    System.out.println("vOld "+vOld.size());
    // Each queued record replaces any entry in the current-year list keyed by its stored firstName
    // followed by lastName, or is simply inserted when there is none.
    for(int j=0;j<vOld.size();j++){
      Record rd = (Record)vOld.get(j);
      if(dmlist.equal(rd.get("firstName")+rd.get("lastName")))dmlist.delete();
      dmlist.insert(rd);
    }
    System.out.println("End Insert listname");


    System.out.println("End time : "+M.systime());
    return null;
  }
  /**
   * Checks run in a fixed order and the first hit wins: blacklist "3", agent or employee "2",
   * customer with policies "1", earlier list "4", "5" or "6", otherwise "6" New. The result is
   * {status, remark, detail, workDate}, and the date stays "00000000" unless a list date is
   * reported.
   */
  String[] checkCondition(String firstName,String lastName,String phone1,String phone2,String phone3)throws Exception{
    System.out.println("check black list");
    String blackListType = checkBlackList(firstName,lastName);
    if(blackListType!=null)return new String[]{"3",blackListType,"","00000000"};
    System.out.println("check sales");
    if(isSale(firstName,lastName))return new String[]{"2","Agent","","00000000"};
    System.out.println("check employee");
    if(isEmployee(firstName,lastName))return new String[]{"2","Employee","","00000000"};
    System.out.println("customer");
    String nameID = checkCustomer(firstName,lastName);
    if(nameID!=null){
      Vector vDetail = getDetailPolicyNo(nameID);
      System.out.println("policy size : "+vDetail.size());
      if(vDetail.size()>0){ //not Prospect
        // The key is the first and last name, each padded to 30 characters. The blacklist, cus,
        // listphone and yearly list lookups use the same form.
        String key = TextUtility.fillString(firstName,30,false)+TextUtility.fillString(lastName,30,false);
        String[] phonemaster = null;
        // Phones from the customer list fill only blank fields on the loaded row; without a
        // customer-list entry, the telephone master of the first policy is used.
        if(cus.equal(key)){
         if(phone1.trim().length()==0&&cus.get("phoneNumber1").trim().length()>0)nameload.set("phoneNumber1",cus.get("phoneNumber1"));
         if(phone2.trim().length()==0&&cus.get("phoneNumber2").trim().length()>0)nameload.set("phoneNumber2",cus.get("phoneNumber2"));
         if(phone3.trim().length()==0&&cus.get("phoneNumber3").trim().length()>0)nameload.set("phoneNumber3",cus.get("phoneNumber3"));
       }else{
        phonemaster = getPhoneMaster((Record)vDetail.get(0));
         if(phone1.trim().length()==0)nameload.set("phoneNumber1",phonemaster[0]);
         if(phone2.trim().length()==0)nameload.set("phoneNumber2",phonemaster[1]);
         if(phone3.trim().length()==0)nameload.set("phoneNumber3",phonemaster[2]);
       }
        // A single in-force policy outside branch "801" whose age prefix compares above "10" as a
        // string (for example "11") is reported on its own.
        if(vDetail.size()==1){
          Record master = (Record)vDetail.get(0);
          if(master.get("branch").compareTo("801")!=0&&master.get("policyStatus1").compareTo("I")==0){
            if(M.cmps(Insure.calPolicyAge(master.get("effectiveDate"),sysDate).substring(0,2),"10")>0)//10 year
              return new String[]{"1","10 Year 1 policy",master.get("policyNo")+"("+master.get("policyStatus1")+")","00000000"};
          }
        }
        // Lapse or Maturity applies only when every policy has that status.
        String detailLaps = checkAllStatus(vDetail,"L");//lapse class
        if(detailLaps!=null)return new String[]{"1","Lapse",detailLaps,"00000000"};
        String detailMaturity = checkAllStatus(vDetail,"T");//Maturity
        if(detailMaturity!=null)return new String[]{"1","Maturity",detailMaturity,"00000000"};
        // firstEff starts at "999999999" so any real date compares lower; with <=, a tie goes to
        // the later policy in the vector.
        String firstEff="999999999",firstStatus=null,detailPolicy="";
        boolean orphan = false;
        for(int i=0;i<vDetail.size();i++){
          Record master = (Record)vDetail.get(i);
          detailPolicy+=", "+master.get("policyNo")+"("+master.get("policyStatus1")+")";
          if(M.cmps(master.get("effectiveDate"),firstEff)<=0){
            firstEff = master.get("effectiveDate");
            firstStatus = master.get("policyStatus1");
          }
          if(!orphan&&isOrphan(master.get("salesID")))orphan =true;
        }
        // Drops the leading ", "; a list over 100 characters is cut to 95 and marked "+++".
        detailPolicy = detailPolicy.substring(2);
        if(detailPolicy.length()>100)detailPolicy = detailPolicy.substring(0,95)+"+++";
        if(orphan)return new String[]{"1","Orphan",detailPolicy,"00000000"};
        // The status and age of the earliest policy decide between the five-year remarks, with the
        // age prefix compared to "05".
        if(firstStatus.compareTo("I")==0){
          if(M.cmps(Insure.calPolicyAge(firstEff,sysDate).substring(0,2),"05")>0)
            return new String[]{"1","I 5 Years up",detailPolicy,"00000000"};
          else return new String[]{"1","I < 5 Years ",detailPolicy,"00000000"};
        }
        // Any other case gets a Thai remark converted by M.stou.
        return new String[]{"1",M.stou("รายชื่อลูกค้า"),detailPolicy,"00000000"};
      }
    }

    // Reached when the name has no customer record or the customer has no policies.
    System.out.println("check dmlist");
    String[] sixmonth = checkSixMonth(firstName,lastName,phone1,phone2,phone3);
    if(sixmonth!=null)return sixmonth;
    return new String[]{"6","New","","00000000"};
  }
  /**
   * Telephone records are keyed by contactAddressID plus "M1", "H1" or "O1"; a number that is not
   * found stays "".
   */
  String[] getPhoneMaster(Record master)throws Exception{
    String mobile="",home="",off="";
    if(msphone.equal(master.get("contactAddressID")+"M1"))mobile = msphone.get("phoneNo");
    if(msphone.equal(master.get("contactAddressID")+"H1"))home = msphone.get("phoneNo");
    if(msphone.equal(master.get("contactAddressID")+"O1"))off = msphone.get("phoneNo");
    return new String[]{mobile,home,off};
  }
  /**
   * Type "C" gives a remark converted by M.stou, any other type gives the outsource remark, and
   * null means not listed.
   */
  String checkBlackList(String firstName,String lastName)throws Exception{
    String key = TextUtility.fillString(firstName,30,false)+TextUtility.fillString(lastName,30,false);
    if(blacklist.equal(key)){
      if(blacklist.get("type").compareTo("C")==0)return M.stou("Do not call list from ค ป ภ");//call center
      else return "Black list from Outsource";
    }
    return null;
  }
  /**
   * Scans from the first record with this last name until the last name changes; names are
   * compared untrimmed and exactly.
   */
  boolean isEmployee(String firstName,String lastName)throws Exception{
    boolean st=emp.equal(lastName);
    for(;st&&emp.get("lastName").equals(lastName);st=emp.next()){
      if(emp.get("firstName").equals(firstName))return true;
    }
    return false;
  }
  /**
   * Returns false when both names are blank; otherwise the trimmed names are checked against the
   * current sales names, then the old ones.
   */
  boolean isSale(String firstName,String lastName)throws Exception{
    if(firstName.trim().length()==0&&lastName.trim().length()==0)return false;
    boolean ok = false;
    firstName = firstName.trim();
    lastName = lastName.trim();
    ok = checkName1(firstName,lastName);
    if(!ok)ok = checkName2(firstName,lastName);
    return ok;
  }
  /**
   * Stored names are trimmed before they are compared.
   */
  public boolean checkName1(String firstName,String lastName)throws Exception{
    boolean  st;
    for(st=namFile.equal(lastName);st&& namFile.get("lastName").trim().equals(lastName);st=namFile.next())
    if(namFile.get("firstName").trim().equals(firstName))return true;
    return false;
  }
  public  boolean checkName2(String firstName,String lastName)throws Exception{
    boolean  st;
    for(st=onamFile.equal(lastName);st&& onamFile.get("lastName").trim().equals(lastName);st=onamFile.next())
    if(onamFile.get("firstName").trim().equals(firstName))return true;
    return false;
  }
  String checkCustomer(String firstName,String lastName)throws Exception{
    boolean st;
    // The last names are compared trimmed; the first name must match exactly.
    for(st=name.equalGreat(lastName);st&&lastName.trim().equals(name.get("lastName").trim());st=name.next()){
      if(firstName.equals(name.get("firstName")))
      return name.get("nameID");
    }
    return null;
  }
  /**
   * Collects a copy of every record for the nameID from the four policy masters, in the order ord,
   * ind, whl, ul.
   */
  Vector getDetailPolicyNo(String nameID)throws Exception{
    Vector vDetail = new Vector();
    boolean st;
    for(st=ord.equal(nameID);st&&nameID.equals(ord.get("nameID"));st=ord.next())vDetail.add(ord.copy());
    for(st=ind.equal(nameID);st&&nameID.equals(ind.get("nameID"));st=ind.next())vDetail.add(ind.copy());
    for(st=whl.equal(nameID);st&&nameID.equals(whl.get("nameID"));st=whl.next())vDetail.add(whl.copy());
    for(st=ul.equal(nameID);st&&nameID.equals(ul.get("nameID"));st=ul.next())vDetail.add(ul.copy());
    return vDetail;
  }
  /**
   * Returns null as soon as any policy has a different status; the joined text is cut to 90
   * characters before the leading ", " is removed.
   */
  String checkAllStatus(Vector vData,String status)throws Exception{
    String detail = "";
    for(int i=0;i<vData.size();i++){
      Record master = (Record)vData.get(i);
      if(master.get("policyStatus1").compareTo(status)!=0)return null;
      detail+=", "+master.get("policyNo")+"("+master.get("policyStatus1")+")";
    }
    if(detail.length()>90)detail = detail.substring(0,90);
    return detail.substring(2);
  }
  boolean isOrphan(String salesID)throws Exception{
    String high;
    if(personsale.equal(salesID)){
      high = personsale.get("highStrid");
      if(high.length()>0&&high.charAt(0)=='B'&&high.charAt(high.length()-1)=='C')return true;
    }
    return false;
  }
  /**
   * Searches the yearly lists from dmlistname2555 down to dmlistname2550; the first match becomes
   * dmlist, and no match returns null.
   */
  String[] checkSixMonth(String firstName,String lastName,String phone1,String phone2,String phone3)throws Exception{
    String status="",remark="";
    String key = TextUtility.fillString(firstName,30,false)+TextUtility.fillString(lastName,30,false);
    System.out.println("key :"+key+":");
    dmlist = null;
    if(dmlist55.equal(key))dmlist = dmlist55;
    else if(dmlist54.equal(key))dmlist = dmlist54;
    else if(dmlist53.equal(key))dmlist = dmlist53;
    else if(dmlist52.equal(key))dmlist = dmlist52;
    else if(dmlist51.equal(key))dmlist = dmlist51;
    else if(dmlist50.equal(key))dmlist = dmlist50;
    else{
      System.out.println("no listname");
      return null;
    }
    // Copies channel, usage and phoneBy from the matched list onto the loaded row, and fills only
    // blank phones.
    nameload.set("channelCode",dmlist.get("channelCode"));
    nameload.set("useByOther",dmlist.get("useByOther"));
    nameload.set("phoneBy",dmlist.get("phoneBy"));
    if(phone1.trim().length()==0)nameload.set("phoneNumber1",dmlist.get("phoneNumber1"));
    if(phone2.trim().length()==0)nameload.set("phoneNumber2",dmlist.get("phoneNumber2"));
    if(phone3.trim().length()==0)nameload.set("phoneNumber3",dmlist.get("phoneNumber3"));
    System.out.println("status : "+dmlist.get("status"));
    // For status "N", a new phone gives "6" Update Telephone. Otherwise a workDate later than
    // sixMonth gives "4" and an earlier one gives "5"; all three outcomes queue the record.
    if(dmlist.get("status").compareTo("N")==0){
      String phone = checkPhone(phone1,phone2,phone3,firstName,lastName);
      System.out.println("check phone : "+phone);
      if(phone!=null){
        dmlist.set("workDate",sysDate);
        dmlist.set("fileName",fileName);
        vOld.add(dmlist.copy());
        return new String[]{"6","Update Telephone",phone,"00000000"};
      }else if(M.cmps(dmlist.get("workDate"),sixMonth)>0){
        vOld.add(dmlist.copy());
        return new String[]{"4","Not Update Telephone Number","",dmlist.get("workDate")};
      }else {
        vOld.add(dmlist.copy());
        return new String[]{"5","Not Update Telephone Number","",dmlist.get("workDate")};
      }
    }else{
      // For any other status, a recent date gives "4" without queuing. An older one gets today's
      // workDate and is queued, and "5" reports the previous date.
      if(M.cmps(dmlist.get("workDate"),sixMonth)>0)return new String[]{"4","In 6 Month","",dmlist.get("workDate")};
      else{
        String oldDate = dmlist.get("workDate");
        dmlist.set("workDate",sysDate);
        dmlist.set("fileName",fileName);
        vOld.add(dmlist.copy());
        return new String[]{"5","Before 6 Month","",oldDate};
      }
    }
  }
  /**
   * Reads listphone from the name key plus "01" while the trimmed names still match, joining every
   * stored number as ", n1, n2".
   */
  String checkPhone(String phone1,String phone2,String phone3,String firstName,String lastName)throws Exception{
    boolean  st;
    System.out.println("checkPhone");
    String key = TextUtility.fillString(firstName,30,false)+TextUtility.fillString(lastName,30,false);
    st = listphone.equal(key+"01");
    System.out.println("st\t:\t"+st);
    String allPhone="";
    for(;st&& listphone.get("firstName").trim().equals(firstName)&&
         listphone.get("lastName").trim().equals(lastName);st=listphone.next())
    allPhone+=", "+listphone.get("phoneNumber");
    System.out.println("allPhone : "+allPhone);
    // An update happens only when stored numbers exist and some incoming number is not a substring
    // of them. For example, ", 021, 022" with phone1 "023" updates; an empty phone always counts
    // as found. The matched yearly record is then rewritten, and the joined numbers are returned
    // without the leading comma.
    if(allPhone.length()>2&&(allPhone.indexOf(phone1)<0||allPhone.indexOf(phone2)<0||allPhone.indexOf(phone3)<0)){
      System.out.println("new Phone");
      dmlist.set("phoneNumber1",phone1);
      dmlist.set("phoneNumber2",phone2);
      dmlist.set("phoneNumber3",phone3);
      dmlist.set("fileName",fileName);
      dmlist.set("status","Y");
      dmlist.set("workDate",sysDate);
      dmlist.update();
      return allPhone.substring(1);
    }
    return null;
  }

}
