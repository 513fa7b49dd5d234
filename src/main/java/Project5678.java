/*
 * Writes a colon-separated file with one CRLF-terminated line for each record in the month's daily
 * file whose trimmed planCode is YB. Each line joins the daily record with data from the first of
 * ordmast, indmast and whlmast that holds the policy: sex, contact address and phones, status,
 * summed extra premium, sum, due date and seven sales-structure slots from findWhichRegion.
 * findWhichRegion relies on the constructor having opened sname and set it to index 1.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.prename.Prename;
import utility.support.DateInfo;

public class Project5678 {
  FileOutputStream fout;
  Mrecord str, sname, fperson;
  
  Project5678(String yyyymm) throws Exception {
    fout = new FileOutputStream("YB_"+yyyymm+".txt");
    
    Mrecord person = CFile.opens("person@mstperson");
    Mrecord name = CFile.opens("name@mstperson");
    Mrecord daily = CFile.opens("daily"+yyyymm+"@cunderwrite");
    
    Mrecord[] fmaster = new Mrecord[3];
    fmaster[0] = CFile.opens("ordmast@mstpolicy");
    fmaster[1] = CFile.opens("indmast@mstpolicy");
    fmaster[2] = CFile.opens("whlmast@mstpolicy");
    
    Mrecord xpremium = CFile.opens("extrapremium@mstpolicy");
    Mrecord address = CFile.opens("address@mstperson");
    Mrecord tel = CFile.opens("telephone@mstperson");
    
    str = CFile.opens("struct@sales");
    // Kept as a field so findWhichRegion can look up names by salesID on index 1.
    sname = CFile.opens("name@sales");
    sname.start(1);
    fperson = CFile.opens("person@sales");
    
    String sex="";
    String total="";
    String[] address1={"",""};
    String tel1="";
    String dueDate="00000000", status="";
    String sum="0",xtraRate="0";
    String[] region = {"","","","","","",""};

    boolean found = daily.first();
    while ( found ) {
      if ( daily.get("planCode").trim().equals("YB" ) ) {
        // Every per-policy value is reset for each YB record. A policy missing from all three
        // masters is written with empty fields, due date 00000000, and sum and extra rate 0.
        sex="";address1[0]="";address1[1]="";
        tel1="";status="";xtraRate="0";
        dueDate="00000000";
        sum="0";
        region[0]=region[1]=region[2]=region[3]=region[4]=region[5]=region[6]="";
        // Masters are tried in array order and the loop breaks on the first match, so a policy
        // found in ordmast is never looked up in indmast or whlmast.
        for ( int i=0; i<fmaster.length; i++) {
          if ( fmaster[i].equal(daily.get("policyNo")) ) {
            if ( name.equal(fmaster[i].get("nameID")) && person.equal(name.get("personID")) ) {
              sex = person.get("sex");
            }
            if ( address.equal(fmaster[i].get("contactAddressID")) ) {
              address1 = AddressFnc.format2LineAddress(address.get("address"),address.get("tumbon"));
              address1[1] = address1[1] + " "+address.get("zipCode");
            }
            // Collects every telephone record whose addressID equals the contact address, each
            // number prefixed with "|"; for example, two numbers give "|n1|n2".
            boolean foundTel = tel.great(fmaster[i].get("contactAddressID"));
            if ( foundTel && tel.get("addressID").equals(fmaster[i].get("contactAddressID")) ) {
              while ( foundTel && tel.get("addressID").equals(fmaster[i].get("contactAddressID")) ) {
                tel1=tel1+"|"+tel.get("phoneNo");
                foundTel = tel.next();
              }
            }
            status = fmaster[i].get("policyStatus1");
            // extra premium 
            boolean foundX = xpremium.great(fmaster[i].get("policyNo"));
            // Sums extraPremium over consecutive extrapremium records with this policy number,
            // starting from 0.
            while ( foundX && xpremium.get("policyNo").equals(fmaster[i].get("policyNo")) ) {
              xtraRate = M.addnum(xtraRate,xpremium.get("extraPremium"));
              foundX = xpremium.next();
            }
            
            region=findWhichRegion(fmaster[i].get("salesID"));
            sum = fmaster[i].get("sum");
            dueDate = fmaster[i].get("dueDate");
            break;
          } // if
        } // for
        // Total is life plus accident plus health plus other premium from the daily record, added
        // pairwise as numeric strings.
        total = M.addnum(M.addnum(M.addnum(daily.get("lifePremium"),daily.get("accidentPremium")),daily.get("healthPremium")),daily.get("otherPremium"));
        fout.write(M.utos(daily.get("policyNo")+":"+daily.get("insuredName")+":"+daily.get("birthDate")+":"+
                          sex+":"+address1[0]+" "+address1[1]+":"+
                          tel1+":"+status+":"+
                          DateInfo.formatDate(1,daily.get("effectiveDate"))+":"+
                          DateInfo.formatDate(1,dueDate)+":"+
                          sum+":"+
                          total+":"+
                          xtraRate+":"+
                          daily.get("mode")+":"+
                          daily.get("branch")+":"+
                          region[0]+":"+region[1]+":"+region[2]+":"+
                          region[3]+":"+region[4]+":"+region[5]+":"+region[6]));
        fout.write(13); fout.write(10);
      } // if
      found = daily.next();
    }
  }
  
  /**
   * Returns seven slots, 0 to 6, for structure ids starting with A, B, D, G, H, L and N. Each slot
   * holds "strid,prename first last" for a node met while climbing from the sales ID's A or B
   * entry through its parents.
   */
  String[] findWhichRegion(String salesID) throws Exception {
    String[] s={"","","","","","",""};
    
    Mrecord fstr = CFile.opens("struct@sales");
    fstr.start(1);
    String sidInStruct = "", str="";
    String[] inTS = {"ABDGHLN",""};

    sidInStruct = "00000";
    boolean foundS = fstr.equal(salesID);
    // Picks the sales ID's first structure entry that starts with A or B; if none exists, every
    // slot is returned empty.
    while ( foundS &&  M.cmps(salesID,fstr.get("salesID"))==0 ) {
      if ( fstr.get("strid").charAt(0)!='B' && fstr.get("strid").charAt(0)!='A' )
        foundS = fstr.next();
      else
        break;
    }
    if ( !foundS || M.cmps(salesID,fstr.get("salesID"))!=0 )
      return s;
    str = fstr.get("strid");
    // Index 0 looks up nodes by strid for the climb. The climb ends when a parentStrid lookup
    // finds no record.
    fstr.start(0);
    // walk up the structure through the parent links
    boolean found = fstr.equal(str);
    while ( found  ) {
      // Only nodes whose strid starts with one of the seven letters fill a slot. When several name
      // records share the node's salesID, the last one read overwrites the slot.
      if ( inTS[0].indexOf(fstr.get("strid").charAt(0))>=0 ) {
        str=fstr.get("strid");
        boolean foundSales = sname.equal(fstr.get("salesID"));
        while ( foundSales && sname.get("salesID").equals(fstr.get("salesID")) ) {
          String entry=str+","+Prename.getFull(sname.get("preName"))+sname.get("firstName")+" "+sname.get("lastName");
          if ( fstr.get("strid").charAt(0)=='A' ) s[0]=entry;
          else if ( fstr.get("strid").charAt(0)=='B' ) s[1]=entry;
          else if ( fstr.get("strid").charAt(0)=='D' ) s[2]=entry;
          else if ( fstr.get("strid").charAt(0)=='G' ) s[3]=entry;
          else if ( fstr.get("strid").charAt(0)=='H' ) s[4]=entry;
          else if ( fstr.get("strid").charAt(0)=='L' ) s[5]=entry;
          else if ( fstr.get("strid").charAt(0)=='N' ) s[6]=entry;
          foundSales = sname.next();
        } // all sales
      }
      found = fstr.equal(fstr.get("parentStrid"));
    }
    return s;
  }
 
  public static void main(String[] args) {
    try {
      new Project5678(args[0]);
    } catch(Exception e ) {
      e.printStackTrace();
      System.out.println("Error = "+e.getMessage());
    }
  }
}
