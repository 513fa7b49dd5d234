/*
 * Picks application records listed in the daily report file, writes them into the temppost queue
 * and the jobprocess log, and sets each picked application's retrieveForPost flag to Y so later
 * scans skip it. startSearchForBranchUnderwrt first fills shared template values on temppost and
 * jobprocess. It then gathers candidates into temp files: tmpPost for a branch sender, tmpHead for
 * region 000. It hands these to randomCase or headOfficeCase, which insert the queue rows. Running
 * counters and digit-string sums of the queued cases feed updateNewcaseJob, which adds them into a
 * per-month row of newcasejob. searchSomeInBranchUnderwrt is a second entry that finds given
 * application numbers by stepping back month by month; both entries set the templates that the
 * insert helpers rely on.
 */
package rte.bl.underwrite.content;

import insure.PlanType;

import java.util.Vector;

import lombok.SneakyThrows;

import manit.M;
import manit.Mrecord;
import manit.Record;

import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.contentreport.EmployeePosition;

import utility.cfile.CFile;
import utility.prename.Prename;
import utility.underwrite.DI;
import utility.underwrite.MarketLine;
import utility.underwrite.ProcessID;
import utility.underwrite.StatusID;

public class SearchForBranchUnderwrt {
    Mrecord post;
    /**
     * Queue file used as a shared template: the start methods set its common fields once, and each
     * insert helper overwrites only the per-policy fields before inserting.
     */
    Mrecord temppost;
    /**
     * Template for job log rows; insertJobProcess fills only the reference, process and date
     * fields, so the other fields must already be set by a start method.
     */
    Mrecord jobprocess;
    /**
     * Branch lookup table read by isRandomGroup3 for its percent field.
     */
    Mrecord percent;
    /**
     * Lookup keyed by sender or branch code, giving regionCode and whichUnderwrt.
     */
    Mrecord depart;
    /**
     * Daily report whose keys start with regionCode followed by policyType, which lets the scans
     * position on regionCode plus O or I.
     */
    Mrecord daily;

    Mrecord ncase;//newcasejob
    Mrecord ordm ;// ordmast
    /**
     * shortyear picks which daily report file is opened; every other file name is fixed, and all
     * files stay open for the life of the object.
     */
    public SearchForBranchUnderwrt( String shortyear)throws Exception {
            post = CFile.opens("postunderwrt@unwpostunderwrite");
            System.out.println("openfile .............post");
            temppost = CFile.opens("tmppostunderwrt@unwqueueing");
            System.out.println("openfile ............temppost");
            jobprocess = CFile.opens("unwjobprocess@unwjobprocess");
            System.out.println("openfile .............unwjob ");
            percent = CFile.opens("percentqueue@unwtable");
            System.out.println("openfile .............percent queue");
            depart = CFile.opens("portbook@unwtable");
            System.out.println("openfile .............port book");
            daily = CFile.opens("daily"+shortyear+"@unwreport" );
            System.out.println("openfile .............daily"+ shortyear );
            ncase = CFile.opens("newcasejob@unwpost" );
            System.out.println("openfile .............newcasejob" );
            headmast = new HeadMaster();
            System.out.println("openfile .............master");
            new EmployeePosition();
    }
    /**
     * Counters and sums are reset by startSearchForBranchUnderwrt but not by
     * searchSomeInBranchUnderwrt, so across calls on one object they only hold the latest start
     * run if nothing else ran in between.
     */
    int countOrdinary =0;
    int countIndividual = 0;
    /**
     * Money totals are digit strings grown with M.addnum rather than numbers, matching the text
     * fields they are copied from.
     */
    String totalSumOrdinary ="00000000";
    String totalPremOrdinary = "00000000";
    String totalSumIndividual ="00000000";
    String totalPremIndividual = "00000000";
    TempMasicFile tmpPost ;
    TempMasicFile tmpHead;
    /**
     * indord selects the passes: 2 or 3 runs the ordinary pass, and after that pass subtracts 2, a
     * remainder of 1 runs the individual pass (branch path only). percen is a text percentage
     * passed through M.ctoi. period becomes policyPeriod and the newcasejob month.
     */
    public String startSearchForBranchUnderwrt(String psReceiveDate , String letterNo , String sender , String period ,int day,int indord ,String percen)throws Exception {
        String startDate;
        String endDate ;
        // The template is reset first so no field from an earlier run leaks into the new rows;
        // only the fields common to this run are set here.
        temppost.set('0');
        temppost.set("receiveDate", psReceiveDate);
        temppost.set("letterNo", letterNo);
        temppost.set("jobNo", "11");
        temppost.set("policyPeriod", period);
        temppost.set("postStatus", StatusID.WAIT_FOR_CHECK);
        temppost.set("sender", sender);
        // jobNo 11 here and on temppost matches the 11 prefix that randomCase uses when it probes
        // temppost for an existing row.
        jobprocess.set(' ');
        jobprocess.set("sendDate", "00000000");
        jobprocess.set("seqNo", "01");
        jobprocess.set("receiveDate", psReceiveDate);
        jobprocess.set("jobNo", "11");
        jobprocess.set("returnDate", "00000000");
        startDate = period + "01" ;
        endDate = period + "31";
        countOrdinary = 0 ;
        countIndividual = 0;
        totalSumOrdinary ="00000000";
        totalPremOrdinary = "00000000";
        totalSumIndividual ="00000000";
        totalPremIndividual = "00000000";
        String regionCode = "000";

        // With an empty daily file nothing is opened or written and the caller gets an empty
        // string.
        if (daily.first() == false){
            return "";
        }
        ordm = CFile.opens("ordmast@mstpolicy" );

        // The yymm of the first daily record only chooses which application file supplies the
        // record layout for both temp files.
        Mrecord appln = CFile.opens("appln"+daily.get("yymm") +"@unwmainapplication" );

        tmpPost = new TempMasicFile("tmpcunw" , appln.copy().layout());
        tmpPost.keyField(false, false, new String[]{"policyNo"});
        tmpPost.buildTemp();
        tmpHead = new TempMasicFile("rptcunw" , appln.copy().layout());
        // Keying tmpHead by underwriter lets headOfficeCase walk the records one underwriter group
        // at a time.
        tmpHead.keyField(true, true , new String[]{"underwriter"} );
        tmpHead.buildTemp();


        System.out.println("============================ MODIFY ============================== ");
        System.out.println("yymm >>>> " + daily.get("yymm"));
        System.out.println("Z :> letterNo > " + letterNo);
        // Only a letter number starting with B and a sender found in depart gives a branch region;
        // every other case stays on head-office region 000.
        if(letterNo.charAt(0) == 'B') {
            if(depart.equal(sender) ){
                regionCode = depart.get("regionCode");
            }
        }else{
            regionCode = "000";
        }
        System.out.println("Z :) regionCode  > " + regionCode );
        int l  = 0;
        System.out.println("indord >>>>>> " + indord);
        if(indord >= 2){
            // The scan starts at key regionCode + O. For a branch it ends at the first record of
            // another region; for 000 it runs to the end of the file.
            for (boolean dc = daily.great(regionCode + "O"); dc; dc = daily.next()) {

                l++;
                if(l%1000 == 0) System.out.println("count == " +l);
                // Region 000 never breaks here, so the head-office scan also reads every later
                // region's records and filters them only by attachment.
                if( "000".compareTo(regionCode) != 0 && regionCode.compareTo(daily.get("regionCode")) != 0  ){
                    break;
                }
                // Head office takes daily records that have an attachment mark; a branch takes
                // only records whose attachment is blank.
                if(regionCode.compareTo("000") == 0  ?  daily.get("attachment").charAt(0) != ' ':   daily.get("attachment").charAt(0) == ' ' ){
                    // Only ordinary policies that also exist in ordmast go further; this equal
                    // call also leaves ordm positioned on that policy.
                    if(daily.get("policyType").charAt(0) == 'O' && ordm.equal(daily.get("policyNo"))) {

                        // Each daily record may name a different month, so its own application
                        // file is opened here and closed after the checks.
                        Mrecord applnh = CFile.opens("appln" + daily.get("yymm") + "@unwmainapplication");

                        if (applnh == null || applnh.lastError() != 0) {
                            throw new Exception("Can not open File appln" + daily.get("yymm"));
                        }
                        if (applnh.equal(daily.get("applicationNo"))) {
                            System.out.println("INZ  = " + applnh.get("applicationNo") + " " +
                                    applnh.get("retrieveForPost") + " " + applnh.get("policyNo"));
                            // Applications already flagged Y were taken by an earlier run and are
                            // left alone.
                            if (applnh.get("retrieveForPost").charAt(0) != 'Y') {

                                if (regionCode.compareTo("000") == 0 && applnh.get("attachment").charAt(0) != ' ') {

                                    System.out.println("in hpol.................." + applnh.get("policyNo"));
                                    // PA plans are still flagged Y on this path, so they are
                                    // consumed without entering tmpHead.
                                    if (PlanType.isPAPlan(applnh.get("planCode")) == false ) {
                                            System.out.println("insert temphead");
                                            tmpHead.insert(applnh.copy());
                                    }
                                    applnh.set("retrieveForPost", "Y");
                                    applnh.update();
                                } else if (regionCode.compareTo("000") != 0 && applnh.get("attachment").charAt(0) == ' ') {

                                    // On the branch path PA plans are closed without being
                                    // flagged, so a later run sees them again.
                                    if (PlanType.isPAPlan(applnh.get("planCode"))) {
                                        applnh.close();
                                        continue;
                                    }
                                    int checkCondition = checkConditionQueue(applnh, period, "O", psReceiveDate);// 1 is queued directly, 0 goes to the random pool, 2 is skipped
                                    System.out.println("CheckCondition = " + checkCondition);
                                    System.out.println("finishish > > > > > " + applnh.get("policyNo"));
                                    // Result 2 leaves the flag unchanged, so the application stays
                                    // available to later scans.
                                    if (checkCondition > 1) {
                                        applnh.close();
                                        continue;
                                    }
                                    // Result 1 has already queued the case inside
                                    // checkConditionQueue, so only result 0 goes to the pool; both
                                    // results get flagged Y.
                                    if (checkCondition == 0) tmpPost.insert(applnh.copy());

                                    applnh.set("retrieveForPost", "Y");
                                    applnh.update();
                                }
                                System.out.println("finish --> " + applnh.get("policyNo"));
                            }
                        }
                        applnh.close();
                    }
                }
            }
            // Subtracting 2 turns an indord of 3 into 1, which triggers the individual pass below.
            indord -=2;
        }
        if(regionCode.compareTo("000") != 0){
            System.out.println("regionCode >>>>>>>> " + regionCode);

            // The ordinary pool is sampled here before tmpPost is rebuilt for individual cases.
            randomCase(tmpPost , M.ctoi(percen) , psReceiveDate , "O" , "B" );
            if(indord == 1){
                System.out.println("================ indord ===============");

                if (daily.first() == false){
                    return "";
                }
                Mrecord pol = CFile.opens("appln"+daily.get("yymm") +"@unwmainapplication" );
                // Rebuilding tmpPost drops the ordinary pool, so the individual sample draws only
                // from individual cases.
                tmpPost = new TempMasicFile("tmpcunw" , pol.copy().layout());
                tmpPost.keyField(false, false, new String[]{"policyNo"});
                tmpPost.buildTemp();
                boolean dc = daily.great(regionCode + "I");

                // The loop runs while the daily record's region plus policyType still equals
                // regionCode + I, that is, over this region's individual records only.
                while (dc && (regionCode + "I").compareTo(daily.get("regionCode") +daily.get("policyType"))==0 ) {

                    Mrecord appln1 = CFile.opens("appln" + daily.get("yymm") + "@unwmainapplication");

                    if (appln1 == null || appln1.lastError() != 0) {
                        throw new Exception(" ind Can not open File appln" + daily.get("yymm"));
                    }

                    if (appln1.equal(daily.get("applicationNo")) &&
                            appln1.get("retrieveForPost").charAt(0) != 'Y') {
                        // post file
                        if (appln1.get("attachment").charAt(0) == ' ') {
                            tmpPost.insert(appln1.copy());
                        }
                        // The flag is set even when an attachment is present, so such applications
                        // are consumed without being sampled.
                        appln1.set("retrieveForPost", "Y");
                        appln1.update();

                    }
                    appln1.close();
                    dc = daily.next();
                }
                randomCase(tmpPost, M.ctoi(percen), psReceiveDate, "I", "B");
            }


            // When nothing was queued, newcasejob is not touched and a fixed message with the
            // sender appended is returned.
            if((countIndividual + countOrdinary) == 0){
                return M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5 \u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00a2\u00cd\u00a7\u00ca\u00d2\u00a2\u00d2 ") + sender;
            }else {
                // The message lists only the nonzero counts, and newcasejob is updated with this
                // run's totals for the period.
                String result = M.stou("\u00ca\u00d2\u00a2\u00d2 ") + sender + " ";
                if (countOrdinary > 0) {
                    result = result + M.stou("\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00c3\u00d2\u00c2\u00a7\u00c7\u00b4  ") + M.itoc(countOrdinary) + M.stou( " \u00c3\u00d2\u00c2  ");
                }
                if (countIndividual > 0) {
                    result = result + M.stou("\u00a1\u00c3\u00c1\u00b8\u00c3\u00c3\u00c1\u00ec\u00c3\u00d2\u00c2\u00e0\u00b4\u00d7\u00cd\u00b9  ") + M.itoc(countIndividual) + M.stou(" \u00c3\u00d2\u00c2");
                }
                /* newcase javacontent */
                updateNewcaseJob(period, totalSumIndividual, totalPremIndividual, countIndividual, totalSumOrdinary, totalPremOrdinary, countOrdinary);
                return result;
            }
        }else {
            // regionCode is head office
            if(tmpHead.fileSize() == 0) return "";
            // Head office queues at most two cases per underwriter. newcasejob is not updated on
            // this path even though headOfficeCase adds to the ordinary counters.
            headOfficeCase(tmpHead ,  2 ,psReceiveDate,"O","H");


            return  M.stou("\u00b4\u00d3\u00e0\u00b9\u00d4\u00b9\u00a1\u00d2\u00c3\u00e0\u00c3\u00d5\u00c2\u00ba\u00c3\u00e9\u00cd\u00c2\u00e1\u00c5\u00e9\u00c7");
        }
    }

    /**
     * Name and master lookup used by checkFromMasterIsSecond.
     */
    HeadMaster headmast;

    /**
     * True only when the branch code matches one of twelve fixed codes exactly.
     */
    private boolean itisBangkok(String branch){
        String[] bangcok = {"012","007","017","281","591","571","987","994","998","282","803","801"};
        for(int i = 0 ; i < bangcok.length ; i++){
            if(branch.compareTo(bangcok[i]) == 0){
                return true;
            }
        }
        return false;
    }

    /**
     * True when the branch has a percent row whose value compares at least 70 under M.cmps; a
     * branch without a row gives false.
     */
    boolean isRandomGroup3(String cbranch){

        if(percent.equal(cbranch)){
            return M.cmps(percent.get("percent") , "70") >= 0;
        }
        return false;
    }
    //daily12 @unwreport    policyNo  , policyType , applicationNo , attachment  , yymm

    private int checkConditionQueue(Mrecord appln , String month , String poltype , String psReceiveDate) {
        System.out.println("=============== checkCondition ================");
        System.out.println("Check 1");

        // Direct queueing, returning 1, applies to branch 501, to W plans with insureAge at least
        // 20 in a branch that isRandomGroup3 accepts, and to ES plans with insureAge at least 20.
        if(appln.get("branch").compareTo("501") == 0 || ( appln.get("planCode").charAt(0) == 'W' && M.cmps(appln.get("insureAge") , "20") >= 0
                &&  isRandomGroup3(appln.get("branch"))) ||
             (appln.get("planCode").compareTo("ES") == 0  && M.cmps(appln.get("insureAge") , "20") >= 0)){
            insertTempPostUnderwrt(appln, month, poltype, psReceiveDate);
            return 1;
        }
        System.out.println("Check 1.1");
        // A branch outside the itisBangkok list that looks like a second policy is also queued
        // directly. The blank secondPM makes itIsSecondPolicy consult the master data.
        if( itisBangkok(appln.get("branch")) == false
                && (itIsSecondPolicy(appln.get("policyNo"),appln.get("firstName"), appln.get("lastName"),  " ", appln.get("branch") , appln.get("effectiveDate")))){
            insertTempPostUnderwrt(appln, month, poltype, psReceiveDate);
            return 1;
        }
        System.out.println("Check 1.2");

            System.out.println("Status >>>>> " + ordm.get("policyStatus1"));
            // lifeSum not above 100000 under M.cmps is skipped with 2; for example a lifeSum of
            // 100000 gives 2, while 100001 passes to the plan check.
            if(M.cmps("100000" , appln.get("lifeSum")) >= 0){
                return 2;
            }

            if(planToQueue(appln.get("planCode")) == false) return 2;
            System.out.println("Check 1.3");
        System.out.println("Check 1.4");

            // 0 means the case goes into the pool that randomCase samples.
            return 0;
    }

    /**
     * Plan codes starting with Z or listed here are excluded from the pool; any other code returns
     * true.
     */
    private boolean planToQueue(String plancode){
        String[] plan = {"EH","EI","EZ","SH","EU","EV","SH","YB","NL","NM","NW","NA","SN","SG"};
        if(plancode.charAt(0) == 'Z') return false;
        for(int i = 0 ; i < plan.length ; i++){
            if(plancode.compareTo(plan[i]) == 0){
                return false;
            }
        }
        return true;
    }

    /**
     * Only branches whose market line group, fetched with default 00000, is one of the listed
     * groups get the second-policy check.
     */
    private boolean isMarketLineToCheck(String branch){
        String[] marketLine = {"2","3","4","7","8","9","10","12","13","14","15"};
        /* get marker line group of branch */
        String mk = MarketLine.getMarketLine(branch, "00000");

        for(int i = 0 ; i < marketLine.length ; i++){
            if(mk.compareTo(marketLine[i]) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * secondPM N forces false and Y forces true; any other first character falls through to the
     * master lookup.
     */
    private boolean itIsSecondPolicy( String policyNo , String firstname , String lastname ,  String secondPM , String branch ,String effectiveDate){
        if(isMarketLineToCheck(branch) == false )return false;

        /* is second policy*/
        if(secondPM.charAt(0) == 'N'){
            return false;
        }else if(secondPM.charAt(0) == 'Y'){
            return true;
        }else if(checkFromMasterIsSecond(policyNo , firstname , lastname ,
                                                        effectiveDate)){ /* checking it from the head master */
            return true;
        }
        return false;
    }

    private boolean checkFromMasterIsSecond(String policyNo , String firstname, String lastname , String effectiveDate ){

        System.out.println("in check From master is second...............");
        // Looks up ordinary-policy holders with the same first and last name.
        Vector value = headmast.searchByName(firstname , lastname, "O");
        if(value == null || value.isEmpty() ) return false;
        System.out.println("Vector in check From master is second..............." + value.size());
        for(int i = 0  ; i< value.size() ; i++){
            Record rec = (Record) value.elementAt(i);
            // A null entry or a name with no master record ends the search with false, so later
            // matches are not examined.
            if (rec == null) return false;
            Vector mst = headmast.getMasterByNameID("O" , rec.get("nameID"));
            rec = mst.isEmpty() ? null : (Record) mst.elementAt(0);
            if(rec == null ) return false;
            else if( rec.get("policyNo").compareTo(policyNo) !=0  &&  effectiveDate.compareTo(rec.get("effectiveDate")) >= 0){
                return true;
            }
        }
        return false;
    }

    /**
     * Queues a case directly, outside randomCase, and always counts it as ordinary whatever
     * poltype says; month is not used in the body.
     */
    public void insertTempPostUnderwrt(Mrecord appln , String month , String poltype , String psReceiveDate){
        temppost.set("policyNo", appln.get("policyNo"));
        temppost.set("typeOfPolicy", poltype);
        temppost.set("preName" ,  Prename.getAbb(appln.get("preName")));
        temppost.set("firstName", appln.get("firstName"));
        temppost.set("lastName", appln.get("lastName"));
        totalSumOrdinary = M.addnum(totalSumOrdinary, appln.get("lifeSum"));
        totalPremOrdinary = M.addnum(totalPremOrdinary, appln.get("totalPaid"));
        // The fixed B letter number replaces the run's letterNo on the template for this row and
        // for any row that does not set its own.
        temppost.set("letterNo" , "B00000000000000000000000");
        countOrdinary++;
        temppost.insert();
        insertJobProcess(temppost.get("policyNo"),  psReceiveDate);
    }

    /**
     * Returns the whichUnderwrt field for a depart key, or 0 when the key is absent;
     * headOfficeCase calls it with a branch code.
     */
    public String whichUnderwrt(String sender ){
        if(depart.equal(sender)){
            System.out.print("  which " + depart.get("whichUnderwrt"));
            return  depart.get("whichUnderwrt");
        }else{
            return "0";
        }
    }
    /**
     * Walks tmpHead one underwriter group at a time and queues up to two matching cases per group,
     * writing the branch and underwriter into the letter number. The selects parameter is not
     * read; the limit of two is written in the loop test.
     */
    @SneakyThrows
    private void headOfficeCase(TempMasicFile file,  int selects , String receiveDate , String policyType , String ref){
        System.out.println("head officer case post ---------------------------------------" + file.fileSize());
        if(file.fileSize() == 0) return;
        /*start with first file */
        System.out.println("file size before random === " + file.fileSize());
        String underwrt = "0000000";
        int count = 0;
        String take = "";
        // Key 0000000 is used as the start point, so every underwriter key above it is visited.
        boolean dc = file.great(underwrt);
        System.out.println("tpost.great(underwrt) =====" +file.great(underwrt) + "   " +dc );
        while (dc ) {
            underwrt = file.get("underwriter");
            System.out.println("underwrt ------------" +underwrt + "    " +EmployeePosition.preOrPost(underwrt));
            // Underwriters whose position code starts with B are skipped whole: great jumps past
            // all their records.
            if (EmployeePosition.preOrPost(underwrt).charAt(0) == 'B'   ) {
                dc = file.great(underwrt);
                continue;
            }
            count = 0;
            take = EmployeePosition.whichUnderwrt(underwrt);
            // Example: underwriter U has five rows and the third and fifth branches map to a
            // different group. Rows 1 and 2 are queued, count reaches 2, and the loop stops before
            // the rest.
            while (dc && underwrt.compareTo(file.get("underwriter")) == 0 && (count != 2)) {
                    /* check  whichunderwrt == branch */
                if(take.compareTo(whichUnderwrt(file.get("branch"))) != 0){
                    dc = file.next();
                    continue;
                }

                System.out.print(file.get("policyNo") + "   " + file.get("branch"));

                temppost.set("policyNo", file.get("policyNo"));
                temppost.set("typeOfPolicy", policyType);
                temppost.set("preName" , Prename.getAbb(file.get("preName")));
                temppost.set("firstName", file.get("firstName"));
                temppost.set("lastName", file.get("lastName"));
                // The letter number is ref, then the branch code, then thirteen zeros, then the
                // underwriter code.
                temppost.set("letterNo", ref +file.get("branch") + "0000000000000" + underwrt);
                if(policyType.charAt(0) == 'O') {
                    totalSumOrdinary = M.addnum(totalSumOrdinary, file.get("lifeSum"));
                    totalPremOrdinary = M.addnum(totalPremOrdinary, file.get("totalPaid"));
                    countOrdinary++;
                }
                temppost.insert();

                insertJobProcess(temppost.get("policyNo") , receiveDate);

                count++;
                dc = file.next();
            }
            System.out.println(" ");

            // Jumping past the current underwriter key skips any rows of that group left after two
            // were queued.
            dc = file.great(underwrt);
        }
    }



    /**
     * Takes the first percen records of each block of 100 in key order, capped overall at fileSize
     * times percen over 100, so the pick is by policy number order. Example: 250 records at 10
     * give total 25. Records 1 to 10 are taken; at record 100 total becomes 15, so records 101 to
     * 110 are taken; at 200 total becomes 5, so records 201 to 205 are taken, 25 in all.
     */
    private void randomCase(TempMasicFile file, int percen ,String receiveDate , String policyType , String ref ){
        System.out.println("============ ramdomCase =============");
        int total;
        int count = 0;
        total = (int)file.fileSize();
        System.out.println("total == " +total);
        // Integer division truncates, so a pool of 9 at 10 percent gives total 0 and nothing is
        // queued.
        total = (total * percen)/100;
        System.out.println("total after == " + total +"percen == " +percen);
        boolean dc = file.first();

        while(dc ) {
            count++;

            System.out.print(count + "<--->" + file.get("policyNo"));
            if(count <= percen &&  count <=  total){
                // The probe key is job number 11 plus the policy number; a policy already queued
                // is not inserted again and is not counted.
                if(temppost.equal("11" + file.get("policyNo")) == false) {
                    temppost.set("policyNo", file.get("policyNo"));
                    temppost.set("typeOfPolicy", policyType);
                    temppost.set("preName" , Prename.getAbb(file.get("preName")));
                    temppost.set("firstName", file.get("firstName"));
                    temppost.set("lastName", file.get("lastName"));
                    temppost.set("letterNo" , ref + "00000000000000000000000");
                    if (policyType.charAt(0) == 'O') {
                        totalSumOrdinary = M.addnum(totalSumOrdinary, file.get("lifeSum"));
                        totalPremOrdinary = M.addnum(totalPremOrdinary, file.get("totalPaid"));
                        countOrdinary++;
                    } else { // individual
                        totalSumIndividual = M.addnum(totalSumIndividual, file.get("lifeSum"));
                        totalPremIndividual = M.addnum(totalPremIndividual, file.get("totalPaid"));
                        countIndividual++;
                    }

                    System.out.print("insert  post File");
                    temppost.insert();
                    insertJobProcess(temppost.get("policyNo"),receiveDate);

                }else{
                    System.out.print(" allready in temp post File");
                }
                // This reset is reached only when percen is 100 or more; otherwise the else branch
                // below handles the end of each block.
                if (count == 100) {
                    count = 0;
                    total = total - percen;
                }
            }else if(count == 100){
                total = total - percen;
                count = 0;
            }
            System.out.println(" ");
            dc = file.next();
        }
    }

    /**
     * Relies on the sendDate, seqNo, receiveDate, jobNo and returnDate already set on the template
     * by a start method.
     */
    private void insertJobProcess( String policyNo , String psReceiveDate){
        jobprocess.set("referenceNo", policyNo);
        jobprocess.set("processNo", ProcessID.GOT_DOCUMENT);
        jobprocess.set("psReceiveDate", psReceiveDate);
        jobprocess.insert();
    }
    /**
     * Creates the month's row from the given values, or adds them onto the existing row; counts
     * are padded to 5 characters and sums and premiums to 10 with M.setlen.
     */
    public void updateNewcaseJob( String month , String indsum , String indprem , int indcount , String ordsum , String ordprem , int ordcount){
        if(ncase.equal(month) == false){
            ncase.set("month",month);
            ncase.set("indCount", M.setlen(M.itoc(indcount), 5));
            ncase.set("indSum", M.setlen(indsum, 10));
            ncase.set("indPrem", M.setlen(indprem, 10));
            ncase.set("ordCount", M.setlen(M.itoc(ordcount), 5));
            ncase.set("ordSum", M.setlen(ordsum, 10));
            ncase.set("ordPrem", M.setlen(ordprem, 10));
            ncase.insert();
        }else{
            ncase.set("month", month);
            // On an existing row each stored value is summed with the new one before padding, so
            // repeated runs in one month accumulate.
            ncase.set("indCount", M.setlen(M.addnum(ncase.get("indCount"), M.itoc(indcount)), 5));
            ncase.set("indSum", M.setlen(M.addnum(indsum, ncase.get("indSum")), 10));
            ncase.set("indPrem",M.setlen( M.addnum(indprem , ncase.get("indPrem")), 10));
            ncase.set("ordCount", M.setlen(M.addnum(ncase.get("ordCount") , M.itoc(ordcount)), 5));
            ncase.set("ordSum", M.setlen(M.addnum(ordsum, ncase.get("ordSum")), 10));
            ncase.set("ordPrem", M.setlen(M.addnum(ordprem, ncase.get("ordPrem")), 10));
            ncase.update();
        }
    }

    /**
     * yymm must be six characters, a four-digit year and a two-digit month: the file name uses its
     * last four characters and prevMonth splits it at four. The vector is changed in place: each
     * application number that is found becomes null, so the returned vector keeps only the ones
     * not found.
     */
    public Vector searchSomeInBranchUnderwrt(Vector vec , String psReceiveDate , String letterNo , String sender , String yymm) throws Exception {
        int i = 0;
        String startDate;
        String endDate ;

        String period = yymm;
        temppost.set('0');
        temppost.set("receiveDate", psReceiveDate);
        temppost.set("letterNo", letterNo);
        temppost.set("jobNo", "11");
        temppost.set("policyPeriod", yymm);
        // Rows queued by this entry get status PASSED instead of the WAIT_FOR_CHECK used by the
        // scan entry.
        temppost.set("postStatus",StatusID.PASSED);
        jobprocess.set(' ');
        temppost.set("sender", sender);
        jobprocess.set("sendDate", "00000000");
        jobprocess.set("seqNo", "01");
        jobprocess.set("receiveDate", psReceiveDate);
        jobprocess.set("jobNo", "11");
        jobprocess.set("returnDate", "00000000");

        startDate = yymm + "11" ;
        endDate = DI.nextMonth(yymm) + "10";


        /* region code of the sender */
        String regionCode = "000";
        if(depart.equal(sender)){
            regionCode = depart.get("regionCode");
        }

        // tmpPost is rebuilt from the month's application layout and receives each found case
        // through insertTmpPostUnderwrt.
        tmpPost = new TempMasicFile("tmpcunw" , CFile.opens("appln"+ yymm.substring(2,6) +"@unwmainapplication").copy().layout());
        tmpPost.keyField(false, false, new String[]{"policyNo"});
        tmpPost.buildTemp();

        for(i = 0 ; i < vec.size() ; i++){
            if(searchAndUpdateHpol((String)vec.elementAt(i) , yymm , "Y" ,psReceiveDate)){
                vec.setElementAt(null, i);
            }
        }
        return vec;
    }

    /**
     * Searches up to 12 monthly application files, starting at yymm and stepping back one month
     * each time, and stops at the first file holding applno. A find with flag Y also queues the
     * case, logs the job and adds one ordinary case to the newcasejob row of the starting month,
     * not the month where the application was found.
     */
    private boolean searchAndUpdateHpol(String applno , String yymm , String flag , String psreceiveDate)throws Exception{
        boolean dc = false;
        int j = 0;
        String period = yymm;
        Mrecord apln = null;
        while(j < 12){
            try {
                apln =  CFile.opens("appln"+ yymm.substring(2,6) +"@unwmainapplication");// open applicationNo
                // Key 0 is selected before the lookup and again before close, so the lookup always
                // uses that key.
                apln.start(0);
                if(apln.equal(applno)){
                    apln.set("retrieveForPost", flag);
                    apln.update();

                    if(flag.charAt(0) == 'Y' ){
                        insertTmpPostUnderwrt(apln, "O");
                        insertJobProcess(apln.get("policyNo") , psreceiveDate);
                        // The nine-zero individual sums and zero count leave the individual totals
                        // unchanged when added.
                        updateNewcaseJob(period ,"000000000", "000000000", 0 , apln.get("lifeSum"), apln.get("totalPaid"), 1);

                    }
                    dc = true;
                }
                apln.start(0);
                apln.close();
                if(dc) break;
            }catch (Exception e) {
                // An exception with lastError 24 ends the search quietly and returns false unless
                // a match was already recorded; any other error is rethrown to the caller.
                if(apln.lastError() == 24 ){
                    break;
                }else{
                    throw e;
                }
            }
            j++;
            yymm = prevMonth(yymm);
        }
        return dc;
    }
    /**
     * Steps a six-character year-month back by one month, wrapping the month to 12 and
     * decrementing the year; example 123401 becomes 123312.
     */
    private String prevMonth(String month){
        String mm = month.substring(4);
        String yr = month.substring(0,4);
        mm = M.dec(mm);
        if(mm.compareTo("00") == 0) {
            mm = "12";
            yr = M.dec(yr);
        }

        return yr + mm;
    }
    /**
     * Fills tmpPost, built by startSearchForBranchUnderwrt or searchSomeInBranchUnderwrt.
     */
    private void insertTmpPostUnderwrt(Mrecord apln, String type){
        tmpPost.set("policyNo", apln.get("policyNo"));
        tmpPost.set("typeOfPolicy", type);
        // preName is copied as stored, unlike the queue rows, which use the Prename abbreviation.
        tmpPost.set("preName" ,  apln.get("preName"));
        tmpPost.set("firstName", apln.get("firstName"));
        tmpPost.set("lastName", apln.get("lastName"));
        tmpPost.insert();
    }

}
