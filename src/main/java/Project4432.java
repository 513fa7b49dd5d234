/*
 * Builds a policy listing, then totals pay conditions per month. The no-arg constructor writes
 * listing.txt with one colon-separated row per active ordinary policy that has a DM plan with
 * dividend flag '1', a name record and a contact address. The int constructor, which main runs,
 * reads that file and treats the second colon field of each line as a policy number. For each one
 * it loads pay conditions through SearchMaster and adds them into a TempFile keyed by the first
 * six characters of payDate. listing.txt must therefore already exist from a run of the no-arg
 * constructor.
 */
import insure.PlanSpec;
import insure.PlanType;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import service.service.SearchMaster;

import utility.address.AddressFnc;
import utility.cfile.TempFile;
import utility.support.DateInfo;

class Project4432 {
  public static void main(String[] arg) {
    try {
      Project4432 c = new Project4432(1);
    } catch (Exception e) {
      System.out.println("Error - "+e.getMessage());
    }
  }

  Project4432(int x) throws Exception {
    FileInputStream in = new FileInputStream("listing.txt");
    FileOutputStream out = new FileOutputStream("listing_cond.txt");

    TempFile tmp = new TempFile(new String[] {"yyyymm","target","targetAmt","total","amount"},new int[] {6,4,12,4,12});
    tmp.setNoOfKey(1);
    tmp.setKey(0,new String[] {"yyyymm"});

    byte[] buffer = new byte[in.available()];
    in.read(buffer);
    String t = new String(buffer);

    String[] row = t.split("\n");
    for (int i=0; i< row.length; i++) {
      // A line with no ':' throws ArrayIndexOutOfBoundsException, which main catches and prints,
      // ending the run.
      String policyNo = row[i].split(":")[1];
      // The policy is searched first, and its pay conditions are fetched right after.
      SearchMaster.searchServiceMaster("O",policyNo);

      Vector payCond = SearchMaster.searchPaycond();
      if (payCond.isEmpty()) continue;

      // per month: all conditions (target) and those with a pay flag other than '2' (total)
      for (int j=0; j<payCond.size(); j++) {
        Record pay = (Record)payCond.elementAt(j);
        // target and targetAmt take every condition of the month, while total and amount take only
        // those whose payFlag is not '2'; amounts are summed with two decimals.
        if (tmp.equal(pay.get("payDate").substring(0,6))) {
          tmp.set("target",M.inc(tmp.get("target")));
          tmp.set("targetAmt",M.addnum(tmp.get("targetAmt"),pay.get("amount"),2));
          if (pay.get("payFlag").charAt(0)!='2') {
            tmp.set("total",M.inc(tmp.get("total")));
            tmp.set("amount",M.addnum(tmp.get("amount"),pay.get("amount"),2));
          }
          tmp.update();
        } else {
          // initRecord('0') zero-fills the record first, so a month whose first condition has
          // payFlag '2' still holds zero in total and amount.
          tmp.newRecord(); tmp.initRecord('0');
          tmp.set("yyyymm",pay.get("payDate").substring(0,6));
          tmp.set("target","0001"); tmp.set("targetAmt",pay.get("amount"));
          if (pay.get("payFlag").charAt(0)!='2') {
            tmp.set("total","0001"); tmp.set("amount",pay.get("amount"));
          }
          tmp.add();
        }
      }
    }

    for (boolean xy=tmp.first(); xy; xy = tmp.next()) {
      System.out.println(tmp.get("yyyymm")+":"+tmp.get("target")+":"+tmp.get("targetAmt")+":"+tmp.get("total")+":"+tmp.get("amount"));
    }
  }

  Project4432() throws Exception {
    FileOutputStream out = new FileOutputStream("listing.txt");

    Mrecord master = Masic.opens("dmmaster@cunderwrite");
    Mrecord paycond = Masic.opens("dmaccpremium@cunderwrite");
    Mrecord btran   = Masic.opens("bttransferperm@srvservice");
    Mrecord policy  = Masic.opens("ordmast@mstpolicy");
    Mrecord name    = Masic.opens("name@mstperson");
    Mrecord address = Masic.opens("address@mstperson");

    int count = 0;

    for (boolean gt = master.first(); gt; gt = master.next()) {
      if (!PlanType.isDMPlan(master.get("planCode"))) continue;
      // Keeps only plans whose PlanSpec dividend flag begins with '1'.
      if (PlanSpec.getPlan(master.get("planCode")).dividend().charAt(0)!='1') continue;

      if (!policy.equal(master.get("policyNo"))) continue;
      // Policies with status D, #, *, S, X, N or L are left out; charAt(0) throws on an empty
      // status.
      if ("D#*SXNL".indexOf(policy.get("policyStatus1").charAt(0))>=0) continue;
      if (!name.equal(policy.get("nameID"))) continue;
      if (!address.equal(policy.get("contactAddressID"))) continue;

      String[] addr = AddressFnc.format2LineAddress(address.get("address"),address.get("tumbon"),address.get("zipCode"));
      count++;
      String email = "";
      // The email file name takes the first four characters of referenceNo, and the rest is
      // matched against applicationNo. The file is opened and closed once per listed policy, and
      // email stays empty when nothing matches.
      Mrecord mail = Masic.opens("dmemail"+master.get("referenceNo").substring(0,4)+"@cunderwrite");
      if (mail.great(master.get("referenceNo").substring(4)) && mail.get("applicationNo").compareTo(master.get("referenceNo").substring(4))==0) {
        email = mail.get("email");
      }
      mail.close();

      // The header line is written only once, just before the first data row.
      if (count==1)
        out.write(("No.:PolicyNo:Status:EffectiveDate:PlanCode:Name:PhoneNo:Address:Email"+"\n").getBytes());
      // The two address lines are trimmed and joined by a space so that each row stays on one
      // line.
      String buffer = M.itoc(count)+":"+policy.get("policyNo")+":"+policy.get("policyStatus1")+":"
                     +DateInfo.formatDate(1,policy.get("effectiveDate"))+":"
                     +policy.get("planCode")+":"+name.get("firstName")+" "+name.get("lastName")+":"
                     +master.get("mobilePhone")+":"+addr[0].trim()+" "+addr[1].trim()+":"
                     +email;
      out.write((buffer+"\n").getBytes());
    }

    System.out.println("Count - "+count);
    master.close();
  }
}
