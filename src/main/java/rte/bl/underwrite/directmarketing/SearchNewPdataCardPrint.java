/*
 * Builds a temporary file of direct-marketing policies for card printing and hands it to the
 * report writer. makeReport passes an option, a parameter and a user id to startSearch, which
 * opens the master and policy files, builds the temp file and then runs one of four searches. Each
 * search walks dmmaster rows and opens the application, spouse, remark, rider and address files
 * whose names carry the first four characters of referenceNo. It then writes one row for each
 * qualifying policy, plus a second row when there is a spouse. getPolicyMD5 supplies each row's
 * running key, asking a remote service only once per policy and keeping the answer in policymd5.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.address.AddressFnc;
import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SearchNewPdataCardPrint implements UnwRpt
{
    /**
     * Report output shared by every search method; it is created in setMasicFile and closed at the
     * end of makeReport.
     */
    TempMasicFile temp;
    /**
     * mas is the dmmaster file, ord and ind are the two policy masters chosen by policy number
     * prefix, and md5 keeps the cached running keys; setMasicFile opens all four before any search
     * runs.
     */
    Mrecord       mas,ord,ind,md5;
    
    public void makeReport(String[] args) throws Exception
    {
        // default args[0] -> name application server
        // default args[1] -> filename report 
        String appserv = args[0];
        // args[2], args[3] and args[4] are the search option, its parameter and the user id, so at
        // least five entries are required.
        String filename = args[1];
        startSearch(args[2],args[3],args[4]);
        // A non-empty temp file is written out and logged with status 1; an empty result,
        // including an unknown option, is logged with status 2 instead.
        if (temp.fileSize() != 0)
        {
            RteRpt.recToTemp(temp, filename);
            System.out.println("write status report -----complete");
            RteRpt.insertReportStatus(appserv, filename, 1);    //write complete
            System.out.println("write status report -----complete");
        }
        else
        {
            RteRpt.insertReportStatus(appserv, filename, 2);    //write complete but report have no detail
        }
        // Closed on both branches, but only after recToTemp has read the rows.
        temp.close();
    }
    
    /**
     * SetMasicFile
     *
     * opens the source files and builds the temp report file
     */
    public void setMasicFile() throws Exception
    {
        // Index 0 is the key that searchByPolicyNo looks up; searchByMonth and searchByApprove
        // switch the same record to index 7 for approveDate.
        mas = CFile.opens("dmmaster@cunderwrite");
        mas.start(0);
        ord = CFile.opens("ordmast@mstpolicy");
        ind = CFile.opens("indmast@mstpolicy");
        md5 = CFile.opens("policymd5@cunderwrite");
        md5.start(1);                           // by policyNo
        // The field widths follow the names in order. For example, "key" is 6 wide to hold the
        // running value, and "sum" and "premium" are 9 wide to match the nine-character values set
        // later.
        temp = new TempMasicFile("dmapp", new String[] { "policyNo", "effectiveDate", //0-1
                "cusName", "planCode", "mode", "planType", "sum", "premium", //2-7
                "channelCode","type","key","policyStatus" }, new int[] {8, 8, 100, 4, 1, 1, 9, 9, 3, 1,6,1 , });
        // Four key orders are defined before buildTemp. The last one groups the rows by plan type
        // letter and then by policy number.
        temp.keyField(true, false, new String[] { "policyNo" });
        temp.keyField(true, true, new String[] { "effectiveDate" });
        temp.keyField(true, true, new String[] { "planCode" });
        temp.keyField(true, true, new String[] { "type","policyNo" });
        temp.buildTemp();
    }
        
    /**
     * startSearch
     * 
     * enter the menu
     * search by policyNo = [1],search by approveDate = [2],search by approve month = [3],
     * search by ':'-separated list of policyNo = [4].
     * @exception Exception
     */
    public void startSearch(String op,String param,String userID) throws Exception
    {
        // Runs on every call, so each search starts from freshly opened files and a new temp file.
        // op must be non-empty because charAt(0) is read; any first character other than 1 to 4
        // runs no search at all.
        setMasicFile();
        if (op.charAt(0)=='1')
            searchByPolicyNo(param,userID);
        else if (op.charAt(0)=='2')
            searchByApprove(param,userID);
        else if (op.charAt(0)=='3')
            searchByMonth(param,userID);
        else if (op.charAt(0)=='4')
            getRunningByPolicy(param,userID);
    }
    /**
     * getRunningByPolicy
     *
     * searches each policyNo of a ':'-separated list
     * @exception Exception
     */
    public void getRunningByPolicy(String allPolicy,String userID) throws Exception
    {
        // The list is split on ':' and each entry is searched on its own, for example "A:B" runs
        // searchByPolicyNo for "A" and then for "B". An exception thrown for one entry stops the
        // rest of the list.
        String[] arr = allPolicy.split(":");
        for(int i = 0 ; i < arr.length ; i++)
            searchByPolicyNo(arr[i], userID);
    }
    /**
     * getPolicyMD5
     *
     * returns the stored running key of the policy, or requests a new one and stores it
     */
    public String getPolicyMD5(String policyNo,String[] arr) throws Exception
    {
        // This value is returned unchanged when the remote call fails. The callers test it with
        // M.itis(running,'0'), which treats it as "no key".
        String key = "000000";
        // A stored row is reused, so the remote service is called at most once per policy that
        // succeeds.
        if(md5.equal(policyNo))
        {
            key = md5.get("running");
        }
        else
        {
            // arr holds 11 entries, built by the callers: plan type, mode, policy number, title
            // and first and last name, the two address lines, zip code, the fixed code "801" and
            // the user id.
            Result res = PublicRte.getResult("blservice","rte.bl.insuredocument.easypay.easypay.EasyPayByUnderwrite",arr);
            if(res.status() != 0 )
            {
                System.out.println("Error : "+(String)res.value()+" MD5="+policyNo);
            }
            else
            {
                // The key is stored only on success, so a failed policy is asked for again on the
                // next run.
                key = (String)res.value();
                md5.set("policyNo",policyNo);
                md5.set("running",key);
                md5.insert();
            }
        }
        return key;
    }
    /**
     * searchByMonth
     * 
     * search all application by approve month (or year when month is "00")
     * @exception Exception
     */
    public void searchByMonth(String approveMonth,String userID) throws Exception
    {
        System.out.println("searchByMonth : "+approveMonth);
        mas.start(7);
        // With a six-character month, the first six characters of approveDate must match. A
        // parameter ending in "00" widens the match to a four-character prefix: for example
        // "123400" becomes "1234", with sub set to 4.
        int sub = 6;
        if (approveMonth.substring(4,6).equals("00"))
        {
            sub    = 4;
            approveMonth = approveMonth.substring(0,4);
        }
        // equalGreat positions at the first key not below the prefix. The loop stops at the first
        // row whose approveDate no longer starts with it, which relies on index 7 being ordered by
        // approveDate.
        for (boolean w = mas.equalGreat(approveMonth) ; w && mas.get("approveDate").substring(0,sub).equals(approveMonth) ; w = mas.next())
        {
            // referenceNo is split after its fourth character. For example, "1234P0001" gives the
            // file suffix "1234" and the application number "P0001".
            String appNo = mas.get("referenceNo").substring(4);
            String yymm = mas.get("referenceNo").substring(0,4);
            Mrecord dmapp = CFile.opens("dmapplication" + yymm + "@cunderwrite");   // dmapplicationXXXX
            Mrecord dmsp = CFile.opens("dmspouse" + yymm + "@cunderwrite");     // dmspouseXXXX
            Mrecord dmrem = CFile.opens("dmremark" + yymm + "@cunderwrite");     // dmremarkXXXX
            Mrecord dmrider = CFile.opens("dmrider" + yymm + "@cunderwrite");     // dmriderXXXX    
            Mrecord dmaddr = CFile.opens("dmaddress" + yymm + "@cunderwrite");     // dmaddressXXXX        
            if (dmapp.equal(appNo))
            {
                // A policy number starting with "92" is looked up in ind, and any other in ord.
                // The same prefix later picks the pay-period rule and the source of mode.
                Mrecord pc = ord;
                if (dmapp.get("policyNo").startsWith("92"))
                    pc = ind;
                // Only policies whose policyStatus1 is found in "ILJ" are reported by the date
                // searches.
                if (pc.equal(dmapp.get("policyNo")) && "ILJ".indexOf(pc.get("policyStatus1")) >= 0)
                {
                    System.out.println("policyNo : "+mas.get("policyNo")+" policyStatus1 : "+pc.get("policyStatus1"));
                    // The plan type is the first letter of the application number, except that 'T'
                    // is reported as "O". For example, "P0001" gives "P" and "T0001" gives "O".
                    String planType = appNo.substring(0, 1);
                    if (appNo.charAt(0) == 'T')
                        planType = "O";
                    
                    String address1 = "";
                    String address2 = "";
                    String zipCode  = "";
                    // equalGreat plus the applicationNo check accepts only an address row for this
                    // exact application. Otherwise both address lines and the zip code stay empty.
                    if (dmaddr.equalGreat(appNo) && dmaddr.get("applicationNo").equals(appNo))
                    {
                        String[] address = AddressFnc.format2LineAddress(dmaddr.get("address"),dmaddr.get("tumbon"));

                        address1 = address[0].trim();
                        address2 = address[1].trim();
                        zipCode  = dmaddr.get("zipCode");
                    }
                
                    String[] arr = new String[] 
                    {   planType,dmapp.get("mode"),dmapp.get("policyNo"),dmapp.get("preName"),dmapp.get("firstName"),
                         dmapp.get("lastName"),address1,address2,zipCode,"801",userID};
                         
                    String running = getPolicyMD5(dmapp.get("policyNo"),arr);
                    // A row is written only when a real running key came back; failures are
                    // skipped silently in the date searches.
                    if(!M.itis(running,'0'))                     
                    {
                        String cusName = DMUtility.getMasterName(dmapp.get("policyNo"));
                        // This sum of life and rider premium stays as the premium only for mode
                        // '9'. Every other mode recomputes it from the master premium at the next
                        // pay period.
                        String allPremium = M.addnum(dmapp.get("lifePremium"), dmapp.get("riderPremium"));
                        if (dmapp.get("mode").charAt(0) != '9')
                        {
                            if (dmapp.get("policyNo").startsWith("92"))
                            {
                                // "92" policies move ahead by one month, while the others move
                                // ahead by the policy's own mode through Insure.nextPayPeriod.
                                String payPeriod = DateInfo.nextMonth(pc.get("payPeriod"));
                                allPremium = DMUtility.getMasterPremium(dmapp.get("policyNo"), payPeriod);
                            }
                            else
                            {
                                String payPeriod = Insure.nextPayPeriod(pc.get("payPeriod"), pc.get("mode"));
                                allPremium = DMUtility.getMasterPremium(dmapp.get("policyNo"), payPeriod);
                            }
                        }
                        // Fitted to the 9-character premium field of the temp file.
                        allPremium = M.setlen(allPremium, 9);
                        
                        temp.set("policyNo", dmapp.get("policyNo"));
                        temp.set("effectiveDate", dmapp.get("effectiveDate"));
                        temp.set("policyStatus", pc.get("policyStatus1").trim());
                        temp.set("cusName", cusName.trim());
                        temp.set("planCode", dmapp.get("planCode"));
                        // For "92" policies the mode is taken from the dmmaster row, and otherwise
                        // from the policy master.
                        if (dmapp.get("policyNo").startsWith("92"))
                            temp.set("mode", mas.get("mode"));
                        else
                            temp.set("mode", pc.get("mode"));
                        temp.set("planType", dmapp.get("planType"));
                        temp.set("sum", "000000000");                //default
                        temp.set("type",planType);                   //key
                        temp.set("key",running);
                        // Only plan type 'P' looks up the rider keyed by application number plus
                        // "ME ", trailing space included. When that rider is found, its riderSum
                        // replaces the zero default.
                        if (planType.charAt(0) == 'P' 
                        && dmrider.equal(dmapp.get("applicationNo") + "ME " ) )
                            temp.set("sum", dmrider.get("riderSum"));
                        temp.set("premium", allPremium);
                        temp.set("channelCode", dmapp.get("channelCode"));
                        // The main row is inserted first, so temp.copy below starts from these
                        // field values.
                        temp.insert();
                    
                        // spouse
                        if (dmapp.get("spouse").charAt(0)=='Y'&& dmsp.equal(dmapp.get("applicationNo")))
                        {
                            String spName = DMUtility.preNameFormat(dmsp.get("preName")) + dmsp.get("firstName").trim() + " " + dmsp.get("lastName").trim();
                            Record tRec = temp.copy();
                            tRec.set("cusName", spName);
                            tRec.set("mode", "S");
                            temp.insert(tRec);
                        }
                    }
                }        
            }
            // These files are closed for every master row, whether or not a row is written.
            dmapp.close();
            // Each master row opens its own set of suffixed files, so they are closed in every
            // iteration to avoid holding one set per row.
            dmrider.close();
            dmrem.close();
            dmsp.close();
            dmaddr.close();
        }
    }
    
    /**
     * searchByApprove
     * 
     * search all application approved on approveDate
     * #@param userID
     * @exception Exception
     */
    public void searchByApprove(String approveDate,String userID) throws Exception
    {
        System.out.println("searchByApprove : "+approveDate);
        // Uses the approveDate index, like searchByMonth, but with an exact equal instead of a
        // prefix match.
        mas.start(7);
        // The loop continues while approveDate still equals the parameter, so every application
        // approved on that date is visited.
        for (boolean w = mas.equal(approveDate) ; w && mas.get("approveDate").equals(approveDate); w = mas.next())
        {
                String appNo = mas.get("referenceNo").substring(4);
                String yymm = mas.get("referenceNo").substring(0,4);
                Mrecord dmapp = CFile.opens("dmapplication" + yymm + "@cunderwrite");    // dmapplicationXXXX
                Mrecord dmsp = CFile.opens("dmspouse" + yymm + "@cunderwrite");      // dmspouseXXXX
                Mrecord dmrem = CFile.opens("dmremark" + yymm + "@cunderwrite");      // dmremarkXXXX
                Mrecord dmrider = CFile.opens("dmrider" + yymm + "@cunderwrite");      // dmriderXXXX
                Mrecord dmaddr = CFile.opens("dmaddress" + yymm + "@cunderwrite");     // dmaddressXXXX                 
                if (dmapp.equal(appNo))
                {
                    Mrecord pc = ord;
                    if (dmapp.get("policyNo").startsWith("92"))
                        pc = ind;
                    if (pc.equal(dmapp.get("policyNo")) && "ILJ".indexOf(pc.get("policyStatus1")) >= 0)
                    {
                        System.out.println("policyNo : "+mas.get("policyNo"));
                        String planType = appNo.substring(0, 1);
                        if (appNo.charAt(0) == 'T')
                            planType = "O";
                    
                        String address1 = "";
                        String address2 = "";
                        String zipCode  = "";
                        if (dmaddr.equalGreat(appNo) && dmaddr.get("applicationNo").equals(appNo))
                        {
                            String[] address = AddressFnc.format2LineAddress(dmaddr.get("address"),dmaddr.get("tumbon"));

                            address1 = address[0].trim();
                            address2 = address[1].trim();
                            zipCode  = dmaddr.get("zipCode");
                        }
                
                        String[] arr = new String[] 
                        {   planType,dmapp.get("mode"),dmapp.get("policyNo"),dmapp.get("preName"),dmapp.get("firstName"),
                             dmapp.get("lastName"),address1,address2,zipCode,"801",userID};
                         
                        // The key comes from policymd5 when present; otherwise it is requested and
                        // stored. A zero result skips the policy, as in searchByMonth.
                        String running = getPolicyMD5(dmapp.get("policyNo"),arr);
                        if(!M.itis(running,'0'))                     
                        {
                            String cusName = DMUtility.getMasterName(dmapp.get("policyNo"));
                            String allPremium = M.addnum(dmapp.get("lifePremium"), dmapp.get("riderPremium"));
                            if (dmapp.get("mode").charAt(0) != '9')
                            {
                                if (dmapp.get("policyNo").startsWith("92"))
                                {
                                    String payPeriod = DateInfo.nextMonth(pc.get("payPeriod"));
                                    allPremium = DMUtility.getMasterPremium(dmapp.get("policyNo"), payPeriod);
                                }
                                else
                                {
                                    String payPeriod = Insure.nextPayPeriod(pc.get("payPeriod"), pc.get("mode"));
                                    allPremium = DMUtility.getMasterPremium(dmapp.get("policyNo"), payPeriod);
                                }
                            }
                            allPremium = M.setlen(allPremium, 9);
                        
                            temp.set("policyNo", dmapp.get("policyNo"));
                            temp.set("effectiveDate", dmapp.get("effectiveDate"));
                            temp.set("policyStatus", pc.get("policyStatus1").trim());
                            temp.set("cusName", cusName.trim());
                            temp.set("planCode", dmapp.get("planCode"));
                            if (dmapp.get("policyNo").startsWith("92"))
                                temp.set("mode", mas.get("mode"));
                            else
                                temp.set("mode", pc.get("mode"));
                            temp.set("planType", dmapp.get("planType"));
                            temp.set("sum", "000000000");            //default
                            temp.set("type",planType);               //key
                            temp.set("key",running);
                            // The rider sum applies only to plan type 'P'; every other row keeps
                            // the nine-zero default.
                            if (planType.charAt(0) == 'P' 
                            && dmrider.equal(dmapp.get("applicationNo") + "ME " ) )
                                temp.set("sum", dmrider.get("riderSum"));
                            temp.set("premium", allPremium);
                            temp.set("channelCode", dmapp.get("channelCode"));
                            temp.insert();
                    
                            // spouse
                            if (dmapp.get("spouse").charAt(0)=='Y' && dmsp.equal(dmapp.get("applicationNo")))
                            {
                                String spName = DMUtility.preNameFormat(dmsp.get("preName")) + dmsp.get("firstName").trim() + " " + dmsp.get("lastName").trim();
                                Record tRec = temp.copy();
                                tRec.set("cusName", spName);
                                tRec.set("mode", "S");
                                temp.insert(tRec);
                            }
                        }
                    }
                }
                dmapp.close();
                dmrider.close();
                dmrem.close();
                dmsp.close();
                dmaddr.close();
        }
    }
    /**
     * searchByPolicyNo
     * 
     * enter the policyNo for search
     * #@param policyNo
     * @exception Exception
     */
    public void searchByPolicyNo(String policyNo,String userID) throws Exception
    {
        // mas is still on index 0 from setMasicFile. A policy number with no dmmaster row adds
        // nothing and opens no files.
        if (!mas.equal(policyNo))
            return;
        String appNo = mas.get("referenceNo").substring(4);
        String yymm = mas.get("referenceNo").substring(0,4);
        Mrecord dmapp = CFile.opens("dmapplication" + yymm + "@cunderwrite");  // dmapplicationXXXX
        Mrecord dmsp = CFile.opens("dmspouse" + yymm + "@cunderwrite");    // dmspouseXXXX
        Mrecord dmrem = CFile.opens("dmremark" + yymm + "@cunderwrite");    // dmremarkXXXX
        Mrecord dmrider = CFile.opens("dmrider" + yymm + "@cunderwrite");    // dmriderXXXX
        Mrecord dmaddr = CFile.opens("dmaddress" + yymm + "@cunderwrite");     // dmaddressXXXX            
        // The finally block closes the five month files on every early return and on the exception
        // thrown below.
        try {
        if (!dmapp.equal(appNo))
            return;
        
        String planType = appNo.substring(0, 1);
        if (appNo.charAt(0) == 'T')
            planType = "O";
            
        // Unlike the date searches, this one does not filter on policyStatus1.
        Mrecord pc = ord;
        if (dmapp.get("policyNo").startsWith("92"))
            pc = ind;
        // A missing policy-master row ends the search without writing a row.
        if (!pc.equal(dmapp.get("policyNo")))
            return;
            
        String address1 = "";
        String address2 = "";
        String zipCode  = "";
        if (dmaddr.equalGreat(appNo) && dmaddr.get("applicationNo").equals(appNo))
        {
            String[] address = AddressFnc.format2LineAddress(dmaddr.get("address"),dmaddr.get("tumbon"));
            address1 = address[0].trim();
            address2 = address[1].trim();
            zipCode  = dmaddr.get("zipCode");
        }
                
        String[] arr = new String[] 
        {   planType,dmapp.get("mode"),dmapp.get("policyNo"),dmapp.get("preName"),dmapp.get("firstName"),
             dmapp.get("lastName"),address1,address2,zipCode,"801",userID};
        String running = getPolicyMD5(dmapp.get("policyNo"),arr);
        // Unlike the date searches, a missing running key here throws, and the exception reaches
        // makeReport through startSearch.
        if(M.itis(running,'0'))                     
            throw new Exception(M.stou("ไม่พบเลขที่ running สำหรับสร้าง QR Code"));
        
        String cusName = DMUtility.getMasterName(dmapp.get("policyNo"));
        String allPremium = M.addnum(dmapp.get("lifePremium"), dmapp.get("riderPremium"));
        // Mode '9' keeps the summed premium from the application row; other modes use the master
        // premium of the next pay period.
        if (dmapp.get("mode").charAt(0) != '9')
        {
            if (dmapp.get("policyNo").startsWith("92"))
            {
                String payPeriod = DateInfo.nextMonth(pc.get("payPeriod"));
                allPremium = DMUtility.getMasterPremium(dmapp.get("policyNo"), payPeriod);
            }
            else
            {
                String payPeriod = Insure.nextPayPeriod(pc.get("payPeriod"), pc.get("mode"));
                allPremium = DMUtility.getMasterPremium(dmapp.get("policyNo"), payPeriod);
            }
        }
        allPremium = M.setlen(allPremium, 9);
                        
        temp.set("policyNo", dmapp.get("policyNo"));
        temp.set("effectiveDate", dmapp.get("effectiveDate"));
        temp.set("policyStatus", pc.get("policyStatus1").trim());
        temp.set("cusName", cusName.trim());
        temp.set("planCode", dmapp.get("planCode"));
        // The mode source follows the same "92" rule as in the date searches.
        if (dmapp.get("policyNo").startsWith("92"))
            temp.set("mode", mas.get("mode"));
        else
            temp.set("mode", pc.get("mode"));
        temp.set("planType", dmapp.get("planType"));
        temp.set("sum", "000000000"); // default
        temp.set("type",planType); // key
        temp.set("key",running);
        // The rider key is the application number followed by "ME ".
        if (planType.charAt(0) == 'P' && dmrider.equal(dmapp.get("applicationNo") + "ME " ) )
            temp.set("sum", dmrider.get("riderSum"));
        temp.set("premium", allPremium);
        temp.set("channelCode", dmapp.get("channelCode"));
        temp.insert();
                    
        // spouse
        if (dmapp.get("spouse").charAt(0) == 'Y' && dmsp.equal(dmapp.get("applicationNo")))
        {
            String spName = DMUtility.preNameFormat(dmsp.get("preName")) + dmsp.get("firstName").trim() + " " + dmsp.get("lastName").trim();
            Record tRec = temp.copy();
            tRec.set("cusName", spName);
            tRec.set("mode", "S");
            temp.insert(tRec);
        }
        } finally {
        // These run after any of the early returns above as well as after a normal finish.
        dmapp.close();
        dmrider.close();
        dmrem.close();
        dmsp.close();
        dmaddr.close();
        }
    }
}
