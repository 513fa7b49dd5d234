/*
 * Numbers document batches and saves the per-policy delivery rows (dmrenewpost) filed under them.
 * result takes the operation from the first character of obj[0] and hands obj[1] to it. A batch
 * number is an 8-character print date, a 2-character type and a sequence. getPostDoc proposes the
 * next number, and the two save methods register it in dmdocrun, then insert or update one
 * dmrenewpost row per serialized record. searchData returns stored rows as byte arrays, the same
 * form the save methods read back with putBytes.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmdocrunBean;
import layout.bean.cunderwrite.DmdocrunRecord;
import layout.bean.cunderwrite.DmrenewpostBean;
import layout.bean.cunderwrite.DmrenewpostRecord;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmrenewpostCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.support.TextUtility;

public class ProcessDeliverRenew extends MrteUsr
{
  /**
   * Taken once when the object is built, so getPostDoc numbers against the date of construction,
   * not the date of each call.
   */
  String sysDate = DateInfo.sysDate();
  String userID = "";
  UserInfo user;
  public boolean paramOK(Object param)
  {
    // result reads obj[0] to obj[2], so the check for a three-element array guards those casts.
    return CheckParam.checkObjectArray(param,3);
  }
  public Object result(Object ob) throws Exception
  {
    System.out.println("ProcessDeliverRenew "+M.systime());
    Object[] obj = (Object[]) ob;
    String op = (String)obj[0];
    userID = (String)obj[2];
    Object res = new Object();
    // The field user hides the one MrteUsr fills with the host's user; it takes that user, and
    // every data call in this class passes it on.
    user = super.user;
    // Only the first character of op selects the branch, so "0x" acts like "0"; any other
    // character returns the bare Object created above.
    switch (op.charAt(0))
    {
      case '0' : res = getPostDoc((String)obj[1]);break;
      case '1' : res = savePostDoc((Vector)obj[1]);break;
      case '2' : res = searchData((String[])obj[1]);break;
      case '3' : res = savePostDocByPolicyNo((Vector)obj[1]);break;
      default: break;
    }
    return res;
  }
  Vector searchData(String[] data)throws Exception
  {
    Vector vReturn = new Vector();
    String policyNo = data[0];
    // payPeriod goes through fillString to length 6 here and in both save loops, so search and
    // save build the key the same way.
    String payPeriod = TextUtility.fillString(data[1],6,false);
    String type = data[2];
    System.out.println("searchData : "+policyNo+"-"+payPeriod+"-"+type);
    SelectDmrenewpostCunderwrite sel = new SelectDmrenewpostCunderwrite();
    XTempList xdeliver = sel.selectByPolicyNo(policyNo,payPeriod,type);
    boolean st = xdeliver.first();
    while(st)
    {
      System.out.println("Send vData ---: "+policyNo+"-"+payPeriod+"-"+type);
      Record rec = xdeliver.getRecord(DmrenewpostRecord.getRecord(DmrenewpostBean.newInstance()));
      // Each row goes back as the raw bytes of a DmrenewpostRecord, which can be reloaded with
      // putBytes as the save methods do.
      vReturn.add(rec.getBytes());
      st = xdeliver.next();
    }
    return vReturn;
  }
  /** update Dmrenewpost ByPolicyNo
   */
  public String savePostDocByPolicyNo(Vector vData)throws Exception
  {
    System.out.println("savePostDoc : "+vData.size());
    CunderwriteCenter unw = new CunderwriteCenter();
    Record rd = DmrenewpostRecord.getRecord(DmrenewpostBean.newInstance());
    // The batch number is read from the first record only; an empty vector fails here, and a
    // postDoc shorter than 10 characters fails at the substring calls below.
    rd.putBytes((byte[])vData.get(0));
    String postDoc = rd.get("postDoc");
    System.out.println("postDoc : "+postDoc);
    // postDoc splits into print date (characters 0-7), type (8-9) and sequence (from 10); an
    // 8-character date D followed by "02" and "007" gives printDate D, type "02" and seq "007".
    Record postdoc = unw.getDmdocrunRecordByPrintDate(user,postDoc.substring(0,8),postDoc.substring(8,10),postDoc.substring(10));
    // Unlike savePostDoc, an existing batch is reused here, so rows can be added to a batch saved
    // earlier.
    if(postdoc == null)
    {
      postdoc = DmdocrunRecord.getRecord(DmdocrunBean.newInstance());
      postdoc.set("printDate",postDoc.substring(0,8));
      postdoc.set("type",postDoc.substring(8,10));
      postdoc.set("seq",postDoc.substring(10));
      DmdocrunBean bean = DmdocrunRecord.getDmdocrunBean(postdoc);
      unw.insertDmdocrun(user,bean);
      System.out.println("insertPostDoc");
    }
    for(int i=0;i<vData.size();i++)
    {
      // The same record is refilled from each row's bytes, so every field read below comes from
      // row i.
      rd.putBytes((byte[])vData.get(i));
      String payPeriod = TextUtility.fillString(rd.get("payPeriod"),6,false);
      System.out.println(" equal = "+rd.get("policyNo")+payPeriod+rd.get("type")+rd.get("seqNo"));
      boolean chk=true;
      try{
        // Each row is its own try block: a failed row is printed and its exception is passed on,
        // so a partial save does not return "".
        Record deliver = unw.getDmrenewpostRecordByPolicyNo(user,rd.get("policyNo"),payPeriod,rd.get("type"),rd.get("seqNo"));
        // An existing row keeps its stored fields except sendDate; the beans taken before and
        // after that one change are both passed to updateDmrenewpost.
        if(deliver != null)
        {
          DmrenewpostBean obean = DmrenewpostRecord.getDmrenewpostBean(deliver);
          deliver.set("sendDate",rd.get("sendDate"));
          DmrenewpostBean nbean = DmrenewpostRecord.getDmrenewpostBean(deliver);
          unw.updateDmrenewpost(user,obean,nbean);
        }
        else
        {
          // A row not yet on file is inserted with every field as it was sent.
          DmrenewpostBean bean = DmrenewpostRecord.getDmrenewpostBean(rd);
          unw.insertDmrenewpost(user,bean);
        }
        chk = true;
      }catch(Exception e){chk=false;e.printStackTrace();throw e;}
      System.out.println(" insert = "+chk);
    }
    return "";
  }
  public String savePostDoc(Vector vData)throws Exception
  {
    System.out.println("savePostDoc : "+vData.size());
    CunderwriteCenter unw = new CunderwriteCenter();
    Record rd = DmrenewpostRecord.getRecord(DmrenewpostBean.newInstance());
    rd.putBytes((byte[])vData.get(0));
    String postDoc = rd.get("postDoc");
    System.out.println("postDoc : "+postDoc);
    Record postdoc = unw.getDmdocrunRecordByPrintDate(user,postDoc.substring(0,8),postDoc.substring(8,10),postDoc.substring(10));
    // Here a batch number already on file is an error, thrown before any row is written, so a
    // number can be saved only once through this path.
    if(postdoc != null)
      throw new Exception(M.stou("postdocument \u0e0b\u0e33\u0e49"));
    else
    {
      postdoc = DmdocrunRecord.getRecord(DmdocrunBean.newInstance());
      postdoc.set("printDate",postDoc.substring(0,8));
      postdoc.set("type",postDoc.substring(8,10));
      postdoc.set("seq",postDoc.substring(10));
      DmdocrunBean dmbean = DmdocrunRecord.getDmdocrunBean(postdoc);
      unw.insertDmdocrun(user,dmbean);
      System.out.println("insertPostDoc");
    }
    for(int i=0;i<vData.size();i++)
    {
      rd.putBytes((byte[])vData.get(i));
      String payPeriod = TextUtility.fillString(rd.get("payPeriod"),6,false);
      System.out.println(" equal = "+rd.get("policyNo")+payPeriod+rd.get("type")+rd.get("seqNo"));
      boolean chk=true;
      try{
        Record deliver = unw.getDmrenewpostRecordByPolicyNo(user,rd.get("policyNo"),payPeriod,rd.get("type"),rd.get("seqNo"));
        if(deliver != null)
        {
          DmrenewpostBean obean = DmrenewpostRecord.getDmrenewpostBean(deliver);
          deliver.set("sendDate",rd.get("sendDate"));
          DmrenewpostBean nbean = DmrenewpostRecord.getDmrenewpostBean(deliver);
          unw.updateDmrenewpost(user,obean,nbean);
        }
        else
        {
          DmrenewpostBean bean = DmrenewpostRecord.getDmrenewpostBean(rd);
          unw.insertDmrenewpost(user,bean);
        }
        chk = true;
      }catch(Exception e){chk=false;e.printStackTrace();throw e;}
      System.out.println(" insert = "+chk);
    }
    return "";
  }
  public String getPostDoc(String type)throws Exception
  {
    System.out.println("getPostDoc "+type);
    CunderwriteCenter unw = new CunderwriteCenter();
    // Default when no earlier batch exists for this date and type: sequence 001.
    String doc = sysDate+type+"001";
    // The lookup is bounded by the top sequence 999; date and type are compared below because the
    // row found may belong to another day or type.
    Record postdoc = unw.lessDmdocrunRecordByPrintDate(user,sysDate,type,"999");
    if(postdoc != null)
    {
      // On a match the stored seq is raised by M.addnum and set to 3 characters by M.setlen, so a
      // last seq of "004" gives D + type + "005"; only the first 10 characters of doc are kept,
      // which assumes a 2-character type.
      if(postdoc.get("printDate").compareTo(sysDate)==0 && postdoc.get("type").compareTo(type)==0)
        doc = doc.substring(0,10)+M.setlen(M.addnum(postdoc.get("seq"),"1"),3);
    }
    else System.out.println("doc : "+doc);
    return doc;
  }
}
