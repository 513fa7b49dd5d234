/*
 * Weekly batch job that collects TE06 OIC-plan policies with a status starting with I, issued over
 * the seven days before a given date, and posts them to a servlet. The constructor runs getData
 * and then sendPolicy. getData reads one or two monthly daily-underwrite selections and calls
 * getOrd for each matching policy. getOrd follows the order, name, person and address records and
 * appends a row to the shared sdata string, using getAddress for the address text and province
 * code. getData then splits sdata into a 13-column String[][], which sendPolicy serializes into a
 * POST body, logging non-empty response lines to a CSV file.
 */
package rte.bl.underwrite.oic;

import common.datarequest.AddressData;

import insure.PlanType;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.PolicyData;
import rte.bl.underwrite.datarequest.SalesStructureData;
import rte.bl.underwrite.datarequest.internal.SelectDailyYYYYMMCunderwrite;

import utility.address.AddressFnc;
import utility.cfile.XTempList;
import utility.log.LogFile;
import utility.support.DateInfo;

public class RteSendPolicyWeek {
    UserInfo user      =  UserInfo.getInstance();
    PolicyData policyData;
    SelectDailyYYYYMMCunderwrite selDaily;
    AddressData adrData;
    SalesStructureData salesStrData;
    FileOutputStream txt;
    /**
     * Accumulates the rows from every getOrd call on this instance and is never reset, so getData
     * must finish all lookups before it splits this string.
     */
    String sdata = "";
    /**
     * Counts policies that pass the status check, including ones later dropped because a name,
     * person or address lookup returned null.
     */
    int    no    = 0;

    /**
     * Runs the whole job for the week that ends the day before sysDate; nothing is posted when
     * getData returns null or an empty array.
     */
    RteSendPolicyWeek(String sysDate) throws Exception {
        System.out.println("------- parametor : "+sysDate);
        String[][] str = getData(sysDate);
            if (str != null ) {
            System.out.println("-send length = "+str.length);
            if( str.length > 0 ) sendPolicy(str);
        }
    }

    public void sendPolicy(String[][] str) throws Exception{
        System.out.println(":: sendPolicy ::");
        // The target comes from the system property sendpolicy.url, with a localhost servlet as
        // the fallback.
        URL url = new URL(System.getProperty("sendpolicy.url", "http://localhost/SendPolicy/SendPolicyServlet"));
        FileOutputStream f ;
        // The file name carries the system date and time, so each run writes a new CSV.
        f = new FileOutputStream("/logfile/underwrite/sendpolicy200_"+DateInfo.sysDate()+"_"+M.systime()+".csv");  
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        System.out.println("request method : "+connection.getRequestMethod());
        connection.setDoOutput(true);

        // the rows are sent as a serialized String[][]
        ObjectOutputStream oos = new ObjectOutputStream(connection.getOutputStream());
        oos.writeObject(str);
        oos.flush();
        // Closing the object stream completes the request body before the response code and body
        // are read.
        oos.close();

        System.out.println("responseCode : "+connection.getResponseCode()+ " responseMessage"+connection.getResponseMessage());
        // HttpURLConnection.getInputStream throws for error status codes, and the exception passes
        // up through the constructor to main, which exits with 1.
        BufferedReader buf = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        if (buf == null) {
            throw new Exception("BuferReader null");
        }
        String data="";
        // non-empty response lines are written to the csv log
        while((data = buf.readLine()) !=null) {
            System.out.println(data);
            if ((data.trim()).length()>0) {
                f.write(M.utos(data+"\n"));

            }
        }
        buf.close();
    }

    public String[][] getData(String sysDate) throws Exception {
        policyData  = new PolicyData();
        selDaily     = new SelectDailyYYYYMMCunderwrite();
        adrData      = new AddressData();
        salesStrData = new SalesStructureData();
        System.out.println("open file");
          // the week runs from seven days before sysDate up to the day before
          String date  = M.nextdate(sysDate, -7);
          String dateE = M.nextdate(sysDate, -1);

            // sysDate is an eight-character yyyymmdd string: the first six characters select the
            // monthly file and the last two the day, so when sysDate is the 3rd, the start day
            // falls in the previous month and the two-file branch runs.
            String yyyymmS = date.substring(0, 6);
            String ddS     = date.substring(6);
            String yyyymmE = dateE.substring(0, 6);
            String ddE     = dateE.substring(6);
          System.out.println("yyyymmEnd   = "+yyyymmE) ;
          System.out.println("ddEnd       = "+ddE) ;
          System.out.println("yyyymmStart = "+yyyymmS) ;
          System.out.println("ddStart     = "+ddS) ;
          XTempList xdList;
          // When both ends fall in the same month, one selection between the two days covers the
          // week.
          if (yyyymmS.compareTo(yyyymmE)==0) {
              xdList = selDaily.selectBetweenPolicyDate(yyyymmS, ddS, ddE);
              for(boolean r = xdList.first();r;r = xdList.next()) {
                  // A policy is kept only if PlanType accepts it as an OIC plan and its plan code
                  // is also exactly TE06.
                  if (PlanType.isOICPlan(xdList.get("planCode"))&& xdList.get("planCode").equals("TE06")) {
                      System.out.println("policyDate :: "+xdList.get("policyDate"));
                      System.out.println("step a ==>> planCode : "+xdList.get("planCode"));
                      getOrd(xdList.get("policyNo"));
                 }
              }
          }
          else {
              // the week spans two monthly files
              System.out.println("2 file");
              // Day bound "99" takes the rest of the start month.
              xdList = selDaily.selectBetweenPolicyDate(yyyymmS, ddS, "99");
              for(boolean r = xdList.first();r;r = xdList.next()) {
                  if (PlanType.isOICPlan(xdList.get("planCode"))&& xdList.get("planCode").equals("TE06")) {
                      System.out.println("policyDate :: "+xdList.get("policyDate"));
                      System.out.println("step b ==>> planCode : "+xdList.get("planCode"));
                      getOrd(xdList.get("policyNo"));
                  }
              }

              // Day bound "00" takes the end month from its beginning up to ddE.
              xdList = selDaily.selectBetweenPolicyDate(yyyymmE, "00", ddE);
              for(boolean r = xdList.first();r;r = xdList.next()) {
                  if (PlanType.isOICPlan(xdList.get("planCode"))&& xdList.get("planCode").equals("TE06")) {
                      System.out.println("policyDate :: "+xdList.get("policyDate"));
                      System.out.println("step c ==>> planCode : "+xdList.get("planCode"));
                      getOrd(xdList.get("policyNo"));
                  }
              }
          }
          System.out.println("sdata.length = "+sdata.length());
          // An empty sdata means no rows were built, and null is returned so that the constructor
          // sends nothing.
          if (sdata.length()>0) {
              // Every row ends with ';', and String.split drops the trailing empty string, so
              // srows holds exactly one entry per row.
              String[] srows = sdata.split(";");
              String[][] d   = new String[srows.length][13];
              String head    = "No,CompanyCode,PolicyNumber,EffectiveDt,"+
                        "EndDt,InsuredUniqueId,InsuredName,InsuredSurname,"+
                        "Address,Province,ZipCode,AgentBrokerLicenseNumber,"+
                        "SellChanel,PolicyFlag\n";

              for (int i=0;i<srows.length;i++) {
                  // Each row needs at least 13 ':'-separated parts, or the copy below throws
                  // ArrayIndexOutOfBoundsException; the last part is the status, which getOrd only
                  // lets through when it starts with I.
                  String sicols[] = srows[i].split(":");
                  String dd     = M.itoc(i+1);
                  for (int j=0;j<13;j++) {
                      d[i][j] = sicols[j];
                      dd  +=","+d[i][j];
                      if (j==12) dd += "\n";
                  }
              }
              return d;
          }
            return null;
    }

    /**
     * Walks order, name, person and address records for one policy and appends a row to sdata only
     * when all four lookups return records; any null drops the policy without an error.
     */
    public void getOrd (String policyNo) throws Exception{
        System.out.println("---->> getOrd : " + policyNo);
        String referenceID;
        String[] addressNew;
        referenceID = "";
        Record ordRec  = policyData.getOrdmastRecordByPolicyNo(user, policyNo);
        if (ordRec != null) {
            // Only policies whose first status character is 'I' are kept; a blank policyStatus1
            // is skipped.
            if (ordRec.get("policyStatus1").trim().startsWith("I")) {
                no++;
                Record nameRec = policyData.getNameRecordByNameID(user,ordRec.get("nameID"));
                if (nameRec != null) {
                    System.out.println("-- nameID : " + ordRec.get("nameID"));
                    System.out.println("-- personID : " + nameRec.get("personID"));
                    Record personRec = policyData.getPersonRecordByPersonID(user,nameRec.get("personID"));
                    if (personRec != null) {
                        System.out.println("-- referenceID : " + personRec.get("referenceID"));
                        // A reference starting with COM is resolved through the compensate record;
                        // if that lookup returns null, referenceID stays empty but the row is
                        // still written.
                        if (personRec.get("referenceID").trim().startsWith("COM")) {
                            Record comp = policyData.getCompensateidRecordByCompensateID(user,personRec.get("referenceID"));
                            if (comp != null) {
                                System.out.println("--com referenceID : "+comp.get("referenceID"));
                                referenceID = comp.get("referenceID");
                            }
                        }
                        else {
                            referenceID = personRec.get("referenceID");
                        }
                        // The address comes from the order's contactAddressID, not from the name
                        // or person record.
                        Record addressRec = policyData.getAddressRecordByAddressID(user, ordRec.get("contactAddressID"));
                        if (addressRec != null) {
                            // getAddress returns the address text and the OIC province code. The
                            // row carries 1001 as company code and again as agent licence, 06 as
                            // sell channel, and an end date one year after the effective date,
                            // both dates passed through DateInfo.toAD.
                            addressNew     = getAddress(addressRec.get("address").trim(),addressRec.get("tumbon").trim());
                            // one row: 13 fields separated by ':' and terminated by ';'
                            sdata+= "1001"                                             +":"+
                                    ordRec.get("policyNo")                             +":"+
                                    DateInfo.toAD(ordRec.get("effectiveDate"))         +":"+
                                    DateInfo.toAD(DateInfo.nextYear(ordRec.get("effectiveDate"),1))+  ":"+
                                    referenceID                                        +":"+
                                    nameRec.get("firstName")                           +":"+
                                    nameRec.get("lastName")                            +":"+
                                    addressNew[0]                                      +":"+
                                    addressNew[1]                                      +":"+
                                    addressRec.get("zipCode").trim()                   +":"+
                                    "1001"                                             +":"+
                                    "06"                                               +":"+
                                    ordRec.get("policyStatus1")                        +";";
                            System.out.println("-- sdata : "+sdata);
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks tambon to amphur to province to OIC province by name. adr[1] is set only when all four
     * lookups return a row and the amphur type is "1" or "0"; otherwise it stays null and appears
     * as the text null in the row.
     */
    public String[] getAddress(String address,String tambonId) throws Exception{
        String B   = "";
        String[] adr  = new String[2];
        XTempList xtl = adrData.getTambonById(tambonId);
        if (xtl.first()) {
            XTempList xtl1 = adrData.getAmphurById(xtl.get("amphur"));
            if (xtl1.first()) {
                XTempList xtl2 = adrData.getProvinceById(xtl1.get("province"));
                if (xtl2.first()) {
                    XTempList xtl3 = salesStrData.selectOicprovinceByName(xtl2.get("name"));
                    if (xtl3.first()) {
                        // Type "1" and type "0" get different pairs of Thai labels in front of the
                        // tambon and amphur names; any other type leaves B empty.
                        if (xtl1.get("type").equals("1")) {
                            adr[1] = xtl3.get("provinceCode").trim();
                            B = M.stou("แขวง") +xtl.get("name")+" "+ M.stou("เขต")+xtl1.get("name");
                        }
                        else if (xtl1.get("type").equals("0")) {
                            adr[1] = xtl3.get("provinceCode").trim();
                            B = M.stou("ตำบล")+xtl.get("name")+" "+M.stou("อำเภอ")+xtl1.get("name");
                        }
                    }
                }

            }
        }
        // The formatted address is always returned, with B appended; every '/' in the result is
        // turned into '|'.
        adr[0] = AddressFnc.formatFieldAddress(address) + " " + B;
        if (adr[0].indexOf("/")>=0) {
            adr[0] = adr[0].replace ('/','|') ;
        }
        return adr ;
    }

    /**
     * Output and errors go to log files named with the system date. With no arguments the job runs
     * only when dayOfWeek(today) is 2. A single argument is used as sysDate, and more arguments do
     * nothing. Exit code is 0 on completion and 1 on any exception.
     */
    public static void main(String[] args) {
        LogFile.setOutputTo("/logfile/underwrite/RteSendPolicyWeek_"+DateInfo.sysDate()+".log",false);
        LogFile.setErrorTo("/logfile/underwrite/RteSendPolicyWeek_"+DateInfo.sysDate()+".err",false);
        try {
            System.out.println("RteSendPolicyWeek ----- START -------: "+DateInfo.sysDate()+DateInfo.sysTime(0));
            String today = DateInfo.sysDate();
            System.out.println("---- sysDate     = "+today);
            System.out.println("---- args.length = "+args.length);
            if(args.length == 0) {
                if (DateInfo.dayOfWeek(today) == 2) {
                    new RteSendPolicyWeek(today);
                }
            }
            else if (args.length == 1) {
                new RteSendPolicyWeek(args[0]);
            }
            System.out.println("------------- END ------- : "+DateInfo.sysDate()+DateInfo.sysTime(0));
            System.exit(0);
        }
        catch (Exception e) {
            System.out.println("Error : "+e.getMessage());
            System.exit(1);
        }
    }
}
