/*
 * Counts DP and DP2 plan policies from dmmaster into cells of premium band, age band and sex.
 * Areas where checkArea is true are counted in tBkk and all others in tBdp, and both tables are
 * written to DetailAllDP.csv. setTempFile must run first, because it pre-creates every cell with
 * amount 0 and startProcess only updates cells that already exist. The same premium, age and sex
 * arrays in both methods define the cell keys and the column order of the output.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.cfile.TempFile;

public class SearchDetailAllPlanDP {
   TempFile tBkk;
  TempFile tBdp;
   SearchDetailAllPlanDP() {
      setTempFile();
      startProcess();
   }

   public void setTempFile() {
      // 14 premiums times 8 ages times 2 sexes gives 224 cells in each table.
      String[] premium = {"10000", "20000", "30000", "40000", "50000", "60000", "70000", "80000", "90000", "100000", "150000", "200000", "250000", "300000"};
      String[] age = {"10", "20", "30", "40", "50", "60", "70", "00"};
      String[] sex = {"M", "F"};
      String[] field = {"premium", "age", "sex", "amount"};
      int[] size = {9, 2, 1, 9};

      tBkk = new TempFile(field, size);
      tBkk.setNoOfKey(1);
      tBkk.setKey(0, new String[] {"premium", "age", "sex"});
      tBdp = new TempFile(field, size);
      tBdp.setNoOfKey(1);
      tBdp.setKey(0, new String[] {"premium", "age", "sex"});

      for(int i=0; i<premium.length; i++) {
         for(int j=0; j<age.length; j++) {
            for(int k=0; k<sex.length; k++) {
               System.out.println("setTempFile >>> " + M.setlen(premium[i], 9) + age[j] + sex[k]);
               tBkk.newRecord();
               // A cell key is the premium padded to 9 characters, then the 2-character age band,
               // then the 1-character sex, which matches the key layout and the lookups in
               // startProcess.
               tBkk.set("premium", M.setlen(premium[i], 9));
             	tBkk.set("age", age[j]);
               tBkk.set("sex", sex[k]);
               tBkk.set("amount", "0");
               tBkk.add();
               tBdp.newRecord();
               tBdp.set("premium", M.setlen(premium[i], 9));
               tBdp.set("age", age[j]);
               tBdp.set("sex", sex[k]);
               tBdp.set("amount", "0");
               tBdp.add();
            }
         }
      }

   }

   public void startProcess() {
      try {
         String[] premium = {"10000", "20000", "30000", "40000", "50000", "60000", "70000", "80000", "90000", "100000", "150000", "200000", "250000", "300000"};
         String[] age = {"10", "20", "30", "40", "50", "60", "70", "00"};
         String[] sex = {"M", "F"};
      
         Mrecord dm = Masic.opens("dmmaster@cunderwrite");
         Mrecord mst = Masic.opens("ordmast@mstpolicy");
         Mrecord val = Masic.opens("name@mstperson");
        Mrecord msp = Masic.opens("person@mstperson");
        Mrecord mad = Masic.opens("address@mstperson");
      
         FileOutputStream fout = new FileOutputStream("DetailAllDP.csv");
      
        for (boolean stat=dm.first(); stat; stat=dm.next()) {
            // Only dmmaster policies starting "90" that are found in ordmast are considered.
            if (!dm.get("policyNo").startsWith("90")) continue;
            if (!mst.equal(dm.get("policyNo"))) continue;
            if ((mst.get("planCode").trim().equals("DP2")) || (mst.get("planCode").trim().equals("DP"))) {
               // Sex comes from person through the name record, and the area comes from the
               // contact address; a failed lookup skips the policy uncounted.
               if (!val.equal(mst.get("nameID"))) continue;
               if (!msp.equal(val.get("personID"))) continue;
               if (!mad.equal(mst.get("contactAddressID"))) continue;
               System.out.println("planCode : " + mst.get("planCode") + " policyNo : " + mst.get("policyNo"));
               System.out.println("premium : " + mst.get("lifePremium") + " sex : " + msp.get("sex") + " age : " + mst.get("insuredAge"));
                  //check premium
                  String prm = checkPremium(M.ctoi(mst.get("lifePremium")));
                  /*check age*/String age1 = checkAge(mst.get("insuredAge"));
               /*   check address*/
                  if (checkArea(mad.get("tumbon"))) {
                     System.out.println("Bangkok >>> " + M.setlen(prm, 9) + age1 + msp.get("sex"));
                     // Worked case: premium 45000, age "35", sex "M" builds the key for band
                     // "40000", age band "40" and sex "M"; a sex other than M or F matches no cell
                     // and is not counted.
                     if (tBkk.equal(M.setlen(prm, 9) + age1 + msp.get("sex").trim())) {
                     tBkk.set("amount", M.addnum(tBkk.get("amount").trim(), "1"));
                        tBkk.update();
                     }
                  } else {
                     System.out.println("Not Bangkok >>> " + M.setlen(prm, 9) + age1 + msp.get("sex"));
                     if (tBdp.equal(M.setlen(prm, 9) + age1 + msp.get("sex").trim())) {
                     tBdp.set("amount", M.addnum(tBdp.get("amount").trim(), "1"));
                        tBdp.update();
                      }
                   }
                  }
         }
      
           TempFile z;
           // Pass 0 writes tBkk and pass 1 writes tBdp, each after its own fixed header line.
           for (int i=0; i<2; i++) {
            z = tBkk;
               if (i>0) {
               z = tBdp;
               fout.write(M.utos(M.stou("\u00b5\u00e8\u00d2\u00a7\u00a8\u00d1\u00a7\u00cb\u00c7\u00d1\u00b4") + "\n"));
            } else {
               fout.write(M.utos(M.stou("\u00a1\u00c3\u00d8\u00a7\u00e0\u00b7\u00be\u00cf\u00e1\u00c5\u00d0\u00bb\u00c3\u00d4\u00c1\u00b3\u00b1\u00c5") + "\n"));
            }
            for (int m=0; m<premium.length; m++) {
               // Row layout: premium, then "M" with its eight age-band amounts, then "F" with its
               // eight, all separated by colons.
               String str = premium[m] + ":";
               for (int n=0; n<sex.length; n++) {
                  str = str + sex[n] + ":";
                  for (int k=0; k<age.length; k++) {
            	     if (z.equal(M.setlen(premium[m], 9) + age[k] + sex[n].trim())) {
                        str = str + z.get("amount") + ":";
                     }
                  }
               }
               fout.write(M.utos(str + "\n"));
            }
         }
      
      
      } catch(Exception ex) {
         System.out.println("Error : " + ex.getMessage());
      }
   }

   /**
    * True when AddressFnc treats the tumbon as Bangkok or as within the parcel boundary.
    */
   public boolean checkArea(String tumbon) throws Exception {
      //check address BKK and Parcel
      if (AddressFnc.itisBangkok(tumbon) || AddressFnc.itisBoundaryForParcel(tumbon))
         return true;
        
      return false;
   }

   public String checkAge(String age) throws Exception {
      // Ages are compared as strings through M.cmps; for example, "35" is above "30" but not above
      // "40", giving "40", and anything above "70" gives "00".
      if (M.cmps(age, "10")<=0) return "10";
      else if (M.cmps(age, "20")<=0) return "20";
      else if (M.cmps(age, "30")<=0) return "30";
      else if (M.cmps(age, "40")<=0) return "40";
      else if (M.cmps(age, "50")<=0) return "50";
      else if (M.cmps(age, "60")<=0) return "60";
      else if (M.cmps(age, "70")<=0) return "70";
      else if (M.cmps(age, "70")>0) return "00";
      return "00";
   }

   public String checkPremium(int premium) throws Exception {
      // Bands are left-closed: 99999 gives "90000", 150000 gives "150000" and anything from 300000
      // up gives "300000".
      if (premium>=10000 && premium<20000) return "10000";
      else if (premium>=20000 && premium<30000) return "20000";
      else if (premium>=30000 && premium<40000) return "30000";
      else if (premium>=40000 && premium<50000) return "40000";
      else if (premium>=50000 && premium<60000) return "50000";
      else if (premium>=60000 && premium<70000) return "60000";
      else if (premium>=70000 && premium<80000) return "70000";
      else if (premium>=80000 && premium<90000) return "80000";
      else if (premium>=90000 && premium<100000) return "90000";
      else if (premium>=100000 && premium<150000) return "100000";
      else if (premium>=150000 && premium<200000) return "150000";
      else if (premium>=200000 && premium<250000) return "200000";
      else if (premium>=250000 && premium<300000) return "250000";
      else if (premium>=300000) return "300000";
      return "300000";
   }


   public static void main(String[] args) {
      new SearchDetailAllPlanDP();
   }
}
