/*
 * Lists the policies sold under an agent's sales IDs within a range of periods, one row per
 * policy. Each row carries the holder name, statuses, dates, premiums, a rider total, a claim-file
 * detail and a sales-structure string. result turns a four-string request into an agent ID, a
 * start and an end period and an O/I type, then calls structAgent. structAgent collects sales IDs
 * through FindSales and keeps the new-business applications paid within the range. For each policy
 * it finds in ordmast or indmast, it builds a row with detail, findWhichRegion or searchByStr, and
 * getSalesName. The fields st, et and clm and the opened sales files are set in structAgent and
 * read by those helpers, so the helpers depend on it running first.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class RteStructAgent extends Mrte {

  String clm;
  String type;
  
  String st;
  String et;

  Mrecord rider;
  Mrecord sname;
  Mrecord person;
  Mrecord operson;

  Sale sl;

  /**
   * Accepts only an array of four strings, matching the four parameters read by result.
   */
  public boolean paramOK(Object args){
    return CheckParam.checkStringArray(args,4);
  }

  public Object result(Object args)throws Exception{
    String[] param = (String[])args;

    String agent = param[0];
    // Only characters 2 to 5 of each date are kept, so "12345678" becomes "3456". This is the same
    // slice structAgent takes from payDate for its range check.
    String sd = param[1].substring(2,6);
    String ed = param[2].substring(2,6);
    String type = param[3];

    Vector result = new Vector();
    // Any type not starting with 'O' is handled as "I". Flag "1" is always passed, so the sales
    // column comes from findWhichRegion.
    if(type.charAt(0) == 'O')
      result = structAgent(agent,sd,ed,"O","1");
    else
      result = structAgent(agent,sd,ed,"I","1");

    return result;
  }

  /**
   * key is the agent and key2/key3 are the start and end periods. key4 chooses the master and
   * claim files, and flag chooses how the sales column of each row is built.
   */
  public Vector structAgent(String key ,String key2 ,String key3 ,String key4,String flag)throws Exception{
    Vector vec = new Vector();
    type = key4;
    // The claim-file name prefix here is combined with a period in detail.
    if(type.charAt(0) == 'O')
      clm = "voiordo";
    else
      clm = "voiindi";

    // Stored in fields because detail reads the range from st and et instead of taking it as
    // parameters.
    st = key2;
    et = key3;

    String str = "";
    FindSales fs = new FindSales(key,key2,key3);
    Vector vsale = fs.getVsales();

    Vector vpolicy = new Vector();
    Vector vsales = new Vector();

    sname = CFile.opens("name@sales");
    person = CFile.opens("person@sales");

    operson = CFile.opens("oldperson@sales");

    rider = CFile.opens("rider@mstpolicy");

    sname.start(1);
    System.out.println("agent="+key);
    for (int i=0;i<vsale.size();i++) vsales.addElement((String)vsale.elementAt(i));

    System.out.println("vsale.size()="+vsales.size());
    String ss = "";
    for (int i=0;i<vsales.size();i++){
      ss = (String)vsales.elementAt(i);
    }

      Mrecord nbapp = Masic.opens("nbapplication@cbranch");
      nbapp.start(2);
      for (int i=0;i<vsales.size();i++) {
        ss = (String)vsales.elementAt(i);
        // Starts at the first application key from the sales ID plus "N" and reads on while
        // salesID still equals that ID. Only applications whose payDate characters 2 to 5 lie from
        // st to et, compared as strings, are kept.
        boolean chk = nbapp.great(ss+"N");
        while ((chk)&&(M.cmps(nbapp.get("salesID"),ss)==0)) {
          if ((M.cmps(nbapp.get("payDate").substring(2,6),et) <= 0)&&(M.cmps(nbapp.get("payDate").substring(2,6),st) >= 0)) {
            vpolicy.addElement(new String[] {nbapp.get("policyNo"),nbapp.get("salesName")});
          }
          chk = nbapp.next();
        }
      }
      System.out.println("vpolicy.size()="+vpolicy.size());

    Mrecord ord ;
    if(type.charAt(0) == 'O')
      ord = Masic.opens("ordmast@mstpolicy");
    else
      ord = Masic.opens("indmast@mstpolicy");

    // This local person shadows the field of the same name. Name lookups here read name@mstperson,
    // while searchByStr still uses the person@sales field.
    Mrecord person = Masic.opens("name@mstperson");
    String nm = "";
    String sts = "";
    String rs = "";
    String sum = "";
    for (int i=0;i<vpolicy.size();i++) {
      ss = ((String[])vpolicy.elementAt(i))[0];
      if (ord.equal(ss)) {
        nm = "";
        if (person.equal(ord.get("nameID"))) nm = Prename.getFull(person.get("preName"))+person.get("firstName")+" "+person.get("lastName") ;
        sts = "";
        // policyStatus2 starting with '1' maps to "U" and '3' to "C"; any other value leaves the
        // column empty.
        if(ord.get("policyStatus2").charAt(0) =='1') sts = "U";
        else if(ord.get("policyStatus2").charAt(0) =='3') sts = "C";

        sum = "";
        if(flag.charAt(0) =='1') sum = findWhichRegion(ord.get("salesID"));
        else   sum = searchByStr(ord.get("payDate"),ord.get("salesID"));

        // Every rider record with the same policy number adds its riderPremium onto a nine-zero
        // starting value.
        rs = "000000000";
        boolean chk = rider.great(ord.get("policyNo"));
        while ((chk)&&(M.cmps(rider.get("policyNo"),ord.get("policyNo"))==0)) {
          rs = M.addnum(rider.get("riderPremium"),rs);
          chk = rider.next();
        }

        // Row of 16 columns in this fixed order; any reader of the result relies on these
        // positions.
        vec.addElement(new String[] {
          ord.get("policyNo"),
          nm,
          ord.get("planCode"),
          ord.get("policyStatus1"),
          sts,
          ord.get("insuredAge"),
          DateInfo.formatDate(1,ord.get("effectiveDate")),
          DateInfo.formatDate(1,ord.get("policyStatusDate1")),
          ord.get("sum"),
          ord.get("lifePremium"),
          rs,  //rider
          detail(ord.get("policyNo")),
          sum,
          getSalesName(ord.get("salesID")),
          ord.get("class"),
          ord.get("medical")
        });

      }
    }

    return vec;
  }

  /**
   * Looks the sales ID up in person@sales first and returns six getBDG values joined by ":" for
   * the period in date characters 2 to 5. If that fails, it returns the personID from
   * oldperson@sales, or "" when neither file has the ID.
   */
  String searchByStr(String date,String key )throws Exception{
    String str = "";
    if (person.equal(key)) {
      String pl = person.get("personID");
      String[] bdg = sl.getBDG(date.substring(2,6),pl);
      return new String(bdg[0]+":"+bdg[1]+":"+bdg[2]+":"+bdg[3]+":"+bdg[4]+":"+bdg[5]);
    }else if (operson.equal(key)) {
      String ss = operson.get("personID");
      return ss ;
    }
    return "";
  }

  /**
   * Walks the periods from et back to st, opening one claim file per period and checking both the
   * "A" and "D" keys for the policy. Returns the detail of the last matching record read, or ""
   * when none matches.
   */
  String detail(String pol) {
    String sum = "";
    String ed = et;
    String sd = st;

    while (M.cmps(ed,sd)>=0) {
       Mrecord ord = Masic.opens(clm+ed+"@cclaim");
       String[] ss = {"A"+pol,"D"+pol} ;

       for (int i=0;i<ss.length;i++){
         boolean chk = ord.great(ss[i]);
         while ((chk)&&(ord.get("policyNo").equals(pol))) {
            System.out.println(ord.get("voidDate")+"   "+"25"+sd+M.itoc(DateInfo.dayOfMonth("25"+sd.substring(0,2),sd.substring(2,4))));
            System.out.println(ord.get("voidDate")+"   "+"25"+ed+M.itoc(DateInfo.dayOfMonth("25"+ed.substring(0,2),ed.substring(2,4))));
           // The lower bound is the first day of st. The upper bound is the last day of the period
           // being read, from DateInfo.dayOfMonth. Both are built as "25"-prefixed date strings
           // compared against voidDate.
           if ((M.cmps(ord.get("voidDate"),"25"+sd+"01")>=0)&&(M.cmps(ord.get("voidDate"),"25"+ed+M.itoc(DateInfo.dayOfMonth("25"+ed.substring(0,2),ed.substring(2,4))))<=0)) {
             // Each match overwrites the previous one. Since periods are read backwards and "D"
             // after "A", a match in an earlier period replaces one from a later period.
             sum = ord.get("detail");
          }

          chk = ord.next();
       }
       }

      ed = DateInfo.previousYYMM(ed);
    }
    return sum;

  }


  /**
   * Finds the first structure row of the sales ID whose strid starts with 'A' or 'B', falling back
   * to "00000". It then climbs by parentStrid, appending strid and full name with ":" for each
   * node starting with 'B', 'D' or 'G'. The climb stops when a strid lookup fails; if no such node
   * is found, it returns "".
   */
  String findWhichRegion(String salesCode)throws Exception {
    Mrecord struct  = CFile.opens("struct@sales");
    struct.start(1);
    String salesStr = "00000";
    String apcode = "";
    boolean chk = struct.equal(salesCode);
    while ((chk)&&
           (M.cmps(salesCode, struct.get("salesID"))==0)&&
           (struct.get("strid").charAt(0)!='B')&&
           (struct.get("strid").charAt(0)!='A')) {
      chk = struct.next();
    }

    // If no matching row was found, salesStr keeps its default.
    if ((chk)&&(M.cmps(salesCode, struct.get("salesID"))==0)) salesStr = struct.get("strid");
    // Index 0 is used from here to look rows up by strid while following parentStrid upward.
    struct.start(0);
    chk = struct.equal(salesStr);
    while(chk) {
      if ((struct.get("strid").charAt(0)=='B')||(struct.get("strid").charAt(0)=='D')
          ||(struct.get("strid").charAt(0)=='G')) {
        String str = struct.get("strid");
        boolean chk2 = sname.equal(struct.get("salesID"));
        while ((chk2)&&
               (sname.get("salesID").equals(struct.get("salesID"))))
        {
          String trid = str;
          String sn = Prename.getFull(sname.get("preName"))+sname.get("firstName")+" "+sname.get("lastName");
          // trim removes the trailing spaces of the previous name before the next pair is
          // appended; the last name appended is not trimmed.
          apcode = apcode.trim()+trid+":"+sn+":";
          chk2 = sname.next();
        }
      }
      chk = struct.equal(struct.get("parentStrid"));
    }

    return apcode;
  }

  /**
   * Returns the full name plus ":" of the last name record matching salesID, or "" when there is
   * none.
   */
  String getSalesName(String salesID) {
   String ss = "";
   boolean chk = sname.equal(salesID);
   while ((chk)&&(sname.get("salesID").equals(salesID))) {
     ss = Prename.getFull(sname.get("preName"))+sname.get("firstName")+" "+sname.get("lastName")+":";
     chk = sname.next();
   }
   return ss;
 }

}
