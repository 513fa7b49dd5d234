/*
 * Copies policies on GIO plans into the giopolicy file. The first pass scans the daily file named
 * by the argument, counts and prints each GIO-plan row at or after a fixed effective date, and
 * inserts one row built from daily and master data when the policy, name and person records all
 * exist and policyStatus1 is found in "IEARUL". The second pass runs only for one fixed argument
 * value and follows one fixed reference ID through person, name and ordmast. For each of those
 * policies with a listed status it inserts a row, taking the application number and policy date
 * from nbapplication and firstissue when they are there.
 */
import insure.Insure;
import insure.PlanSpec;
import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;

class GIOPolicy {

    /**
     * args[0] names the daily file, and its leading characters also supply the year in the first
     * pass's policy dates.
     */
    public static void main(String[] args) {
        new GIOPolicy(args[0]);
    }

    /**
     * Subtracts 543 from the first four characters with M.subnum and appends the rest of the
     * string unchanged; every date written to giopolicy goes through this method.
     */
    String ACDate(String date) {
        return M.subnum(date.substring(0, 4), "543", 0) + date.substring(4);
    }

    GIOPolicy(String mmyy) {
        int cnt;
        String pp;
        Mrecord daily, rain, person, name, ordmast;
        Mrecord nbapplication, firstissue;

        cnt = 0;

        // Opening rain as the output and probing name, person and ordmast with equal means each
        // file's current key decides what a lookup matches.
        daily = Masic.opens("daily" + mmyy + "@cunderwrite");
        rain = Masic.opens("giopolicy" + "@cunderwrite");
        name = Masic.opens("name" + "@mstperson");
        person = Masic.opens("person" + "@mstperson");
        ordmast = Masic.opens("ordmast" + "@mstpolicy");

        boolean found = daily.first();
        while (found) {
            // cnt rises for every row passing this filter, including rows that later fail a lookup
            // or the status check and are not inserted.
            if (PlanType.isGIOPlan(daily.get("planCode")) && M.cmps(daily.get("effectiveDate"), "25551001") >= 0) {
                cnt++;
                System.out.println(
                    daily.get("yymm")
                        + " "
                        + daily.get("applicationNo")
                        + " "
                        + daily.get("planCode")
                        + " "
                        + daily.get("lifeSum"));
                pp = "";
                // A row is written only when the ordmast, name and person lookups all succeed in
                // turn, chained through policyNo, nameID and personID.
                if (ordmast.equal(daily.get("policyNo"))) {
                    if (name.equal(ordmast.get("nameID"))) {
                        if (person.equal(name.get("personID"))) {
                            if ("IEARUL".indexOf(ordmast.get("policyStatus1"))
                                >= 0) {
                                pp = ordmast.get("nameID");
                                rain.set('0');
                                rain.set(
                                    "applicationNo",
                                    daily.get("applicationNo"));
                                rain.set("sequenceNo", "01");
                                rain.set("referenceNo", "9" + daily.get("policyNo"));
                                rain.set("companyCode", "SR");
                                rain.set("planCode", ordmast.get("planCode"));
                                rain.set(
                                    "effectiveDate",
                                    ACDate(ordmast.get("effectiveDate")));
                                rain.set("typeOfContact", "T");
                                rain.set("status", "P");
                                // lifeSum comes from daily here but from ordmast's sum in the
                                // second pass, and status is a fixed "P" here but the policy's own
                                // status there.
                                rain.set("lifeSum", daily.get("lifeSum"));
                                rain.set("birthDate", ACDate(person.get("birthDate")));
                                rain.set("sex", person.get("sex"));
                                rain.set("insuredAge", ordmast.get("insuredAge"));
                                rain.set(
                                    "occupation",
                                    ordmast.get("occupationType"));
                                rain.set("class", ordmast.get("class"));
                                // payYear is looked up from the plan specification of ordmast's
                                // planCode for the insured age.
                                rain.set(
                                    "payYear",
                                    PlanSpec.getPlan(ordmast.get("planCode")).payYear(
                                        ordmast.get("insuredAge")));
                                rain.set("idNo", person.get("referenceID"));
                                rain.set("polYear", "01");
                                // The argument is put in front of daily's policyDate, so ACDate
                                // shifts the argument's first four characters as the year.
                                rain.set(
                                    "policyDate",
                                    ACDate(mmyy + daily.get("policyDate")));
                                rain.insert();
                            }
                        }
                    }
                }
            }
            found = daily.next();
        }

        // add the policies of one reference id, only for month 255510
        person.start(1);
        // name and ordmast switch to key 1 for the walks by personID and nameID, and nbapplication
        // uses key 3 for the lookup by policyNo.
        name.start(1);
        ordmast.start(1);
        firstissue = Masic.opens("firstissue" + "@mstpolicy");
        nbapplication = Masic.opens("nbapplication" + "@cbranch");
        nbapplication.start(3);

        // Each nested walk ends at the first record whose key differs; found is shared across the
        // levels, and each outer next() call sets it again after an inner walk ends.
        found = person.equal("1000000000001");
        if (mmyy.compareTo("255510") == 0)
            while (found) {
                if (!(person.get("referenceID").compareTo("1000000000001")
                    == 0))
                    break;

                found = name.equal(person.get("personID"));
                while (found) {
                    if (!(name.get("personID").compareTo(person.get("personID"))
                        == 0))
                        break;

                    found = ordmast.equal(name.get("nameID"));
                    while (found) {
                        if (!(name.get("nameID").compareTo(ordmast.get("nameID")) == 0))
                            break;
                        System.out.println(
                            ordmast.get("policyNo")
                                + " "
                                + ordmast.get("planCode"));
                        if ("IEARUL".indexOf(ordmast.get("policyStatus1"))
                            >= 0) {
                            // The buffer is filled with zeros before each row so no field
                            // keeps a previous value.
                            rain.set('0');
                            rain.set("sequenceNo", "01");
                            rain.set(
                                "referenceNo",
                                "9" + ordmast.get("policyNo"));
                            rain.set("companyCode", "SR");
                            rain.set("planCode", ordmast.get("planCode"));
                            rain.set(
                                "effectiveDate",
                                ACDate(ordmast.get("effectiveDate")));
                            rain.set("typeOfContact", "T");
                            rain.set(
                                "status",
                                ordmast.get("policyStatus1"));
                            rain.set("lifeSum", ordmast.get("sum"));
                            rain.set("birthDate", ACDate(person.get("birthDate")));
                            rain.set("sex", person.get("sex"));
                            rain.set(
                                "insuredAge",
                                ordmast.get("insuredAge"));
                            rain.set(
                                "occupation",
                                ordmast.get("occupationType"));
                            rain.set("class", ordmast.get("class"));
                            rain.set(
                                "payYear",
                                PlanSpec.getPlan(ordmast.get("planCode")).payYear(
                                    ordmast.get("insuredAge")));
                            rain.set("idNo", person.get("referenceID"));

                            // polYear comes from Insure.calPolicyAge between the converted
                            // effective date and "2012" joined to the effective date's characters
                            // after the first four; a negative age becomes "00" before M.inc is
                            // applied to its first two characters.
                            String age =
                                Insure.calPolicyAge(
                                    ACDate(ordmast.get("effectiveDate")),
                                    "2012" + ordmast.get("effectiveDate").substring(4));
                            if (M.ctoi(age) < 0)
                                age = "00";
                            rain.set("polYear", M.inc(age.substring(0, 2)));

                            // When no nbapplication row has this policyNo, applicationNo keeps its
                            // zero fill.
                            if (nbapplication.equal(ordmast.get("policyNo"))) {
                                rain.set(
                                    "applicationNo",
                                    nbapplication.get("applicationNo"));
                            }
                            // A firstissue record's policyDate takes precedence over ordmast's own
                            // policyDate.
                            if (firstissue.equal(ordmast.get("policyNo"))) { // policy date
                                rain.set(
                                    "policyDate",
                                    ACDate(firstissue.get("policyDate")));
                            } else {
                                rain.set("policyDate", ACDate(ordmast.get("policyDate")));
                            }
                            // The insert result and the file's last error are printed for each
                            // row, so a failed insert shows up without stopping the walk.
                            System.out.println(rain.insert() + " " + rain.lastError());
                        }

                        found = ordmast.next();
                    }
                    found = name.next();
                }
                found = person.next();
            }

        // cnt covers only the first pass.
        System.out.println("count - " + cnt);
        daily.close();
    }
}
