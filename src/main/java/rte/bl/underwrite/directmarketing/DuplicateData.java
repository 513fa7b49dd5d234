/*
 * Screens each row of the dmnameload file against money-laundering, blacklist, sales-agent,
 * employee, customer-policy and earlier call-list files, then writes a status, remark, detail and
 * work date back onto the row. result drives the run: its first pass calls checkCondition on each
 * row, and checkCondition stops at the first check that matches. Along the way checkCondition and
 * checkSixMonth set fields on the nameload row under the cursor and fill the shared vectors vOld
 * and vPhone. A second pass files the rows judged new into the current list, address and phone
 * files, and then vOld and vPhone are written into those same files.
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

public class DuplicateData extends Mrte 
{
       Mrecord blacklist;
       /**
        * The input rows being screened; result's loops move this cursor, and the check methods set
        * fields on whichever row it rests on before result calls update.
        */
       Mrecord nameload;
       Mrecord name;
       Mrecord personsale;
       Mrecord listphone;
       Mrecord ord;
       Mrecord ind;
       Mrecord whl;
       Mrecord ul;
       Mrecord emp;
       Mrecord cus;
       Mrecord msphone;
       /**
        * Points at one of dmlist50 to dmlist59 while checkSixMonth runs; after the first pass
        * result reopens it as the current list file picked from sysDate.
        */
       Mrecord dmlist;
       Mrecord amlo;
       Mrecord dmphone;
       Mrecord dmadr;
       Mrecord dmlist50;
       Mrecord dmlist51;
       Mrecord dmlist52;
       Mrecord dmlist53;
       Mrecord dmlist54;
       Mrecord dmlist55;
       Mrecord dmlist56;
       Mrecord dmlist57;
       Mrecord dmlist58;
       Mrecord dmlist59;
       Mrecord dupid;
       Mrecord phone50;
       Mrecord phone51;
       Mrecord phone52;
       Mrecord phone53;
       Mrecord phone54;
       Mrecord phone55;
       Mrecord phone56;
       Mrecord phone57;
       Mrecord phone58;
       Mrecord phone59;
       Mrecord adr57;
       Mrecord adr58;
       Mrecord adr59;
       String sysDate;
       /**
        * The cutoff date: sysDate moved back six months by DateInfo.nextMonth; checkSixMonth
        * compares old work dates against it.
        */
       String sixMonth;
       String fileName;
       String channelCode;
       Mrecord namFile;
       Mrecord onamFile;
       /**
        * Copies of earlier list rows that checkSixMonth wants carried into the current list file,
        * replayed at the end of result.
        */
       Vector vOld;
       /**
        * Copies of status Y phone rows from files 50 to 56 gathered by getPhone, inserted into the
        * current phone file at the end of result.
        */
       Vector vPhone;
  
  /**
   * Accepts any parameter; result trusts its input without checking it.
   */
  public boolean paramOK(Object p) {
       return true;
    }
     
    /**
     * o must be a String array with the source file name at index 0 and the channel code at index
     * 1. The first pass assigns a status to every row whose status isn't "0". The current list
     * files are opened only after that pass, because checkSixMonth reassigns the dmlist field
     * while the pass runs.
     */
    public Object result(Object o) throws Exception {
        System.out.println ("-------- DuplicateData new---------time : "+M.systime());
        String[] para = (String[])o;
        fileName = para[0];
        channelCode = para[1];
      
       System.out.println ("fileName : "+ fileName+"\tlength : "+fileName.length());
       sysDate  = DateInfo.sysDate();
       sixMonth = DateInfo.nextMonth(sysDate,-6);
       nameload 	= CFile.opens("dmnameload@dmapp");
       blacklist	= CFile.opens("dmblacklist@cunderwrite");
       name 			= CFile.opens("name@mstperson");
       personsale 	= CFile.opens("person@sales");
       ord  = CFile.opens("ordmast@mstpolicy");
       ind  = CFile.opens("indmast@mstpolicy");
       whl  = CFile.opens("whlmast@mstpolicy");
       ul   = CFile.opens("universallife@universal");
       emp  = CFile.opens("name@srvpayroll");
       namFile = CFile.opens("name@sales");
       onamFile= CFile.opens("oldname@sales");
       cus 	= CFile.opens("dmlistcustomer@cunderwrite");
       msphone = CFile.opens("telephone@mstperson");
       amlo 	= CFile.opens("checklaunder@cunderwrite");
       
       dmlist50 	= CFile.opens("dmlistname2550@cunderwrite");
       dmlist51 	= CFile.opens("dmlistname2551@cunderwrite");
       dmlist52 	= CFile.opens("dmlistname2552@cunderwrite");
       dmlist53 	= CFile.opens("dmlistname2553@cunderwrite");
       dmlist54 	= CFile.opens("dmlistname2554@cunderwrite");
       dmlist55 	= CFile.opens("dmlistname2555@cunderwrite");
       dmlist56 	= CFile.opens("dmlistname2556@cunderwrite");
       dmlist57 	= CFile.opens("dmlistname2557@cunderwrite");
       dmlist58 	= CFile.opens("dmlistname2558@cunderwrite");
       dmlist59 	= CFile.opens("dmlistname2559@cunderwrite");
       
       phone50 	= CFile.opens("dmlistphone2550@cunderwrite");
       phone51 	= CFile.opens("dmlistphone2551@cunderwrite");
       phone52 	= CFile.opens("dmlistphone2552@cunderwrite");
       phone53 	= CFile.opens("dmlistphone2553@cunderwrite");
       phone54 	= CFile.opens("dmlistphone2554@cunderwrite");
       phone55 	= CFile.opens("dmlistphone2555@cunderwrite");
       phone56 	= CFile.opens("dmlistphone2556@cunderwrite");
       phone57 	= CFile.opens("dmlistphone2557@cunderwrite");
       phone58 	= CFile.opens("dmlistphone2558@cunderwrite");
       phone59 	= CFile.opens("dmlistphone2559@cunderwrite");
       
       adr57 	= CFile.opens("dmlistaddress2557@cunderwrite");
       adr58 	= CFile.opens("dmlistaddress2558@cunderwrite");
       adr59 	= CFile.opens("dmlistaddress2559@cunderwrite");

       dupid     = CFile.opens("duprunid@cunderwrite");
	 
      System.out.println ("openfile");

       // These start calls run once, before any lookup below reads these files.
       namFile .start(3);      onamFile.start(3);
       emp     .start(2);      ord.start(1);           ind .start(1);
       whl     .start(1);      ul .start(1);          name.start(3);
	   amlo.start(3);

       vOld 	= new Vector();
       vPhone 	= new Vector();
       
       int i = 0;
       for (boolean st = nameload.first();st;st=nameload.next()) {
           i++;
           // pause briefly every 500 records
           if(i % 500 == 0){
             Thread.sleep(1000);
           }
           // Rows with status "0" are skipped, so their status, remark and detail stay as loaded.
           if(nameload.get("status").compareTo("0") != 0){
              System.out.println ("index\t:\t"+nameload.get("index"));
              String[] check = checkCondition(nameload.get("firstName"),nameload.get("lastName"),
                  nameload.get("phoneNumber1"),nameload.get("phoneNumber2"),nameload.get("phoneNumber3"));
              nameload.set("status",check[0]);
              nameload.set("remark",check[1]);
              // The detail field holds at most 90 characters, so longer policy or phone lists are
              // cut, for example a 98-character list keeps its first 90.
              if(check[2].length() > 90){
                   check[2] = check[2].substring(0,90);
              }
              nameload.set("detail",check[2]);
              nameload.set("workDate",check[3]);
              nameload.update();
           }
       }
       System.out.println ("End Duplicate");
       // The year part of each file name is the first four characters of sysDate, so rows go to
       // that year's name, phone and address files.
       dmlist  = CFile.opens("dmlistname"+sysDate.substring(0,4)+"@cunderwrite");
       dmphone = CFile.opens("dmlistphone"+sysDate.substring(0,4)+"@cunderwrite");
       dmadr   = CFile.opens("dmlistaddress"+sysDate.substring(0,4)+"@cunderwrite");
       System.out.println ("open file");
       String id = "";
       for (boolean st = nameload.first();st;st=nameload.next()) {
            id = nameload.get("id");
            // A new id is drawn for every row whose id is blank, even when the row isn't inserted
            // below; rows matched by checkSixMonth already carry the old list id.
            if(nameload.get("id").trim().length() == 0){
                id = getDupID(sysDate);
            }
            System.out.println ("id "+id);
            // Only status 6 rows with a blank detail count as new. An "Update Telephone" row also
            // has status 6, but its detail holds the old phones, so it is skipped here and its
            // refreshed copy in vOld goes in instead.
            if(nameload.get("status").compareTo("6") == 0 && nameload.get("detail").trim().length() == 0 ){
             
                 dmlist.set("preName"     ,nameload.get("preName"));
                 dmlist.set("firstName"   ,nameload.get("firstName"));
                 dmlist.set("lastName"    ,nameload.get("lastName"));
                 dmlist.set("fileName"    ,fileName);
                 dmlist.set("workDate"    ,sysDate);
                 dmlist.set("status"      ,"Y");
                 dmlist.set("channelCode"  ,channelCode);
                 dmlist.set("phoneBy"      ,"");
                 dmlist.set("useByOther"   ,"");
                 dmlist.set("id"   ,id);
                 dmlist.insert();
                 dmadr.set("id"           , id);
                 dmadr.set("address1"     , nameload.get("address1"));
                 dmadr.set("address2"     , nameload.get("address2"));
                 dmadr.set("address3"     , nameload.get("address3"));
                 dmadr.set("workDate"     , sysDate);
                 dmadr.set("printDate"    , "00000000");
                 boolean insertadr = dmadr.insert();
                 System.out.println ("insert dmaddress=>"+insertadr);

                 // Only the first phone number is filed, and only when it is longer than 7
                 // characters after trimming.
                 if(nameload.get("phoneNumber1").trim().length() > 7 ){
                    dmphone.set("id",id);
                    dmphone.set("phoneNumber",nameload.get("phoneNumber1"));
                    dmphone.set("status","Y");
                    dmphone.set("workDate",sysDate);
                    dmphone.insert();
                 }
                 nameload.set("id",id);
                 nameload.update();
          }
       }
       System.out.println ("vOld "+vOld.size());
       for(int j = 0 ; j < vOld.size() ;j++){
           Record rd = (Record) vOld.get(j);
           // Any current-year row with the same first-plus-last-name key is deleted first, so the
           // replayed copy replaces it rather than sitting beside it.
           if(dmlist.equal(rd.get("firstName")+rd.get("lastName"))){
               dmlist.delete();
           }
           dmlist.insert(rd);
       }
       System.out.println ("End Insert listname");

       System.out.println ("vPhone "+vPhone.size());
       for(int j = 0 ; j < vPhone.size();j++){
           Record rd = (Record) vPhone.get(j);
           dmphone.insert(rd);
       }
       System.out.println ("End Insert Phone");

       System.out.println ("End time : "+M.systime());
       return null;
    }

  /**
   * Returns workDate followed by a six-digit counter kept per date in duprunid. The first call for
   * a date stores "000001" and returns workDate plus "000001". Later calls for that date pass the
   * stored value through M.inc, save the result and append it.
   */
  String getDupID(String workDate) throws Exception {
        String id = "";
        if(dupid.equal(workDate)){
           id = M.inc(dupid.get("id"));

           dupid.set("id",id);
           dupid.update();
        }else{
           dupid.set("date",workDate);
           dupid.set("id","000001");
           dupid.insert();
           id = dupid.get("id");
        }
        return (workDate+id);
  }

  /**
   * Returns {status, remark, detail, workDate}, and the order of the checks decides the priority.
   * AML or blacklist give 3, an agent or employee gives 2, a customer with policies gives 1, a
   * match in the earlier lists gives 4, 5 or 6, and anything else gives 6 "New". A customer with
   * no policies falls through to the earlier-list check.
   */
  String[] checkCondition(String firstName , String lastName ,String phone1 ,
                                 String phone2 , String phone3 ) throws Exception {
    if(isAMLO(firstName,lastName)){
       return(new String[]{"3",M.stou("พบข้อมูลฟอกเงิน"),"","00000000"});
    }
    System.out.println ("check black list");
    String blackListType = checkBlackList(firstName,lastName);
    if( blackListType != null ){
       return (new String[]{"3",blackListType,"","00000000"});
     
   }
    System.out.println ("check sales");
    if(isSale(firstName,lastName)){
       return (new String[]{"2","Agent","","00000000"});
    }
    System.out.println ("check employee");
    if(isEmployee(firstName,lastName)){
       return (new String[]{"2","Employee","","00000000"});
    }
  
    System.out.println ("customer");
    String nameID = checkCustomer(firstName,lastName);
    if(nameID != null){
      Vector vDetail = getDetailPolicyNo(nameID);
      System.out.println ("policy size : "+vDetail.size());
      if(vDetail.size() > 0){
             // Same 30-plus-30 padded name key used by the blacklist and earlier-list lookups.
             String key       = TextUtility.fillString(firstName,30,false)+TextUtility.fillString(lastName,30,false);
             String phoneDM   = "";
             String phoneMS   = "";
             String phone     = "";

             if(cus.equal(key)){
                 if(cus.get("phoneNumber1").trim().length() > 0){
                     phoneDM += ", "+cus.get("phoneNumber1");
                 }
                 if(cus.get("phoneNumber2").trim().length() > 0){
                     phoneDM += ", "+cus.get("phoneNumber2");
                 }
                 if(cus.get("phoneNumber3").trim().length() > 0){
                     phoneDM += ", "+cus.get("phoneNumber3");
                 }
                 if(phoneDM.length() > 0){
                     // Drops the leading ", " left by the first append, for example ", 111, 222"
                     // becomes "111, 222".
                     phoneDM  = phoneDM.substring(2);
                 }
             }

             // Master phones come from the first policy found, which is an ordmast policy whenever
             // the customer has one, because getDetailPolicyNo reads ordmast first.
             String[] phonemaster = getPhoneMaster((Record)vDetail.get(0));
             if(phonemaster[0].trim().length() > 0){
                 phoneMS   += ", "+phonemaster[0];
             }
             if(phonemaster[1].trim().length() > 0){
                 phoneMS   += ", "+phonemaster[1];
             }
             if(phonemaster[2].trim().length() > 0){
                 phoneMS   += ", "+phonemaster[2];
             }
             if(phoneMS.length() > 0){
                 phoneMS   = phoneMS.substring(2);
             }
             // Builds text such as "(DM 111, 222), (Master 333)"; either part is left out when it
             // is empty.
             if(phoneDM.length() > 0){
                 phone += "(DM "+phoneDM+")";
             }
             if(phoneMS.length() > 0){
                 	if( phone.length() == 0 ){
                 		phone += "(Master "+phoneMS+")";
                 	}else{
                 		phone += ", (Master "+phoneMS+")";
                 	}
             }
             nameload.set("phone",phone);

             // A single in-force policy outside branch 801 whose policy age, in its first two
             // characters, ranks above "10" under M.cmps gets its own remark.
             if(vDetail.size() == 1){
                 Record master = (Record)vDetail.get(0);
                 if( ( master.get("branch").compareTo("801") != 0 && master.get("policyStatus1").compareTo("I") == 0 ) &&
                 M.cmps(Insure.calPolicyAge(master.get("effectiveDate"),sysDate).substring(0,2),"10") > 0 ){
                   return (new String[]{"1","10 Year 1 policy",master.get("policyNo")+"("+master.get("policyStatus1")+")","00000000"});
                 }
             }

            // Lapse and then Maturity apply only when every policy has that same status; otherwise
            // checkAllStatus returns null and the next rule is tried.
            String detailLaps = checkAllStatus(vDetail,"L");
            if(detailLaps != null){
              return (new String[]{"1","Lapse",detailLaps,"00000000"});
            }

            String detailMaturity = checkAllStatus(vDetail,"T");
            if(detailMaturity != null){
              return (new String[]{"1","Maturity",detailMaturity,"00000000"});
            }

            // Tracks the earliest effective date. The starting value ranks above any real date,
            // and <= lets a later entry with an equal date take over firstStatus.
            String firstEff     = "999999999";
            String firstStatus  = null;
            String detailPolicy = "";
            Record master;
            boolean orphan      = false;
            for(int i= 0 ; i < vDetail.size();i++){
               master = (Record)vDetail.get(i);
               detailPolicy			+= ", "+master.get("policyNo")+"("+master.get("policyStatus1")+")";
               if(M.cmps(master.get("effectiveDate"),firstEff) <= 0){
                 firstEff    		= master.get("effectiveDate");
                 firstStatus 		= master.get("policyStatus1");
               }
               // Once any policy's seller counts as an orphan, isOrphan is no longer called for
               // the rest of the policies.
               if(!orphan && isOrphan(master.get("salesID"))){
                 orphan = true;
               }
            }
            detailPolicy = detailPolicy.substring(2);
            // Lists longer than 100 characters keep 95 of them plus "+++", giving 98 characters.
            if(detailPolicy.length() > 100){
                detailPolicy = detailPolicy.substring(0,95)+"+++";
            }
            if(orphan){
              return (new String[]{"1","Orphan",detailPolicy,"00000000"});
            }
            // Without an orphan, the remark depends on whether the earliest policy is in force,
            // and on whether its age, in two characters, ranks above "05".
            if(firstStatus.compareTo("I") == 0){
              if(M.cmps(Insure.calPolicyAge(firstEff,sysDate).substring(0,2),"05") > 0){
                return (new String[]{"1","I 5 Years up",detailPolicy,"00000000"});
              }else{
                return (new String[]{"1","I < 5 Years ",detailPolicy,"00000000"});
              }
            }
            return (new String[]{"1",M.stou("รายชื่อลูกค้า"),detailPolicy,"00000000"});
      }
   }
   System.out.println ("check dmlist");
   String[] sixmonth = checkSixMonth(firstName,lastName,phone1,phone2,phone3);
   if(sixmonth != null){
       return sixmonth;
   }

   return (new String[]{"6","New","","00000000"});

 }
  
  /**
   * The AML file is keyed by "N" followed by the first name; one of its rows of that first name must
   * also match the last name exactly.
   */
  boolean isAMLO(String firstName , String lastName) throws Exception{
  // The walk stops at the first row whose type plus first name no longer equals "N" plus
  // firstName; nothing is trimmed, so padding must match too.
  for(boolean ok = amlo.equal("N"+firstName); ok && (amlo.get("type")+amlo.get("firstName")).equals("N"+firstName); ok = amlo.next())
   if( lastName.equals(amlo.get("lastName")) ) 
	{
 	return true;
  }
  return false;
}

  /**
   * Looks up the mobile, home and office numbers under contactAddressID plus "M1", "H1" and "O1".
   * A missing number is an empty string, and each number is trimmed and cut to 20 characters.
   */
  String[] getPhoneMaster(Record master ) throws Exception {
  
  String mobile = "";
  String home   = "";
  String off    = "";

  if(msphone.equal(master.get("contactAddressID")+"M1")){
      mobile = msphone.get("phoneNo").trim();
  }
  if(msphone.equal(master.get("contactAddressID")+"H1")){
      home = msphone.get("phoneNo").trim();
  }
  if(msphone.equal(master.get("contactAddressID")+"O1")){
      off  = msphone.get("phoneNo").trim();
  }
  if(mobile.length() > 20){
      mobile = mobile.substring(0,20);
  }
  if(home.length() > 20){
      home = home.substring(0,20);
  }
  if(off.length() > 20){
      off = off.substring(0,20);
  }
  return (new String[]{mobile,home,off});
}
  
  /**
   * Returns null when the padded name isn't blacklisted. Type "C" gives the do-not-call remark,
   * and any other type gives the outsource remark.
   */
  String checkBlackList(String firstName , String lastName) throws Exception {
  String key = TextUtility.fillString(firstName,30,false)+TextUtility.fillString(lastName,30,false);
   if(blacklist.equal(key)){
      if(blacklist.get("type").compareTo("C") == 0){
        return (M.stou("Do not call list from ค ป ภ"));
      }else{
        return ("Black list from Outsource");
      }
   }
   return null;
  }
  
/**
 * Walks payroll names from the first one equal to lastName and stops at the first different last
 * name; nothing is trimmed, so both names must match exactly.
 */
boolean isEmployee(String firstName , String lastName) throws Exception{
   for ( boolean st = emp.equal(lastName);st;st=emp.next()){
        if(!emp.get("lastName").equals(lastName)){
            break;
        }
        if(emp.get("firstName").equals(firstName)){
            return true;
        }
   }
   return false;
}
  
/**
 * Two blank names never count as an agent. Otherwise both names are trimmed, and the current sales
 * name file is tried before the old one.
 */
boolean isSale(String firstName, String lastName) throws Exception
{
	 if( firstName.trim().length() == 0 && lastName.trim().length() == 0 )
  {
    return false;
  }

  boolean ok = false;
  firstName = firstName.trim();
  lastName  = lastName.trim();
  ok        = checkName1(firstName,lastName);
  if(!ok)
  {
    ok      = checkName2(firstName,lastName);
  }
  return ok;

}

/**
 * Walks current sales names from lastName until the trimmed last name changes, comparing trimmed
 * first names.
 */
public boolean checkName1(String firstName,String lastName) throws Exception{
  for ( boolean st = namFile.equal(lastName);st;st=namFile.next()){
        if(!namFile.get("lastName").trim().equals(lastName)){
            break;
        }
        if(namFile.get("firstName").trim().equals(firstName)){
            return true;
        }
   }
  return false;
}

/**
 * Same walk as checkName1 over the old sales name file.
 */
public boolean checkName2(String firstName,String lastName) throws Exception{
  for ( boolean st = onamFile.equal(lastName);st;st=onamFile.next()){
        if(!onamFile.get("lastName").trim().equals(lastName)){
            break;
        }
        if(onamFile.get("firstName").trim().equals(firstName)){
            return true;
        }
   }
  return false;
}

/**
 * Unlike the other lookups, this one uses equalGreat, and it trims only the last names. The
 * stored first name must match exactly, padding included.
 */
String checkCustomer(String firstName , String lastName) throws Exception{
   // equalGreat starts at the first key at or after lastName, so the walk ends at the first row
   // whose trimmed last name differs; a null result means no customer row matched.
   for ( boolean st = name.equalGreat(lastName);st;st=name.next()){
        if(!lastName.trim().equals(name.get("lastName").trim())){
            break;
        }
        if(firstName.equals(name.get("firstName"))){
            return name.get("nameID");
        }
   }
   return null;
}

/**
 * Gathers copies of every policy owned by nameID from the four policy masters in a fixed order:
 * ordmast, indmast, whlmast, universallife. Copies are kept so later cursor moves don't change
 * them. Each walk stops at the first row of another nameID.
 */
Vector getDetailPolicyNo(String nameID) throws Exception
{
  Vector vDetail = new Vector();

  for ( boolean st = ord.equal(nameID);st;st=ord.next())
   {
    if(!nameID.equals(ord.get("nameID"))){
            break;
    }
    vDetail.add(ord.copy());
  }
  for ( boolean st = ind.equal(nameID);st;st=ind.next())
  {
    if(!nameID.equals(ind.get("nameID"))){
            break;
    }
    vDetail.add(ind.copy());
  }
  for ( boolean st = whl.equal(nameID);st;st=whl.next())
  {
    if(!nameID.equals(whl.get("nameID"))){
            break;
    }
    vDetail.add(whl.copy());
  }
  for ( boolean st = ul.equal(nameID);st;st=ul.next())
  {
    if(!nameID.equals(ul.get("nameID"))){
            break;
    }
    vDetail.add(ul.copy());
  }
  return vDetail;
}

/**
 * Returns null as soon as one policy's status differs from status. Otherwise it joins them as
 * "no(status)", cut to 90 characters before the leading ", " is dropped; for example P1 and P2
 * lapsed give "P1(L), P2(L)". It expects a non-empty vector, which checkCondition ensures.
 */
String checkAllStatus(Vector vData , String status)throws Exception{
   String detail = "";
   Record master;
   for(int i = 0 ; i < vData.size() ; i++){
       master   = (Record)vData.get(i);
       if(master.get("policyStatus1").compareTo(status) != 0){
            return null;
       }
        detail += ", "+master.get("policyNo")+"("+master.get("policyStatus1")+")";
   }
   if(detail.length() > 90){
       detail = detail.substring(0,90);
   }
   return detail.substring(2);
}

/**
 * A seller counts as an orphan when its person row exists and highStrid starts with 'B' and ends
 * with 'C'; an unknown salesID gives false.
 */
boolean isOrphan(String salesID) throws Exception
{
  String high;
  if(personsale.equal(salesID))
  {
    high = personsale.get("highStrid");
    if(high.length() > 0 && high.charAt(0) == 'B' && high.charAt(high.length()-1) == 'C' )
    {
      return true;
    }
  }
  return false;
}

/**
 * Checks the name files from 59 down to 50, and the first file holding the padded name key wins.
 * The old id, channel, users and joined old phones are copied onto the nameload row. Status N
 * means the person refused; only when the new numbers bring a fresh phone is the row marked 6 with
 * its old phones.
 */
String[] checkSixMonth(String firstName,String lastName,String phone1,String phone2,String phone3) throws Exception{
  String status = "";
  String remark = "";

  String key = TextUtility.fillString(firstName,30,false)+TextUtility.fillString(lastName,30,false);
  System.out.println ("key :"+key+":");

 // Clears the shared dmlist field so it always points at whichever file matched below.
 dmlist 	= null;

  if(dmlist59.equal(key)){
        dmlist 	= dmlist59;
   }else if(dmlist58.equal(key)){
        dmlist 	= dmlist58;
   }else if(dmlist57.equal(key)){
        dmlist 	= dmlist57;
   }else if(dmlist56.equal(key)){
        dmlist 	= dmlist56;
   }else if(dmlist55.equal(key)){
        dmlist 	= dmlist55;
   }else if(dmlist54.equal(key)){
        dmlist 	= dmlist54;
   }else if(dmlist53.equal(key)){
        dmlist 	= dmlist53;
   }else if(dmlist52.equal(key)){
        dmlist 	= dmlist52;
   }else if(dmlist51.equal(key)){
        dmlist 	= dmlist51;
   }else if(dmlist50.equal(key)){
        dmlist 	= dmlist50;
   }else{
     System.out.println ("no listname");
     return null;
   }
  String phone = getPhone(dmlist.get("id"));
    System.out.println ("old phone : "+phone+" id "+dmlist.get("id"));
    nameload.set("channelCode",dmlist.get("channelCode"));
    nameload.set("useByOther",dmlist.get("useByOther"));
    nameload.set("phoneBy",dmlist.get("phoneBy"));
    nameload.set("id",dmlist.get("id"));
    nameload.set("phone",phone);

    if(dmlist.get("status").compareTo("N") == 0){
         // Holds only when old phones exist and none of the given numbers appear in them. Blank
         // second and third numbers are ignored, for example old "111, 222" and new "333" passes.
         if(phone.length() > 0 && phone.indexOf(nameload.get("phoneNumber1")) < 0    &&
            (nameload.get("phoneNumber2").trim().length() == 0 || phone.indexOf(nameload.get("phoneNumber2")) < 0) &&
            (nameload.get("phoneNumber3").trim().length() == 0 || phone.indexOf(nameload.get("phoneNumber3")) < 0)){
            dmlist.set("workDate",sysDate);
            dmlist.set("fileName",fileName);
                vOld.add(dmlist.copy());
            return (new String[]{"6","Update Telephone",phone,"00000000"});
         }else if(M.cmps(dmlist.get("workDate"),sixMonth)  >  0){
            vOld.add(dmlist.copy());
            return (new String[]{"4","Not Update Telephone Number","",dmlist.get("workDate")});
         }else{
            vOld.add(dmlist.copy());
            return (new String[]{"5","Not Update Telephone Number","",dmlist.get("workDate")});
         }
    }else{
        // A listed person seen within six months gets 4 and is not re-queued. An older entry is
        // re-stamped with today's date and this file name before its copy goes to vOld, and the
        // old date is reported.
        if(M.cmps(dmlist.get("workDate"),sixMonth)  >  0){
                return (new String[]{"4","In 6 Month","",dmlist.get("workDate")});
        }else{
                String oldDate = dmlist.get("workDate");
                dmlist.set("workDate",sysDate);
                dmlist.set("fileName",fileName);
                vOld.add(dmlist.copy());
                return (new String[]{"5","Before 6 Month","",oldDate});
        }
    }
}

/**
 * Joins the status Y phone numbers for id across phone files 50 to 59 in order, for example "111,
 * 222". Only rows from files 50 to 56 are also queued in vPhone for copying. Each walk stops at
 * the first row of another id.
 */
String getPhone(String id) throws Exception {

   String phone = "";
   for ( boolean st = phone50.equalGreat(id);st;st=phone50.next()){
        if(!phone50.get("id").equals(id)){
            break;
        }
        if(phone50.get("status").compareTo("Y") == 0){
                phone  += ", "+phone50.get("phoneNumber");
                vPhone.add(phone50.copy());
        }
   }
   for ( boolean st = phone51.equalGreat(id);st;st=phone51.next()){
        if(!phone51.get("id").equals(id)){
            break;
        }
        if(phone51.get("status").compareTo("Y") == 0){
                phone  += ", "+phone51.get("phoneNumber");
                vPhone.add(phone51.copy());
        }
   }
   for ( boolean st = phone52.equalGreat(id);st;st=phone52.next()){
        if(!phone52.get("id").equals(id)){
            break;
        }
        if(phone52.get("status").compareTo("Y") == 0){
                phone  += ", "+phone52.get("phoneNumber");
                vPhone.add(phone52.copy());
        }
   }
   for ( boolean st = phone53.equalGreat(id);st;st=phone53.next()){
        if(!phone53.get("id").equals(id)){
            break;
        }
        if(phone53.get("status").compareTo("Y") == 0){
                phone  += ", "+phone53.get("phoneNumber");
                vPhone.add(phone53.copy());
        }
   }
   for ( boolean st = phone54.equalGreat(id);st;st=phone54.next()){
        if(!phone54.get("id").equals(id)){
            break;
        }   
        if(phone54.get("status").compareTo("Y") == 0){
                phone  += ", "+phone54.get("phoneNumber");
                vPhone.add(phone54.copy());
        }
   }
   for ( boolean st = phone55.equalGreat(id);st;st=phone55.next()){
        if(!phone55.get("id").equals(id)){
            break;
        }
        if(phone55.get("status").compareTo("Y") == 0){
                phone  += ", "+phone55.get("phoneNumber");
                vPhone.add(phone55.copy());
        }
   }
   for ( boolean st = phone56.equalGreat(id);st;st=phone56.next()){
        if(!phone56.get("id").equals(id)){
            break;
        }
        if(phone56.get("status").compareTo("Y") == 0){
                phone  += ", "+phone56.get("phoneNumber");
                vPhone.add(phone56.copy());
        }
   }
   // From file 57 on, numbers are only joined into the text, not queued in vPhone.
   for ( boolean st = phone57.equalGreat(id);st;st=phone57.next()){
        if(!phone57.get("id").equals(id)){
            break;
        }
        if(phone57.get("status").compareTo("Y") == 0){
                phone  += ", "+phone57.get("phoneNumber");
        }
   }
   for ( boolean st = phone58.equalGreat(id);st;st=phone58.next()){
        if(!phone58.get("id").equals(id)){
            break;
        }
        if(phone58.get("status").compareTo("Y") == 0){
                phone  += ", "+phone58.get("phoneNumber");
        }
   }
   for ( boolean st = phone59.equalGreat(id);st;st=phone59.next()){
        if(!phone59.get("id").equals(id)){
            break;
        }
        if(phone59.get("status").compareTo("Y") == 0){
            phone  += ", "+phone59.get("phoneNumber");
        }
   }
   // The leading ", " is dropped when any number was found; otherwise the empty string is
   // returned.
   if(phone.trim().length() > 0){
        return phone.substring(2);
   }
   return phone;
}
  
}
