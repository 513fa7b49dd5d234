/*
 * Serves numbered requests for direct-marketing deliveries kept in month tables named by a
 * four-character yymm suffix, such as dmapplication and dmdeliver. result picks a handler from the
 * first character of the operation code. The search handlers read application records from the
 * months around a date or policy, drop ones that fail the status, master, date-range or
 * plan-family tests, call haveDeliver and insertDeliver so a deliver record exists, and return
 * Vectors of String arrays. The save handlers take key arrays that carry a yymm, reload each
 * deliver record, and write it back through updateDmdeliverYYMM with before and after beans.
 * sysDate is set on each result call and read by getDocument.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmaddressYYMMBean;
import layout.bean.cunderwrite.DmaddressYYMMRecord;
import layout.bean.cunderwrite.DmapplicationYYMMBean;
import layout.bean.cunderwrite.DmapplicationYYMMRecord;
import layout.bean.cunderwrite.DmdeliverYYMMBean;
import layout.bean.cunderwrite.DmdeliverYYMMRecord;
import layout.bean.cunderwrite.DmmasterBean;
import layout.bean.cunderwrite.DmmasterRecord;
import layout.bean.cunderwrite.DmpostdocBean;
import layout.bean.cunderwrite.DmpostdocRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.dataaccess.DBFactory;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmapplicationYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmdeliverYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmmessengerYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmphoneYYMMCunderwrite;

import utility.address.AddressFnc;
import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

/**
 * Every CunderwriteCenter call below passes the user field that comes from MrteUsr.
 */
public class ProcessDeliver extends MrteUsr

{
/**
 * Set again on every result call. getDocument reads it, so it holds today's date only after result
 * has run.
 */
String sysDate;

  public ProcessDeliver()
  {
  }

  /**
   * result reads obj[0] as the operation code, obj[1] as that operation's argument and obj[2] as
   * the user ID, so it needs all three slots.
   */
  public boolean paramOK(Object param)
  {
    return CheckParam.checkObjectArray(param,3);
  }


  @Override
  public Object result(Object ob) throws Exception
  {

    Object[] obj = (Object[])ob;
    System.out.println("ProcessDeliver");

    // This must run before the switch so that getDocument, reached through op '1', builds its
    // number from the current date.
    sysDate = DateInfo.sysDate();
    String op = (String)obj[0];
    String userID = (String)obj[2];
    Object res = new Object();
    // Only the first character of op is tested. An op that starts with anything other than '0' to
    // '9' matches no case, and the plain Object made above is returned.
    switch (op.charAt(0))
    {
      case '0'   : res = searchPost((String[])obj[1]);
                   break;

      case '1'   : res = getDocument((String)obj[1]);
                   break;

      case '2'   : res = new Boolean(savePrintPost((Object[])obj[1]));
                   break;

      case '3'   : res = searchMessenger((String[])obj[1]);
                   break;

      case '4'   : res = searchPostByPolicyNo((String[])obj[1]);
                   break;

      case '5'   : res = searchPostByPostDoc((String)obj[1]);
                   break;

      // For this operation obj[2], the slot read as userID above, is passed on as the send date
      // written to every record.
      case '6'   : res = saveRdNoPost((Vector)obj[1],(String)obj[2]);
                   break;

      case '7'   : res = new Boolean(saveMessenger((Object[])obj[1]));
                   break;

      case '8'   : res = searchMessengerByPolicy((String[])obj[1]);
                   break;

      case '9'    :res = cancelPost((Vector)obj[1]);
                   break;

   }
   return res;
  }

  /**
   * Each vector element is a String[] in which 0 to 2 are the three key parts of a deliver record
   * and 3 is its yymm. Keys with no record are skipped. The method returns true whenever the loop
   * finishes, and errors come back only as exceptions.
   */
  boolean saveMessenger(Object[] o) throws Exception
  {
    System.out.println("saveMessenger");
    CunderwriteCenter unw = new CunderwriteCenter();
    Vector vData = (Vector)o[0];
    for(int i=0; i<vData.size(); i++)
    {
      String[] data = (String[])vData.get(i);
      String yymm = data[3];
      System.out.println("yymm : "+yymm);
      Record deliver = unw.getDmdeliverYYMMRecordByApplicationNo(user,yymm,
                              data[0],data[1],data[2]);
      if(deliver != null)
      {
        // The bean taken before the set is the old image and the one taken after it is the new
        // one. Both go to updateDmdeliverYYMM, so the set has to stay between the two conversions.
        DmdeliverYYMMBean obean = DmdeliverYYMMRecord.getDmdeliverYYMMBean(deliver);
        deliver.set("msgFlag","Y");
        DmdeliverYYMMBean nbean = DmdeliverYYMMRecord.getDmdeliverYYMMBean(deliver);
        unw.updateDmdeliverYYMM(user,yymm,obean,nbean);
      }
    }
    return true;
  }

  /**
   * Uses the same key layout as saveMessenger. If a record already has a receive date the method
   * throws, but records earlier in the vector have already been sent to updateDmdeliverYYMM by
   * then.
   */
  String cancelPost(Vector vData) throws Exception
  {
    System.out.println("cancelPost");
    CunderwriteCenter unw = new CunderwriteCenter();
    for(int i=0; i<vData.size(); i++)
    {
      String[] data = (String[])vData.get(i);
      String yymm = data[3];
      System.out.println("yymm : "+yymm);
      Record deliver = unw.getDmdeliverYYMMRecordByApplicationNo(user,yymm,
                              data[0],data[1],data[2]);
      if(deliver != null)
      {
        if(!M.itis(deliver.get("receiveDate"),'0'))
          throw new Exception(M.stou("มีวันที่รับกลับแล้วไม่อนุญาติให้ลบ"));

        DmdeliverYYMMBean obean = DmdeliverYYMMRecord.getDmdeliverYYMMBean(deliver);
        // Puts back the same blank rdNo, twelve-zero posDocument and zero sendDate that
        // insertDeliver writes, so the record reads as not yet sent to the post.
        deliver.set("rdNo","");
        deliver.set("posDocument","000000000000");
        deliver.set("sendDate","00000000");
        DmdeliverYYMMBean nbean = DmdeliverYYMMRecord.getDmdeliverYYMMBean(deliver);
        unw.updateDmdeliverYYMM(user,yymm,obean,nbean);
      }
    }
    return "";
  }

  /**
   * The key layout is the same as in saveMessenger, plus data[4] as the rdNo and data[5] as the
   * comment. The single sendDate argument is written to every record in the vector.
   */
  String saveRdNoPost(Vector vData, String sendDate) throws Exception
  {
    System.out.println("saveRdNoPost");
    CunderwriteCenter unw = new CunderwriteCenter();
    for(int i=0; i<vData.size(); i++)
    {
      String[] data = (String[])vData.get(i);
      String yymm = data[3];
      System.out.println("yymm : "+yymm);
      Record deliver = unw.getDmdeliverYYMMRecordByApplicationNo(user,yymm,
                              data[0],data[1],data[2]);
      if(deliver != null)
      {
        System.out.println("set rdNo : "+data[4]);
        DmdeliverYYMMBean obean = DmdeliverYYMMRecord.getDmdeliverYYMMBean(deliver);
        deliver.set("rdNo",data[4]);
        deliver.set("comment",data[5]);
        deliver.set("sendDate",sendDate);
        DmdeliverYYMMBean nbean = DmdeliverYYMMRecord.getDmdeliverYYMMBean(deliver);
        unw.updateDmdeliverYYMM(user,yymm,obean,nbean);
      }
    }

    return "";
  }

  /**
   * The first eight characters of postDoc are its print date, which matches the layout
   * savePrintPost splits. The method scans seven month tables, from six months before the print
   * month up to that month. Each returned row is policyNo, firstName, lastName, comment,
   * applicationNo, type, seqNo, yymm, rdNo and sendDate. A deliver record whose application cannot
   * be found is dropped.
   */
  Vector searchPostByPostDoc(String postDoc) throws Exception
  {
    System.out.println("searchPostByPostDoc "+postDoc);
    Vector vData = new Vector();
    String printDate = postDoc.substring(0,8);
    System.out.println("printDate : "+printDate);
    CunderwriteCenter unw = new CunderwriteCenter();
    SelectDmdeliverYYMMCunderwrite sel = new SelectDmdeliverYYMMCunderwrite();
    for(int i=-6; i<=0; i++)
    {
      // Characters 2 to 5 of the shifted date form the table suffix. For example, a shifted date
      // of 20240315 gives 2403.
      String yymm = DateInfo.nextMonth(printDate,i).substring(2,6);
      System.out.println("yymm : "+yymm);
      XTempList xdeliver = sel.selectByPosDocument(yymm,postDoc);
      for(boolean st = xdeliver.first(); st; st = xdeliver.next())
      {
        Record dmapp = unw.getDmapplicationYYMMRecordByApplicationNo(user,yymm,
                          xdeliver.get("applicationNo"));
        if(dmapp != null)
          vData.add(new String[]{dmapp.get("policyNo"),dmapp.get("firstName"),dmapp.get("lastName"),
                      xdeliver.get("comment"),xdeliver.get("applicationNo"),xdeliver.get("type"),
                      xdeliver.get("seqNo"),yymm,xdeliver.get("rdNo"),xdeliver.get("sendDate")});
      }
    }
    System.out.println("vData "+vData.size());
    return vData;
  }

  /**
   * The order here is policyType, sendType, startDate, endDate. searchPost reads sendType first,
   * so the two callers' arrays are not interchangeable.
   */
  Vector searchMessenger(String[] para) throws Exception
  {
    Vector vData = new Vector();
    System.out.println("searchMessager");
    String policyType = para[0];
    String sendType = para[1];
    String startDate = para[2];
    String endDate = para[3];
    vData = searchMessenger(policyType,sendType,startDate,endDate);

    return vData;
  }

  /**
   * Scans only two months: the one before startDate's month and startDate's month itself (i is -1
   * and then 0). A month whose dmapplication table does not exist is skipped, so a missing month
   * yields no rows instead of an error.
   */
  Vector searchMessenger(String policyType, String sendType,String startDate,String endDate) throws Exception
  {
    Vector vData = new Vector();
    System.out.println("searchMessenger All");
    System.out.println(" policyType : "+policyType + " sendType : "+sendType+" startDate "+startDate+" endDate : "+endDate);
    // Declared outside the loops but given a new value for each application before it is compared,
    // so no value carries over from one row to the next.
    String effectiveDate = "00000000";
    CunderwriteCenter unw = new CunderwriteCenter();
    SelectDmapplicationYYMMCunderwrite selDmapp = new SelectDmapplicationYYMMCunderwrite();
    SelectDmdeliverYYMMCunderwrite selDmdeli = new SelectDmdeliverYYMMCunderwrite();
    for(int i=-1;i<1;i++)
    {
      String yymm = DateInfo.nextMonth(startDate,i).substring(2,6);
      System.out.println("yymm : "+yymm);
      if(DBFactory.isExist("dmapplication"+yymm,"@cunderwrite"))
      {
        System.out.println("open file");
        XTempList xdmapp = selDmapp.selectAllByPolicyNo(yymm);
        for(boolean st = xdmapp.first(); st; st = xdmapp.next()){
          System.out.println("pol : "+xdmapp.get("policyNo"));

          if(xdmapp.get("status").charAt(0) != 'N'){

            DmmasterBean dmmsBean = unw.getDmmasterByPolicyNo(user,xdmapp.get("policyNo"));
            Record dmmaster = (dmmsBean != null ? DmmasterRecord.getRecord(dmmsBean): null);

            if(dmmaster != null){

              // Policy type 'I' is filtered on policyDate and every other type on effectiveDate.
              // The range test includes both startDate and endDate.
              if(policyType.charAt(0) == 'I')
                effectiveDate = xdmapp.get("policyDate");
              else
                effectiveDate = xdmapp.get("effectiveDate");
              System.out.println("eff : "+effectiveDate);

              if(M.cmps(effectiveDate, startDate) >= 0 && M.cmps(effectiveDate,endDate) <= 0){

                // The plan code must belong to the family that matches the policy type. A
                // policyType other than I, O or P matches none of them, so the result is empty.
                if((policyType.charAt(0) == 'I' && DMUtility.dmIndPlan(xdmapp.get("planCode"))) ||
                  (policyType.charAt(0) == 'O' && DMUtility.dmTaxPlan(xdmapp.get("planCode"))) ||
                  (policyType.charAt(0) == 'P' && DMUtility.dmPAPlan(xdmapp.get("planCode")))){
                  String cancel = "";
                  // A master payStatus of "#" produces the cancel text, which is then written to
                  // cancelPolicy on every deliver record of the application in the loop below.
                  if(dmmaster.get("payStatus").compareTo("#") == 0)
                  {
                    cancel = M.stou("ยกเลิก Free Look");
                  }

                  // Only send type "0" creates a missing deliver record here. The "1" passed as
                  // sendBy makes haveDeliver check the messenger channel.
                  if(sendType.compareTo("0") == 0 && !haveDeliver(yymm,xdmapp.get("applicationNo"),sendType,"1",xdmapp.get("deliverType")))
                  {
                    System.out.println("not have");
                    insertDeliver(yymm,xdmapp.get("applicationNo"),cancel,xdmapp.get("deliverType"),sendType);
                  }
                  XTempList xdeliver = selDmdeli.selectByApplicationNo(yymm,xdmapp.get("applicationNo"));
                  // A scratch record that getRecord fills again for each before and after image,
                  // so one instance serves the whole loop.
                  Record deliRec = DmdeliverYYMMRecord.getRecord(DmdeliverYYMMBean.newInstance());
                  for(boolean b = xdeliver.first(); b; b = xdeliver.next()){

                    if(cancel.trim().length() > 0){
                      DmdeliverYYMMBean obean = DmdeliverYYMMRecord.getDmdeliverYYMMBean(xdeliver.getRecord(deliRec));
                      xdeliver.set("cancelPolicy",cancel);
                      DmdeliverYYMMBean nbean = DmdeliverYYMMRecord.getDmdeliverYYMMBean(xdeliver.getRecord(deliRec));
                      unw.updateDmdeliverYYMM(user,yymm,obean,nbean);
                    }

                    // A record is listed only if it has no book-received value, has the requested
                    // type, is sent by messenger ("1") and has a msgFlag other than "Y". Records
                    // marked by saveMessenger therefore drop out of later searches.
                    if(M.itis(xdeliver.get("receiveBook"),'0') && xdeliver.get("type").compareTo(sendType) == 0
                        && xdeliver.get("sendBy").compareTo("1") == 0 && xdeliver.get("msgFlag").compareTo("Y") != 0)
                    {
                      String mobile = getPhone(yymm,xdeliver.get("applicationNo"),"M");
                      String office = getPhone(yymm,xdeliver.get("applicationNo"),"O");
                      String home = getPhone(yymm,xdeliver.get("applicationNo"),"H");
                      String time = getDetailMess(yymm,xdeliver.get("applicationNo"));
                      // Each row is policyNo, firstName, lastName, mobile, office, home, messenger
                      // detail, applicationNo, type, seqNo and yymm. searchMessengerByPolicy uses
                      // the same layout.
                      vData.add(new String[]{xdmapp.get("policyNo"),xdmapp.get("firstName"),xdmapp.get("lastName"),
                                mobile,office,home,time,xdeliver.get("applicationNo"),xdeliver.get("type"),xdeliver.get("seqNo"),yymm});
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    System.out.println("vData : "+vData.size());
    return vData;
  }

  /**
   * Joins the address field of every messenger record, each followed by a colon. Two records "A"
   * and "B" give "A:B:", and no records give an empty string.
   */
  String getDetailMess(String yymm, String appNo) throws Exception
  {
    String detail = "";
    SelectDmmessengerYYMMCunderwrite sel = new SelectDmmessengerYYMMCunderwrite();
    XTempList xdmmess = sel.selectByApplicationNo(yymm,appNo);
    for(boolean st = xdmmess.first(); st; st = xdmmess.next())
    {
      detail += xdmmess.get("address")+":";
    }

    return detail;
  }

  /**
   * Each phone is added as ", number" plus "-extension" when the trimmed extension is not blank,
   * and the leading ", " is cut off at the end. For example, 021 with extension 12 followed by 081
   * with none builds ", 021-12, 081", which becomes "021-12, 081". With no rows the result stays
   * empty.
   */
  String getPhone(String yymm, String appNo, String type) throws Exception
  {
    String phoneNo = "";
    SelectDmphoneYYMMCunderwrite sel = new SelectDmphoneYYMMCunderwrite();
    XTempList xphone = sel.selectByApplicationNo(yymm,appNo,type);
    for(boolean st = xphone.first(); st; st = xphone.next())
    {
      phoneNo += ", "+xphone.get("phoneNo")+
         (xphone.get("extension").trim().length() == 0?"":
                    "-"+xphone.get("extension").trim());
    }

    if(phoneNo.trim().length() > 2)
      phoneNo = phoneNo.substring(2);

    return phoneNo;
  }

  /**
   * para[0] is the policy number and para[1] is the send type. No list is returned unless a master
   * record exists for the policy.
   */
  Vector searchMessengerByPolicy(String[] para) throws Exception
  {
    System.out.println("searchMessengerByPolicy");
    String policyNo = para[0];
    System.out.println("policyNo : "+policyNo);
    String sendType = para[1];
    System.out.println("policyType "+sendType);
    Vector vData = new Vector();
    CunderwriteCenter unw = new CunderwriteCenter();
    SelectDmdeliverYYMMCunderwrite selDeli = new SelectDmdeliverYYMMCunderwrite();
    DmmasterBean msbean = unw.getDmmasterByPolicyNo(user,policyNo);
    Record dmmaster = (msbean != null?DmmasterRecord.getRecord(msbean): null);
    if(dmmaster != null){
      // Checks the three months before the master's effective date and that month itself. The
      // status-'N' check returns at once, ending the whole scan; a record of another effective
      // month is skipped and the scan moves to the next month.
      for(int i=-3; i<=0; i++){
        // The months are counted from the master's effectiveDate, not from a date the caller
        // gives.
        String yymm = DateInfo.nextMonth(dmmaster.get("effectiveDate"),i).substring(2,6);

        DmapplicationYYMMBean appbean = unw.getDmapplicationYYMMByPolicyNo(user,yymm,policyNo);
        Record dmapp = (appbean != null?DmapplicationYYMMRecord.getRecord(appbean): null);
        if(dmapp != null){
          System.out.println("policyNo : "+dmapp.get("policyNo") + " deliverType : "+dmapp.get("deliverType"));
          if(dmapp.get("status").charAt(0) == 'N')
            return vData;

          // Compares characters 2 to 5 of the application's effectiveDate with the table suffix.
          // An application is used only in the table for its own effective month.
          if(dmapp.get("effectiveDate").substring(2,6).compareTo(yymm) != 0)
            continue;

          String cancel = "";
          if(dmmaster.get("payStatus").compareTo("#") == 0)
          {
            cancel = M.stou("ยกเลิก Free Lood");
          }

          // Only messenger deliveries (deliverType "1") go on. An application of any other type in
          // this month is skipped.
          if(dmapp.get("deliverType").compareTo("1") != 0)
            continue;

          if(sendType.compareTo("0") == 0 && !haveDeliver(yymm,dmapp.get("applicationNo"),sendType,"1",dmapp.get("deliverType"))){
            System.out.println("insertDeliver");
            insertDeliver(yymm,dmapp.get("applicationNo"),cancel,dmapp.get("deliverType"),sendType);
          }

          if(dmapp.get("deliverType").compareTo("1") != 0)
            continue;

          XTempList xdeliver = selDeli.selectByApplicationNo(yymm,dmapp.get("applicationNo"));
          Record deliRec = DmdeliverYYMMRecord.getRecord(DmdeliverYYMMBean.newInstance());

          for(boolean b = xdeliver.first(); b; b = xdeliver.next()){
            System.out.println("app : "+xdeliver.get("applicationNo")+" type : "+xdeliver.get("type")
                     + " seq : "+xdeliver.get("seqNo") + " send : "+
                     xdeliver.get("sendDate")+" receive : "+xdeliver.get("receiveDate")+" "+
                     xdeliver.get("receiveBook"));

            if(cancel.trim().length() > 0){
              DmdeliverYYMMBean obean = DmdeliverYYMMRecord.getDmdeliverYYMMBean(xdeliver.getRecord(deliRec));
              xdeliver.set("cancelPolicy",cancel);
              DmdeliverYYMMBean nbean = DmdeliverYYMMRecord.getDmdeliverYYMMBean(xdeliver.getRecord(deliRec));
              unw.updateDmdeliverYYMM(user,yymm,obean,nbean);
            }

            // Unlike searchMessenger, there is no msgFlag test here. A record already marked by
            // saveMessenger is still listed when it is looked up by policy.
            if(M.itis(xdeliver.get("receiveBook"),'0') && xdeliver.get("type").compareTo(sendType) == 0
                    && xdeliver.get("sendBy").compareTo("1") == 0)
            {

              String mobile = getPhone(yymm,xdeliver.get("applicationNo"),"M");
              String office = getPhone(yymm,xdeliver.get("applicationNo"),"O");
              String home = getPhone(yymm,xdeliver.get("applicationNo"),"H");
              String time = getDetailMess(yymm,xdeliver.get("applicationNo"));
              vData.add(new String[]{dmapp.get("policyNo"),dmapp.get("firstName"),dmapp.get("lastName"),
                                        mobile,office,home,time,xdeliver.get("applicationNo"),xdeliver.get("type"),
                                        xdeliver.get("seqNo"),yymm});
            }
          }
        }

        System.out.println("vData size : "+vData.size());
      }
    }
    return vData;
  }

  /**
   * o[0] is the document number, o[1] the vector of rows and o[2] the send date. If a postdoc with
   * the same print date, type and sequence already exists, the method throws before writing
   * anything.
   */
  boolean savePrintPost(Object[] o) throws Exception
  {
    System.out.println("savePrintPost");
    String postDoc = (String)o[0];
    System.out.println("postDoc : "+postDoc);
    Vector vData = (Vector)o[1];
    String sendDate = (String)o[2];
    System.out.println("sendDate : "+sendDate);
    CunderwriteCenter unw = new CunderwriteCenter();
    // Splits postDoc into eight characters of print date, one character of policy type and the
    // rest as the sequence. For example, "20240315I001" gives "20240315", "I" and "001".
    Record postdoc = unw.getDmpostdocRecordByPrintDate(user,
                              postDoc.substring(0,8),postDoc.substring(8,9),postDoc.substring(9));
    if(postdoc != null)
      throw new Exception(M.stou("รหัส postdocument "+postDoc +" ซ้ำ"));

    postdoc = DmpostdocRecord.getRecord(DmpostdocBean.newInstance());
    postdoc.set("printDate",postDoc.substring(0,8));
    postdoc.set("policyType",postDoc.substring(8,9));
    postdoc.set("seq",postDoc.substring(9));
    DmpostdocBean bean = DmpostdocRecord.getDmpostdocBean(postdoc);
    unw.insertDmpostdoc(user,bean);

    // In each row, data[0] is the deliver key: six characters, then one, then the rest. data[1] is
    // its yymm. A row with no matching record throws after the postdoc insert and any earlier
    // updates have already been issued.
    for(int i=0; i<vData.size(); i++)
    {
      String[] data = (String[])vData.get(i);
      String yymm = data[1];
      System.out.println("yymm : "+yymm);
      Record deliver = unw.getDmdeliverYYMMRecordByApplicationNo(user,yymm,
                  data[0].substring(0,6),data[0].substring(6,7),data[0].substring(7));
      if(deliver == null)
        throw new Exception(M.stou("not eq "+data[0]));
      DmdeliverYYMMBean obean = DmdeliverYYMMRecord.getDmdeliverYYMMBean(deliver);
      deliver.set("posDocument",postDoc);
      deliver.set("sendDate",sendDate);
      DmdeliverYYMMBean nbean = DmdeliverYYMMRecord.getDmdeliverYYMMBean(deliver);
      unw.updateDmdeliverYYMM(user,yymm,obean,nbean);
    }

    return true;
  }

  /**
   * Starts from today's date, the type and "001". The postdoc found with "999" as the sequence key
   * is used only when it has today's printDate and the same policyType. In that case its seq plus
   * one, set to three characters, replaces the trailing "001". For example, sysDate 20240315 and
   * type "I" give "20240315I001", and substring(0,9) keeps "20240315I".
   */
  String getDocument(String policyType)throws Exception
  {
    System.out.println("getDoc "+policyType);
    CunderwriteCenter unw = new CunderwriteCenter();
    String doc = sysDate + policyType+"001";
    Record postdoc = unw.lessDmpostdocRecordByPrintDate(user,sysDate,
                                policyType,"999");
    if(postdoc != null && postdoc.get("printDate").compareTo(sysDate) == 0
        && postdoc.get("policyType").compareTo(policyType) == 0 )
      doc  =  doc.substring(0,9) + M.setlen(M.addnum(postdoc.get("seq"),"1"),3);

    return doc;
  }

  /**
   * Looks up one policy instead of scanning a date range. The yymm is the first four characters of
   * the master's referenceNo. Conditions that make searchPost skip a row throw an exception here
   * instead, so the caller receives a message.
   */
  Vector searchPostByPolicyNo(String[] para) throws Exception
  {
    System.out.println("searchPostByPolicyNo");
    Vector vData = new Vector();
    String policyNo = para[0];
    System.out.println("policyNo : "+policyNo);
    String sendType = para[1];
    System.out.println("sendType : "+sendType);
    String sendBy = "0";
    CunderwriteCenter unw = new CunderwriteCenter();
    DmmasterBean msbean = unw.getDmmasterByPolicyNo(user,policyNo);
    Record dmmaster = (msbean != null?DmmasterRecord.getRecord(msbean): null);
    if(dmmaster != null){
      String yymm = dmmaster.get("referenceNo").substring(0,4);

      if(!DBFactory.isExist("dmapplication"+yymm,"@cunderwrite"))
        throw new Exception(M.stou("ไม่พบข้อมูล"));

      DmapplicationYYMMBean appbean = unw.getDmapplicationYYMMByPolicyNo(user,yymm,policyNo);
      Record dmapp = (appbean != null?DmapplicationYYMMRecord.getRecord(appbean): null);

      if(dmapp != null ){

        if(dmapp.get("status").charAt(0) == 'N')
          throw new Exception(M.stou("สถานนะใบคำขอไม่ผ่าน"));

        // Only post deliveries (deliverType "2") are accepted, which matches the "0" sendBy passed
        // to haveDeliver below.
        if(dmapp.get("deliverType").compareTo("2") != 0)
          throw new Exception(M.stou("ประเภทการจัดส่งไม่ถูก"));

        String cancel = "";
        if(dmmaster.get("payStatus").compareTo("#") == 0){
          cancel = M.stou("ยกเลิก Free Look");
        }

        if(!haveDeliver(yymm,dmapp.get("applicationNo"),sendType,"0",dmapp.get("deliverType"))){
          System.out.println("insert deliver");
          insertDeliver(yymm,dmapp.get("applicationNo"),cancel,dmapp.get("deliverType"),sendType);
        }

        // Looks up a deliver record using "9" as the sequence key. It is used only if its
        // applicationNo and type match, because the record returned is not checked to belong to
        // this application.
        Record deliver = unw.lessDmdeliverYYMMRecordByApplicationNo(user,yymm,
                          dmapp.get("applicationNo"),sendType,"9");
        boolean b = (deliver !=null);
        if(b && deliver.get("applicationNo").compareTo(dmapp.get("applicationNo")) == 0
              && deliver.get("type").compareTo(sendType) == 0){
          System.out.println("app : "+ deliver.get("applicationNo")+" type : "+deliver.get("type")
                     + " seq : "+deliver.get("seqNo") + " sendBy : "+deliver.get("sendBy"));

          if(cancel.trim().length() > 0){
            DmdeliverYYMMBean obean = DmdeliverYYMMRecord.getDmdeliverYYMMBean(deliver);
            deliver.set("cancelPolicy",cancel);
            DmdeliverYYMMBean nbean = DmdeliverYYMMRecord.getDmdeliverYYMMBean(deliver);
            unw.updateDmdeliverYYMM(user,yymm,obean,nbean);
          }

          if(!M.itis(deliver.get("successDate"),'0')){
            System.out.println("con successDate");
            throw new Exception(M.stou("รับเล่มแล้ว"));
          }

          // When the record has been sent and a receive date exists, a new deliver record is
          // inserted. The checks below still test the record already loaded.
          if(!M.itis(deliver.get("sendDate"),'0')){
            if(M.itis(deliver.get("receiveDate"),'0')){
              System.out.println("con sendDate : "+deliver.get("sendDate"));
              throw new Exception(M.stou("ส่งเล่มแล้ว"));
            }
            else
              insertDeliver(yymm,dmapp.get("applicationNo"),cancel,dmapp.get("deliverType"),sendType);
          }

          if(deliver.get("type").compareTo(sendType) == 0 && deliver.get("sendBy").compareTo(sendBy) == 0){

            if(!M.itis(deliver.get("posDocument"),'0')){
              System.out.println("con posDoc");
              throw new Exception(M.stou("มีเลขที่นำส่งแล้ว"));
            }

            System.out.println("---------------------------------------------"+yymm);
            System.out.println("---------------------------------------------"+dmapp.get("sysDate"));
            String type = "";
            // The address type is "5" when applicationDate compares at or above the fixed string
            // and "1" otherwise, so older applications read a different address record.
            if(M.cmps(dmapp.get("applicationDate"),"25550723") >= 0)
              type = "5";
            else
              type = "1";
            DmaddressYYMMBean addbean = unw.getDmaddressYYMMByAddressType(user,yymm,
                                                      dmapp.get("applicationNo"),type);
            Record dmadd = (addbean != null ? DmaddressYYMMRecord.getRecord(addbean): null);
            System.out.println("Type : "+type+" eq "+(dmadd != null));
            if(dmadd != null){
              System.out.println("==========EQUAL==========");
              String[] sAddress = new String[3];
              // The first two formatted lines are always copied. The third is filled only when
              // three lines come back and is blank otherwise.
              String[] a = AddressFnc.format2MultiLineAddress(true,dmadd.get("address"),
                              dmadd.get("tumbon"),dmadd.get("zipCode"));

              System.out.println("ADDLENGTH "+sAddress.length);
              sAddress[0] = a[0];
              sAddress[1] = a[1];
              if(a.length == 3){
                sAddress[2] = a[2];
              }else{
                sAddress[2] = "";
              }
              // Each row is policyNo, firstName, lastName, three address lines, zipCode, comment,
              // applicationNo, type, seqNo and yymm. searchPost builds the same twelve fields.
              vData.add(new String[]{dmapp.get("policyNo"),dmapp.get("firstName"),dmapp.get("lastName"),
                                        sAddress[0],sAddress[1],sAddress[2],dmadd.get("zipCode"),
                                        deliver.get("comment"),deliver.get("applicationNo"),deliver.get("type"),deliver.get("seqNo"),yymm});
            }

          }
        }
      }
    }else{
      throw new Exception(M.stou("ไม่พบเลขที่กรมธรรม์"));
    }
    return vData;
  }

  /**
   * The array order is sendType, policyType, startDate, endDate. The method scans five month
   * tables, from three months before startDate's month to one month after it, and only those whose
   * dmapplication table exists.
   */
  Vector searchPost(String[] para) throws Exception
  {
    System.out.println("searchPost");
    String startDate = para[2];
    String endDate = para[3];
    String policyType = para[1];
    String sendBy = "0";
    String sendType = para[0];
    Vector vData = new Vector();
    System.out.println("sendType : "+sendType+" policyType : "+policyType+" startDate : "+startDate+" endDate "+endDate);

    String effectiveDate = "00000000";
    CunderwriteCenter unw = new CunderwriteCenter();
    SelectDmapplicationYYMMCunderwrite selDmapp = new SelectDmapplicationYYMMCunderwrite();
    for(int i=-3;i<=1;i++)
    {
      String yymm = DateInfo.nextMonth(startDate,i).substring(2,6);
      System.out.println("yymm  : "+yymm);
      if(DBFactory.isExist("dmapplication"+yymm,"@cunderwrite"))
      {
        XTempList xdmapp = selDmapp.selectAllByPolicyNo(yymm);
        for(boolean st = xdmapp.first(); st; st = xdmapp.next())
        {
          System.out.println("policyNo : "+xdmapp.get("policyNo"));
          if(xdmapp.get("status").charAt(0) == 'N')
          {
            System.out.println("con status "+xdmapp.get("status"));
            continue;
          }
          DmmasterBean msbean = unw.getDmmasterByPolicyNo(user,xdmapp.get("policyNo"));
          Record dmmaster = (msbean != null ? DmmasterRecord.getRecord(msbean):null);
          if(dmmaster == null)
          {
            System.out.println("con not eq dmmaster");
            continue;
          }
          if(policyType.charAt(0) == 'I')
            effectiveDate = xdmapp.get("policyDate");
          else
            effectiveDate = xdmapp.get("effectiveDate");
          if(M.cmps(effectiveDate,startDate) >= 0 && M.cmps(effectiveDate,endDate) <= 0 )
          {
            if((policyType.charAt(0) == 'I' && DMUtility.dmIndPlan(xdmapp.get("planCode"))) ||
              (policyType.charAt(0) == 'O' && DMUtility.dmTaxPlan(xdmapp.get("planCode"))) ||
              (policyType.charAt(0) == 'P' && DMUtility.dmPAPlan(xdmapp.get("planCode"))))
            {
              System.out.println("policyType");
              
              String cancel = "";
              if(dmmaster.get("payStatus").compareTo("#") == 0)
              {
                cancel = M.stou("ยกเลิก Free Look");
              }
              
              System.out.println("app : "+xdmapp.get("applicationNo") + " sendType : "+sendType);
              // Passing "0" as sendBy checks the post channel, and a missing deliver record is
              // created before the lookup below reads it back.
              if(!haveDeliver(yymm,xdmapp.get("applicationNo"),sendType,"0",xdmapp.get("deliverType")))
              {
                System.out.println("not have");
                insertDeliver(yymm,xdmapp.get("applicationNo"),cancel,xdmapp.get("deliverType"),sendType);
              }
              Record deliver = unw.lessDmdeliverYYMMRecordByApplicationNo(user,yymm,
                                xdmapp.get("applicationNo"),sendType,"9");
              boolean b = (deliver !=null);
              if(b && deliver.get("applicationNo").compareTo(xdmapp.get("applicationNo")) == 0
                && deliver.get("type").compareTo(sendType) == 0)
              {
               System.out.println("app : "+ deliver.get("applicationNo")+" type : "+deliver.get("type")
                       + " seq : "+deliver.get("seqNo"));

                if(cancel.trim().length() > 0)
                {
                  DmdeliverYYMMBean obean = DmdeliverYYMMRecord.getDmdeliverYYMMBean(deliver);
                  deliver.set("cancelPolicy",cancel);
                  DmdeliverYYMMBean nbean = DmdeliverYYMMRecord.getDmdeliverYYMMBean(deliver);
                  unw.updateDmdeliverYYMM(user,yymm,obean,nbean);
                }

                // A record with a success date is finished, so the application is skipped without
                // a row.
                if(!M.itis(deliver.get("successDate"),'0'))
                {
                  System.out.println("con successDate");
                  continue;
                }
                // A record that was sent but has no receive date is still out and is skipped. Once
                // a receive date exists, a new deliver record is inserted for another send.
                if(!M.itis(deliver.get("sendDate"),'0'))
                {
                  if(M.itis(deliver.get("receiveDate"),'0'))
                  {
                    System.out.println("con sendDate : "+deliver.get("sendDate"));
                    continue;
                  }
                  else
                    insertDeliver(yymm,xdmapp.get("applicationNo"),cancel,xdmapp.get("deliverType"),sendType);
                }

                if(deliver.get("type").compareTo(sendType) == 0 && deliver.get("sendBy").compareTo(sendBy) == 0) {

                  // A record that already has a post document number and no receive date has
                  // already been printed, so it is left off the list.
                  if(!M.itis(deliver.get("posDocument"),'0') && M.itis(deliver.get("receiveDate"),'0')){
                    System.out.println("con doc : "+deliver.get("posDocument"));
                    continue;
                  }

                  System.out.println("+++++++++++++++++++++++++++++++++++++++++++++"+yymm);
                  System.out.println("+++++++++++++++++++++++++++++++++++++++++++++"+xdmapp.get("sysDate"));
                  String type = "";
                  if(M.cmps(xdmapp.get("applicationDate"),"25550723") >= 0)
                    type = "5";
                  else
                    type = "1";
                  System.out.println("type : "+type);
                  System.out.println("key : "+xdmapp.get("applicationNo")+type);
                  DmaddressYYMMBean addbean = unw.getDmaddressYYMMByAddressType(user,yymm,
                                                            xdmapp.get("applicationNo"),type);
                  Record dmadd = (addbean != null ? DmaddressYYMMRecord.getRecord(addbean): null);
                  if(dmadd != null){
                    System.out.println("==========EQUAL==========");
                    String[] sAddress = new String[3];
                    String[] a = AddressFnc.format2MultiLineAddress(true,dmadd.get("address"),
                                    dmadd.get("tumbon"),dmadd.get("zipCode"));
                    System.out.println("ADDLENGTH "+sAddress.length);
                    sAddress[0] = a[0];
                    sAddress[1] = a[1];
                    if(a.length == 3){
                      sAddress[2] = a[2];
                    }else{
                      sAddress[2] = "";
                    }
                    vData.add(new String[]{xdmapp.get("policyNo"),xdmapp.get("firstName"),xdmapp.get("lastName"),
                                              sAddress[0],sAddress[1],sAddress[2],dmadd.get("zipCode"),
                                              deliver.get("comment"),deliver.get("applicationNo"),deliver.get("type"),deliver.get("seqNo"),yymm});
                  }
                }
              }
            }
          }
          else
            System.out.println("con eff");
        }
      }
    }
    System.out.println("vData size : "+vData.size());
    return vData;
  }

  /**
   * Maps deliverType "1" to sendBy "1" and "2" to "0", and any other value to an empty string. It
   * returns false when no record of sendType exists, and callers then insert one. A record of the
   * wrong channel that is unsent and can be found again in the list by its key is switched to the
   * mapped sendBy, and the method returns true.
   */
  boolean haveDeliver(String yymm, String applicationNo, String sendType, String sendBy,String deliverType) throws Exception
  {
    String sendDmapp = "";
    if(deliverType.compareTo("1") == 0)  //gen to messenger
      sendDmapp = "1";
    else if(deliverType.compareTo("2") == 0) //gen to post
      sendDmapp = "0";

    System.out.println("haveDeliver type : "+sendType+" sendBy : "+sendBy);
    Vector vRec = new Vector();
    CunderwriteCenter unw = new CunderwriteCenter();
    SelectDmdeliverYYMMCunderwrite selDeli = new SelectDmdeliverYYMMCunderwrite();
    Record deliRec = DmdeliverYYMMRecord.getRecord(DmdeliverYYMMBean.newInstance());
    XTempList xdeliver = selDeli.selectByApplicationNo(yymm,applicationNo);
    for(boolean st = xdeliver.first(); st; st = xdeliver.next())
    {
      System.out.println(xdeliver.get("applicationNo")+" "+xdeliver.get("type")+" "+
             xdeliver.get("sendBy"));
      if(xdeliver.get("type").equals(sendType))
        vRec.add(xdeliver.getRecord(DmdeliverYYMMRecord.getRecord(DmdeliverYYMMBean.newInstance())));
    }

    System.out.println("vRec size : "+vRec.size());
    // An empty list means no deliver record of this type exists yet. Returning false here is what
    // makes every caller insert the first one.
    if(vRec.size() == 0)
      return false;

    else if(vRec.size() > 0){
      Record d;
      int j;
      
      for(int i=0; i<vRec.size() ; i++){
        d = (Record)vRec.get(i);
        System.out.println(d.get("applicationNo")+" "+d.get("type")+" "+d.get("sendBy"));
        // For example, with deliverType "2" (so sendBy "0"), if the type's only record is sendBy
        // "1" and already sent, no record carries "0". The method then returns false and a post
        // record gets inserted.
        if(d.get("sendBy").compareTo(sendDmapp) != 0){
          if(M.itis(d.get("sendDate"),'0') &&
            xdeliver.equal(d.get("applicationNo")+d.get("type")+d.get("seqNo"))){

            DmdeliverYYMMBean obean = DmdeliverYYMMRecord.getDmdeliverYYMMBean(xdeliver.getRecord(deliRec));
            xdeliver.set("sendBy",sendDmapp);
            DmdeliverYYMMBean nbean = DmdeliverYYMMRecord.getDmdeliverYYMMBean(xdeliver.getRecord(deliRec));
            unw.updateDmdeliverYYMM(user,yymm,obean,nbean);
            return true;
          }
          else{
            boolean a = false;
            // Checks whether any record of the type already carries the mapped channel. Only when
            // none does is false returned.
            for(j=0; j<vRec.size() ; j++){
              Record rd = (Record)vRec.get(j);
              if(rd.get("sendBy").compareTo(sendDmapp) == 0)
                a = true;
            }
            if(!a)
              return false;
          }
        }
      }
      
      // The loop finished without switching a record or finding the channel missing, so a suitable
      // record is taken to exist.
      return true;
    }
    return false;
  }

  /**
   * The sendBy parameter receives a deliverType and is mapped the same way as in haveDeliver: "1"
   * to "1", "2" to "0", and any other value to an empty string.
   */
  void insertDeliver(String yymm, String applicationNo, String cancel, String sendBy, String sendType) throws Exception
  {
    if(sendBy.compareTo("1") == 0) //gen to messenger
      sendBy = "1";
    else if(sendBy.compareTo("2") == 0) //gen to post
      sendBy = "0";
    else
      sendBy = "";

    String seq = "1";
    CunderwriteCenter unw = new CunderwriteCenter();
    // A record found with "9" as the sequence key gives the next seqNo only when it belongs to
    // this application and type. Otherwise the sequence starts at "1".
    Record deliver = unw.lessDmdeliverYYMMRecordByApplicationNo(user,yymm,applicationNo,sendType,"9");
    if(deliver != null && deliver.get("applicationNo").equals(applicationNo)
       && sendType.equals(deliver.get("type")))
       seq = M.addnum(deliver.get("seqNo"),"1");

    // no earlier record to reuse as a template: start from an empty one
    if(deliver == null)
      deliver = DmdeliverYYMMRecord.getRecord(DmdeliverYYMMBean.newInstance());

    deliver.set('0');
    deliver.set("applicationNo",applicationNo);
    deliver.set("type",sendType);
    deliver.set("seqNo",seq);
    deliver.set("sendBy",sendBy);
    deliver.set("rdNo","");
    deliver.set("gift","");
    deliver.set("numberError","");
    deliver.set("cancelPolicy",cancel);
    deliver.set("comment","");
    // Twelve zeros are the same width as a document number from getDocument (eight date
    // characters, one type character and three sequence digits). The search methods read this
    // value as no document assigned.
    deliver.set("posDocument","000000000000");
    deliver.set("msgFlag","");
    DmdeliverYYMMBean bean = DmdeliverYYMMRecord.getDmdeliverYYMMBean(deliver);
    unw.insertDmdeliverYYMM(user,yymm,bean);
  }

}
