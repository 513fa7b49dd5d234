/*
 * Writes DMPolicy1.csv, which lists holders of dmmaster policies starting with "9" who also have a
 * non-"9" policy in ordmast or indmast, or any record in whlmast or universallife. The constructor
 * opens the master files into fields, builds two TempFiles, fills temp through startSearch with
 * one row per policy of each qualifying holder, then writes temp grouped by nameID in createFile.
 * The ord, ind, whl, ul, ads and eml cursors are shared by haveAgent, getDetailPolicyNo, getEmail
 * and startSearch, so each call repositions them. countEmail counts lookups that found an email
 * and is printed at the end.
 */
import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.address.AddressFnc;
import utility.cfile.TempFile;
import utility.underwrite.DMUtility;

public class SearchDMCustomerByPolicy {
   /**
    * Output rows: key 0 is nameID alone, used to detect holders already handled; key 1 is nameID
    * plus policyNo, so one holder's policies sit together.
    */
   TempFile temp;
  /**
   * Scratch table rebuilt for each holder that counts how many of their policies share a tumbon.
   */
  TempFile tmp;
  Mrecord ord, ind;
   Mrecord eml;
  Mrecord whl;
  Mrecord ul;
   Mrecord ads;

  int countEmail;

   public SearchDMCustomerByPolicy() {
  	try {
    	ord = Masic.opens("ordmast@mstpolicy");
    	ind = Masic.opens("indmast@mstpolicy");
     	eml = Masic.opens("email@mstperson");
    	whl = Masic.opens("whlmast@mstpolicy");
    	ul = Masic.opens("universallife@universal");
    	ads = Masic.opens("address@mstperson");

      // The TempFiles must exist before startSearch writes them and createFile reads them; any
      // exception in this sequence is printed and the remaining steps are skipped.
      setTempFile();
         startSearch();
         createFile();

      } catch(Exception ex) {
    	System.out.println("Error : " + ex.getMessage());
      }

   }

   public void setTempFile() throws Exception {
      /*   field */
      String[] field = {"policyNo", "nameID", "polNo", "dupAdd", "addressID", "email", "tumbon", "address", "policyStatus"};
      int[] size = {8, 13, 2, 2, 10, 40, 5, 128, 1};
      /*   create TempFile */
      temp = new TempFile(field, size);
      /*   create key   */
      temp.setNoOfKey(2);
      //key ชื่อผู้ถือ
      temp.setKey(0, new String[] {"nameID"});
      temp.setKey(1, new String[] {"nameID", "policyNo"});

      String[] field2 = {"address", "tumbon", "count"};
    int[] size2 = {128, 5, 2};
    tmp = new TempFile(field2, size2);
      tmp.setNoOfKey(2);
      tmp.setKey(0, new String[] {"tumbon"});
      // Key 1 orders by count, so last() lands on the tumbon with the highest count.
      tmp.setKey(1, new String[] {"count"});
   }

   public void startSearch() throws Exception {
      // Separate handles keep these policy lookups from moving the ord and ind cursors that
      // haveAgent and getDetailPolicyNo rely on.
      Mrecord or1 = Masic.opens("ordmast@mstpolicy");
      Mrecord in1 = Masic.opens("indmast@mstpolicy");
      Mrecord dm1 = Masic.opens("dmmaster@cunderwrite");

      // The helpers call equal(nameID) on these files and stop when nameID differs, so key 1 must
      // order them by nameID.
      ord.start(1);
    	ind.start(1);
    	whl.start(1);
    	ul.start(1);

      System.out.println("start");
      for (boolean stat=dm1.first(); stat; stat=dm1.next()) {
            String str="";
            if (M.itis(dm1.get("policyNo"), '0')) continue;
            if (!dm1.get("policyNo").startsWith("9")) continue;

            Mrecord mas;
            // Numbers starting "92" are looked up in indmast and every other "9" number in
            // ordmast.
            if (dm1.get("policyNo").startsWith("92")) {
               mas=in1;
            } else {
               mas=or1;
            }
            if (mas.equal(dm1.get("policyNo"))) {
               String nameID=mas.get("nameID");
               // A holder already in temp was written for an earlier dmmaster record, so later
               // policies of the same holder are skipped to avoid duplicate rows.
               if (temp.equal(nameID)) continue;
            if (!haveAgent(nameID)) continue;

            Vector poly = getDetailPolicyNo(nameID);
            if (poly.size()==0) continue;
            //create temp address
               tmp.removeAllData();
               tmp.changeKey(0);
            for (int j=0; j<poly.size(); j++) {
                  Record record = (Record)poly.get(j);
                  if (ads.equal(record.get("contactAddressID"))) {
                     //check address in temp
                     if (tmp.equal(ads.get("tumbon"))) {
                        //update temp
                        tmp.set("count", M.inc(tmp.get("count")));
                        tmp.update();
                     } else {
                        //add temp
                        tmp.newRecord();
                        tmp.set("tumbon", ads.get("tumbon"));
                        tmp.set("address", ads.get("address"));
                        tmp.set("count", "01");
                        tmp.add();
                     }
                  }
               }
            // Worked case: tumbon counts "03" and "01" give "03" as dupAdd; if the highest count
            // is "01", no address is shared and dupAdd becomes "0".
            tmp.changeKey(1);
              tmp.last();
            String dup=(tmp.get("count").compareTo("01")==0)? "0" : tmp.get("count");
               System.out.println("dupAdd : " + dup);

            for (int i=0; i<poly.size(); i++) {
                  Record rd = (Record)poly.get(i);
                  temp.newRecord();
                  temp.set("nameID", rd.get("nameID"));
             	   temp.set("policyNo", rd.get("policyNo"));
                  // polNo is the holder's total policy count and is repeated on every one of their
                  // rows.
                  temp.set("polNo", M.itoc(poly.size()));
                  temp.set("dupAdd", dup);
                  temp.set("addressID", rd.get("contactAddressID"));
                  temp.set("email", getEmail(rd.get("contactAddressID")));
                  temp.set("policyStatus", rd.get("policyStatus1"));
                  // tumbon and address are left unset when the contact address is not found.
                  if (ads.equal(rd.get("contactAddressID"))) {
                  temp.set("tumbon", ads.get("tumbon"));
                     temp.set("address", ads.get("address"));
                  }
                     temp.add();
                  }
         }
      }
      
      System.out.println("end loop : write txt");
   }

   void createFile() throws Exception {
      FileOutputStream fo = new FileOutputStream("DMPolicy1.csv");
      String str = "";
      temp.changeKey(1);
      // tmp is seeded with the first nameID, so the first row compares equal; the v == 0 block
      // then replaces that row with a full header row numbered 1.
      temp.first();
      String tmp = temp.get("nameID");
      int v = 0;
      for(boolean stat = temp.first(); stat; stat = temp.next()) {
         if(tmp.compareTo(temp.get("nameID")) == 0) {
            // Continuation rows for the same holder leave index, name, polNo and dupAdd empty; a
            // new nameID increments v and writes a full row.
            str = "::" + temp.get("policyNo") + ":" + temp.get("policyStatus") + ":" + ":" + "" + ":"
               +  AddressFnc.formatAddress(temp.get("address"), temp.get("tumbon")) + ":" + temp.get("email") + "\n";
         } else {
            v++;
            str = "" + M.itoc(v) + ":" + DMUtility.getMasterName(temp.get("policyNo")) + ":" + temp.get("policyNo") + ":" + temp.get("policyStatus") + ":"
               +  temp.get("polNo") + ":" + temp.get("dupAdd") + ":" + AddressFnc.formatAddress(temp.get("address"), temp.get("tumbon")) + ":" + temp.get("email") + "\n";
         }
         if(v == 0) {
            v++;
            str = "" + M.itoc(v) + ":" + DMUtility.getMasterName(temp.get("policyNo")) + ":" + temp.get("policyNo") + ":" + temp.get("policyStatus") + ":"
                                 +  temp.get("polNo") + ":" + temp.get("dupAdd") + ":" + AddressFnc.formatAddress(temp.get("address"), temp.get("tumbon")) + ":" + temp.get("email") + "\n";
         }
         fo.write(M.utos(str));
         tmp = temp.get("nameID");
      }

      fo.close();

      System.out.println("all : " + temp.fileSize() + " " + countEmail);
   }

   String getEmail(String adsID) throws Exception {
      String mail = "";
      // When several email records share the addressID, the last one read wins; none leaves the
      // result empty and countEmail unchanged.
      for (boolean stat=eml.equalGreat(adsID); stat&&(eml.get("addressID").compareTo(adsID)==0); stat=eml.next()) {
         mail = eml.get("emailAddress");
      }
      if (mail.length()>0)countEmail ++;
      return mail;
   }

   boolean haveAgent(String nameID) throws Exception {
    // Returns true on the first non-"9" policy in ordmast or indmast, or on any whlmast or
    // universallife record for the holder.
    for (boolean stat=ord.equal(nameID); stat&&(nameID.equals(ord.get("nameID"))); stat=ord.next()) {
      	 if (!ord.get("policyNo").startsWith("9")) return true;
    }
    for (boolean stat=ind.equal(nameID); stat&&(nameID.equals(ind.get("nameID"))); stat=ind.next()) {
         if (!ind.get("policyNo").startsWith("9")) return true;
    }
    if (whl.equal(nameID)) {
    	  if (nameID.equals(whl.get("nameID"))) return true;
      }
    if (ul.equal(nameID)) {
    	  if (nameID.equals(ul.get("nameID"))) return true;
      }
    return false;
    }

   Vector getDetailPolicyNo(String nameID) throws Exception {
    Vector v = new Vector();

    // Gathers the holder's records from ordmast, indmast, whlmast and universallife in that order,
    // each taken with copy().
    for (boolean stat=ord.equal(nameID); stat&&(nameID.equals(ord.get("nameID"))); stat=ord.next()) {
       Record clone = ord.copy();
       v.add(clone);
    	}
    for (boolean stat=ind.equal(nameID); stat&&(nameID.equals(ind.get("nameID"))); stat=ind.next()) {
       Record clone = ind.copy();
       v.add(clone);
      }
    for (boolean stat=whl.equal(nameID); stat&&(nameID.equals(whl.get("nameID"))); stat=whl.next()) {
       Record clone = whl.copy();
       v.add(clone);
      }
    for (boolean stat=ul.equal(nameID); stat&&(nameID.equals(ul.get("nameID"))); stat=ul.next()) {
       Record clone = ul.copy();
       v.add(clone);
      }
      return v;
   }


   public static void main(String[] args) {
      new SearchDMCustomerByPolicy();
   }
}
