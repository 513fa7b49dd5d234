/*
 * Groups premium rows into rider-text lines and inserts one premforunw record per line.
 * `insertRecord` takes a Vector whose element 0 is a Vector of String arrays (code, two amounts,
 * pay period) and whose element 1 is the bytes of an `Rpremforunw` record supplying the shared
 * header fields. One pass over the rows builds text, a running sum and a pay period per line in
 * `vText`; a second loop writes each line through `CFile`, and `result` wraps the outcome in a
 * Boolean.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import layout.receipt.Rpremforunw;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.Mrte;

import utility.cfile.CFile;
import utility.support.TextUtility;

public class testPrem extends Mrte{

  public testPrem() {
  }
  public boolean paramOK(Object pm) {
    if (pm instanceof Vector) return true;
    return false;
  }

  public Object result(Object pm) throws Exception {
    if(insertRecord((Vector) pm)) return new Boolean(true);
    else
      return new Boolean(false);
  }

  boolean insertRecord(Vector vp) throws Exception{
    System.out.println("===================== RteInsertPremForUNW =========================");
    System.out.println("vp.size() = "+vp.size());
    Vector v;
    byte[] rpremForUNW;
    String sum = "0",seqNo="1",txt="",payPeriod;
    String[] str = new String[2];
    Vector vText=new Vector();

    // Throws if `vp` has fewer than two elements or they are of other types; each row needs at
    // least four entries, since index 3 is read.
    v = (Vector) vp.elementAt(0);
    rpremForUNW = (byte[]) vp.elementAt(1);

    Rpremforunw remforunw = new Rpremforunw();
    remforunw.putBytes(rpremForUNW);


    int c=0,etoh=0,token = 0;
    String tokenStr = "0000";

    System.out.println("v.size() = "+v.size());
    for(int x=0;x<v.size();x++) {
      str = (String[]) v.elementAt(x);
      for(int k=0;k<str.length;k++) {
        System.out.print("str["+k+"]="+str[k]+"    ");
      }
      System.out.println();
    }
    // The first row's pay period seeds `payPeriod`, so `v` must not be empty.
    payPeriod=((String[]) v.elementAt(0))[3];
    for(int i=0;i<v.size();i++) {
      // `etoh` says whether the row is appended as a coded entry; `token` says whether its amounts
      // still go into `sum` and whether a line is pending at loop end.
      etoh=1;
      token=1;
      str= (String[]) v.elementAt(i);

      // The first row, or a row whose code matches the fixed marker, starts a group; earlier text
      // is pushed only if non-empty, and the pushed line keeps the current `seqNo` without
      // advancing it.
      if(i==0 || M.cmps(M.stou("\u00aa\u00c7"),str[0]) == 0) {
        if (i>0 && txt.length()>0) {
          vText.addElement(new String[]{seqNo,txt,sum,payPeriod});
          payPeriod = str[3];
            System.out.println("add vtext  ------- 1  "+payPeriod);
           
        }
        txt= "";
        sum = "0";
          
          
        if(remforunw.get("policyType").charAt(0)=='I') {
          if(M.cmps(M.stou("\u00aa\u00c7"),str[0]) == 0) {
            txt=txt.trim()+M.setlen(str[1],4)+M.setlen(str[2],3);
            etoh=0;
            System.out.println("1 ----- txt "+txt);
          } else {
            // A non-marker first row gets a zero placeholder and is then appended as a coded entry
            // below, because `etoh` stays 1.
            txt=txt.trim()+M.setlen("0",7);
          }
        } else {
          if (M.cmps(M.stou("\u00aa\u00c7"),str[0]) == 0) {
            txt=txt.trim()+M.setlen(str[1],9)+M.setlen(str[2],6);
            etoh=0;
          } else {
            txt=txt.trim()+M.setlen("0",15);
          }
        }
      }


      // every third (type I) or sixth (other types) entry closes a text line
      if (etoh!=0) {
        // `c` counts appended entries across all input and is never reset per group. In main's
        // data, three non-marker rows on a type O policy give c of 1, 2 and 3, so no line closes
        // inside the loop.
        c++;
        if(remforunw.get("policyType").charAt(0)=='I') {
          txt=txt.trim()+TextUtility.fillString(str[0], 3, false)+M.setlen(str[1],4)+M.setlen(str[2],3);
          if (c % 3==0) {
            sum= M.addnum(M.addnum(sum,str[1]),str[2]);
            vText.addElement(new String[]{seqNo,txt,sum,payPeriod});
            payPeriod = str[3];
            System.out.println("add vtext  ------- 2   "+payPeriod);
            seqNo=M.inc(seqNo);
            txt="";
            sum = "0";
            token =0;
          }
        } else {
          txt=txt.trim()+TextUtility.fillString(str[0], 3, false)+M.setlen(str[1],9)+M.setlen(str[2],6);
          if (c % 6==0) {
            sum=M.addnum(M.addnum(sum,str[1]),str[2]);
            vText.addElement(new String[]{seqNo,txt,sum,payPeriod});
            payPeriod = str[3];
            System.out.println("add vtext  ------- 2   "+str[3]);
            seqNo=M.inc(seqNo);
            txt="";
            sum="0";
            token=0;
          }

        }
      }
      // Skipped when this row closed a line, because the closing branch already added its amounts.
      if(token!=0)
        sum = M.addnum(M.addnum(sum,str[1]),str[2]);
      payPeriod = str[3];
      System.out.println(i+"  txt = "+txt+"   totalPremium = "+sum+"  "+payPeriod);
    }
    // Pushes the still-open line. For main's data this is one line with `seqNo` 1 and pay period
    // 010200, the last row's value.
    if(token!=0) {
      vText.addElement(new String[]{seqNo,txt,sum,payPeriod});
      System.out.println("add vtext  ------- 3");
      System.out.println("payPeriod = "+payPeriod);
    }

    for(int i=0;i<vText.size();i++) {
      str= (String[]) vText.elementAt(i);
      System.out.println("seqNo = "+str[0]+"   riderText = "+str[1]+"  "+str[2]+"  "+str[3]);
    }

    Mrecord utable = CFile.opens("premforunw@receipt");

    for (int i= 0;i<vText.size();i++) {
      str= (String[]) vText.elementAt(i);
      utable.set(' ');
      utable.set("premType",remforunw.get("premType"));
      utable.set("policyType",remforunw.get("policyType"));
      utable.set("policyNo",remforunw.get("policyNo"));
      if (remforunw.get("policyType").charAt(0)=='O') {
        // With main's type O record, 010200 is cut to 0102; the pay period must have at least four
        // characters.
        utable.set("payPeriod",str[3].substring(0,4));
      } else {
        utable.set("payPeriod",str[3]);
      }
      utable.set("seqNo",str[0]);
      utable.set("riderText",str[1]);
      utable.set("totalPremium", M.setlen(str[2],9));
      utable.set("effectiveDate",remforunw.get("effectiveDate"));
      utable.set("sum",remforunw.get("sum"));
      utable.set("mode",remforunw.get("mode"));
      utable.set("originalStatus",remforunw.get("originalStatus"));
      utable.set("rpNo",remforunw.get("rpNo"));
      utable.set("currentStatus",remforunw.get("currentStatus"));
      utable.set("endorsedNo",remforunw.get("endorsedNo"));
      utable.set("bookNo",remforunw.get("bookNo"));

      // The insert's return value is not checked, and the method returns true once the loop ends.
      utable.insert();
    }
    return true;
  }
  public static void main(String[] args) {
    RteInsertPremForUNW i = new RteInsertPremForUNW();
    Vector vPrem = new Vector();
    vPrem.addElement(new String[]{M.stou("\u00cd01"),"27","0","010100"});
    vPrem.addElement(new String[]{M.stou("\u00cd01"),"27","0","010200"});
    vPrem.addElement(new String[]{M.stou("\u00cd01"),"27","0","010200"});
    Vector v = new Vector();
    v.addElement(vPrem);


    Record r = new Rpremforunw().copy();
    r.set(' ');
    r.set("premType","U2");
    r.set("policyType","O");
    r.set("policyNo","99999999");
    r.set("payPeriod","");
    r.set("seqNo","");
    r.set("riderText","");
    r.set("totalPremium","0");
    r.set("effectiveDate","25520317");
    r.set("sum","000000000");
    r.set("mode","0");
    r.set("originalStatus","I");
    r.set("rpNo","132520007649");
    r.set("currentStatus","N");
    r.set("endorsedNo","");
    r.set("bookNo","");
    v.addElement(r.getBytes());
    try {
      boolean b  = i.insertRecord(v);
      System.out.println("boolean = "+b);
    } catch (Exception e) {
      System.out.println("error : "+e.getMessage());
    }
  }
}
