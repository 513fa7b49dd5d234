/*
 * Builds direct-mail address lists from every record of the dmmaster file. A record is kept only
 * when its policy, looked up in the ordmast file and otherwise in the indmast file, has a status
 * starting with 'I'. HB, DD and AD rider sums in status 'N' are then totalled over every policy of
 * the same owner. Owners within the limits and past the policy-age test get their contact address
 * split into two lines and queued in one of two keyed temp files by line length, and get a
 * pipe-separated line in dm3558.txt. Each temp file is then written out as fixed-width records,
 * all inside the constructor.
 */
import insure.Insure;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;
import manit.Record;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.screen.SCR;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

class Project3558{
  /**
   * Files opened in the constructor; getPhoneNo also reads tele, and reads dmFile's current
   * record, so it depends on where the main loop has positioned dmFile.
   */
  Mrecord		ordFile,indFile,whlFile,benFile,addFile,dmFile,nm1File,nm2File,dmMobile,ridFile,nameFile,tele;
  String		endDate = "25541231";
  /**
   * Holds two 30-character fields and is read only by dupName.
   */
  TempFile name = new TempFile(new String [] { "firstName","lastName" },new int [] { 30,30 });
  boolean addOK = true;

  Project3558() {
     try{
      ordFile = Masic.opens("ordmast@mstpolicy");
      indFile = Masic.opens("indmast@mstpolicy");
      whlFile = Masic.opens("whlmast@mstpolicy");
      addFile = Masic.opens("address@mstperson");
      nameFile = Masic.opens("name@mstperson");
      dmFile = Masic.opens("dmmaster@cunderwrite");
      ridFile = Masic.opens("rider@mstpolicy");
      benFile = Masic.opens("beneficiary@mstperson");
      tele = CFile.opens("telephone@mstperson");
      System.out.println("after openfile");
			int a = 1;
			// The two temp layouts share these fields and differ only in the address widths: 50
			// characters each in size, 100 in size1.
			String [] field = {"addrType","zipCode","policyNo","preName","firstName","lastName","address1","address2"};
			int [] size = {1,5,8,20,30,30,50,50};
			int [] size1 = {1,5,8,20,30,30,100,100};
			// Both temp files use this single composite key of addrType, zipCode and policyNo.
			String keyF [] = { "addrType","zipCode","policyNo" };

			TempFile tmpFile = new TempFile(field,size);
			TempFile tmpFile1 = new TempFile(field,size1);
			tmpFile.setNoOfKey(1);
			tmpFile.setKey(0,keyF);
			tmpFile1.setNoOfKey(1);
			tmpFile1.setKey(0,keyF);
			// Remembers each nameID that has already been emitted, so an owner reached through
			// several dm records is output once.
			TempFile chkFile = new TempFile(new String [] { "nameID" },new int [] { 13 });
			chkFile.setNoOfKey(1);
			chkFile.setKey(0,new String [] { "nameID" });
      String temp1 = "/logfile/underwrite/dmaddress1.txt";
      String temp2 = "/logfile/underwrite/dmaddress2.txt";
      String temp3 = "/logfile/underwrite/dm3558.txt";
			FileOutputStream outFile1 = new FileOutputStream(temp1);
      FileOutputStream outFile2 = new FileOutputStream(temp2);
      FileOutputStream outFile3 = new FileOutputStream(temp3);
      String str = "",spc="";
      int count = 0;
      System.out.println("before for loop");
      for(boolean m = dmFile.first();m;m=dmFile.next()){
        Record mast = null;
        // DD and AD riders are summed together
        String sumHB = "000000000",sumDD = "000000000";
        // ordFile is tried first; indFile is consulted only when the policy is not in ordFile, and
        // a policy in neither is skipped.
        if(ordFile.equal(dmFile.get("policyNo"))){
          if(ordFile.get("policyStatus1").charAt(0) == 'I'){
            //check beneficiary relationship "01", "04" or "05"
            boolean bFound = false;
            // equalGreat positions at the first beneficiary key not below "O" plus the policy
            // number, and the scan stops as soon as policyNo changes.
            for(boolean n=benFile.equalGreat("O"+ordFile.get("policyNo"));n && benFile.get("policyNo").compareTo(ordFile.get("policyNo"))==0;n=benFile.next()){
              if(benFile.get("relationshipCode").compareTo("01") == 0 || benFile.get("relationshipCode").compareTo("04") == 0 || benFile.get("relationshipCode").compareTo("05") == 0){
                bFound = true;
                break;
              }
            }
            // The copy is taken before the index switch, which moves ordFile's cursor.
            mast = ordFile.copy();
            String nID = ordFile.get("nameID");
            // Index 1 is walked by nameID, so the loop visits every policy of this owner and stops
            // when nameID changes or the file ends.
            ordFile.start(1);
            for(boolean n=ordFile.equal(nID);n;n=ordFile.next() && ordFile.get("nameID").compareTo(nID)==0){
              // Rider keys are the policy number followed by the rider code and a space; only
              // riders whose status starts with 'N' are added.
              if(ridFile.equal(ordFile.get("policyNo")+"HB ") && ridFile.get("riderStatus").charAt(0) == 'N'){
                sumHB = M.addnum(sumHB,ridFile.get("riderSum"));
              }
              // AD is tried only when the policy has no DD rider in status 'N', so a policy with
              // both qualifying adds only its DD sum.
              if(ridFile.equal(ordFile.get("policyNo")+"DD ") && ridFile.get("riderStatus").charAt(0) == 'N'){
                sumDD = M.addnum(sumDD,ridFile.get("riderSum"));
              }else if(ridFile.equal(ordFile.get("policyNo")+"AD ") && ridFile.get("riderStatus").charAt(0) == 'N'){
                sumDD = M.addnum(sumDD,ridFile.get("riderSum"));
              }
            }
            // Restores index 0 and re-reads the dm policy, because the owner loop left the cursor
            // on another policy.
            ordFile.start(0);
            if(ordFile.equal(dmFile.get("policyNo"))) mast= ordFile.copy();
          }else{
            continue;
          }
        }else if(indFile.equal(dmFile.get("policyNo"))){
          if(indFile.get("policyStatus1").charAt(0) == 'I'){
            //check beneficiary relationship "01", "04" or "05"
            boolean bFound = false;
            for(boolean n=benFile.equalGreat("O"+indFile.get("policyNo"));n && benFile.get("policyNo").compareTo(indFile.get("policyNo"))==0;n=benFile.next()){
              if(benFile.get("relationshipCode").compareTo("01") == 0 || benFile.get("relationshipCode").compareTo("04") == 0 || benFile.get("relationshipCode").compareTo("05") == 0){
                bFound = true;
                break;
              }
            }
            mast = indFile.copy();
            String nID = indFile.get("nameID");
            indFile.start(1);
            for(boolean n=indFile.equal(nID);n;n=indFile.next() && indFile.get("nameID").compareTo(nID)==0){
              if(ridFile.equal(indFile.get("policyNo")+"HB ") && ridFile.get("riderStatus").charAt(0) == 'N'){
                sumHB = M.addnum(sumHB,ridFile.get("riderSum"));
              }
              if(ridFile.equal(indFile.get("policyNo")+"DD ") && ridFile.get("riderStatus").charAt(0) == 'N'){
                sumDD = M.addnum(sumDD,ridFile.get("riderSum"));
              }else if(ridFile.equal(indFile.get("policyNo")+"AD ") && ridFile.get("riderStatus").charAt(0) == 'N'){
                sumDD = M.addnum(sumDD,ridFile.get("riderSum"));
              }
            }
            // Same restore as for ordFile: back to index 0 and re-read the dm policy.
            indFile.start(0);
            if(indFile.equal(dmFile.get("policyNo"))) mast=indFile.copy();
          }else{
            continue;
          }
         }else{
            continue;
          }
          // Owners whose HB total exceeds 2000 or whose DD/AD total exceeds 2000000 produce no
          // output.
          if(M.cmps(sumHB,"2000") <= 0 && M.cmps(sumDD,"2000000") <= 0){
            // The age string from calPolicyAge is tested by character pairs: "0100" passes on the
            // first pair, "0007" on the second, and "0006" fails both.
            if(Insure.calPolicyAge(mast.get("effectiveDate"),DateInfo.sysDate()).substring(0,2).compareTo("00") > 0 || Insure.calPolicyAge(mast.get("effectiveDate"),DateInfo.sysDate()).substring(2,4).compareTo("06") > 0){
             if(nameFile.equal(mast.get("nameID"))){
                if(!chkFile.equal(mast.get("nameID"))){
                  System.out.println("PolicyNo:"+mast.get("policyNo")+ " "+mast.get("effectiveDate"));
                  // preName in both temp files is this fixed string, not the name record's
                  // preName; nID here holds the policy number.
                  String cID = "0",ID = M.stou("\u00a4\u00d8\u00b3"),nID = mast.get("policyNo");
                  byte  bu1  [] = new byte[100],
                        bu2  [] = new byte[200];
                  // Without a contact address nothing is written and the nameID is not added to
                  // chkFile, so a later dm record for the same owner gets another try.
                  if(addFile.equal(mast.get("contactAddressID"))){
					// Kept for the telephone lookup when the dm3558 line is written.
					String aID = addFile.get("addressID");
                    String [] addr = AddressFnc.format2LineAddress(true, addFile.get("address"), addFile.get("tumbon"), addFile.get("zipCode"));
                    // Both lines must be at most 50 characters and score at most 40 under M.ntype3
                    // to go to tmpFile; otherwise they go to tmpFile1 if each line fits in 100
                    // characters.
                    if(addOK && addr[0].length() <= 50 && addr[1].length() <= 50 ){
                        if(M.ntype3(addr[0]) <= 40 && M.ntype3(addr[1]) <= 40){
                        for(int i=0;i<bu1.length;i++){
                            bu1[i] = 32;
                        }
                        M.strmove(addr[0].length(),addr[0].getBytes(),0,bu1,0);
                        M.strmove(addr[1].length(),addr[1].getBytes(),0,bu1,50);
                        // The address type is the first key component, so Bangkok and boundary
                        // addresses ("0") are kept apart from the rest ("1").
                        String addrType = getAddressType(addFile.get("tumbon"));
                        tmpFile.set("policyNo",nID);
                        tmpFile.set("preName",ID);
                        tmpFile.set("firstName",nameFile.get("firstName"));
                        tmpFile.set("lastName",nameFile.get("lastName"));
                        tmpFile.set("zipCode",addFile.get("zipCode"));
                        tmpFile.set("address1",addr[0]);
                        tmpFile.set("address2",addr[1]);
                        tmpFile.set("addrType",addrType);
                        tmpFile.add();
                        }else{
                            for(int k=0;k<bu2.length;k++){
                                bu2[k] = 32;
                            }
                            // Recomputed with the same arguments as addr, so it holds the same two
                            // lines.
                            String [] addr2 = AddressFnc.format2LineAddress(true, addFile.get("address"), addFile.get("tumbon"), addFile.get("zipCode"));
                            // Lines longer than 100 characters go into neither file. The continue
                            // also skips the outFile3 line, and the nameID is not yet added to
                            // chkFile.
                            if(!addOK || addr2[0].length() > 100 || addr2[1].length() > 100 ){
                                System.out.println("Error address policyNo:"+nID);
                                continue;
                            }else{
                                M.strmove(addr2[0].length(),addr2[0].getBytes(),0,bu2,0);
                                M.strmove(addr2[1].length(),addr2[1].getBytes(),0,bu2,100);
                                String addrType = getAddressType(addFile.get("tumbon"));
                                tmpFile1.set("policyNo",nID);
                                tmpFile1.set("preName",ID);
                                tmpFile1.set("firstName",nameFile.get("firstName"));
                                tmpFile1.set("lastName",nameFile.get("lastName"));
                                tmpFile1.set("zipCode",addFile.get("zipCode"));
                                tmpFile1.set("address1",addr2[0]);
                                tmpFile1.set("address2",addr2[1]);
                                tmpFile1.set("addrType",addrType);
                                tmpFile1.add();
                            }
                        }
                    }else{
                        for(int k=0;k<bu2.length;k++){
                            bu2[k] = 32;
                        }
                        String [] addr2 = AddressFnc.format2LineAddress(true, addFile.get("address"), addFile.get("tumbon"), addFile.get("zipCode"));
                        // Lines longer than 100 characters are dropped here as well, skipping
                        // chkFile and the dm3558 line.
                        if(!addOK || addr2[0].length() > 100 || addr2[1].length() > 100 ){
                            System.out.println("Error address policyNo:"+nID);
                            continue;
                        }else{
                            M.strmove(addr2[0].length(),addr2[0].getBytes(),0,bu2,0);
                            M.strmove(addr2[1].length(),addr2[1].getBytes(),0,bu2,100);
                            String addrType = getAddressType(addFile.get("tumbon"));
                            tmpFile1.set("policyNo",nID);
                            tmpFile1.set("preName",ID);
                            tmpFile1.set("firstName",nameFile.get("firstName"));
                            tmpFile1.set("lastName",nameFile.get("lastName"));
                            tmpFile1.set("zipCode",addFile.get("zipCode"));
                            tmpFile1.set("address1",addr2[0]);
                            tmpFile1.set("address2",addr2[1]);
                            tmpFile1.set("addrType",addrType);
                            tmpFile1.add();
                        }
                    }
                    // The nameID is recorded only after its address has been queued in one of the
                    // temp files.
                    chkFile.set("nameID",mast.get("nameID"));
                    chkFile.add();
                    // Written for owners queued in either temp file: formatted prename, first and
                    // last name, phone numbers, then the DD/AD total and the HB total.
                    outFile3.write(M.utos(DMUtility.preNameFormat(nameFile.get("preName"),2)+"|"+nameFile.get("firstName")+"|"+nameFile.get("lastName")+"|"+getPhoneNo(aID)+"|"+M.edits(sumDD)+"|"+M.edits(sumHB)+"\n"));
                  }
                }
             }
            }
          }
      }

      // Each record is the policy number followed by preName, firstName, lastName, address1 and
      // address2, padded or cut to 20, 30, 30, 50 and 50 characters.
      for(boolean mm = tmpFile.first();mm;mm=tmpFile.next()){

        // prepare for address1
       String no = tmpFile.get("policyNo");
        byte buff [] = new byte[80];

        for(int i=0;i<buff.length;i++){
              buff[i] = 32;
        }

        no += filledString(tmpFile.get("preName"),20);
        no += filledString(tmpFile.get("firstName"),30);
        no += filledString(tmpFile.get("lastName"),30);

        byte address [] = new byte[100];

        for(int j=0;j<address.length;j++){
              address[j] = 32;
        }

        str = no+filledString(tmpFile.get("address1"),50);
        str = str+filledString(tmpFile.get("address2"),50);
        outFile1.write(M.utok(str));
      }

      // After the loop str still holds the last record, so that record is written twice more; an
      // empty tmpFile leaves str as "" from its declaration.
      outFile1.write(M.utok(str));
      outFile1.write(M.utok(str));
      outFile1.close();
      System.out.println(" Total For Print1 :"+tmpFile.fileSize());

      // Reset so that an empty tmpFile1 writes empty strings instead of the last record of the
      // first file.
      str = "";
      // Same layout as the first file, except that both address lines are padded or cut to 100
      // characters.
      for(boolean n = tmpFile1.first();n;n=tmpFile1.next()){
        // prepare for address2
        String no = tmpFile1.get("policyNo");
        byte buff [] = new byte[80];

        for(int i=0;i<buff.length;i++){
              buff[i] = 32;
        }

        no += filledString(tmpFile1.get("preName"),20);
        no += filledString(tmpFile1.get("firstName"),30);
        no += filledString(tmpFile1.get("lastName"),30);
        String address = "";
        address= tmpFile1.get("address1");
        no += filledString(address,100);

        address = tmpFile1.get("address2");
        no += filledString(address,100);
        str = no;
        outFile2.write(M.utok(str));
      }

      // As with the first file, the last record is repeated twice.
      outFile2.write(M.utok(str));
      outFile2.write(M.utok(str));
      outFile2.close();
      outFile3.close();
      System.out.println(" Total For Print2 :"+tmpFile1.fileSize());

    }catch(Exception e){
      System.out.println("ERROR:"+e.getMessage());
    }
  }


  /**
   * Appends, each preceded by a space, every telephone of the address whose phoneNo has at least 8
   * characters, with '-' removed and formatted by AddressFnc. m ends false only when the telephone
   * file runs out, so the dm record's mobile phone is appended in that case or when no number
   * qualified. An exception prints the message and returns what was built so far.
   */
  String getPhoneNo(String add){
    String ph = "";
    try{
      boolean m;
      for(m = tele.equalGreat(add);m && tele.get("addressID").equals(add);m = tele.next()){
          Vector v2 = new Vector();
          String no [] = new String[4];
          String iPhone = "";
          String phone = tele.get("phoneNo");
          if(phone.length() >= 8){
            phone = SCR.removeCharacter(phone,'-');
            no[0] = "";
            no[1] = tele.get("phoneType");
            no[2] = phone;
            no[3] = tele.get("extension");
            v2.add(no);
            ph = ph+" "+ AddressFnc.formatTelephoneString(v2);
          }
      }
      if(!m || ph.trim().length() == 0){
        Vector v2 = new Vector();
        String no [] = new String[4];
        String iPhone = "";
        String phone = SCR.removeCharacter(dmFile.get("mobilePhone"),'-');
        no[0] = "";
        no[1] = "M";
        no[2] = phone;
        no[3] = "";
        v2.add(no);
        ph = ph+" "+ AddressFnc.formatTelephoneString(v2);
      }
    }catch(Exception e){
      System.out.println("ERROR:"+e.getMessage()+ph);
    }
    return ph;
  }
    /**
     * Returns "0" for Bangkok or boundary tumbons and "1" for any other, used as the leading key
     * of the temp files.
     */
    public String getAddressType(String tumbon){
        String re = "1";
        if(AddressFnc.itisBangkok(tumbon) || AddressFnc.itisBoundary(tumbon)){
            re = "0";
        }
        return re;
    }
  /**
   * Pads with spaces to exactly chnum characters or cuts to the first chnum: ("ABC",5) gives "ABC
   * ", and a 7-character string with chnum 5 keeps 5. A null s throws.
   */
  public String filledString(String s,int chnum){
    String ret = "";

    int size = s.length();
    if(size > chnum){
      return s.substring(0,chnum);
    }
    for(int e=size;e<chnum;e++){
      ret += " ";
    }
    String allS = s+ret;
    return allS;
  }


  boolean dupName(String fName,String lName){
      // The walk starts at the first record and ends at the first lastName that differs, so only
      // the leading run of records is examined.
      for(boolean n=name.first();n && M.cmps(name.get("lastName"),lName) == 0;n=name.next()){
        if(M.cmps(name.get("firstName"),fName) == 0){
            return true;
        }
      }
      return false;
  }
  /**
   * All work runs in the constructor; main only builds the object.
   */
  public static void main(String args []){
    Project3558 ex = new Project3558();
  }

}
