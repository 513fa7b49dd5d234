/*
 * Picks underwriting staff for consultation and job assignment. Most methods read employee rows
 * for a section, and often a position code, through SelectEmployeeCunderwrite, filter them on the
 * reserve flag, class, permission records or today's leave records, and return Vectors or arrays
 * of {employeeNo, name...} strings. The rotation methods getUCC, findAvailablePerson,
 * getRandomClass3 and getNextPerson keep their state in lastperson and lastconsult records, which
 * they read and rewrite through CunderwriteCenter. Each call to one of them therefore both reads
 * and moves the stored position. The only static field is the position order read by
 * getAllUpperLevel.
 */
package rte.bl.underwrite.user;

import java.util.Vector;

import layout.bean.cunderwrite.LastconsultBean;
import layout.bean.cunderwrite.LastconsultRecord;
import layout.bean.cunderwrite.LastpersonBean;
import layout.bean.cunderwrite.LastpersonRecord;

import manit.M;
import manit.Record;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectEmployeeCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectLastconsultCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectPreunderwrtCunderwrite;

import utility.cfile.TempFile;
import utility.cfile.XTempList;
import utility.support.DateInfo;
import utility.underwrite.MiscFnc;
import utility.underwrite.StatusID;
import utility.underwrite.Structure;

public class ConsultPerson{
    /**
     * Position codes in the order getAllUpperLevel walks them. Only the codes after the caller's
     * own code are queried, so moving or inserting a code changes who counts as higher.
     */
    private static String commandLine[]= {"P1","P2","P3","P4","PE","M1","M2","M3","M4","E1","E2"};

    public ConsultPerson(){
    }

    /**
     * Delegates the lookup to Structure.underwriteBySalesID and converts its result with
     * MiscFnc.toSectionCode; any exception from either propagates to the caller.
     */
    public static String getSectionByBranch(String businessFirst, String branchNo) throws Exception{
        Vector vBusiness = new Vector();
        return MiscFnc.toSectionCode(Structure.underwriteBySalesID(businessFirst,branchNo));
    }
    /**
     * Returns true when any employee sharing _firstName has a trimmed lastName equal to _lastName.
     * _lastName itself is not trimmed, so trailing spaces in the argument prevent a match. Any
     * exception is printed and reported as false, as is an empty first-name list.
     */
    public static boolean isManager(String _firstName, String _lastName){
        try{
            SelectEmployeeCunderwrite receiveEmployeeCunderwrite = new SelectEmployeeCunderwrite();
            XTempList tmp = receiveEmployeeCunderwrite.selectByFirstName(_firstName);
            for (boolean p = tmp.first();p;p=tmp.next()){
                if (_lastName.compareTo(tmp.get("lastName").trim()) == 0){
                    return true;
                }
            }
            return false;
        }catch (Exception e){
            System.out.println("method isManager - "+e.getMessage());
            return false;
        }
    }

    public static Vector getSectionManager(String _section){
        String eKey;
        Vector vManager = new Vector();
        try{
            // Each key is a section plus a position prefix: its first four characters pick the
            // section to query, and the whole key must prefix section+position. For _section
            // "1234", the key "1234M" queries section "1234" and keeps rows whose combined code
            // begins "1234M". For _section "1100" the first two keys are equal, so the same row is
            // added twice.
            String ss[] = {_section+"M","1100M","1100E1","1100E2"};
            SelectEmployeeCunderwrite receiveEmployeeCunderwrite = new SelectEmployeeCunderwrite();
            for (int i = 0;i<ss.length;i++){
                XTempList tmp = receiveEmployeeCunderwrite.selectBySection(ss[i].substring(0,4));
                for (boolean p = tmp.first(); p; p = tmp.next()) {
                    eKey = tmp.get("section") + tmp.get("position");
                    // Rows whose reserve starts with 'R' are left out even when their code
                    // matches.
                    if (eKey.startsWith(ss[i]) && tmp.get("reserve").charAt(0) != 'R') {
                        vManager.addElement(new String[]{tmp.get("employeeNo"), tmp.get("firstName"), tmp.get("lastName")});
                    }
                }      
            }
            return vManager;
        }catch (Exception e){
            // Any failure, such as a _section under four characters reaching substring or an empty
            // reserve reaching charAt, returns the partial list gathered so far instead of an
            // error.
            return vManager;
        }
    }

    /**
     * Round-robin choice of one section-1190 employee. Candidates are those whose process "01"
     * permission row is missing or has canDo other than 'N', minus the person last recorded. The
     * choice is written back to the lastperson row so the next call moves on. Returns {employeeNo,
     * "first last"}, {"",""} when no employee record is found, or null on any exception.
     */
    public static String[] getUCC(UserInfo userinfo){
        String uccId = "";
        String ret[] = new String[]{"",""};
        try{
            String section = "1190";
            // Staging file keyed on a 7-character employeeNo. Candidates are copied here so the
            // second pass can walk them by that key.
            TempFile tmp1 = new TempFile(new String[]{"employeeNo"}, new int[]{7});
            tmp1.setNoOfKey(1);
            tmp1.setKey(0, new String[]{"employeeNo"});
            CunderwriteCenter underwriteCenter = new CunderwriteCenter();
            // The lastperson row for job "01", underwriter "U", position "PP", level "1" holds the
            // previous choice. Its presence decides between update and insert below, and pEmp is
            // "" when it is absent.
            Record lastpersonRecord = underwriteCenter.getLastpersonRecordByLevel(userinfo, "01","U", "PP", "1");
            boolean updateMode = false;
            LastpersonBean lastpersonBean;
            if (lastpersonRecord != null){
                updateMode = true;
            }
            String pEmp = updateMode ? lastpersonRecord.get("employeeNo") : "";

            Vector vUCCID = new Vector();
            SelectEmployeeCunderwrite receiveEmployeeCunderwrite = new SelectEmployeeCunderwrite();
            XTempList tmp = receiveEmployeeCunderwrite.selectBySection(section);
            for (boolean p = tmp.first();p ;p = tmp.next()){
                Record permissionRecord = underwriteCenter.getPermissionRecordByProcessNo(userinfo, tmp.get("employeeNo"),"01");
                // The previous choice is never staged, so neither the forward walk nor the
                // wrap-around can return it again.
                if (((permissionRecord == null) || (permissionRecord.get("canDo").charAt(0) != 'N')) && (pEmp.compareTo(tmp.get("employeeNo")) != 0)){
                    tmp1.newRecord();
                    tmp1.set("employeeNo", tmp.get("employeeNo"));
                    tmp1.add();
                }
            }

            System.out.println("tmp = " + tmp1.fileSize());
            // take the next one after the last assigned person
            for (boolean p = tmp1.first(); p; p = tmp1.next()) {
                System.out.println("Lase - "+pEmp+" " +tmp1.get("employeeNo"));
                // The first staged number that passes this M.cmps test against pEmp and has an
                // employee record is taken, and break ends the walk.
                if (M.cmps(tmp1.get("employeeNo"),pEmp) >= 0){
                    Record employeeRecord = underwriteCenter.getEmployeeRecordByEmployeeNo(userinfo, tmp1.get("employeeNo"));
                    if (employeeRecord != null){
                        ret = new String[]{employeeRecord.get("employeeNo"), employeeRecord.get("firstName") + " " + employeeRecord.get("lastName").trim()};
                        if (updateMode){
                            // The bean is taken before employeeNo changes, so updateLastperson
                            // receives the row as read and then as changed.
                            lastpersonBean = LastpersonRecord.getLastpersonBean(lastpersonRecord);
                            lastpersonRecord.set("employeeNo",employeeRecord.get("employeeNo"));
                            underwriteCenter.updateLastperson(userinfo, lastpersonBean, LastpersonRecord.getLastpersonBean(lastpersonRecord));
                        }
                        else{
                            // A new row carries the same four key values used in the lookup above,
                            // so the next call finds it and runs in update mode.
                            lastpersonRecord = LastpersonRecord.getRecord(LastpersonBean.newInstance());
                            lastpersonRecord.set(' ');
                            lastpersonRecord.set("jobNo","01");
                            lastpersonRecord.set("whichUnderwrt","U");
                            lastpersonRecord.set("position","PP");
                            lastpersonRecord.set("level","1");
                            lastpersonRecord.set("employeeNo",employeeRecord.get("employeeNo"));
                            underwriteCenter.insertLastperson(userinfo,LastpersonRecord.getLastpersonBean(lastpersonRecord));
                        }
                        break;
                    }
                }
            }
            // not found at all check first one
            if (ret[0].trim().length() == 0){
                // In this fallback only an existing lastperson row is updated; when there is none,
                // nothing is inserted and the choice is not recorded.
                tmp1.first();
                Record employeeRecord = underwriteCenter.getEmployeeRecordByEmployeeNo(userinfo, tmp1.get("employeeNo"));
                if (employeeRecord != null) {
                    ret = new String[]{employeeRecord.get("employeeNo"), employeeRecord.get("firstName") + " " + employeeRecord.get("lastName").trim()};
                    if (updateMode){
                        lastpersonBean = LastpersonRecord.getLastpersonBean(lastpersonRecord);
                        lastpersonRecord.set("employeeNo",employeeRecord.get("employeeNo"));
                        underwriteCenter.updateLastperson(userinfo, lastpersonBean, LastpersonRecord.getLastpersonBean(lastpersonRecord));
                    }
                }
            }
            return ret;
        }catch(Exception e){
            // Callers must handle both this null and the {"",""} default that is returned when
            // nothing matched.
            return null;
        }
    }

    /**
     * Lists the employees named in the application's "A3" job rows for jobYYMM, followed by the
     * rest of the last such employee's section. Entries are {employeeNo, "first last"}; any
     * exception returns null.
     */
    public static Vector getOriginalUNW(String applicationNo, String jobYYMM, UserInfo userinfo){
        Vector result = new Vector();
        try{
            String suserno="";
            String section = "";
            CunderwriteCenter underwriteCenter = new CunderwriteCenter();
            SelectJobYYMMCunderwrite selectJobYYMMCunderwrite = new SelectJobYYMMCunderwrite();
            XTempList tmp = selectJobYYMMCunderwrite.selectByApplicationNo(jobYYMM,applicationNo);
            for(boolean p = tmp.first(); p ; p = tmp.next()){
                if (tmp.get("processNo").compareTo("A3") == 0){
                    String remark = tmp.get("remark");
                    // The remark is split on "/" and its second piece is taken as the employee
                    // number, so remark "x/1234567" looks up "1234567". Remarks without "/" are
                    // skipped.
                    String ss[] = remark.split("/");
                    Record employeeRecord = null;
                    if (ss.length > 1) {
                        employeeRecord = underwriteCenter.getEmployeeRecordByEmployeeNo(userinfo, ss[1]);
                    }
		    if (employeeRecord != null) {
			result.add(new String[]{employeeRecord.get("employeeNo"), employeeRecord.get("firstName") + " " + employeeRecord.get("lastName").trim()});
			// With several A3 rows every named employee is added, but section and suserno keep
			// only the last one. An earlier named employee can therefore appear again in the
			// section list.
			section = employeeRecord.get("section");
                        suserno = employeeRecord.get("employeeNo");
                    	}
                }
            }
            // The section list is read only when at least one A3 employee was found, and it
            // excludes only suserno.
            if (!result.isEmpty()){
                SelectEmployeeCunderwrite receiveEmployeeCunderwrite = new SelectEmployeeCunderwrite();
	        XTempList tmp2 = receiveEmployeeCunderwrite.selectBySection(section);
                for (boolean p = tmp2.first();p;p = tmp2.next()){
                    if (tmp2.get("employeeNo").compareTo(suserno) != 0) {
                        result.add(new String[]{tmp2.get("employeeNo"), tmp2.get("firstName") + " " + tmp2.get("lastName").trim()});
                    }
		}
            }
            return result;
        }catch(Exception e){
            return null;
        }
    }

     /**
      * Collects reserve-'K' employees of _section from _position downward in cmd order. pos is the
      * index of _position, or 0 when it is not listed, so an unknown position scans every code
      * from "MB" down.
      */
     public static Vector getBODLowerEmployee(String _section,String _employeeNo, String _position) throws Exception{
         System.out.println("-----------------------------------------------------------");
         //eg. MB >> MM >> AM >> P4 >> P3 >> P2 >> P1
         String cmd[]={"MB","MM","AM","P4","P3","P2","P1"};
         System.out.println("Get Upper Level for "+_employeeNo+" "+_position+" "+_section+" ");
         Vector vEmp = new Vector();
         int pos = 0;
         for (int i = 0;i<cmd.length;i++){
              if (_position.compareTo(cmd[i]) == 0){
                  pos = i;
                  break;
              }
         }
         String section = _section;
         SelectEmployeeCunderwrite receiveEmployeeCunderwrite = new SelectEmployeeCunderwrite();
         for (int i = pos ;i< cmd.length;i++){
             System.out.println(cmd[i]);
             System.out.println("fint "+cmd[i]);
             // One query per code from pos onward; for "AM", pos is 2 and the codes AM, P4, P3, P2
             // and P1 are read.
             XTempList tmp  = receiveEmployeeCunderwrite.selectBySection(section,cmd[i]);
             for (boolean p = tmp.first();p;p = tmp.next()){
                 if (tmp.get("reserve").charAt(0) == 'K'){
                     // For a position starting with P whose suffix passes the M.ctoi test against
                     // 4, only the caller's own row is added, and break ends that code's rows.
                     // Otherwise every reserve-K row is added, so "AM" returns all of them across
                     // its five codes.
                     if ((_position.charAt(0) == 'P') && (M.ctoi(_position.substring(1)) < 4)){
                       if (tmp.get("employeeNo").compareTo(_employeeNo) == 0){
                           vEmp.addElement(new String[]{tmp.get("employeeNo"),tmp.get("firstName"),tmp.get("lastName")});
                           break;
                       }
                     }
                     else{
                        vEmp.addElement(new String[]{tmp.get("employeeNo"),tmp.get("firstName"),tmp.get("lastName")});
                     }
                 }
             }
         }
         System.out.println("vEmp="+vEmp.size());
         return vEmp;
    }

    /**
     * Queries every code after _position in commandLine for _section. For "P3" the codes P4, PE,
     * M1 to M4, E1 and E2 are read. A _position not in commandLine never sets found, so the result
     * is empty.
     */
    private static Vector getAllUpperLevel(boolean withM,String _section,String _employeeNo, String _position) throws Exception{
        System.out.println("-----------------------------------------------------------");
        System.out.println("Get Upper Level for "+_employeeNo+" "+_position+" "+_section+" "+withM);
        Vector vEmp = new Vector();
        boolean found = false;
        String section = _section;
        SelectEmployeeCunderwrite receiveEmployeeCunderwrite = new SelectEmployeeCunderwrite();
        for (int i = 0;i<commandLine.length;i++){
            if (_position.compareTo(commandLine[i]) == 0){
                found = true;
            }
            else if (found){
                System.out.println("fint "+commandLine[i]);

                XTempList tmp  = receiveEmployeeCunderwrite.selectBySection(section,commandLine[i]);
                for (boolean p = tmp.first();p;p = tmp.next()){
                    // Only class "3" employees other than the caller are kept. The reserve flag is
                    // not checked for the section's own rows.
                    if ((tmp.get("employeeNo").compareTo(_employeeNo) != 0) && (tmp.get("class").compareTo("3") == 0)){
                       vEmp.addElement(new String[]{tmp.get("employeeNo"),tmp.get("firstName"),tmp.get("lastName")});
                    }
                }
                // also take the same level from section 1100 for other sections
                if ((section.compareTo("1100") != 0) && (withM || _position.startsWith("M"))) {
                    XTempList tmp1  = receiveEmployeeCunderwrite.selectBySection("1100",commandLine[i]);
                    for (boolean p = tmp1.first();p;p = tmp1.next()){
                        if ((tmp1.get("employeeNo").compareTo(_employeeNo) != 0) && (tmp1.get("class").compareTo("3") == 0) && (tmp1.get("reserve").charAt(0) != 'R')){
                            vEmp.addElement(new String[]{tmp1.get("employeeNo"),tmp1.get("firstName"),tmp1.get("lastName")});
                        }
                    }
                }
            }
        }
        System.out.println("vEmp="+vEmp.size());
        return vEmp;
    }
    
    /**
     * Picks among higher class-3 employees from getAllUpperLevel with withM false. It returns null
     * when there are none, and the single entry unchecked when there is one. Otherwise it chooses
     * the candidate with no leave record today whose pending-plus-new score wins the M.cmps test
     * against minValue, which starts at "9999".
     */
    public static String[] getAvailableClass3(String section, String _employeeNo, String _position,UserInfo userInfo)throws Exception{
        Vector vUnderwritten = getAllUpperLevel(false, section, _employeeNo, _position);
        if (vUnderwritten.isEmpty()) {
            return null;
        }
        else if (vUnderwritten.size() == 1){
            return (String[])vUnderwritten.elementAt(0);
        }
        String minValue = "9999";
        int index = -1;
        CunderwriteCenter underwriteCenter = new CunderwriteCenter();
        SelectPreunderwrtCunderwrite selectPreunderwrtCunderwrite = new SelectPreunderwrtCunderwrite();
        for (int i = 0;i<vUnderwritten.size();i++){
            String uw[] = (String[])vUnderwritten.elementAt(i);
            // check leave first
            if ((underwriteCenter.getLeaveYYYYRecordByStartDate(userInfo, DateInfo.sysDate().substring(0,4), uw[0], DateInfo.sysDate()) == null) ||
               (underwriteCenter.getLeaveYYYYRecordByStartDate(userInfo, DateInfo.sysDate().substring(0,4), uw[0], DateInfo.sysDate()) == null)){
                // sum score of pending and new jobs
                String score = "0";
                // The score is summed with M.addnum over this employee's preunderwrite rows whose
                // jobStatus is PENDING_RECORD or NEW_RECORD. Other statuses add nothing, so an
                // employee with no such rows keeps "0".
                XTempList tmp = selectPreunderwrtCunderwrite.selectByEmployeeID(uw[0]);
                for (boolean p = tmp.first();p; p = tmp.next()){
                    if ((tmp.get("jobStatus").compareTo(StatusID.PENDING_RECORD) == 0) || (tmp.get("jobStatus").compareTo(StatusID.NEW_RECORD) == 0)){
                        score = M.addnum(score,tmp.get("score"));
                    }
               }
               System.out.println(uw[0]+" Score="+score);
               if (M.cmps(score, minValue) < 0){
                   minValue = score;
                   index = i;
               }
            }
        }
        // When every candidate has a leave record today, index stays -1 and the first candidate is
        // returned anyway.
        if (index < 0) index = 0;
        return (String[])vUnderwritten.elementAt(index);
    }

    /**
     * Rotation over the section's lastconsult rows. The row marked '*' gives the current person
     * and is cleared, and getNextPerson marks and returns the following one. Two fixed employee
     * numbers serve as fallback when it returns the M.itis case. Returns {employeeNo, firstName,
     * lastName}.
     */
    public static String[] getRandomClass3(String _section,String _position,UserInfo userInfo)throws Exception{
        System.out.println("getRandomClass3 - "+_section+" "+_position);
        String consultPerson = M.clears('0', 7);
        CunderwriteCenter underwriteCenter = new CunderwriteCenter();
        SelectLastconsultCunderwrite receiveLastconsultCunderwrite = new SelectLastconsultCunderwrite();
        XTempList tmp = receiveLastconsultCunderwrite.selectBySection(_section);
        for (boolean p = tmp.first(); p;p = tmp.next()){
            // The old '*' is cleared before getNextPerson sets a new one, so the marker moves from
            // row to row. When no row is marked, consultPerson keeps its initial M.clears value.
            if (tmp.get("status").charAt(0) == '*'){
                 consultPerson = tmp.get("employeeID");
                 // The current row is copied into a fresh record and its bean taken before status
                 // changes, so updateLastconsult gets the row as read and as changed.
                 Record lastconsultRecord = tmp.getRecord(LastconsultRecord.getRecord(LastconsultBean.newInstance()));
                 LastconsultBean lastconsultBean = LastconsultRecord.getLastconsultBean(lastconsultRecord);
                 lastconsultRecord.set("status"," ");
                 underwriteCenter.updateLastconsult(userInfo, lastconsultBean, LastconsultRecord.getLastconsultBean(lastconsultRecord));
                 break;
            }
        }
        consultPerson = getNextPerson(_section,consultPerson,userInfo);
        // The fixed fallbacks are tried in order, each only when it has no leave record for today.
        // If both have one, consultPerson stays as getNextPerson returned it.
        if (M.itis(consultPerson,'0')){
            if (underwriteCenter.getLeaveYYYYRecordByStartDate(userInfo, DateInfo.sysDate().substring(0,4), "9000289", DateInfo.sysDate()) == null){
                consultPerson = "9000289";
            }
            else if (underwriteCenter.getLeaveYYYYRecordByStartDate(userInfo, DateInfo.sysDate().substring(0,4), "9001233", DateInfo.sysDate()) == null){
                consultPerson = "9001233";
            }
        }
        Record employeeRecord = underwriteCenter.getEmployeeRecordByEmployeeNo(userInfo,consultPerson);

        return new String[]{employeeRecord.get("employeeNo"),employeeRecord.get("firstName"),employeeRecord.get("lastName")};
    }

    /**
     * Returns the first lastconsult row in the section whose employeeID passes the M.cmps test
     * against currentPerson and has no leave record today, and marks that row '*'. Package-private
     * and called by getRandomClass3 after it clears the previous mark.
     */
    static String getNextPerson(String section,String currentPerson,UserInfo userInfo) throws Exception{
        String ret = "0";
        CunderwriteCenter underwriteCenter = new CunderwriteCenter();
        SelectLastconsultCunderwrite receiveLastconsultCunderwrite = new SelectLastconsultCunderwrite();
         XTempList tmp = receiveLastconsultCunderwrite.selectBySection(section);
         for (boolean p = tmp.first();p ;p = tmp.next()){
             if ((M.cmps(currentPerson,tmp.get("employeeID")) < 0) && (underwriteCenter.getLeaveYYYYRecordByStartDate(userInfo, DateInfo.sysDate().substring(0,4), tmp.get("employeeID"), DateInfo.sysDate()) == null)){
                 ret = tmp.get("employeeID");
                 Record lastconsultRecord = tmp.getRecord(LastconsultRecord.getRecord(LastconsultBean.newInstance()));
                 LastconsultBean lastconsultBean = LastconsultRecord.getLastconsultBean(lastconsultRecord);
                 lastconsultRecord.set("status","*");
                 underwriteCenter.updateLastconsult(userInfo, lastconsultBean, LastconsultRecord.getLastconsultBean(lastconsultRecord));
                 break;
             }
         }
         // When the walk leaves ret at its initial "0", the first row is taken and marked
         // regardless of leave. With no rows at all, "0" is returned and nothing is written.
         if (M.itis(ret,'0')){
             if (tmp.first()){
                 ret = tmp.get("employeeID");
                 Record lastconsultRecord = tmp.getRecord(LastconsultRecord.getRecord(LastconsultBean.newInstance()));
                 LastconsultBean lastconsultBean = LastconsultRecord.getLastconsultBean(lastconsultRecord);
                 lastconsultRecord.set("status","*");
                 underwriteCenter.updateLastconsult(userInfo, lastconsultBean, LastconsultRecord.getLastconsultBean(lastconsultRecord));
             }
         }
         return ret;
    }

    public static String[][] getConsultant(String _section,String _employeeNo, String _position) throws Exception{
        Vector vC = getConsultantVector(_section,_employeeNo,_position);
        // Copies getConsultantVector into an array in the same order. Each row is {employeeNo,
        // firstName, lastName}, and an empty vector gives a zero-length array.
        String[][] ret = new String[vC.size()][];
        for (int i = 0;i<vC.size();i++){
            ret[i] = (String[])vC.elementAt(i);
        }
        return ret;
    }

    public static Vector getConsultantVector(String _section,String _employeeNo, String _position) throws Exception {
        // withM is true here, so for any section other than 1100 the same-code employees of
        // section 1100 are added as well.
        Vector vAll = getAllUpperLevel(true, _section,_employeeNo, _position);

        return vAll;
    }

    public static Vector getEmployeeInThisSection(String section) throws Exception{

        Vector ret = new Vector();
        SelectEmployeeCunderwrite receiveEmployeeCunderwrite = new SelectEmployeeCunderwrite();
        XTempList tmp = receiveEmployeeCunderwrite.selectBySection(section);
        for (boolean p = tmp.first();p ;p = tmp.next()){
            // Keeps employees whose reserve does not start with 'R' and whose position does not
            // start with 'O'. An empty reserve or position makes charAt throw out of the method.
            if ((("R").indexOf(tmp.get("reserve").charAt(0)) < 0) && (tmp.get("position").charAt(0) != 'O')){
                ret.addElement(new String[]{tmp.get("employeeNo"),tmp.get("firstName").trim()+" "+tmp.get("lastName").trim()});
            }
        }
        return ret;
    }
    
    /**
     * Climbs the director chain from _employeeNo through structure rows, adding each director with
     * no leave record today. It stops when the current employee's record is missing or its
     * position is "E4", or when no structure row or director record exists. An E4 director is
     * therefore still added, and the climb ends on the next pass.
     */
    public static Vector getInternalConsultant(String _section, String _employeeNo, String _position,UserInfo userInfo) throws Exception{

        Vector vReturn = new Vector();
        String previousCode = "";
        int i = 0;
        String saveEmployeeNo = _employeeNo;
        CunderwriteCenter underwriteCenter = new CunderwriteCenter();
         while (true){
         System.out.println("Internal - "+_employeeNo);
         Record employeeRecord = underwriteCenter.getEmployeeRecordByEmployeeNo(userInfo,_employeeNo);

         if (employeeRecord == null) {
             break;
         }
         if (employeeRecord.get("position").compareTo("E4") == 0){
             break;
         }
             // select structure_record
             Record structureRecord = underwriteCenter.getStructureRecordBySubordinateNo(userInfo,_employeeNo);
             if (structureRecord != null){
                 employeeRecord = underwriteCenter.getEmployeeRecordByEmployeeNo(userInfo,structureRecord.get("directorNo"));
             }
             if ((structureRecord == null) || (employeeRecord == null)) {break;}
             else if (employeeRecord.get("reserve").charAt(0) == 'R') {
                 _employeeNo = employeeRecord.get("employeeNo");
                 continue;
             }

             // skip leave
             if (underwriteCenter.getLeaveYYYYRecordByStartDate(userInfo, DateInfo.sysDate().substring(0,4), employeeRecord.get("employeeNo"), DateInfo.sysDate()) == null){

                 boolean found = false;
                 String d[] = null;
                 // Because i counts processed directors, this branch runs only for the first
                 // non-'R' director. If that director has a leave record, i still advances and the
                 // process "09" list is never merged.
                 if (i == 0){
                     System.out.println("i - 0 "+employeeRecord.get("employeeNo"));
                     vReturn.addElement(new String[]{employeeRecord.get("employeeNo"), employeeRecord.get("firstName").trim() + " " + employeeRecord.get("lastName").trim()});
                     // Permitted staff of _section for process "09" are appended unless their
                     // employeeNo is already in vReturn.
                     Vector vPermission = findPermission(_section,"09",userInfo);
                     for (int j = 0;j<vPermission.size();j++){
                         found = false;
                         String ss[] = (String[])vPermission.get(j);
                         for (int ii = 0;(!found) && (ii < vReturn.size());ii++){
                             d = (String[])vReturn.get(ii);
                             found = (ss[0].compareTo(d[0]) == 0);
                         }
                         if (!found){
                             vReturn.add((String[])vPermission.get(j));
                         }
                     }
                 }
                     else{
                         System.out.println("i != 0 "+employeeRecord.get("employeeNo"));
                         // Later directors are added only if absent, so a director reached twice
                         // appears once.
                         for (int ii = 0;(!found) && (ii < vReturn.size());ii++){
                             d = (String[])vReturn.get(ii);
                             System.out.println("d[0]  "+d[0]+" "+employeeRecord.get("employeeNo"));
                             found = (d[0].compareTo(employeeRecord.get("employeeNo")) == 0);
                        }
                     if (!found){
                         vReturn.addElement(new String[]{employeeRecord.get("employeeNo"), employeeRecord.get("firstName").trim() + " " + employeeRecord.get("lastName").trim()});
                     }
                 }
             }
             _employeeNo = employeeRecord.get("employeeNo");
             i++;
         }
         return vReturn;
    }

    /**
     * Returns {employeeNo, "first last"} for section employees not marked reserve 'R' that have a
     * permission row for processNo with canDo other than 'N' and no leave record today. Unlike
     * getUCC, an employee with no permission row is left out.
     */
    public static Vector findPermission(String _section,String processNo,UserInfo userInfo) throws Exception{
        Vector vPermission = new Vector();
        CunderwriteCenter underwriteCenter = new CunderwriteCenter();
        SelectEmployeeCunderwrite receiveEmployeeCunderwrite = new SelectEmployeeCunderwrite();
        XTempList tmp = receiveEmployeeCunderwrite.selectBySection(_section);
        for (boolean p = tmp.first(); p; p = tmp.next()) {
            System.out.println("AAA "+tmp.get("employeeNo"));
            if (tmp.get("reserve").charAt(0) == 'R') {
                continue;
            }
            Record permissionRecord = underwriteCenter.getPermissionRecordByProcessNo(userInfo,tmp.get("employeeNo"), processNo);
            if (permissionRecord != null) {
                System.out.println("AAA == 1 "+tmp.get("employeeNo"));
                if ((permissionRecord.get("canDo").charAt(0) == 'N')) {
                      continue;
                }
                System.out.println("AAA == 2");
                  // skip leave
                if (underwriteCenter.getLeaveYYYYRecordByStartDate(userInfo, DateInfo.sysDate().substring(0,4), tmp.get("employeeNo"), DateInfo.sysDate()) == null) {
                    System.out.println("AAA == 4");
                    vPermission.addElement(new String[]{tmp.get("employeeNo"), tmp.get("firstName").trim() + " " + tmp.get("lastName").trim()});
                  }
              }
        }
        System.out.println("person 09- "+vPermission.size());
        return vPermission;
    }

    /**
     * Rotates process "10" work among section members. It stages those not marked reserve 'R'
     * whose permission row exists with canDo other than 'N' and who have no leave record today. It
     * then picks the next one after the recorded lastperson and records the pick. An empty staging
     * file returns an empty vector without touching lastperson.
     */
    public static Vector findAvailablePerson(String _section,String _employeeNo,UserInfo userInfo) throws Exception{

        Vector vResult = new Vector();
        TempFile tmp2 = new TempFile(new String[]{"employeeNo"}, new int[]{7});
        tmp2.setNoOfKey(1);
        tmp2.setKey(0, new String[]{"employeeNo"});

        CunderwriteCenter underwriteCenter = new CunderwriteCenter();
        SelectEmployeeCunderwrite receiveEmployeeCunderwrite = new SelectEmployeeCunderwrite();
        XTempList tmpEmp = receiveEmployeeCunderwrite.selectBySection(_section);
        for (boolean p2 = tmpEmp.first();p2 ;p2 = tmpEmp.next()){
        	if ((tmpEmp.get("reserve").charAt(0) == 'R')) {continue;}

	        Record permissionRecord = underwriteCenter.getPermissionRecordByProcessNo(userInfo, tmpEmp.get("employeeNo"), "10");
		if ((permissionRecord != null) && (permissionRecord.get("canDo").charAt(0) != 'N') && (underwriteCenter.getLeaveYYYYRecordByStartDate(userInfo, DateInfo.sysDate().substring(0,4), tmpEmp.get("employeeNo"), DateInfo.sysDate()) == null)) {
                	tmp2.newRecord();
                	tmp2.set("employeeNo", tmpEmp.get("employeeNo"));
                	tmp2.add();
                	System.out.println("permission - "+tmpEmp.get("employeeNo"));
		}
        }
        System.out.println("person 10- "+tmp2.fileSize());
        if (tmp2.fileSize() == 0) return vResult;
        boolean update = false;
        // search by last use
        String exLastUse = "0";
        for (boolean p2 = tmp2.first();p2; p2 = tmp2.next()){
            // The lastperson key uses _section.substring(3), so section "1234" gives whichUnderwrt
            // "4" with position "TF", and a section under three characters makes substring throw.
            // The same lookup runs on every pass, so with no row the first staged employee is
            // taken at once.
            Record lastpersonRecord = underwriteCenter.getLastpersonRecordByLevel(userInfo, "01",_section.substring(3), "TF", "1");
            if (lastpersonRecord == null) {
                exLastUse = tmp2.get("employeeNo");
                break;
            }
            // Otherwise the first staged number that passes this M.cmps test against the recorded
            // employeeNo is taken.
            if (M.cmps(lastpersonRecord.get("employeeNo"),tmp2.get("employeeNo")) < 0) {
                exLastUse = tmp2.get("employeeNo");
                break;
            }
        }
        // When exLastUse is still at its initial value, the walk wraps to the first staged
        // employee.
        if (M.itis(exLastUse,'0')){
            tmp2.first();
            exLastUse = tmp2.get("employeeNo");
        }
        Record employeeRecord = underwriteCenter.getEmployeeRecordByEmployeeNo(userInfo,exLastUse);
        // The pick is returned and recorded only if its reserve starts with P, N or B, its
        // position with P, M or E, and it is not _employeeNo. Otherwise the result is empty and
        // lastperson keeps its value, so with unchanged data the next call reaches the same pick.
        update = (employeeRecord != null) && ("PNB".indexOf(employeeRecord.get("reserve").charAt(0)) >= 0) && ("PME".indexOf(employeeRecord.get("position").charAt(0)) >= 0) && (employeeRecord.get("employeeNo").compareTo(_employeeNo) != 0);
           if (update){
               vResult.addElement(new String[]{employeeRecord.get("employeeNo"), employeeRecord.get("firstName").trim() + " " + employeeRecord.get("lastName").trim()});
            Record lastpersonRecord = underwriteCenter.getLastpersonRecordByLevel(userInfo, "01",_section.substring(3), "TF", "1");
            // A missing row is inserted with the same key values used in the lookup. An existing
            // row is updated with its bean taken before employeeNo changes.
            if (lastpersonRecord == null){
                Record lastpersonRecord2 = LastpersonRecord.getRecord(LastpersonBean.newInstance());
                lastpersonRecord2.set(' ');
                lastpersonRecord2.set("jobNo","01");
                lastpersonRecord2.set("whichUnderwrt",_section.substring(3));
                lastpersonRecord2.set("position","TF");
                lastpersonRecord2.set("level","1");
                lastpersonRecord2.set("employeeNo",exLastUse);
                underwriteCenter.insertLastperson(userInfo, LastpersonRecord.getLastpersonBean(lastpersonRecord2));
            }
            else{
                LastpersonBean lastpersonBean=LastpersonRecord.getLastpersonBean(lastpersonRecord);
                lastpersonRecord.set("employeeNo",exLastUse);
                underwriteCenter.updateLastperson(userInfo, lastpersonBean, LastpersonRecord.getLastpersonBean(lastpersonRecord));
            }
        }
        return vResult;
    }

    /**
     * Builds a consultant list in four parts: the director chain, qualifying section-1100 staff,
     * managers of _section, then an E2 or E3 head for section-1100 E1 or E2 callers. No step
     * removes duplicates across the parts.
     */
    public static Vector getInternalConsultantOld(String _section, String _employeeNo, String _position,UserInfo userInfo) throws Exception{

        Vector vReturn = new Vector();
        String previousCode = "";
        CunderwriteCenter underwriteCenter = new CunderwriteCenter();
        // Climbs the director chain until an E2 director is reached or the chain ends.
        String position = _position;
        // position changes only when a director record is found. If a structure row exists but its
        // director's record does not, the climb still moves to directorNo with position unchanged.
        // A caller already at "E2" skips the climb.
        while (position.compareTo("E2") != 0){
            // select structure_record
            Record structureRecord = underwriteCenter.getStructureRecordBySubordinateNo(userInfo,_employeeNo);
            Record employeeRecord = null;
            if (structureRecord != null){
                employeeRecord = underwriteCenter.getEmployeeRecordByEmployeeNo(userInfo,structureRecord.get("directorNo"));
            }
            if ((structureRecord != null) && (employeeRecord != null)) {
                vReturn.addElement(new String[]{employeeRecord.get("employeeNo"), employeeRecord.get("firstName").trim() + " " + employeeRecord.get("lastName").trim()});
                position = employeeRecord.get("position");
            }
            if (structureRecord == null) {break;}
            // After the climb _employeeNo holds the last directorNo reached, or the caller when
            // there was none, so the section-1100 exclusion below compares against that number.
            _employeeNo = structureRecord.get("directorNo");
        }
        // take managers of section 1100
        Vector uv = new Vector();
        SelectEmployeeCunderwrite receiveEmployeeCunderwrite = new SelectEmployeeCunderwrite();
        XTempList tmp2 = receiveEmployeeCunderwrite.selectBySection("1100");
        // The loop condition skips this list entirely for positions starting with E. Qualifying
        // rows need reserve P, N or B, position P, M or E, and no leave record today.
        for (boolean p2 = tmp2.first(); p2 && (_position.charAt(0) != 'E'); p2 = tmp2.next()){
            if (("PNB".indexOf(tmp2.get("reserve").charAt(0)) >= 0) && ("PME".indexOf(tmp2.get("position").charAt(0)) >= 0) && (tmp2.get("employeeNo").compareTo(_employeeNo) != 0) && (underwriteCenter.getLeaveYYYYRecordByStartDate(userInfo, DateInfo.sysDate().substring(0,4), tmp2.get("employeeNo"), DateInfo.sysDate()) == null) && (tmp2.get("reserve").charAt(0) != 'R')){
               uv.addElement(new String[]{tmp2.get("employeeNo"), tmp2.get("firstName").trim() + " " + tmp2.get("lastName").trim()});
            }
        }
        System.out.println("uv - "+uv.size());
        // Section-1100 staff are appended in the reverse of the order they were read.
        for (int j = uv.size() - 1;j>=0;j--){
             vReturn.addElement((String[])uv.elementAt(j));
        }   
        XTempList tmp = receiveEmployeeCunderwrite.selectBySection(_section);
        // Skipped for positions starting with M or E. Otherwise rows with an M position or "PE",
        // not marked reserve 'R', not _employeeNo and with no leave record today are added.
        for (boolean p = tmp.first(); p && (_position.charAt(0) != 'M') && (_position.charAt(0) != 'E'); p = tmp.next()) {
            
            System.out.println(tmp.get("firstName")+" " +tmp.get("position")+" "+_section+" "+tmp.get("section"));
            if (((tmp.get("position").charAt(0) == 'M') || (tmp.get("position").compareTo("PE") == 0))&& (tmp.get("reserve").charAt(0) != 'R') && (tmp.get("employeeNo").compareTo(_employeeNo) != 0) && (previousCode.compareTo(tmp.get("employeeNo")) != 0)) {
                // skip leave
                if (underwriteCenter.getLeaveYYYYRecordByStartDate(userInfo, DateInfo.sysDate().substring(0,4), tmp.get("employeeNo"), DateInfo.sysDate()) == null) {
                    vReturn.addElement(new String[]{tmp.get("employeeNo"), tmp.get("firstName").trim() + " " + tmp.get("lastName").trim()});
                }    
            }
        }
        // add E2
        if ((_section.compareTo("1100") == 0) && (_position.compareTo("E1") == 0)) {
            XTempList tmp3 = receiveEmployeeCunderwrite.selectBySection(_section, "E2");
            // Only the first row returned for this code is added.
            if (tmp3.first() != false) {
                vReturn.addElement(new String[]{tmp3.get("employeeNo"), tmp3.get("firstName").trim() + " " + tmp3.get("lastName").trim()});
            }
        }

        // add E3
        if ((_section.compareTo("1100") == 0) && (_position.compareTo("E2") == 0)) {
           XTempList tmp3 = receiveEmployeeCunderwrite.selectBySection(_section, "E3");
            // Only the first row returned for this code is added, mirroring the E2 case for
            // callers at "E2".
            if (tmp3.first() != false) {
                vReturn.addElement(new String[]{tmp3.get("employeeNo"), tmp3.get("firstName").trim() + " " + tmp3.get("lastName").trim()});
            }
        }
        
        
        System.out.println("tot vEMP - "+vReturn.size());
        return vReturn;
    }
}
