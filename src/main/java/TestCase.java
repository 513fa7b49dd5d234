/*
 * Builds a semicolon-separated test extract of new-business applications for one branch. The
 * constructor scans that branch's applications and skips PA and industrial plans. For each
 * remaining application that has an insured record, it assigns the next customer ID and adds an
 * application row. When an I1 address exists it also adds an address row, built by convertAddress
 * from getAddress. The tambon, amphur and province cursors must be opened before convertAddress
 * runs. At the end each temp table is written to smarttest.txt as its name line followed by its
 * rows.
 */
import insure.PlanType;

import java.io.FileOutputStream;

import layout.underwrite.smartcase.TLaddress;
import layout.underwrite.smartcase.TLapplication;
import layout.underwrite.smartcase.TLbeneficiary;
import layout.underwrite.smartcase.TLdependent;
import layout.underwrite.smartcase.TLname;
import layout.underwrite.smartcase.TLoccupation;
import layout.underwrite.smartcase.TLpayer;
import layout.underwrite.smartcase.TLrider;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;

public class TestCase {

      /**
       * Lookup cursors opened by the constructor. Each convertAddress call repositions them to
       * resolve district, amphur and province names.
       */
      Mrecord tambon;
      Mrecord amphur;
      Mrecord province;
      /**
       * Stream for smarttest.txt; both writeOutput overloads write to it, so it must be open
       * before either is called.
       */
      FileOutputStream out;

      /**
       * Wraps a layout record in a TempFile whose single key is made of customerID alone.
       */
      public TempFile tempFile(Record rec) {
          TempFile temp = new TempFile(rec);
          temp.setNoOfKey(1);
          temp.setKey(0,new String[]{"customerID"});
          return temp;
      }

      /**
       * args[0] is the branch whose applications are extracted; any failure is reported only by
       * its message.
       */
      public static void main(String[] args) {
         try {
             new TestCase(args[0]);
         } catch (Exception e) {
             System.out.println("Exception : "+e.getMessage());
         }
      }

      /**
       * Writes one line holding every layout field in layout order, each trimmed and followed by a
       * semicolon. For example, fields "A  " and "B" give "A;B;", including the trailing
       * separator.
       */
      private void writeOutput(Record rec) throws Exception {
          String text = "";
          String[] fieldName = rec.layout().fieldName();
          for (int i = 0; i < fieldName.length; i++) {
              text = text + rec.get(fieldName[i]).trim() + ";" ;
          }
          writeOutput(text);
      }

      /**
       * Converts the text with M.utos and ends it with byte 10, a newline.
       */
      private void writeOutput(String text) throws Exception {
          out.write(M.utos(text));
          out.write(10);//line break
      }

      /**
       * Merges two address records into one TLaddress row. Parts of addr1 fill the fields with the
       * Com suffix and parts of addr2 fill the unsuffixed ones, while personType and sequence come
       * from addr1 alone. The caller passes the same content twice when only one address exists.
       */
      private Record convertAddress(String customerID,
                                       Record addr1,Record addr2) {
          TLaddress addr = new TLaddress();
          // Blank-fills every field first, so fields this method never sets stay spaces.
          addr.set(' ');
          addr.set("customerID",customerID);
          addr.set("personType",addr1.get("addressType"));
          addr.set("sequence",addr1.get("sequence"));

          String[][] address = new String[2][];
          address[0] = getAddress(addr1.get("address"));
          address[1] = getAddress(addr2.get("address"));

          String[] tumbon = {addr1.get("tumbon"),addr2.get("tumbon")};
          String[] zip = {addr1.get("zipCode"),addr2.get("zipCode")};

          // Index 0 uses suffix "Com", so addr1's district lands in districtCom and its name in
          // districtComname; index 1 uses bare names such as district and districtname.
          for (int i = 0; i < address.length; i++) {
              String ext = (i==0)?"Com":"";
              addr.set("place"+ext,address[i][0]);
              addr.set("number"+ext,address[i][1]);
              addr.set("building"+ext,address[i][2]);
              addr.set("floor"+ext,address[i][3]);
              addr.set("room"+ext,address[i][4]);
              addr.set("moo"+ext,address[i][5]);
              addr.set("village"+ext,address[i][6]);
              addr.set("soi"+ext,address[i][7]);
              addr.set("road"+ext,address[i][8]);
              addr.set("zipCode"+ext,zip[i]);
              // The Name field receives the zip code itself; no lookup is made for it.
              addr.set("zipCode"+ext+"Name",zip[i]);
              // Each level is filled only if the previous lookup found its record: first tambon by
              // the address's tumbon code, then amphur by that tambon's amphur, then province by
              // that amphur's province. A missing level leaves it and every level below it blank.
              if (tambon.equal(tumbon[i])) {
                  addr.set("district"+ext,tambon.get("id"));//district
                  addr.set("district"+ext+"name",tambon.get("name"));//district
                  if (amphur.equal(tambon.get("amphur"))) {
                      addr.set("amphur"+ext,amphur.get("id"));
                      addr.set("amphur"+ext+"name",amphur.get("name"));
                      if (province.equal(amphur.get("province"))) {
                          addr.set("province"+ext,province.get("id"));
                          addr.set("province"+ext+"name",province.get("name"));
                      }
                  }
              }
          }
          return addr;
      }

      /**
       * Splits a newline-separated address into nine parts. Each line's first character marks
       * which part it is and the rest is its text. Lines with an unknown mark are ignored, and a
       * repeated mark keeps the last line. For example "N12\nAMain" gives number "12" at index 1,
       * road "Main" at index 8, and empty strings everywhere else.
       */
      private String[] getAddress(String address) {
          // Slot order matches convertAddress: place, number, building, floor, room, moo, village,
          // soi, road.
          String[] addr = new String[9];//collect to map
          //prepare
          for (int i = 0; i < addr.length;) {
              addr[i++] = "";
          }
          //collect
          String[] element = address.split("\n");
          for (int i = 0; i < element.length; i++) {
              char mark = element[i].charAt(0);
              String text = element[i].substring(1);
              int pos = -1;
              // H and V both map to the village slot, and S and T both map to the soi slot.
              switch (mark) {
                  case 'A': {
                      pos = 8;
                      break;                      
                  }
                  case 'B': {
                      pos = 2;
                      break;
                  }
                  case 'F': {
                      pos = 3;
                      break;
                  }
                  case 'H':
                  case 'V': {
                      pos = 6;
                      break;
                  }
                  case 'M': {
                      pos = 5;
                      break;
                  }
                  case 'N': {
                      pos = 1;
                      break;
                  }
                  case 'P': {
                      pos = 0;
                      break;
                  }
                  case 'R': {
                      pos = 4;
                      break;
                  }
                  case 'S':
                  case 'T': {
                      pos = 7;
                      break;
                  }
              }
              if (pos >= 0) {
                  addr[pos] = text;
              }

          }
          return addr;
      }

      /**
       * Runs the whole extract for oldBranch in one pass: rows are first collected into temp
       * files, then all of them are dumped.
       */
      private TestCase(String oldBranch) throws Exception {
          String sysDate = utility.support.DateInfo.sysDate();
          out = new FileOutputStream("smarttest.txt");

          Mrecord nbapp = CFile.opens("cbranch","nbapplication");
          CFile.opens("cbranch","nbrider");
          Mrecord nbins = CFile.opens("cbranch","nbinsured");
          CFile.opens("cbranch","nbguardian");
          CFile.opens("cbranch","nbpreviousname");
          Mrecord nbadr = CFile.opens("cbranch","nbaddress");

          tambon = CFile.opens("address","tambon");
          amphur = CFile.opens("address","amphur");
          province = CFile.opens("address","province");

          nbapp.start(4);

          // Index i names the table held in tempFile[i], and tables are written in this order, so
          // both arrays must change together.
          String[] tableName = {
              "applicationfile",
              "addressfile",
              "beneficiary",
              "dependent",
              "name",
              "occupation",
              "rider",
              "payer",          
          };
          TempFile[] tempFile = new TempFile[tableName.length];
          tempFile[0] = tempFile(new TLapplication());
          tempFile[1] = tempFile(new TLaddress());
          tempFile[2] = tempFile(new TLbeneficiary());
          tempFile[3] = tempFile(new TLdependent());
          tempFile[4] = tempFile(new TLname());
          tempFile[5] = tempFile(new TLoccupation());
          tempFile[6] = tempFile(new TLrider());
          tempFile[7] = tempFile(new TLpayer());

          // M.inc advances the ID before each use, so this starting value itself is never written
          // to a row.
          String customerID = M.setlen("0",5);
          // Positions at the first application key equal to or above the branch plus a fixed
          // suffix. The loop stops once caseOwnerBranch differs, so only this branch's
          // applications from that key onward are read.
          boolean have = nbapp.equalGreat(oldBranch+"2554");
          String oldAppNo;
          while (have && nbapp.get("caseOwnerBranch").compareTo(oldBranch)==0) {
                oldAppNo =  nbapp.get("tempPolicyNo");
                // PA and industrial plans produce no rows at all.
                if (PlanType.isPAPlan(nbapp.get("planCode"))
                || PlanType.isIndustrialPlan(nbapp.get("planCode")))
                {

                }
                else {
                  // Applications with no insured record under the same temporary policy number are
                  // skipped and use up no customer ID.
                  if (nbins.equal(oldAppNo)) {//get insuredFile
                      customerID = M.inc(customerID);

                      // Fields not taken from the application or insured record get fixed
                      // defaults: zero-filled amounts and dates, N flags, payment type 1 and
                      // typeApp O.
                      tempFile[0].newRecord();
                      tempFile[0].initRecord(' ');
                      tempFile[0].set("customerID",customerID);
                      tempFile[0].set("typeApp","O");
                      tempFile[0].set("firstName",nbins.get("firstName"));
                      tempFile[0].set("lastName",nbins.get("lastName"));
                      tempFile[0].set("preNameCode","");
                      tempFile[0].set("preNameCode2","");
                      tempFile[0].set("preName",nbins.get("preName"));
                      tempFile[0].set("hight","000");
                      tempFile[0].set("weight","000");
                      tempFile[0].set("planCode",nbapp.get("planCode"));
                      tempFile[0].set("branch",nbapp.get("caseOwnerBranch"));
                      tempFile[0].set("medical","N");
                      tempFile[0].set("docMedical","N");
                      tempFile[0].set("occupationType",nbapp.get("occupationType"));
                      tempFile[0].set("class","N");
                      tempFile[0].set("mode",nbapp.get("mode"));
                      tempFile[0].set("sex",nbins.get("sex"));
                      tempFile[0].set("insureAge",nbins.get("age"));
                      tempFile[0].set("birthDate",nbins.get("birthDate"));
                      tempFile[0].set("effectiveDate",nbapp.get("effectiveDate"));
                      tempFile[0].set("dueDate","00000000");
                      tempFile[0].set("policyDate","00000000");
                      tempFile[0].set("sysDate",sysDate);
                      tempFile[0].set("lifeSum",M.clears('0',9));
                      tempFile[0].set("lifePremium",M.clears('0',9));
                      tempFile[0].set("tempRpNo",nbapp.get("tempRpNo"));
                      tempFile[0].set("insureYear","00");
                      tempFile[0].set("payYear","00");
                      tempFile[0].set("firstPay",nbapp.get("firstPay"));
                      tempFile[0].set("totalSum",M.clears('0',9));
                      tempFile[0].set("paymentType","1");
                      tempFile[0].set("status","N");
                      tempFile[0].set("hivFlag","N");
                      tempFile[0].set("policyhis","N");
                      tempFile[0].set("policyhisKB","N");
                      tempFile[0].set("kbHIVFlag","N");
                      tempFile[0].set("uApprove","N");
                      tempFile[0].set("submitNo",M.clears('0',6));
                      tempFile[0].set("payDate",M.clears('0',8));
                      tempFile[0].set("idNo",nbins.get("idNo"));
                      tempFile[0].set("cardType",nbapp.get("cardType"));
                      tempFile[0].set("totalPrem","0");
                      tempFile[0].set("totalPaid","0");
                      tempFile[0].set("licenseNo",nbapp.get("licenseNo"));
                      tempFile[0].set("saleName",nbapp.get("salesName"));
                      tempFile[0].set("occCode",nbapp.get("occupationCode"));
                      tempFile[0].set("effDate",sysDate);
                      tempFile[0].add();

                      Record addr1 = null;
                      Record addr2 = null;
                      // addr2 starts as a copy of the I1 address, so with no I2 record both halves
                      // of the row hold I1; an I2 record replaces only addr2. Without an I1 record
                      // no address row is written, even if I2 exists.
                      if (nbadr.equal(oldAppNo+"I1")) {
                          addr1 = nbadr.copy();
                          addr2 = nbadr.copy();
                      }
                      if (nbadr.equal(oldAppNo+"I2")) {
                          addr2 = nbadr.copy();
                      }
                      if (addr1 != null) {
                          tempFile[1].insertRecord(convertAddress(customerID,addr1,addr2));
                      }
                  }
                }
                have = nbapp.next();
          }
          // Each table is written as its name line followed by one line per record, walked with
          // first and next; a table with no records yields only its name.
          for (int i = 0; i < tableName.length; i++) {
              writeOutput(tableName[i]);
              boolean done = tempFile[i].first();
              while (done) {
                  writeOutput(tempFile[i].tempRecord());
                  done = tempFile[i].next();
              }              
          }
      }
}
