/*
 * For each region letter G, N and L, collects the salesIDs of sales persons whose highStrid starts
 * with that letter. It then checks each person's policies and appends region, personID, name and
 * branch to tmc_region.txt. In region G a person qualifies only with a policy for which
 * M.cmps(sum, "1000000") is not negative; in N and L any policy qualifies. msperson switches keys
 * between the region scan and the person lookup, so the order of start calls matters.
 */
import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

class TMCRegion {
  public static void main(String[] args) {
    try {
      new TMCRegion(args[0]); 
    }
    catch(Exception e) {
      System.out.println("Error - " + e.getMessage()); 
    }
  }
  TMCRegion(String fname) throws Exception {
    Mrecord msperson = Masic.opens("person@sales");
    msperson.start(5);
    Mrecord msname = Masic.opens("name@sales");
    Mrecord ru = Masic.opens("ordmast@mstpolicy");
    ru.start(3);
    FileOutputStream fout = new FileOutputStream("tmc_region.txt",true);
    boolean h = false,hhh=false;
    int count=0;
    String[] regionL = { "G","N","L" };
    for(int l=0;l<regionL.length;l++) {
      Vector salesID = new Vector();
      // Under key 5 the scan starts at the region letter and stops at the first highStrid with
      // another first letter.
      h = msperson.great(regionL[l]);
      while(h) {
        if(msperson.get("highStrid").substring(0,1).compareTo(regionL[l]) != 0) {
          break;
        }
        salesID.add(new String[] { msperson.get("salesID"),regionL[l] }); 
        h = msperson.next();
      }
      
      // All salesIDs are gathered before policies are checked, because the person lookup below
      // moves msperson off the region scan.
      for(int i=0;i<salesID.size();i++) {
        String[] ss = (String[]) salesID.elementAt(i);
        String s = ss[0];
        String region = ss[1];
        Vector v = new Vector();
        h = ru.great(s);
        while(h) {
          if(s.compareTo(ru.get("salesID")) != 0) {
            break;
          }
          // Only G filters by sum; every other region keeps each of the person's policies.
          if(region.charAt(0) == 'G') {
            if(M.cmps(ru.get("sum"),"1000000") >= 0) {
              v.add(ru.get("policyNo") + ":" + ru.get("salesID"));
            }
          }
          else {
            v.add(ru.get("policyNo") + ":" + ru.get("salesID"));
          }
          h = ru.next();
        }
        hhh = false;
        // Both branches set hhh exactly when v holds at least one entry.
        if(region.charAt(0) == 'G') {
          if(v.size() >= 1) {
            hhh = true;
          }
        }
        else {
          if(!v.isEmpty()) {
            hhh = true;
          }
        }
        if(hhh) {
          msperson.start(0);
          // The salesID is taken back from the first entry's second field and looked up on key 0;
          // msperson is put back on key 5 afterwards.
          if(msperson.equal(((String) v.elementAt(0)).split(":")[1])) {
            if(msname.equal(msperson.get("nameID"))) {
              fout.write(((regionL[l] + ":" + msperson.get("personID") + ":" + msname.get("firstName") + 
                " " + msname.get("lastName").trim() + ":" + msperson.get("branchCode")).getBytes()));
              fout.write( (char) 13);
              fout.write( (char) 10);
            }
          }
          msperson.start(5);
        }        
      }
    }
    System.out.println("have person - " + count);
  }
}
