/*
 * Lists rekpfile entries with no policyDate and a blank reserve whose receipt matches the ordmast
 * rpNo. The ordmast payDate must be later than 25590101, and the policy must appear in neither of
 * two fixed daily files; the results go to rekpfile.txt. main passes the first argument, or else
 * the day before the system date, to the constructor, which runs checkRekpfile. checkOrctrl, which
 * main does not call, walks the orctrl receipts for one sysDate and creates or removes rekpfile
 * entries for PA, cancer YRT and TE07 plans.
 */
import insure.PlanType;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.support.DateInfo;

public class ReadCheckRekpfile {

    Mrecord rekp, orctrl, ord, ind, whl, daily01, daily02;

    /**
     * Exits with 0 on success and 2 when any exception, including the one rethrown by
     * checkRekpfile, reaches the catch.
     */
    public static void main(String[] arg) {
        try {
            if (arg.length > 0) {
                new ReadCheckRekpfile(arg[0]);
            } else {
                String ds = DateInfo.sysDate();
                String dt = DateInfo.nextDay(ds, -1);
                new ReadCheckRekpfile(dt);
            }
            System.exit(0);
        } catch (Exception ex) {
            System.out.println("Fail - " + ex.getMessage());
            System.exit(2);
        }
    }

    ReadCheckRekpfile(String dt) {
        checkRekpfile(dt);
    }

    public void checkRekpfile(String Str) {
        try {
            FileOutputStream fout = new FileOutputStream("rekpfile.txt");

            rekp = Masic.opens("rekpfile@cunderwrite");

            ord = Masic.opens("ordmast@mstpolicy");

            daily01 = Masic.opens("daily255901@cunderwrite");
            daily01.start(1);
            daily02 = Masic.opens("daily255902@cunderwrite");
            daily02.start(1);

            for (boolean t = rekp.first(); t; t = rekp.next()) {
                // Only entries that pass the '0' check on policyDate and have an all-blank reserve
                // are examined.
                if (!M.itis(rekp.get("policyDate"), '0') || rekp.get("reserve").trim().length() != 0) {
                    continue;
                }
                // Entries with no ordmast record, or whose receipt differs from the current rpNo,
                // are skipped without output.
                if (ord.equal(rekp.get("policyNo"))) {
                    if (ord.get("rpNo").compareTo(rekp.get("receipt")) != 0) {
                        continue;
                    } else {
                        if (M.cmps(ord.get("payDate"), "25590101") <= 0) {
                            continue;
                        }
                        // A policy found in either daily file is already covered there and is not
                        // reported.
                        if (daily01.equal(rekp.get("policyNo"))) {
                            continue;
                        }
                        if (daily02.equal(rekp.get("policyNo"))) {
                            continue;
                        }
                        System.out.println("rekp ------ > " + rekp.get("policyNo"));
                        fout.write(M.utos(rekp.get("branch") + ":" + rekp.get("policyNo") + ":" + rekp.get("reserve") + ":" + rekp.get("policyDate") + ":" + ord.get("rpNo") + ":" + rekp.get("receipt") + ":" + ord.get("payDate") + "\n"));
                    }
                }
            }

        } catch (Exception ex) {
            // Wrapped as unchecked so the failure reaches main and sets exit code 2.
            throw new RuntimeException(ex);
        }
    }

    public void checkOrctrl(String Str) {
        try {
            System.out.println("yyyymmdd " + Str);
            orctrl = Masic.opens("orctrl@receipt");
            orctrl.start(4);

            ord = Masic.opens("ordmast@mstpolicy");
            ind = Masic.opens("indmast@mstpolicy");
            whl = Masic.opens("whlmast@mstpolicy");
            rekp = Masic.opens("rekpfile@cunderwrite");

            // The scan seeks "P" followed by the date and ends when sysDate differs, so index 4
            // must order receipts by that prefix and sysDate.
            String st = "P" + Str;
            String p[] = {"931", "932", "933", "934", "935", "936", "937", "938", "939", "940", "941", "942", "943", "944", "945", "946"};
            for (boolean b = orctrl.equalGreat(st); b && orctrl.get("sysDate").equals(Str); b = orctrl.next()) {
                // Only receipts whose first three rpNo characters fall from 931 to 946 inclusive
                // are handled.
                if (M.cmps(orctrl.get("rpNo").substring(0, 3), "931") >= 0 && M.cmps(orctrl.get("rpNo").substring(0, 3), "946") <= 0) {
                    if (ord.equal(orctrl.get("policyNo"))) {
                        if (PlanType.isPAPlan(ord.get("planCode")) || PlanType.isCancerYRT(ord.get("planCode")) || ord.get("planCode").trim().equals("TE07")) {
                            // An entry with a different receipt is deleted and nothing is inserted
                            // in its place during this pass; a matching receipt is left alone.
                            if (rekp.equal(ord.get("policyNo"))) {
                                if (ord.get("rpNo").compareTo(rekp.get("receipt")) != 0) {
                                    rekp.delete();
                                } else {
                                    continue;
                                }
                            } else {
                                // The record is filled with '0' first so that fields not set below
                                // hold that filler.
                                rekp.set('0');
                                rekp.set("policyNo", ord.get("policyNo"));
                                rekp.set("branch", ord.get("branch"));

                                // The new effective year is the start year plus the first two
                                // payPeriod digits, e.g. "20100315" with period "05" gives
                                // "20150315".
                                String Year = orctrl.get("effectiveDate").substring(0, 4);
                                String period = orctrl.get("payPeriod").substring(0, 2);
                                String sumYear = M.dec(M.addnum(Year, period));
                                String date = orctrl.get("effectiveDate").substring(4);
                                String effDate = sumYear + date;
                                // For a 29 February start, the day becomes the month length in
                                // the target year.
                                if (orctrl.get("effectiveDate").substring(4, 8).compareTo("0229") == 0) {
                                    int day = DateInfo.daysInMonth(effDate);
                                    effDate = effDate.substring(0, 6) + M.setlen(M.itoc(day), 2);
                                }
                                rekp.set("effectiveDate", effDate);
                                rekp.set("planCode", ord.get("planCode"));
                                // Age is the insured age plus the same two payPeriod digits,
                                // padded to two characters.
                                rekp.set("age", M.setlen(M.dec(M.addnum(ord.get("insuredAge"), orctrl.get("payPeriod").substring(0, 2))), 2));
                                rekp.set("premium", orctrl.get("premium"));
                                rekp.set("flag", "N");
                                rekp.set("receipt", orctrl.get("rpNo"));
                                // Entries created here get reserve "3", so checkRekpfile, which
                                // reports only blank reserves, never lists them.
                                rekp.set("reserve", "3");

                                System.out.println("rein = " + orctrl.get("policyNo") + " " + orctrl.get("payPeriod") + " " + ord.get("effectiveDate") + " " + effDate);
                                System.out.println("Insert - " + rekp.insert());
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            ex.printStackTrace();
        }
    }
}
