/*
 * Batch tool that reads comma-separated rows of people with a cash-value amount and totals each
 * person's existing maximum cash value from the policy master files. It writes the rows whose
 * combined total reaches 1500000 to a file named after the input with _Result.csv. main picks the
 * mode from the first character of args[0]: 1 runs nbFile, 2 runs tmkFile and 3 runs
 * loadFileAggregateCV. The lookup chain is getMaxCVByIdNo or getMaxCVByName, which collect
 * nameIDs, followed by getMaxCV, which sums MaxCV.maxCV over the qualifying policies. nbFile and
 * loadFileAggregateCV write the shared aggregatecv file, while tmkFile only reads it.
 */
package rte.bl.underwrite.checker;

import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.service.MaxCV;
import utility.support.DateInfo;

public class CheckMaxCVForTCLA{

  /**
   * Each row needs at least six fields: number, first name, last name, idNo, a column that is
   * never read, and cvFile; a shorter row throws ArrayIndexOutOfBoundsException.
   */
  public void nbFile (String fileName) throws Exception{
    Mrecord fdAggregate = CFile.opens("aggregatecv@cardif");
    fdAggregate.start(0);

    Mrecord fdFatca = CFile.opens("fatca@amlo");
    fdFatca.start(1);

    Mrecord fdFatcaDocument = CFile.opens("fatcadocument@amlo");

    String  number, idNo, firstName, lastName, cvFile, cvTCLA, maxCV, f8, f9, date, fileOut;
    String  cvCheck = "0";

    fileOut = fileName.substring(0, fileName.lastIndexOf("."));
    FileOutputStream out = new FileOutputStream(fileOut+"_Result.csv");

    RandomAccessFile raf = new RandomAccessFile (fileName, "r");
    String line;
    System.out.println("start");

    for (line = raf.readLine(); line != null; line = raf.readLine()){
        String arr [] = line.split(",");
        System.out.println("arr length : "+arr.length);
        number    = arr[0].trim();
        idNo      = arr[3].trim();
        firstName = arr[1].trim();
        lastName  = arr[2].trim();
        cvFile    = arr[5].trim();
        cvTCLA    = getMaxCVByIdNo(idNo);
        maxCV     = "0";
        f9        = "N";
        f8        = "N";
        date      = "";

        System.out.println("number : "+number);

        // maxCV keeps the aggregate total read before this row's amount is added, so a repeated
        // idNo includes the earlier rows. Example: two rows of 800000 for one id with cvTCLA 0
        // give 800000 and then 1600000, so only the second row is written; a new id leaves maxCV
        // at 0.
        if (fdAggregate.equal(idNo)){
            maxCV = fdAggregate.get("CVMAX");
            fdAggregate.set("CVMAX", M.addnum(maxCV, cvFile));
            fdAggregate.set("lastProcessDate", DateInfo.sysDate());
            fdAggregate.update();
        }else{
            fdAggregate.set("idNo", idNo);
            fdAggregate.set("firstName", firstName.trim());
            fdAggregate.set("lastName", lastName.trim());
            fdAggregate.set("CVMAX", cvFile);
            fdAggregate.set("lastProcessDate", DateInfo.sysDate());
            fdAggregate.insert();
        }

        // Walks the FATCA records for idNo and, for each one, its documents with the same
        // referenceNo. f9 becomes Y on any document type starting with 9 and f8 on 8, and date
        // comes only from the first type-8 document because the f8 test skips later ones.
        for (boolean ok = fdFatca.equal(idNo); ok && idNo.equals(fdFatca.get("idNo")); ok = fdFatca.next()){
            for (boolean ok1 = fdFatcaDocument.equalGreat(fdFatca.get("referenceNo")); ok1 && fdFatca.get("referenceNo").equals(fdFatcaDocument.get("referenceNo")); ok1 = fdFatcaDocument.next()){
                if (f9.charAt(0) != 'Y' && fdFatcaDocument.get("documentType").charAt(0) == '9')
                    f9 = "Y";
                if (f8.charAt(0) != 'Y' && fdFatcaDocument.get("documentType").charAt(0) == '8'){
                    f8 = "Y";
                    date = fdFatcaDocument.get("useDate");
                }
            }
        }

        // cvCheck combines this row's cvFile, the earlier aggregate amount and the master-file
        // total through M.addnum; rows that M.cmps ranks at or above 1500000 are written with
        // their FATCA flags.
        cvCheck = M.addnum(M.addnum(cvFile, maxCV), cvTCLA);
        if (M.cmps(cvCheck, "1500000") >= 0){
            System.out.println("no : "+number+"  cvCheck : "+cvCheck+"  maxCV : "+cvTCLA);
            out.write(M.utos(firstName.trim()+","+lastName.trim()+","+idNo+","+cvCheck+","+cvTCLA+","+f9+","+f8+","+date+"\n"));
        }
    }
  }

  /**
   * Works like nbFile but never changes the aggregate file, passes names through M.stou, and
   * writes no FATCA columns.
   */
  public void tmkFile (String fileName) throws Exception{
    Mrecord fdAggregate = CFile.opens("aggregatecv@cardif");

    String  number, idNo, firstName, lastName, cvFile, cvTCLA, cvAM, fileOut;
    String  cvCheck = "0";

    fileOut = fileName.substring(0, fileName.lastIndexOf("."));
    FileOutputStream out = new FileOutputStream(fileOut+"_Result.csv");

    RandomAccessFile raf = new RandomAccessFile (fileName, "r");
    String line;

    for (line = raf.readLine(); line != null; line = raf.readLine()){
        String arr [] = line.split(",");
        number    = arr[0].trim();
        idNo      = arr[3].trim();
        firstName = M.stou(arr[1].trim());
        lastName  = M.stou(arr[2].trim());
        cvFile    = arr[5].trim();
        System.out.println("number : "+number);

        cvTCLA    = "0";
        cvAM      = "0";

        // A 13-character idNo is looked up by ID on aggregate index 0; any other length matches
        // last name and then first name on index 2 and sums CVMAX over every aggregate record with
        // both names, so each row resets the index it needs.
        if (idNo.length() == 13){
            cvTCLA = getMaxCVByIdNo (idNo);
            fdAggregate.start(0);
            if (fdAggregate.equal(idNo)){
                cvAM = fdAggregate.get("CVMAX");
            }
        }else{
            cvTCLA = getMaxCVByName(firstName.trim(), lastName.trim());
            fdAggregate.start(2);
            for (boolean ok = fdAggregate.equal(lastName.trim()); ok && fdAggregate.get("lastName").trim().equals(lastName.trim()); ok = fdAggregate.next()){
                if (fdAggregate.get("firstName").trim().equals(firstName.trim())){
                    cvAM = M.addnum(cvAM, fdAggregate.get("CVMAX"));
                }
            }

        }

        cvCheck = M.addnum(M.addnum(cvFile, cvAM), cvTCLA);
        System.out.println("cvCheck : "+cvCheck);
        if (M.cmps(cvCheck, "1500000") >= 0){
            System.out.println("no : "+number+"  cvCheck : "+cvCheck+"  maxCV : "+cvTCLA);
            out.write(M.utos(firstName.trim()+","+lastName.trim()+","+idNo+","+cvCheck+","+cvTCLA+"\n"));
        }
    }
  }

  /**
   * Collects the nameID of every name record whose trimmed last and first names both match. sex
   * comes from the last match that has a person record and stays M when none is found.
   */
  public String getMaxCVByName(String firstName, String lastName) throws Exception{
    Mrecord fdName = CFile.opens("name@mstperson");
    fdName.start(3);

    Mrecord fdPerson = CFile.opens("person@mstperson");
    fdPerson.start(0);

    String sex = "M";
    Vector nameIDVec = new Vector();

    for (boolean ok1 = fdName.equal(lastName); ok1 && lastName.equals(fdName.get("lastName").trim()); ok1 = fdName.next()){
        if (firstName.equals(fdName.get("firstName").trim())){
            if (fdPerson.equal(fdName.get("personID"))){
                sex = fdPerson.get("sex");
            }
            System.out.println("nameID : "+fdName.get("nameID"));
            nameIDVec.add(fdName.get("nameID"));

        }

    }
    fdName.close();
    fdPerson.close();
    return getMaxCV(sex, nameIDVec);
  }

  /**
   * Gathers personIDs from person records whose referenceID equals idNo and from compensateid
   * records for idNo, then every nameID of those people; sex is taken from the last person record
   * read and defaults to M.
   */
  public String getMaxCVByIdNo(String idNo) throws Exception{

    Mrecord fdPerson = CFile.opens("person@mstperson");
    fdPerson.start(1);

    Mrecord fdComID = CFile.opens("compensateid@mstperson");
    fdComID.start(1);

    Mrecord fdName = CFile.opens("name@mstperson");
    fdName.start(1);

    Vector<String> personIDVec = new Vector<String>();
    Vector<String> nameIDVec   = new Vector<String>();

    String sex     = "M";

    //Master Person
    for (boolean ok = fdPerson.equal(idNo); ok && fdPerson.get("referenceID").compareTo(idNo) == 0; ok = fdPerson.next()){
        sex = fdPerson.get("sex");
        personIDVec.add(fdPerson.get("personID"));
    }

    //New Compensate ID
    for (boolean ok = fdComID.equal(idNo); ok && idNo.compareTo(fdComID.get("referenceID")) == 0; ok = fdComID.next()){
        if (fdPerson.equal(fdComID.get("compensateID"))){
            sex = fdPerson.get("sex");
            personIDVec.add(fdPerson.get("personID"));
        }
    }

    //Name
    for (int i = 0; i < personIDVec.size(); i++){
        String perID = (String)personIDVec.elementAt(i);
        for (boolean ok = fdName.equal(perID); ok && M.cmps(perID,fdName.get("personID")) == 0; ok = fdName.next()){
            nameIDVec.add(fdName.get("nameID"));
        }
    }

    fdPerson.close();
    fdComID.close();
    fdName.close();
    return getMaxCV(sex, nameIDVec);

  }

  /**
   * Sums MaxCV.maxCV(planCode, sex, insuredAge, sum) over ordinary, individual, whole-life and
   * universal-life policies for each nameID whose policyStatus1 is found in BCFILJNRTU. The same
   * sex is used for every policy, and an empty nameIDVec returns 0.
   */
  public String getMaxCV(String sex, Vector nameIDVec) throws Exception{
    Mrecord fdOrdinaryMaster = CFile.opens("ordmast@mstpolicy");
    fdOrdinaryMaster.start(1);

    Mrecord fdIndividualMaster = CFile.opens("indmast@mstpolicy");
    fdIndividualMaster.start(1);

    Mrecord fdWholeLifeMaster = CFile.opens("whlmast@mstpolicy");
    fdWholeLifeMaster.start(1);

    Mrecord fdUniversalMaster = Masic.opens("universallife@universal");
    fdUniversalMaster.start(1);

    String  maxCV  = "0";

    for (int i = 0; i < nameIDVec.size(); i++){
        String nameID = (String)nameIDVec.get(i);

        //Ordinary Life
        for (boolean first = fdOrdinaryMaster.equal(nameID); first && M.cmps(fdOrdinaryMaster.get("nameID"), nameID) == 0; first = fdOrdinaryMaster.next()){
            if ("BCFILJNRTU".indexOf(fdOrdinaryMaster.get("policyStatus1")) >= 0){
                maxCV = M.addnum(maxCV, MaxCV.maxCV(fdOrdinaryMaster.get("planCode"), sex, fdOrdinaryMaster.get("insuredAge"), fdOrdinaryMaster.get("sum")));
            }
        }

        //Individual Life
        for (boolean first = fdIndividualMaster.equal(nameID); first && M.cmps(fdIndividualMaster.get("nameID"), nameID) == 0; first = fdIndividualMaster.next()){
            if ("BCFILJNRTU".indexOf(fdIndividualMaster.get("policyStatus1")) >= 0){
                maxCV = M.addnum(maxCV, MaxCV.maxCV(fdIndividualMaster.get("planCode"), sex, fdIndividualMaster.get("insuredAge"), fdIndividualMaster.get("sum")));
            }
        }

        //Whole Life
        for (boolean first = fdWholeLifeMaster.equal(nameID); first && M.cmps(fdWholeLifeMaster.get("nameID"), nameID) == 0; first = fdWholeLifeMaster.next()){
            if ("BCFILJNRTU".indexOf(fdWholeLifeMaster.get("policyStatus1")) >= 0){
                maxCV = M.addnum(maxCV, MaxCV.maxCV(fdWholeLifeMaster.get("planCode"), sex, fdWholeLifeMaster.get("insuredAge"), fdWholeLifeMaster.get("sum")));
            }
        }

        //Universal Life
        for (boolean first = fdUniversalMaster.equal(nameID); first && M.cmps(fdUniversalMaster.get("nameID"), nameID) == 0; first = fdUniversalMaster.next()){
            if ("BCFILJNRTU".indexOf(fdUniversalMaster.get("policyStatus1")) >= 0){
                maxCV = M.addnum(maxCV, MaxCV.maxCV(fdUniversalMaster.get("planCode"), sex, fdUniversalMaster.get("insuredAge"), fdUniversalMaster.get("sum")));
            }
        }
    }

    fdOrdinaryMaster.close();
    fdIndividualMaster.close();
    fdWholeLifeMaster.close();
    fdUniversalMaster.close();
    return maxCV;
  }

  /**
   * Starts the aggregate file with CFile.build, then inserts one record per row with cvFile as
   * CVMAX; a row whose insert returns false is only reported by its number.
   */
  public void loadFileAggregateCV(String fileName) throws Exception{
    CFile.build("aggregatecv@cardif");
    Mrecord fdAggregate = CFile.opens("aggregatecv@cardif");
    fdAggregate.start(0);

    String  number, idNo, firstName, lastName, cvFile;

    RandomAccessFile raf = new RandomAccessFile (fileName, "r");
    String line;

    for (line = raf.readLine(); line != null; line = raf.readLine()){
        String arr [] = line.split(",");
        number    = arr[0].trim();
        idNo      = arr[3].trim();
        firstName = arr[1].trim();
        lastName  = arr[2].trim();
        cvFile    = arr[5].trim();

        fdAggregate.set("idNo", idNo);
        fdAggregate.set("firstName", firstName.trim());
        fdAggregate.set("lastName", lastName.trim());
        fdAggregate.set("CVMAX", cvFile);
        fdAggregate.set("lastProcessDate", DateInfo.sysDate());
        if (!fdAggregate.insert())
            System.out.println("no : "+number);
    }
  }

  public static void main(String[] args) {
    try{
        System.out.println("start Time : "+M.systime());
        CheckMaxCVForTCLA ins = new CheckMaxCVForTCLA();

        // Any other first character runs nothing but still prints the end time and exits with
        // status 0; an exception, including missing arguments, prints its message and exits with
        // 1.
        if (args[0].charAt(0) == '1'){
            ins.nbFile(args[1]);
        }else if (args[0].charAt(0) == '2'){
            ins.tmkFile(args[1]);
        }else if (args[0].charAt(0) == '3'){
            ins.loadFileAggregateCV(args[1]);
        }
        System.out.println("end Time : "+M.systime());
        System.exit(0);
     }catch (Exception e){
  		System.out.println("Error : "+e.getMessage());
        System.exit(1);
  	}
  }
}
