/*
 * Builds a report of returned delivery letters in a temporary keyed file, then records the report
 * status. makeReport reads the arguments, defines the temp layout and opens the shared files. It
 * then hands off to one of three collectors, chosen by the type argument. Each collector walks
 * dmreturndeliver and joins the per-period dmdeliver, dmapplication and dmaddress files, the
 * master record, the phone list, the last sending and a history flag, inserting one temp row per
 * matched letter. The fields tmp, reLetter, saleName and dmmst are set only in makeReport, so the
 * collectors work only after it has run.
 */
package rte.bl.underwrite.directmarketing;

import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.cfile.CFile;
import utility.underwrite.DMUtility;

public class RteDeliverResultReport implements UnwRpt
{
  /**
   * Collects the report rows; makeReport builds it anew on each call, and every collector writes
   * into it.
   */
  TempMasicFile tmp;
  /**
   * Handle on dmreturndeliver; each collector picks its own index with start before searching, so
   * they do not depend on each other's position.
   */
  Mrecord reLetter;
  Mrecord saleName;
  Mrecord dmmst;

  /**
   * Expects at least four arguments: status target, output file name, type selector and search
   * key; fewer throws ArrayIndexOutOfBoundsException.
   */
  public void makeReport(String [] args) throws Exception
  {
    System.out.println("------------------ RteDeliverResultReport -------------------");

    String appserv = args[0];
    String filename = args[1];
    String type = args[2];
    String keyFind = args[3];

    // field and len are parallel arrays with 27 entries each; the width at position i belongs to
    // the name at position i, so adding a column means inserting both at the same position.
    String [] field =
    {
      "appNo",
      "type",
      "policyNo",
      "planCode",
      "effectiveDate",
      "policyStatus",
      "firstName",
      "lastName",
      "address",
      "tumbon",
      "zipCode",
      "phoneNo",
      "causeReturn",
      "other",
      "seqNo",
      "receiveDate",
      "rdNoReturn",
      "channelCode",
      "licenseNo",
      "saleName",
      "lastSendDate",
      "rdNoLastSend",
      "resultLastSend",
      "transBy",
      "transRemark",
      "cancelPolicy",
      "history",
    };

    int [] len =
    {
      6,
      1,
      8,
      4,
      8,
      1,
      30,
      30,
      128,
      5,
      5,
      100,
      2,
      100,
      1,
      8,
      13,
      3,
      10,
      60,
      8,
      60,
      30,
      1,
      100,
      30,
      1,
    };
    tmp = new TempMasicFile("dmapp",field,len);
    // Two keys are declared: type, policyNo, planCode, seqNo, and channelCode, type.
    tmp.keyField(true,true,new String[]{"type","policyNo","planCode","seqNo"});
    tmp.keyField(true,true,new String[]{"channelCode","type"});
    tmp.buildTemp();

    System.out.println("type="+type);

    reLetter = CFile.opens("dmreturndeliver@cunderwrite");
    saleName = CFile.opens("dmsalename@cunderwrite");
    dmmst = CFile.opens("dmmaster@cunderwrite");

    // "1" matches receiveDate exactly and "2" looks up one policy; any other value, including an
    // unexpected one, is treated as a receiveDate prefix.
    if(type.equals("1"))
    {
      receiveDateType(keyFind);
    }
    else if(type.equals("2"))
    {
      policyNoType(keyFind);
    }
    else
    {
      yyyymmType(keyFind);
    }//if(type.equals("1"))
    // No collector inserted a row, so status 2 is recorded and nothing is copied to the output.
    if(tmp.fileSize() == 0)
    {
      RteRpt.insertReportStatus(appserv,filename,2);
      return;
    }
    // Rows are copied to the output file before status 1 is recorded.
    RteRpt.recToTemp(tmp,filename);
    RteRpt.insertReportStatus(appserv,filename,1);
  }// end makeReport

  /**
   * Collects every returned letter whose receiveDate starts with the given prefix.
   */
  public void yyyymmType(String yyyymm) throws Exception
  {
    System.out.println("==================== yyyymmType ===>> "+yyyymm);
    // The loop relies on index 1 giving letters in receiveDate order: equalGreat positions at the
    // first key not below the prefix, and the loop stops at the first letter whose receiveDate no
    // longer starts with it.
    reLetter.start(1);
    for(boolean r = reLetter.equalGreat(yyyymm); r&&reLetter.get("receiveDate").startsWith(yyyymm); r = reLetter.next())
    {
      // The letter's yymm chooses which per-period files to open; a period with no dmdeliver file
      // drops the letter silently.
      String yymm = reLetter.get("yymm");
      if(!CFile.isFileExist("dmdeliver"+yymm+"@cunderwrite"))
      {
        continue;
      }
      Mrecord deliver = CFile.opens("dmdeliver"+yymm+"@cunderwrite");
      Mrecord dmapp = CFile.opens("dmapplication"+yymm+"@cunderwrite");
      Mrecord adr = CFile.opens("dmaddress"+yymm+"@cunderwrite");
      deliver.start(0);
      dmapp.start(0);
      // The delivery key is applicationNo, type and seqNo concatenated; a letter without that
      // exact delivery gives no row.
      if(!deliver.equal(reLetter.get("applicationNo")+reLetter.get("type")+reLetter.get("seqNo")))
      {
        continue;
      }
      else {System.out.println("==>>  open dmdeliver "+yymm);}

      // A delivery whose application is absent from dmapplication is skipped too, so every row has
      // both records.
      if(!dmapp.equal(deliver.get("applicationNo")))
      {
        continue;
      }
      else {System.out.println("==>>  open dmapplication");}


      String licenseNo = "";
      // licenseNo stays empty when the application's agent is not in dmsalename.
      if(saleName.equal(dmapp.get("agent")))
      {
        licenseNo = saleName.get("licenseNo");
      }
      String rdNoReturn = "";
      // rdNo is copied only when its trimmed length is exactly 13, matching the 13-wide rdNoReturn
      // column; any other length leaves it empty.
      if(deliver.get("rdNo").trim().length()==13)
      {
        rdNoReturn = deliver.get("rdNo");
      }
      String address = "";
      String tumbon = "";
      String zipCode = "";
      // Address lookup key is applicationNo followed by "5"; with no such record the three address
      // columns stay empty.
      if(adr.equal(deliver.get("applicationNo")+"5"))
      {
        address = adr.get("address");
        tumbon = adr.get("tumbon");
        zipCode = adr.get("zipCode");
      }
      // Master record for the policy supplies contactAddressID for getPhone plus effectiveDate and
      // policyStatus1 for the row.
      Record mst = DMUtility.getMasterByPolicy(dmapp.get("policyNo"));
      String phone = getPhone(mst.get("contactAddressID"));

      System.out.println(">>>>>>> policyNo = "+dmapp.get("policyNo"));
      // Returns date, rdNo and comment of the latest delivery with a real send date for this
      // application and type.
      String [] lastSend = lastSend(yymm,deliver.get("applicationNo"),deliver.get("type"),deliver.get("seqNo"));
      String history = getHistory(dmapp.get("policyNo"));

      // Row mixes sources: identity and plan from dmapplication, dates and status from the master,
      // return cause and transfer data from the letter, delivery data from dmdeliver.
      tmp.set("appNo",          deliver.get("applicationNo"));
      tmp.set("type",           deliver.get("type"));
      tmp.set("policyNo",       dmapp.get("policyNo"));
      tmp.set("planCode",       dmapp.get("planCode"));
      tmp.set("effectiveDate",  mst.get("effectiveDate"));
      tmp.set("policyStatus",   mst.get("policyStatus1"));
      tmp.set("firstName",      dmapp.get("firstName").trim());
      tmp.set("lastName",       dmapp.get("lastName").trim());
      tmp.set("address",        address);
      tmp.set("tumbon",         tumbon);
      tmp.set("zipCode",        zipCode);
      tmp.set("phoneNo",        phone);
      tmp.set("causeReturn",    reLetter.get("causeReturn"));
      tmp.set("other",          reLetter.get("other").trim());
      tmp.set("seqNo",          deliver.get("seqNo"));
      tmp.set("rdNoReturn",     rdNoReturn.trim());
      tmp.set("receiveDate",    deliver.get("receiveDate"));
      tmp.set("channelCode",    dmapp.get("channelCode").trim());
      tmp.set("licenseNo",      licenseNo.trim());
      tmp.set("saleName",       dmapp.get("saleName").trim());
      tmp.set("lastSendDate",   lastSend[0]);
      tmp.set("rdNoLastSend",   lastSend[1].trim());
      tmp.set("resultLastSend", lastSend[2].trim());
      tmp.set("transBy",        reLetter.get("transBy"));
      tmp.set("transRemark",    reLetter.get("transRemark").trim());
      tmp.set("cancelPolicy",   deliver.get("cancelPolicy").trim());
      tmp.set("history",        history);
      tmp.insert();
    }//for(boolean r = reLetter.equalGreat(yyyymm); r&&reLetter.get("receiveDate").startsWith(yyyymm); r = reLetter.next())
  }//end yyyymmType

  /**
   * Collects all letters for one policy, found through dmmaster rather than by date.
   */
  public void policyNoType(String policyNo) throws Exception
  {
    System.out.println("==================== policyNoType ===>> "+policyNo);

    reLetter.start(0);
    dmmst.start(0);
    // Unknown policy numbers return with no rows.
    if(!dmmst.equal(policyNo))
    {
      return;
    }
    else
    {
      System.out.println("==>>  open dmmaster");
    }

    // referenceNo splits into its first four characters as the period and the rest as application
    // number; for instance "ABCD123456" gives "ABCD" and "123456". A referenceNo shorter than four
    // characters throws.
    String yymm = dmmst.get("referenceNo").substring(0,4);
    String appNo = dmmst.get("referenceNo").substring(4);

    // Index 0 is searched on yymm plus applicationNo, so the loop visits each letter of that
    // application, across types and sequence numbers, and stops once either part changes.
    for(boolean r = reLetter.equalGreat(yymm+appNo); r&&reLetter.get("yymm").equals(yymm)&&reLetter.get("applicationNo").equals(appNo); r = reLetter.next())
    {
      System.out.println("==>>  open dmreturndeliver");
      // No existence check precedes these opens, unlike the date-driven collectors.
      Mrecord deliver = CFile.opens("dmdeliver"+yymm+"@cunderwrite");
      Mrecord dmapp = CFile.opens("dmapplication"+yymm+"@cunderwrite");
      Mrecord adr = CFile.opens("dmaddress"+yymm+"@cunderwrite");
      dmapp.start(0);
      deliver.start(0);
      // Application missing from dmapplication skips the letter.
      if(!dmapp.equal(appNo))
      {
        continue;
      }
      else {System.out.println("==>>  open dmapplication");}

      // Only the delivery with exactly this application, type and sequence number is used; a
      // letter without one is skipped.
      if(!deliver.equal(appNo+reLetter.get("type")+reLetter.get("seqNo")))
      {
        continue;
      }
      else {System.out.println("==>>  open dmdeliver "+yymm);}

      // Here planCode, effectiveDate and names come from dmmaster; only policyStatus1 and
      // contactAddressID come from the master record.
      Record mst = DMUtility.getMasterByPolicy(dmmst.get("policyNo"));
      String phone = getPhone(mst.get("contactAddressID"));

      System.out.println(">>>>>>> policyNo = "+dmmst.get("policyNo"));
      String [] lastSend = lastSend(yymm,deliver.get("applicationNo"),deliver.get("type"),deliver.get("seqNo"));
      String history = getHistory(dmmst.get("policyNo"));

      String address = "";
      String tumbon = "";
      String zipCode = "";
      // Same address, sales licence and rdNo rules as in yyyymmType.
      if(adr.equal(deliver.get("applicationNo")+"5"))
      {
        address = adr.get("address");
        tumbon = adr.get("tumbon");
        zipCode = adr.get("zipCode");
      }

      String licenseNo = "";
      if(saleName.equal(dmapp.get("agent")))
      {
        licenseNo = saleName.get("licenseNo");
      }

      String rdNoReturn = "";
      if(deliver.get("rdNo").trim().length()==13)
      {
        rdNoReturn = deliver.get("rdNo");
      }


      tmp.set("appNo",          deliver.get("applicationNo"));
      tmp.set("type",           deliver.get("type"));
      tmp.set("policyNo",       dmmst.get("policyNo"));
      tmp.set("planCode",       dmmst.get("planCode"));
      tmp.set("effectiveDate",  dmmst.get("effectiveDate"));
      tmp.set("policyStatus",   mst.get("policyStatus1"));
      tmp.set("firstName",      dmmst.get("firstName").trim());
      tmp.set("lastName",       dmmst.get("lastName").trim());
      tmp.set("address",        address);
      tmp.set("tumbon",         tumbon);
      tmp.set("zipCode",        zipCode);
      tmp.set("phoneNo",        phone);
      tmp.set("causeReturn",    reLetter.get("causeReturn"));
      tmp.set("other",          reLetter.get("other").trim());
      tmp.set("seqNo",          deliver.get("seqNo"));
      tmp.set("rdNoReturn",     rdNoReturn.trim());
      tmp.set("receiveDate",    deliver.get("receiveDate"));
      tmp.set("channelCode",    dmapp.get("channelCode").trim());
      tmp.set("licenseNo",      licenseNo.trim());
      tmp.set("saleName",       dmapp.get("saleName").trim());
      tmp.set("lastSendDate",   lastSend[0]);
      tmp.set("rdNoLastSend",   lastSend[1].trim());
      tmp.set("resultLastSend", lastSend[2].trim());
      tmp.set("transBy",        reLetter.get("transBy"));
      tmp.set("transRemark",    reLetter.get("transRemark").trim());
      tmp.set("cancelPolicy",   deliver.get("cancelPolicy").trim());
      tmp.set("history",        history);
      tmp.insert();
    }//for(boolean r = reLetter.equalGreat(yymm+appNo); r&&reLetter.get("yymm").equals(yymm)&&reLetter.get("applicationNo").equals(appNo); r = reLetter.next())
  }//end policyNoType

  /**
   * Same join as yyyymmType, but receiveDate must equal the key exactly.
   */
  public void receiveDateType(String receiveDate) throws Exception
  {
    System.out.println("==================== receiveDateType ===>> "+receiveDate);
    reLetter.start(1);
    // equalGreat lands on the first letter at or after the date on index 1; the loop ends at the
    // first letter with a different receiveDate.
    for(boolean r = reLetter.equalGreat(receiveDate); r&&reLetter.get("receiveDate").equals(receiveDate); r = reLetter.next())
    {
      String yymm = reLetter.get("yymm");
      if(!CFile.isFileExist("dmdeliver"+yymm+"@cunderwrite"))
      {
        continue;
      }
      Mrecord deliver = CFile.opens("dmdeliver"+yymm+"@cunderwrite");
      Mrecord dmapp = CFile.opens("dmapplication"+yymm+"@cunderwrite");
      Mrecord adr = CFile.opens("dmaddress"+yymm+"@cunderwrite");
      deliver.start(0);
      dmapp.start(0);
      if(!deliver.equal(reLetter.get("applicationNo")+reLetter.get("type")+reLetter.get("seqNo")))
      {
        continue;
      }
      else {System.out.println("==>>  open dmdeliver "+yymm);}

      if(!dmapp.equal(deliver.get("applicationNo")))
      {
        continue;
      }
      else {System.out.println("==>>  open dmapplication");}


      String licenseNo = "";
      if(saleName.equal(dmapp.get("agent")))
      {
        licenseNo = saleName.get("licenseNo");
      }
      String rdNoReturn = "";
      if(deliver.get("rdNo").trim().length()==13)
      {
        rdNoReturn = deliver.get("rdNo");
      }
      String address = "";
      String tumbon = "";
      String zipCode = "";
      if(adr.equal(deliver.get("applicationNo")+"5"))
      {
        address = adr.get("address");
        tumbon = adr.get("tumbon");
        zipCode = adr.get("zipCode");
      }
      Record mst = DMUtility.getMasterByPolicy(dmapp.get("policyNo"));
      String phone = getPhone(mst.get("contactAddressID"));

      System.out.println(">>>>>>> policyNo = "+dmapp.get("policyNo"));
      String [] lastSend = lastSend(yymm,deliver.get("applicationNo"),deliver.get("type"),deliver.get("seqNo"));
      String history = getHistory(dmapp.get("policyNo"));

      tmp.set("appNo",          deliver.get("applicationNo"));
      tmp.set("type",           deliver.get("type"));
      tmp.set("policyNo",       dmapp.get("policyNo"));
      tmp.set("planCode",       dmapp.get("planCode"));
      tmp.set("effectiveDate",  mst.get("effectiveDate"));
      tmp.set("policyStatus",   mst.get("policyStatus1"));
      tmp.set("firstName",      dmapp.get("firstName").trim());
      tmp.set("lastName",       dmapp.get("lastName").trim());
      tmp.set("address",        address);
      tmp.set("tumbon",         tumbon);
      tmp.set("zipCode",        zipCode);
      tmp.set("phoneNo",        phone);
      tmp.set("causeReturn",    reLetter.get("causeReturn"));
      tmp.set("other",          reLetter.get("other").trim());
      tmp.set("seqNo",          deliver.get("seqNo"));
      tmp.set("rdNoReturn",     rdNoReturn.trim());
      tmp.set("receiveDate",    deliver.get("receiveDate"));
      tmp.set("channelCode",    dmapp.get("channelCode").trim());
      tmp.set("licenseNo",      licenseNo.trim());
      tmp.set("saleName",       dmapp.get("saleName").trim());
      tmp.set("lastSendDate",   lastSend[0]);
      tmp.set("rdNoLastSend",   lastSend[1].trim());
      tmp.set("resultLastSend", lastSend[2].trim());
      tmp.set("transBy",        reLetter.get("transBy"));
      tmp.set("transRemark",    reLetter.get("transRemark").trim());
      tmp.set("cancelPolicy",   deliver.get("cancelPolicy").trim());
      tmp.set("history",        history);
      tmp.insert();
    }//for(boolean r = reLetter.equalGreat(receiveDate); r&&reLetter.get("receiveDate").equals(receiveDate); r = reLetter.next())
  }//end receiveDateType

  /**
   * Defaults are "00000000", "" and "", returned unchanged when no sent delivery is found.
   */
  public String [] lastSend(String yymm,
                            String appNo,
                            String type,
                            String seqNo) throws Exception
  {
    System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>> lastSend <<<<<<<<<<<<<<<<<<<<<<<<<");

    String sendDate = "00000000";
    String comment = "";
    String rdNo = "";

    System.out.println("==>> yymm "+yymm);
    System.out.println("==>> appNo     "+appNo);
    System.out.println("==>> type      "+type);
    System.out.println("==>> seqNo     "+seqNo);

    // Period without a dmdeliver file keeps the defaults.
    boolean open = CFile.isFileExist("dmdeliver"+yymm+"@cunderwrite");
    if(open)
    {
      Mrecord lastDeliv = CFile.opens("dmdeliver"+yymm+"@cunderwrite");
      lastDeliv.start(0);

      System.out.println("-- open dmdeliver "+yymm);
      // Searching at or below applicationNo+type+"9" and stepping back with previous visits
      // sequence numbers from highest down while application and type still match. Example: seqNos
      // 1, 2, 3 where 3 has sendDate "00000000" and 2 has a date: 3 is skipped and 2's values are
      // returned.
      for(boolean l = lastDeliv.equalLess(appNo+type+"9");l&&lastDeliv.get("applicationNo").equals(appNo)&&lastDeliv.get("type").equals(type); l = lastDeliv.previous())
      {
        System.out.println(yymm+" "+lastDeliv.get("applicationNo")+" "+lastDeliv.get("type")+" "+lastDeliv.get("seqNo")+" "+lastDeliv.get("sendDate"));
        // Deliveries never sent carry "00000000" and are passed over.
        if(lastDeliv.get("sendDate").equals("00000000"))
        {
          continue;
        }
        System.out.println("-- break !!!");
        sendDate = lastDeliv.get("sendDate");
        rdNo = lastDeliv.get("rdNo");
        comment = lastDeliv.get("comment");
        // The first sent delivery met is the latest, so the search ends here.
        break;
      }//for
    }//if(open)

    System.out.println("---> sendDate  "+sendDate);
    System.out.println("---> comment   "+comment);
    System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
    return new String [] {sendDate,rdNo,comment};
  }//end lastSend

  /**
   * Joins the phoneNo of every telephone entry for the address whose phoneType does not start with
   * 'F', comma-separated. Example: types M, F, H with numbers a, b, c give "a,c". An empty
   * phoneType throws from charAt.
   */
  public String getPhone(String contactAddressID) throws Exception
  {
    Mrecord tel = CFile.opens("telephone@mstperson");
    String phone = "";
    for(boolean b = tel.equalGreat(contactAddressID); b&&tel.get("addressID").equals(contactAddressID); b = tel.next())
    {
      if(tel.get("phoneType").charAt(0)!='F')
      {
        System.out.println("no F");
        // Comma is added only after a non-blank number, so the result has no leading separator.
        if(phone.trim().length()!=0)
        {
          phone+=",";
        }
        phone+=tel.get("phoneNo");
      }
    }//for(boolean b = tel.equalGreat(contactAddressID); b&&tel.get("addressID").equals(contactAddressID); b = tel.next())
    return phone;
  }//end getPhone

  /**
   * Returns "1" when the policy's nameID also owns some other policy in ordmast or indmast,
   * otherwise "0". Example: nameID holding P1 and P2 in ordmast, asked for P1, returns "1".
   */
  public String getHistory(String policyNo) throws Exception
  {
    Record mst = DMUtility.getMasterByPolicy(policyNo);
    Mrecord ind = CFile.opens("indmast@mstpolicy");
    Mrecord ord = CFile.opens("ordmast@mstpolicy");
    // Both files use index 1 so equalGreat and the loop conditions work on nameID.
    ind.start(1);
    ord.start(1);
    // ordmast is checked first; the first other policy found returns at once, so indmast is read
    // only when ordmast has none.
    for(boolean o = ord.equalGreat(mst.get("nameID")); o&&ord.get("nameID").equals(mst.get("nameID")); o = ord.next())
    {
      if(!ord.get("policyNo").equals(policyNo))
      {
        return "1";
      }
    }//for(boolean o = ord.equalGreat(mst.get("nameID")); o&&ord.get("nameID").equals(mst.get("nameID")); o = ord.next())

    for(boolean i = ind.equalGreat(mst.get("nameID")); i&&ind.get("nameID").equals(mst.get("nameID")); i = ind.next())
    {
      if(!ind.get("policyNo").equals(policyNo))
      {
        return "1";
      }
    }//for(boolean i = ind.equalGreat(mst.get("nameID")); i&&ind.get("nameID").equals(mst.get("nameID")); i = ind.next())
    return "0";
  }//end getHistory


}//end class RteDeliverResultReport
