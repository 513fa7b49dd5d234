/*
 * Counts and totals direct-marketing applications for one plan code and branch, grouped three
 * ways, for the month given as the first parameter. execute reads the date, branch and plan code
 * from a String array, opens the two policy master files and calls getValue. getValue scans three
 * consecutive monthly application files and passes each matching record's sum, and its premiums
 * scaled by a first-pay multiplier, to calMode, calSex and calAge. Those three methods add into
 * the shared imode, isex and iage arrays, which getValue zeroes first and execute then appends to
 * info in that order.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

/**
 * Sums up the DM applications of one plan and branch whose effective month
 * matches the given date, grouped by payment mode, sex and insured age.
 * <p>
 * Three monthly dmapplication files are read, starting one month before the
 * given date. Cancelled (status C) and rejected (approve R) applications are
 * skipped.
 */
public class XDMSSearchTaxMinus implements Task {

    /**
     * Result payload. Callers read element 0 as the mode table, element 1 as the sex table and
     * element 2 as the age table, because execute appends them in that order.
     */
    Vector info = new Vector();

    // Record Definitions
    Mrecord dmapp;
    /**
     * Opened in execute before getValue runs. When the plan's DM type is not "I", each
     * application's policy is looked up here to read its branch.
     */
    Mrecord ordmast;
    /**
     * Used instead of ordmast when DMSInfo.getPolicyDMType returns "I" for the plan code.
     */
    Mrecord indmast;

    /**
     * Holds the date from parameter[0]; getValue takes its first six characters as the target
     * effective month.
     */
    String Year = ""; 
    String branch = "";
    String planCode = "";
    
    // One row per group; columns: [0] count, [1] sum, [2] life premium, [3] rider premium
    int[][] imode = new int[5][4];
    /**
     * Row 0 is sex "M" and every other value lands in row 1, so row 2 is never written. Row 16 of
     * iage below likewise stays zero.
     */
    int[][] isex = new int[3][4];
    int[][] iage = new int[17][4];
    /**
     * Multiplier written by the non-"I" branch of getValue; the "I" branch declares its own local
     * fpay and leaves this field untouched.
     */
    int fpay = 1;

    /**
     * Returns code -1 with a message if the argument is not a String array or if any later step
     * throws; otherwise returns code 0 with info. An array with fewer than three elements fails
     * while being read, before the try block, so that error propagates instead of becoming a -1
     * Result.
     */
    public Result execute(Object Obj) {
        String[] parameter;
        if (!(Obj instanceof String[])) {
            return new Result(M.stou("Parameter must be String [] !! "), -1);
        } else {
            parameter = (String[]) Obj;
            Year = parameter[0];
            System.out.println(" parameter [0] = " + Year);
            branch = parameter[1];
            System.out.println(" parameter [1] = " + branch);
            planCode = parameter[2];
            System.out.println(" parameter [2] = " + planCode);
        }      
        try {
            System.out.println(" ### Start_DMSSearchTaxMinus ###");
            // Both masters must be open before getValue runs, because it positions one of them by
            // policy number for each application.
            ordmast = CFile.opens("ordmast@mstpolicy");
            indmast = CFile.opens("indmast@mstpolicy");
            System.out.println(" step ==> 1 ");
            getValue(Year);
            System.out.println(" step ==> 2 ");
            // The order of these three additions defines the positions that callers read.
            info.addElement(imode);
            System.out.println(" step ==> 3 ");
            info.addElement(isex);
            System.out.println(" step ==> 4 ");
            info.addElement(iage);
            System.out.println("### finished insert Vector info !!!###");

        } catch (Exception e) {
            return new Result(M.stou("เกิดข้อผิดพลาดระหว่างการค้นหา : ") + e.getMessage(), -1);
        }
        return new Result(info, 0);
    }

    private void getValue(String year) throws Exception {
        // Clear array
        clearIntArray(imode, 0);
        clearIntArray(isex, 0);
        clearIntArray(iage, 0);
        
        // For "20240315", mEff is "202403"; only records whose effectiveDate starts with these six
        // characters are counted, whichever of the three files they come from.
        String mEff = year.substring(0, 6);
        // Starting one month back, and stepping forward after each file, reads the files of the
        // previous, the same and the following month. All three are filtered by the same mEff.
        year = DateInfo.nextMonth(year, -1);

        System.out.println(" palnCode = " + planCode);
        
        for (int i = 0; i < 3; i++) {
            // The file name takes characters 2 to 5 of the current date, so a date of 20240215
            // opens dmapplication2402@cunderwrite.
            dmapp = CFile.opens("dmapplication" + year.substring(2, 6) + "@cunderwrite");
            
            System.out.println(" openfile DMApplication = dmapplication" + year.substring(2) + "@cunderwrite");
            
            // start(1) picks the key the scan runs on, and equalGreat positions at the first key
            // not below "90000000". The loop then walks forward with next() until it returns
            // false.
            dmapp.start(1);
            boolean found = dmapp.equalGreat("90000000");
            
            while (found) {
                String status = (String) dmapp.get("status");
                String approve = (String) dmapp.get("approve");
                
                System.out.println(" --------- ");
                
                // Records outside the target month fall through to the shared next() at the bottom
                // of the loop.
                if (((String) dmapp.get("effectiveDate")).substring(0, 6).compareTo(mEff) == 0) {
                    // The DM type depends only on planCode, so every record takes the same branch.
                    // Both branches apply the same filters and differ only in which master is read
                    // and which mode is given to getFirstPay.
                    if (M.cmps(DMSInfo.getPolicyDMType(planCode), "I") == 0) {
                        // Each skip calls next() before continue, because continue bypasses the
                        // next() at the end of the loop; without it the loop would read the same
                        // record again forever.
                        if (!((String) dmapp.get("planCode")).equals(planCode)) {
                            found = dmapp.next();
                            continue;
                            
                        } else if (!indmast.equal((String) dmapp.get("policyNo"))) {
                            found = dmapp.next();
                            continue;
                        }

                        System.out.println("policyNo = " + (String) dmapp.get("policyNo"));

                        if (!((String) indmast.get("branch")).equals(branch)) {
                            found = dmapp.next();
                            continue;
                        }
                        
                        // Skips applications with status "C".
                        if (!(status.compareTo("C") != 0)) {
                            found = dmapp.next();
                            continue;
                        }
                        
                        // Skips applications with approve "R".
                        if (!(approve.compareTo("R") != 0)) {
                            found = dmapp.next();
                            continue;
                        }

                        System.out.println(" *************************** innerLoop **************");
                        
                        // สร้าง String เพื่อรับค่า lifePremium
                        String lifepremium = (String) dmapp.get("lifePremium");
                        System.out.println(" lifePremium = " + lifepremium);
                        
                        // สร้าง String เพื่อรับค่า riderPremium
                        String riderpremium = (String) dmapp.get("riderPremium");
                        
                        System.out.println(" riderPremium = " + riderpremium);
                        
                        // คำนวน age ของ planCode นั้นๆ
                        Insure.calPolicyAge(
                                             (String) dmapp.get("effectiveDate"), 
                                             (String) dmapp.get("dueDate")
                                            );
                        
                        String periodNo = "00";
                        String mode = "0";
                        
                        // This branch always passes mode "0", and it stores the result in a local
                        // that shadows the fpay field.
                        int fpay = M.ctoi(
                                      DMUtility.getFirstPay(
                                                            dmapp.get("effectiveDate"), 
                                                            dmapp.get("dueDate"), 
                                                            mode
                                                           )
                                     );

                        // เปลี่ยนค่า lifePremium ให้คูณกับ fpay
                        lifepremium = M.itoc(M.ctoi(lifepremium) * fpay);
                        
                        // เปลี่ยนค่า riderPremium ให้คูณกับ fpay
                        riderpremium = M.itoc(M.ctoi(riderpremium) * fpay);

                        // The premiums arrive already scaled, while lifeSum is passed unscaled;
                        // for example, lifePremium 1200 with fpay 3 is summed as 3600. calMode
                        // groups by the record's stored mode, not by the "0" given to getFirstPay.
                        calMode((String) dmapp.get("mode"), (String) dmapp.get("lifeSum"), lifepremium, riderpremium);

                        calSex((String) dmapp.get("sex"), (String) dmapp.get("lifeSum"), lifepremium, riderpremium);

                        calAge((String) dmapp.get("insuredAge"), (String) dmapp.get("lifeSum"), lifepremium, riderpremium);
                    } else {
                        if (!((String) dmapp.get("planCode")).equals(planCode)) {
                            found = dmapp.next();
                            continue;
                        } else if (!ordmast.equal((String) dmapp.get("policyNo"))) {
                            found = dmapp.next();
                            continue;
                        }

                        System.out.println("policyNo = " + (String) dmapp.get("policyNo"));

                        if (!((String) ordmast.get("branch")).equals(branch)) {
                            found = dmapp.next();
                            continue;
                        }
                        if (!(status.compareTo("C") != 0)) {
                            found = dmapp.next();
                            continue;
                        }

                        if (!(approve.compareTo("R") != 0)) {
                            found = dmapp.next();
                            continue;
                        }

                        System.out.println(" *************************** innerLoop **************");
                        // สร้าง String เพื่อรับค่า lifePremium
                        String lifepremium = (String) dmapp.get("lifePremium");
                        
                        System.out.println(" lifePremium = " + lifepremium);

                        // สร้าง String เพื่อรับค่า riderPremium
                        String riderpremium = (String) dmapp.get("riderPremium");
                        
                        System.out.println(" riderPremium = " + riderpremium);
                        
                        String mode = (String) dmapp.get("mode");
                        // Plans DB and DC pass mode "0" to getFirstPay; all other plans pass the
                        // record's own mode.
                        if(dmapp.get("planCode").trim().compareTo("DB") == 0 || dmapp.get("planCode").trim().compareTo("DC") == 0){
                                mode = "0";
                        }
                        
                        fpay = M.ctoi(
                                      DMUtility.getFirstPay(
                                                            dmapp.get("effectiveDate"), 
                                                            dmapp.get("dueDate"), 
                                                            mode
                                                           )
                                     );

                        // เปลี่ยนค่า lifePremium ให้คูณกับ fpay
                        lifepremium = M.itoc(M.ctoi(lifepremium) * fpay);
                        
                        // เปลี่ยนค่า riderPremium ให้คูณกับ fpay
                        riderpremium = M.itoc(M.ctoi(riderpremium) * fpay);

                        // As in the other branch, grouping uses the stored mode even when DB or DC
                        // forced "0" above.
                        calMode((String) dmapp.get("mode"), (String) dmapp.get("lifeSum"), lifepremium, riderpremium);

                        calSex((String) dmapp.get("sex"), (String) dmapp.get("lifeSum"), lifepremium, riderpremium);

                        calAge((String) dmapp.get("insuredAge"), (String) dmapp.get("lifeSum"), lifepremium, riderpremium);
                    }
                }
                
                found = dmapp.next();
            }
            // Moves to the next month's file; after three passes, year is two months past the
            // first file's month.
            year = DateInfo.nextMonth(year, 1);
        }
    }

    /**
     * Modes "0", "1" and "2" go to rows 0 to 2 and mode "4" goes to row 3. Any other mode,
     * including a padded form such as "1 ", adds nothing, so imode row 4 stays zero and the mode
     * totals can be smaller than the sex totals.
     */
    private void calMode(String mode, String sum, String lifepremium, String riderpremium) throws Exception {
        System.out.println(" mode = " + mode + "| sum = " + sum + " | lifepremium = " + lifepremium + " | riderpremium = " + riderpremium);

        if (mode.compareTo("0") == 0) {
            imode[0][0]++;
            // M.ctoi converts each string amount, and the totals accumulate as int.
            imode[0][1] += M.ctoi(sum);
            imode[0][2] += M.ctoi(lifepremium);
            imode[0][3] += M.ctoi(riderpremium);
        } else if (mode.compareTo("1") == 0) {
            imode[1][0]++;
            imode[1][1] += M.ctoi(sum);
            imode[1][2] += M.ctoi(lifepremium);
            imode[1][3] += M.ctoi(riderpremium);
        } else if (mode.compareTo("2") == 0) {
            imode[2][0]++;
            imode[2][1] += M.ctoi(sum);
            imode[2][2] += M.ctoi(lifepremium);
            imode[2][3] += M.ctoi(riderpremium);
        } else if (mode.compareTo("4") == 0) {
            imode[3][0]++;
            imode[3][1] += M.ctoi(sum);
            imode[3][2] += M.ctoi(lifepremium);
            imode[3][3] += M.ctoi(riderpremium);
        }
    }

    private void calSex(String sex, String sum, String lifepremium, String riderpremium) throws Exception {

        // Only an exact "M" counts in row 0; blanks and every other code count in row 1.
        if (sex.compareTo("M") == 0) {
            isex[0][0]++;
            isex[0][1] += M.ctoi(sum);
            isex[0][2] += M.ctoi(lifepremium);
            isex[0][3] += M.ctoi(riderpremium);
        } else {
            isex[1][0]++;
            isex[1][1] += M.ctoi(sum);
            isex[1][2] += M.ctoi(lifepremium);
            isex[1][3] += M.ctoi(riderpremium);
        }
    }

    private void calAge(String age, String sum, String lifepremium, String riderpremium) throws Exception {
        System.out.println("Age : " + age);
        // Bands are matched by string comparison after trimming and fixing the length at 2, which
        // orders correctly for two-digit values. For example, "37" lies between "35" and "39" and
        // is counted in row 7.
        age = M.setlen(age.trim(), 2);
        if ((age.compareTo("00") >= 0) && (age.compareTo("05") <= 0)) {
            System.out.println("0-5");
            iage[0][0]++;
            iage[0][1] += M.ctoi(sum);
            iage[0][2] += M.ctoi(lifepremium);
            iage[0][3] += M.ctoi(riderpremium);
        } else if ((age.compareTo("06") >= 0) && (age.compareTo("10") <= 0)) {
            System.out.println("6-10");
            iage[1][0]++;
            iage[1][1] += M.ctoi(sum);
            iage[1][2] += M.ctoi(lifepremium);
            iage[1][3] += M.ctoi(riderpremium);
        } else if ((age.compareTo("11") >= 0) && (age.compareTo("15") <= 0)) {
            System.out.println("11-15");
            iage[2][0]++;
            iage[2][1] += M.ctoi(sum);
            iage[2][2] += M.ctoi(lifepremium);
            iage[2][3] += M.ctoi(riderpremium);
        } else if ((age.compareTo("16") >= 0) && (age.compareTo("19") <= 0)) {
            System.out.println("16-19");
            iage[3][0]++;
            iage[3][1] += M.ctoi(sum);
            iage[3][2] += M.ctoi(lifepremium);
            iage[3][3] += M.ctoi(riderpremium);
        } else if ((age.compareTo("20") >= 0) && (age.compareTo("24") <= 0)) {
            System.out.println("20-24");
            iage[4][0]++;
            iage[4][1] += M.ctoi(sum);
            iage[4][2] += M.ctoi(lifepremium);
            iage[4][3] += M.ctoi(riderpremium);
        } else if ((age.compareTo("25") >= 0) && (age.compareTo("29") <= 0)) {
            System.out.println("25-29");
            iage[5][0]++;
            iage[5][1] += M.ctoi(sum);
            iage[5][2] += M.ctoi(lifepremium);
            iage[5][3] += M.ctoi(riderpremium);
        } else if ((age.compareTo("30") >= 0) && (age.compareTo("34") <= 0)) {
            System.out.println("30-34");
            iage[6][0]++;
            iage[6][1] += M.ctoi(sum);
            iage[6][2] += M.ctoi(lifepremium);
            iage[6][3] += M.ctoi(riderpremium);
        } else if ((age.compareTo("35") >= 0) && (age.compareTo("39") <= 0)) {

            System.out.println("35-39");
            iage[7][0]++;
            iage[7][1] += M.ctoi(sum);
            iage[7][2] += M.ctoi(lifepremium);
            iage[7][3] += M.ctoi(riderpremium);
        } else if ((age.compareTo("40") >= 0) && (age.compareTo("44") <= 0)) {
            System.out.println("40-44");
            iage[8][0]++;
            iage[8][1] += M.ctoi(sum);
            iage[8][2] += M.ctoi(lifepremium);
            iage[8][3] += M.ctoi(riderpremium);
        } else if ((age.compareTo("45") >= 0) && (age.compareTo("49") <= 0)) {
            System.out.println("45-49");
            iage[9][0]++;
            iage[9][1] += M.ctoi(sum);
            iage[9][2] += M.ctoi(lifepremium);
            iage[9][3] += M.ctoi(riderpremium);
        } else if ((age.compareTo("50") >= 0) && (age.compareTo("54") <= 0)) {
            System.out.println("50-54");
            iage[10][0]++;
            iage[10][1] += M.ctoi(sum);
            iage[10][2] += M.ctoi(lifepremium);
            iage[10][3] += M.ctoi(riderpremium);
        } else if ((age.compareTo("55") >= 0) && (age.compareTo("59") <= 0)) {
            System.out.println("55-59");
            iage[11][0]++;
            iage[11][1] += M.ctoi(sum);
            iage[11][2] += M.ctoi(lifepremium);
            iage[11][3] += M.ctoi(riderpremium);
        } else if ((age.compareTo("60") >= 0) && (age.compareTo("64") <= 0)) {
            System.out.println("60-64");
            iage[12][0]++;
            iage[12][1] += M.ctoi(sum);
            iage[12][2] += M.ctoi(lifepremium);
            iage[12][3] += M.ctoi(riderpremium);
        } else if ((age.compareTo("65") >= 0) && (age.compareTo("69") <= 0)) {
            System.out.println("65-69");
            iage[13][0]++;
            iage[13][1] += M.ctoi(sum);
            iage[13][2] += M.ctoi(lifepremium);
            iage[13][3] += M.ctoi(riderpremium);
        } else if ((age.compareTo("70") >= 0) && (age.compareTo("74") <= 0)) {
            System.out.println("70-74");
            iage[14][0]++;
            iage[14][1] += M.ctoi(sum);
            iage[14][2] += M.ctoi(lifepremium);
            iage[14][3] += M.ctoi(riderpremium);
        } else if (age.compareTo("75") >= 0) {
            System.out.println(">75");
            iage[15][0]++;
            iage[15][1] += M.ctoi(sum);
            iage[15][2] += M.ctoi(lifepremium);
            iage[15][3] += M.ctoi(riderpremium);
        }
    }

    /**
     * Fills every cell with value. It needs a non-empty array because the column count is taken
     * from row 0 and used for every row.
     */
    private void clearIntArray(int[][] s, int value) {
        int first = s.length;
        int second = s[0].length;

        for (int i = 0; i < first; i++) {
            for (int j = 0; j < second; j++) {
                s[i][j] = value;
            }
        }
    }

    /**
     * String overload with the same fill rule and the same need for a non-empty row 0.
     */
    private void clearIntArray(String[][] s, String value) {
        int first = s.length;
        int second = s[0].length;

        for (int i = 0; i < first; i++) {
            for (int j = 0; j < second; j++) {
                s[i][j] = value;
            }
        }
    }
}
