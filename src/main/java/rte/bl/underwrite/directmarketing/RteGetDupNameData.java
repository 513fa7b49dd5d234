/*
 * Sorts every not-yet-classified row of the loaded-name file into a status and remark. It runs a
 * fixed chain of checks on each row: blacklist, sales-staff lookup, employee search,
 * existing-customer match with policy checks, and finally the list-name file for names seen within
 * or beyond six months. The first check that matches writes its status into the row, updates it,
 * and moves on to the next row. If an update fails, an exception is thrown and the whole run
 * stops. The files held in fields are opened in execute and shared by checkDataDup, checkBlackList
 * and checkFile, while checkOrphan opens and closes its own policy and sales files on each call.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.service.EmployeeInfo;
import utility.support.DateInfo;

public class RteGetDupNameData implements Task {

    /**
     * Opened in execute and searched by last name after start(3) in the customer check.
     */
    Mrecord name;
    Mrecord ind;
    Mrecord ord;
    Mrecord whl;
    Mrecord person;
    Mrecord nameLoad;
    Mrecord nameDup;

    Mrecord blacklist;
    Mrecord listname;

    /**
     * Evaluated once when the task object is created, so every row in one run is compared against
     * the same current date.
     */
    String sysDate = DateInfo.sysDate();

    public Result execute(Object obj) {
        try {

            Result result = null;

            // These four files must be open before checkDataDup runs, because it and its helpers
            // read them through the fields.
            blacklist = CFile.opens("dmblacklist@cunderwrite");
            nameLoad = CFile.opens("dmnameload@dmapp");
            name = CFile.opens("name@mstperson");
            listname = CFile.opens("dmlistname@cunderwrite");

            // checkDataDup either returns true or throws, so a run that completes gives
            // Result(true, 0), and any exception becomes a message with status -1.
            if (checkDataDup()) {
                result = new Result(new Boolean(true), 0);
            }

            return result;

        } catch (Exception ex) {
            System.out.println("-------- RteGetDupNameData Error : " + ex.getMessage());
            return new Result("error : " + ex.getMessage(), -1);
        }
    }

    boolean checkDataDup() throws Exception {
        String firstName;
        String lastName;
        String nameID;
        int i = 0;

        // Walks the whole loaded-name file from first to next; each row is updated in place.
        for (boolean ok = nameLoad.first(); ok; ok = nameLoad.next()) {

            i = i + 1;
            // Pauses one second after every 500th row read, for example at rows 500 and 1000,
            // counting skipped rows too.
            if (i % 500 == 0) {
                Thread.sleep(1000);
            }

            // A non-blank status means the row was classified before, so a rerun only processes
            // rows that are still blank.
            if (nameLoad.get("status").trim().length() > 0) {
                continue;
            }

            firstName = nameLoad.get("firstName").trim();
            lastName = nameLoad.get("lastName").trim();

            System.out.println("check dup " + firstName + " " + lastName);

            // checkBlackList reads only elements 1 and 2 of this array, and returns "0" when the
            // name is not in the blacklist.
            String type = checkBlackList(new String[]{"G", nameLoad.get("firstName").trim(), nameLoad.get("lastName").trim()});
            System.out.println("check blacklist  = " + type);

            // check blacklist
            if (type.charAt(0) == 'B') {

                nameLoad.set("status", "1");  // black list
                nameLoad.set("remark", "Black List");

                if (!nameLoad.update()) {
                    throw new Exception("ไม่สามารถ update แฟ้ม dmnamelosd@dmapp index : " + nameLoad.get("index"));
                }
                continue;

            } else if (type.charAt(0) == 'C') {

                nameLoad.set("status", "1");
                nameLoad.set("remark", "DM Sub-Committee");

                if (!nameLoad.update()) {
                    throw new Exception("ไม่สามารถ update แฟ้ม dmnamelosd@dmapp index : " + nameLoad.get("index"));
                }
                continue;
            }


            // check sale
            Result res = PublicRte.getResult("blsales", "rte.bl.sales.IsSales", new String[]{firstName, lastName});
            System.out.println("resutl IsSale : " + res.status());
            if (res.status() == 0) {
                if (((Boolean) res.value()).booleanValue()) {
                    System.out.println("name sales : " + firstName + " " + lastName);
                                    
                        nameLoad.set("status", "1");  // name sales
                        nameLoad.set("remark", M.stou("รายชื่อฝ่ายขาย"));

                        if (!nameLoad.update()) {
                            throw new Exception("ไม่สามารถ update แฟ้ม dmnamelosd@dmapp index : " + nameLoad.get("index"));
                        }
                        continue;
                    
                }
            } else {
                System.out.println("Error IsSales : " + res.status());
            }
           



            // check employee
            Vector vEmp = EmployeeInfo.searchEmployeeInfoByName(firstName, lastName, true);
            System.out.println("check employee : " + vEmp.size());
            // Any match from the employee search gives status 1.
            if (vEmp.size() != 0) {
                System.out.println("name EM");

                nameLoad.set("status", "1");  // ชื่อพนักงาน
                nameLoad.set("remark", M.stou("รายชื่อพนักงาน"));

                if (!nameLoad.update()) {
                    throw new Exception("ไม่สามารถ update แฟ้ม dmnamelosd@dmapp index : " + nameLoad.get("index"));
                }
                continue;
            }

            // check customer
            boolean tlCustomer = false;
            // The customer lookup is tried only when the trimmed last name has more than one
            // character.
            if (lastName.length() > 1) {

                // Index 3 is positioned by last name; the loop walks forward while the trimmed
                // last name still equals, skipping rows whose first name differs.
                name.start(3);

                for (boolean nok = name.equal(lastName); nok && lastName.compareTo(name.get("lastName").trim()) == 0; nok = name.next()) {

                    if (firstName.compareTo(name.get("firstName").trim()) != 0) {
                        continue;
                    }

                    tlCustomer = true;
                    System.out.println("customer");

                    nameID = name.get("nameID");

                    // Element 0 is the code: '2' orphan policy, '3' ten-year policy, anything else
                    // plain customer; codes 2 and 3 also carry policy number, status and status
                    // date in elements 1 to 3.
                    String[] check = checkOrphan(nameID);

                    // orphan
                    if (check[0].charAt(0) == '2') {
                        System.out.println("orphan " + check[0]);

                        nameLoad.set("status", "2");  // orphan
                        nameLoad.set("remark", M.stou("กรมธรรม์กำพร้า ขึ้นทะเบียนชำระเองที่สาขา"));
                        nameLoad.set("policyNo", check[1]);
                        nameLoad.set("policyStatus", check[2]);
                        nameLoad.set("policyStatusDate", check[3]);

                        if (!nameLoad.update()) {
                            throw new Exception("ไม่สามารถ update แฟ้ม dmnamelosd@dmapp index : " + nameLoad.get("index"));
                        }

                        // 10 year
                    } else if (check[0].charAt(0) == '3') {
                        System.out.println("10 year " + check[0]);

                        nameLoad.set("status", "2"); // 10 year
                        nameLoad.set("remark", M.stou("กรมธรรม์ตัวแทน10ปีขึ้น ถึอ 1 กรมธรรม์"));
                        nameLoad.set("policyNo", check[1]);
                        nameLoad.set("policyStatus", check[2]);
                        nameLoad.set("policyStatusDate", check[3]);

                        if (!nameLoad.update()) {
                            throw new Exception("ไม่สามารถ update แฟ้ม dmnamelosd@dmapp index : " + nameLoad.get("index"));
                        }
                    } else {
                        System.out.println("cus update");
                        nameLoad.set("status", "1");  // ชื่อลูกค้า
                        nameLoad.set("remark", M.stou("รายชื่อลูกค้า"));

                        if (!nameLoad.update()) {
                            throw new Exception("ไม่สามารถ update แฟ้ม dmnamelosd@dmapp index : " + nameLoad.get("index"));
                        }
                    }

                    // Only the first customer row whose first and last names both match decides
                    // the status.
                    break;
                }

                // tlCustomer stays false when no first name matched, so the row continues to the
                // six-month check.
                if (tlCustomer) {
                    continue;
                }
            }


            System.out.println("before check 6 month");
            // check 6 month จาก dmlistname@cunderwrite
            String sixMonth = DateInfo.nextMonth(sysDate, -6); // ลบไป 6 เดือน

            int fName = firstName.length();
            int lName = lastName.length();
            // Key is the first name followed by M.clears(' ', 30 - length) and then the last name;
            // for "Ann" that is 27 of them before the last name.
            String nameKey = firstName.trim() + M.clears(' ', 30 - fName) + lastName.trim();
            String[] data = checkFile(nameKey, sixMonth, sysDate);
            System.out.println("date af call check month " + data[0]);
            String date = "00000000";
            // checkFile prefixes the date with the nine-character marker "#listname" or
            // "@listname", so substring(9) is the date; "notfile" is only seven characters, so
            // date stays "00000000".
            if (data[0].length() > 9 && !data[0].substring(9).equals("")) {
                date = data[0].substring(9);
            }

            // '#' means the entry was older than the cut-off (checkFile has already reset its
            // workDate to today), '@' means within six months, and anything else means the name
            // was not found.
            if (data[0].charAt(0) == '#') {
                System.out.println("af 6 month");

                nameLoad.set("status", "3"); // เก่าหลัง 6 เดือน
                nameLoad.set("remark", M.stou("ชื่อเก่าหลัง 6 เดือน"));
                nameLoad.set("workDate", date);
                // Phone numbers from the listname entry are copied only into fields that are
                // blank.
                if (nameLoad.get("phoneNumber1").trim().length() <= 0) {
                    nameLoad.set("phoneNumber1", data[1]);
                }
                if (nameLoad.get("phoneNumber2").trim().length() <= 0) {
                    nameLoad.set("phoneNumber2", data[2]);
                }
                if (nameLoad.get("phoneNumber2").trim().length() <= 0) {
                    nameLoad.set("phoneNumber2", data[3]);
                }

            } else if (data[0].charAt(0) == '@') {
                System.out.println("in 6 month");

                nameLoad.set("status", "4"); // เก่าใน 6 เดือน
                nameLoad.set("remark", M.stou("ชื่อเก่าใน 6 เดือน"));
                nameLoad.set("workDate", date);
                if (nameLoad.get("phoneNumber1").trim().length() <= 0) {
                    nameLoad.set("phoneNumber1", data[1]);
                }
                if (nameLoad.get("phoneNumber2").trim().length() <= 0) {
                    nameLoad.set("phoneNumber2", data[2]);
                }
                if (nameLoad.get("phoneNumber2").trim().length() <= 0) {
                    nameLoad.set("phoneNumber2", data[3]);
                }

            } else {
                System.out.println("data ok");

                // Status 0 is given when a name passed every check; workDate is left as it was.
                nameLoad.set("status", "0"); // เรียบร้อยแล้ว
                nameLoad.set("remark", M.stou("เรียบร้อยแล้ว"));
            }

            // One update serves the six-month and clean branches, which set fields without
            // updating.
            if (!nameLoad.update()) {
                throw new Exception("ไม่สามารถ update แฟ้ม dmnamelosd@dmapp index : " + nameLoad.get("index"));
            }
        }

        System.out.println("END Check Dup");
        return true;
    }

    // ##### ORPHAN #####
    String[] checkOrphan(String nameID) throws Exception {
        // Collects every policy for nameID from the ord, ind and whl files in that order, each
        // read through index 1 while nameID matches. A policy whose sales record has a highStrid
        // starting with 'B' and ending with 'C' returns code "2" at once. Otherwise the fields of
        // the last policy seen are kept, and the count decides the result after all three files.
        String eff = "";
        String branch = "";
        String policyStatus = "";
        String policyNo = "";
        String policyStatusDate = "";

        // Counts policies across all three files together, so a person with one policy in ord and
        // one in whl counts 2.
        int noPolicy = 0;

        // The files are opened again on every call and closed again before every return.
        ord = CFile.opens("ordmast@mstpolicy");
        ind = CFile.opens("indmast@mstpolicy");
        whl = CFile.opens("whlmast@mstpolicy");
        person = CFile.opens("person@sales");
        try {

        ord.start(1);
        ind.start(1);
        whl.start(1);

        // orphan
        if (ord.equal(nameID)) {
            for (boolean ordB = ord.equal(nameID); ordB && ord.get("nameID").equals(nameID); ordB = ord.next()) {
                if (person.equal(ord.get("salesID"))) {
                    String high = person.get("highStrid");
                    // The length check keeps charAt from running on an empty highStrid.
                    if (high.length() > 0 && high.charAt(0) == 'B' && high.charAt(high.length() - 1) == 'C') {
                        return new String[]{"2", ord.get("policyNo"), ord.get("policyStatus1"), ord.get("policyStatusDate1")};
                    }
                }
                eff = ord.get("effectiveDate");
                branch = ord.get("branch");
                policyStatus = ord.get("policyStatus1");
                policyNo = ord.get("policyNo");
                policyStatusDate = ord.get("policyStatusDate1");
                noPolicy += 1;
            }
        }

        // orphan
        if (ind.equal(nameID)) {
            for (boolean indB = ind.equal(nameID); indB && ind.get("nameID").equals(nameID); indB = ind.next()) {
                if (person.equal(ind.get("salesID"))) {
                    String high = person.get("highStrid");
                    if (high.length() > 0 && high.charAt(0) == 'B' && high.charAt(high.length() - 1) == 'C') {
                        return new String[]{"2", ind.get("policyNo"), ind.get("policyStatus1"), ind.get("policyStatusDate1")};
                    }
                }
                eff = ind.get("effectiveDate");
                branch = ind.get("branch");
                policyStatus = ind.get("policyStatus1");
                policyNo = ind.get("policyNo");
                policyStatusDate = ind.get("policyStatusDate1");
                noPolicy += 1;
            }
        }

        // orphan
        if (whl.equal(nameID)) {
            for (boolean whlB = whl.equal(nameID); whlB && whl.get("nameID").equals(nameID); whlB = whl.next()) {
                if (person.equal(whl.get("salesID"))) {
                    String high = person.get("highStrid");
                    if (high.length() > 0 && high.charAt(0) == 'B' && high.charAt(high.length() - 1) == 'C') {
                        return new String[]{"2", whl.get("policyNo"), whl.get("policyStatus1"), whl.get("policyStatusDate1")};
                    }
                }
                eff = whl.get("effectiveDate");
                branch = whl.get("branch");
                policyStatus = whl.get("policyStatus1");
                policyNo = whl.get("policyNo");
                policyStatusDate = whl.get("policyStatusDate1");
                noPolicy += 1;
            }
        }

        System.out.println("count policy : " + noPolicy);

        // Only a person with exactly one policy can get code "3". Branch "801" returns "0".
        // Otherwise code "3" is returned when M.cmps of the age from effective date to sysDate
        // against "10" gives 1 and the policy status starts with 'I'.
        if (noPolicy == 1) {

            if (branch.compareTo("801") == 0) // ชำระเอง
            {
                return new String[]{"0"};
            }

            // 10 year
            if (M.cmps(Insure.getAge(eff, sysDate), "10") == 1 && policyStatus.charAt(0) == 'I') {
                return new String[]{"3", policyNo, policyStatus, policyStatusDate};
            }
        }

        } finally {
            // Runs on every path, including the early returns, because each call opens these four
            // files again.
            ord.close();
            ind.close();
            whl.close();
            person.close();
        }

        // A one-element array: the caller reads only element 0 unless the code is '2' or '3'.
        return new String[]{"0"};
    }

    /**
     * Builds the key from each name followed by M.clears(' ', 30 - length) and looks it up
     * exactly; returns that record's type, or "0" when there is no match.
     */
    String checkBlackList(String[] param) throws Exception {
        String firstName;
        String lastName;
        String str = "0";

        firstName = param[1] + M.clears(' ', 30 - param[1].length());
        lastName = param[2] + M.clears(' ', 30 - param[2].length());
        if (blacklist.equal(firstName + lastName)) {
            str = blacklist.get("type");
        }
        return str;
    }

    // จาก dmlistname@cunderwrite
    String[] checkFile(String Name, String sixMonth, String today) throws Exception {

        // Index 0 is looked up by the exact padded name key built in checkDataDup.
        listname.start(0);
        if (listname.equal(Name)) {
            // An entry older than the cut-off gets today as its new workDate and is reported with
            // '#' and today; a newer one is reported with '@' and its stored date, unchanged.
            if (M.cmps(listname.get("workDate"), sixMonth) < 0) {
                listname.set("workDate", today);
                listname.update();
                return new String[]{"#listname" + today, listname.get("phoneNumber1"), listname.get("phoneNumber2"), listname.get("phoneNumber3")};
            }
            return new String[]{"@listname" + listname.get("workDate"), listname.get("phoneNumber1"), listname.get("phoneNumber2"), listname.get("phoneNumber3")};
        }

        // Only two elements; checkDataDup reads elements 1 to 3 only in the '#' and '@' branches.
        return new String[]{"notfile", ""};
    }
}
